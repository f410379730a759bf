/*
 * Base binding for a video item layout. It holds the play icon, the progress bar and two
 * background views, and declares no variables.
 */
package ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.taltato.base.wiget.RoundTextView;

public abstract class AbstractVideoBinding extends ViewDataBinding {

    public final RoundTextView tv_background;

    public final RoundTextView tv_background_failed;

    public final ImageView iv_play;

    public final ProgressBar progress_bar;

    /**
     * The arguments arrive as play icon, progress bar, background, then failed background.
     */
    public AbstractVideoBinding(Object obj, View view, ImageView view1, ProgressBar progressbar, RoundTextView roundtextview, RoundTextView roundtextview1) {
        super(obj, view, 0);
        iv_play = view1;
        progress_bar = progressbar;
        tv_background = roundtextview;
        tv_background_failed = roundtextview1;
    }
}
