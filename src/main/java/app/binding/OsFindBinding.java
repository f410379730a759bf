/*
 * Holds typed references to the views of a screen with left and right sides: an image and an
 * OsPlayView per side, plus title, subtitle, hint and action texts. It also holds two nullable
 * variables, an OsMelvoVanActivity and a MelvoVanViewModel. OsFindBindingImpl maps the views and
 * wires play clicks back through the activity.
 */
package app.binding;

import androidx.databinding.ViewDataBinding;

import com.taltato.ear.two.find.os.OsMelvoVanActivity;

import app.alrerio.MelvoVanViewModel;

public abstract class OsFindBinding extends ViewDataBinding {

    public final android.widget.ImageView leftImage;

    public final com.taltato.base.wiget.OsPlayView leftPlay;

    public final android.widget.ImageView rightImage;

    public final com.taltato.base.wiget.OsPlayView rightPlay;

    public final android.widget.TextView titleText;

    public final android.widget.TextView subtitleText;

    public final android.widget.TextView hintText;

    public final android.widget.TextView actionText;

    /**
     * Assigned under variable id 4. The click handler reads ear status through it.
     */
    @androidx.annotation.Nullable
    public OsMelvoVanActivity activity;

    /**
     * Assigned under variable id 7. Its left and right image resource fields feed leftImage and
     * rightImage.
     */
    @androidx.annotation.Nullable
    public MelvoVanViewModel viewModel;

    /**
     * Field order here has to match the casts in OsFindBindingImpl's constructor.
     */
    public OsFindBinding(
        java.lang.Object _bindingComponent,
        android.view.View _root,
        android.widget.ImageView leftImage,
        com.taltato.base.wiget.OsPlayView leftPlay,
        android.widget.ImageView rightImage,
        com.taltato.base.wiget.OsPlayView rightPlay,
        android.widget.TextView titleText,
        android.widget.TextView subtitleText,
        android.widget.TextView hintText,
        android.widget.TextView actionText
    ) {
        // The 3 reserves observable slots 0 to 2, the range OsFindBindingImpl.onFieldChange
        // handles.
        super(_bindingComponent, _root, 3);
        this.leftImage = leftImage;
        this.leftPlay = leftPlay;
        this.rightImage = rightImage;
        this.rightPlay = rightPlay;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.actionText = actionText;
    }
}
