/*
 * Produces the binding either by inflating belta_tro_dialog or from an existing root. bind looks
 * up each required child by id, in declaration order, and wraps the included meter content in its
 * own binding. The first view not found ends the lookups with a NullPointerException that names
 * its resource.
 */
package app.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.setup.MimiContentSetupBeltaTroBinding;
import io.mimi.sdk.testflow.R;

/**
 * View binding of belta_tro_dialog.xml, the ambient-noise meter sheet: title, description, the
 * included meter content, the action button and the success image.
 */
public final class BeltaTroDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final Button actionButton;
  @NonNull
  public final MimiContentSetupBeltaTroBinding beltaTroInc;
  @NonNull
  public final TextView descriptionTv;
  @NonNull
  public final ImageView successImage;
  @NonNull
  public final TextView titleTv;

  /**
   * Private, so an instance exists only through bind, once every view has been found.
   */
  private BeltaTroDialogBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton,
      @NonNull MimiContentSetupBeltaTroBinding beltaTroInc, @NonNull TextView descriptionTv,
      @NonNull ImageView successImage, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.beltaTroInc = beltaTroInc;
    this.descriptionTv = descriptionTv;
    this.successImage = successImage;
    this.titleTv = titleTv;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeltaTroDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeltaTroDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached and added by hand, so bind always gets the layout's own root; with
    // attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.belta_tro_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeltaTroDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id on the first missing view:
    // with descriptionTv absent, id is R.id.descriptionTv and the later lookups never run.
    missingId: {
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.beltaTroInc;
      View beltaTroInc = ViewBindings.findChildViewById(rootView, id);
      if (beltaTroInc == null) {
        break missingId;
      }
      // The included layout's root goes to that binding's bind, which looks up its own children.
      MimiContentSetupBeltaTroBinding beltaTroIncBinding = MimiContentSetupBeltaTroBinding.bind(beltaTroInc);

      id = R.id.descriptionTv;
      TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.successImage;
      ImageView successImage = ViewBindings.findChildViewById(rootView, id);
      if (successImage == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another view type throws ClassCastException
      // here.
      return new BeltaTroDialogBinding((LinearLayout) rootView, actionButton, beltaTroIncBinding,
          descriptionTv, successImage, titleTv);
    }
    // Reached only through a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
