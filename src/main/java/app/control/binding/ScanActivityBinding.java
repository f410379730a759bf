/*
 * Abstract binding for the scan screen that holds sixteen view references and the activity
 * variable. Subclasses pass the views in constructor order and use its single observed-field slot.
 */
package app.control.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.taltato.base.wiget.WaveView;
import com.taltato.control.scan.ScanActivity;
import com.taltato.control.scan.view.ScanView;

public abstract class ScanActivityBinding extends ViewDataBinding {

    /**
     * Set by the implementation's setVariable; null until then, and click handling checks for
     * that.
     */
    public ScanActivity mActivity;
    public final ImageView backIcon;
    public final RelativeLayout backLayout;
    public final View bottomView;
    public final TextView bottomText;
    public final LinearLayout bottomLayout;
    public final ConstraintLayout contentLayout;
    public final ImageView deviceImage;
    public final TextView problemText;
    public final ImageView ringImage;
    public final ScanView scanView;
    public final TextView subtitleText;
    public final TextView tipText;
    public final TextView titleText;
    public final WaveView waveView;
    public final LinearLayout indicatorLL;
    public final TextView getHelp;

    /**
     * Parameter order differs from field order; the implementation's casts must follow this list.
     */
    public ScanActivityBinding(Object _bindingComponent, View _root, ImageView backIcon, RelativeLayout backLayout, View bottomView, ImageView deviceImage, ImageView ringImage, ScanView scanView, TextView titleText, TextView subtitleText, TextView tipText, LinearLayout bottomLayout, TextView bottomText, ConstraintLayout contentLayout, TextView problemText, WaveView waveView, LinearLayout indicatorLL, TextView getHelp) {
        // One observed-field slot; the implementation registers the activity's configChangeToggle
        // in slot 0.
        super(_bindingComponent, _root, 1);
        this.backIcon = backIcon;
        this.backLayout = backLayout;
        this.bottomView = bottomView;
        this.deviceImage = deviceImage;
        this.ringImage = ringImage;
        this.scanView = scanView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.tipText = tipText;
        this.bottomLayout = bottomLayout;
        this.bottomText = bottomText;
        this.contentLayout = contentLayout;
        this.problemText = problemText;
        this.waveView = waveView;
        this.indicatorLL = indicatorLL;
        this.getHelp = getHelp;
    }
}
