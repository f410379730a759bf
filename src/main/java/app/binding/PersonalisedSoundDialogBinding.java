/*
 * Abstract binding for the personalised sound dialog. It stores nine views passed in by a subclass
 * such as PersonalisedSoundDialogBindingImpl. It also declares setters for the dialog and view
 * model variables, which that class implements by marking dirty bits and requesting a rebind.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import app.sound.PersonalSoundViewModel;
import com.google.android.material.tabs.TabLayout;
import com.taltato.base.wiget.RoundLinearLayout;
import com.taltato.base.wiget.RoundTextView;
import com.taltato.ear.two.equalizer.PersonalisedSoundDialog;

public abstract class PersonalisedSoundDialogBinding extends ViewDataBinding {
        public final RoundLinearLayout contentLayout;

        public final AppCompatSeekBar seekBar;

        public final RoundTextView actionButton;

    public PersonalisedSoundDialog dialog;

    public PersonalSoundViewModel viewModel;

    public PersonalisedSoundDialogBinding(Object _bindingComponent, View _root,
        TextView titleText, SwitchCompat enableSwitch,
        RoundLinearLayout contentLayout, AppCompatSeekBar seekBar, TabLayout tabLayout,
        TextView labelFirst, TextView labelSecond, TextView labelThird, RoundTextView actionButton) {
        // Five observable slots are reserved, matching registration ids 0 to 4, which the
        // implementation uses for the intensity text, busy, mimiEnabled, selected mode and
        // intensity fields.
        super(_bindingComponent, _root, 5);
        this.titleText = titleText;
        this.enableSwitch = enableSwitch;
        this.contentLayout = contentLayout;
        this.seekBar = seekBar;
        this.tabLayout = tabLayout;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.labelThird = labelThird;
        this.actionButton = actionButton;
    }

    /**
     * setVariable routes variable id 4 here and variable id 7 to setViewModel.
     */
    public abstract void setDialog(PersonalisedSoundDialog dialog);
    public abstract void setViewModel( PersonalSoundViewModel viewModel);
        public final TextView titleText;
        public final SwitchCompat enableSwitch;
        public final TabLayout tabLayout;
        public final TextView labelFirst;
        public final TextView labelSecond;
        public final TextView labelThird;
}
