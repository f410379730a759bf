/*
 * Base holder for a gain row. It keeps the drag bar and its value text view, plus the view model,
 * action callback and enabled flag that a subclass writes through its setters and then pushes into
 * those views.
 */
package ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.taltato.base.wiget.radar.EQGainDragBar;

import band.BandViewModel;

public abstract class EQGainDragBarBinding extends ViewDataBinding {
  @NonNull
  public final EQGainDragBar gainDragBar;

  @NonNull
  public final AppCompatTextView gainValueText;

  public BandViewModel gainViewModel;

  public EQGainDragBar.ActionCallback gainActionCallback;

  public ObservableField<Boolean> enabledState;

  public EQGainDragBarBinding(Object bindingComponent, @NonNull View root,
      @NonNull EQGainDragBar gainDragBar, @NonNull AppCompatTextView gainValueText) {
    // The 3 reserves three observable slots, which the subclass fills as ids 0, 1 and 2.
    super(bindingComponent, root, 3);
    this.gainDragBar = gainDragBar;
    this.gainValueText = gainValueText;
  }

  public abstract void setGainViewModel(
      @Nullable BandViewModel gainViewModel);

  public abstract void setGainActionCallback(
      @Nullable EQGainDragBar.ActionCallback gainActionCallback);
}
