/*
 * Holds the six views and the FirmwareViewModel that ConnectingBindingImpl binds; the subclass
 * passes each view in through the constructor and stores the view model in mViewModel from
 * setVariable.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.firmware.FirmwareViewModel;

public abstract class ConnectingBinding extends ViewDataBinding {
  public final TextView titleText;

  public final RelativeLayout leftContainer;

  public final RelativeLayout rightContainer;

  public final TextView subtitleText;

  public final TextView footerText;

  public final RelativeLayout footerContainer;

  public FirmwareViewModel mViewModel;

  public ConnectingBinding(Object _bindingComponent, View _root,
      TextView titleText, RelativeLayout leftContainer, RelativeLayout rightContainer,
      TextView subtitleText, TextView footerText, RelativeLayout footerContainer) {
    // The 4 tells ViewDataBinding how many observable fields this binding may register, matching
    // the four field slots ConnectingBindingImpl registers in executeBindings.
    super(_bindingComponent, _root, 4);
    this.titleText = titleText;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
    this.footerContainer = footerContainer;
  }
}
