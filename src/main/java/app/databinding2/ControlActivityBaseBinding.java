/*
 * Declares the views and variables that a control screen binding exposes: two image views, two
 * text views and a list, plus the activity and view model that a subclass assigns through its
 * setters and reads while binding and on clicks.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltato.ear.one.control.ControlActivity;

import app.control.ui.ControlViewModel;

@SuppressWarnings("unchecked")
public abstract class ControlActivityBaseBinding extends ViewDataBinding {
    public final AppCompatImageView ivFirst;
    public final AppCompatImageView ivSecond;
    public final RecyclerView rvControl;
    public final AppCompatTextView tvFirst;
    public final AppCompatTextView tvSecond;
    public ControlActivity activity;
    public ControlViewModel viewModel;

    public ControlActivityBaseBinding(Object binding, View root,
            AppCompatImageView ivFirst, AppCompatImageView ivSecond, RecyclerView rvControl,
            AppCompatTextView tvFirst, AppCompatTextView tvSecond) {
        // The 4 is the count of observable fields a subclass may register, local ids 0 through 3
        // in its onFieldChange.
        super(binding, root, 4);
        this.ivFirst = ivFirst;
        this.ivSecond = ivSecond;
        this.rvControl = rvControl;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
    }

    public abstract void setActivity(ControlActivity activity);
    
}
