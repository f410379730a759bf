package ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.taltato.telrolio.anc.NoiseControlView;

/**
 * Base class for noise control views. It has 0 observed field slots, so subclasses have no field
 * changes to handle.
 */
public abstract class NoiseControlBinding
extends ViewDataBinding {
    public final NoiseControlView noiseControlView;
    public final AppCompatTextView modeText;

    public NoiseControlBinding(Object object, View view, NoiseControlView noiseControlView, AppCompatTextView appCompatTextView) {
        super(object, view, 0);
        this.noiseControlView = noiseControlView;
        this.modeText = appCompatTextView;
    }

    public abstract void startNoiseMonitor();

    public abstract void stopNoiseMonitor();
}
