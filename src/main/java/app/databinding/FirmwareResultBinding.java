/*
 * Binds the firmware-result screen. Three clickable views route to the activity, and the view
 * model's observable loading flag switches which five views are visible. The activity's
 * config-change toggle re-applies the root layout's bottom margin. setVariable stores the activity
 * (id 4) and the view model (id 7), and onFieldChange marks bits when either observable fires.
 * executeBindings reads a snapshot of those dirty bits to decide which steps to run. The activity
 * is also read at click time, so clicks before it is set do nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import listener.ClickListener;
import app.control.binding.EarLayoutBinding;
import ota.OtaDevice;
import app.firmware.ToggleViewModel;
import app.text.ActivityNavigator;
import app.ota.helper.OtaHelper;
import app.ui.ViewBindings;

import com.taltato.base.view.BaseActivity;
import com.taltato.base.wiget.RoundTextView;
import com.taltato.ear.base.R;
import com.taltato.telrolio.ota.OsFirmwareResultActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FirmwareResultBinding extends EarLayoutBinding implements ClickListener.ClickCallback {
    /**
     * Maps the center guideline's id to binding slot 6, so mapBindings finds that view by id; the
     * constructor hands it to the base class as a Guideline.
     */
    public static final SparseIntArray pagerIndices = new SparseIntArray();

    public final ClickListener helpListener;
    public final ClickListener backListener;
    public final ClickListener continueListener;
    // bit 0: loadingState, bit 1: configChangeToggle, bit 2: activity variable, bit 3: view model variable, bit 4: initial bind
    public long dirtyFlags;

    public final RoundTextView actionButton;

    public final ConstraintLayout rootLayout;

    public final TextView subtitleText;

    public final TextView titleText;

    static {
        pagerIndices.put(R.id.center, 6);
    }

    public FirmwareResultBinding(final DataBindingComponent bindingComponent, final View root) {
        // Seven slots: 0 to 3 are the root, title, action button and subtitle, and 4 to 6 go to
        // the base class.
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 7, (ViewDataBinding.IncludedLayouts)null, pagerIndices)
        );
    }

    private FirmwareResultBinding(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings
    ) {
        // Two observable slots: 0 is loadingState and 1 is configChangeToggle. iconView comes
        // from slot 5 and inputField from slot 4, and the casts below assume those types.
        super(
                bindingComponent,
                root,
                2,
                (Guideline)bindings[6],
                (TextView)bindings[5],
                (RoundTextView)bindings[4]
        );
        // The constructor ends with invalidateAll, which replaces this value.
        this.dirtyFlags = -1L;
        ((TextView)this.iconView).setTag((Object)null);
        // Each mapped view's tag is cleared after it is stored, since mapBindings has already used
        // it to find the view.
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.titleText = (TextView)bindings[1];
        this.titleText.setTag((Object)null);
        this.actionButton = (RoundTextView)bindings[2];
        this.actionButton.setTag((Object)null);
        this.subtitleText = (TextView)bindings[3];
        this.subtitleText.setTag((Object)null);
        ((RoundTextView)this.inputField).setTag((Object)null);
        // Lets the library look this binding up from its root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Ids 1, 2 and 3 are attached in executeBindings to actionButton, inputField and iconView
        // respectively.
        this.helpListener = new ClickListener((ClickListener.ClickCallback)this, 3);
        this.backListener = new ClickListener((ClickListener.ClickCallback)this, 1);
        this.continueListener = new ClickListener((ClickListener.ClickCallback)this, 2);
        this.invalidateAll();
    }

    @Override
    public final void onItemClick(final int sourceId, final View view) {
        // Each branch rereads the activity at click time, so a variable set or replaced after the
        // listeners were attached is still used; a null activity makes every click a no-op.
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    OsFirmwareResultActivity activity = (OsFirmwareResultActivity)super.contentLayout;
                    if (activity != null) {
                        // Passes the help string resource and a fixed support page address to the
                        // navigator.
                        ActivityNavigator.openWebPage(activity, R.string.nothing_help, "https://help.example/pages/contact-support");
                    }
                }
            } else {
                OsFirmwareResultActivity activity = (OsFirmwareResultActivity)super.contentLayout;
                if (activity != null) {
                    // Once the activity reports it has finished, the device check is skipped and
                    // the screen finishes.
                    if (!activity.getHasFinished()) {
                        OtaHelper helper = OtaHelper.INSTANCE;
                        OtaDevice device = helper.getDeviceInfo();
                        // without a connected and paired device the result screen stays open
                        if (!(device != null && device.getConnection().isConnected() && device.isPaired())) {
                            // A viewModel that was never assigned throws here rather than being
                            // dereferenced as null.
                            ToggleViewModel viewModel = activity.viewModel;
                            if (viewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }

                            // Example: when no device info is available, device is null, so the
                            // enabled state becomes true, onBackClick runs and finish is not
                            // called.
                            viewModel.getEnabledState().set(Boolean.TRUE);
                            activity.onBackClick();
                            return;
                        }
                    }

                    // Reached when the activity has already finished or the device is both
                    // connected and paired.
                    activity.finish();
                }
            }
        } else {
            // Source 1 finishes the activity directly, with no device check.
            BaseActivity activity = (OsFirmwareResultActivity)super.contentLayout;
            if (activity != null) {
                activity.finish();
            }
        }
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean changed = false;
        // Slot 0 watches the view model's loadingState and slot 1 the activity's
        // configChangeToggle; other slots return false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            ObservableField<?> configChangeToggle = (ObservableField<?>)object;
            // Only fieldId 0, which ObservableField reports on set, marks a bit; returning true
            // lets the library schedule a rebind.
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        ObservableField<?> loadingState = (ObservableField<?>)object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        // Id 4 carries the activity, stored in contentLayout, and id 7 the view model, stored in
        // panelView; any other id returns false.
        if (4 == variableId) {
            super.contentLayout = (OsFirmwareResultActivity)value;
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            this.notifyPropertyChanged(4);
            this.requestRebind();
        } else {
            if (7 != variableId) {
                return false;
            }
            super.panelView = (ToggleViewModel)value;
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            this.notifyPropertyChanged(7);
            this.requestRebind();
        }

        return true;
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Snapshot and clear under the lock, so a change during this pass sets a bit for the next
        // pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        BaseActivity activity = (OsFirmwareResultActivity)super.contentLayout;
        ToggleViewModel viewModel = (ToggleViewModel)super.panelView;
        Boolean loading = null;
        // 0x16 covers configChangeToggle, activity or initial bind.
        long activityFlags = 0x16L & flags;
        if (activityFlags != 0L) {
            ObservableField<Boolean> configChangeToggle;
            if (activity != null) {
                configChangeToggle = activity.configChangeToggle;
            } else {
                configChangeToggle = null;
            }

            // Registering slot 1 on the current activity's toggle makes each toggle change rerun
            // the margin step at the end; a null activity leaves the slot with nothing registered.
            this.updateRegistration(1, configChangeToggle);
            if (configChangeToggle != null) {
                Boolean toggled = configChangeToggle.get();
            }
        }

        boolean notLoading = false;
        // 0x19 covers loadingState, view model or initial bind.
        long viewModelFlags = 0x19L & flags;
        if (viewModelFlags != 0L) {
            ObservableField<Boolean> loadingState;
            if (viewModel != null) {
                loadingState = viewModel.getLoadingState();
            } else {
                loadingState = null;
            }

            this.updateRegistration(0, loadingState);
            if (loadingState != null) {
                loading = loadingState.get();
            }

            // safeUnbox turns null into false, so a missing view model or an unset loading value
            // gives notLoading true. Example: loading TRUE gives notLoading false.
            notLoading = !ViewDataBinding.safeUnbox(loading);
        }

        // Listeners are attached only on the initial-bind bit set by invalidateAll, so a variable
        // change does not attach them again.
        if ((flags & 0x10L) != 0L) {
            ViewBindings.setThrottledClickListener((TextView)this.iconView, this.helpListener);
            ViewBindings.setThrottledClickListener(this.actionButton, this.backListener);
            ViewBindings.setThrottledClickListener((RoundTextView)this.inputField, this.continueListener);
        }

        // titleText and actionButton follow loading, while iconView, subtitleText and inputField
        // follow its negation, so the two groups switch together when loadingState changes.
        if (viewModelFlags != 0L) {
            ViewBindings.setVisibleIf((TextView)this.iconView, notLoading);
            ViewBindings.setVisibleIf(this.titleText, loading);
            ViewBindings.setVisibleIf(this.actionButton, loading);
            ViewBindings.setVisibleIf(this.subtitleText, notLoading);
            ViewBindings.setVisibleIf((RoundTextView)this.inputField, notLoading);
        }

        // Runs on a toggle change, an activity change or a full rebind, each time with FALSE.
        if (activityFlags != 0L) {
            ViewBindings.applyBottomMargin(this.rootLayout, Boolean.FALSE);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The initial-bind bit is in both masks, so the next pass registers both observables,
            // attaches the listeners and sets every view.
            this.dirtyFlags = 16L;
        }

        this.requestRebind();
    }
}
