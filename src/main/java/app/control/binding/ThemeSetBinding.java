/*
 * Abstract binding for the theme-mode screen: a button and a hint view for each of modes zero, one
 * and two inside a HighlyAdaptableConstraintLayout, plus the activity variable.
 */
package app.control.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.taltato.base.wiget.HighlyAdaptableConstraintLayout;
import com.taltato.base.wiget.RoundTextView;
import com.taltato.control.theme.ThemeSetActivity;

public abstract class ThemeSetBinding extends ViewDataBinding {

    /**
     * Set by setVariable in the implementation; click handling ignores clicks while it is null.
     */
    public ThemeSetActivity mActivity;
    public final HighlyAdaptableConstraintLayout contentLayout;
    public final RoundTextView modeOneButton;
    public final RoundTextView modeOneHint;
    public final RoundTextView modeTwoButton;
    public final RoundTextView modeTwoHint;
    public final RoundTextView modeZeroButton;
    public final RoundTextView modeZeroHint;

    public ThemeSetBinding(Object _bindingComponent, View _root, RoundTextView modeOneButton, RoundTextView modeOneHint, RoundTextView modeZeroButton, RoundTextView modeZeroHint, HighlyAdaptableConstraintLayout contentLayout, RoundTextView modeTwoButton, RoundTextView modeTwoHint) {
        // One observed-field slot, used by the implementation for the activity's
        // configChangeToggle.
        super(_bindingComponent, _root, 1);
        this.modeOneButton = modeOneButton;
        this.modeOneHint = modeOneHint;
        this.modeZeroButton = modeZeroButton;
        this.modeZeroHint = modeZeroHint;
        this.contentLayout = contentLayout;
        this.modeTwoButton = modeTwoButton;
        this.modeTwoHint = modeTwoHint;
    }
}
