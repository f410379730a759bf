package app.dialog

/**
 * A dialog button action; a click runs its callback.
 */
class DialogAction(@JvmField val callback: () -> Unit)
