/*
 * Declares the views of the sound screen and the radarState model that EqSoundBindingImpl reads
 * when binding; the subclass finds the views and supplies them as constructor arguments.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltato.base.wiget.radar.EQDragView;

import equalizer.viewmodel.SimpleEqualizerViewModel;

/**
 * Base for the sound sylano screen. Its one observed field is tracked by the subclass.
 */
public abstract class EqSoundBinding extends ViewDataBinding {
    public final View bottomMask;
    public final RecyclerView soundList;
    public final AppCompatTextView tipsText;
    public final EQDragView radarView;
    public final View topMask;
    /**
     * Stays null until setVariable with id 7 in EqSoundBindingImpl stores a model; while it is
     * null, the radar style is bound to null.
     */
    public SimpleEqualizerViewModel radarState;

    public EqSoundBinding(Object bindingComponent, View root, View bottomMask, View topMask, RecyclerView soundList,
                          AppCompatTextView tipsText, EQDragView radarView) {
        super(bindingComponent, root, 1);
        this.bottomMask = bottomMask;
        this.topMask = topMask;
        this.soundList = soundList;
        this.tipsText = tipsText;
        this.radarView = radarView;
    }

}
