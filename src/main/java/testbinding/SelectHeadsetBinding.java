/*
 * Holds the headphone selection layout's six views. bind looks up five children by id in a fixed
 * order and builds the binding only when all are found, wrapping the two placeholder views in
 * Skeleton. The root must be the LinearLayout itself.
 */
package testbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.mimi.sdk.testflow.R;

/**
 * View binding of the headphone selection content: the calibrated headphones list, the
 * uncalibrated row with its radio button, and a loading skeleton over each.
 */
public final class SelectHeadsetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;
  public final RecyclerView calibratedHeadphonesRV;
  public final Skeleton headphoneSkeletonView;
  public final LinearLayout uncalibratedHeadphoneItemView;
  public final RadioButton uncalibratedHeadphoneRB;
  public final Skeleton uncalibratedSkeletonView;

  private SelectHeadsetBinding(@NonNull LinearLayout root, RecyclerView calibratedHeadphonesRV,
      Skeleton headphoneSkeletonView, LinearLayout uncalibratedHeadphoneItemView,
      RadioButton uncalibratedHeadphoneRB, Skeleton uncalibratedSkeletonView) {
    this.root = root;
    this.calibratedHeadphonesRV = calibratedHeadphonesRV;
    this.headphoneSkeletonView = headphoneSkeletonView;
    this.uncalibratedHeadphoneItemView = uncalibratedHeadphoneItemView;
    this.uncalibratedHeadphoneRB = uncalibratedHeadphoneRB;
    this.uncalibratedSkeletonView = uncalibratedSkeletonView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SelectHeadsetBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a lookup fails it still holds the id that
    // failed. For example, with the list found and the headphone skeleton missing, id stays
    // R.id.headphoneSkeletonView and the message names it.
    int id = R.id.calibratedHeadphonesRV;
    RecyclerView list = ViewBindings.findChildViewById(rootView, id);
    if (list != null) {
      id = R.id.headphoneSkeletonView;
      View skeleton = ViewBindings.findChildViewById(rootView, id);
      if (skeleton != null) {
        id = R.id.uncalibratedHeadphoneItemView;
        LinearLayout item = ViewBindings.findChildViewById(rootView, id);
        if (item != null) {
          id = R.id.uncalibratedHeadphoneRB;
          RadioButton radio = ViewBindings.findChildViewById(rootView, id);
          if (radio != null) {
            id = R.id.uncalibratedSkeletonView;
            View uncalibratedSkeleton = ViewBindings.findChildViewById(rootView, id);
            if (uncalibratedSkeleton != null) {
              // The cast needs rootView to be a LinearLayout; any other root throws
              // ClassCastException even with every child present.
              return new SelectHeadsetBinding((LinearLayout) rootView, list, new Skeleton(skeleton),
                  item, radio, new Skeleton(uncalibratedSkeleton));
            }
          }
        }
      }
    }
    // Reached from any failed lookup in the nest above. Only the first missing view is reported,
    // since the later ones are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** An included loading placeholder. */
  public static final class Skeleton implements ViewBinding {
    @NonNull
    public final View root;

    /**
     * Package-private, so only bind builds one. It wraps the placeholder as a plain View without
     * looking up any of its children.
     */
    Skeleton(@NonNull View root) {
      this.root = root;
    }

    @NonNull
    @Override
    public View getRoot() {
      return root;
    }
  }
}
