package app.dialog

/**
 * A dialog's two button actions: the primary one runs on the positive button
 * (MultiDialogClickListener, index 4), the secondary one on the negative button
 * (ProfileDialogClickListener, index 1).
 */
class ActionDialog(@JvmField val primaryAction: () -> Unit, @JvmField val secondaryAction: () -> Unit)
