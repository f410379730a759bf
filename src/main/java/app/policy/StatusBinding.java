/*
 * Declares a status screen binding with a title, subtitle, two icons, an action button and a
 * StartFragment reference. It tells the base it watches no observable fields.
 */
package app.policy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.taltato.base.wiget.RoundTextView;

import app.start.StartFragment;

public abstract class StatusBinding extends ViewDataBinding {
	public final RoundTextView actionButton;
	public final ImageView leftIcon;
	public final ImageView rightIcon;
	public final TextView subtitle;
	public final TextView title;
	/**
	 * Not assigned by this class, so it stays null until code elsewhere sets it.
	 */
	public StartFragment viewModel;

	public StatusBinding(Object bindingComponent, View root, TextView title, RoundTextView actionButton, ImageView leftIcon, ImageView rightIcon, TextView subtitle) {
		super(bindingComponent, root, 0);
		this.title = title;
		this.actionButton = actionButton;
		this.leftIcon = leftIcon;
		this.rightIcon = rightIcon;
		this.subtitle = subtitle;
	}
}
