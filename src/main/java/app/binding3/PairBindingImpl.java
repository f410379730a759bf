/*
 * Binds the pairing screen to a pairing activity. setVariable stores the activity. Two click
 * listeners route taps on the subtitle and on the action button back through onItemClick to that
 * activity. The first rebind after construction sets the status font and attaches both listeners;
 * later activity changes need no view work, because clicks read the field directly.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.taltato.base.wiget.RoundTextView;
import com.taltato.dalnerel.R;
import com.taltato.dalnerel.pair.PairActivity;
import com.taltato.telrolio.pair.BasePairActivity;

import app.ui.ViewBindings;
import listener.ClickListener;

public final class PairBindingImpl extends PairBinding implements ClickListener.ClickCallback {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray idMap = new SparseIntArray();

	static {
		// Slots 4 to 11 hold views found by id. Slots 0 to 3 (root layout, subtitle, action
		// button, status text) are found by tag within the 12-slot array.
		idMap.put(R.id.scanLottie, 4);
		idMap.put(R.id.left_ear_relative, 5);
		idMap.put(R.id.ear_left, 6);
		idMap.put(R.id.right_ear_relative, 7);
		idMap.put(R.id.ear_right, 8);
		idMap.put(R.id.center_line, 9);
		idMap.put(R.id.animalLeftView, 10);
		idMap.put(R.id.animalRightView, 11);
	}

	private final ClickListener actionListener;
	private final ClickListener stateListener;
	private long dirtyFlags = -1L;

	public PairBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, idMap));
	}

	private PairBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The super arguments take slot 11 as animalView, 9 as centerLine, 6 and 8 as the ears, 5
		// and 7 as the ear containers, 4 as the scan animation.
		super(bindingComponent, root, (ImageView) bindings[11], (View) bindings[9], (ImageView) bindings[6], (TextView) bindings[3], (ImageView) bindings[8], (RelativeLayout) bindings[5], (ConstraintLayout) bindings[0], (RelativeLayout) bindings[7], (TextView) bindings[1], (LottieAnimationView) bindings[4], (RoundTextView) bindings[2]);
		// the left animal view has no field but must still be an ImageView
		ImageView animalLeftView = (ImageView) bindings[10];
		this.statusText.setTag(null);
		this.rootLayout.setTag(null);
		this.subtitleText.setTag(null);
		this.actionButton.setTag(null);
		root.setTag(androidx.databinding.library.R.id.dataBinding, this);
		// Id 2 is attached to the action button and calls startPairing. Id 1 is attached to the
		// subtitle and calls finishWithSuccess.
		this.actionListener = new ClickListener(this, 2);
		this.stateListener = new ClickListener(this, 1);
		this.invalidateAll();
	}

	/**
	 * Only id 4 is accepted, and the value must be a PairActivity or null. Bit 1 is not tested in
	 * executeBindings, so the rebind only clears it.
	 */
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		if (4 == variableId) {
			this.activity = (PairActivity) variable;
			synchronized (this) {
				this.dirtyFlags |= 1L;
			}

			this.notifyPropertyChanged(4);
			this.requestRebind();
		} else {
			variableSet = false;
		}

		return variableSet;
	}

	/**
	 * A null activity drops the tap. Ids other than 1 and 2 are ignored.
	 */
	public void onItemClick(int item, View view) {
		BasePairActivity viewModel;
		boolean viewModelInt0;
		switch (item) {
			case 1:
				viewModel = (PairActivity) this.activity;
				viewModelInt0 = viewModel != null;
				if (viewModelInt0) {
					viewModel.finishWithSuccess();
				}
				break;
			case 2:
				viewModel = (PairActivity) this.activity;
				viewModelInt0 = viewModel != null;
				if (viewModelInt0) {
					viewModel.startPairing();
				}
				break;
		}
	}

	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		// Bit 2 comes only from invalidateAll, so the font and listeners are set once per full
		// invalidation.
		if ((dirtyFlags & 2L) != 0L) {
			ViewBindings.setRegularFont(this.statusText);
			ViewBindings.setThrottledClickListener(this.subtitleText, this.stateListener);
			ViewBindings.setThrottledClickListener(this.actionButton, this.actionListener);
		}
	}

	public boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags != 0L;
		}
	}

	public void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 2L;
		}

		this.requestRebind();
	}

	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
