/*
 * Pairs the selected test with its submit response for JSON.
 */
package io.mimi.sdk.profile.testflow

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import io.mimi.sdk.core.model.tests.response.MimiSubmitDallaLinResponse
import io.mimi.sdk.testflow.activity.TestType

/**
 * Neither field has a default or accepts null, so parsed JSON must supply both.
 */
@JsonClass(generateAdapter = true)
@Keep
data class TestFlowResultData(
    var selectedTest: TestType,
    var embeddedSubmitResponse: MimiSubmitDallaLinResponse
)
