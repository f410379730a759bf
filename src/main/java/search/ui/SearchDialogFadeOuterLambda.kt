/*
 * Applies one alpha value to the dialog's parent and body layouts, skipping either if its view has
 * not been bound.
 */
package search.ui

internal class SearchDialogFadeOuterLambda(private val dialog: SearchDialog) :
    (Number) -> Unit {

    override fun invoke(value: Number) {
        val alpha = value.toFloat()
        dialog.let {
            it.parentLayout?.alpha = alpha
            it.bodyLayout?.alpha = alpha
        }
    }
}
