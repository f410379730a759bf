/*
 * Keeps app settings as typed properties of one singleton, all backed by a single
 * SharedPreferences file opened when the object is first touched. Each property hands its get and
 * set to a typed delegate, which uses the property's own name as the key, so the delegate's
 * default is returned until a value is first written.
 */
package app.data

import android.content.Context
import android.content.SharedPreferences
import com.taltato.base.util.AppGlobals

object AppPreferences {
    /**
     * The `!!` throws if the global context is not yet set, so this object must not be used before
     * that. The file name matches the one Android's default shared preferences use, and
     * reassigning this var points every delegate at another file.
     */
    var preferences: SharedPreferences =
        AppGlobals.get()!!.let { context ->
            context.getSharedPreferences(
                "${context.packageName}_preferences",
                Context.MODE_PRIVATE
            )
        }

    /**
     * Renaming any property below changes its key, and the value stored under the old name is no
     * longer read.
     */
    var isAppFirstOpen by BooleanPrefDelegate(true)

    var firstAppPager by IntPrefDelegate(0)
    var isJoinPlan by BooleanPrefDelegate(true)
    var forceJumpToMain by BooleanPrefDelegate(false)
    var selectDeviceMac by StringPrefDelegate("")
    var bestSliceDeviceMac by StringPrefDelegate("")
    var selectTheme by IntPrefDelegate(2)
    var currentModel by StringPrefDelegate("")
    var settChangeDevice by BooleanPrefDelegate(false)
    var dotShowHci by BooleanPrefDelegate(false)
    var phoneWidth by IntPrefDelegate(0)
    var phoneHeight by IntPrefDelegate(0)
    var phoneWidthDp by IntPrefDelegate(0)
    var phoneHeightDp by IntPrefDelegate(0)

    var eggImage by BooleanPrefDelegate(false)
    var eggLight by BooleanPrefDelegate(false)

    var widgetTheme by IntPrefDelegate(2)
    var systemDarkTheme by BooleanPrefDelegate(false)

    var widgetGoto by BooleanPrefDelegate(false)
    var pairVideo by StringPrefDelegate("")
    var isMigration by BooleanPrefDelegate(false)
    var isMigrationProvider by BooleanPrefDelegate(false)
    var supportSelectName by StringPrefDelegate("")
    var supportVersion by StringPrefDelegate("0")
    var launcherName by StringPrefDelegate("System")
    var debugEnv by BooleanPrefDelegate(false)
    var widgetRadio by FloatPrefDelegate(1.0f)
    var isNeedAutoConnect by BooleanPrefDelegate(true)
    var startFragmentDialogAgree by BooleanPrefDelegate(false)
    var mimiFeatureEnabled by BooleanPrefDelegate(true)
}
