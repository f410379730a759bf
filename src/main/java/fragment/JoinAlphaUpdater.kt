package fragment

/**
 * Applies one alpha value to all four hint-area views so they fade together.
 */
internal class JoinAlphaUpdater(val fragment: JoinFragment) : (Float) -> Unit {
    override fun invoke(p1: Float) {
        fragment.getBinding().subtitleText.setAlpha(p1)
        fragment.getBinding().tvHint.setAlpha(p1)
        fragment.getBinding().actionButton.setAlpha(p1)
        fragment.getBinding().roundText.setAlpha(p1)
    }
}
