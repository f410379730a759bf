/*
 * Concrete binding for action_view_layout that styles the title and subtitle fonts from the
 * ActionView's ndot font flag. setActionView and the flag's change callback set bits in dirtyFlags
 * and request a rebind. executeBindings then reads the flag and applies the same style to both
 * text views. The bits are 1 for the flag's value, 2 for the ActionView and 4 for the first bind.
 */
package ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;

import app.ui.ViewBindings;

import com.taltato.base.wiget.ActionView;
import com.taltato.util.R;

public final class ActionViewLayoutBinding extends ActionViewBinding {
    /**
     * Maps view ids to their slots in the six-entry array: back icon 3, right icon 4, right label
     * 5. Slots 0 to 2 come from layout tags.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.backIv, 3);
        viewIdMap.put(R.id.rightIv, 4);
        viewIdMap.put(R.id.rightLabel, 5);
    }

    public ActionViewLayoutBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, viewIdMap));
    }

    private ActionViewLayoutBinding(DataBindingComponent component, View view, Object[] views) {
        // Slot 2 becomes titleView and slot 1 becomes subtitleView.
        super(component, view, (ImageView) views[3], (ImageView) views[4], (TextView) views[5], (TextView) views[2], (TextView) views[1]);
        this.dirtyFlags = -1;
        ((LinearLayout) views[0]).setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Bit 1 is set only for local id 0 (the font flag registered in executeBindings) with
        // fieldId 0.
        if (localFieldId != 0) {
            return false;
        }
        ObservableField observable = (ObservableField) obj;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Id 3 is the only variable; any other id returns false and changes nothing.
        if (3 != variableId) {
            return false;
        }
        setActionView((ActionView) obj);
        return true;
    }

    @Override
    public final void setActionView(ActionView actionView) {
        this.actionView = actionView;
        synchronized (this) {
            // Bit 2 makes the next pass re-read the flag from the new ActionView.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        Boolean actionViewNdotFontGet;
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ActionView actionView = this.actionView;
        // 7 is 4|2|1, so any pending bit re-reads the flag. With no ActionView or no field, the
        // value is null.
        if ((dirty & 7) != 0) {
            ObservableField isNdotFont = actionView != null ? actionView.getNdotFont() : null;
            // Re-registers local id 0 on the current ActionView's field and drops the old one, so
            // onFieldChange follows the latest ActionView.
            updateRegistration(0, isNdotFont);
            if (isNdotFont != null) {
                actionViewNdotFontGet = (Boolean) isNdotFont.get();
            } else {
                actionViewNdotFontGet = null;
            }
        } else {
            actionViewNdotFontGet = null;
        }
        // Example: after setActionView, dirty is 2 and 2&7 is 2, so both views get the flag, even
        // when it is null.
        if ((dirty & 7) != 0) {
            ViewBindings.setMonoFontStyle(this.titleView, actionViewNdotFontGet);
            ViewBindings.setMonoFontStyle(this.subtitleView, actionViewNdotFontGet);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone is enough for a full pass, because mask 7 includes it.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }
}
