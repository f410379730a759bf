/*
 * Router contract for support and feedback entry points, extending NTRouter. Every method takes a
 * ComponentActivity except startBuriedService, which takes a Context and a BaseMessage.
 */
package support.feedback

import android.content.Context
import androidx.activity.ComponentActivity
import base.BaseMessage
import com.taltato.base.router.NTRouter

interface SupportRouter : NTRouter {
    fun startFeedBackActivity(activity: ComponentActivity)

    fun startSupport(activity: ComponentActivity)

    fun startBuriedService(context: Context, json: BaseMessage)

    fun startBuriedActivity(activity: ComponentActivity)

    fun startSendFeedBack(
        activity: ComponentActivity,
        productId: String,
        subject: String,
    )
}
