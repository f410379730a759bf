/*
 * A function object that applies one alpha value to the subtitle, hint, action button and round
 * text views of a JoinFragment's binding.
 */
package fragment

internal class JoinAlphaUpdater(val fragment: JoinFragment) : (Float) -> Unit {
    override fun invoke(alpha: Float) {
        fragment.getBinding().subtitleText.setAlpha(alpha)
        fragment.getBinding().tvHint.setAlpha(alpha)
        fragment.getBinding().actionButton.setAlpha(alpha)
        fragment.getBinding().roundText.setAlpha(alpha)
    }
}
