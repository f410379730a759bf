package io.mimi.sdk.core.api.tests

import io.mimi.sdk.core.MimiCoreException
import io.mimi.sdk.core.api.createApiResponseErrorException
import io.mimi.sdk.core.model.headphones.Headphone
import io.mimi.sdk.core.model.tests.DallaLin
import io.mimi.sdk.core.model.tests.response.MimiLatestTestResultsResponse
import io.mimi.sdk.core.model.tests.response.PagedMimiTestResultResponses

/**
 * Wraps TestsApi so that every call either returns a decoded body or throws a MimiCoreException,
 * never a raw transport or parsing error.
 */
internal class TestsApiClient(private val testsApi: TestsApi) {
    /**
     * Get headphone device information.
     *
     * @param connectionType Type of channel connection used.
     * @param device         Device type.
     * @param os             Device operating system.
     * @param version        Device OS version.
     * @return                headphone metadata
     * @throws MimiCoreException
     */
    suspend fun loadHeadphones(connectionType: String?, device: String?, os: String?, version: String?): List<Headphone> =
        try {
            // Null filters are passed to the API unchanged.
            val result = testsApi.headphones(connectionType = connectionType, device = device, os = os, version = version)
            // A non-success status is turned into an error before the body is read, so an error
            // payload is never returned as data.
            if (!result.isSuccessful) {
                throw createApiResponseErrorException(result)
            }

            // A success status with a null body still fails with "Empty response body.".
            result.body() ?: run {
                // A missing body is only accepted when no body is expected
                if (List::class != Unit::class) {
                    throw MimiCoreException.Generic("Empty response body.")
                }
                @Suppress("UNCHECKED_CAST")
                Unit as List<Headphone>
            }
        } catch (e: Exception) {
                // A MimiCoreException, including the one built from a failed response, is rethrown
                // as is so it is not wrapped twice. Any other exception becomes Generic, with the
                // original kept as the cause.
                throw if (e is MimiCoreException) e
                else MimiCoreException.Generic("Error during network call: ${e.message}.", e)
            }

    /**
     * Get the latest test data.
     *
     * @return                contains test data and calculation results
     * @throws MimiCoreException
     */
    suspend fun latestTestResults(): MimiLatestTestResultsResponse =
        try {
            val result = testsApi.latestTestResults()
            if (!result.isSuccessful) {
                throw createApiResponseErrorException(result)
            }

            result.body() ?: run {
                // A missing body is only accepted when no body is expected
                if (MimiLatestTestResultsResponse::class != Unit::class) {
                    throw MimiCoreException.Generic("Empty response body.")
                }
                Unit as MimiLatestTestResultsResponse
            }
        } catch (e: Exception) {
                throw if (e is MimiCoreException) e
                else MimiCoreException.Generic("Error during network call: ${e.message}.", e)
            }

    /**
     * Load hearing test data by id.
     *
     * @param id              hearing test id
     * @return                hearing test data
     * @throws MimiCoreException
     */
    suspend fun load(id: String): DallaLin =
        try {
            val result = testsApi.load(id = id)
            if (!result.isSuccessful) {
                throw createApiResponseErrorException(result)
            }

            result.body() ?: run {
                // A missing body is only accepted when no body is expected
                if (DallaLin::class != Unit::class) {
                    throw MimiCoreException.Generic("Empty response body.")
                }
                Unit as DallaLin
            }
        } catch (e: Exception) {
                throw if (e is MimiCoreException) e
                else MimiCoreException.Generic("Error during network call: ${e.message}.", e)
            }

    /**
     * Delete hearing test data by id.
     *
     * @param id              hearing test id
     * @throws MimiCoreException
     */
    suspend fun delete(id: String): Unit =
        try {
            // Any success status counts as done. The body is never returned or required here.
            val result = testsApi.delete(id = id)
            if (!result.isSuccessful) {
                throw createApiResponseErrorException(result)
            }

            // A missing body is only accepted when no body is expected
            if (result.body() == null && Unit::class != Unit::class) {
                throw MimiCoreException.Generic("Empty response body.")
            }
            Unit
        } catch (e: Exception) {
                throw if (e is MimiCoreException) e
                else MimiCoreException.Generic("Error during network call: ${e.message}.", e)
            }

    /**
     * Get hearing test results.
     *
     * @param testType       Selects test or exposure data.
     * @param page           results page number.
     * @param limit          how many results return per page.
     * @return                List of test result dto objects
     * @throws MimiCoreException
     */
    suspend fun loadTestResults(testType: String?, page: Int, limit: Int): PagedMimiTestResultResponses =
        try {
            // page and limit are sent without range checks, and a null testType is passed through.
            val result = testsApi.testResults(
                testType,
                page,
                limit
            )
            if (!result.isSuccessful) {
                throw createApiResponseErrorException(result)
            }

            result.body() ?: run {
                // A missing body is only accepted when no body is expected
                if (PagedMimiTestResultResponses::class != Unit::class) {
                    throw MimiCoreException.Generic("Empty response body.")
                }
                Unit as PagedMimiTestResultResponses
            }
        } catch (e: Exception) {
                throw if (e is MimiCoreException) e
                else MimiCoreException.Generic("Error during network call: ${e.message}.", e)
            }

    /**
     * Submit test data and in response get analysis results.
     *
     * @param provideResults         Embeds test results (resultsV2).
     * @param provideVisualizationLevels Embeds modified volume levels for visualization purposes (visualizationLevels).
     * @param dallaLin            hearing test data to submit
     * @return                hearing test data
     * @throws MimiCoreException
     */
    suspend fun submitTestData(
        dallaLin: DallaLin,
        provideResults: Boolean = false,
        provideVisualizationLevels: Boolean = false
    ): DallaLin {
        return try {
            // Built before the request so that the same flags always map to the same embeds value.
            val embeds = embeddedSubmitQueriesOf(provideResults, provideVisualizationLevels)
            val result = testsApi.submit(embed = embeds, dallaLin = dallaLin)
            if (!result.isSuccessful) {
                throw createApiResponseErrorException(result)
            }

            result.body() ?: run {
                // A missing body is only accepted when no body is expected
                if (DallaLin::class != Unit::class) {
                    throw MimiCoreException.Generic("Empty response body.")
                }
                Unit as DallaLin
            }
        } catch (e: Exception) {
            throw if (e is MimiCoreException) e
            else MimiCoreException.Generic("Error during network call: ${e.message}.", e)
        }
    }

    /**
     * Turns the flags into one comma-separated value, or null when none is set. For example, both
     * true gives "resultsV2,visualizationLevels", only the second gives "visualizationLevels", and
     * neither gives null rather than an empty string.
     */
    private fun embeddedSubmitQueriesOf(provideResults: Boolean, provideVisualizationLevels: Boolean) = listOfNotNull(
        "resultsV2".takeIf { provideResults },
        "visualizationLevels".takeIf { provideVisualizationLevels }
    ).takeIf { it.isNotEmpty() }?.joinToString(",")
}
