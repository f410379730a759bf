package databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import io.mimi.sdk.testflow.shared.VolumeAdjustmentSeekBar;

/**
 * View binding of mimi_dialog_interruption.xml, the interruption sheet: title, description, the
 * connectivity icon or the volume seekbar, and two action buttons. Built by the interruption
 * dialog manager, which looks the views up itself.
 */
public final class InterruptionDialogViews implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final Button actionBtn;
  @NonNull
  public final ImageView connectivitySection;
  @NonNull
  public final TextView descriptionTv;
  @NonNull
  public final LinearLayout dialogContainer;
  @NonNull
  public final Button secondaryActionBtn;
  @NonNull
  public final TextView titleTv;
  @NonNull
  public final VolumeAdjustmentSeekBar volumeSeekbar;

  public InterruptionDialogViews(@NonNull LinearLayout rootView, @NonNull Button actionBtn,
      @NonNull ImageView connectivitySection, @NonNull TextView descriptionTv,
      @NonNull LinearLayout dialogContainer, @NonNull Button secondaryActionBtn, @NonNull TextView titleTv,
      @NonNull VolumeAdjustmentSeekBar volumeSeekbar) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.connectivitySection = connectivitySection;
    this.descriptionTv = descriptionTv;
    this.dialogContainer = dialogContainer;
    this.secondaryActionBtn = secondaryActionBtn;
    this.titleTv = titleTv;
    this.volumeSeekbar = volumeSeekbar;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
