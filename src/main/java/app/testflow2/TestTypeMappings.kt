/*
 * Maps test paradigms to test types; only MT and PTT have entries, so looking up any other
 * paradigm gives null.
 */
package app.testflow2

import io.mimi.sdk.core.model.config.TestParadigm
import io.mimi.sdk.testflow.activity.TestType

object TestTypeMappings {
    val PARADIGM_TO_TEST_TYPE: Map<TestParadigm, TestType> = mapOf(
        TestParadigm.MT to TestType.MT,
        TestParadigm.PTT to TestType.PTT
    )
}
