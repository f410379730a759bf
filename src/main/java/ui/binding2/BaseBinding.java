package ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.dialog.ConfirmDialogParams;

import com.taltato.base.dialog.confirm.ConfirmMsgOneDialog;
import com.taltato.base.wiget.RoundTextView;

/**
 * Binding of the one-button confirm dialog: its button plus the dialog (variable 4) and its texts
 * (variable 7). The 2 in super is the two observed text fields.
 */
public abstract class BaseBinding extends ViewDataBinding {
  @NonNull
  public final RoundTextView button;

  @Nullable
  public ConfirmMsgOneDialog dialog;

  @Nullable
  public ConfirmDialogParams viewModel;

  public BaseBinding(Object component, @NonNull View root, @NonNull RoundTextView button) {
    super(component, root, 2);
    this.button = button;
  }

  public abstract void setDialog(@Nullable ConfirmMsgOneDialog dialog);

  public abstract void setViewModel(@Nullable ConfirmDialogParams viewModel);
}
