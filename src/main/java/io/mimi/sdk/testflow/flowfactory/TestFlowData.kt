package io.mimi.sdk.testflow.flowfactory

import androidx.annotation.Keep
import io.mimi.hte.EarSideType
import io.mimi.sdk.core.model.headphones.Headphone
import io.mimi.sdk.core.model.tests.DallaLin
import io.mimi.sdk.core.model.tests.response.MimiSubmitDallaLinResponse
import io.mimi.sdk.testflow.activity.TestType

/**
 * Every field has a default, so an empty instance can be filled step by step; copy() shares the
 * same dallaLinResults map instance.
 */
@Keep
data class TestFlowData(
    var yearOfBirth: Int? = null,
    var hteVersion: String? = null,
    var usedHeadphone: Headphone? = null,
    val dallaLinResults: MutableMap<EarSideType, DallaLin.TestRun?> = mutableMapOf(),
    var selectedTest: TestType? = null,
    var embeddedSubmitResponse: MimiSubmitDallaLinResponse? = null
)
