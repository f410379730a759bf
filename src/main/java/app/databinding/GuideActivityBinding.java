/*
 * Binds the pairing guide screen to a BaseGuideActivity. Three clickable views close the flow or
 * step through the guide pages. The activity's pairingReady observable shows or hides six views,
 * and its configChangeToggle re-applies scaled margins. The activity is the only variable (id 4),
 * and it is read both when binding and at click time. setVariable and onFieldChange mark dirty
 * bits, and executeBindings takes a snapshot of them and runs only the steps whose mask matches.
 * With no second variable here, the initial-bind bit is 8 rather than 16.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import listener.ClickListener;
import app.ui.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.taltato.base.wiget.RoundTextView;
import com.taltato.ear.base.R;
import com.taltato.telrolio.guide.BaseGuideActivity;

public final class GuideActivityBinding extends GuideBinding implements ClickListener.ClickCallback {
    /**
     * Maps four pager ids to slots 10 to 13, which the constructor passes to the base class as
     * RoundTextViews.
     */
    public static final SparseIntArray pagerIndices = new SparseIntArray();

    public final ClickListener closeListener;
    public final ClickListener backListener;
    public final ClickListener nextListener;
    // bit 0: configChangeToggle, bit 1: pairingReady, bit 2: activity variable, bit 3: initial bind
    public long dirtyFlags;

    public final LinearLayout indicatorLayout;

    static {
        pagerIndices.put(R.id.onePager, 10);
        pagerIndices.put(R.id.twoPager, 11);
        pagerIndices.put(R.id.threePager, 12);
        pagerIndices.put(R.id.fourPager, 13);
    }

    public GuideActivityBinding(final DataBindingComponent bindingComponent, final View root) {
        // Fourteen slots: 0 is the root layout, 7 is the indicator row, and the rest go to the
        // base class.
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 14, (ViewDataBinding.IncludedLayouts)null, pagerIndices)
        );
    }

    private GuideActivityBinding(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings
    ) {
        super(
                bindingComponent,
                root,
                (ImageView)bindings[4],
                (RelativeLayout)bindings[3],
                (RoundTextView)bindings[13],
                (LottieAnimationView)bindings[2],
                (LottieAnimationView)bindings[1],
                (RoundTextView)bindings[8],
                (RoundTextView)bindings[10],
                (TextView)bindings[9],
                (RoundTextView)bindings[12],
                (TextView)bindings[5],
                (RoundTextView)bindings[11],
                (ViewPager2)bindings[6]
        );
        // The constructor ends with invalidateAll, which replaces this value.
        this.dirtyFlags = -1L;
        this.backgroundImage.setTag((Object)null);
        this.container.setTag((Object)null);
        this.animationView1.setTag((Object)null);
        this.animationView2.setTag((Object)null);
        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        this.indicatorLayout = (LinearLayout)bindings[7];
        this.indicatorLayout.setTag((Object)null);
        this.button2.setTag((Object)null);
        this.label1.setTag((Object)null);
        this.label2.setTag((Object)null);
        this.pager.setTag((Object)null);
        // Lets the library find this binding again from its root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The number given to each listener is the sourceId that onItemClick switches on, so
        // the two must stay in step.
        this.closeListener = new ClickListener((ClickListener.ClickCallback)this, 3);
        this.backListener = new ClickListener((ClickListener.ClickCallback)this, 1);
        this.nextListener = new ClickListener((ClickListener.ClickCallback)this, 2);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean changed = false;
        // Slot 0 watches configChangeToggle and slot 1 pairingReady, matching the registrations in
        // executeBindings; other slots return false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            ObservableField<?> pairingReady = (ObservableField<?>)object;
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
        ObservableField<?> configChangeToggle = (ObservableField<?>)object;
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
        boolean handled;
        // Only id 4 is accepted; any other id returns false.
        if (4 == variableId) {
            super.mGuideActivity = (BaseGuideActivity)value;
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            this.notifyPropertyChanged(4);
            this.requestRebind();
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public final void onItemClick(final int sourceId, final View view) {
        // Sources 1 and 3 both end the pairing flow; a null activity makes every source a no-op.
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    BaseGuideActivity activity = super.mGuideActivity;
                    if (activity != null) {
                        activity.finishPairingFlow();
                    }
                }
            } else {
                BaseGuideActivity activity = super.mGuideActivity;
                if (activity != null) {
                    // the last page closes the guide, any other page moves on
                    if (activity.getCurrentPage() == activity.getGuidePages().size() - 1) {
                        activity.finishPairingFlow();
                    } else {
                        activity.setCurrentPage(activity.getCurrentPage() + 1);
                        // Runs after the page change so the indicators reflect the new index.
                        activity.updatePageIndicators();
                    }
                }
            }
        } else {
            BaseGuideActivity activity = super.mGuideActivity;
            if (activity != null) {
                activity.finishPairingFlow();
            }
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Snapshot and clear under the lock, so a change during this pass is kept for the next
        // one.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        final BaseGuideActivity activity = super.mGuideActivity;
        Boolean pairingReady = null;
        // 0xf covers every bit, so any dirty state enters this block.
        if ((0xfL & flags) != 0L) {
            // 0xd covers configChangeToggle, activity or initial bind.
            if ((flags & 0xdL) != 0L) {
                ObservableField<Boolean> configChangeToggle = null;
                if (activity != null) {
                    configChangeToggle = activity.configChangeToggle;
                }

                this.updateRegistration(0, configChangeToggle);
                // The toggle's value is unboxed and discarded; the registration above is what
                // makes a toggle change rerun the margin step at the end.
                ViewDataBinding.safeUnbox(configChangeToggle != null ? configChangeToggle.get() : null);
            }

            // 0xe covers pairingReady, activity or initial bind.
            if ((flags & 0xeL) != 0L) {
                ObservableField<Boolean> readyField = null;
                if (activity != null) {
                    readyField = activity.getPairingReady();
                }

                this.updateRegistration(1, readyField);
                if (readyField != null) {
                    pairingReady = readyField.get();
                }
            }
        }

        // Bit 8 is set only by invalidateAll, so the listeners and the mono font style are applied
        // on full rebinds only.
        if ((8L & flags) != 0L) {
            // backgroundImage sends source 1, button2 source 2 and label1 source 3 to onItemClick.
            ViewBindings.setThrottledClickListener(this.backgroundImage, this.backListener);
            ViewBindings.setThrottledClickListener(this.button2, this.nextListener);
            ViewBindings.setThrottledClickListener(this.label1, this.closeListener);
            ViewBindings.setMonoFontStyle(this.label2, Boolean.TRUE);
        }

        if ((flags & 0xeL) != 0L) {
            // All six views take the same pairingReady value, which may be null if the activity or
            // its field is missing.
            ViewBindings.setVisibleIf(this.container, pairingReady);
            ViewBindings.setVisibleIf((View)this.indicatorLayout, pairingReady);
            ViewBindings.setVisibleIf(this.button2, pairingReady);
            ViewBindings.setVisibleIf(this.label1, pairingReady);
            ViewBindings.setVisibleIf(this.label2, pairingReady);
            ViewBindings.setVisibleIf(this.pager, pairingReady);
        }

        if ((flags & 0xdL) != 0L) {
            ViewBindings.applyScaledMargins(this.animationView1, null, null, null, null, null, null, null, null);
            ViewBindings.applyScaledMargins(this.animationView2, null, null, null, null, null, null, null, null);
            // Only the indicator row gets a non-null argument, 40 in the fourth position; both
            // animation views get nulls only.
            ViewBindings.applyScaledMargins((View)this.indicatorLayout, null, null, null, 40, null, null, null, null);
            ViewBindings.applyBottomMargin(this.label1, Boolean.FALSE);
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
            // Bit 8 is in every mask of executeBindings, so the next pass does every step.
            this.dirtyFlags = 8L;
        }

        this.requestRebind();
    }
}
