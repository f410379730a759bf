/*
 * Holds a view and its instruction text. bind finds the text view under rootView by id and passes
 * both to the private constructor, so every instance it returns has a non-null
 * instructionTextView.
 */
package testbinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.mimi.sdk.testflow.R;

/**
 * View binding of a test round's instruction line (the practice and test content).
 */
public final class RoundTitleBinding implements ViewBinding {
  @NonNull
  public final View root;
  public final TextView instructionTextView;

  private RoundTitleBinding(@NonNull View root, TextView instructionTextView) {
    this.root = root;
    this.instructionTextView = instructionTextView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return root;
  }

  @NonNull
  public static RoundTitleBinding bind(@NonNull View rootView) {
    int id = R.id.instructionTextView;
    TextView instruction = ViewBindings.findChildViewById(rootView, id);
    // When the layout lacks the view, the exception names the resource id that was looked up, so
    // the wrong layout shows in the message.
    if (instruction == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return new RoundTitleBinding(rootView, instruction);
  }
}
