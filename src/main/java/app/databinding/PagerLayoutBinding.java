/*
 * Holds the guide pager layout's views and the dialog variable for its concrete binding, which
 * passes the views to this constructor and sets mState.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.sylano.dialog.SylanoGuideDialog;

public abstract class PagerLayoutBinding extends ViewDataBinding {

    /**
     * Set through the subclass's setVariable and read on every click; null until that call.
     */
    public SylanoGuideDialog mState;
    public final LinearLayout tabLayout;
    public final LinearLayoutCompat tabLayout2;
    public final TextView textEnd;
    public final TextView textTitle;
    public final ViewPager2 viewpager;

    public PagerLayoutBinding(Object obj, View view, TextView textView, LinearLayout linearLayout, TextView textView2, LinearLayoutCompat linearLayoutCompat, ViewPager2 viewPager2) {
        // Passes 0 local field slots because this layout observes no fields.
        super(obj, view, 0);
        this.textEnd = textView;
        this.tabLayout = linearLayout;
        this.textTitle = textView2;
        this.tabLayout2 = linearLayoutCompat;
        this.viewpager = viewPager2;
    }
}
