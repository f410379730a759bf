/*
 * Gives several settings layouts one shape: six generic view fields plus an untyped viewModel.
 * Each constructor maps its own view types onto those fields and reserves a different number of
 * observable slots. A subclass must therefore cast a field back to the type its constructor
 * stored, as VersionInfoBinding does with middleView.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.taltato.base.wiget.MyCheckBox;
import com.taltato.base.wiget.RoundRelativeLayout;
import com.taltato.base.wiget.RoundTextView;

public abstract class SettingsBaseBinding extends ViewDataBinding {

    /**
     * No constructor sets this; VersionInfoBinding fills it from setVariable.
     */
    public Object viewModel;
    public final View leadingView;
    public final TextView titleView;
    public final View middleView;
    public final View detailView;
    public final View trailingView;
    public Object extraView;

    public SettingsBaseBinding(Object component, View root, MyCheckBox checkBox, RoundRelativeLayout contentLayout,
                               RelativeLayout layout, ImageView statusImage, ImageView iconImage, TextView labelText) {
        // Reserves four observable slots, and the layout parameter lands in extraView.
        super(component, root, 4);
        this.leadingView = checkBox;
        this.detailView = contentLayout;
        this.extraView = layout;
        this.trailingView = statusImage;
        this.middleView = iconImage;
        this.titleView = labelText;
    }

    public SettingsBaseBinding(Object component, View root, int fieldCount, Guideline guideline, TextView textView,
                               ProgressBar progressBar, TextView secondText, TextView thirdText,
                               RelativeLayout layout) {
        // The caller supplies the slot count; VersionInfoBinding passes 3.
        super(component, root, fieldCount);
        this.leadingView = guideline;
        this.titleView = textView;
        this.middleView = progressBar;
        this.detailView = secondText;
        this.trailingView = thirdText;
        this.extraView = layout;
    }

    public SettingsBaseBinding(Object component, View root, TextView textView, ImageView leadingImage,
                               ConstraintLayout headerLayout, ImageView middleImage, TextView secondText,
                               RoundTextView roundText) {
        // This constructor reserves no observable slots.
        super(component, root, 0);
        this.titleView = textView;
        this.leadingView = leadingImage;
        this.trailingView = headerLayout;
        this.middleView = middleImage;
        this.detailView = secondText;
        this.extraView = roundText;
    }

    public SettingsBaseBinding(Object component, View root, ImageView leadingImage, ProgressBar progressBar,
                               RoundTextView roundText, TextView textView, TextView secondText) {
        // Reserves three slots. extraView is not assigned here and stays null.
        super(component, root, 3);
        this.leadingView = leadingImage;
        this.middleView = progressBar;
        this.trailingView = roundText;
        this.titleView = textView;
        this.detailView = secondText;
    }
}
