/*
 * Holds the views of the ear-finding layout and the two binding variables, the activity and the
 * view model, that MelvoVanActivityBinding reads during rebind and click handling. The views
 * arrive already located by the subclass constructor and stay fixed; the two variables change
 * through setVariable.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.taltato.base.wiget.RoundTextView;
import com.taltato.base.wiget.WaveView;
import com.taltato.dalnerel.find.MelvoVanActivity;
import melvovan.MelvoVanViewModel;

public abstract class MelvoVanBaseBinding extends ViewDataBinding {
    /**
     * Despite its name, this view shows the image from the left image observable.
     */
    public final ImageView leftButtonRight;
    public final ImageView leftPlayStatus;
    public final RoundTextView leftButton;
    public final ProgressBar leftProgressBar;
    /**
     * Shows the image from the right image observable.
     */
    public final ImageView rightButtonLeft;
    public final ImageView rightPlayStatus;
    public final RoundTextView rightButton;
    public final ProgressBar rightProgressBar;
    public final TextView tvHint;
    public final WaveView waveLeft;
    public final WaveView waveRight;
    /**
     * Set through variable id 4. It stays null until then, and clicks do nothing while it is null.
     */
    public MelvoVanActivity mActivity;
    /**
     * Set through variable id 7. While it is null, both image observables read as null.
     */
    public MelvoVanViewModel mViewModel;

    public MelvoVanBaseBinding(Object component, View root, ImageView leftButtonRight, ImageView leftPlayStatus,
                              RoundTextView leftButton, ProgressBar leftProgressBar, ImageView rightButtonLeft,
                              ImageView rightPlayStatus, RoundTextView rightButton, ProgressBar rightProgressBar,
                              TextView tvHint, WaveView waveLeft, WaveView waveRight) {
        // 3 matches the local field ids 0 to 2 handled in MelvoVanActivityBinding.onFieldChange.
        // Observing another value means raising it.
        super(component, root, 3);
        this.leftButtonRight = leftButtonRight;
        this.leftPlayStatus = leftPlayStatus;
        this.leftButton = leftButton;
        this.leftProgressBar = leftProgressBar;
        this.rightButtonLeft = rightButtonLeft;
        this.rightPlayStatus = rightPlayStatus;
        this.rightButton = rightButton;
        this.rightProgressBar = rightProgressBar;
        this.tvHint = tvHint;
        this.waveLeft = waveLeft;
        this.waveRight = waveRight;
    }
}
