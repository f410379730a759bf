package support.feedback

import android.content.Context
import androidx.activity.ComponentActivity
import app.product.model.BuriedParams
import com.taltato.base.router.NTRouter

/**
 * Launchers for feedback and support screens; only startBuriedService takes a plain Context
 * instead of an activity.
 */
interface SupportRouter : NTRouter {
    fun startFeedBackActivity(activity: ComponentActivity)

    fun startSupport(activity: ComponentActivity)

    fun startBuriedService(context: Context, json: BuriedParams)

    fun startBuriedActivity(activity: ComponentActivity)

    fun startSendFeedBack(
        activity: ComponentActivity,
        productId: String,
        subject: String,
    )
}
