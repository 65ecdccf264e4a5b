/*
 * One-shot timer task that cancels itself, plays the owner form's alert, then schedules the next
 * round.
 */
package unnamed;

import java.util.TimerTask;

final class DelayedCallTask extends TimerTask {
    private ProgramPlayForm owner;

    DelayedCallTask(ProgramPlayForm o) {
	owner = o;
    }

    public final void run() {
	cancel();

	ProgramPlayForm.playAlertFrom(owner);
	ProgramPlayForm.scheduleNextRoundFrom(owner);
    }
}
