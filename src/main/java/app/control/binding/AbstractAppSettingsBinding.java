/*
 * Holds the views and the two bound variables for the app settings screen, which a concrete
 * binding fills in and updates. The constructor takes views that were already found and keeps them
 * in final fields, while activity and viewModel stay null until the subclass's setVariable assigns
 * them.
 */
package app.control.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.about.AboutViewModel;

import com.taltato.control.setting.AppSettingsActivity;

public abstract class AbstractAppSettingsBinding extends ViewDataBinding {
    public AppSettingsActivity activity;
    public final ConstraintLayout firstLayout;
    public final SwitchCompat firstSwitch;
    public final ConstraintLayout secondLayout;
    public final SwitchCompat secondSwitch;
    public AboutViewModel viewModel;
    public final TextView versionText;

    public AbstractAppSettingsBinding(Object _bindingComponent, View _root, SwitchCompat firstSwitch, SwitchCompat secondSwitch, ConstraintLayout firstLayout, ConstraintLayout secondLayout, TextView versionText) {
        // Seven observable slots are reserved, one for each localFieldId (0 to 6) that the
        // subclass handles in onFieldChange.
        super(_bindingComponent, _root, 7);
        this.firstSwitch = firstSwitch;
        this.secondSwitch = secondSwitch;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.versionText = versionText;
    }
}
