/*
 * Keeps activities behind weak references so this ViewModel never holds a finished screen in
 * memory. Callers finish the scan or device-detail screen by a fixed key, and trackActivity only
 * appends to the separate activityRefs list.
 */
package app.ui2

import android.app.Activity
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap

class ActivityTrackerViewModel : ViewModel() {

    val activityRefs = ArrayList<WeakReference<Activity>>()

    val activitiesByKey = ConcurrentHashMap<String, WeakReference<Activity>>()

    val isFinishing = MutableLiveData(false)

    /**
     * If the activity has already been collected, get() yields null, so finish is skipped but the
     * stale key is still removed.
     */
    fun finishScanActivity() {
        if (activitiesByKey["scanActivity"] != null) {
            activitiesByKey["scanActivity"]?.get()?.finish()
            activitiesByKey.remove("scanActivity")
        }
        Log.d("ApplicationViewModel", "finishScanActivity")
    }

    fun finishDeviceDetailActivity() {
        if (activitiesByKey["deviceDetailActivity"] != null) {
            activitiesByKey["deviceDetailActivity"]?.get()?.finish()
            activitiesByKey.remove("deviceDetailActivity")
        }
    }

    fun trackActivity(activity: Activity) {
        activityRefs.add(WeakReference(activity))
    }
}
