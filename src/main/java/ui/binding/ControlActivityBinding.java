/*
 * Abstract data-binding base for the control screen layout. It holds the two image views, the list
 * and the two text views, and leaves setActivity to the generated subclass. The 4 passed to the
 * superclass reserves ids for the observable fields that the subclass registers.
 */
package ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltato.ear.stick.control.ControlActivity;

import app.ear.control.ControlViewModel;

public abstract class ControlActivityBinding extends ViewDataBinding {
    public final AppCompatImageView ivEnd;
    public final AppCompatImageView ivStart;
    /**
     * These variables are assigned by the subclass's setters and read when a click arrives. Both
     * are null until set.
     */
    public ControlActivity mActivity;
    public ControlViewModel mViewModel;
    public final RecyclerView rvControl;
    public final AppCompatTextView tvFirst;
    public final AppCompatTextView tvSecond;

    public abstract void setActivity(ControlActivity controlActivity);

    public ControlActivityBinding(Object obj, View view, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, RecyclerView recyclerView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        super(obj, view, 4);
        this.ivStart = appCompatImageView;
        this.ivEnd = appCompatImageView2;
        this.rvControl = recyclerView;
        this.tvFirst = appCompatTextView;
        this.tvSecond = appCompatTextView2;
    }
}
