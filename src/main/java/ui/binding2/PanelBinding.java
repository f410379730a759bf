/*
 * Declares the views of a panel layout (top and bottom bars, a content frame and a title) plus a
 * banner model variable. It reserves three observable local field slots for a concrete subclass.
 */
package ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import ui.banner.BannerViewModel;

public abstract class PanelBinding extends ViewDataBinding {

    public final LinearLayoutCompat bottomBar;
    public final LinearLayoutCompat topBar;
    public final FrameLayout contentFrame;
    public final TextView titleView;
    public BannerViewModel model;

    public PanelBinding(Object _bindingComponent, View _root
        , LinearLayoutCompat bottomBar
        , LinearLayoutCompat topBar
        , FrameLayout contentFrame
        , TextView titleView
    ) {
        super(_bindingComponent, _root, 3);
        this.bottomBar = bottomBar;
        this.topBar = topBar;
        this.contentFrame = contentFrame;
        this.titleView = titleView;
    }

    /**
     * A concrete binding supplies how model is assigned.
     */
    public abstract void setModel(BannerViewModel model);
}
