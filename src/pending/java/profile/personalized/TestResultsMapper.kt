/*
 * Turns test results into an error summary. It first drops MT or PTT results whose paradigm the
 * current remote configuration does not list. It then gathers each paradigm's error codes into
 * sets, chooses which test type the summary is about, and takes that test's timestamp. The result
 * is null when the input is null or when neither paradigm has errors. The remote configuration is
 * read synchronously, and it, its features and its paradigm list must already be present.
 */
package profile.personalized

import androidx.arch.core.util.Function
import io.mimi.sdk.core.model.config.MimiRemoteConfiguration
import io.mimi.sdk.core.model.config.TestParadigm
import io.mimi.sdk.core.model.tests.MimiTestResultError
import io.mimi.sdk.core.model.tests.MimiTestResults
import io.mimi.sdk.testflow.activity.TestType
import results.TestResultSummary
import testbridge.TestMappings

class TestResultsMapper(
    private val viewModel: PersonalizedProfileViewModel
) : Function<MimiTestResults?, TestResultSummary?> {
    override fun apply(mimiTestResults: MimiTestResults?): TestResultSummary? {
        return ( if ((mimiTestResults != null)) {
            mimiTestResults.run {
                // The observed value and its inner value must both be non-null and of type
                // MimiRemoteConfiguration, otherwise this line throws.
                val mimiRemoteConfiguration =
                    viewModel.configurationController.observeRemoteConfig().value!!.value as MimiRemoteConfiguration
                // Drop the results of paradigms that the remote configuration does not offer
                val copy = mimiTestResults.copy(
                    (if ((!(mimiRemoteConfiguration.features!!.availableParadigms!!).contains(
                            TestParadigm.MT
                        ))
                    ) {
                        null
                    } else {
                        mt
                    }), (if ((!(mimiRemoteConfiguration.features!!.availableParadigms!!
                            .contains(TestParadigm.PTT)))
                    ) {
                        null
                    } else {
                        ptt
                    })
                )
                // Codes that forCode does not recognize are dropped by mapNotNull, and toSet
                // removes duplicate codes across results.
                val mtResults = copy.mt?.results
                val mtErrors = if ((mtResults != null)) {
                    mtResults.flatMap { data -> TestMappings.mtResultErrors(data) }
                        .mapNotNull { error -> MimiTestResultError.MTResultError.forCode(error.code) }
                        .toSet()
                } else {
                    emptySet<MimiTestResultError.MTResultError>()
                }
                val pttResults = copy.ptt?.results
                val pttErrors = if ((pttResults != null)) {
                    pttResults.flatMap { data -> TestMappings.pttResultErrors(data) }
                        .mapNotNull { error -> MimiTestResultError.PTTResultError.forCode(error.code) }
                        .toSet()
                } else {
                    emptySet<MimiTestResultError.PTTResultError>()
                }
                val hasMtErrors = mtErrors.isNotEmpty()
                val hasPttErrors = pttErrors.isNotEmpty()
                // Example: MT errors only gives MT, PTT errors only gives PTT, and errors in both
                // give the type of the most recently taken test. No errors gives null and
                // therefore no summary.
                val type = if (hasMtErrors && !hasPttErrors) {
                    TestType.MT
                } else if (hasPttErrors && !hasMtErrors) {
                    TestType.PTT
                } else if (hasMtErrors && hasPttErrors) {
                    // This reads the unfiltered input rather than the filtered copy.
                    TestMappings.toTestType(mimiTestResults.latestTakenTestType())
                } else {
                    null
                }
                if (type != null) {
                    // The timestamp comes from the filtered copy. If the chosen test has no entry
                    // there, the summary gets -1.
                    val timestamp = when (type) {
                        TestType.MT -> copy.mt?.timestamp
                        TestType.PTT -> copy.ptt?.timestamp
                    }
                    TestResultSummary(mtErrors, pttErrors, type, timestamp ?: -1L)
                } else {
                    null
                }
            }
        } else {
            null
        } )
    }
}
