/*
 * Enumerates the step states that the interruption-aware test flow resolves, converts and
 * transitions between.
 */
package app.testflow.interruption

enum class HteStepState {
    UNINITIALIZED,

    START_PROMPT,

    BUTTON_RELEASED,

    BUTTON_PRESSED,

    TOO_SHORT,

    INACTIVE_SOFT,

    INACTIVE_HARD,

    REVERSAL_DONE,

    ALL_REVERSALS_DONE,

    INTERRUPTION,

    INTERRUPTION_PAUSED,

    USER_PAUSED,

    EXIT_CONFIRMATION;
}
