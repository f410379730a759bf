/*
 * Declares the views and bound variables of a confirm dialog with one button; a subclass supplies
 * the views in the order message, button, title and implements both setters.
 */
package ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.taltato.base.dialog.confirm.ConfirmMsgNoCancelDialog;
import com.taltato.base.wiget.RoundTextView;
import app.dialog.ConfirmDialogParams;

public abstract class ConfirmMsgNoCancelDialogBaseBinding extends ViewDataBinding {
  public final RoundTextView button;

  public final AppCompatTextView message;

  public final AppCompatTextView title;

  public ConfirmDialogParams viewModel;

  public ConfirmMsgNoCancelDialog dialog;

  public ConfirmMsgNoCancelDialogBaseBinding(Object _bindingComponent, View _root,
      AppCompatTextView message, RoundTextView button, AppCompatTextView title) {
    // 6 is the number of observable local field ids that a subclass may register.
    super(_bindingComponent, _root, 6);
    this.message = message;
    this.button = button;
    this.title = title;
  }

  public abstract void setDialog(ConfirmMsgNoCancelDialog dialog);

  public abstract void setViewModel(ConfirmDialogParams viewModel);
}
