/*
 * Drives the app settings screen: it shows values from an AboutViewModel, routes taps through an
 * AppSettingsActivity and keeps the first switch bound both ways. Observable changes
 * (onFieldChange) and variable sets (setVariable) only set bits in dirtyFlags and request a
 * rebind. executeBindings later swaps the bits out under the lock and updates only the views whose
 * masks match. Taps reach onItemClick, and switch toggles reach onChecked, with the id given to
 * each ClickListener or CheckedListener. invalidateAll sets bit 512, which is in every mask, so
 * the first pass binds everything and installs all listeners.
 */
package app.control.binding;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.about.AboutViewModel;
import app.base.repo.EndpointConfig;
import app.data.AppPreferences;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import listener.CheckedListener;
import listener.ClickListener;
import app.text.ActivityNavigator;
import app.router3.RouterHub;
import app.ui.ViewBindings;

import com.taltato.base.view.BaseActivity;
import com.taltato.control.R;
import com.taltato.control.setting.AppSettingsActivity;
import com.taltato.control.licences.LicencesActivity;
import com.taltato.control.theme.ThemeSetActivity;

public final class AppSettingsBindingImpl extends AbstractAppSettingsBinding implements ClickListener.ClickCallback, CheckedListener.CheckedCallback {
    /**
     * Maps three layout IDs to slots 18, 19 and 20 of the array that mapBindings fills; the
     * constructor keeps no field for those slots.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Delivers firstSwitch toggles to onChecked with source id 11.
     */
    public final CheckedListener checkedListener;
    /**
     * Each ClickListener carries a click id that onItemClick switches on, and the field suffix is
     * not that id: clickListener1 carries 5 and is set on mboundView9, so it opens the user
     * agreement.
     */
    public final ClickListener clickListener1;
    public final ClickListener clickListener10;
    public final ClickListener clickListener2;
    public final ClickListener clickListener3;
    public final ClickListener clickListener4;
    public final ClickListener clickListener5;
    public final ClickListener clickListener6;
    public final ClickListener clickListener7;
    public final ClickListener clickListener8;
    public final ClickListener clickListener9;
    /**
     * Installed on firstSwitch alongside checkedListener, so a user toggle also writes
     * isRegionAllowed.
     */
    public InverseBindingListener checkedChangeCallback;
    public long dirtyFlags;
    public final LinearLayoutCompat joinLayout;
    public final TextView mboundView10;
    public final TextView mboundView11;
    public final TextView mboundView12;
    public final LinearLayoutCompat mboundView2;
    public final TextView mboundView3;
    public final TextView mboundView4;
    public final TextView mboundView5;
    public final TextView mboundView6;
    public final TextView mboundView7;
    public final TextView mboundView8;
    public final TextView mboundView9;
    public AppSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 21-slot array, with slots 18 to 20 located through the IDs in
        // sViewsWithIds, and passes it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }

    private AppSettingsBindingImpl(DataBindingComponent bindingComponent, View view2, Object[] objArr) {
        // Slot order differs from parameter order: 17 is firstSwitch, 14 secondSwitch, 13
        // firstLayout, 16 secondLayout and 1 versionText; slots 0, 2 to 12 and 15 are taken below.
        super(bindingComponent, view2, (SwitchCompat) objArr[17], (SwitchCompat) objArr[14], (ConstraintLayout) objArr[13], (ConstraintLayout) objArr[16], (TextView) objArr[1]);
        // Writes the first switch's checked state back into the view model
        this.checkedChangeCallback = new InverseBindingListener() {
            @Override
            public final void onChange() {
                boolean isChecked = AppSettingsBindingImpl.this.firstSwitch.isChecked();
                AboutViewModel aboutViewModel = AppSettingsBindingImpl.this.viewModel;
                // Both null checks let the switch be toggled before a view model is set; the new
                // state is then simply dropped.
                if ((aboutViewModel != null) != false) {
                    ObservableBoolean observableBoolean = aboutViewModel.isRegionAllowed;
                    if ((observableBoolean != null) != false) {
                        // Setting the ObservableBoolean notifies this binding, which marks bit 64
                        // and rebinds. The setChecked adapter leaves the switch alone when it
                        // already matches, so the write-back does not loop.
                        observableBoolean.set(isChecked);
                    }
                }
            }
        };
        // Overwritten by invalidateAll at the end of the constructor, which sets the flags to 512.
        this.dirtyFlags = -1L;
        // Clears each view's tag once the view is held by the binding.
        this.firstSwitch.setTag(null);
        this.secondSwitch.setTag(null);
        this.firstLayout.setTag(null);
        this.secondLayout.setTag(null);
        this.versionText.setTag(null);
        ((RelativeLayout) objArr[0]).setTag(null);
        TextView textView = (TextView) objArr[10];
        this.mboundView10 = textView;
        textView.setTag(null);
        TextView textView2 = (TextView) objArr[11];
        this.mboundView11 = textView2;
        textView2.setTag(null);
        TextView textView3 = (TextView) objArr[12];
        this.mboundView12 = textView3;
        textView3.setTag(null);
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) objArr[15];
        this.joinLayout = linearLayoutCompat;
        linearLayoutCompat.setTag(null);
        LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) objArr[2];
        this.mboundView2 = linearLayoutCompat2;
        linearLayoutCompat2.setTag(null);
        TextView textView4 = (TextView) objArr[3];
        this.mboundView3 = textView4;
        textView4.setTag(null);
        TextView textView5 = (TextView) objArr[4];
        this.mboundView4 = textView5;
        textView5.setTag(null);
        TextView textView6 = (TextView) objArr[5];
        this.mboundView5 = textView6;
        textView6.setTag(null);
        TextView textView7 = (TextView) objArr[6];
        this.mboundView6 = textView7;
        textView7.setTag(null);
        TextView textView8 = (TextView) objArr[7];
        this.mboundView7 = textView8;
        textView8.setTag(null);
        TextView textView9 = (TextView) objArr[8];
        this.mboundView8 = textView9;
        textView9.setTag(null);
        TextView textView10 = (TextView) objArr[9];
        this.mboundView9 = textView10;
        textView10.setTag(null);
        // Lets the root view be traced back to this binding, as DataBindingUtil.getBinding does.
        view2.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Click ids: 1 and 4 open the app store, 2 notification settings, 3 theme, 5 user
        // agreement, 6 privacy, 7 terms, 8 licences, and 9 and 10 the experience plan; 11 is the
        // switch's check source.
        this.clickListener1 = new ClickListener(this, 5);
        this.clickListener2 = new ClickListener(this, 1);
        this.clickListener3 = new ClickListener(this, 9);
        this.clickListener4 = new ClickListener(this, 6);
        this.clickListener5 = new ClickListener(this, 2);
        this.clickListener6 = new ClickListener(this, 7);
        this.clickListener7 = new ClickListener(this, 3);
        this.checkedListener = new CheckedListener(this, 11);
        this.clickListener8 = new ClickListener(this, 10);
        this.clickListener9 = new ClickListener(this, 4);
        this.clickListener10 = new ClickListener(this, 8);
        // Sets bit 512 so the first executeBindings binds every view and installs these listeners.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        if (localFieldId == 0) {
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                return true;
            }
            return false;
        }
        else if (localFieldId == 1) {
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                }
                return true;
            }
            return false;
        }
        else if (localFieldId == 2) {
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 4L;
                }
                return true;
            }
            return false;
        }
        else if (localFieldId == 3) {
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 8L;
                }
                return true;
            }
            return false;
        }
        else if (localFieldId == 4) {
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 16L;
                }
                return true;
            }
            return false;
        }
        else if (localFieldId == 5) {
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 32L;
                }
                return true;
            }
            return false;
        }
        else if (localFieldId != 6) {
            return false;
        } else {
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 64L;
                }
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (4 == variableId) {
            this.activity = (AppSettingsActivity) variable;
            synchronized (this) {
                this.dirtyFlags |= 128L;
            }
            notifyPropertyChanged(4);
            requestRebind();
            return true;
        } else if (7 != variableId) {
            return false;
        } else {
            this.viewModel = (AboutViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 256L;
            }
            notifyPropertyChanged(7);
            requestRebind();
            return true;
        }
    }

    @Override
    public final void onItemClick(int clickId, View view) {
        switch (clickId) {
        case 5:
            AppSettingsActivity appSettingsActivity = this.activity;
            if ((appSettingsActivity != null) != false) {
                RouterHub.INSTANCE.getGlobalRouter().startUserAgreement(appSettingsActivity);
                return;
            }
            return;
        case 4:
            AppSettingsActivity appSettingsActivity2 = this.activity;
            if ((appSettingsActivity2 != null) != false) {
                RouterHub.INSTANCE.getGlobalRouter().jumpToAppStore(appSettingsActivity2, null);
                return;
            }
            return;
        case 3:
            AppSettingsActivity appSettingsActivity3 = this.activity;
            if ((appSettingsActivity3 != null) != false) {
                ActivityNavigator.start(appSettingsActivity3, ThemeSetActivity.class, null);
                return;
            }
            return;
        case 2:
            // The activity serves only as a Context in this branch.
            Context context = this.activity;
            if ((context != null) != false) {
                // The app notification settings screen opens only on API 26 and above, with the
                // package name as an extra so the system shows this app; on older versions the tap
                // does nothing.
                if (Build.VERSION.SDK_INT >= 26) {
                    Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
                    context.startActivity(intent);
                }
                return;
            }
            return;
        case 1:
            AppSettingsActivity appSettingsActivity5 = this.activity;
            if ((appSettingsActivity5 != null) != false) {
                RouterHub.INSTANCE.getGlobalRouter().jumpToAppStore(appSettingsActivity5, null);
                return;
            }
            return;
        case 10:
            AppSettingsActivity appSettingsActivity6 = this.activity;
            if ((appSettingsActivity6 != null) != false) {
                RouterHub.INSTANCE.getGlobalRouter().startExperiencePlan(appSettingsActivity6);
                return;
            }
            return;
        case 9:
            AppSettingsActivity appSettingsActivity7 = this.activity;
            if ((appSettingsActivity7 != null) != false) {
                RouterHub.INSTANCE.getGlobalRouter().startExperiencePlan(appSettingsActivity7);
                return;
            }
            return;
        case 8:
            AppSettingsActivity appSettingsActivity8 = this.activity;
            if ((appSettingsActivity8 != null) != false) {
                ActivityNavigator.start(appSettingsActivity8, LicencesActivity.class, null);
                return;
            }
            return;
        case 7:
            AppSettingsActivity appSettingsActivity9 = this.activity;
            if ((appSettingsActivity9 != null) != false) {
                RouterHub.INSTANCE.getGlobalRouter().startTermsOfService(appSettingsActivity9);
                return;
            }
            return;
        case 6:
            AppSettingsActivity appSettingsActivity10 = this.activity;
            if ((appSettingsActivity10 != null) != false) {
                RouterHub.INSTANCE.getGlobalRouter().startPrivacyAgreement(appSettingsActivity10);
                return;
            }
            return;
        // Ids not given to any listener here are ignored.
        default:
            return;
        }
    }

    @Override
    public final void onChecked(int sourceId, CompoundButton view, boolean isChecked) {
        // Source 11 is firstSwitch, which mirrors viewModel.isRegionAllowed, read from
        // AppPreferences.debugEnv. The change is stored and the endpoints reloaded for it.
        AppSettingsActivity appSettingsActivity = this.activity;
        // sourceId and the view are not read. With no activity set, a toggle changes neither the
        // preference nor the endpoints, though the inverse callback still updates the view model.
        if ((appSettingsActivity != null) != false) {
            AppPreferences.INSTANCE.setDebugEnv(isChecked);
            EndpointConfig.INSTANCE.loadEndpoints(isChecked);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BaseActivity baseActivity = this.activity;
        AboutViewModel aboutViewModel = this.viewModel;
        // 641 = 512 + 128 + 1: a full rebind, a new activity or a configChangeToggle change.
        long activityDirtyFlags = dirtyFlags & 641;
        if (activityDirtyFlags != 0) {
            ObservableField<Boolean> configChangeToggle = baseActivity != null ? baseActivity.configChangeToggle : null;
            // Registering slot 0 makes later toggle changes set bit 1; with a null activity any
            // earlier registration in that slot is dropped.
            updateRegistration(0, configChangeToggle);
            if (configChangeToggle != null) {
                configChangeToggle.get();
            }
        }
        boolean isAlphaBuild;
        String firmware;
        boolean isRegionLocked;
        boolean isRateSupported;
        boolean isRegionAllowed;
        String softwareUpdateDescription;
        String copyright;
        boolean showRateUnsupported;
        boolean showRateSupported;
        // 894 is the union of the six view-model masks; when none match, every value below keeps
        // its default.
        if ((dirtyFlags & 894) != 0) {
            if ((dirtyFlags & 770) != 0) {
                ObservableField<String> copyrightText;
                if (aboutViewModel != null) {
                    copyrightText = aboutViewModel.copyrightText;
                } else {
                    copyrightText = null;
                }
                // Registering again on each pass moves the observation to a new ObservableField if
                // the view model changed.
                updateRegistration(1, copyrightText);
                if (copyrightText != null) {
                    copyright = copyrightText.get();
                } else {
                    copyright = null;
                }
            } else {
                copyright = null;
            }
            if ((dirtyFlags & 772) != 0) {
                ObservableBoolean alphaBuild;
                if (aboutViewModel != null) {
                    alphaBuild = aboutViewModel.isAlphaBuild;
                } else {
                    alphaBuild = null;
                }
                updateRegistration(2, alphaBuild);
                if (alphaBuild != null) {
                    isAlphaBuild = alphaBuild.get();
                } else {
                    // A missing view model or field reads as false.
                    isAlphaBuild = false;
                }
            } else {
                isAlphaBuild = false;
            }
            if ((dirtyFlags & 776) != 0) {
                ObservableField<String> firmwareText;
                if (aboutViewModel != null) {
                    firmwareText = aboutViewModel.firmwareText;
                } else {
                    firmwareText = null;
                }
                updateRegistration(3, firmwareText);
                if (firmwareText != null) {
                    firmware = firmwareText.get();
                } else {
                    firmware = null;
                }
                // String concatenation turns a null firmware into the text "null" after the
                // software_update prefix.
                softwareUpdateDescription = this.mboundView2.getResources().getString(R.string.software_update) + firmware;
            } else {
                softwareUpdateDescription = null;
                firmware = null;
            }
            if ((dirtyFlags & 784) != 0) {
                ObservableBoolean regionLocked;
                if (aboutViewModel != null) {
                    regionLocked = aboutViewModel.isRegionLocked;
                } else {
                    regionLocked = null;
                }
                updateRegistration(4, regionLocked);
                if (regionLocked != null) {
                    isRegionLocked = regionLocked.get();
                } else {
                    isRegionLocked = false;
                }
            } else {
                isRegionLocked = false;
            }
            if ((dirtyFlags & 800) != 0) {
                ObservableBoolean rateSupported;
                if (aboutViewModel != null) {
                    rateSupported = aboutViewModel.isRateSupported;
                } else {
                    rateSupported = null;
                }
                updateRegistration(5, rateSupported);
                if (rateSupported != null) {
                    isRateSupported = rateSupported.get();
                } else {
                    isRateSupported = false;
                }
                // The two rate flags are opposites, so exactly one of mboundView3 and mboundView4
                // is passed true whenever mask 800 matches.
                showRateSupported = isRateSupported;
                showRateUnsupported = !isRateSupported;
            } else {
                isRateSupported = false;
                showRateSupported = false;
                showRateUnsupported = false;
            }
            if ((dirtyFlags & 832) != 0) {
                ObservableBoolean regionAllowed;
                if (aboutViewModel != null) {
                    regionAllowed = aboutViewModel.isRegionAllowed;
                } else {
                    regionAllowed = null;
                }
                updateRegistration(6, regionAllowed);
                if (regionAllowed != null) {
                    isRegionAllowed = regionAllowed.get();
                } else {
                    isRegionAllowed = false;
                }
            } else {
                isRegionAllowed = false;
            }
        } else {
            isRegionAllowed = false;
            softwareUpdateDescription = null;
            isAlphaBuild = false;
            copyright = null;
            isRegionLocked = false;
            isRateSupported = false;
            showRateSupported = false;
            firmware = null;
            showRateUnsupported = false;
        }
        // Same mask as the read above, so the switch is pushed only when isRegionAllowed or the
        // view model changed, or on a full rebind.
        if ((dirtyFlags & 832) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.firstSwitch, isRegionAllowed);
        }
        // Listeners and fixed content descriptions are set only on a full rebind (bit 512), since
        // none depend on variable values.
        if ((512 & dirtyFlags) != 0) {
            SwitchCompat switchCompat = this.firstSwitch;
            CheckedListener checkedChangeListener = this.checkedListener;
            InverseBindingListener inverseBindingListener = this.checkedChangeCallback;
            // The setListeners branch runs unless checkedChangeCallback has been cleared; it calls
            // checkedListener and then notifies the inverse listener on each toggle.
            if (inverseBindingListener == null) {
                switchCompat.setOnCheckedChangeListener(checkedChangeListener);
            } else {
                CompoundButtonBindingAdapter.setListeners(switchCompat, checkedChangeListener, inverseBindingListener);
            }
            // Layout rows use the group variant and text rows the plain variant of the throttled
            // click setter. This block fixes which view gets which click id: mboundView8 gets
            // clickListener9, id 4 (app store).
            ViewBindings.setThrottledGroupClickListener(this.firstLayout, this.clickListener3);
            ViewBindings.setThrottledGroupClickListener(this.secondLayout, this.clickListener8);
            ViewBindings.setThrottledClickListener(this.mboundView10, this.clickListener4);
            ViewBindings.setThrottledClickListener(this.mboundView11, this.clickListener6);
            ViewBindings.setThrottledClickListener(this.mboundView12, this.clickListener10);
            ViewBindings.setThrottledClickListener(this.mboundView6, this.clickListener5);
            ViewBindings.setThrottledClickListener(this.mboundView7, this.clickListener7);
            ViewBindings.setThrottledClickListener(this.mboundView8, this.clickListener9);
            ViewBindings.setThrottledClickListener(this.mboundView9, this.clickListener1);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                SwitchCompat switchCompat2 = this.secondSwitch;
                Resources resources = switchCompat2.getResources();
                int switchDescId = R.string.switch_desc;
                Object[] objArr = new Object[1];
                objArr[0] = this.secondSwitch.getResources().getString(R.string.join_improvement_program);
                // switch_desc is a format string filled with the join_improvement_program text.
                switchCompat2.setContentDescription(resources.getString(switchDescId, objArr));
                this.joinLayout.setContentDescription(this.joinLayout.getResources().getString(R.string.join_improvement_program) + this.joinLayout.getResources().getString(R.string.about_join_plan));
            }
        }
        if ((dirtyFlags & 784) != 0) {
            // secondSwitch shows isRegionLocked one way only; it has no inverse listener, so
            // toggling it writes nothing back.
            CompoundButtonBindingAdapter.setChecked(this.secondSwitch, isRegionLocked);
        }
        if ((dirtyFlags & 772) != 0) {
            ViewBindings.setVisibleIf(this.secondLayout, isAlphaBuild);
        }
        if ((dirtyFlags & 770) != 0) {
            TextViewBindingAdapter.setText(this.versionText, copyright);
        }
        // Runs for a full rebind, a new activity or a configChangeToggle change, and always passes
        // FALSE.
        if (activityDirtyFlags != 0) {
            ViewBindings.applyBottomMargin(this.versionText, Boolean.FALSE);
        }
        if ((dirtyFlags & 776) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.mboundView2.setContentDescription(softwareUpdateDescription);
            }
            // mboundView5 shows the raw firmware text, while mboundView2's description adds the
            // software_update prefix.
            TextViewBindingAdapter.setText(this.mboundView5, firmware);
        }
        if ((dirtyFlags & 800) != 0) {
            // mboundView2 is clickable for the rate action (click id 1) only when rating is
            // supported; mboundView8 gets the same visibility flag.
            ViewBindingAdapter.setOnClick(this.mboundView2, this.clickListener2, isRateSupported);
            ViewBindings.setVisibleIf(this.mboundView3, showRateSupported);
            ViewBindings.setVisibleIf(this.mboundView4, showRateUnsupported);
            ViewBindings.setVisibleIf(this.mboundView8, isRateSupported);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 512L;
        }
        requestRebind();
    }

    static {
        // Built once when the class loads and shared by every instance.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.center_view_in, 18);
        sViewsWithIds.put(R.id.tv_join_improvement_program, 19);
        sViewsWithIds.put(R.id.tv_join_improvement_program_tips, 20);
    }
}
