/*
 * Wraps one activity-result contract so each request can bring its own lambda: register creates
 * the launcher once, launch stores the lambda and fires the request, and onActivityResult hands
 * the result to whichever lambda was stored last.
 */
package app.picker

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract

open class ActivityResultHelper<I, O>(contract: ActivityResultContract<I,O>) : ActivityResultCallback<O> {
    protected var callback: ((O)->Unit)? = null
    protected var launcher: ActivityResultLauncher<I>? = null

    private val contract: ActivityResultContract<I, O> = contract

    fun launch(input: I, callback: (O)->Unit) {
        this.callback = callback
        try {
            // If no launcher has been registered, nothing is launched and the callback never runs.
            launcher?.launch(input)
        } catch (e: Exception) {
            e.printStackTrace()
            // If launching throws, the caller still gets a cancelled result built by the contract.
            callback(contract.parseResult(Activity.RESULT_CANCELED, null))
        }
    }

    /// 切记不能 StartActivityResultForResult 实例化一次，否则只有一个 callback，程序将出无法给多种请求回调
    fun register(activity: ComponentActivity) {
        if (launcher != null) return
        launcher = activity.registerForActivityResult(contract, this)
    }

    override fun onActivityResult(result: O) {
        callback?.invoke(result)
    }
}
