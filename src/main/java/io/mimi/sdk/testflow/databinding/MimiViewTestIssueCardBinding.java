/*
 * Binds one issue card, whose root is a MaterialCardView, and exposes its description text and
 * icon. inflate creates the card from its layout and then calls bind, which finds the description
 * and icon in that order and throws a NullPointerException naming the first one absent. Because
 * the constructor is private, these two methods are the only ways to get an instance.
 */
package io.mimi.sdk.testflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import io.mimi.sdk.testflow.R;

/**
 * View binding of mimi_view_test_issue_card.xml, one card of the test issues sheet: its icon and
 * its description.
 */
public final class MimiViewTestIssueCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;
  @NonNull
  public final TextView descriptionTv;
  @NonNull
  public final ImageView iconIv;

  private MimiViewTestIssueCardBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView descriptionTv, @NonNull ImageView iconIv) {
    this.rootView = rootView;
    this.descriptionTv = descriptionTv;
    this.iconIv = iconIv;
  }

  @NonNull
  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MimiViewTestIssueCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the parent generate LayoutParams for
    // the root without adding it yet.
    View root = inflater.inflate(R.layout.mimi_view_test_issue_card, parent, false);
    // The card is added only after inflation; with attachToParent true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MimiViewTestIssueCardBinding bind(@NonNull View rootView) {
    // Set before the block because the first lookup inside it reads id; a missing description
    // reports R.id.descriptionTv, and a missing icon reports R.id.iconIv.
    int id = R.id.descriptionTv;
    missingId: {
      TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }
      id = R.id.iconIv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }
      return new MimiViewTestIssueCardBinding((MaterialCardView) rootView, descriptionTv, iconIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
