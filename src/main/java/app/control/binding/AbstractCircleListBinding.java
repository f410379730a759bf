/*
 * Holds the views and bound variables for a layout with an avatar, a name, a list, a divider and
 * footer text. The views arrive already found and are kept in final fields. fragment and viewModel
 * are plain fields with no setter here, so they stay null until something assigns them.
 */
package app.control.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltato.base.wiget.image.CircleImageView;

import device.left.LeftDrawerFragment;
import device.left.LeftViewModel;

public abstract class AbstractCircleListBinding extends ViewDataBinding {
    public LeftDrawerFragment fragment;
    public final CircleImageView avatarImage;
    public final TextView footerText;
    public final RecyclerView list;
    public final TextView nameText;
    public LeftViewModel viewModel;
    public final View divider;

    public AbstractCircleListBinding(Object _bindingComponent, View _root, CircleImageView avatarImage, RecyclerView list, TextView nameText, View divider, TextView footerText) {
        super(_bindingComponent, _root, 5);
        this.avatarImage = avatarImage;
        this.list = list;
        this.nameText = nameText;
        this.divider = divider;
        this.footerText = footerText;
    }
}
