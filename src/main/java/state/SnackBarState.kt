package state

/**
 * The look of an inner snack bar: each state has its own background.
 */
enum class SnackBarState {
    Normal,
    Active,
    Error
}
