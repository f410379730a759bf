/*
 * Fetches the group preset for a fitting from the group API and wraps its payload into a
 * Personalization.
 */
package app.session

import mapping.ResultWrapper
import app.processing2.Fitting
import app.util3.HashAlgorithm
import app.util3.hash
import io.mimi.sdk.core.api.group.GroupApiClient
import io.mimi.sdk.core.model.group.MimiGroup
import io.mimi.sdk.core.model.personalization.Personalization
import io.mimi.sdk.core.model.personalization.Personalization.PersonalizationPreset

internal class GroupPersonalizationLoaderImpl(
  private val groupApiClient: GroupApiClient,
  private val personalizationMapper: ResultWrapper
) : GroupPersonalizationLoader {
  override suspend fun loadPersonalization(group: MimiGroup, fitting: Fitting): Personalization =
    personalizationMapper.delegate.let {
      val freshPreset = groupApiClient.fetchGroupPreset(group, fitting).preset
      val payload = freshPreset.payload
      // The hash is computed from the same payload stored beside it, so the preset carries an MD5
      // of exactly that payload.
      val payloadHash = freshPreset.payload.hash(HashAlgorithm.MD5)
      Personalization(preset = PersonalizationPreset(payload, payloadHash))
    }
}
