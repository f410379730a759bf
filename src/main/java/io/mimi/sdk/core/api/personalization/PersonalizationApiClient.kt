/*
 * Performs the personalization network calls and turns each HTTP response into either its body or
 * a MimiCoreException. Each of the three calls follows the same steps: call PersonalizationApi,
 * throw on an unsuccessful status or a null body, and wrap any other failure. load and
 * visualization return the body as received, while loadUpDownPreset copies its DTO into the updown
 * model types by hand.
 */
package io.mimi.sdk.core.api.personalization

import app.processing2.Fitting
import io.mimi.sdk.core.MimiCoreException
import io.mimi.sdk.core.api.createApiResponseErrorException
import io.mimi.sdk.core.api.personalization.updownpreset.DefaultDto
import io.mimi.sdk.core.api.personalization.updownpreset.DownDto
import io.mimi.sdk.core.api.personalization.updownpreset.MetadataDto
import io.mimi.sdk.core.api.personalization.updownpreset.PresetsDto
import io.mimi.sdk.core.api.personalization.updownpreset.UpDownPresetDto
import io.mimi.sdk.core.api.personalization.updownpreset.UpDto
import io.mimi.sdk.core.model.personalization.Personalization
import io.mimi.sdk.core.model.personalization.updown.Default
import io.mimi.sdk.core.model.personalization.updown.Down
import io.mimi.sdk.core.model.personalization.updown.Metadata
import io.mimi.sdk.core.model.personalization.updown.Presets
import io.mimi.sdk.core.model.personalization.updown.Up
import io.mimi.sdk.core.model.personalization.updown.UpDownPreset
import mapping.ResultMapperHolder

internal class PersonalizationApiClient(
    private val personalizationApi: PersonalizationApi,
    private val dtoMappers: ResultMapperHolder,
) {

    suspend fun load(
        mode: Personalization.Mode,
        fitting: Fitting,
        sex: String? = null,
        age: Int? = null,
    ): Personalization {
        // Every value is sent as a string: the mode name is lowercased and techLevel 3 becomes
        // "3". With sex left null and age 40, the sent map holds age "40" and no sex key.
        val mappedParams = mapOf(
            "personalizationMode" to mode.name.lowercase(),
            "techLevel" to fitting.techLevel.toString(),
            "info" to fitting.info,
            "sex" to sex,
            "age" to age?.toString(),
        )

        // Parameters without a value are not sent
        val params = mappedParams.mapNotNull { (key, value) -> value?.let { key to it } }.toMap()

        return try {
            val response = personalizationApi.load(params)
            // An unsuccessful status becomes an exception built from the response. It is thrown
            // inside try, and the catch passes MimiCoreException through unchanged.
            if (!response.isSuccessful) {
                throw createApiResponseErrorException(response)
            }
            // A successful response without a body, such as a 204, fails here instead of returning
            // null.
            response.body() ?: throw MimiCoreException.Generic("Empty response body.")
        } catch (e: Exception) {
            // A MimiCoreException keeps its type. Anything else, such as an I/O failure, becomes
            // Generic with the original exception as its cause.
            throw if (e is MimiCoreException) e else MimiCoreException.Generic("Error during network call: ${e.message}.", e)
        }
    }

    suspend fun loadUpDownPreset(fitting: Fitting): UpDownPreset = with(dtoMappers.upDownPresetMapper) {
        val techLevel = fitting.techLevel.toString()
        val params = mapOf("techLevel" to techLevel)

        val dto: UpDownPresetDto = try {
            val response = personalizationApi.loadUpDownPreset(params)
            if (!response.isSuccessful) {
                throw createApiResponseErrorException(response)
            }
            response.body() ?: throw MimiCoreException.Generic("Empty response body.")
        } catch (e: Exception) {
            throw if (e is MimiCoreException) e else MimiCoreException.Generic("Error during network call: ${e.message}.", e)
        }

        // Metadata is required, but each of the default, down and up presets is optional. A
        // missing DTO stays null in the model instead of failing.
        val metadataDto: MetadataDto = dto.metadata
        val metadata = Metadata(metadataDto.name, metadataDto.techLevel, metadataDto.version)
        val presetsDto: PresetsDto = dto.presets
        val defaultDto: DefaultDto? = presetsDto.default
        val defaultPreset = defaultDto?.let { Default(it.payload) }
        val downDto: DownDto? = presetsDto.down
        val down = downDto?.let { Down(it.payload) }
        val upDto: UpDto? = presetsDto.up
        val up = upDto?.let { Up(it.payload) }
        UpDownPreset(metadata, Presets(defaultPreset, down, up))
    }

    /**
     * Takes no parameters and returns the DTO without mapping it, with the same error handling as
     * load.
     */
    suspend fun visualization(): PersonalizationVisualizationDto {
        return try {
            val response = personalizationApi.visualization()
            if (!response.isSuccessful) {
                throw createApiResponseErrorException(response)
            }
            response.body() ?: throw MimiCoreException.Generic("Empty response body.")
        } catch (e: Exception) {
            throw if (e is MimiCoreException) e else MimiCoreException.Generic("Error during network call: ${e.message}.", e)
        }
    }

}
