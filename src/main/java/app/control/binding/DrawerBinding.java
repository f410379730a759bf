/*
 * Abstract data-binding base for a drawer screen that keeps final references to its action bar and
 * drawer layout; the 0 passed to the base constructor means it observes no fields.
 */
package app.control.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.taltato.base.wiget.ActionView;

public abstract class DrawerBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final ActionView actionBar;
    @androidx.annotation.NonNull
    public final DrawerLayout drawerLayout;

    public DrawerBinding(final Object _bindingComponent, final View _root,
        final ActionView actionBar,
        final DrawerLayout drawerLayout) {
        super(_bindingComponent, _root, 0);
        this.actionBar = actionBar;
        this.drawerLayout = drawerLayout;
    }
}
