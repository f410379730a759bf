/*
 * Holds the views of another ear-finding layout, where each side has an ear image, a play view and
 * two text views, plus the activity and view model variables. The constructor reserves three
 * observable slots.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.taltato.base.wiget.OsPlayView;
import com.taltato.dalnerel.find.os.OsMelvoVanActivity;
import melvovan.MelvoVanViewModel;

public abstract class OsMelvoVanBaseBinding extends ViewDataBinding {
    public final ImageView leftEarImage;
    public final OsPlayView leftPlayView;
    public final TextView leftStatusText;
    public final TextView leftLabelText;
    public final ImageView rightEarImage;
    public final OsPlayView rightPlayView;
    public final TextView rightStatusText;
    public final TextView rightLabelText;
    public OsMelvoVanActivity mActivity;
    public MelvoVanViewModel mViewModel;

    /**
     * The parameter order differs from the field order: both images and play views come first,
     * then the four text views. Callers must follow the parameter order.
     */
    public OsMelvoVanBaseBinding(Object component, View root, ImageView leftEarImage, OsPlayView leftPlayView, ImageView rightEarImage,
                                OsPlayView rightPlayView, TextView leftStatusText, TextView leftLabelText, TextView rightStatusText, TextView rightLabelText) {
        super(component, root, 3);
        this.leftEarImage = leftEarImage;
        this.leftPlayView = leftPlayView;
        this.rightEarImage = rightEarImage;
        this.rightPlayView = rightPlayView;
        this.leftStatusText = leftStatusText;
        this.leftLabelText = leftLabelText;
        this.rightStatusText = rightStatusText;
        this.rightLabelText = rightLabelText;
    }
}
