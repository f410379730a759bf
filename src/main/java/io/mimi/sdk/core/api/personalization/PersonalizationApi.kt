/*
 * Declares Retrofit suspend GET endpoints for loading personalization, its visualization, and the
 * up/down preset bundle, each returning a raw Response.
 */
package io.mimi.sdk.core.api.personalization

import io.mimi.sdk.core.api.personalization.updownpreset.UpDownPresetDto
import io.mimi.sdk.core.model.personalization.Personalization
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.QueryMap

internal interface PersonalizationApi {
    /**
     * Each map entry becomes one query parameter, so the caller must build the complete option
     * set.
     */
    @GET("personalization")
    suspend fun load(@QueryMap options: Map<String, String>): Response<Personalization>

    @GET("personalization/visualization")
    suspend fun visualization(): Response<PersonalizationVisualizationDto>

    @GET("personalization/bundles/updown")
    suspend fun loadUpDownPreset(@QueryMap options: Map<String, String>): Response<UpDownPresetDto>
}
