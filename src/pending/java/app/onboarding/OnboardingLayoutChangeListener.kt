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
        // Removing itself first makes this run once, on the first layout pass; later layout
        // changes won't toggle the cards again.
        view.removeOnLayoutChangeListener(this)
        fragment.binding.scrollView.apply {
            val contentHeight = getChildAt(0).height
            val containerHeight = height
            // Equal heights count as fitting, so the estimate card gets dimmed.
            val useScrollableBehavior = contentHeight > containerHeight
            fragment.logger.d {
                "OnboardingFragment: useScrollableBehavior: $useScrollableBehavior"
            }
            if (useScrollableBehavior) {
                fragment.enableAllCards()
            } else {
                fragment.dimEstimateCard()
            }
        }
    }
}
