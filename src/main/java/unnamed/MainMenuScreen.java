/*
 * Main menu list with three items and two commands. Each item selection goes to the MainMediator,
 * and exit and hide go to the MIDlet.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

import com.privebex.midlet.AppController;

public final class MainMenuScreen extends List
    implements CommandListener
{

    private Command exitCommand;
    private Command hideCommand;
    private MainMediator main;
    /**
     * append returns the new item's position (0, 1, 2 in the order appended); commandAction
     * compares the selected index with these fields, not with fixed numbers.
     */
    private int programListIndex;
    private int newProgramIndex;
    private int languageIndex;
    
    public MainMenuScreen(MainMediator m)
    {
        // Implicit, so choosing an item arrives as List.SELECT_COMMAND.
        super(Localizer.getString("title"), List.IMPLICIT);
        this.main = m;
        // The last argument is the priority.
        exitCommand = new Command(Localizer.getString("exit"), Command.EXIT, 1);
        addCommand(exitCommand);
        // Priority 2 makes it less important than exit, which has priority 1.
        hideCommand = new Command(Localizer.getString("hide"), Command.OK, 2);
        addCommand(hideCommand);

        programListIndex = append(Localizer.getString("program.list"), null);
        newProgramIndex = append(Localizer.getString("program.new"), null);
        languageIndex = append(Localizer.getString("language"), null);
        setCommandListener(this);
    }

    public final void commandAction(Command cmd, Displayable arg1)
    {
        if(cmd == exitCommand)
        {
            AppController.midlet.quit();
            return;
        }
        if(cmd == hideCommand)
        {
            // Hides the application without quitting.
            AppController.midlet.clearDisplay();
            return;
        }
        // Only the implicit select command carries a selected item; an index matching no stored
        // position does nothing.
        if(cmd == List.SELECT_COMMAND)
        {
            int idx = getSelectedIndex();
            if(idx == programListIndex)
            {
                main.showProgramList();
                return;
            }
            if(idx == newProgramIndex)
            {
                main.showNewProgram();
                return;
            }
            if(idx == languageIndex) {
            	main.showLanguage();
            	return;
            }
        }
    }
}
