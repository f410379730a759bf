/*
 * Gives typed access to a Lottie progress animation, a StyledNumberPicker and a save button of an
 * inflated layout. bind looks each up among the root's descendants in the order progress
 * indicator, picker, button, and returns a binding only when all three are found; the first one
 * absent is named in a thrown NullPointerException.
 */
package io.mimi.sdk.profile.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import io.mimi.sdk.profile.R;
import io.mimi.sdk.ux.widget.StyledNumberPicker;

/**
 * View binding of mimi_fragment_estimate_hearing_card: the birth year picker, its save button and the save's progress.
 */
public final class MimiFragmentEstimateHearingCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;
  @NonNull
  public final LottieAnimationView estimateQuicklyProgressIndicator;
  @NonNull
  public final StyledNumberPicker numberPicker;
  @NonNull
  public final Button saveEstimateQuickly;

  public MimiFragmentEstimateHearingCardBinding(@NonNull LinearLayout root, @NonNull LottieAnimationView estimateQuicklyProgressIndicator, @NonNull StyledNumberPicker numberPicker, @NonNull Button saveEstimateQuickly) {
    this.root = root;
    this.estimateQuicklyProgressIndicator = estimateQuicklyProgressIndicator;
    this.numberPicker = numberPicker;
    this.saveEstimateQuickly = saveEstimateQuickly;
  }

  @NonNull
  @Override
  public final LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MimiFragmentEstimateHearingCardBinding bind(@NonNull View root) {
    int id;
    // A null lookup breaks out here with id still holding that lookup's id; a layout with the
    // picker but no progress indicator stops at the first check and reports
    // estimateQuicklyProgressIndicator without looking up the picker.
    missingId: {
      id = R.id.estimateQuicklyProgressIndicator;
      LottieAnimationView estimateQuicklyProgressIndicator = ViewBindings.findChildViewById(root, id);
      if (estimateQuicklyProgressIndicator == null) {
        break missingId;
      }

      id = R.id.numberPicker;
      StyledNumberPicker numberPicker = ViewBindings.findChildViewById(root, id);
      if (numberPicker == null) {
        break missingId;
      }

      id = R.id.saveEstimateQuickly;
      Button saveEstimateQuickly = ViewBindings.findChildViewById(root, id);
      if (saveEstimateQuickly == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so another root type throws
      // ClassCastException rather than the missing-view exception.
      return new MimiFragmentEstimateHearingCardBinding((LinearLayout) root, estimateQuicklyProgressIndicator, numberPicker, saveEstimateQuickly);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
