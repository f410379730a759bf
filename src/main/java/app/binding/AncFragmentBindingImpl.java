/*
 * Binds the noise-control layout to an ANCViewModel and an ANCDialog. Setters and observable-field
 * callbacks set bits in dirtyFlags and request a rebind. executeBindings then takes and clears
 * those bits under the lock and updates only the views whose inputs changed. The switch's enabled
 * and checked state, the status text and the retake button follow the view model's calibration and
 * personalize fields, while clicks and checked changes return through onItemClick and onChecked.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import anc.viewmodel.ANCViewModel;
import app.bigdata.EventLogger;
import app.ui.ViewBindings;

import com.taltato.ear.two.R;
import com.taltato.ear.two.anc.ANCDialog;
import com.taltato.telrolio.anc.NoiseControlView;
import com.taltato.event.log.database.entity.EventParams;

import kotlin.jvm.internal.Intrinsics;

import listener.CheckedListener;
import listener.ClickListener;

public final class AncFragmentBindingImpl extends AncFragmentBinding implements ClickListener.ClickCallback, CheckedListener.CheckedCallback
{
	/**
	 * Maps ids of views without binding tags to slots 5 to 8 of the array mapBindings fills; only
	 * slot 5 is passed on, as the noise-control view.
	 */
	public static final SparseIntArray viewsWithIds = new SparseIntArray();
	/**
	 * Bits: 0x1 personalize field, 0x2 calibration field, 0x4 dialog, 0x8 view model, 0x10 full
	 * rebind. The constructor's invalidateAll replaces the initial all-ones value with 0x10.
	 */
	public long dirtyFlags = -1;

	public final ClickListener startTestListener;
	public final ClickListener retakeListener;
	public final CheckedListener ancSwitchListener;

	static
	{
		viewsWithIds.put(R.id.ll_tab, 5);
		viewsWithIds.put(R.id.personal_cl, 6);
		viewsWithIds.put(R.id.center_view_personal, 7);
		viewsWithIds.put(R.id.personal_title, 8);
	}

	public AncFragmentBindingImpl(DataBindingComponent bindingComponent, View root)
	{
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewsWithIds));
	}

	private AncFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		// Slots 1 to 4 are tagged views: 1 bottom text, 2 switch, 3 status text, 4 retake button.
		// Their tags are cleared next.
		super(bindingComponent, root, (NoiseControlView) bindings[5], (SwitchCompat) bindings[2], (TextView) bindings[3], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[1]);
		this.ancSwitch.setTag(null);
		this.statusText.setTag(null);
		this.retakeButton.setTag(null);
		this.bottomText.setTag(null);
		((ConstraintLayout) bindings[0]).setTag(null);
		root.setTag(androidx.databinding.library.R.id.dataBinding, this);
		// The ids given here come back as the first argument of the callbacks: 2 for the status
		// text, 3 for the retake button, 1 for the switch.
		startTestListener = new ClickListener(this, 2);
		retakeListener = new ClickListener(this, 3);
		ancSwitchListener = new CheckedListener(this, 1);
		invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, Object variable)
	{
		// Variable id 4 is the dialog and 7 the view model; any other id is refused by returning
		// false.
		if (4 == variableId)
		{
			setDialog((ANCDialog) variable);
		}
		else
		{
			if (7 != variableId)
			{
				return false;
			}
			setViewModel((ANCViewModel) variable);
		}
		return true;
	}

	@Override
	public void setDialog(ANCDialog component)
	{
		this.dialog = component;
		synchronized (this)
		{
			this.dirtyFlags = (this.dirtyFlags | 0x4);
		}
		notifyPropertyChanged(4);
		requestRebind();
	}

	@Override
	public void setViewModel(ANCViewModel property)
	{
		this.viewModel = property;
		synchronized (this)
		{
			this.dirtyFlags = (this.dirtyFlags | 0x8);
		}
		notifyPropertyChanged(7);
		requestRebind();
	}

	@Override
	public void onItemClick(int index, View listener)
	{
		switch (index)
		{
			default:
				return;

			// Index 3 is the retake button: it logs a run_anc_test event and opens the test, but
			// only when a dialog is set.
			case 3:
			{
				ANCDialog dialog = this.dialog;
				if (dialog != null)
				{
					EventLogger.INSTANCE.logEvent(new EventParams("run_anc_test", "0", "int"), "App_Device", false);
					dialog.openPersonalisedTest();
				}
				return;
			}

			case 2:
			{
				ANCDialog dialog = this.dialog;
				ANCViewModel viewModel = this.viewModel;
				if (dialog != null)
				{
					// Toggling is only possible once the calibration is done; otherwise start the test.
					if (Intrinsics.areEqual(viewModel.getCalibrationSwitchState().get(), Boolean.TRUE))
						viewModel.setPersonalizeSwitch();
					else
						dialog.openPersonalisedTest();
				}
				return;
			}

		}

	}

	@Override
	public void onChecked(int task, CompoundButton compoundButton, boolean currentItem)
	{
		ANCDialog dialog = this.dialog;
		ANCViewModel viewModel = this.viewModel;

		if (dialog != null)
		{
			if (Intrinsics.areEqual(viewModel.getCalibrationSwitchState().get(), Boolean.TRUE))
			{
				// Toggles only when the new checked value differs from the stored personalize
				// state, so a checked change that already matches it, such as one set from
				// executeBindings, does not flip it back.
				if (!Intrinsics.areEqual(currentItem, viewModel.getPersonalizeSwitchState().get()))
					viewModel.setPersonalizeSwitch();
			}
			else
			{
				dialog.openPersonalisedTest();
			}
		}
	}

	@Override
	public boolean onFieldChange(int index, Object event, int priorityType)
	{
		// Only a change to the whole field (id 0) marks dirty: slot 0, the personalize field, sets
		// 0x1 and slot 1, the calibration field, sets 0x2. Returning true asks for a rebind.
		return switch (index) {
			case 0 -> {
				if (priorityType == 0) {
					synchronized (this) {
						this.dirtyFlags = (this.dirtyFlags | 0x1);
					}

					yield true;
				}

				yield false;
			}

			case 1 -> {
				if (priorityType == 0) {
					synchronized (this) {
						this.dirtyFlags = (this.dirtyFlags | 0x2);
					}

					yield true;
				}

				yield false;
			}

			default -> false;
		};
	}

	@Override
	public boolean hasPendingBindings()
	{
		synchronized (this)
		{
			return (this.dirtyFlags != 0);
		}
	}

	@Override
	public void executeBindings()
	{
		long dirtyFlags;
		synchronized (this)
		{
			// The flags are copied and cleared under the lock, so changes arriving during the
			// update schedule another pass.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}

		ANCViewModel viewModel = this.viewModel;
		Boolean calibrated = null;
		boolean calibratedValue = false;
		boolean personalizeChecked;
		boolean notCalibrated;

		// 27 is 0x1|0x2|0x8|0x10. Mask 25 (0x1|0x8|0x10) re-reads the personalize field and 26
		// (0x2|0x8|0x10) the calibration field; for example setViewModel sets 0x8, so both are
		// re-read and re-registered.
		if (((dirtyFlags & 27L) != 0L))
		{
			if (((dirtyFlags & 25L) != 0L))
			{
				ObservableField personalizeState;
				if (viewModel != null)
					personalizeState = viewModel.getPersonalizeSwitchState();
				else
					personalizeState = null;

				// Moves observation slot 0 to the current view model's field, or drops it when
				// there is none, so later changes reach onFieldChange.
				updateRegistration(0, personalizeState);

				personalizeChecked = ViewDataBinding.safeUnbox(personalizeState != null ? (Boolean) personalizeState.get() : null);
			}
			else
			{
				personalizeChecked = false;
			}

			if (((dirtyFlags & 26L) != 0L))
			{
				ObservableField calibrationState;
				if (viewModel != null)
					calibrationState = viewModel.getCalibrationSwitchState();
				else
					calibrationState = null;

				updateRegistration(1, calibrationState);
				if (calibrationState != null)
					calibrated = (Boolean) calibrationState.get();
				// A null calibration value counts as not calibrated: the switch is disabled and
				// the status text shown.
				calibratedValue = ViewDataBinding.safeUnbox(calibrated);
				notCalibrated = !calibratedValue;
			}
			else
			{
				notCalibrated = false;
			}
		}
		else
		{
			personalizeChecked = false;
			notCalibrated = false;
		}

		if (((dirtyFlags & 25L) != 0L))
		{
			CompoundButtonBindingAdapter.setChecked(this.ancSwitch, personalizeChecked);
		}

		if (((dirtyFlags & 26L) != 0L))
		{
			this.ancSwitch.setEnabled(calibratedValue);
			ViewBindings.setVisibleIf(this.statusText, notCalibrated);
			ViewBindings.setVisibleIf(this.retakeButton, calibrated);
		}

		// Bit 16 is set only by invalidateAll, so the listeners, the underlined retake label and
		// the bold bottom text are applied once per full rebind.
		if (((dirtyFlags & 16) != 0L))
		{
			this.ancSwitch.setOnCheckedChangeListener(this.ancSwitchListener);
			ViewBindings.setThrottledClickListener(this.statusText, this.startTestListener);
			ViewBindings.setThrottledClickListener(this.retakeButton, this.retakeListener);
			AppCompatTextView retakeText = this.retakeButton;
			ViewBindings.setUnderlinedText(retakeText, retakeText.getResources().getString(R.string.anc_retake_test));
			ViewBindings.setBoldFont(this.bottomText);
		}

	}

	@Override
	public void invalidateAll()
	{
		synchronized (this)
		{
			// 16 also matches masks 25 and 26, so a full rebind re-reads both fields as well.
			this.dirtyFlags = 16;
		}

		requestRebind();
	}
}
