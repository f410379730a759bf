package app.device3

/**
 * The options a Product carries next to its page config; no caller reads a member of it.
 */
class TranslationYValue
