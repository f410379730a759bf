/*
 * Binds a policy consent dialog's two buttons to the dialog's agree and disagree callbacks.
 * setDialog stores the dialog. The first rebind attaches throttled click listeners. Each tap then
 * runs the matching callback and tears the dialog down, in that order.
 */
package app.policy;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltato.base.wiget.RoundTextView;
import com.taltato.china.R;
import com.taltato.global.home.PolicyNoCancelDialog;

import app.ui.ViewBindings;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import widget2.PositionClickListener;

public final class PolicyDialogBindingImpl extends PolicyDialogBinding implements PositionClickListener.ItemClickCallback {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray idMap = new SparseIntArray();

	static {
		// The message view is found by id into slot 3. Slot 0 (root), 1 (confirm) and 2 (cancel)
		// are found by tag.
		idMap.put(R.id.msg, 3);
	}

	private final PositionClickListener actionListener;

	private final PositionClickListener cancelListener;
	private long dirtyFlags = -1L;

	public PolicyDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, idMap));
	}

	private PolicyDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, (AppCompatTextView) bindings[3], (RoundTextView) bindings[2], (RoundTextView) bindings[1]);
		((LinearLayout) bindings[0]).setTag(null);
		this.cancelButton.setTag(null);
		this.confirmButton.setTag(null);
		root.setTag(androidx.databinding.library.R.id.dataBinding, this);
		// Id 1 goes to the confirm button and runs the agree callback. Id 2 goes to the cancel
		// button and runs the disagree callback.
		this.actionListener = new PositionClickListener(this, 1);
		this.cancelListener = new PositionClickListener(this, 2);
		this.invalidateAll();
	}

	/**
	 * Sets bit 1, which executeBindings does not test. The dialog is read at click time instead.
	 */
	public void setDialog(@Nullable PolicyNoCancelDialog dialog) {
		this.dialog = dialog;
		synchronized (this) {
			this.dirtyFlags |= 1L;
		}

		this.notifyPropertyChanged(4);
		this.requestRebind();
	}

	/**
	 * With a dialog present, a null callback throws UninitializedPropertyAccessException before
	 * tearDown is reached. Otherwise the callback runs first and tearDown second. A null dialog
	 * drops the tap.
	 */
	public void onItemClick(int item, View view) {
		PolicyNoCancelDialog viewModel;
		boolean viewModelInt0;
		switch (item) {
			case 1:
				viewModel = this.dialog;
				viewModelInt0 = viewModel != null;
				if (viewModelInt0) {
					Function0<Unit> action = viewModel.onAgreeCallback;
					if (action == null) {
						Intrinsics.throwUninitializedPropertyAccessException("action");
						throw null;
					}
					action.invoke();
					viewModel.tearDown();
				}
				break;
			case 2:
				viewModel = this.dialog;
				viewModelInt0 = viewModel != null;
				if (viewModelInt0) {
					Function0<Unit> cancelAction = viewModel.onDisagreeCallback;
					if (cancelAction == null) {
						Intrinsics.throwUninitializedPropertyAccessException("cancelAction");
						throw null;
					}
					cancelAction.invoke();
					viewModel.tearDown();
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

		// Bit 2 comes only from invalidateAll, so the listeners are attached after construction or
		// a full invalidation.
		if ((dirtyFlags & 2L) != 0L) {
			ViewBindings.setThrottledClickListener(this.cancelButton, this.cancelListener);
			ViewBindings.setThrottledClickListener(this.confirmButton, this.actionListener);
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

	/**
	 * Only id 4 is accepted and routed through setDialog. Other ids return false.
	 */
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		if (4 == variableId) {
			this.setDialog((PolicyNoCancelDialog) variable);
		} else {
			variableSet = false;
		}

		return variableSet;
	}

	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
