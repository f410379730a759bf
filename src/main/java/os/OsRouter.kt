/*
 * Extends NTRouter with three calls: open device detail, pass personal sound data as a type plus
 * Bundle, and open settings or Google Play.
 */
package os

import android.content.Context
import android.os.Bundle
import androidx.activity.ComponentActivity
import com.taltato.base.router.NTRouter

interface OsRouter : NTRouter {
    fun startToDeviceDetail(context: Context): Boolean

    fun updatePersonalSoundData(type: Int, params: Bundle)

    fun startSettingOrGooglePlay(activity: ComponentActivity): Boolean
}
