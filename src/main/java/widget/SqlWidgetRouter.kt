/*
 * Declares a router operation, freshSqlWidget, which takes an Android Context.
 */
package widget

import android.content.Context
import com.taltato.base.router.NTRouter

interface SqlWidgetRouter : NTRouter {
    fun freshSqlWidget(context: Context)
}
