/*
 * Holds a posted Runnable that carries an integer kind and a target object, and each run() carries
 * out the one action for that kind on the target. The actions include focusing an input field and
 * showing the keyboard, restarting a page-dot fade, replaying a pairing animation, swapping an
 * adapter's item list, building or refreshing equalizer gain bars, updating an upload status,
 * starting a log fetch, mapping a Bluetooth connection state onto a device, and fading out a
 * search dialog. The caller must pair each kind with a target of the matching type, because run()
 * casts the target without checking it.
 */
package androidx.activity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import android.content.Context;
import android.os.Handler;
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
import bluetooth.device.BaseTwsDevice;
import app.text.DisplayUtils;
import equalizer.advanced.AdvancedEqualizerFragment;
import app.home2.HomeFragment;
import app.home2.PlayPairAnimalCoroutineKt;
import app.indicator.DotHideAnimationListener;
import dialogs.InputDialogFragment;
import search.ui.SearchDialog;
import app.feedback.listeners.UploadStatusViewModel;
import kotlin.collections.CollectionsKt;
import equalizer.viewmodel.AdvanceEqViewModel;

import com.taltato.base.wiget.radar.EQGainDragBar;
import com.taltato.cardwidget.NTPageIndicatorDot;
import com.taltato.ear.base.R;
import com.taltato.ear.one.control.ControlActivity;
import com.taltato.feedback.FeedBackActivity;
import com.taltato.feedback.service.FetchLogService;


/**
 * Runnable that performs one of several actions on its target object; {@link #kind} selects the action.
 */
public final class EarBasePostedAction implements Runnable {
    /** Selects which action {@link #run()} performs. */
    public final int kind;
    /** Object the selected action works on. */
    public final Object target;

    /**
     * Stores the pair with no validation; a target of the wrong type for its kind only fails
     * later, as a ClassCastException inside run().
     */
    public EarBasePostedAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kindValue = this.kind;
        // These locals are set by only one branch per call and start fresh on every run, so a flag
        // set in one call never carries over to the next.
        boolean nameEmpty = false;
        // A boxed zero that case 26 writes into the upload visibility field.
        Integer num = 0;
        boolean callbackNull = false;
        // Any kind other than 19, 20 and 22 to 28 falls to the default branch and casts target to
        // SearchDialog.
        switch (kindValue) {
            case 19:
                InputDialogFragment inputDialogFragment = (InputDialogFragment) this.target;
                CharSequence text = ((InputFieldBaseBinding) inputDialogFragment.getBinding()).inputField.getText();
                // Moves the cursor to the end of the current text so that typing continues after
                // it and does not start at the beginning.
                if (text != null) {
                    int length = text.length();
                    ((InputFieldBaseBinding) inputDialogFragment.getBinding()).inputField.setSelection(length);
                }
                final AppCompatEditText appCompatEditText = ((InputFieldBaseBinding) inputDialogFragment.getBinding()).inputField;
                // The field has to be focusable and hold focus before showSoftInput is called, so
                // these calls come before the keyboard request.
                appCompatEditText.setFocusable(true);
                appCompatEditText.setFocusableInTouchMode(true);
                appCompatEditText.requestFocus();
                appCompatEditText.setSelection(appCompatEditText.getText().length());
                Context context = appCompatEditText.getContext();
                final InputMethodManager inputMethodManager = ContextCompat.getSystemService(context, InputMethodManager.class);
                if (inputMethodManager != null) {
                    inputMethodManager.showSoftInput(appCompatEditText, 0);
                    return;
                }
                return;
            case 20:
                BleBroadcast bleBroadcast = (BleBroadcast) this.target;
                BleBroadcast.Companion bleCompanion = BleBroadcast.Companion;
                bleBroadcast.setScanning(true);
                return;
            case 22:
                NTPageIndicatorDot nTPageIndicatorDot = (NTPageIndicatorDot) this.target;
                // Removes any pending fade runnable so that a hide posted earlier cannot fire
                // partway through the fade that starts here.
                Handler handler = nTPageIndicatorDot.getHandler();
                if (handler != null) {
                    handler.removeCallbacks(nTPageIndicatorDot.getFadeRunnable());
                }
                Animation animation = nTPageIndicatorDot.getFadeAnimation();
                // The fade is loaded lazily on first use by looking up the anim resource by name
                // in the view's own package; getIdentifier returns 0 when no such resource exists,
                // and loadAnimation then throws.
                if (animation == null) {
                    Context loadContext = nTPageIndicatorDot.getContext();
                    Context resourceContext = nTPageIndicatorDot.getContext();
                    nTPageIndicatorDot.setFadeAnimation(AnimationUtils.loadAnimation(loadContext, resourceContext.getResources().getIdentifier("page_indicator_fade_out", "anim", resourceContext.getPackageName())));
                } else {
                    // Clears the old listener before cancel(), because cancelling a running
                    // animation can report its end to the listener and run the old hide callback.
                    animation.setAnimationListener(null);
                    Animation currentAnimation = nTPageIndicatorDot.getFadeAnimation();
                    Intrinsics.checkNotNull(currentAnimation);
                    currentAnimation.cancel();
                }
                // The new DotHideAnimationListener is attached after startAnimation, so each run
                // has exactly one listener on the shared animation object.
                nTPageIndicatorDot.startAnimation(nTPageIndicatorDot.getFadeAnimation());
                Animation startedAnimation = nTPageIndicatorDot.getFadeAnimation();
                Intrinsics.checkNotNull(startedAnimation);
                startedAnimation.setAnimationListener(new DotHideAnimationListener(nTPageIndicatorDot));
                return;
            case 23:
                HomeFragment homeFragment = (HomeFragment) this.target;
                int defaultState = HomeFragment.DEFAULT_STATE;
                // Clears the started flag before the coroutine launches, so the animation
                // coroutine sees the fragment as not yet started.
                homeFragment.setHasStarted(false);
                // Launches on the main dispatcher in a scope built for this one call; the
                // PathInterpolator control points (0,0) and (0.2,1) give a curve that starts fast
                // and slows down at the end.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> PlayPairAnimalCoroutineKt.playPairAnimalCoroutine(homeFragment, new PathInterpolator(0.0f, 0.0f, 0.2f, 1.0f), continuation));
                return;
            case 24:
                ControlActivity controlActivity = (ControlActivity) this.target;
                ControlActivity.Companion controlCompanion = ControlActivity.Companion;
                androidx.databinding.ObservableArrayList<ItemType> items = null;
                // The left selection shows the view model's key items and any other selection
                // shows its pending items; both paths need viewModel to be initialised.
                if (controlActivity.isLeftSelected()) {
                    BaseControlViewModel baseControlViewModel = controlActivity.viewModel;
                    if (baseControlViewModel != null) {
                        items = baseControlViewModel.getKeyItems();
                    } else {
                        // A null viewModel means the lateinit property was read before it was set,
                        // so this throws UninitializedPropertyAccessException instead of
                        // returning.
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                } else {
                    BaseControlViewModel otherControlViewModel = controlActivity.viewModel;
                    if (otherControlViewModel != null) {
                        items = otherControlViewModel.getPendingItems();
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
                final AdvancedEqualizerFragment advancedEqualizerFragment = (AdvancedEqualizerFragment) this.target;
                int initialMode = AdvancedEqualizerFragment.INITIAL_MODE;
                // While an equalizer sync is pending, this branch only replays the gain animation
                // on bars that already exist and then clears the flag, so the next run takes the
                // build/refresh path below.
                if (advancedEqualizerFragment.getEqSyncPending()) {
                    AdvanceEqViewModel advanceEqViewModel = advancedEqualizerFragment.viewModel;
                    if (advanceEqViewModel != null) {
                        int bandIndex = 0;
                        for (Object obj : advanceEqViewModel.getBandList()) {
                            int nextBandIndex = bandIndex + 1;
                            // The index goes negative only if the int counter wraps past
                            // Integer.MAX_VALUE; in that case the Kotlin helper throws instead of
                            // using a bad index.
                            if (bandIndex >= 0) {
                                BandViewModel bandViewModel = (BandViewModel) obj;
                                if (bandViewModel != null) {
                                    LinearLayoutCompat linearLayoutCompat = advancedEqualizerFragment.getBinding().buttonBar;
                                    // Expects buttonBar to have a child at every band index;
                                    // ViewGroup.get throws IndexOutOfBoundsException when the
                                    // child is missing.
                                    View child = androidx.core.view.ViewGroupKt.get(linearLayoutCompat, bandIndex);
                                    int gainId = com.taltato.ear.base.R.id.eq_gain;
                                    EQGainDragBar eQGainDragBar = (EQGainDragBar) child.findViewById(gainId);
                                    eQGainDragBar.setNeedAnimation(true);
                                    eQGainDragBar.startAnimation(eQGainDragBar.getGainAnimation());
                                }
                                bandIndex = nextBandIndex;
                            } else {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                        }
                        advancedEqualizerFragment.setEqSyncPending(false);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // The child count is read once before the loop, so views added inside the loop do
                // not switch later bands to the refresh branch; an empty bar gets one row per
                // band.
                int childCount = advancedEqualizerFragment.getBinding().buttonBar.getChildCount();
                Context fragmentContext = advancedEqualizerFragment.getContext();
                // Margin between the eight gain bars, leaving 28dp per bar.
                int width = (advancedEqualizerFragment.getBinding().buttonBar.getWidth() - (fragmentContext != null ? DisplayUtils.INSTANCE.dpToPx(fragmentContext, 28.0f) : 0) * 8) / 7;
                AdvanceEqViewModel eqViewModel = advancedEqualizerFragment.viewModel;
                if (eqViewModel != null) {
                    int bandIndex = 0;
                    for (Object obj : eqViewModel.getBandList()) {
                        int nextBandIndex = bandIndex + 1;
                        if (bandIndex >= 0) {
                            final BandViewModel bandModel = (BandViewModel) obj;
                            if (childCount == 0) {
                                // Inflated with attachToParent false so the layout params can be
                                // adjusted before addView; the fragment itself serves as the gain
                                // action callback.
                                final EQGainDragBarBinding gainBinding = (EQGainDragBarBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(advancedEqualizerFragment.getContext()), R.layout.eq_gain_item_layout, advancedEqualizerFragment.getBinding().buttonBar, false, null);
                                gainBinding.setGainViewModel(bandModel);
                                gainBinding.setGainActionCallback(advancedEqualizerFragment);
                                // Only indices 0 to 6 get an end margin, which leaves the eighth
                                // bar flush with the end and makes seven gaps to match the divisor
                                // of 7 above.
                                if (bandIndex < 7) {
                                    ViewGroup.LayoutParams layoutParams = gainBinding.getRoot().getLayoutParams();
                                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                                        ((ViewGroup.MarginLayoutParams) layoutParams).setMarginEnd(width);
                                    }
                                    gainBinding.getRoot().setLayoutParams(layoutParams);
                                }
                                advancedEqualizerFragment.getBinding().buttonBar.addView(gainBinding.getRoot());
                            } else if (bandModel != null) {
                                LinearLayoutCompat gainContainer = advancedEqualizerFragment.getBinding().buttonBar;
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
                FeedBackActivity feedBackActivity = (FeedBackActivity) this.target;
                // Writes into the loading fragment's view model fields; the visibility is set to
                // the boxed zero from num and the progress to 8.
                UploadStatusViewModel uploadStatus = feedBackActivity.getLoadingFragment().viewModel;
                uploadStatus.getVisibility().set(num);
                uploadStatus.getProgress().set(8);
                return;
            case 27:
                FetchLogService.FetchLogBinder fetchLogBinder = (FetchLogService.FetchLogBinder) this.target;
                fetchLogBinder.startLogFetch();
                return;
            case 28:
                BluetoothConnection bluetoothConnection = (BluetoothConnection) this.target;
                BluetoothConnection.Companion connectionCompanion = BluetoothConnection.Companion;
                // State 0 takes the disconnect path at the bottom, 2 the connect path, and 3 only
                // sets the device's connection state to 1; any other state does nothing.
                int connState = bluetoothConnection.getState().get();
                if (connState != 0) {
                    if (connState != 2) {
                        if (connState == 3) {
                            ((BaseTwsDevice) bluetoothConnection).getConnectionState().setValue(1);
                            return;
                        }
                        return;
                    }
                    BaseTwsDevice baseTwsDevice = (BaseTwsDevice) bluetoothConnection;
                    // The observable connection state is updated before the callback runs, so code
                    // inside connect() sees the new value.
                    baseTwsDevice.getConnectionState().setValue(2);
                    String simpleName = baseTwsDevice.getClass().getSimpleName();
                    if (simpleName.length() == 0) {
                        nameEmpty = true;
                    }
                    if (nameEmpty) {
                        // Anonymous classes have no simple name; derive the tag from the class name.
                        String name = baseTwsDevice.getClass().getName();
                        int lastIndexOf = name.lastIndexOf(".");
                        if (lastIndexOf != -1) {
                            String substring = name.substring(lastIndexOf + 1);
                            name = substring;
                        }
                        // Example: a class name of "pkg.Device$1" becomes "Device$1" after the
                        // last dot, then "Device"; a name with no "$" is kept whole because the
                        // missing-delimiter value is the name itself.
                        simpleName = kotlin.text.StringsKt.substringBefore(name, "$", name);
                    }
                    StringBuilder builder = new StringBuilder("onConnected connectSyncCallback is null:");
                    // The callback is checked twice, once for the log text and once before calling
                    // it; when it is null, only the warning is logged.
                    BaseTwsDevice.ConnectCallback connectCallback = baseTwsDevice.getConnection();
                    if (connectCallback == null) {
                        callbackNull = true;
                    }
                    builder.append(callbackNull);
                    Log.w(simpleName, builder.toString());
                    BaseTwsDevice.ConnectCallback syncCallback = baseTwsDevice.getConnection();
                    if (syncCallback != null) {
                        syncCallback.connect();
                        return;
                    }
                    return;
                }
                BaseTwsDevice disconnectedDevice = (BaseTwsDevice) bluetoothConnection;
                // Here disconnect() runs before the log line, unlike the connect path, so the log
                // reports the callback as it stands after disconnect() has returned.
                disconnectedDevice.getConnectionState().setValue(0);
                BaseTwsDevice.ConnectCallback disconnectCallback = disconnectedDevice.getConnection();
                if (disconnectCallback != null) {
                    disconnectCallback.disconnect();
                }
                String disconnectedName = disconnectedDevice.getClass().getSimpleName();
                if (disconnectedName.length() == 0) {
                    nameEmpty = true;
                }
                // The tag is derived the same way as on the connect path: simple name first, and
                // for anonymous classes the part after the last dot with anything from "$" onward
                // removed.
                if (nameEmpty) {
                    String className = disconnectedDevice.getClass().getName();
                    int lastDot = className.lastIndexOf(".");
                    if (lastDot != -1) {
                        String shortName = className.substring(lastDot + 1);
                        className = shortName;
                    }
                    disconnectedName = kotlin.text.StringsKt.substringBefore(className, "$", className);
                }
                StringBuilder disconnectBuilder = new StringBuilder("onDisconnected connectSyncCallback is null:");
                BaseTwsDevice.ConnectCallback currentCallback = disconnectedDevice.getConnection();
                if (currentCallback == null) {
                    callbackNull = true;
                }
                disconnectBuilder.append(callbackNull);
                Log.w(disconnectedName, disconnectBuilder.toString());
                return;
            default:
                SearchDialog searchDialog = (SearchDialog) this.target;
                // Animates from 1.0 to 0.0 with 400 as the duration argument; the lambda receives
                // the dialog and applies each animated value to it.
                Animations.INSTANCE.animate(new float[]{1.0f, 0.0f}, 400L, new search.ui.SearchDialogFadeLambda(searchDialog));
                return;
        }
    }
}
