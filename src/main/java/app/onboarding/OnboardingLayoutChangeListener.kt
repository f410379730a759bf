/*
 * Decides once, after a layout pass, whether the onboarding content overflows its container, and
 * then either dims the estimate card or enables all cards.
 */
package app.onboarding

import android.view.View

internal class OnboardingLayoutChangeListener(
    private val fragment: OnboardingFragment,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // Unregistering first makes this run only once, so later relayouts never toggle the cards
        // again.
        view.removeOnLayoutChangeListener(this)
        fragment.binding.content.apply {
            // Only the first child's height is compared: a 1200 px child in a 1000 px container
            // dims the estimate card.
            val contentHeight = getChildAt(0).height
            val containerHeight = height
            // Equal heights count as fitting, so all cards stay enabled.
            val useScrollableBehavior = contentHeight > containerHeight
            fragment.log.d {
                "OnboardingFragment: useScrollableBehavior: $useScrollableBehavior"
            }
            if (useScrollableBehavior) {
                fragment.dimEstimateCard(fragment)
            } else {
                fragment.enableAllCards(fragment)
            }
        }
    }
}
