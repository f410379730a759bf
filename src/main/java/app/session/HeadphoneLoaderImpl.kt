/*
 * Loads the headphones for a connection type from the tests API.
 */
package app.session

import app.util3.PlatformInfo
import io.mimi.sdk.core.api.tests.TestsApiClient
import io.mimi.sdk.core.model.headphones.Headphone

internal class HeadphoneLoaderImpl(
  private val apiClient: TestsApiClient,
  private val headphoneParams: PlatformInfo
) : HeadphoneLoader {

  /**
   * Sends the connection type's `type` value with the request, along with the device model,
   * platform and version from PlatformInfo.
   */
  override suspend fun loadHeadphones(type: Headphone.ConnectionType): List<Headphone> =
    apiClient.loadHeadphones(
      connectionType = type.type,
      device = headphoneParams.model,
      os = headphoneParams.platform,
      version = headphoneParams.version
    )
}
