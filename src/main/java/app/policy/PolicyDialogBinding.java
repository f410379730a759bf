/*
 * Declares the binding for a policy dialog with a message, a cancel button, a confirm button and
 * the dialog object whose callbacks run on taps. It reports no observable fields to the base.
 */
package app.policy;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.taltato.base.wiget.RoundTextView;
import com.taltato.global.home.PolicyNoCancelDialog;

public abstract class PolicyDialogBinding extends ViewDataBinding {
	public final RoundTextView cancelButton;
	public final RoundTextView confirmButton;
	public final AppCompatTextView message;
	public PolicyNoCancelDialog dialog;

	public PolicyDialogBinding(Object bindingComponent, View root, AppCompatTextView message, RoundTextView cancelButton, RoundTextView confirmButton) {
		super(bindingComponent, root, 0);
		this.message = message;
		this.cancelButton = cancelButton;
		this.confirmButton = confirmButton;
	}

	/**
	 * The concrete binding stores the dialog and flags a rebind.
	 */
	public abstract void setDialog(@Nullable PolicyNoCancelDialog dialog);
}
