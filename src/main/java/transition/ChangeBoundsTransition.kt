package transition

import android.transition.ChangeBounds

/**
 * Moves and resizes a shared element from its bounds in the old window to those in the new one.
 */
class ChangeBoundsTransition : ChangeBounds()
