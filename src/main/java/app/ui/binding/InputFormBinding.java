/*
 * Groups the views of input-form layouts in generic fields whose real types depend on the
 * constructor. Kind 0 holds a button, two edit texts and two text input layouts. Kind 2 holds an
 * image view, a nested ConstraintLayout, two text views and a radio button. The root is always a
 * ConstraintLayout, and getRoot returns it through getLayout for every kind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

public final class InputFormBinding implements ViewBinding {
  // Selects which of the layouts sharing this class is wrapped.
  public final int kind;
  @NonNull
  public final ConstraintLayout root;
  public final View actionView;
  public final View fieldView;
  public final View fieldContainer;
  public final TextView textView;
  public final View secondaryView;

  /**
   * Builds kind 0; textView receives an EditText, which is a TextView.
   */
  public InputFormBinding(ConstraintLayout root, Button actionView, EditText fieldView,
      TextInputLayout fieldContainer, EditText textView, TextInputLayout secondaryView) {
    this.kind = 0;
    this.root = root;
    this.actionView = actionView;
    this.fieldView = fieldView;
    this.fieldContainer = fieldContainer;
    this.textView = textView;
    this.secondaryView = secondaryView;
  }

  @NonNull
  public final ConstraintLayout getLayout() {
    // Every branch returns root; kind only picks the branch.
    switch (kind) {
      case 0: {
        return root;
      }
      case 1: {
        return root;
      }
      default: {
        return root;
      }
    }
  }

  @NonNull
  @Override
  public final View getRoot() {
    switch (kind) {
      case 0: {
        return (View)getLayout();
      }
      case 1: {
        return (View)getLayout();
      }
      default: {
        return (View)getLayout();
      }
    }
  }

  /**
   * Builds kind 2. Here fieldContainer receives a TextView rather than a TextInputLayout, so read
   * it only as a View.
   */
  public InputFormBinding(ConstraintLayout root, ImageView actionView, ConstraintLayout fieldView,
      TextView textView, TextView fieldContainer, RadioButton secondaryView) {
    this.kind = 2;
    this.root = root;
    this.actionView = actionView;
    this.fieldView = fieldView;
    this.textView = textView;
    this.fieldContainer = fieldContainer;
    this.secondaryView = secondaryView;
  }
}
