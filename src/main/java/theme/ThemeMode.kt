package theme

/**
 * The stored theme choice: theme is the value kept in AppPreferences.selectTheme.
 */
enum class ThemeMode(val theme: Int) {
    LIGHT_MODE(0),
    DARK_MODE(1),
    FOLLOW_MODE(2),
}
