/*
 * Runs one of many small deferred actions through a single Runnable. The constructor stores a
 * target object k and an integer selector j, and run() casts k to the type that j expects and
 * performs that branch's action. The selector and the target's runtime type must match; otherwise
 * the cast throws ClassCastException when run() executes, not when the object is built. Any
 * selector outside 0 through 25 falls to the verify-code fragment branch, which therefore acts as
 * the default.
 */
package androidx.activity

import app.bigdata.EventLogger
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.u_2
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.helper.widget.Carousel
import androidx.core.widget.ContentLoadingProgressBar
import androidx.work.impl.background.systemalarm.c_2
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView
import com.taltato.base.popupwindow.ForBottomPopupWindow
import com.taltato.base.util.NothingOSUtil
import com.taltato.base.wiget.WaitingProgressBar
import com.taltato.dalnerel.control.ControlActivity
import com.taltato.feedback.service.FetchLogService
import com.taltato.home.activity.FirstActivity
import com.taltato.home.activity.WelcomeActivity
import com.taltato.support.feedback.FeedbackDeviceActivity
import ota.connector.SppConnector
import ota.connector.SppOtaConnector
import constraints.ConstraintsMonitor
import app.db.ListenerHolder
import tws.ObserverRemover
import delegation.DelegateResults
import feedback.databinding.ScreenShotListBinding
import futures.BaseFuture
import java.io.InputStream
import logging.WorkLogger
import playback.PlaybackUpdater
import player.PlayerHolder
import app.data.AppPreferences
import app.router3.RouterHub
import runtime.WorkRuntime
import search.ui.SearchDialog
import app.signup.databinding.VerifyCodeBaseBinding
import source.StreamPeriod
import streams.StreamUtils
import app.util.LogHelper
import app.signup2.VerifyCodeFragment

/**
 * Both fields are JvmField, so Java callers read k and j as plain public fields with no getters.
 */
class e_2(@JvmField val k: Any, @JvmField val j: Int) : Runnable {
    override fun run() {
        when (j) {
            // ComponentActivity -> invalidateMenu()
            0 -> (k as ComponentActivity).invalidateMenu()

            // run the pending runnable once and clear it
            1 -> {
                // The runnable is cleared only after it has run, so one post executes it at most
                // once; if k is already null nothing happens.
                val pendingRunnable = k as ComponentActivity.f_2
                pendingRunnable.k?.let {
                    it.run()
                    pendingRunnable.k = null
                }
            }

            // Toolbar -> c()
            2 -> (k as Toolbar).c()

            // Carousel: restart the transition with duration M
            3 -> {
                val carousel = k as Carousel
                carousel.z.setTransitionDuration(carousel.M)
                // Picks E when L is below y and F otherwise, and M is passed as N's second
                // argument after also being set as the transition duration.
                if (carousel.L < carousel.y) {
                    carousel.z.N(carousel.E, carousel.M)
                } else {
                    carousel.z.N(carousel.F, carousel.M)
                }
            }

            // show the soft keyboard for the view
            4 -> {
                val view = k as View
                val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Flag 0 requests the keyboard without the SHOW_IMPLICIT or SHOW_FORCED hints.
                imm.showSoftInput(view, 0)
            }

            // ContentLoadingProgressBar -> hide
            5 -> (k as ContentLoadingProgressBar).visibility = View.GONE

            // ObserverRemover: unregister the observer and release its tables
            6 -> {
                val remover = k as ObserverRemover
                val tracker = remover.tracker
                val observer = remover.observer

                // Removal happens under the observerMap lock, and a null result means the observer
                // was not registered or was already removed, in which case nothing else runs.
                val table = synchronized(tracker.observerMap) {
                    tracker.observerMap.remove(observer)
                }

                if (table != null) {
                    val tableState = tracker.tableState
                    // The ids are copied so the loop works on its own array after the map lock is
                    // released.
                    val ids = table.tableIds.copyOf()
                    var remove = false
                    synchronized(tableState) {
                        val n = ids.size
                        for (i in 0 until n) {
                            val id = ids[i]
                            // count is read before the decrement, so count == 1 means this
                            // observer was the last one on that table: for example, 1 becomes 0,
                            // pendingUpdate is set and remove turns true.
                            val count = tableState.counts[id]
                            tableState.counts[id] = count - 1L
                            if (count == 1L) {
                                tableState.pendingUpdate = true
                                remove = true
                            }
                        }
                    }
                    // syncTriggers runs outside the tableState lock and at most once, even when
                    // several tables drop to zero.
                    if (remove) {
                        tracker.syncTriggers()
                    }
                }
            }

            // ListenerHolder -> trigger callback
            7 -> {
                (k as ListenerHolder).callback.trigger()
            }

            8 -> c_2.b(k as c_2)

            // ConstraintTrackingWorker: start the delegate once its constraints are met
            9 -> {
                val w = k as ConstraintTrackingWorker
                // When the result future is already cancelled, no delegate is created.
                if (w.q.value is BaseFuture.Cancelled) return

                // The delegate class name comes from the worker's input data under this key, and a
                // missing or empty name fails the future at once.
                val className = w.k.b.a.get("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME") as? String
                val logger = WorkLogger.get()
                if (className.isNullOrEmpty()) {
                    logger.warning(DelegateResults.TAG, "No worker to delegate to.")
                    val future = w.q
                    DelegateResults.markFailed(future)
                    return
                }

                // The result is stored in w.r even when it is null, so later code sees the same
                // value that is checked here.
                val delegate = w.k.f.a(w.j, className, w.n)
                w.r = delegate
                if (delegate == null) {
                    logger.debug(DelegateResults.TAG, "No worker to delegate to.")
                    val future = w.q
                    DelegateResults.markFailed(future)
                    return
                }

                val workManagerImpl = WorkRuntime.getInstance(w.j)
                // The spec is looked up by the work id string, and a missing row fails the future.
                val spec = workManagerImpl.workDatabase.workSpecDao().getWorkSpec(w.k.a.toString())

                if (spec == null) {
                    val future = w.q
                    DelegateResults.markFailed(future)
                    return
                }

                // The monitor tracks only this one spec and receives w as its second argument, so
                // the check below concerns this work alone.
                val constraintsCmd = ConstraintsMonitor(workManagerImpl.trackers, w)
                constraintsCmd.track(listOf(spec))

                // Unmet constraints mark the future for retry rather than failure.
                if (!constraintsCmd.areConstraintsMet(w.k.a.toString())) {
                    logger.debug(DelegateResults.TAG, "Constraints not met for delegate $className. Requesting retry.")
                    val future = w.q
                    DelegateResults.markRetry(future)
                    return
                }

                logger.debug(DelegateResults.TAG, "Constraints met for delegate $className")
                try {
                    // r is non-null here because the null case returned earlier; the u_2 listener
                    // with selector 10 runs on executor w.k.d once the delegate's future
                    // completes.
                    val result = w.r!!.i()
                    result.addListener(u_2(w, result, 10), w.k.d)
                } catch (t: Throwable) {
                    logger.error(DelegateResults.TAG, "Delegated worker $className threw exception in startWork.", t)
                    // When startWork throws, flag p, read under lock o, decides the outcome: with
                    // p set the future is marked for retry, otherwise it is failed.
                    synchronized(w.o) {
                        if (w.p) {
                            logger.debug(DelegateResults.TAG, "Constraints were unmet, Retrying.")
                            val future = w.q
                            DelegateResults.markRetry(future)
                        } else {
                            val future = w.q
                            DelegateResults.markFailed(future)
                        }
                    }
                }
            }

            // close the stream
            10 -> {
                val what = k as InputStream
                StreamUtils.closeStream(what)
            }

            11 -> {
                val what = k as PlaybackUpdater
                what.update()
            }

            // PlayerHolder: notify listener
            12 -> (k as PlayerHolder).listener.onChanged()

            // DefaultDrmSessionManager.d_2: release once
            13 -> {
                val manager = k as DefaultDrmSessionManager.d_2
                // Flag e makes the release idempotent; it is set last, after d's b call and after
                // removal from the outer collection n.
                if (manager.e) return

                manager.d?.b(manager.c)
                manager.`this$0`.n.remove(manager)
                manager.e = true
            }

            14 -> (k as StreamPeriod).checkReady()

            // SphericalGLSurfaceView: notify listeners, then release the texture and surface
            15 -> {
                val spherical = k as SphericalGLSurfaceView
                // Listeners are notified only when q exists, but p and q are both released and
                // nulled either way, so a second run does nothing.
                val local = spherical.q
                if (local != null) {
                    for (listener in spherical.j) {
                        listener.i()
                    }
                }
                spherical.p?.release()
                local?.release()
                spherical.p = null
                spherical.q = null
            }

            // sync the dropdown popup state
            16 -> {
                val helper = k as com.google.android.material.textfield.j_2
                // The popup's current showing state is passed to v and then cached in m, so m
                // matches what was last applied.
                val isDropDownPopupActive = helper.h.isPopupShowing()
                helper.v(isDropDownPopupActive)
                helper.m = isDropDownPopupActive
            }

            // ForBottomPopupWindow -> dismiss
            17 -> {
                val popupWindow = k as ForBottomPopupWindow
                // A null popupWindow skips the dismiss.
                popupWindow.popupWindow?.dismiss()
            }

            // WaitingProgressBar -> invalidate
            18 -> {
                val wp = k as WaitingProgressBar
                // currentStep cycles from 0 to pointNum inclusive: with pointNum 3 the steps go 0,
                // 1, 2, 3, 0. postInvalidate may be called from any thread.
                wp.currentStep = (wp.currentStep + 1) % (wp.pointNum + 1)
                wp.postInvalidate()
            }

            // invoke the wrapped function reference
            19 -> {
                // The cast checks only that k is a zero-argument function; its return type is not
                // verified.
                @Suppress("UNCHECKED_CAST")
                val function = k as () -> Unit
                function.invoke()
            }

            // ControlActivity: refresh the adapter with the selected list
            20 -> {
                val activity = k as ControlActivity
                val items = if (activity.isLeftSelected) {
                    activity.viewModel.keyItems
                } else {
                    activity.viewModel.pendingItems
                }
                activity.adapter.setItems(items)
            }

            21 -> {
                val service = k as FetchLogService
                // Any exception while reading the file name or sending is printed and not
                // rethrown, and a null connection skips the send.
                try {
                    val client = service.deviceClient
                    val fileName = service.fileManager.getFetchFile().logFile.name
                    val connection = client.getConnection()
                    // The file name is encoded with Kotlin's default UTF-8 and sent with command
                    // code 0xFC04.
                    connection?.sendCommand(0xFC04, fileName.toByteArray())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            22 -> {
                val activity = k as WelcomeActivity
                // When the OS check passes, the router may open its own screen; a true result
                // means navigation was handled and this branch does nothing more.
                val startToXSelf = if (NothingOSUtil.isNothingOS()) {
                    val xRouter = RouterHub.osRouter
                    xRouter.startSettingOrGooglePlay(activity)
                } else {
                    false
                }
                if (!startToXSelf) {
                    // A null intent gives null here, which the == true check below treats like
                    // false.
                    val firmwareUpDate = activity.intent?.getBooleanExtra("notification_firmware_update", false)
                    val isFirstStart = AppPreferences.isAppFirstOpen
                    // A first launch takes priority over the firmware-update extra: FirstActivity
                    // is shown and this activity finishes.
                    if (isFirstStart) {
                        val intent = Intent(activity, FirstActivity::class.java)
                        activity.startActivity(intent)
                        activity.finish()
                    } else if (firmwareUpDate == true) {
                        EventLogger.instance.logEvent("ota_msg_clicked")
                        // Only the update path forwards the intent extras to the drawer screen,
                        // while the normal path passes null.
                        RouterHub.deviceRouter.startDrawerActivity(activity, false, activity.intent.extras)
                    } else {
                        RouterHub.deviceRouter.startDrawerActivity(activity, false, null)
                    }
                }
            }

            // connection closed: notify the listener and complete pending messages with null
            23 -> {
                val connector = k as SppConnector
                // This cast requires the connector to be an SppOtaConnector; a plain SppConnector
                // throws here.
                val otaConnector = connector as SppOtaConnector
                LogHelper.log(3, "onClosed")
                otaConnector.stateListener?.onClosed()
                // Every pending future is completed with null so that waiters get a result instead
                // of blocking, and then the map is cleared.
                if (!otaConnector.messageMap.isEmpty()) {
                    for (entry in otaConnector.messageMap.entries) {
                        entry.value.complete(null)
                    }
                    otaConnector.messageMap.clear()
                }
            }

            24 -> {
                val activity = k as FeedbackDeviceActivity
                val recyclerView = (activity.binding as ScreenShotListBinding).recyclerView
                // A missing adapter means f() is not called.
                recyclerView.adapter?.f()
            }

            25 -> {
                val view = k as SearchDialog
                // Outside touches are accepted only while ready is true.
                view.popupWindow?.setOutsideTouchable(view.ready)
            }

            else -> {
                val fragment = k as VerifyCodeFragment
                // Returns early when the fragment has no activity, because the InputMethodManager
                // is obtained from the activity.
                val activity = fragment.activity ?: return
                (fragment.binding as VerifyCodeBaseBinding).codeInput.inputView?.isFocusable = true
                (fragment.binding as VerifyCodeBaseBinding).codeInput.inputView?.isFocusableInTouchMode = true
                (fragment.binding as VerifyCodeBaseBinding).codeInput.inputView?.requestFocus()
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // The focus flags are set before requestFocus so that the request can succeed, and
                // SHOW_IMPLICIT asks for the keyboard without forcing it.
                imm.showSoftInput((fragment.binding as VerifyCodeBaseBinding).codeInput.inputView, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }
}
