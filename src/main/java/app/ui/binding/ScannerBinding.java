/*
 * Holds a scan screen's views under a RelativeLayout root: an animation, a barcode view, a
 * container of steps and a title. bind looks them up in order, with each variable's type fixing
 * the lookup's return type, and throws NullPointerException naming the first id it cannot find.
 * getRoot returns the root unchanged.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import io.mimi.sdk.authflow.R;

public final class ScannerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;
  public final LottieAnimationView animationView;
  public final DecoratedBarcodeView barcodeView;
  public final ConstraintLayout containerLayout;
  public final TextView textView;

  public ScannerBinding(RelativeLayout root, LottieAnimationView animationView, DecoratedBarcodeView barcodeView,
      ConstraintLayout containerLayout, TextView textView) {
    this.root = root;
    this.animationView = animationView;
    this.barcodeView = barcodeView;
    this.containerLayout = containerLayout;
    this.textView = textView;
  }

  @NonNull
  @Override
  public final View getRoot() {
    Object layout = root;
    return (View)layout;
  }

  /**
   * Binds mimi_fragment_connectdevice_scan_code: activityIndicator, decoratedBarcodeView, scanSteps
   * and titleTv, in that order.
   */
  @NonNull
  public static ScannerBinding bind(@NonNull View root) {
    // Tracks the last id tried so the exception below can name it.
    int id;
    missingId: {
      id = R.id.activityIndicator;
      // The variable's type fixes the generic return type, so a view of another type here throws
      // ClassCastException instead of the missing-id message.
      LottieAnimationView activityIndicator = ViewBindings.findChildViewById(root, id);
      if (activityIndicator == null) {
        break missingId;
      }
      id = R.id.decoratedBarcodeView;
      DecoratedBarcodeView decoratedBarcodeView = ViewBindings.findChildViewById(root, id);
      if (decoratedBarcodeView == null) {
        break missingId;
      }
      id = R.id.scanSteps;
      ConstraintLayout scanSteps = ViewBindings.findChildViewById(root, id);
      if (scanSteps == null) {
        break missingId;
      }
      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(root, id);
      if (titleTv == null) {
        break missingId;
      }
      // The root is cast only after all four views are found.
      return new ScannerBinding((RelativeLayout) root, activityIndicator, decoratedBarcodeView, scanSteps, titleTv);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
