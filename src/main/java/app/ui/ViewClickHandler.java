/*
 * Dispatches a view click to one of three behaviours chosen by an integer type, casting the stored
 * receiver and data objects to whatever that branch expects. Type 0 forwards the click to a
 * wrapped listener after a shared time-based throttle. Type 1 marks one device in the left drawer
 * as loading, saves its address and model to preferences and builds the device cache entry from
 * those saved values. Any other type toggles a device in the dual-device list: a connected device
 * gets a disconnect confirmation dialog, while a device that is not connected is flagged as
 * changing state and handed to the view model to connect.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import app.text.SpanLinkUtilsKt;
import app.device2.DeviceItemModel;
import app.data.AppPreferences;
import app.device3.DeviceCache;

import device.left.LeftDrawerFragment;
import device.left.LeftViewModel;

import com.taltato.base.dialog.confirm.ConfirmMsgDialog;
import com.taltato.base.popupwindow.ForBottomPopupWindow;
import com.taltato.ear.two.R;
import com.taltato.ear.two.dual.CynoRiaActivity;
import com.taltato.ear.two.dual.entity.DualDeviceItem;

import dual.DeviceConnectionStateAction;
import dual.DismissDisconnectDialogAction;
import dual.CynoRiaViewModel;

import kotlin.jvm.internal.Intrinsics;

import ui.binding2.ConfirmMsgDialogBaseBinding;

import java.util.Iterator;

/**
 * One listener class serves several click sites, so each instance must be built with a receiver
 * and data of the types its branch casts to, or onClick throws ClassCastException.
 */
public final class ViewClickHandler implements View.OnClickListener {
   /**
    * 0 selects the throttled forwarding branch, 1 the drawer device selection, and every other
    * value the dual-device list branch.
    */
   public final int type;
   /**
    * Cast per branch: a ViewGroup, LeftDrawerFragment or CynoRiaActivity.
    */
   public final Object receiver;
   /**
    * Cast per branch: a View.OnClickListener (may be null), DeviceItemModel or DualDeviceItem.
    */
   public final Object data;

   public ViewClickHandler(Object receiver, Object data, int type) {
      super();
      this.type = type;
      this.receiver = receiver;
      this.data = data;
   }

   @Override
   public final void onClick(View view) {
      switch (this.type) {
         case 0:
            ViewGroup clickedView = (ViewGroup)this.receiver;
            View.OnClickListener listener = (View.OnClickListener)this.data;
            Intrinsics.checkNotNullParameter(clickedView, "$view");
            // Ignore clicks that follow the previous one within 100 ms
            boolean throttled = false;
            // ViewBindings.lastClickTime is static, so the window is shared by every type-0
            // handler and not kept per view. If the last accepted click was at 1000 and now is
            // 1050, then 1000 > 950 and the click is dropped. Because a dropped click leaves the
            // timestamp unchanged, the window always counts from the last accepted click.
            if (ViewBindings.lastClickTime > System.currentTimeMillis() - 100L) {
               throttled = true;
            } else {
               ViewBindings.lastClickTime = System.currentTimeMillis();
            }

            if (!throttled) {
               if (listener != null) {
                  // The listener receives the stored view, not the view argument of onClick.
                  listener.onClick(clickedView);
               }
            }
            break;
         case 1:
            LeftDrawerFragment fragment = (LeftDrawerFragment)this.receiver;
            DeviceItemModel selectedItem = (DeviceItemModel)this.data;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Intrinsics.checkNotNullParameter(selectedItem, "$data");
            LeftViewModel leftViewModel = fragment.leftViewModel;
            if (leftViewModel == null) {
               Intrinsics.throwUninitializedPropertyAccessException("leftViewModel");
               throw null;
            }

            // The drawer is flagged as connected before the item loop and the preference writes
            // run.
            leftViewModel.getConnectedState().postValue(Boolean.TRUE);
            leftViewModel = fragment.leftViewModel;
            if (leftViewModel == null) {
               Intrinsics.throwUninitializedPropertyAccessException("leftViewModel");
               throw null;
            }

            Iterator itemIterator = leftViewModel.getDeviceItems().iterator();

            while(itemIterator.hasNext()) {
               DeviceItemModel deviceItem = (DeviceItemModel)itemIterator.next();
               // Each item's loading flag is rewritten on every click. Only items whose address
               // equals the selected one become true and all others are cleared. With items A, B
               // and C and B clicked, the flags end as false, true, false.
               deviceItem.getLoading().set(Intrinsics.areEqual(selectedItem.getAddress(), deviceItem.getAddress()));
            }

            AppPreferences preferences = AppPreferences.INSTANCE;
            preferences.setSelectDeviceMac(selectedItem.getAddress());
            preferences.setCurrentModel(selectedItem.getModelIdUpperCase());
            // createDevice reads the values back from preferences, so the two setters above must
            // run first.
            DeviceCache.INSTANCE.createDevice(preferences.getSelectDeviceMac(), preferences.getCurrentModel());
            break;
         default:
            CynoRiaActivity activity = (CynoRiaActivity)this.receiver;
            DualDeviceItem clickedItem = (DualDeviceItem)this.data;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            Intrinsics.checkNotNullParameter(clickedItem, "$data");
            CynoRiaViewModel dualViewModel = activity.viewModel;
            if (dualViewModel == null) {
               Intrinsics.throwUninitializedPropertyAccessException("viewModel");
               throw null;
            }

            // Nothing happens while any device is still changing its connection state
            DualDeviceItem changingItem = null;
            Iterator<DualDeviceItem> changeIterator = dualViewModel.deviceList.iterator();

            while(changeIterator.hasNext()) {
               DualDeviceItem candidate = changeIterator.next();
               // Comparing against TRUE treats a null flag as not changing.
               if (Intrinsics.areEqual(candidate.isChangeState().get(), Boolean.TRUE)) {
                  changingItem = candidate;
                  break;
               }
            }

            if (changingItem == null) {
               // A null address becomes "" so the lookup below can still compare it.
               String clickedAddress = clickedItem.getAddress().get();
               String text = "";
               if (clickedAddress == null) {
                  clickedAddress = "";
               }

               CynoRiaViewModel currentViewModel = activity.viewModel;
               if (currentViewModel == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                  throw null;
               }

               DualDeviceItem item = null;
               // The entry is looked up again by address in the view model's list, so the state
               // changed below belongs to the list's own entry. If no entry matches, the click
               // does nothing.
               Iterator<DualDeviceItem> addressIterator = currentViewModel.deviceList.iterator();

               while(addressIterator.hasNext()) {
                  DualDeviceItem next = addressIterator.next();
                  if (Intrinsics.areEqual(next.getAddress().get(), clickedAddress)) {
                     item = next;
                     break;
                  }
               }

               if (item == null) {
                  return;
               }

               // Only an explicit TRUE counts as connected. Null or FALSE falls through to the
               // connect path.
               if (Intrinsics.areEqual(item.getConnected().get(), Boolean.TRUE)) {
                  ConfirmMsgDialog disconnectDialog = activity.getPopupDialog();
                  if (disconnectDialog == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("disconnectDialog");
                     throw null;
                  }

                  DeviceConnectionStateAction confirmAction = new DeviceConnectionStateAction(item, activity);
                  DismissDisconnectDialogAction dismissAction = new DismissDisconnectDialogAction(activity);
                  // The dialog is shown first with its confirm and dismiss actions. Its title is
                  // then overwritten below with a message that names the device.
                  disconnectDialog.show(activity, activity.getDisconnectTexts(), confirmAction, dismissAction);
                  String name;
                  // Owner devices get a different message resource. In both cases the device name
                  // is set in bold inside it, and a null name is replaced by "".
                  if (Intrinsics.areEqual(item.getOwnerDevice().get(), Boolean.TRUE)) {
                     ForBottomPopupWindow popupWindow = activity.getPopupDialog();
                     if (popupWindow == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("disconnectDialog");
                        throw null;
                     }

                     int ownerMessage = R.string.dual_disconnect_owner_msg;
                     name = item.getName().get();
                     if (name != null) {
                        text = name;
                     }

                     // If the popup has no binding or title yet, the dialog keeps whatever title
                     // show() gave it.
                     ConfirmMsgDialogBaseBinding binding = (ConfirmMsgDialogBaseBinding)popupWindow.getBinding();
                     if (binding != null) {
                        AppCompatTextView title = binding.title;
                        if (title != null) {
                           SpanLinkUtilsKt.setBoldText(title, ownerMessage, text);
                        }
                     }
                  } else {
                     ForBottomPopupWindow popupWindow = activity.getPopupDialog();
                     if (popupWindow == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("disconnectDialog");
                        throw null;
                     }

                     int message = R.string.dual_disconnect_msg;
                     name = item.getName().get();
                     if (name != null) {
                        text = name;
                     }

                     ConfirmMsgDialogBaseBinding binding = (ConfirmMsgDialogBaseBinding)popupWindow.getBinding();
                     if (binding != null) {
                        AppCompatTextView title = binding.title;
                        if (title != null) {
                           SpanLinkUtilsKt.setBoldText(title, message, text);
                        }
                     }
                  }
               } else {
                  // The changing flag is set before the view model is called, so the check at the
                  // top of this branch ignores further clicks on any device while it stays TRUE.
                  item.isChangeState().set(Boolean.TRUE);
                  CynoRiaViewModel connectViewModel = activity.viewModel;
                  if (connectViewModel == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                     throw null;
                  }

                  Boolean connected = item.getConnected().get();
                  // This branch only runs when connected is not TRUE. Null is read as FALSE, so
                  // connect is true here.
                  boolean connect = !(connected == null ? Boolean.FALSE : connected);

                  String itemAddress = item.getAddress().get();
                  // A null address falls back to the "" held in text.
                  connectViewModel.setDeviceConnected(connect, itemAddress != null ? itemAddress : text);
               }
            }
            break;
      }

   }
}
