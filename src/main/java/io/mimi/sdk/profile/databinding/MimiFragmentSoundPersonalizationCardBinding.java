/*
 * Binds the sound personalization card and also serves as an AudioPlayerBinding, so player code
 * can drive its play/pause icon and label through that interface. bind walks the IDS table, fills
 * an Object array in the same order and passes it to the private constructor, which casts each
 * slot to its field's type. The two orders form a shared contract: IDS position n must name the
 * view that the constructor reads from views[n].
 */
package io.mimi.sdk.profile.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBindings;

import app.binding2.AudioPlayerBinding;
import io.mimi.sdk.profile.R;

/**
 * View binding of mimi_fragment_sound_personalization_card: the switch, intensity slider, preset buttons and the
 * sample player's controls (its label and icon are the player binding's).
 */
public final class MimiFragmentSoundPersonalizationCardBinding implements androidx.viewbinding.ViewBinding, AudioPlayerBinding {
  @NonNull
  public final LinearLayout rootLayout;
  /**
   * Filled from R.id.personalizationSwitch in slot 0; likewise, personalizationSeekBar2 comes from
   * R.id.personalizationSeekBar in slot 2.
   */
  @NonNull
  public final SwitchCompat personalizationSwitch2;
  @NonNull
  public final TextView intensitySliderTitle;
  @NonNull
  public final SeekBar personalizationSeekBar2;
  @NonNull
  public final LinearLayout presetBtnGroupBackground;
  @NonNull
  public final Button btnPresetSofter;
  @NonNull
  public final Button btnPresetRecommended;
  @NonNull
  public final Button btnPresetRicher;
  @NonNull
  public final LinearLayout presetTextLabelGroup;
  @NonNull
  public final TextView txtLabelSofter;
  @NonNull
  public final TextView txtLabelRecommended;
  @NonNull
  public final TextView txtLabelRicher;
  @NonNull
  public final LinearLayout mimiPlayerGroup;
  @NonNull
  public final ImageView mimiPlayPauseBtn;
  @NonNull
  public final TextView mimiPlayerText;

  /**
   * Casts by position with no checks, so a slot holding a view of another type throws
   * ClassCastException; for example, if IDS slot 12 named a TextView, the ImageView cast below
   * would fail.
   */
  private MimiFragmentSoundPersonalizationCardBinding(@NonNull LinearLayout rootLayout, Object[] views) {
    this.rootLayout = rootLayout;
    this.personalizationSwitch2 = (SwitchCompat) views[0];
    this.intensitySliderTitle = (TextView) views[1];
    this.personalizationSeekBar2 = (SeekBar) views[2];
    this.presetBtnGroupBackground = (LinearLayout) views[3];
    this.btnPresetSofter = (Button) views[4];
    this.btnPresetRecommended = (Button) views[5];
    this.btnPresetRicher = (Button) views[6];
    this.presetTextLabelGroup = (LinearLayout) views[7];
    this.txtLabelSofter = (TextView) views[8];
    this.txtLabelRecommended = (TextView) views[9];
    this.txtLabelRicher = (TextView) views[10];
    this.mimiPlayerGroup = (LinearLayout) views[11];
    this.mimiPlayPauseBtn = (ImageView) views[12];
    this.mimiPlayerText = (TextView) views[13];
  }

  @NonNull
  @Override
  public final LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Both interface getters return the same views as the public fields, so player updates and
   * direct field access touch one set of views.
   */
  @NonNull
  @Override
  public final TextView getPlayPauseLabel() {
    return mimiPlayerText;
  }

  @NonNull
  @Override
  public final ImageView getPlayPauseIcon() {
    return mimiPlayPauseBtn;
  }

  private static final int[] IDS = {
      R.id.personalizationSwitch,
      R.id.intensitySliderTitle,
      R.id.personalizationSeekBar,
      R.id.presetBtnGroupBackground,
      R.id.btnPresetSofter,
      R.id.btnPresetRecommended,
      R.id.btnPresetRicher,
      R.id.presetTextLabelGroup,
      R.id.txtLabelSofter,
      R.id.txtLabelRecommended,
      R.id.txtLabelRicher,
      R.id.mimi_player_group,
      R.id.mimi_play_pause_btn,
      R.id.mimi_player_text,
  };

  /**
   * Looks up every view in IDS order; the first one missing is named in the exception.
   */
  @NonNull
  public static MimiFragmentSoundPersonalizationCardBinding bind(@NonNull View root) {
    // Sized from IDS, which has 14 slots, matching the 14 reads in the constructor.
    Object[] views = new Object[IDS.length];
    for (int i = 0; i < IDS.length; i++) {
      // findChildViewById searches the root's children, so the root itself is never matched by any
      // of these ids.
      views[i] = ViewBindings.findChildViewById(root, IDS[i]);
      if (views[i] == null) {
        String missingId = root.getResources().getResourceName(IDS[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // The root is not among IDS and is not searched; it must itself be a LinearLayout for this
    // cast.
    return new MimiFragmentSoundPersonalizationCardBinding((LinearLayout) root, views);
  }
}
