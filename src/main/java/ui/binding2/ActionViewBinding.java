/*
 * Abstract binding for the action bar layout. It holds the back icon, right icon, right label,
 * title and subtitle views, plus the ActionView variable that a subclass fills through
 * setActionView. inflate inflates action_view_layout and returns the binding the library creates
 * for it.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.taltato.base.wiget.ActionView;

public abstract class ActionViewBinding extends ViewDataBinding {
    public final ImageView backIcon;
    /**
     * Not final: it changes each time setActionView runs and stays null until then.
     */
    public ActionView actionView;
    public final ImageView rightIcon;
    public final TextView rightLabel;
    public final TextView subtitleView;
    public final TextView titleView;

    public abstract void setActionView(ActionView actionView);

    public static ActionViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.taltato.util.R.layout.action_view_layout, root, attachToRoot, null);
    }

    public ActionViewBinding(Object obj, View view, ImageView backIcon, ImageView rightIcon, TextView rightLabel, TextView titleView, TextView subtitleView) {
        // One observable field is tracked: the font flag that the subclass registers.
        super(obj, view, 1);
        this.backIcon = backIcon;
        this.rightIcon = rightIcon;
        this.rightLabel = rightLabel;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
