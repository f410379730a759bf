/*
 * Abstract base that holds the arrow, title, subtitle and update views of an image title layout
 * for its concrete binding.
 */
package ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTitleBinding extends ViewDataBinding {
    public final AppCompatImageView arrowView;
    public final TextView subtitleView;
    public final AppCompatTextView titleView;
    public final ImageView updateView;

    public ImageTitleBinding(Object obj, View view, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, TextView textView, ImageView imageView) {
        // The 0 means the base class tracks no observable fields for this layout.
        super(obj, view, 0);
        this.arrowView = appCompatImageView;
        this.titleView = appCompatTextView;
        this.subtitleView = textView;
        this.updateView = imageView;
    }
}
