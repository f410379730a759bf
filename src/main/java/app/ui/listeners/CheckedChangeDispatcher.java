/*
 * A checked-change listener that serves two kinds of target, chosen by the kind passed with the
 * target. Kind 0 treats the target as a SystemCheckBox and switches its button drawable between
 * the checked and default images. The target is cast on each call, so a target that does not match
 * its kind throws ClassCastException on the first change.
 */
package app.ui.listeners;

import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.taltato.base.wiget.SystemCheckBox;
import com.taltato.util.R;

import kotlin.jvm.internal.Intrinsics;

import io.mimi.sdk.authflow.step.signup.terms.SignUpTermsContentSection;

public final class CheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener {
    public final int kind;

    public final Object target;

    public CheckedChangeDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (kind) {
            case 0: {
                // The box is held as an AppCompatCheckBox, which is enough for the
                // setButtonDrawable calls below.
                AppCompatCheckBox systemCheckBox = (SystemCheckBox) this.target;
                int defaultValue = SystemCheckBox.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(systemCheckBox, "this$0");
                // The drawable follows the isChecked value from the callback. For example, true
                // selects system_option_checked_fix and false selects system_option_default_fix.
                if (isChecked) {
                    systemCheckBox.setButtonDrawable(R.drawable.system_option_checked_fix);
                } else {
                    systemCheckBox.setButtonDrawable(R.drawable.system_option_default_fix);
                }
            } break;
            // Any kind other than 0 calls updateContinueButton(), whatever the new checked state is.
            default: {
                SignUpTermsContentSection contentSection = (SignUpTermsContentSection) this.target;
                Intrinsics.checkNotNullParameter(contentSection, "this$0");
                contentSection.updateContinueButton();
            } break;
        }
    }
}
