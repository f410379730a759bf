/*
 * Stores up to two views of a tab-style layout in untyped fields whose contents depend on which
 * constructor ran. A single view goes to mboundView1. With a view and a TextView, the TextView
 * goes to slot one and the view to slot two. A TabLayout and a ViewPager2 fill slots one and two.
 * Callers must cast back to the type that constructor stored.
 */
package app.control.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class AbstractTabBinding extends ViewDataBinding {
    public Object mboundView1;
    public Object mboundView2;

    public AbstractTabBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public AbstractTabBinding(Object _bindingComponent, View _root, View view) {
        super(_bindingComponent, _root, 0);
        this.mboundView1 = view;
    }

    public AbstractTabBinding(Object _bindingComponent, View _root, View view, TextView textView) {
        super(_bindingComponent, _root, 0);
        this.mboundView2 = view;
        this.mboundView1 = textView;
    }

    public AbstractTabBinding(Object _bindingComponent, View _root, TabLayout tabLayout, ViewPager2 viewPager) {
        super(_bindingComponent, _root, 0);
        this.mboundView1 = tabLayout;
        this.mboundView2 = viewPager;
    }
}
