/*
 * Converts core SDK test models for the test flow: TestParadigm to TestType, TestType to FlowType,
 * and result data to one message list.
 */
package testbridge

import app.flow.FlowType
import io.mimi.sdk.core.model.config.TestParadigm
import io.mimi.sdk.core.model.tests.MimiTestResultData
import io.mimi.sdk.core.model.tests.MimiTestResultError
import io.mimi.sdk.testflow.activity.TestType

/**
 * An error, if present, goes first: warnings [w1, w2] with error e give [e, w1, w2].
 */
internal fun MimiTestResultData.collectMessages(): List<MimiTestResultError> = arrayListOf<MimiTestResultError>()
    .apply { addAll(warnings) }
    .apply { error?.let { add(0, it) } }
    .toList()

internal fun TestType?.toTestFlowType(): FlowType = when (this) {
    TestType.PTT -> FlowType.TEST_FLOW_PTT
    TestType.MT -> FlowType.TEST_FLOW_MT
    else -> FlowType.TEST_FLOW
}

internal fun TestParadigm.toTestType(): TestType? = when (this) {
    TestParadigm.PTT -> TestType.PTT
    TestParadigm.MT -> TestType.MT
    else -> null
}
