package state

/**
 * The look of an InnerSnackBar; each state has its own background.
 */
enum class SnackBarState {
    Normal,
    Active,
    Error
}
