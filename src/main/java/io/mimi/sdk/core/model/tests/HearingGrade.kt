package io.mimi.sdk.core.model.tests

import androidx.annotation.Keep

/**
 * Hearing grades. Lower score = better hearing.
 *
 *  Score 1 — Excellent
 *  Score 2 — Good
 *  Score 3 — Average
 *  Score 4 — Limited
 *  Score 5 — Impaired
 *
 * [HearingGrade.fromScore] returns [UNKNOWN] when no grade matches the score.
 */
@Keep
enum class HearingGrade(val score: Int) {
    IMPAIRED(5),
    LIMITED(4),
    AVERAGE(3),
    GOOD(2),
    EXCELLENT(1),
    UNKNOWN(-1);

    companion object {
        /**
         * A null score or any score outside 1 to 5 maps to UNKNOWN, and so does fromScore(-1).
         */
        fun fromScore(score: Int?): HearingGrade =
            entries.find { it.score == score } ?: UNKNOWN
    }
}
