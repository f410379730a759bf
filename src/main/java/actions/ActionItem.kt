package actions

/**
 * A clickable item; a click runs its action.
 */
class ActionItem(@JvmField val action: () -> Unit)
