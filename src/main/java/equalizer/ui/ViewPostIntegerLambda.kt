/*
 * Turns the drag view's Mimi indicator on when the value is 1; any other value or null turns it
 * off. The call is posted to the view's queue.
 */
package equalizer.ui

import app.binding.EqualizerBinding
import com.taltato.ear.two.equalizer.EqualizerActivity

internal class ViewPostIntegerLambda(private val activity: EqualizerActivity) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        val value = obj as Int?
        (activity.binding as EqualizerBinding).dragView.post { (activity.binding as EqualizerBinding).dragView.setMimiActive(value == 1) }
    }
}
