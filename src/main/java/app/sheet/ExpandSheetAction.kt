/*
 * Callable that, when invoked, fully expands the bottom sheet controlled by the given behavior.
 */
package app.sheet

import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

class ExpandSheetAction(
    val behavior: BottomSheetBehavior<FrameLayout>
) : () -> Unit {
    override fun invoke() {
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
