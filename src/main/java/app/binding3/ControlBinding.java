/*
 * Declares the base binding for a two-sided control screen. It holds two image buttons, two text
 * labels and a list, plus the activity and view model fields that the concrete binding reads when
 * it rebinds views or handles clicks.
 */
package app.binding3;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.control.ControlViewModel;
import com.taltato.dalnerel.control.ControlActivity;

public abstract class ControlBinding extends ViewDataBinding {
	public final AppCompatImageView ivLeft;
	public final RecyclerView controlList;
	public final AppCompatImageView ivRight;
	public final AppCompatTextView tvRight;
	public final AppCompatTextView tvLeft;
	/**
	 * Click handlers read this field at tap time, so a null value makes those taps do nothing.
	 */
	public ControlActivity activity;
	public ControlViewModel viewModel;

	public ControlBinding(Object bindingComponent, View root, AppCompatImageView leftButton, AppCompatImageView rightButton, RecyclerView recyclerView, AppCompatTextView leftText, AppCompatTextView rightText) {
		// The count of 4 matches the four observable fields the subclass registers in slots 0 to
		// 3.
		super(bindingComponent, root, 4);
		this.ivLeft = leftButton;
		this.ivRight = rightButton;
		this.controlList = recyclerView;
		this.tvLeft = leftText;
		this.tvRight = rightText;
	}

	public abstract void setActivity(@Nullable ControlActivity activity);
}
