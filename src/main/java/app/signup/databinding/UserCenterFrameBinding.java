/*
 * Binds a frame layout whose only mapped views are the root FrameLayout and the main_content
 * FrameLayout, and hands the content frame to AbstractTabBinding's constructor. setVariable stores
 * a UserCenterModel for id 7 without setting a dirty bit or requesting a rebind. Since no fields
 * are observed, executeBindings only clears the flag set by invalidateAll().
 */
package app.signup.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.control.binding.AbstractTabBinding;

import com.taltato.user.R;
import com.taltato.user.center.UserCenterModel;

public final class UserCenterFrameBinding extends AbstractTabBinding {
    public static final SparseIntArray idsMap = new SparseIntArray();
    /**
     * Every bit starts set until invalidateAll() narrows it to 2.
     */
    public long mDirtyFlags = -1L;
    public UserCenterModel userCenterModel;

    static
    {
        // main_content has no binding tag, so idsMap places it in slot 1, after the root in slot
        // 0.
        idsMap.put(R.id.main_content, 1);
    }

    public UserCenterFrameBinding(DataBindingComponent component, View root)
    {
        // 2 is the size of the mapped array: the root plus main_content.
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, idsMap));
    }

    private UserCenterFrameBinding(DataBindingComponent component, View root, Object[] os)
    {
        super(component, root, ((FrameLayout) os[1]));

        ((FrameLayout) os[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this)
        {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean setVariable(int index, Object value)
    {
        boolean variable = false;
        // Any id other than 7 returns false and leaves userCenterModel unchanged.
        if (7 == index)
        {
            variable = true;
            this.userCenterModel = (UserCenterModel) value;
        }
        return variable;
    }

    @Override
    public final boolean onFieldChange(int index, Object obj, int fieldId)
    {
        return false;
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll()
    {
        synchronized (this)
        {
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
