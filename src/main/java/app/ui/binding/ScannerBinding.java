package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * Single-layout binding with no kind field. getRoot always returns the RelativeLayout root; the
 * other four views are exposed as fields.
 */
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
}
