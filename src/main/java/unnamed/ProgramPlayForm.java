package unnamed;

import java.util.Timer;

import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import com.privebex.midlet.AppController;

public final class ProgramPlayForm extends Form implements CommandListener {

	private ProgramPlayMediator controller;
	private Command exitCommand;
	private Command actionsCommand;
	private Timer timer;
	private boolean stopped;
	private int[] roundTimes;
	private int roundIndex;
	private int roundsLeft;
	private TextField roundsField;

	public ProgramPlayForm(ProgramPlayMediator owner, Program program) {
		super(Localizer.getString("program.play"));
		this.controller = owner;

		// The code is a comma-separated list of seconds, one per step. For example, "30,10" gives
		// {30, 10}. A non-numeric item, or a non-numeric rounds value, throws
		// NumberFormatException from this constructor.
		String[] times = Relay.split(program.getCode(), ",");
		roundTimes = new int[times.length];

		for (int i = 0; i < times.length; i++) {
			roundTimes[i] = Integer.parseInt(times[i]);
		}

		roundsLeft = Integer.parseInt(program.getRounds());

		StringBuffer sb = new StringBuffer();
		sb.append(Localizer.getString("program.now"));
		sb.append('\n');
		sb.append(program.getName());
		String now = sb.toString();

		sb = new StringBuffer();
		sb.append(Localizer.getString("program.roundstogo"));
		sb.append('\n');
		String togo = sb.toString();

		append(now);
		roundsField = new TextField(togo, "" + roundsLeft, 40,
				TextField.UNEDITABLE);
		append(roundsField);

		roundIndex = 0;

		// The first alert and the first step start here, when the form is built, before it is
		// shown.
		playAlert();
		scheduleNextRound();

		exitCommand = new Command(Localizer.getString("exit"),
				Command.EXIT, 1);
		addCommand(exitCommand);
		actionsCommand = new Command(Localizer.getString("actions"),
				Command.EXIT, 2);
		addCommand(actionsCommand);

		setCommandListener(this);
	}

	/**
	 * Schedules one step per call, with a new Timer each time; the previous step's timer is
	 * cancelled, so its thread ends. With "30,10" and 2 rounds, the calls schedule 30 s, 10 s,
	 * 30 s, 10 s, and the fifth call shows the program list. After stopTimer it schedules nothing.
	 */
	private synchronized void scheduleNextRound() {
		if (stopped) {
			return;
		} else if (roundsLeft > 0) {
			int timerDelay = 1000 * roundTimes[roundIndex++];
			if (timer != null) {
				timer.cancel();
			}
			timer = new Timer();
			DelayedCallTask task = new DelayedCallTask(this);
			timer.schedule(task, timerDelay);

			// The counter drops when the last step of a round is scheduled, not when it ends. In
			// the example the field reads 1 while the first round's 10 s step is still running.
			if (roundIndex > roundTimes.length - 1) {
				roundIndex = 0;
				roundsLeft--;
				StringBuffer sb = new StringBuffer();
				sb.append(roundsLeft);
				roundsField.setString(sb.toString());
			}
		} else {
			controller.showProgramList();
		}
	}

	private static void playAlert() {
		// The ERROR alert sound serves as the step signal.
		AlertType.ERROR.playSound(AppController.midlet.getDisplay());
	}

	public final void commandAction(Command cmd, Displayable arg1) {
		if (cmd == exitCommand) {
			AppController.midlet.quit();
			return;
		} else if (cmd == actionsCommand) {
			controller.showHelp();
			return;
		}
	}

	public final synchronized void stopTimer() {
		// Cancels the form's timer; a step firing now schedules no next one. With 0 rounds no timer
		// was made.
		stopped = true;
		if (timer != null) {
			timer.cancel();
		}
	}

	/**
	 * Static entry points that take the form explicitly, for use by other classes.
	 */
	static void playAlertFrom(ProgramPlayForm progForm) {
		progForm.playAlert();
	}

	static void scheduleNextRoundFrom(ProgramPlayForm progForm) {
		progForm.scheduleNextRound();
	}
}
