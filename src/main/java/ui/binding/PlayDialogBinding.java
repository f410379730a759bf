package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltato.ear.stick.R;
import app.databinding2.BaseDialogBinding;

/**
 * Has no variables and no observed fields, so every pass only clears the flags.
 */
public final class PlayDialogBinding
extends BaseDialogBinding {
    
    /**
     * Maps layout view ids to their slots in the view array. Slot 0 is the root, the only view
     * whose tag is cleared.
     */
    public static final SparseIntArray idToIndex = new SparseIntArray();
    public long dirtyFlags = -1L;

    public PlayDialogBinding(DataBindingComponent dataBindingComponent, View view) {
        super(dataBindingComponent, view);
        Object[] objectArray = ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, idToIndex);
        Button button = (Button)objectArray[3];
        Button button2 = (Button)objectArray[2];
        TextView textView = (TextView)objectArray[1];
        LinearLayout linearLayout = (LinearLayout)objectArray[0];
        linearLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    static {
        idToIndex.put(R.id.title, 1);
        idToIndex.put(R.id.bt_Play, 2);
        idToIndex.put(R.id.bt_Cancel, 3);
    }

    @Override
    public final boolean onFieldChange(int n2, Object object, int n3) {
        return false;
    }

    /**
     * Accepts every variable id and returns true without storing anything.
     */
    @Override
    public final boolean setVariable(int n2, Object object) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            long l4 = 0L;
            if (dirtyFlags == l4) return false;
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 1 is the only bit ever set, and executeBindings() clears it.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

}
