/*
 * Pushes a fractional progress value onto a setup section's arc seek bar when run; e.g. 0.456
 * becomes 45, since the int cast truncates 45.6.
 */
package environmentsetup;

import io.mimi.sdk.testflow.steps.setup.beltatro.SetUpBeltaTroContentSection;

public final class BeltaTroProgressRunnable implements Runnable {
	public final      float                               progress;
	public final      SetUpBeltaTroContentSection section;

	@Override
	public final void run() {
		SetUpBeltaTroContentSection section = this.section;
		float                               progress = this.progress;
		// Scales the fraction to a percentage.
		section.getSeekBarArc().setProgress((int) (progress * (float) 100));
	}

	public BeltaTroProgressRunnable(SetUpBeltaTroContentSection section, float progress) {
		this.section = section;
		this.progress = progress;
	}
}
