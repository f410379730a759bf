/*
 * Binds a two-sided control screen to its view model and activity, using bit flags to track what
 * needs redrawing. Setters and observable-field callbacks set bits in dirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits, re-reads only the affected view-model
 * fields and updates the matching views. Four ClickListener instances carry small ids back into
 * onItemClick, which forwards each tap to the activity along with the current view model. The
 * constructor ends with invalidateAll, so the first pass attaches listeners and fonts and
 * registers every observable field.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltato.dalnerel.R;
import com.taltato.dalnerel.control.ControlActivity;

import app.control.ControlViewModel;
import app.ui.ViewBindings;
import listener.ClickListener;
import telrolio.control.BaseControlViewModel;

public final class ControlBindingImpl extends ControlBinding implements ClickListener.ClickCallback {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps layout ids of views that have no binding expressions to their slots in the bindings
	 * array. Slots 0 to 4 are found by tag instead.
	 */
	private static final SparseIntArray idMap = new SparseIntArray();

	static {
		// Slots 5 to 9 fill the upper part of the 10-slot array that the constructor asks
		// mapBindings for.
		idMap.put(R.id.cl_top, 5);
		idMap.put(R.id.space_left, 6);
		idMap.put(R.id.space_right, 7);
		idMap.put(R.id.center_line, 8);
		idMap.put(R.id.rv_control, 9);
	}

	private final ClickListener connectListener;
	private final ClickListener disconnectListener;
	private final ClickListener removeListener;
	private final ClickListener resetListener;
	/**
	 * Bits: 1 right connected, 2 left connected, 4 left image, 8 right image (the watched fields
	 * in slots 0 to 3), 16 activity, 32 view model, 64 full invalidation. The -1 start value is
	 * replaced by 64 when the constructor calls invalidateAll.
	 */
	private long dirtyFlags = -1L;

	public ControlBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, idMap));
	}

	private ControlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot order: 1 left image, 2 right image, 9 list, 3 left text, 4 right text. The super
		// constructor takes them as left button, right button, list, left text, right text.
		super(bindingComponent, root, (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[2], (RecyclerView) bindings[9], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4]);
		// views without fields must still have the expected types
		View centerLine = (View) bindings[8];
		ConstraintLayout topLayout = (ConstraintLayout) bindings[5];
		Space leftSpace = (Space) bindings[6];
		Space rightSpace = (Space) bindings[7];
		// Clears the tags that mapBindings used to locate the bound views, so the views' tags no
		// longer hold binding markers.
		this.ivLeft.setTag(null);
		this.ivRight.setTag(null);
		((LinearLayoutCompat) bindings[0]).setTag(null);
		this.tvLeft.setTag(null);
		this.tvRight.setTag(null);
		// Links the root view to this binding, so the data binding library can look the binding up
		// from the view.
		root.setTag(androidx.databinding.library.R.id.dataBinding, this);
		// Ids 1 and 3 (left image, left text) both lead to onLeftSelected. Ids 2 and 4 (right
		// image, right text) lead to onRightSelected.
		this.disconnectListener = new ClickListener(this, 4);
		this.resetListener = new ClickListener(this, 2);
		this.removeListener = new ClickListener(this, 3);
		this.connectListener = new ClickListener(this, 1);
		this.invalidateAll();
	}

	/**
	 * Sets bit 16, but no mask in executeBindings includes 16. The requested rebind therefore only
	 * clears the flag, and the new activity takes effect on the next click.
	 */
	public void setActivity(@Nullable ControlActivity activity) {
		this.activity = activity;
		synchronized (this) {
			this.dirtyFlags |= 16L;
		}

		// 4 is the same variable id that setVariable routes here.
		this.notifyPropertyChanged(4);
		this.requestRebind();
	}

	/**
	 * localFieldId is the slot given to updateRegistration: 0 right connected, 1 left connected, 2
	 * left image, 3 right image. ObservableField reports its own value changes with field id 0.
	 * Any other id returns false, and no rebind is scheduled.
	 */
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		boolean update = false;
		switch (localFieldId) {
			case 0:
				ObservableField<?> rightConnected = (ObservableField<?>) object;
				if (fieldId == 0) {
					synchronized (this) {
						this.dirtyFlags |= 1L;
					}

					update = true;
				}

				return update;
			case 1:
				ObservableField<?> leftConnected = (ObservableField<?>) object;
				if (fieldId == 0) {
					synchronized (this) {
						this.dirtyFlags |= 2L;
					}

					update = true;
				}

				return update;
			case 2:
				ObservableField<?> leftImageRes = (ObservableField<?>) object;
				if (fieldId == 0) {
					synchronized (this) {
						this.dirtyFlags |= 4L;
					}

					update = true;
				}

				return update;
			case 3:
				ObservableField<?> rightImageRes = (ObservableField<?>) object;
				if (fieldId == 0) {
					synchronized (this) {
						this.dirtyFlags |= 8L;
					}

					update = true;
				}

				return update;
			default:
				return false;
		}
	}

	/**
	 * Id 4 goes through setActivity. Id 7 stores the view model and sets bit 32, which every
	 * observable mask includes. Assigning a new view model therefore re-registers all four fields
	 * against it. Any other id returns false and changes nothing.
	 */
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		if (4 == variableId) {
			this.setActivity((ControlActivity) variable);
		} else if (7 == variableId) {
			this.viewModel = (ControlViewModel) variable;
			synchronized (this) {
				this.dirtyFlags |= 32L;
			}

			this.notifyPropertyChanged(7);
			this.requestRebind();
		} else {
			variableSet = false;
		}

		return variableSet;
	}

	/**
	 * Reads activity and viewModel at the time of the tap. A null activity drops the click, and a
	 * null view model is still passed on. Ids outside 1 to 4 are ignored.
	 */
	public void onItemClick(int item, View view) {
		boolean activityNotNull = false;
		ControlActivity clickActivity;
		boolean activityInt0;
		ControlViewModel clickViewModel;

		switch (item) {
			case 1:
				clickActivity = this.activity;
				clickViewModel = this.viewModel;
				activityInt0 = clickActivity != null;
				activityNotNull = activityInt0;
				if (activityNotNull) {
					clickActivity.onLeftSelected(clickViewModel);
				}
				break;
			case 2:
				clickActivity = this.activity;
				clickViewModel = this.viewModel;
				activityInt0 = clickActivity != null;
				activityNotNull = activityInt0;
				if (activityNotNull) {
					clickActivity.onRightSelected(clickViewModel);
				}
				break;
			case 3:
				clickActivity = this.activity;
				clickViewModel = this.viewModel;
				activityInt0 = clickActivity != null;
				activityNotNull = activityInt0;
				if (activityNotNull) {
					clickActivity.onLeftSelected(clickViewModel);
				}
				break;
			case 4:
				clickActivity = this.activity;
				clickViewModel = this.viewModel;
				activityInt0 = clickActivity != null;
				activityNotNull = activityInt0;
				if (activityNotNull) {
					clickActivity.onRightSelected(clickViewModel);
				}
				break;
		}
	}

	/**
	 * Snapshots and zeroes the flags under the lock, so a change that arrives during this pass
	 * sets fresh bits for the next pass.
	 */
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		Boolean rightViewModelIsConnected = null;
		Boolean leftViewModelIsConnected = null;
		Integer leftViewModelImgId = null;
		Integer rightViewModelImgId = null;

		BaseControlViewModel viewModel = this.viewModel;
		ObservableField<?> rightViewModelIsConnectedObservable;

		// 111 is the union of the four masks below. Each mask is 64 | 32 | its own field bit; for
		// example, 97 = 64 + 32 + 1. A change to the right-connected field alone sets bit 1, so
		// only the 97 block and the right text visibility run.
		if ((111L & dirtyFlags) != 0L) {
			if ((97L & dirtyFlags) != 0L) {
				if (viewModel != null) {
					rightViewModelIsConnectedObservable = viewModel.getRightConnected();
				} else {
					rightViewModelIsConnectedObservable = null;
				}

				// Registering null in a slot drops the old listener. Swapping the view model
				// therefore stops updates from the previous object's field.
				this.updateRegistration(0, rightViewModelIsConnectedObservable);

				// The value stays null when the view model or field is missing, and that null is
				// passed on to the view setter below.
				if (rightViewModelIsConnectedObservable != null) {
					rightViewModelIsConnected = (Boolean) rightViewModelIsConnectedObservable.get();
				}
			}

			if ((98L & dirtyFlags) != 0L) {
				if (viewModel != null) {
					rightViewModelIsConnectedObservable = viewModel.getLeftConnected();
				} else {
					rightViewModelIsConnectedObservable = null;
				}

				this.updateRegistration(1, rightViewModelIsConnectedObservable);

				if (rightViewModelIsConnectedObservable != null) {
					leftViewModelIsConnected = (Boolean) rightViewModelIsConnectedObservable.get();
				}
			}

			if ((100L & dirtyFlags) != 0L) {
				if (viewModel != null) {
					rightViewModelIsConnectedObservable = viewModel.getLeftImageRes();
				} else {
					rightViewModelIsConnectedObservable = null;
				}

				this.updateRegistration(2, rightViewModelIsConnectedObservable);

				if (rightViewModelIsConnectedObservable != null) {
					leftViewModelImgId = (Integer) rightViewModelIsConnectedObservable.get();
				}
			}

			if ((104L & dirtyFlags) != 0L) {
				if (viewModel != null) {
					rightViewModelIsConnectedObservable = viewModel.getRightImageRes();
				} else {
					rightViewModelIsConnectedObservable = null;
				}

				this.updateRegistration(3, rightViewModelIsConnectedObservable);

				if (rightViewModelIsConnectedObservable != null) {
					rightViewModelImgId = (Integer) rightViewModelIsConnectedObservable.get();
				}
			}
		}

		// Only a full invalidation sets bit 64, so listeners and fonts are applied after
		// construction or an explicit invalidateAll, never on ordinary field changes.
		if ((64L & dirtyFlags) != 0L) {
			ViewBindings.setThrottledClickListener(this.ivLeft, this.connectListener);
			ViewBindings.setThrottledClickListener(this.ivRight, this.resetListener);
			ViewBindings.setThrottledClickListener(this.tvLeft, this.removeListener);
			ViewBindings.setRegularFont(this.tvLeft);
			ViewBindings.setThrottledClickListener(this.tvRight, this.disconnectListener);
			ViewBindings.setRegularFont(this.tvRight);
		}

		if ((100L & dirtyFlags) != 0L) {
			ViewBindings.setImageResourceOrClear(this.ivLeft, leftViewModelImgId);
		}

		if ((104L & dirtyFlags) != 0L) {
			ViewBindings.setImageResourceOrClear(this.ivRight, rightViewModelImgId);
		}

		if ((98L & dirtyFlags) != 0L) {
			ViewBindings.setVisibleIf(this.tvLeft, leftViewModelIsConnected);
		}

		if ((97L & dirtyFlags) != 0L) {
			ViewBindings.setVisibleIf(this.tvRight, rightViewModelIsConnected);
		}
	}

	public boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags != 0L;
		}
	}

	/**
	 * Overwrites pending bits instead of OR-ing them in. Nothing is lost, because 64 is part of
	 * every mask in executeBindings.
	 */
	public void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 64L;
		}

		this.requestRebind();
	}
}
