package androidx.activity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import android.content.Context;
import android.content.Intent;
import android.media.MediaCodec;
import android.os.Handler;
import android.support.v4.media.b_2;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.PathInterpolator;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.r0_2;
import androidx.fragment.app.Fragment;
import androidx.work.CoroutineWorker;

import adapter.ItemType;
import adapter.MultiTypeAdapter;
import anim.Animations;
import band.BandViewModel;
import ui.binding2.EQGainDragBarBinding;
import ui.binding2.InputFieldBaseBinding;
import bluetooth.broadcast.BleBroadcast;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import bluetooth2.BluetoothConnection;
import telrolio.control.BaseControlViewModel;
import tws.DatabaseCache;
import bluetooth.device.BaseTwsDevice;
import dispatch.MainPoster;
import app.text.DisplayUtils;
import equalizer.advanced.AdvancedEqualizerFragment;
import kotlin.jvm.functions.Function0;
import futures.FutureBase;
import holder.ResourceHolder;
import app.home2.HomeFragment;
import app.home2.PlayPairAnimalCoroutine;
import app.indicator.DotHideAnimationListener;
import dialogs.InputDialogFragment;
import app.databinding.EqualizerBinding2;
import player.PlayerHolder;
import reflect.FunctionRef;
import search.ui.SearchDialog;
import timer.TimerHost;
import app.feedback.listeners.UploadStatusViewModel;
import kotlin.collections.CollectionsKt;
import equalizer.viewmodel.AdvanceEqViewModel;

import com.google.android.exoplayer2.drm.DefaultDrmSession;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.journeyapps.barcodescanner.CameraPreview;
import com.journeyapps.barcodescanner.CameraPreview$c;
import com.taltato.base.wiget.radar.EQGainDragBar;
import com.taltato.cardwidget.NTPageIndicatorDot;
import com.taltato.ear.base.R;
import com.taltato.ear.one.control.ControlActivity;
import com.taltato.feedback.FeedBackActivity;
import com.taltato.feedback.service.FetchLogService;

import java.io.Closeable;
import java.io.IOException;
import java.util.Arrays;
import java.util.Objects;

/**
 * Runnable that performs one of several actions on its target object; {@link #j} selects the action.
 */
public final class j_2 implements Runnable {
    /** Selects which action {@link #run()} performs. */
    public final int j;
    /** Object the selected action works on. */
    public final Object k;

    public j_2(Object obj, int i) {
        this.j = i;
        this.k = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kindValue = this.j;
        boolean nameEmpty = false;
        Integer num = 0;
        boolean callbackNull = false;
        // Any j outside 1 to 28, including 0, falls to the default branch and casts k to
        // SearchDialog.
        switch (kindValue) {
            case 1:
                ((r0_2) this.k).c(false);
                return;
            case 2:
                ((androidx.emoji2.text.k_2.b_2) this.k).c();
                return;
            case 3:
                Fragment.C((Fragment) this.k);
                return;
            case 4:
                b_2.h(this.k);
                throw null;
            case 5:
                DatabaseCache databaseCache = (DatabaseCache) this.k;
                // The tracker's monitor is taken inside the cache lock, so code that holds both
                // takes them in this order, and its flags and needsSync change together while
                // initialized is false.
                synchronized (databaseCache.lock) {
                    databaseCache.initialized = false;
                    DatabaseCache.StateTracker tracker = databaseCache.tableTracker;
                    synchronized (tracker) {
                        // Every tracked state is cleared and needsSync is set, so the tracker is
                        // marked for a sync of all entries.
                        Arrays.fill(tracker.states, false);
                        tracker.needsSync = true;
                    }
                    // Closing happens while the cache lock is still held. A null closeable is
                    // skipped.
                    Closeable closeable = databaseCache.closeable;
                    if (closeable != null) {
                        try {
                            closeable.close();
                        } catch (IOException e) {
                            // run() cannot declare IOException, so a failed close leaves run() as
                            // the unchecked IOException itself.
                            throw sneakyThrow(e);
                        }
                    }
                }
                return;
            case 6:
                CoroutineWorker coroutineWorker = (CoroutineWorker) this.k;
                // n is cancelled only when o already holds the cancellation marker. Any other
                // value leaves both untouched.
                if (coroutineWorker.o.value instanceof FutureBase.CancelledMarker) {
                    coroutineWorker.n.cancel(null);
                    return;
                }
                return;
            case 7:
                androidx.work.impl.background.systemalarm.c_2.b((androidx.work.impl.background.systemalarm.c_2) this.k);
                return;
            case 8:
                ((DefaultDrmSession) this.k).b(null);
                return;
            case 9:
                ((MediaCodec) this.k).start();
                return;
            case 10:
                Objects.requireNonNull((ResourceHolder) this.k);
                throw null;
            case 11:
                DefaultTimeBar defaultTimeBar = (DefaultTimeBar) this.k;
                int timeBarField = DefaultTimeBar.b0;
                defaultTimeBar.h(false);
                return;
            case 12:
                PlayerControlView playerControlView = (PlayerControlView) this.k;
                int controlViewField = PlayerControlView.n0;
                playerControlView.m();
                return;
            case 13:
                StyledPlayerControlView styledPlayerControlView = (StyledPlayerControlView) this.k;
                int styledControlField = StyledPlayerControlView.J0;
                styledPlayerControlView.q();
                return;
            case 14:
                ((PlayerHolder) this.k).player.start();
                return;
            case 15:
                View view = (View) this.k;
                int bottomAppBarField = BottomAppBar.E0;
                view.requestLayout();
                return;
            case 16:
                CameraPreview.a(((CameraPreview$c) this.k).this$0);
                return;
            case 17:
                com.journeyapps.barcodescanner.a_2 scanHandler = (com.journeyapps.barcodescanner.a_2) this.k;
                Objects.requireNonNull(scanHandler);
                // Result code 0 carries a TIMEOUT extra set to true, and the result is set before
                // scanHandler.a() runs.
                Intent intent = new Intent("com.google.zxing.client.android.SCAN");
                intent.putExtra("TIMEOUT", true);
                scanHandler.a.setResult(0, intent);
                scanHandler.a();
                return;
            case 18:
                TimerHost timerHost = ((TimerHost.Tick) this.k).this$0;
                // pending is cleared before tick() runs, so tick() sees no tick outstanding.
                timerHost.pending = false;
                timerHost.tick();
                return;
            case 19:
                InputDialogFragment inputDialogFragment = (InputDialogFragment) this.k;
                CharSequence text = ((InputFieldBaseBinding) inputDialogFragment.getBinding()).inputField.getText();
                // A null text skips this first move to the end.
                if (text != null) {
                    int length = text.length();
                    ((InputFieldBaseBinding) inputDialogFragment.getBinding()).inputField.setSelection(length);
                }
                final AppCompatEditText appCompatEditText = ((InputFieldBaseBinding) inputDialogFragment.getBinding()).inputField;
                appCompatEditText.setFocusable(true);
                appCompatEditText.setFocusableInTouchMode(true);
                appCompatEditText.requestFocus();
                appCompatEditText.setSelection(appCompatEditText.getText().length());
                Context context = appCompatEditText.getContext();
                final InputMethodManager inputMethodManager = ContextCompat.getSystemService(context, InputMethodManager.class);
                // With no InputMethodManager the field keeps focus, but no soft keyboard is
                // requested.
                if (inputMethodManager != null) {
                    inputMethodManager.showSoftInput(appCompatEditText, 0);
                    return;
                }
                return;
            case 20:
                BleBroadcast bleBroadcast = (BleBroadcast) this.k;
                BleBroadcast.Companion bleCompanion = BleBroadcast.companion;
                bleBroadcast.setScanning(true);
                return;
            case 21:
                FunctionRef functionRef = (FunctionRef) this.k;
                MainPoster mainPoster = MainPoster.INSTANCE;
                ((Function0) functionRef).invoke();
                return;
            case 22:
                NTPageIndicatorDot nTPageIndicatorDot = (NTPageIndicatorDot) this.k;
                int defaultIndex = NTPageIndicatorDot.DEFAULT_INDEX;
                Handler handler = nTPageIndicatorDot.getHandler();
                // A detached view has no Handler, so there is no queued fadeRunnable to drop.
                if (handler != null) {
                    handler.removeCallbacks(nTPageIndicatorDot.fadeRunnable);
                }
                Animation animation = nTPageIndicatorDot.fadeAnimation;
                // The fade is loaded only on first use, by resource name looked up in the view's
                // own package, and is reused afterwards.
                if (animation == null) {
                    Context loadContext = nTPageIndicatorDot.getContext();
                    Context resourceContext = nTPageIndicatorDot.getContext();
                    nTPageIndicatorDot.fadeAnimation = AnimationUtils.loadAnimation(loadContext, resourceContext.getResources().getIdentifier("page_indicator_fade_out", "anim", resourceContext.getPackageName()));
                } else {
                    // The listener is cleared before cancel() so the cancelled run does not report
                    // its end to the old listener.
                    animation.setAnimationListener(null);
                    Animation currentAnimation = nTPageIndicatorDot.fadeAnimation;
                    Intrinsics.checkNotNull(currentAnimation);
                    currentAnimation.cancel();
                }
                nTPageIndicatorDot.startAnimation(nTPageIndicatorDot.fadeAnimation);
                Animation startedAnimation = nTPageIndicatorDot.fadeAnimation;
                Intrinsics.checkNotNull(startedAnimation);
                // A new hide listener is attached after each start, so only the run just started
                // reports its end.
                startedAnimation.setAnimationListener(new DotHideAnimationListener(nTPageIndicatorDot));
                return;
            case 23:
                HomeFragment homeFragment = (HomeFragment) this.k;
                int defaultState = HomeFragment.DEFAULT_STATE;
                // hasStarted is reset before the coroutine is launched.
                homeFragment.hasStarted = false;
                // The interpolator's control points are (0, 0) and (0.2, 1), so motion starts fast
                // and slows toward the end.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlayPairAnimalCoroutine(homeFragment, new PathInterpolator(0.0f, 0.0f, 0.2f, 1.0f), null));
                return;
            case 24:
                ControlActivity controlActivity = (ControlActivity) this.k;
                ControlActivity.Companion controlCompanion = ControlActivity.Companion;
                androidx.databinding.ObservableArrayList<ItemType> items = null;
                // The left selection shows keyItems and the other shows pendingItems. A missing
                // viewModel or adapter throws instead of showing an empty list.
                if (controlActivity.isLeftSelected()) {
                    BaseControlViewModel baseControlViewModel = controlActivity.viewModel;
                    if (baseControlViewModel != null) {
                        items = baseControlViewModel.keyItems;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                } else {
                    BaseControlViewModel otherControlViewModel = controlActivity.viewModel;
                    if (otherControlViewModel != null) {
                        items = otherControlViewModel.pendingItems;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                MultiTypeAdapter multiTypeAdapter = controlActivity.adapter;
                if (multiTypeAdapter != null) {
                    multiTypeAdapter.setItems(items);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
            case 25:
                final AdvancedEqualizerFragment advancedEqualizerFragment = (AdvancedEqualizerFragment) this.k;
                int initialMode = AdvancedEqualizerFragment.INITIAL_MODE;
                // A pending sync replays the gain animation on every existing bar. Otherwise bars
                // are built or refreshed.
                if (advancedEqualizerFragment.eqSyncPending) {
                    AdvanceEqViewModel advanceEqViewModel = advancedEqualizerFragment.viewModel;
                    if (advanceEqViewModel != null) {
                        int bandIndex = 0;
                        for (Object obj : advanceEqViewModel.bandList) {
                            int nextBandIndex = bandIndex + 1;
                            // bandIndex goes negative only after int overflow, which throws rather
                            // than addressing a child with a bad index.
                            if (bandIndex >= 0) {
                                BandViewModel bandViewModel = (BandViewModel) obj;
                                // Null band entries are skipped, but the index still advances, so
                                // band i always pairs with child i of buttonBar.
                                if (bandViewModel != null) {
                                    LinearLayoutCompat linearLayoutCompat = ((EqualizerBinding2) advancedEqualizerFragment.getBinding()).buttonBar;
                                    View child = androidx.core.view.ViewGroupKt.get(linearLayoutCompat, bandIndex);
                                    int gainId = com.taltato.ear.base.R.id.eq_gain;
                                    EQGainDragBar eQGainDragBar = (EQGainDragBar) child.findViewById(gainId);
                                    eQGainDragBar.needAnimal = true;
                                    eQGainDragBar.startAnimation(eQGainDragBar.gainAnimation);
                                }
                                bandIndex = nextBandIndex;
                            } else {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                        }
                        // The flag is cleared only after every bar has been started, and only when
                        // viewModel is set.
                        advancedEqualizerFragment.eqSyncPending = false;
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                int childCount = ((EqualizerBinding2) advancedEqualizerFragment.getBinding()).buttonBar.getChildCount();
                Context fragmentContext = advancedEqualizerFragment.getContext();
                // Margin between the eight gain bars, leaving 28dp per bar.
                int width = (((EqualizerBinding2) advancedEqualizerFragment.getBinding()).buttonBar.getWidth() - (fragmentContext != null ? DisplayUtils.dpToPx(fragmentContext, 28.0f) : 0) * 8) / 7;
                AdvanceEqViewModel eqViewModel = advancedEqualizerFragment.viewModel;
                if (eqViewModel != null) {
                    int bandIndex = 0;
                    for (Object obj : eqViewModel.bandList) {
                        int nextBandIndex = bandIndex + 1;
                        if (bandIndex >= 0) {
                            final BandViewModel bandModel = (BandViewModel) obj;
                            // childCount is read once before the loop. An empty buttonBar gets one
                            // inflated item per band, even for a null band. A filled one is only
                            // redrawn.
                            if (childCount == 0) {
                                // The item is inflated without attaching to buttonBar, so its
                                // layout params can be changed before addView.
                                final EQGainDragBarBinding gainBinding = (EQGainDragBarBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(advancedEqualizerFragment.getContext()), R.layout.eq_gain_item_layout, ((EqualizerBinding2) advancedEqualizerFragment.getBinding()).buttonBar, false, null);
                                gainBinding.setGainViewModel(bandModel);
                                gainBinding.setGainActionCallback(advancedEqualizerFragment);
                                if (bandIndex < 27.0f) {
                                    ViewGroup.LayoutParams layoutParams = gainBinding.root.getLayoutParams();
                                    // The margin is applied only when the params support margins.
                                    // They are set back either way.
                                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                                        ((ViewGroup.MarginLayoutParams) layoutParams).setMarginEnd(width);
                                    }
                                    gainBinding.root.setLayoutParams(layoutParams);
                                }
                                ((EqualizerBinding2) advancedEqualizerFragment.getBinding()).buttonBar.addView(gainBinding.root);
                            } else if (bandModel != null) {
                                LinearLayoutCompat gainContainer = ((EqualizerBinding2) advancedEqualizerFragment.getBinding()).buttonBar;
                                ((EQGainDragBar) androidx.core.view.ViewGroupKt.get(gainContainer, bandIndex).findViewById(com.taltato.ear.base.R.id.eq_gain)).invalidate();
                            }
                            bandIndex = nextBandIndex;
                        } else {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            case 26:
                FeedBackActivity feedBackActivity = (FeedBackActivity) this.k;
                UploadStatusViewModel uploadStatus = feedBackActivity.getLoadingFragment().getUploadStatus();
                // Visibility is set to 0 and progress to 8 on the loading fragment's upload
                // status.
                uploadStatus.visibility.set(num);
                uploadStatus.progress.set(8);
                return;
            case 27:
                FetchLogService.FetchLogBinder fetchLogBinder = (FetchLogService.FetchLogBinder) this.k;
                int defaultId = FetchLogService.FetchLogBinder.DEFAULT_ID;
                fetchLogBinder.startLogFetch();
                return;
            case 28:
                BluetoothConnection bluetoothConnection = (BluetoothConnection) this.k;
                BluetoothConnection.Companion connectionCompanion = BluetoothConnection.companion;
                // State 0 sets connectionState 0 and calls disconnect. State 2 sets 2 and calls
                // connect. State 3 sets 1 with no callback. Any other state changes nothing.
                int connState = bluetoothConnection.state.get();
                if (connState != 0) {
                    if (connState != 2) {
                        if (connState == 3) {
                            ((BaseTwsDevice) bluetoothConnection).connectionState.set(1);
                            return;
                        }
                        return;
                    }
                    BaseTwsDevice baseTwsDevice = (BaseTwsDevice) bluetoothConnection;
                    baseTwsDevice.connectionState.set(2);
                    String simpleName = baseTwsDevice.getClass().getSimpleName();
                    if (simpleName.length() == 0) {
                        nameEmpty = true;
                    }
                    if (nameEmpty) {
                        // Anonymous classes have no simple name; derive the tag from the class name.
                        String name = baseTwsDevice.getClass().getName();
                        // For a name such as "com.x.Outer$1", this yields "Outer$1", then "Outer"
                        // after cutting at "$".
                        int lastIndexOf = name.lastIndexOf(".");
                        if (lastIndexOf != -1) {
                            String substring = android.support.v4.media.d_2.e(name, lastIndexOf + 1, "this as java.lang.String…ing(startIndex, endIndex)");
                            name = substring;
                        }
                        simpleName = kotlin.text.StringsKt.substringBefore(name, "$", name);
                    }
                    // The log runs before connect() and records whether the callback was null at
                    // that moment.
                    StringBuilder builder = new StringBuilder("onConnected connectSyncCallback is null:");
                    BaseTwsDevice.ConnectCallback connectCallback = baseTwsDevice.connection;
                    if (connectCallback == null) {
                        callbackNull = true;
                    }
                    builder.append(callbackNull);
                    Log.w(simpleName, builder.toString());
                    // The field is read again, so connect() uses whatever callback is set now.
                    BaseTwsDevice.ConnectCallback syncCallback = baseTwsDevice.connection;
                    if (syncCallback != null) {
                        syncCallback.connect();
                        return;
                    }
                    return;
                }
                BaseTwsDevice disconnectedDevice = (BaseTwsDevice) bluetoothConnection;
                disconnectedDevice.connectionState.set(0);
                BaseTwsDevice.ConnectCallback disconnectCallback = disconnectedDevice.connection;
                if (disconnectCallback != null) {
                    // Here the callback runs before the log line, unlike the connected branch.
                    disconnectCallback.disconnect();
                }
                String disconnectedName = disconnectedDevice.getClass().getSimpleName();
                if (disconnectedName.length() == 0) {
                    nameEmpty = true;
                }
                if (nameEmpty) {
                    // A class with an empty simple name gets its tag from the full name:
                    // "com.x.Outer$1" gives "Outer".
                    String className = disconnectedDevice.getClass().getName();
                    int lastDot = className.lastIndexOf(".");
                    if (lastDot != -1) {
                        String shortName = android.support.v4.media.d_2.e(className, lastDot + 1, "this as java.lang.String…ing(startIndex, endIndex)");
                        className = shortName;
                    }
                    disconnectedName = kotlin.text.StringsKt.substringBefore(className, "$", className);
                }
                StringBuilder disconnectBuilder = new StringBuilder("onDisconnected connectSyncCallback is null:");
                BaseTwsDevice.ConnectCallback currentCallback = disconnectedDevice.connection;
                if (currentCallback == null) {
                    callbackNull = true;
                }
                disconnectBuilder.append(callbackNull);
                Log.w(disconnectedName, disconnectBuilder.toString());
                return;
            default:
                SearchDialog searchDialog = (SearchDialog) this.k;
                // Alpha fades from 1 to 0 over 400 ms.
                Animations.fade(new float[]{1.0f, 0.0f}, 400L, new SearchDialog.SearchDialogFadeLambda(searchDialog), 4);
                return;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // This always throws and never returns. The RuntimeException return type only lets callers
        // write "throw sneakyThrow(e)" so the compiler treats that branch as ending.
        throw (T) thrown;
    }
}
