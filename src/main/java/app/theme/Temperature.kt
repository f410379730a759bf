package app.theme

/**
 * App-wide screen state; the launcher screen sets it back to 0 on every resume.
 */
object Temperature {
    var state = 0
}
