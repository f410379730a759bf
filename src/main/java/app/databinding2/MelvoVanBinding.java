/*
 * Abstract binding for the find screen of MelvoVanActivity. It holds the play status icon, the
 * progress bar, the action button, the hint text and the wave view, plus the activity variable
 * that the implementation reads for click handling and rebinds.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.taltato.base.wiget.RoundTextView;
import com.taltato.base.wiget.WaveView;
import com.taltato.ear.one.find.MelvoVanActivity;

public abstract class MelvoVanBinding extends ViewDataBinding {
    public MelvoVanActivity activity;
    public final ImageView earPlayStatus;
    public final ProgressBar earProgress;
    public final RoundTextView actionButton;
    public final TextView hintView;
    public final WaveView waveView;

    public MelvoVanBinding(Object bindingComponent, View root, ImageView imageView, ProgressBar progressBar,
            RoundTextView roundTextView, TextView textView, WaveView waveView) {
        // One observable slot, which the implementation uses for the activity's
        // configChangeToggle.
        super(bindingComponent, root, 1);
        this.earPlayStatus = imageView;
        this.earProgress = progressBar;
        this.actionButton = roundTextView;
        this.hintView = textView;
        this.waveView = waveView;
    }
}
