package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.taltato.base.wiget.RoundTextView;
import com.taltato.base.wiget.WaveView;
import com.taltato.ear.stick.find.MelvoVanActivity;
import app.valviria.MelvoVanStateViewModel;

/**
 * Base class holding the find-ear views for both ears. Subclasses fill mActivity and
 * mMelvoVanViewModel and react to them.
 */
public abstract class MelvoVanLayoutBinding
extends ViewDataBinding {
    public final ImageView leftEarImage;
    public final ImageView leftPlayStatus;
    public final RoundTextView leftActionButton;
    public final ProgressBar leftProgress;
    public final ImageView rightEarImage;
    public final ImageView rightPlayStatus;
    public final RoundTextView rightActionButton;
    public final ProgressBar rightProgress;
    public final TextView hintText;
    public final WaveView leftWaveView;
    public final WaveView rightWaveView;
    public MelvoVanActivity mActivity;
    public MelvoVanStateViewModel mMelvoVanViewModel;

    /**
     * Argument order is: left image, play status, button and progress; the same four for the
     * right; then the hint and the left and right wave views. A subclass must pass its views in
     * exactly this order.
     */
    public MelvoVanLayoutBinding(Object object, View view, ImageView imageView, ImageView imageView2, RoundTextView roundTextView, ProgressBar progressBar, ImageView imageView3, ImageView imageView4, RoundTextView roundTextView2, ProgressBar progressBar2, TextView textView, WaveView waveView, WaveView waveView2) {
        // 3 is the number of observed field slots, matching the subclass D cases 0 to 2.
        super(object, view, 3);
        this.leftEarImage = imageView;
        this.leftPlayStatus = imageView2;
        this.leftActionButton = roundTextView;
        this.leftProgress = progressBar;
        this.rightEarImage = imageView3;
        this.rightPlayStatus = imageView4;
        this.rightActionButton = roundTextView2;
        this.rightProgress = progressBar2;
        this.hintText = textView;
        this.leftWaveView = waveView;
        this.rightWaveView = waveView2;
    }
}
