package app.content

import app.flow.SimpleStepData

/**
 * What a test-flow step shows: the toolbar, header and footer data, and the subtitle under the
 * header.
 */
data class StepContent(
    val data: SimpleStepData,
    val sectionText: String = ""
)
