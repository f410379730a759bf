package androidx.activity;

import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.support.v4.media.b_2;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;


import adapter.ItemType;
import adapter.MultiTypeAdapter;

import anim.Animations;

import com.airbnb.lottie.utils.Logger;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.h0_2;

import app.bluetooth3.BleScanner;

import bluetooth.ConnectManager;
import bluetooth.ConnectService;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import com.airbnb.lottie.f0_2;
import com.airbnb.lottie.i0_2;
import com.airbnb.lottie.j0_2;
import com.taltato.base.popupwindow.BottomAlertDialog;
import com.taltato.base.popupwindow.ForBottomPopupWindow;
import com.taltato.control.R;
import com.taltato.control.scan.ScanActivity;
import com.taltato.ear.two.control.ControlActivity;

import ota.connector.SppConnector;
import ota.connector.SppOtaConnector;

import telrolio.control.BaseControlViewModel;

import app.daldevel.DaldeVelViewModel;

import fonts.FetchedFont;

import app.home2.HomeFragment;
import app.home2.OpenSystemSwitchAction;
import app.home2.RegisterLocationSettingsAction;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.UUID;

import fragment.JoinFragment;

import media.LoadingMediaPeriod;
import media.Period;


import app.scan.ScrollOffsetListener;

import app.control.binding.ScanActivityBinding;

import app.start.StartFragment;

import app.policy.StatusBinding;

import steps.StepRunner;

import text.StringBuilders;




import app.ui2.BaseFragment;

import app.util.LogHelper;



// Runnable that performs one of several deferred actions on k, chosen by j.
public final class h_2 implements Runnable {
   public final int j;
   public final Object k;

   /**
    * Starts the work item at most once. p moves from 0 to 1 on the first call, and later calls
    * only log.
    */
   private final void a() {
      androidx.work.impl.background.systemalarm.c_2 commandHandler = (androidx.work.impl.background.systemalarm.c_2)this.k;
      if(commandHandler.p == 0) {
         commandHandler.p = 1;
         androidx.work.Logger.get().debug(androidx.work.impl.background.systemalarm.c_2.v,
               StringBuilders.newBuilder("onAllConstraintsMet for ").append(commandHandler.l).toString());
         // If h(...) accepts the run, a 600000 ms (10 minute) timeout is armed; otherwise c() runs
         // instead.
         if(commandHandler.m.m.h(commandHandler.u, null)) {
            androidx.work.impl.utils.WorkTimer timer = commandHandler.m.l;
            androidx.work.impl.model.WorkGenerationalId workId = commandHandler.l;
            timer.startTimer(workId, 600000L, commandHandler);
         } else {
            commandHandler.c();
         }
      } else {
         androidx.work.Logger.get().debug(androidx.work.impl.background.systemalarm.c_2.v,
               StringBuilders.newBuilder("Already started work for ").append(commandHandler.l).toString());
      }
   }

   /**
    * A non-null value goes to listeners in a; otherwise the error goes to listeners in b. With no
    * result set yet, nothing happens.
    */
   private final void b() {
      j0_2 task = (j0_2)this.k;
      i0_2 taskResult = task.d;
      if(taskResult != null) {
         Object value = taskResult.a;
         if(value != null) {
            synchronized(task) {
               // Iterates a copy, so a listener that changes task.a does not disturb this loop.
               for(Iterator iterator = new ArrayList<>(task.a).iterator(); iterator.hasNext();) {
                  f0_2 listener = (f0_2)iterator.next();
                  listener.onResult(value);
               }
            }
         } else {
            Throwable error = taskResult.b;
            synchronized(task) {
               ArrayList list = new ArrayList<>(task.b);
               // With no failure listeners, the error is only logged as a warning and never
               // thrown.
               if(list.isEmpty()) {
                  Logger.warning("Lottie encountered an error but no failure listener was added:", error);
               } else {
                  for(f0_2 listener : (ArrayList<f0_2>)list) {
                     listener.onResult(error);
                  }
               }
            }
         }
      }
   }

   @Override
   public final void run() {
      int type = this.j;
      ViewGroup.MarginLayoutParams params = null;
      int defaultMargin = 0;
      // Each case casts k to the type its index was built with.
      switch(type) {
      case 0:
         i_2.a((i_2)this.k);
         return;
      case 1: {
         View progressBar = (ContentLoadingProgressBar)this.k;
         int progressState = ContentLoadingProgressBar.l;
         Objects.requireNonNull(progressBar);
         System.currentTimeMillis();
         // 0 is View.VISIBLE.
         progressBar.setVisibility(0);
         return;
      }
      case 2: {
         androidx.emoji2.text.k_2.b_2 loader = (androidx.emoji2.text.k_2.b_2)this.k;
         Object lock;
         lock = loader.d;
         // If callback h is already null, loading stops before any font fetch.
         synchronized(lock) {
            if(loader.h == null) {
               return;
            }
         }
         try {
            FetchedFont font = loader.d();
            int resultCode = font.resultCode;
            if(resultCode == 2) {
               Object retryLock;
               retryLock = loader.d;
               synchronized(retryLock) {
               }
            }
            // Any non-zero result code, 2 included, throws and reaches the error callback below.
            if(resultCode != 0) {
               throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            }
            androidx.emoji2.text.n_2 metadata;
            try {
               int traceLevel = android.os.Build.VERSION.SDK_INT;
               // Each begin has exactly one end on both paths. On a throw, the inner catch ends
               // the metadata section and the outer catch ends the typeface section.
               androidx.core.os.TraceCompat.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
               androidx.emoji2.text.k_2.a_2 helper = loader.c;
               Context context = loader.a;
               Objects.requireNonNull(helper);
               FetchedFont[] fonts = {font};
               Typeface typeface = androidx.core.graphics.TypefaceCompat.createFromFontInfo(context, null, fonts, 0);
               ByteBuffer buffer = androidx.core.graphics.TypefaceCompatUtil.mmap(loader.a, null, font.uri);
               // A null mapping or typeface aborts here, and the catch reports it through
               // callback.a.
               if(buffer == null || typeface == null) {
                  throw new RuntimeException("Unable to open file.");
               }
               try {
                  androidx.core.os.TraceCompat.beginSection("EmojiCompat.MetadataRepo.create");
                  metadata = new androidx.emoji2.text.n_2(typeface, androidx.emoji2.text.m_2.a(buffer));
               } catch (Throwable innerError) {
                  int innerTraceLevel = android.os.Build.VERSION.SDK_INT;
                  androidx.core.os.TraceCompat.endSection();
                  throw innerError;
               }
               androidx.core.os.TraceCompat.endSection();
            } catch (Throwable buildError) {
               int outerTraceLevel = android.os.Build.VERSION.SDK_INT;
               androidx.core.os.TraceCompat.endSection();
               throw buildError;
            }
            androidx.core.os.TraceCompat.endSection();
            // The callback is read under lock d, the same lock checked at the start. Null means no
            // callback receives the result.
            synchronized(loader.d) {
               androidx.emoji2.text.e_2.h_2 callback = loader.h;
               if(callback != null) {
                  callback.b(metadata);
               }
            }
            // b() runs after both success and failure.
            loader.b();
         } catch (Throwable error) {
            synchronized(loader.d) {
               androidx.emoji2.text.e_2.h_2 callback = loader.h;
               if(callback != null) {
                  callback.a(error);
               }
            }
            loader.b();
         }
         return;
      }
      case 3: {
         ArrayList transitioningViews = (ArrayList)this.k;
         Intrinsics.checkNotNullParameter(transitioningViews, "$transitioningViews");
         for (Object view : transitioningViews) ((View) view).setVisibility(View.INVISIBLE);
         return;
      }
      case 4: {
         h0_2 owner = (h0_2)this.k;
         h0_2.b_2 companion = h0_2.r;
         Intrinsics.checkNotNullParameter(owner, "this$0");
         // ON_PAUSE is dispatched only when k is zero. ON_STOP also needs j at zero and l set, so
         // a stop follows a recorded pause.
         if(owner.k == 0) {
            owner.l = true;
            owner.o.f(androidx.lifecycle.n_2.a_2.ON_PAUSE);
         }
         if(owner.j == 0 && owner.l) {
            owner.o.f(androidx.lifecycle.n_2.a_2.ON_STOP);
            owner.m = true;
         }
         return;
      }
      case 5:
         b_2.h(this.k);
         Intrinsics.checkNotNullParameter(null, "this$0");
         throw null;
      case 6:
         a();
         return;
      case 7:
         b();
         return;
      case 8: {
         LoadingMediaPeriod period = (LoadingMediaPeriod)this.k;
         // A released period no longer asks its callback to continue loading.
         if(!period.released) {
            Period.Callback callback = period.callback;
            Objects.requireNonNull(callback);
            callback.onContinueLoading(period);
         }
         return;
      }
      case 9:
         ((StepRunner)this.k).runStep(2);
         return;
      case 11: {
         com.google.android.material.search.n_2 animationHelper = (com.google.android.material.search.n_2)this.k;
         View contentView = animationHelper.c;
         // Shifts the content down by its full height before the animation starts.
         contentView.setTranslationY(contentView.getHeight());
         AnimatorSet set = animationHelper.g(true);
         set.addListener(new com.google.android.material.search.l_2(animationHelper));
         set.start();
         return;
      }
      case 12: {
         ForBottomPopupWindow window = (ForBottomPopupWindow)this.k;
         Intrinsics.checkNotNullParameter(window, "this$0");
         PopupWindow popupWindow = window.popupWindow;
         // With no popup yet, the outside-touchable flag is not applied.
         if(popupWindow != null) {
            popupWindow.setOutsideTouchable(window.outsideTouchable);
         }
         return;
      }
      case 13: {
         Function0 function = (Function0)this.k;
         Intrinsics.checkNotNullParameter(function, "$tmp0");
         ((Function0)function).invoke();
         return;
      }
      case 14: {
         HomeFragment fragment = (HomeFragment)this.k;
         int initialState = HomeFragment.INITIAL_STATE;
         Intrinsics.checkNotNullParameter(fragment, "this$0");
         // Skips the dialog when the fragment has no activity.
         if(fragment.getActivity() != null) {
            FragmentActivity activity = fragment.getActivity();
            if(activity != null) {
               new BottomAlertDialog(activity, R.string.location_switch_content, R.string.go_to_settings,
                     R.string.cancel).showWithActions(activity, new OpenSystemSwitchAction(activity),
                     new RegisterLocationSettingsAction(activity, fragment));
            }
         }
         return;
      }
      case 15: {
         ScanActivity activity = (ScanActivity)this.k;
         int initialState = ScanActivity.INITIAL_STATE;
         Intrinsics.checkNotNullParameter(activity, "this$0");
         ((ScanActivityBinding)activity.getBinding()).statusText.setText(activity.getString(R.string.scan_has_device));
         // Only the device image's y is truncated to int. Example: device y 400.7 and ring y 150.2
         // give an end value of 400 - 150.2 = 249.8.
         Animations.animateValues(new float[]{0.0F, (int)((ScanActivityBinding)activity.getBinding()).deviceImage.getY() - ((ScanActivityBinding)activity.getBinding()).ringImage.getY()}, 300L,
               new ScrollOffsetListener(activity), 4);
         return;
      }
      case 16: {
         DaldeVelViewModel viewModel = (DaldeVelViewModel)this.k;
         Intrinsics.checkNotNullParameter(viewModel, "this$0");
         viewModel.isBusy.k(Boolean.TRUE);
         return;
      }
      case 17: {
         ControlActivity activity = (ControlActivity)this.k;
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
            items = viewModel.keyItems;
         } else {
            BaseControlViewModel viewModel = activity.viewModel;
            if(viewModel == null) {
               Intrinsics.throwUninitializedPropertyAccessException("viewModel");
               throw null;
            }
            items = viewModel.pendingItems;
         }
         MultiTypeAdapter adapter = activity.adapter;
         if(adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
         }
         adapter.setItems(items);
         return;
      }
      case 18: {
         BaseFragment fragment = (StartFragment)this.k;
         int initialValue = StartFragment.INITIAL_VALUE;
         Intrinsics.checkNotNullParameter(fragment, "this$0");
         int[] buttonLocation = new int[2];
         ((StatusBinding)fragment.getBinding()).startBt.getLocationInWindow(buttonLocation);
         int buttonTop = buttonLocation[1];
         int[] titleLocation = new int[2];
         ((StatusBinding)fragment.getBinding()).title.getLocationInWindow(titleLocation);
         int titleTop = titleLocation[1];
         int titleBottom = ((StatusBinding)fragment.getBinding()).title.getHeight() + titleTop;
         // Move the button up when it overlaps the title.
         if(buttonTop < titleBottom) {
            ViewGroup.LayoutParams layoutParams = ((StatusBinding)fragment.getBinding()).startBt.getLayoutParams();
            if(layoutParams instanceof ViewGroup.MarginLayoutParams) {
               View view = ((StatusBinding)fragment.getBinding()).startBt;
               Intrinsics.checkNotNullExpressionValue(view, "mBinding.startBt");
               ViewGroup.LayoutParams currentParams = view.getLayoutParams();
               if(currentParams instanceof ViewGroup.MarginLayoutParams) {
                  params = (ViewGroup.MarginLayoutParams)currentParams;
               }
               // Shrinks the margin by the overlap plus 10 px. Example: title top 100, height 50,
               // button top 140, margin 20 gives 20 - (10 + 10) = 0.
               int bottomMargin = (params != null ? params.bottomMargin : defaultMargin) - (titleBottom - buttonTop + 10);
               ((ViewGroup.MarginLayoutParams)layoutParams).bottomMargin = bottomMargin;
               ((StatusBinding)fragment.getBinding()).startBt.setLayoutParams(layoutParams);
            }
         }
         return;
      }
      case 19: {
         JoinFragment fragment = (JoinFragment)this.k;
         int defaultFlag = JoinFragment.DEFAULT_FLAG;
         Intrinsics.checkNotNullParameter(fragment, "this$0");
         // Fades from 1 to 0 over 1000 ms.
         Animations.animateValues(new float[]{1.0F, 0.0F}, 1000L, new JoinFragment.JoinAnimationAlphaListener(fragment), 4);
         return;
      }
      case 20: {
         Context context = (Context)this.k;
         BleScanner scanner = BleScanner.INSTANCE;
         Intrinsics.checkNotNullParameter(context, "$context");
         BleScanner.INSTANCE.setScanning(true, context);
         return;
      }
      case 21: {
         SppConnector connector = (SppConnector)this.k;
         UUID sppUuid = SppConnector.SPP_UUID;
         Intrinsics.checkNotNullParameter(connector, "this$0");
         SppOtaConnector otaConnector = (SppOtaConnector)connector;
         LogHelper.log(3, "onConnected");
         SppOtaConnector.ConnectionListener listener = otaConnector.connectionListener;
         // The listener is optional; with none set, the connect event is only logged.
         if(listener != null) {
            listener.onConnected();
         }
         return;
      }
      // Any type without its own case lands here and casts k to ConnectManager.
      default: {
         ConnectManager manager = (ConnectManager)this.k;
         UUID serviceUuid = ConnectManager.SERVICE_UUID;
         Intrinsics.checkNotNullParameter(manager, "this$0");
         ConnectService service = (ConnectService)manager;
         LogHelper.log(3, "headset onClosed");
         ConnectService.StateListener listener = service.stateListener;
         // With no state listener set, the close is only logged.
         if(listener != null) {
            listener.onClosed();
         }
         return;
      }
      }
   }

   /**
    * type selects the branch in run(); target must match the cast that branch applies, or run()
    * throws ClassCastException.
    */
   public h_2(Object target, int type) {
      this.j = type;
      this.k = target;
   }
}
