/*
 * Declares a list screen binding with a content view and three loosely typed slots for a layout, a
 * list and a label. Callers must cast these slots to the concrete view types.
 */
package app.binding3;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltato.base.wiget.RoundRelativeLayout;

public abstract class ListBinding extends ViewDataBinding {
	public final View contentView;
	public Object layout;
	public Object list;
	public KeyEvent.Callback label;

	/**
	 * Lets a subclass choose the observable count and leaves layout, list and label null.
	 */
	public ListBinding(Object bindingComponent, View root, int localVariableCount, View contentView) {
		super(bindingComponent, root, localVariableCount);
		this.contentView = contentView;
	}

	/**
	 * Passes 0 observables and fills all three slots from the typed arguments.
	 */
	public ListBinding(Object bindingComponent, View root, View contentView, RoundRelativeLayout layout, RecyclerView list, TextView label) {
		super(bindingComponent, root, 0);
		this.contentView = contentView;
		this.layout = layout;
		this.list = list;
		this.label = label;
	}
}
