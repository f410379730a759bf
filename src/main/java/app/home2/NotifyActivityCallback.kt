/*
 * Forwards update indicator visibility to the hosting activity only when it implements
 * HomeContract; otherwise the value is dropped.
 */
package app.home2

import contract.HomeContract

class NotifyActivityCallback(private val fragment: HomeFragment) : Function1<Boolean, Unit> {
    override fun invoke(visible: Boolean) {
        val activity = fragment.activity
        if (activity is HomeContract)
            activity.onUpdateIndicatorChanged(visible)
    }
}
