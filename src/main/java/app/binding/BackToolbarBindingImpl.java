/*
 * Binds a toolbar layout with a back icon and no data variables. Its only bound effect is
 * applyBottomMargin(false) on the root frame, run when a full rebind is requested.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.ViewBindings;

import com.taltato.ear.two.R;

public final class BackToolbarBindingImpl extends AbstractIconRowBinding
{
	/**
	 * Ids for untagged views: the toolbar goes to slot 2 and the back icon to slot 3, both handed
	 * to the superclass.
	 */
	public static final SparseIntArray viewsWithIds = new SparseIntArray();
	public long dirtyFlags = -1;

	public final FrameLayout rootFrame;

	static
	{
		viewsWithIds.put(R.id.toolbar, 2);
		viewsWithIds.put(R.id.iv_back, 3);
	}

	public BackToolbarBindingImpl(DataBindingComponent bindingComponent, View root)
	{
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewsWithIds));
	}

	private BackToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		// Slot 1, a tagged frame, is kept here as rootFrame; the tags of the tagged views are
		// cleared once they are taken.
		super(bindingComponent, root, (ImageView) bindings[3], (LinearLayoutCompat) bindings[0], (LinearLayoutCompat) bindings[2]);
		this.leftContainer.setTag((Object)null);
		this.rootFrame = (FrameLayout) bindings[1];
		this.rootFrame.setTag((Object)null);
		root.setTag(androidx.databinding.library.R.id.dataBinding, this);
		invalidateAll();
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

		// Bit 1 is set only by invalidateAll, so the root frame gets applyBottomMargin(false) once per full
		// rebind.
		if (((dirtyFlags & 1L) != 0))
		{
			ViewBindings.applyBottomMargin(this.rootFrame, Boolean.valueOf(false));
		}

	}

	@Override
	public void invalidateAll()
	{
		synchronized (this)
		{
			this.dirtyFlags = 1;
		}

		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId)
	{
		// No observable fields are registered, so a field change never asks for a rebind.
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable)
	{
		// Accepts any variable id by returning true, though nothing is stored.
		return true;
	}
}
