package equalizer.ui

import androidx.appcompat.app.u_2
import app.binding.EqualizerBinding
import com.taltato.ear.two.equalizer.EqualizerActivity

internal class ViewPostIntegerLambda(private val activity: EqualizerActivity) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        // Posting to dragView runs the update on its UI thread queue.
        val value = obj as Int?
        (activity.getBinding() as EqualizerBinding).dragView.post(u_2(value, activity, 23))
    }
}
