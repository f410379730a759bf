package io.mimi.sdk.core.api.personalization

import io.mimi.sdk.core.api.personalization.updownpreset.UpDownPresetDto
import io.mimi.sdk.core.model.personalization.Personalization
import on.x_2
import qn.f_2
import qn.u_2

/**
 * load and loadUpDownPreset pass their options map whole to the request. visualization takes no
 * options.
 */
internal interface PersonalizationApi {
    @f_2("personalization")
    suspend fun load(@u_2 options: Map<String, String>): x_2<Personalization>

    @f_2("personalization/visualization")
    suspend fun visualization(): x_2<PersonalizationVisualizationDto>

    @f_2("personalization/bundles/updown")
    suspend fun loadUpDownPreset(@u_2 options: Map<String, String>): x_2<UpDownPresetDto>
}
