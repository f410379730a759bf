/*
 * Defines this earbud's gesture actions as a ControlConfigBase, filling the inherited actions list
 * once at construction. Both colour variants create a new config inside addAllGesturesItem and
 * copy its actions into their own gestureList, so this list is never shared between devices.
 */
package app.fenbelio

import app.device3.ControlAction
import app.device3.ControlConfigBase
import com.taltato.ear.one.R

class FenbeLioGestureConfig : ControlConfigBase() {
    init {
        // The entries keep this order when copied into a device's gestureList: double tap (2),
        // triple tap (3), tap and hold (7), then system slide (0). The order therefore does not
        // follow the ids. Only the triple-tap and tap-and-hold entries name per-ear Lottie files.
        actions.addAll(
            listOf(
                ControlAction(
                    2,
                    R.string.control_double_tap,
                    "",
                    "",
                    R.drawable.control_ic_index_two,
                    R.drawable.control_ic_index_two_sub
                ),
                ControlAction(
                    3,
                    R.string.control_triple_tap,
                    "lottie/ear_one_triple_tap_left.json",
                    "lottie/ear_one_triple_tap_right.json",
                    R.drawable.control_ic_index_three,
                    R.drawable.control_ic_index_three_sub
                ),
                ControlAction(
                    7,
                    R.string.control_tap_hold,
                    "lottie/ear_one_tap_hold_left.json",
                    "lottie/ear_one_tap_hold_right.json",
                    R.drawable.control_ic_index_tap_hold,
                    R.drawable.control_ic_index_tap_hold
                ),
                ControlAction(
                    0,
                    R.string.control_slide_on_system,
                    "",
                    "",
                    R.drawable.control_ic_slide_on_system,
                    R.drawable.control_ic_slide_on_system
                )
            )
        )
    }
}
