/*
 * Listener for a selection by position, a cancel, or an error message.
 */
package app.listener

interface ActionListener {
    fun onSelected(position: Int)

    fun onCancel()

    fun onError(msg: String)
}
