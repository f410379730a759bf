/*
 * Declares the view fields and the two bound variables of the message confirm dialog layout;
 * ConfirmMsgDialogBinding assigns them from the inflated views and implements both setters.
 */
package ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.taltato.base.dialog.confirm.ConfirmMsgDialog;
import com.taltato.base.wiget.RoundTextView;
import app.dialog.ConfirmDialogParams;

public abstract class ConfirmMsgDialogBaseBinding extends ViewDataBinding {
  public final AppCompatTextView message;

  public final RoundTextView negativeButton;

  public final RoundTextView positiveButton;

  public final AppCompatTextView title;

  public ConfirmDialogParams viewModel;

  public ConfirmMsgDialog dialog;

  public ConfirmMsgDialogBaseBinding(Object _bindingComponent, View _root,
      AppCompatTextView message, RoundTextView negativeButton, RoundTextView positiveButton,
      AppCompatTextView title) {
    // 8 is the number of observable local field ids available to the subclass, matching the ids 0
    // to 7 it registers.
    super(_bindingComponent, _root, 8);
    this.message = message;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.title = title;
  }

  public abstract void setViewModel(ConfirmDialogParams viewModel);

  public abstract void setDialog(ConfirmMsgDialog dialog);
}
