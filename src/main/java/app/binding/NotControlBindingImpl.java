/*
 * Holds the views of a list screen (title, rounded container, recycler view and bottom view) for
 * the superclass. It binds no data, so a rebind only clears dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding3.ListBinding;

import com.taltato.base.wiget.RoundRelativeLayout;
import com.taltato.ear.two.R;

public final class NotControlBindingImpl extends ListBinding
{
	public static final SparseIntArray viewsWithIds = new SparseIntArray();
	public long dirtyFlags = -1;

	/**
	 * Each listed view is found by id, not by tag. Slots 1 to 4 go to the superclass constructor,
	 * and slot 0, the root layout, only has its tag cleared.
	 */
	static
	{
		viewsWithIds.put(R.id.title, 1);
		viewsWithIds.put(R.id.not_control_rl, 2);
		viewsWithIds.put(R.id.rv_not_control, 3);
		viewsWithIds.put(R.id.bottom_view, 4);
	}

	public NotControlBindingImpl(DataBindingComponent bindingComponent, View root)
	{
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewsWithIds));
	}

	private NotControlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		super(bindingComponent, root, (View) bindings[4], (RoundRelativeLayout) bindings[2], (RecyclerView) bindings[3], (TextView) bindings[1]);
		((ConstraintLayout) bindings[0]).setTag((Object)null);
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
		synchronized (this)
		{
			// No views depend on data, so clearing the flags is the whole bind.
			this.dirtyFlags = 0;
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
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable)
	{
		// Any variable id is accepted and ignored.
		return true;
	}
}
