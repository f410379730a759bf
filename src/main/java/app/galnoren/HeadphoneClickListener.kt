package app.galnoren

import android.view.View
import app.ui.binding.InputFormBinding

/**
 * A row tap: on the error row (no list loaded) it reloads the list, otherwise it selects the row's
 * headphone.
 */
class HeadphoneClickListener(
    private val binding: InputFormBinding,
    private val adapter: HeadphoneListAdapter,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (adapter.headphoneList == null) {
            adapter.reloadOnTouch()
        } else {
            adapter.onSelect(position)
        }
    }
}
