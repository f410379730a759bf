/*
 * Supplies the gesture list an Ear (2) controls page reads, as ControlAction entries added to the
 * inherited actions list when the config is constructed, before any caller can read it.
 */
package app.device.ear

import app.device3.ControlAction
import app.device3.ControlConfigBase
import com.taltato.ear.two.R

/** Ear (2)'s gestures, the ids its gesture table (0xC018) reports, with their names and animations. */
class JalreRioGestureConfig : ControlConfigBase() {
    init {
        // Entries are in gesture-id order, but the ids skip numbers, so a position in actions is
        // not an id: id 7 is at index 3 and id 9 at index 4. Each animated entry passes the same
        // file for both ears, and id 1 has no animation and 0 for both icons.
        actions.addAll(
            listOf(
                // The gesture of the page's not-customisable row.
                ControlAction(1, R.string.control_single_tap, "", "", 0, 0),
                ControlAction(
                    2,
                    R.string.control_double_tap,
                    "lottie/ear_two_double_tap.json",
                    "lottie/ear_two_double_tap.json",
                    R.drawable.control_ic_index_two,
                    R.drawable.control_ic_index_two_sub
                ),
                ControlAction(
                    3,
                    R.string.control_triple_tap,
                    "lottie/ear_two_triple_tap.json",
                    "lottie/ear_two_triple_tap.json",
                    R.drawable.control_ic_index_three,
                    R.drawable.control_ic_index_three_sub
                ),
                ControlAction(
                    7,
                    R.string.control_tap_hold,
                    "lottie/ear_two_tap_hold.json",
                    "lottie/ear_two_tap_hold.json",
                    R.drawable.control_ic_index_tap_hold,
                    R.drawable.control_ic_index_tap_hold
                ),
                ControlAction(
                    9,
                    R.string.double_tap_hole,
                    "lottie/ear_two_double_tap_hold.json",
                    "lottie/ear_two_double_tap_hold.json",
                    R.drawable.control_ic_index_double_tap_hold,
                    R.drawable.control_ic_index_double_tap_hold_sub
                )
            )
        )
    }
}
