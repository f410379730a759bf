/*
 * Holds the action bar view and mask view that a concrete binding takes from its layout. It
 * observes no fields, so the superclass gets zero local field slots.
 */
package ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.taltato.base.wiget.ActionView;

public abstract class BaseActionBarViewBinding extends ViewDataBinding {

    public final ActionView actionView;
    public final View maskView;

    public BaseActionBarViewBinding(Object _bindingComponent, View _root
        , ActionView actionView
        , View maskView
    ) {
        super(_bindingComponent, _root, 0);
        this.actionView = actionView;
        this.maskView = maskView;
    }
}
