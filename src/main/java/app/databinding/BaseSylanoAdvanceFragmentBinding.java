/*
 * Holds typed references to the views of an equalizer screen layout so callers reach them without
 * lookups by id. A subclass passes every view to the constructor, which stores each one in a final
 * field. The two controller fields start null and are the only mutable state.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltato.base.wiget.EQWaveformView;
import com.taltato.base.wiget.FrequencyView;
import com.taltato.base.wiget.RoundRelativeLayout;

import equalizer.advanced.AdvancedEqualizerFragment;
import equalizer.viewmodel.AdvanceEqViewModel;

public abstract class BaseSylanoAdvanceFragmentBinding extends ViewDataBinding {
  public final NestedScrollView scrollView;

  public final EQWaveformView waveformView;

  public final FrequencyView frequencyView;

  public final AppCompatImageView leftIcon;

  public final AppCompatImageView rightIcon;

  public final ConstraintLayout rootLayout;

  public final FrequencyView secondFrequencyView;

  public final AppCompatTextView titleText;

  public final RoundRelativeLayout leftPanel;

  public final RoundRelativeLayout rightPanel;

  public final LinearLayoutCompat buttonBar;

  public final RecyclerView recyclerView;

  public final TextView statusText;

  /**
   * Unlike the view fields, this controller and the next one are not final, and the constructor
   * leaves both null until something assigns them.
   */
  public AdvancedEqualizerFragment mEqController;

  public AdvanceEqViewModel mFrequencyController;

  /**
   * Each argument is stored in the field it matches by position, and nothing here checks for null,
   * so a null view stays null in its field.
   */
  public BaseSylanoAdvanceFragmentBinding(Object _bindingComponent, View _root,
      NestedScrollView scrollView, EQWaveformView waveformView, FrequencyView frequencyView,
      AppCompatImageView leftIcon, AppCompatImageView rightIcon, ConstraintLayout rootLayout,
      FrequencyView secondFrequencyView, AppCompatTextView titleText,
      RoundRelativeLayout leftPanel, RoundRelativeLayout rightPanel,
      LinearLayoutCompat buttonBar, RecyclerView recyclerView, TextView statusText) {
    // The 9 given to ViewDataBinding is the number of local observable fields the superclass sets
    // up slots to track for this layout.
    super(_bindingComponent, _root, 9);
    this.scrollView = scrollView;
    this.waveformView = waveformView;
    this.frequencyView = frequencyView;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.rootLayout = rootLayout;
    this.secondFrequencyView = secondFrequencyView;
    this.titleText = titleText;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.buttonBar = buttonBar;
    this.recyclerView = recyclerView;
    this.statusText = statusText;
  }
}
