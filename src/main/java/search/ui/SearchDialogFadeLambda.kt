/*
 * Sets one alpha, taken from any Number, on the dialog's parent and body layouts, skipping unbound
 * views.
 */
package search.ui

internal class SearchDialogFadeLambda(private val dialog: SearchDialog) :
    (Number) -> Unit {

    override fun invoke(value: Number) {
        val alpha = value.toFloat()
        dialog.parentLayout?.alpha = alpha
        dialog.bodyLayout?.alpha = alpha
    }
}
