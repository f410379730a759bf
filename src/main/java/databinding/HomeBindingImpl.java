/*
 * Binds a join screen's views to a JoinFragment. The fragment's animationFinished ObservableField
 * decides visibility: executeBindings passes its value to setVisibleIf for the content views and
 * the negated value for the animation view. Two click listeners send taps back through
 * onItemClick, which either advances the onboarding step or starts a fade and a coroutine.
 * setVariable and onChangeAnimationFinished set bits in dirtyFlags and request a rebind.
 * executeBindings then takes the bits, registers the field again, and installs listeners and the
 * subtitle font only on a full invalidation.
 */
package databinding;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.taltato.base.wiget.RoundTextView;
import com.taltato.home.R;

import anim.Animations;
import app.data.AppPreferences;
import app.ui.ViewBindings;
import fragment.JoinAlphaUpdater;
import fragment.JoinClickCoroutineKt;
import fragment.JoinFragment;
import ui.click.ItemClickListener;
import onboarding.OnboardingViewModel;

public final class HomeBindingImpl extends HomeItemBinding implements ItemClickListener.ItemClickCallback {

    /**
     * The click listeners carry fixed ids that onItemClick switches on; they are created in the
     * constructor.
     */
    public final ItemClickListener firstClickListener;
    public final ItemClickListener secondClickListener;
    /**
     * Maps view ids that have no binding expressions to array slots, so mapBindings also fills
     * slots 8 to 10.
     */
    public static final SparseIntArray IDS = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // Slot 8 becomes closeImage, slot 9 endImage and slot 10 tvHint, as passed to the
        // superclass.
        IDS.put(R.id.start_bg_animal, 8);
        IDS.put(R.id.last_view, 9);
        IDS.put(R.id.tv_hint, 10);
    }

    @Override
    public final void onItemClick(int id, View view) {
        // hasViewModel is cleared when no fragment is bound, so a tap before setVariable does
        // nothing.
        boolean hasViewModel = true;
        switch (id) {
            case 1:
                JoinFragment fragment = this.viewModel;
                if (fragment == null) {
                    hasViewModel = false;
                }
                if (hasViewModel) {
                    // The action button (id 1) clears the first-open preference before moving the
                    // onboarding step to 3.
                    AppPreferences.INSTANCE.setAppFirstOpen(false);
                    fragment.getFirstViewModel().getStep().setValue(3);
                }
                break;
            case 2:
                JoinFragment joinFragment = this.viewModel;
                if (joinFragment == null) {
                    hasViewModel = false;
                }
                if (hasViewModel) {
                    // The round text (id 2) passes the values 0.6 to 0.0 and the duration 100 to
                    // Animations with a JoinAlphaUpdater. It then runs onClickJoin on the IO
                    // dispatcher in the onboarding view model's scope, so the work is cancelled
                    // with that view model.
                    Animations.INSTANCE.animate(new float[]{0.6F, 0.0F}, 100L, new JoinAlphaUpdater(joinFragment));
                    OnboardingViewModel firstViewModel = joinFragment.getFirstViewModel();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(firstViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> JoinClickCoroutineKt.onClickJoin(joinFragment, continuation));
                }
                break;
            default:
                break;
        }
    }

    public HomeBindingImpl(final DataBindingComponent _bindingComponent, final View _root) {
        // Eleven slots: 0 is the root constraint layout, 1 to 7 are views with binding
        // expressions, and 8 to 10 come from IDS.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 11, null, IDS));
    }

    private HomeBindingImpl(final DataBindingComponent _bindingComponent, final View _root, Object[] bindings) {
        // The slot order must match HomeItemBinding's constructor parameters, or views are cast to
        // the wrong fields.
        super(_bindingComponent, _root, (RoundTextView) bindings[7], (ImageView) bindings[4], (ImageView) bindings[3], (ImageView) bindings[9], (Button) bindings[6], (LottieAnimationView) bindings[5], (ImageView) bindings[8], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[10]);
        this.roundText.setTag(null);
        this.startImage.setTag(null);
        this.middleImage.setTag(null);
        this.actionButton.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        this.animation.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        _root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Id 2 goes to the round text and id 1 to the action button, as wired in executeBindings;
        // onItemClick depends on this pairing.
        this.firstClickListener = new ItemClickListener(this, 2);
        this.secondClickListener = new ItemClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Taking and zeroing the flags under the lock leaves any bit set during binding for the
        // next pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        JoinFragment fragment = this.viewModel;
        Boolean finished = null;
        boolean animationVisible = false;
        // Mask 11 is bits 1, 2 and 8, so a change of animationFinished, a new fragment or a full
        // invalidation recomputes visibility.
        long changed = 11L & flags;
        if (changed != 0L) {
            ObservableField animationFinished;
            if (fragment != null) {
                animationFinished = fragment.getAnimationFinished();
            } else {
                animationFinished = null;
            }
            updateRegistration(0, animationFinished);
            if (animationFinished != null) {
                finished = (Boolean) animationFinished.get();
            }
            // safeUnbox turns a null finished, from a missing fragment or an unset field, into
            // false, which makes animationVisible true.
            animationVisible = !ViewDataBinding.safeUnbox(finished);
        }
        // Bit 8 is set only by invalidateAll, so listeners and the font style are applied once per
        // full invalidation and not on field changes.
        if ((flags & 8L) != 0L) {
            ViewBindings.setThrottledClickListener(this.roundText, this.firstClickListener);
            ViewBindings.setThrottledClickListener(this.actionButton, this.secondClickListener);
            ViewBindings.setMonoFontStyle(this.subtitleText, Boolean.TRUE);
        }

        if (changed != 0L) {
            // finished can still be null here, and setVisibleIf receives that null for every
            // content view.
            ViewBindings.setVisibleIf(this.roundText, finished);
            ViewBindings.setVisibleIf(this.startImage, finished);
            ViewBindings.setVisibleIf(this.middleImage, finished);
            ViewBindings.setVisibleIf(this.actionButton, finished);
            // The animation view always gets the opposite of the content views, so exactly one
            // group is requested visible.
            ViewBindings.setVisibleIf(this.animation, animationVisible);
            ViewBindings.setVisibleIf(this.titleText, finished);
            ViewBindings.setVisibleIf(this.subtitleText, finished);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets bit 8 alone; because mask 11 includes 8, a full invalidation also refreshes
            // visibility.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeAnimationFinished((ObservableField) observable, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeAnimationFinished(ObservableField observable, int fieldId) {
        // Only field id 0 counts as a change of animationFinished; it sets bit 1, and returning
        // true makes the library schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Variable id 4 stores the JoinFragment and sets bit 2; a value of another type makes the
        // cast throw.
        if (4 == variableId) {
            this.viewModel = (JoinFragment) value;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            this.notifyPropertyChanged(4);
            this.requestRebind();
            return true;
        } else if (7 == variableId) {
            // Variable id 7 is accepted and cast, but nothing is stored and no rebind is
            // requested.
            OnboardingViewModel onboardingViewModel = (OnboardingViewModel) value;
            return true;
        } else {
            return false;
        }
    }
}
