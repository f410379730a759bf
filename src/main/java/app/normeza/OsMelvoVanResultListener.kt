/*
 * Calls stopAnimations only when the result is true; false and null are ignored.
 */
package app.normeza

import com.taltato.ear.two.find.os.OsMelvoVanActivity

internal class OsMelvoVanResultListener(
    private val activity: OsMelvoVanActivity
) : (Boolean?) -> Unit {
    override fun invoke(result: Boolean?) {
        if (result == true) {
            activity.stopAnimations()
        }
    }
}
