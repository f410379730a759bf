/*
 * Abstract base holding the share dialog's indicator group and ViewPager2, plus the ShareDialog
 * variable, with no observable slots.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.taltato.telrolio.equalizer.dialog.ShareDialog;

public abstract class ShareDialogBindingBase extends ViewDataBinding {
    public ShareDialog shareDialog;

    public final LinearLayoutCompat indicatorGroup;

    public final ViewPager2 sharePager;

    public ShareDialogBindingBase(
            final Object bindingComponent,
            final View root,
            final LinearLayoutCompat indicatorGroup,
            final ViewPager2 sharePager
    ) {
        super(bindingComponent, root, 0);
        this.indicatorGroup = indicatorGroup;
        this.sharePager = sharePager;
    }

    /**
     * setVariable in SharePagerBinding routes id 4 here; the stored dialog is read at click time.
     */
    public abstract void setShareDialog(final ShareDialog dialog);
}
