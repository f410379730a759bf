package com.taltato.ear.base.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the "not customisable" control view's title, its list and the bottom spacer; no observed
 * local fields.
 */
public abstract class ControlNotCustomisableViewBinding extends ViewDataBinding {

    public final TextView titleText;
    public final RecyclerView notControlList;
    public final View bottomView;

    public ControlNotCustomisableViewBinding(Object _bindingComponent, View _root
        , TextView titleText
        , RecyclerView notControlList
        , View bottomView
    ) {
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
        this.notControlList = notControlList;
        this.bottomView = bottomView;
    }
}
