package accessibility

import android.view.View

/**
 * An accessibility action performed on a view; true when the action was handled.
 */
interface EQBaseBinding {
    fun perform(view: View): Boolean
}
