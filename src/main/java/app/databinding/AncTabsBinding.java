/*
 * Holds the views of the ANC tabs layout as final fields for AncTabsBindingImpl, which finds them
 * in the inflated tree and passes them in through the constructor. The fields are set once and
 * never reassigned, so callers can read them as soon as the binding exists.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.taltato.base.wiget.RoundLinearLayout;

public abstract class AncTabsBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    public final LinearLayout tabLeftContainer;
    public final LinearLayout tabRightContainer;

    public final RoundLinearLayout ancBgLeft;
    public final RoundLinearLayout ancBgRight;

    public final TabLayout ancTabOne;
    public final TabLayout ancTabTwo;


    public AncTabsBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, LinearLayout tabLeftContainer, LinearLayout tabRightContainer, RoundLinearLayout ancBgLeft, RoundLinearLayout ancBgRight, TabLayout ancTabOne, TabLayout ancTabTwo) {
        // Zero observed-field slots: nothing in this layout is registered for change callbacks.
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.tabLeftContainer = tabLeftContainer;
        this.tabRightContainer = tabRightContainer;
        this.ancBgLeft = ancBgLeft;
        this.ancBgRight = ancBgRight;
        this.ancTabOne = ancTabOne;
        this.ancTabTwo = ancTabTwo;
    }
}
