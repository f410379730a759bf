/*
 * Binds the noise control layout. Only a full invalidation does work: applying a mono font style
 * to the tab label. The binding watches no observable fields.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltato.dalnerel.R;
import com.taltato.dalnerel.anc.ANCDialog;
import com.taltato.telrolio.anc.NoiseControlView;

import anc.control.AncViewModel;
import app.ui.ViewBindings;

public final class NoiseControlBindingImpl extends NoiseControlBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray idMap = new SparseIntArray();

	static {
		// The noise view has no binding expression, so it is found by id into slot 2. Slot 0 (root
		// layout) and slot 1 (tab text) are found by tag.
		idMap.put(R.id.ll_tab, 2);
	}

	private long dirtyFlags = -1L;

	public NoiseControlBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, idMap));
	}

	private NoiseControlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, (NoiseControlView) bindings[2], (AppCompatTextView) bindings[1]);
		((ConstraintLayout) bindings[0]).setTag(null);
		this.tabText.setTag(null);
		root.setTag(androidx.databinding.library.R.id.dataBinding, this);
		this.invalidateAll();
	}

	/**
	 * Ids 4 and 7 return true, and the cast makes a value of the wrong type throw
	 * ClassCastException. Neither value is kept, and no flag is set.
	 */
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		if (4 == variableId) {
			ANCDialog dialog = (ANCDialog) variable;
		} else if (7 == variableId) {
			AncViewModel viewModel = (AncViewModel) variable;
		} else {
			variableSet = false;
		}

		return variableSet;
	}

	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		// Bit 4 is set only by invalidateAll, so the font style is applied after construction or
		// an explicit invalidation.
		if ((dirtyFlags & 4L) != 0L) {
			ViewBindings.setMonoFontStyle(this.tabText, Boolean.TRUE);
		}
	}

	public boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags != 0L;
		}
	}

	public void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 4L;
		}

		this.requestRebind();
	}

	/**
	 * No fields are registered, so no field change can need a rebind.
	 */
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	/**
	 * Both overrides do nothing in this binding.
	 */
	@Override
	public void refresh() {}

	@Override
	public void reset() {}
}
