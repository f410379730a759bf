/*
 * Shows the activity's case image in the one bound ImageView and keeps it current. setVariable
 * stores the activity and sets bit 2, a change in the observed caseImage field sets bit 1, and
 * invalidateAll sets bit 4. On any of these bits, executeBindings clears them under the lock,
 * re-registers slot 0 on the activity's field and writes the image.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import app.ui.ViewBindings;
import com.taltato.ear.one.databinding.FenbeLioLightEggLightActivityBinding;
import com.taltato.ear.one.light.EggLightActivity;

/**
 * Binding of the egg light screen: the case image follows the activity's caseImage (variable id
 * 4, observed in field slot 0).
 */
public final class LightEggLightActivityBinding extends FenbeLioLightEggLightActivityBinding {
    // Dirty bits: 1 caseImage, 2 activity, 4 full rebind.
    public long mDirtyFlags = -1L;

    public final ImageView caseImageView;
    public EggLightActivity activity;

    public LightEggLightActivityBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots and no id map: slot 0 is the root and slot 1 is the tagged image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private LightEggLightActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((View) bindings[0]).setTag(null);
        this.caseImageView = (ImageView) bindings[1];
        this.caseImageView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registration, and fieldId 0 means the whole value was set, so only
        // that case sets bit 1.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (4 == variableId) {
            this.activity = (EggLightActivity) variable;
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            notifyPropertyChanged(4);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        EggLightActivity activity = this.activity;
        Integer caseImage = null;
        // 7 covers all three bits, so a field change alone, with flags 1, also re-registers before
        // reading. With no activity the field is null, the registration is dropped and null
        // reaches the image.
        if ((dirty & 7L) != 0L) {
            // A new activity or a full rebind re-registers slot 0 on the activity's field.
            ObservableField<Integer> caseImageField = (activity == null) ? null : activity.getCaseImage();
            updateRegistration(0, caseImageField);
            if (caseImageField != null) {
                caseImage = caseImageField.get();
            }
            ViewBindings.setImageResourceOrClear(this.caseImageView, caseImage);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }
}
