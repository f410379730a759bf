/*
 * Binds the personalised test run screen to its activity and PersonaliseRunViewModel. The view
 * model's progress field drives the circular progress bar, and a change to the activity's
 * configChangeToggle field re-applies the root layout's bottom margin. Clicks on the action button
 * and the count text go through onItemClick, which reads the view model's stage. At stage 2 the
 * action button applies the result on an IO coroutine and the count text retakes; at any other
 * stage the action button retakes and the count text finishes the activity.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.anc.run.OnClickApplyCoroutine;
import app.anc.run.PersonaliseRunViewModel;
import app.ui.ViewBindings;
import app.util.LogHelper;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import com.airbnb.lottie.LottieAnimationView;
import com.taltato.base.view.BaseActivity;
import com.taltato.base.wiget.CircleProgressBar;
import com.taltato.base.wiget.RoundTextView;
import com.taltato.ear.two.R;
import com.taltato.ear.two.anc.personalised.run.PersonalisedRunActivity;

import listener.ClickListener;

/**
 * @see AbstractPersonalisedRunBinding
 */
public final class PersonalisedRunBindingImpl extends AbstractPersonalisedRunBinding implements ClickListener.ClickCallback
{
	/**
	 * Only the msg view is found by id, at slot 8; the other slots come from tagged views.
	 */
	public static final SparseIntArray viewsWithIds = new SparseIntArray();
	/**
	 * Bits: 1 progress field, 2 configChangeToggle field, 4 activity, 8 view model, 16 full
	 * rebind.
	 */
	public long dirtyFlags = -1;

	public final ClickListener applyListener;
	public final ClickListener retakeListener;

	static
	{
		viewsWithIds.put(R.id.msg, 8);
	}

	public PersonalisedRunBindingImpl(DataBindingComponent bindingComponent, View root)
	{
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewsWithIds));
	}

	private PersonalisedRunBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		super(bindingComponent, root, (LottieAnimationView) bindings[2], (RoundTextView) bindings[6], (TextView) bindings[5], (TextView) bindings[8], (CircleProgressBar) bindings[1], (TextView) bindings[7], (ConstraintLayout) bindings[4], (TextView) bindings[3]);
		this.animationView.setTag((Object)null);
		this.actionButton.setTag((Object)null);
		this.titleText.setTag((Object)null);
		((ConstraintLayout) bindings[0]).setTag((Object)null);
		this.progressBar.setTag((Object)null);
		this.countText.setTag((Object)null);
		this.rootLayout.setTag((Object)null);
		this.footerText.setTag((Object)null);
		root.setTag(androidx.databinding.library.R.id.dataBinding, this);
		// The ids 1 and 2 come back as the index in onItemClick: 1 from the action button, 2 from
		// the count text.
		this.applyListener = new ClickListener(this, 1);
		this.retakeListener = new ClickListener(this, 2);
		invalidateAll();
	}

	@Override
	public void onItemClick(int index, View holder)
	{
		if ((index != 1))
		{
			if ((index == 2))
			{
				PersonalisedRunActivity activity = this.activity;
				if (activity != null)
				{
					LogHelper.log(6, "remake onClickRetake");
					Integer state = activity.getViewModel().getStage().getValue();
					// A null stage is handled like any stage other than 2; for example, a stage of
					// 1 closes the activity.
					if (state == null || state.intValue() != 2)
						activity.finish();
					else
						activity.onRetakeClicked();
				}
			}

		}

		else
		{
			PersonalisedRunActivity activity = this.activity;
			if (activity != null)
			{
				LogHelper.log(6, "remake onClickApply");
				Integer state = activity.getViewModel().getStage().getValue();
				// At stage 2 the apply step runs as a coroutine in the view model's scope on the
				// IO dispatcher, so it is cancelled along with that scope; at other stages the
				// click retakes.
				if (state == null || state.intValue() != 2)
					activity.onRetakeClicked();
				else
					BuildersKt.launch(ViewModelKt.getViewModelScope(activity.getViewModel()), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> new OnClickApplyCoroutine(activity).invoke(continuation));
			}
		}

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
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}

		BaseActivity activity = this.activity;
		PersonaliseRunViewModel viewModel = this.viewModel;
		Integer progressValue = null;
		// 0x16 is 2|4|16: the toggle field, the activity or a full rebind.
		long activityFlags = dirtyFlags & 0x16L;

		if ((activityFlags != 0L))
		{
			ObservableField nightMode;
			if ((activity != null))
				nightMode = activity.configChangeToggle;
			else
				nightMode = null;
			// Switches observation slot 1 to the current activity's toggle field so that its
			// changes reach onFieldChange.
			updateRegistration(1, nightMode);

			if ((nightMode != null))
			{
				Boolean nightModeValue = (Boolean) nightMode.get();
			}
		}

		int progress = 0;
		// 0x19 is 1|8|16: the progress field, the view model or a full rebind.
		long progressFlags = dirtyFlags & 0x19L;

		if ((progressFlags != 0L))
		{
			ObservableField progressField;
			if ((viewModel != null))
				progressField = viewModel.progress;
			else
				progressField = null;
			updateRegistration(0, progressField);
			// A missing field or value becomes 0 progress.
			progress = ViewDataBinding.safeUnbox(progressField != null ? (Integer) progressField.get() : progressValue);
		}

		// The fixed sizes, the margins and both click listeners are set only on a full rebind.
		if (((dirtyFlags & 0x10L) != 0L))
		{
			ViewBindings.applyScaledMargins(this.animationView, Integer.valueOf(280), Integer.valueOf(280), null, null, null, null, null, null);
			ViewBindings.setThrottledClickListener(this.actionButton, this.applyListener);
			ViewBindings.applyScaledMargins(this.actionButton, null, null, null, Integer.valueOf(16), Integer.valueOf(16), Integer.valueOf(16), null, null);
			ViewBindings.applyScaledMargins(this.titleText, null, null, null, Integer.valueOf(32), null, null, null, null);
			ViewBindings.applyScaledMargins(this.progressBar, Integer.valueOf(280), Integer.valueOf(280), Integer.valueOf(85), null, null, null, null, null);
			ViewBindings.setThrottledClickListener(this.countText, this.retakeListener);
			ViewBindings.applyScaledMargins(this.countText, null, null, null, null, Integer.valueOf(16), Integer.valueOf(16), null, null);
			ViewBindings.applyScaledMargins(this.footerText, null, null, Integer.valueOf(66), null, null, null, null, null);
		}

		if ((progressFlags != 0L))
		{
			CircleProgressBar rect = this.progressBar;
			int mode = CircleProgressBar.INITIAL_MODE;
			rect.setProgress(progress);
		}

		if ((activityFlags != 0L))
		{
			ViewBindings.applyBottomMargin(this.rootLayout, Boolean.FALSE);
		}

	}

	@Override
	public void invalidateAll()
	{
		synchronized (this)
		{
			// Bit 16 is also in both masks above, so a full rebind refreshes the progress and the
			// root margin too.
			this.dirtyFlags = 16;
		}

		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId)
	{
		// Only whole-field changes (id 0) count: slot 0, the progress field, sets bit 1, and slot
		// 1, the toggle field, sets bit 2.
		switch (localFieldId)
		{
			default:
				return false;
			case 0:
				if (fieldId == 0)
				{
					synchronized (this)
					{
						this.dirtyFlags = (this.dirtyFlags | 1);
					}
					return true;
				}
				return false;
			case 1:
				if (fieldId == 0)
				{
					synchronized (this)
					{
						this.dirtyFlags = (this.dirtyFlags | 2);
					}
					return true;
				}
				return false;
		}
	}

	@Override
	public boolean setVariable(int mountOrder, Object tab)
	{
		boolean isExpanded;

		// Id 4 sets the activity and id 7 the view model; other ids return false.
		if ((4 == mountOrder))
		{
			this.activity = (PersonalisedRunActivity) tab;
			synchronized (this)
			{
				this.dirtyFlags = (this.dirtyFlags | 4);
			}

			notifyPropertyChanged(4);
			requestRebind();
			isExpanded = true;
		}

		else if ((7 == mountOrder))
		{
			this.viewModel = (PersonaliseRunViewModel) tab;
			synchronized (this)
			{
				this.dirtyFlags = (this.dirtyFlags | 8);
			}

			notifyPropertyChanged(7);
			requestRebind();
			isExpanded = true;
		}

		else
		{
			isExpanded = false;
		}

		return isExpanded;
	}
}
