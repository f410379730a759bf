package com.taltato.ear.one.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the egg light activity's layout; the activity reaches no views through it.
 */
public abstract class FenbeLioLightEggLightActivityBinding extends ViewDataBinding {

    public FenbeLioLightEggLightActivityBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 1);
    }
}
