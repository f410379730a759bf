/*
 * Binds the personalization results layout to typed view fields. bind looks up each required child
 * by id in a fixed order, and only when all three are found does it wrap the root as a
 * LinearLayout. The first missing view ends the lookup, and that view's resource name goes into
 * the exception message.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.mimi.sdk.testflow.R;
import io.mimi.sdk.testflow.results.personalization.OptimalSoundLineView;
import io.mimi.sdk.testflow.results.personalization.SoundLevelBarsView;

/**
 * View binding of mimi_view_personalization_results.xml: the sound level bars, the optimal sound
 * line drawn over them and the disclaimer button.
 */
public final class MimiViewPersonalizationResultsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final Button disclaimerBtn;
  @NonNull
  public final OptimalSoundLineView optimalSoundLine;
  @NonNull
  public final SoundLevelBarsView soundLevelBars;

  private MimiViewPersonalizationResultsBinding(@NonNull LinearLayout rootView, @NonNull Button disclaimerBtn,
      @NonNull OptimalSoundLineView optimalSoundLine, @NonNull SoundLevelBarsView soundLevelBars) {
    this.rootView = rootView;
    this.disclaimerBtn = disclaimerBtn;
    this.optimalSoundLine = optimalSoundLine;
    this.soundLevelBars = soundLevelBars;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MimiViewPersonalizationResultsBinding bind(@NonNull View rootView) {
    // id always holds the id looked up last, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.disclaimerBtn;
      Button disclaimerBtn = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerBtn == null) {
        break missingId;
      }

      id = R.id.optimalSoundLine;
      OptimalSoundLineView optimalSoundLine = ViewBindings.findChildViewById(rootView, id);
      if (optimalSoundLine == null) {
        break missingId;
      }

      id = R.id.soundLevelBars;
      SoundLevelBarsView soundLevelBars = ViewBindings.findChildViewById(rootView, id);
      if (soundLevelBars == null) {
        break missingId;
      }

      // The cast assumes the root itself is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new MimiViewPersonalizationResultsBinding((LinearLayout) rootView, disclaimerBtn, optimalSoundLine,
          soundLevelBars);
    }
    // Reached only through a break. For example, a layout lacking soundLevelBars gets that id's
    // full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
