/*
 * Holds a target object and a kind number, and run() does one deferred step on that target, chosen
 * by kind, so a single Runnable type can be queued for many different screens and connections.
 * Each branch casts target to the type it expects, checks it is not null, then works only on that
 * object and its views or models; kinds 12 to 21 each have a branch and any other kind does
 * nothing. The steps touch popups, dialogs, animations, list contents, layout margins, BLE
 * scanning and SPP connect callbacks.
 */
package androidx.activity;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;


import adapter.ItemType;
import adapter.MultiTypeAdapter;

import anim.Animations;


import androidx.fragment.app.FragmentActivity;

import app.bluetooth3.BleScanner;


import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import com.taltato.base.popupwindow.BottomAlertDialog;
import com.taltato.base.popupwindow.ForBottomPopupWindow;
import com.taltato.control.R;
import com.taltato.control.scan.ScanActivity;
import com.taltato.ear.two.control.ControlActivity;

import ota.connector.SppConnector;
import ota.connector.SppOtaConnector;

import telrolio.control.BaseControlViewModel;

import app.daldevel.DaldeVelViewModel;


import app.home2.HomeFragment;
import app.home2.OpenSystemSwitchAction;
import app.home2.RegisterLocationSettingsAction;

import java.util.UUID;

import fragment.JoinAlphaUpdater;
import fragment.JoinFragment;



import app.scan.ScrollOffsetListener;

import app.control.binding.ScanActivityBinding;

import app.start.StartFragment;

import app.policy.StatusBinding;






import app.ui2.BaseFragment;

import app.util.LogHelper;



// Runnable that performs one of several deferred actions on target, chosen by kind.
public final class ControlPostedAction implements Runnable {
   /**
    * Values 12 to 21 pick a branch in run(); any other value makes run() return without touching
    * target.
    */
   public final int kind;
   /**
    * Shared by every branch and only read there; a null target passes the cast but then fails the
    * not-null check, so run() throws instead of doing nothing.
    */
   public final Object target;

   @Override
   public final void run() {
      int type = this.kind;
      // Only used by kind 18, where it takes the action button's params when they carry margins.
      ViewGroup.MarginLayoutParams params = null;
      // Fallback margin for kind 18 when params stays null, so the new margin is then just minus
      // the overlap.
      int defaultMargin = 0;
      // Each case casts target to the type its index was built with.
      switch(type) {
      // Copies the window's outsideTouchable setting onto the PopupWindow it wraps; running it
      // before the popup exists changes nothing.
      case 12: {
         ForBottomPopupWindow window = (ForBottomPopupWindow)this.target;
         Intrinsics.checkNotNullParameter(window, "this$0");
         PopupWindow popupWindow = window.getPopupWindow();
         // With no popup yet, the outside-touchable flag is not applied.
         if(popupWindow != null) {
            popupWindow.setOutsideTouchable(window.getOutsideTouchable());
         }
         return;
      }
      case 13: {
         Function0 function = (Function0)this.target;
         // The function's result is ignored; any exception it throws leaves run().
         Intrinsics.checkNotNullParameter(function, "$tmp0");
         function.invoke();
         return;
      }
      case 14: {
         HomeFragment fragment = (HomeFragment)this.target;
         int initialState = HomeFragment.DEFAULT_STATE;
         Intrinsics.checkNotNullParameter(fragment, "this$0");
         // Skips the dialog when the fragment has no activity.
         if(fragment.getActivity() != null) {
            FragmentActivity activity = fragment.getActivity();
            if(activity != null) {
               // Both actions get the same activity; the second also holds the fragment, and the
               // dialog uses the three string resources for its text and two buttons.
               new BottomAlertDialog(activity, R.string.location_switch_content, R.string.go_to_settings,
                     R.string.cancel).showWithActions(activity, new OpenSystemSwitchAction(activity),
                     new RegisterLocationSettingsAction(activity, fragment));
            }
         }
         return;
      }
      case 15: {
         // Sets the found-device text, then animates from 0 to the vertical distance between
         // deviceImage and ringImage over 300 ms, feeding each value to ScrollOffsetListener.
         ScanActivity activity = (ScanActivity)this.target;
         int initialState = ScanActivity.initialIndex;
         Intrinsics.checkNotNullParameter(activity, "this$0");
         ((ScanActivityBinding)activity.getBinding()).problemText.setText(activity.getString(R.string.scan_has_device));
         // Only the device image's y is truncated to int. Example: device y 400.7 and ring y 150.2
         // give an end value of 400 - 150.2 = 249.8.
         Animations.INSTANCE.animate(new float[]{0.0F, (int)((ScanActivityBinding)activity.getBinding()).deviceImage.getY() - ((ScanActivityBinding)activity.getBinding()).ringImage.getY()}, 300L,
               new ScrollOffsetListener(activity));
         return;
      }
      case 16: {
         // Only raises the busy flag; nothing in this class lowers it again.
         DaldeVelViewModel viewModel = (DaldeVelViewModel)this.target;
         Intrinsics.checkNotNullParameter(viewModel, "this$0");
         viewModel.isBusy().setValue(Boolean.TRUE);
         return;
      }
      case 17: {
         // Swaps the control list's contents to match the side currently selected.
         ControlActivity activity = (ControlActivity)this.target;
         Intrinsics.checkNotNullParameter(activity, "this$0");
         ControlActivity.Companion companion = ControlActivity.Companion;
         androidx.databinding.ObservableArrayList<ItemType> items;
         // Left selection shows keyItems, otherwise pendingItems. viewModel and adapter must both
         // be initialized, or this throws.
         if(activity.isLeftSelected()) {
            BaseControlViewModel viewModel = activity.viewModel;
            if(viewModel == null) {
               Intrinsics.throwUninitializedPropertyAccessException("viewModel");
               throw null;
            }
            items = viewModel.getKeyItems();
         } else {
            BaseControlViewModel viewModel = activity.viewModel;
            if(viewModel == null) {
               Intrinsics.throwUninitializedPropertyAccessException("viewModel");
               throw null;
            }
            items = viewModel.getPendingItems();
         }
         MultiTypeAdapter adapter = activity.adapter;
         if(adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
         }
         // The chosen list object itself is handed to the adapter, so later changes to that list
         // reach the adapter too.
         adapter.setItems(items);
         return;
      }
      case 18: {
         BaseFragment fragment = (StartFragment)this.target;
         int initialValue = StartFragment.INITIAL_VALUE;
         Intrinsics.checkNotNullParameter(fragment, "this$0");
         // getLocationInWindow fills [x, y]; only index 1, the top edge in window coordinates, is
         // used for both views.
         int[] buttonLocation = new int[2];
         ((StatusBinding)fragment.getBinding()).actionButton.getLocationInWindow(buttonLocation);
         int buttonTop = buttonLocation[1];
         int[] titleLocation = new int[2];
         ((StatusBinding)fragment.getBinding()).title.getLocationInWindow(titleLocation);
         int titleTop = titleLocation[1];
         // Bottom edge of the title, top plus height; a button top above this value means the two
         // overlap.
         int titleBottom = ((StatusBinding)fragment.getBinding()).title.getHeight() + titleTop;
         // Move the button up when it overlaps the title.
         if(buttonTop < titleBottom) {
            ViewGroup.LayoutParams layoutParams = ((StatusBinding)fragment.getBinding()).actionButton.getLayoutParams();
            // Nothing changes when the button's params carry no margins, even if it overlaps the
            // title.
            if(layoutParams instanceof ViewGroup.MarginLayoutParams) {
               View view = ((StatusBinding)fragment.getBinding()).actionButton;
               Intrinsics.checkNotNullExpressionValue(view, "mBinding.startBt");
               ViewGroup.LayoutParams currentParams = view.getLayoutParams();
               if(currentParams instanceof ViewGroup.MarginLayoutParams) {
                  params = (ViewGroup.MarginLayoutParams)currentParams;
               }
               // Shrinks the margin by the overlap plus 10 px. Example: title top 100, height 50,
               // button top 140, margin 20 gives 20 - (10 + 10) = 0.
               int bottomMargin = (params != null ? params.bottomMargin : defaultMargin) - (titleBottom - buttonTop + 10);
               ((ViewGroup.MarginLayoutParams)layoutParams).bottomMargin = bottomMargin;
               ((StatusBinding)fragment.getBinding()).actionButton.setLayoutParams(layoutParams);
            }
         }
         return;
      }
      case 19: {
         // Fades the join screen out; JoinAlphaUpdater gets each alpha value as the animation
         // runs.
         JoinFragment fragment = (JoinFragment)this.target;
         int defaultFlag = JoinFragment.DEFAULT_FLAG;
         Intrinsics.checkNotNullParameter(fragment, "this$0");
         // Fades from 1 to 0 over 1000 ms.
         Animations.INSTANCE.animate(new float[]{1.0F, 0.0F}, 1000L, new JoinAlphaUpdater(fragment));
         return;
      }
      case 20: {
         Context context = (Context)this.target;
         BleScanner scanner = BleScanner.INSTANCE;
         Intrinsics.checkNotNullParameter(context, "$context");
         // Starts scanning through the shared BleScanner instance, passing the posted context.
         BleScanner.INSTANCE.setScanning(true, context);
         return;
      }
      case 21: {
         SppConnector connector = (SppConnector)this.target;
         UUID sppUuid = SppConnector.Companion.getDEFAULT_SPP_UUID();
         Intrinsics.checkNotNullParameter(connector, "this$0");
         // The stored connector must really be an SppOtaConnector; a plain SppConnector target
         // throws ClassCastException here.
         SppOtaConnector otaConnector = (SppOtaConnector)connector;
         // The connect event is logged before the listener is read, so the log line appears even
         // when no listener is set.
         LogHelper.log(3, "onConnected");
         SppOtaConnector.ConnectionListener listener = otaConnector.getListener();
         // The listener is optional; with none set, the connect event is only logged.
         if(listener != null) {
            listener.onConnected();
         }
         return;
      }
      }
   }

   /**
    * kind selects the branch in run(); target must match the cast that branch applies, or run()
    * throws ClassCastException.
    */
   public ControlPostedAction(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }
}
