/*
 * Gives typed handles on the test issues sheet's action button, count text and issue list. bind
 * checks them in that order and returns a binding only when all three are found; the private
 * constructor leaves bind as the only entry. No adapter or layout manager is set on the
 * RecyclerView here.
 */
package io.mimi.sdk.testflow.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.mimi.sdk.testflow.R;

/**
 * View binding of the content of mimi_fragment_dialog_test_issues.xml, the test issues sheet: the
 * issue count, the issue cards and the button that launches a test.
 */
public final class MimiFragmentDialogTestIssuesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final Button actionBtn;
  @NonNull
  public final TextView issuesCountTv;
  @NonNull
  public final RecyclerView recyclerView;

  private MimiFragmentDialogTestIssuesBinding(@NonNull LinearLayout rootView,
      @NonNull Button actionBtn, @NonNull TextView issuesCountTv,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.issuesCountTv = issuesCountTv;
    this.recyclerView = recyclerView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MimiFragmentDialogTestIssuesBinding bind(@NonNull View rootView) {
    // Set before the block because the first lookup reads it. Later lookups reassign it, so a
    // break always reports the view just sought; for example, a missing recyclerView yields
    // R.id.recyclerView.
    int id = R.id.actionBtn;
    missingId: {
      Button actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }
      id = R.id.issuesCountTv;
      TextView issuesCountTv = ViewBindings.findChildViewById(rootView, id);
      if (issuesCountTv == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      // A view with this id that is not a RecyclerView throws ClassCastException at the implicit
      // cast rather than being reported missing.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      return new MimiFragmentDialogTestIssuesBinding((LinearLayout) rootView, actionBtn,
          issuesCountTv, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
