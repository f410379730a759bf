/*
 * Contract for loading the headphones available for a connection type.
 */
package app.session

import io.mimi.sdk.core.model.headphones.Headphone

interface HeadphoneLoader {
  suspend fun loadHeadphones(connectionType: Headphone.ConnectionType): List<Headphone>
}
