/*
 * Describes a stored hearing-test record as Moshi maps it from JSON, with record-level metadata, a
 * list of runs and an optional "_embedded" block. Each run carries its own headphone and
 * sample-rate metadata, an untyped results map and an optional noise map. timestamp() reads the
 * runs' results to find the latest run time, and fromRuns assembles a record without an id, using
 * defaultMetadata unless other metadata is passed.
 */
package io.mimi.sdk.core.model.tests

import androidx.annotation.Keep
import com.squareup.moshi.Json
import io.mimi.sdk.core.model.headphones.Headphone
import io.mimi.sdk.core.model.personalization.PersonalizationVisualization
import io.mimi.sdk.core.model.tests.response.MimiTestResultResponse

@Keep
data class DallaLin(
    val id: String?,
    val metadata: Metadata,
    val runs: List<TestRun>,
    @Json(name = "_embedded") val embedded: Embedded? = null
) {

    /**
     * Takes each run's "timestamp" result that is a Double, truncates it to Long, sorts ascending
     * and returns the last one; for example 1.7e12 and 1.6e12 give 1700000000000. Runs missing the
     * key or holding another type are skipped, so no runs or no matches gives null.
     */
    fun timestamp(): Long? {
        val runTS = runs.asSequence()
            .mapNotNull { run ->
                (run.results["timestamp"] as? Double)?.toLong()
            }
            .toList()
            .sortedBy { it }

        return runTS.lastOrNull()
    }

    data class Metadata(
        val sdkVersion: String?,
        val host: Host?,
        val client: Client?,
        val engineVersion: String?
    ) {

        data class Host(
            val type: String?,
            val version: String?,
            val region: String?,
            val language: String?,
            val model: String?
        )

        data class Client(
            val id: String?,
            val version: String?,
            val name: String?
        )
    }

    /**
     * The maps in results and noiseReport are untyped, so readers cast each value, as timestamp()
     * does with "timestamp".
     */
    data class TestRun(
        val id: String? = null,
        val metadata: Metadata,
        val results: Map<String, Any>,
        @Json(name = "noise") val noiseReport: Map<String, Any>? = null
    ) {

        data class Metadata(
            val headphone: HeadphoneInfo?,
            val sampleRate: Double?
        ) {

            data class HeadphoneInfo(
                val id: String?,
                val connected: Boolean?,
                val connectionType: Headphone.ConnectionType?
            )
        }
    }

    data class Embedded(
        val resultsV2: MimiTestResultResponse? = null,
        val visualizationLevels: PersonalizationVisualization? = null
    )

    companion object {
        /**
         * Copies the given runs into a new list and leaves id and embedded null.
         */
        fun fromRuns(
            runs: Collection<TestRun>,
            metaData: Metadata = defaultMetadata
        ): DallaLin {
            return DallaLin(
                id = null,
                metadata = metaData,
                runs = runs.toList()
            )
        }
    }
}
