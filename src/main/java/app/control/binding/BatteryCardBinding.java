/*
 * Abstract data-binding base for a battery card: a subclass constructor passes in the card's views
 * once, and they are kept in final fields next to two bindable variables that a concrete binding
 * reads when it binds. The views split into two kinds by annotation: those marked nullable may be
 * missing from the inflated layout and need a null check before use, while the non-null ones, such
 * as the battery views and the outer container, can be used directly.
 */
package app.control.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.taltato.base.wiget.BatteryView;
import com.taltato.base.wiget.HighlyAdaptableRelativeLayout;
import com.taltato.base.wiget.RoundTextView;

import app.home2.HomeFragment;
import home.HomeViewModel;

public abstract class BatteryCardBinding extends ViewDataBinding {
    /**
     * Bindable variable of the home fragment type; it is null until a concrete binding assigns it.
     */
    @Bindable
    public HomeFragment mBatteryViewModel;
    /**
     * Second bindable variable, holding the home view model; it is also null until assigned.
     */
    @Bindable
    public HomeViewModel mStatusViewModel;
    @androidx.annotation.NonNull
    public final BatteryView batteryView;
    @androidx.annotation.Nullable
    public final RoundTextView btnPercent;
    @androidx.annotation.Nullable
    public final RelativeLayout chargeContainer;
    @androidx.annotation.Nullable
    public final RoundTextView leftChargeBtn;
    @androidx.annotation.Nullable
    public final RoundTextView leftChargeShutDownBtn;
    @androidx.annotation.Nullable
    public final ImageView leftChargeStatus;
    @androidx.annotation.Nullable
    public final TextView leftChargeTitle;
    @androidx.annotation.Nullable
    public final ImageView leftQuickCharge;
    @androidx.annotation.NonNull
    public final BatteryView leftQuickChargeBatteryView;
    @androidx.annotation.NonNull
    public final ImageView leftQuickChargeStatus;
    @androidx.annotation.Nullable
    public final RelativeLayout quickChargeContainer;
    @androidx.annotation.NonNull
    public final BatteryView rightChargeBatteryView;
    @androidx.annotation.NonNull
    public final HighlyAdaptableRelativeLayout rlContainer;

    /**
     * Each argument goes straight into its final field, so the set of views is fixed for the life
     * of the binding.
     */
    public BatteryCardBinding(final Object _bindingComponent, final View _root,
        final BatteryView batteryView,
        final RoundTextView btnPercent, final RelativeLayout chargeContainer,
        final RoundTextView leftChargeBtn, final RoundTextView leftChargeShutDownBtn,
        final ImageView leftChargeStatus, final TextView leftChargeTitle,
        final ImageView leftQuickCharge, final BatteryView leftQuickChargeBatteryView,
        final ImageView leftQuickChargeStatus, final RelativeLayout quickChargeContainer,
        final BatteryView rightChargeBatteryView,
        final HighlyAdaptableRelativeLayout rlContainer) {
        // The 8 reserves eight observable-field slots in the base class, so a subclass may
        // register listeners under local field ids 0 through 7 only.
        super(_bindingComponent, _root, 8);
        this.batteryView = batteryView;
        this.btnPercent = btnPercent;
        this.chargeContainer = chargeContainer;
        this.leftChargeBtn = leftChargeBtn;
        this.leftChargeShutDownBtn = leftChargeShutDownBtn;
        this.leftChargeStatus = leftChargeStatus;
        this.leftChargeTitle = leftChargeTitle;
        this.leftQuickCharge = leftQuickCharge;
        this.leftQuickChargeBatteryView = leftQuickChargeBatteryView;
        this.leftQuickChargeStatus = leftQuickChargeStatus;
        this.quickChargeContainer = quickChargeContainer;
        this.rightChargeBatteryView = rightChargeBatteryView;
        this.rlContainer = rlContainer;
    }
}
