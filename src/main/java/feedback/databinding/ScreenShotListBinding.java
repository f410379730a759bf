/*
 * Abstract data binding exposing one RecyclerView from its layout; passing 0 to the base class
 * means it tracks no observables.
 */
package feedback.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ScreenShotListBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public ScreenShotListBinding(Object component, View view, RecyclerView recycler) {
        super(component, view, 0);
        this.recyclerView = recycler;
    }
}
