/*
 * Fills a permission screen whose images and texts depend on the Android API level, and turns taps
 * into onboarding steps on the bound PermissionFragment. The constructor wires three click
 * listeners with ids 1 to 3 and calls invalidateAll, which sets bit 2. executeBindings applies
 * everything only while that bit is present, choosing location content below level 31 and
 * bluetooth content from 31 on. onItemClick moves the step to 6. The round title is the exception:
 * it moves to 5 unless the force-jump preference is set.
 */
package databinding;

import android.content.res.Resources;
import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltato.base.wiget.RoundTextView;
import com.taltato.home.R;

import adapter.TextBindingAdapter;
import app.data.AppPreferences;
import app.ui.ViewBindings;
import fragment.PermissionFragment;
import ui.click.ItemClickListener;

public final class PermissionBindingImpl extends PermissionBinding implements ItemClickListener.ItemClickCallback {
    /**
     * These views exist only in this class: the first image, the two version-dependent images from
     * binding slots 1, 4 and 5, and the round title from slot 6.
     */
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final RoundTextView titleRound;
    public final ItemClickListener firstClickListener;
    public final ItemClickListener secondClickListener;
    public final ItemClickListener thirdClickListener;
    public static final SparseIntArray IDS = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // Slots 8 to 11 hold views without binding expressions; slot 8 fills layout and slot 10
        // fills image in the superclass.
        IDS.put(R.id.titleRl, 8);
        IDS.put(R.id.permissionWhite, 9);
        IDS.put(R.id.permissionRed, 10);
        IDS.put(R.id.centerRL, 11);
    }

    @Override
    public final void onItemClick(int id, View view) {
        boolean hasViewModel = true;
        // Boxed once, so every branch passes the same Integer to setValue.
        Integer nextStep = 6;
        switch (id) {
            // Id 3 comes from the bottom button's listener and always advances to step 6.
            case 3:
                PermissionFragment fragment = this.viewModel;
                if (fragment == null) {
                    hasViewModel = false;
                }
                if (hasViewModel) {
                    fragment.getFirstViewModel().getStep().setValue(nextStep);
                }
                break;
            // Id 2 comes from the round title's listener.
            case 2:
                PermissionFragment permissionFragment = this.viewModel;
                if (permissionFragment == null) {
                    hasViewModel = false;
                }
                if (hasViewModel) {
                    AppPreferences preferences = AppPreferences.INSTANCE;
                    // the stored flag is cleared the first time and leads to a different step afterwards
                    if (preferences.getForceJumpToMain()) {
                        preferences.setForceJumpToMain(false);
                        permissionFragment.getFirstViewModel().getStep().setValue(nextStep);
                    } else {
                        permissionFragment.getFirstViewModel().getStep().setValue(5);
                    }
                }
                break;
            // Id 1 comes from the first image's listener and also advances to step 6.
            case 1:
                PermissionFragment currentFragment = this.viewModel;
                if (currentFragment == null) {
                    hasViewModel = false;
                }
                if (hasViewModel) {
                    currentFragment.getFirstViewModel().getStep().setValue(nextStep);
                }
                break;
            default:
                break;
        }
    }

    public PermissionBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        // Twelve slots: 0 is the root, 1 to 7 are views with binding expressions, and 8 to 11 come
        // from IDS.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 12, null, IDS));
    }

    private PermissionBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // Slot order must match PermissionBinding's constructor: button, image, layout, title
        // text, subtitle text.
        super(_bindingComponent, _root, (Button) bindings[7], (ImageView) bindings[10], (RelativeLayout) bindings[8], (TextView) bindings[3], (TextView) bindings[2]);
        this.button.setTag(null);
        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        firstImage = (ImageView) bindings[1];
        firstImage.setTag(null);
        secondImage = (ImageView) bindings[4];
        secondImage.setTag(null);
        thirdImage = (ImageView) bindings[5];
        thirdImage.setTag(null);
        titleRound = (RoundTextView) bindings[6];
        titleRound.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        _root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Listener ids must match the cases in onItemClick: 1 for the first image, 3 for the
        // button and 2 for the round title, as wired in executeBindings.
        this.firstClickListener = new ItemClickListener(this, 1);
        this.secondClickListener = new ItemClickListener(this, 3);
        this.thirdClickListener = new ItemClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only bit 2, from invalidateAll, leads into either block. Bit 1 from setVariable does
        // not, so binding a fragment does not reapply the views; clicks read the fragment at tap
        // time instead.
        long changed = flags & 2L;
        if (changed != 0L && changed != 0L) {
            long sdkFlags;
            long textFlag;
            if (Build.VERSION.SDK_INT < 31) {
                sdkFlags = flags | 8L;
                textFlag = 32L;
            } else {
                sdkFlags = flags | 4L;
                textFlag = 16L;
            }
            flags = sdkFlags | textFlag;
        }
        // All of this runs once per full invalidation, so the API-level texts and images change
        // only when invalidateAll is called again.
        if ((flags & 2L) != 0L) {
            ViewBindings.setThrottledClickListener(this.button, this.secondClickListener);
            ViewBindings.setThrottledClickListener(this.firstImage, this.firstClickListener);
            int sdkInt = Build.VERSION.SDK_INT;
            // below Android 12 location is requested, from Android 12 on bluetooth
            ViewBindings.setVisibleIf(this.secondImage, sdkInt < 31);
            ViewBindings.setVisibleIf(this.thirdImage, sdkInt >= 31);
            ViewBindings.setThrottledClickListener(this.titleRound, this.thirdClickListener);
            TextView hintText = this.titleText;
            // The title gets the location hint or the bluetooth message, and the subtitle below
            // gets the matching heading; both strings are read from each view's own resources.
            TextBindingAdapter.setText(hintText, hintText.getResources().getString(sdkInt < 31 ? R.string.location_hint : R.string.bluetooth_msg));
            TextView headerText = this.subtitleText;
            Resources resources;
            int textId;
            if (sdkInt < 31) {
                resources = headerText.getResources();
                textId = R.string.location;
            } else {
                resources = headerText.getResources();
                textId = R.string.bluetooth_title;
            }
            TextBindingAdapter.setText(headerText, resources.getString(textId));
            ViewBindings.setMonoFontStyle(this.subtitleText, Boolean.TRUE);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only bit executeBindings acts on; the constructor relies on this call
            // to fill the views the first time.
            this.dirtyFlags = 2L;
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
        // The base was given zero observable slots, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Variable id 4 stores the fragment used by onItemClick; a value of another type makes the
        // cast throw.
        if (4 == variableId) {
            this.viewModel = (PermissionFragment) value;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            this.notifyPropertyChanged(4);
            this.requestRebind();
            return true;
        } else {
            return false;
        }
    }
}
