/*
 * Binds the personalised-sound screen's views to its activity and PersonalSoundViewModel, and
 * routes three clicks back to them. setVariable stores the activity or view model and sets a dirty
 * bit, and onFieldChange sets a bit when one of six registered ObservableFields changes.
 * executeBindings then re-reads only the fields whose bits are set and pushes the values into
 * visibility, switch, margin and seek-bar updates. The constructor maps every view once and must
 * end with invalidateAll so that the first pass sets everything.
 */
package app.binding;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.google.android.material.tabs.TabLayout;
import com.taltato.base.view.BaseActivity;
import com.taltato.base.wiget.RoundLinearLayout;
import com.taltato.base.wiget.RoundRelativeLayout;
import com.taltato.base.wiget.SwitchClickCompat;
import com.taltato.ear.two.R;
import com.taltato.ear.two.mimi.MimiSdkActivity;
import com.taltato.ear.two.mimi.os.PersonalisedSoundActivity;

import app.sound.PersonalSoundViewModel;
import app.text.ActivityNavigator;
import app.ui.ViewBindings;
import listener.ClickListener;

public final class PersonalisedSoundBindingImpl extends PersonalisedSoundBinding implements ClickListener.ClickCallback {
    /**
     * Maps layout ids to slots 10 to 21 of the array that mapBindings fills; slots 0 to 9 hold the
     * layout's other bound views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Each listener calls onItemClick with a fixed id: 1 for mimiClickListener, 2 for
     * toggleClickListener and 3 for immersClickListener.
     */
    public final ClickListener immersClickListener;
    public final ClickListener mimiClickListener;
    public final ClickListener toggleClickListener;
    /**
     * Pending-work bits, guarded by synchronized(this). Bits 1, 2, 4, 8, 16 and 32 are the
     * ObservableFields in registration slots 0 to 5; 64 is the activity, 128 the view model and
     * 256 a full rebind. Within a single pass, 512 or 1024 records whether busy was false or true.
     */
    public long mDirtyFlags;
    public final ConstraintLayout containerOne;
    public final ConstraintLayout containerTwo;
    public final RoundLinearLayout immersLayout;

    static {
        sViewsWithIds.put(R.id.iv_more_immers, 10);
        sViewsWithIds.put(R.id.more_immers, 11);
        sViewsWithIds.put(R.id.more_immers_summary, 12);
        sViewsWithIds.put(R.id.iv_listen_at_volumes, 13);
        sViewsWithIds.put(R.id.tv_listen_at_volumes, 14);
        sViewsWithIds.put(R.id.tv_listen_at_volumes_summary, 15);
        sViewsWithIds.put(R.id.tv_summary, 16);
        sViewsWithIds.put(R.id.rl_switch, 17);
        sViewsWithIds.put(R.id.tab_personal, 18);
        sViewsWithIds.put(R.id.tv_softer, 19);
        sViewsWithIds.put(R.id.tv_recommend, 20);
        sViewsWithIds.put(R.id.tv_richer, 21);
    }

    public PersonalisedSoundBindingImpl(DataBindingComponent component, View root) {
        // Asks for 22 slots, enough for the highest index 21 in sViewsWithIds.
        this(component, root, ViewDataBinding.mapBindings(component, root, 22, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout so they can be handed to the parent binding.
    private PersonalisedSoundBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // The parent receives views by slot index, so a layout whose view at an index has another
        // type fails here with ClassCastException.
        super(component, root, (TextView) bindings[2], (SwitchClickCompat) bindings[4], (TextView) bindings[9], (RoundLinearLayout) bindings[5], (RoundRelativeLayout) bindings[7], (AppCompatSeekBar) bindings[8], (TabLayout) bindings[18], (TextView) bindings[20], (TextView) bindings[21], (TextView) bindings[19]);
        // Overwritten by invalidateAll() at the end of the constructor, so it never reaches executeBindings() as -1.
        this.mDirtyFlags = -1;
        // Bound views have their tags reset to null once mapBindings has located them.
        this.cancleAction.setTag(null);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        this.containerOne = (ConstraintLayout) bindings[1];
        this.containerOne.setTag(null);
        this.containerTwo = (ConstraintLayout) bindings[3];
        this.containerTwo.setTag(null);
        this.immersLayout = (RoundLinearLayout) bindings[6];
        this.immersLayout.setTag(null);
        this.ncSwitch.setTag(null);
        this.ncTips.setTag(null);
        this.personalisedSleepingModeCl.setTag(null);
        this.PersonalisedSleepingModeRl.setTag(null);
        this.sbCurrentAngle.setTag(null);
        // Stores this binding on the root view under the data-binding tag so it can be looked up
        // from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The listeners must exist before invalidateAll, because the first pass, with bit 256 set,
        // attaches them to the views.
        this.immersClickListener = new ClickListener(this, 3);
        this.mimiClickListener = new ClickListener(this, 1);
        this.toggleClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Every mask tested in executeBindings except the busy-true bit 1024 includes 256, so
            // this single bit forces each branch.
            this.mDirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int index, Object obj, int fieldId) {
        boolean result = false;
        // index is the slot passed to updateRegistration, so slot 2 (configChangeToggle) maps to
        // bit 4. Only fieldId 0 sets the bit and returns true to ask for a rebind; any other
        // fieldId or slot returns false and leaves the flags unchanged.
        switch (index) {
            case 0:
                ObservableField observableValue = (ObservableField) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1;
                    }
                    result = true;
                }
                return result;
            case 1:
                ObservableField observableValue2 = (ObservableField) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2;
                    }
                    result = true;
                }
                return result;
            case 2:
                ObservableField observableValue3 = (ObservableField) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4;
                    }
                    result = true;
                }
                return result;
            case 3:
                ObservableField observableValue4 = (ObservableField) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 8;
                    }
                    result = true;
                }
                return result;
            case 4:
                ObservableField observableValue5 = (ObservableField) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 16;
                    }
                    result = true;
                }
                return result;
            case 5:
                ObservableField observableValue6 = (ObservableField) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 32;
                    }
                    result = true;
                }
                return result;
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Id 4 takes the activity and 7 the view model; any other id returns false without storing
        // anything. Each accepted value sets bit 64 or 128, notifies observers of that property
        // and schedules a rebind.
        if (4 == variableId) {
            this.activity = (PersonalisedSoundActivity) obj;
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            notifyPropertyChanged(4);
            requestRebind();
            return true;
        } else if (7 != variableId) {
            return false;
        } else {
            this.viewModel = (PersonalSoundViewModel) obj;
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            notifyPropertyChanged(7);
            requestRebind();
            return true;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BaseActivity baseActivity = this.activity;
        PersonalSoundViewModel personalSoundViewModel = this.viewModel;
        // 324 is 256 | 64 | 4: a full rebind, a new activity, or a change in its
        // configChangeToggle. When the activity is null, slot 2 is registered with null.
        if ((324 & dirtyFlags) != 0) {
            ObservableField configChangeToggle;
            if (baseActivity != null) {
                configChangeToggle = baseActivity.configChangeToggle;
            } else {
                configChangeToggle = null;
            }
            updateRegistration(2, configChangeToggle);
            if (configChangeToggle != null) {
                Boolean configToggle = (Boolean) configChangeToggle.get();
            }
        }
        Boolean hasCustom;
        boolean isBusy;
        Boolean mimiEnabledValue;
        Boolean defaultSound;
        int progress;
        ObservableField mimiEnabled;
        boolean mimiEnabledFlag;
        // 443 is the union of the view-model masks below (385, 394, 392, 400, 416). When none of
        // them match, every value falls back to null, false or 0.
        if ((443 & dirtyFlags) != 0) {
            // 385 is 256 | 128 | 1, so hasCustomSound is re-read on a full rebind, a new view
            // model or a change of that field; a null view model leaves hasCustom null.
            if ((385 & dirtyFlags) != 0) {
                ObservableField hasCustomSound;
                if (personalSoundViewModel != null) {
                    hasCustomSound = personalSoundViewModel.getHasCustomSound();
                } else {
                    hasCustomSound = null;
                }
                updateRegistration(0, hasCustomSound);
                if (hasCustomSound != null) {
                    hasCustom = (Boolean) hasCustomSound.get();
                } else {
                    hasCustom = null;
                }
            } else {
                hasCustom = null;
            }
            // 394 is 256 | 128 | 8 | 2, so busy is also re-read when the Mimi field changes,
            // because the immersion row depends on both. safeUnbox turns a null value into false,
            // and the result is recorded as bit 1024 or 512; a pass with only bit 2 set and busy
            // true continues with 2 | 1024.
            long busyFlags = dirtyFlags & 394;
            if (busyFlags != 0) {
                ObservableField busy;
                if (personalSoundViewModel != null) {
                    busy = personalSoundViewModel.isBusy();
                } else {
                    busy = null;
                }
                updateRegistration(1, busy);
                isBusy = ViewDataBinding.safeUnbox(busy != null ? (Boolean) busy.get() : null);
                if (busyFlags != 0) {
                    if (isBusy) {
                        dirtyFlags |= 1024;
                    } else {
                        dirtyFlags |= 512;
                    }
                }
            } else {
                isBusy = false;
            }
            // 392 is 256 | 128 | 8. mimiEnabledValue keeps the possibly null Boolean for the
            // visibility calls, while mimiEnabledFlag holds the unboxed value for the switch.
            if ((dirtyFlags & 392) != 0) {
                if (personalSoundViewModel != null) {
                    mimiEnabled = personalSoundViewModel.getMimiEnabled();
                } else {
                    mimiEnabled = null;
                }
                updateRegistration(3, mimiEnabled);
                if (mimiEnabled != null) {
                    mimiEnabledValue = (Boolean) mimiEnabled.get();
                } else {
                    mimiEnabledValue = null;
                }
                mimiEnabledFlag = ViewDataBinding.safeUnbox(mimiEnabledValue);
            } else {
                mimiEnabled = null;
                mimiEnabledValue = null;
                mimiEnabledFlag = false;
            }
            // 400 is 256 | 128 | 16, covering isDefaultSound.
            if ((dirtyFlags & 400) != 0) {
                ObservableField isDefaultSound;
                if (personalSoundViewModel != null) {
                    isDefaultSound = personalSoundViewModel.isDefaultSound();
                } else {
                    isDefaultSound = null;
                }
                updateRegistration(4, isDefaultSound);
                if (isDefaultSound != null) {
                    defaultSound = (Boolean) isDefaultSound.get();
                } else {
                    defaultSound = null;
                }
            } else {
                defaultSound = null;
            }
            // 416 is 256 | 128 | 32; a null field or value gives progress 0.
            if ((dirtyFlags & 416) != 0) {
                ObservableField intensity;
                if (personalSoundViewModel != null) {
                    intensity = personalSoundViewModel.getIntensityLiveData();
                } else {
                    intensity = null;
                }
                updateRegistration(5, intensity);
                progress = ViewDataBinding.safeUnbox(intensity != null ? (Integer) intensity.get() : null);
            } else {
                progress = 0;
            }
        } else {
            isBusy = false;
            mimiEnabledFlag = false;
            hasCustom = null;
            mimiEnabledValue = null;
            mimiEnabled = null;
            defaultSound = null;
            progress = 0;
        }
        // The Mimi state is also needed for the immersion row whenever the view model is busy.
        if ((dirtyFlags & 1024) != 0) {
            if (personalSoundViewModel != null) {
                mimiEnabled = personalSoundViewModel.getMimiEnabled();
            }
            updateRegistration(3, mimiEnabled);
            if (mimiEnabled != null) {
                mimiEnabledValue = (Boolean) mimiEnabled.get();
            }
            mimiEnabledFlag = ViewDataBinding.safeUnbox(mimiEnabledValue);
        }
        long immersFlags = 394 & dirtyFlags;
        // Parsed as (immersFlags != 0 && isBusy) ? mimiEnabledFlag : false. With only bit 2 set
        // and busy true, the result follows the Mimi value fetched through bit 1024: false gives
        // false and true gives true.
        boolean immersVisible = immersFlags != 0 && isBusy ? mimiEnabledFlag : false;
        // Listeners are attached only on a full rebind; a change to a variable or field does not
        // attach them again.
        if ((256 & dirtyFlags) != 0) {
            ViewBindings.setThrottledClickListener(this.cancleAction, this.mimiClickListener);
            ViewBindings.setThrottledClickListener(this.ncSwitch, this.toggleClickListener);
            ViewBindings.setThrottledClickListener(this.ncTips, this.immersClickListener);
        }
        // Both views receive the constant Boolean.FALSE, applied again whenever bit 256, 64 or 4
        // is set.
        if ((324 & dirtyFlags) != 0) {
            TextView textView = this.cancleAction;
            Boolean valueOf = Boolean.FALSE;
            ViewBindings.applyBottomMargin(textView, valueOf);
            ViewBindings.applyBottomMargin(this.ncTips, valueOf);
        }
        // hasCustom may be null when the view model or the field is null.
        if ((385 & dirtyFlags) != 0) {
            ViewBindings.setVisibleIf(this.containerOne, hasCustom);
        }
        if ((400 & dirtyFlags) != 0) {
            ViewBindings.setVisibleIf(this.containerTwo, defaultSound);
        }
        if (immersFlags != 0) {
            ViewBindings.setVisibleIf(this.immersLayout, immersVisible);
        }
        // The switch receives the unboxed flag, so a null Mimi value leaves it unchecked, while
        // the two sleeping-mode views receive the Boolean itself.
        if ((dirtyFlags & 392) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.ncSwitch, mimiEnabledFlag);
            ViewBindings.setVisibleIf(this.personalisedSleepingModeCl, mimiEnabledValue);
            ViewBindings.setVisibleIf(this.PersonalisedSleepingModeRl, mimiEnabledValue);
        }
        if ((dirtyFlags & 416) != 0) {
            ProgressBar bar = this.sbCurrentAngle;
            // Comparing first skips setProgress when the bar already shows the value; for example,
            // intensity 40 with a bar at 40 changes nothing.
            if (progress != bar.getProgress()) {
                bar.setProgress(progress);
            }
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // sourceId is the id of the ClickListener that fired. Each case reads the activity at
        // click time and does nothing if none has been set; ids 1 and 3 both open MimiSdkActivity
        // with null extras.
        switch (sourceId) {
            case 1: {
                PersonalisedSoundActivity soundActivity = this.activity;
                if (soundActivity != null) {
                    ActivityNavigator.start(soundActivity, MimiSdkActivity.class, null);
                }
                return;
            }
            case 2: {
                PersonalisedSoundActivity soundActivity2 = this.activity;
                if (soundActivity2 != null) {
                    // The requested state is the inverse of the switch's current checked state,
                    // read from the activity's binding. Missing intent extras are replaced by an
                    // empty Bundle, so toggleSwitch is never passed null.
                    boolean checked = soundActivity2.getBinding().ncSwitch.isChecked();
                    PersonalSoundViewModel soundViewModel = soundActivity2.getViewModel();
                    Bundle extras = soundActivity2.getIntent().getExtras();
                    soundViewModel.toggleSwitch(!checked, extras == null ? new Bundle() : extras);
                }
                return;
            }
            case 3: {
                PersonalisedSoundActivity soundActivity3 = this.activity;
                if (soundActivity3 != null) {
                    ActivityNavigator.start(soundActivity3, MimiSdkActivity.class, null);
                }
                return;
            }
            default:
                return;
        }
    }
}
