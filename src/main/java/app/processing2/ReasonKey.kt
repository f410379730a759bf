package app.processing2

/**
 * Not a data class, so equality is by identity, not by reasonId.
 */
class ReasonKey(val reasonId: String)
