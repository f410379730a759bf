/*
 * State ActiveGroupChangedFilter shares; changed starts true, so the first group passes.
 */
package detection

import io.mimi.sdk.core.model.group.MimiGroup
import kotlinx.coroutines.flow.Flow

class ActiveGroupHolder(val activeGroupFlow: Flow<MimiGroup?>) {
    var changed: Boolean = true
    var group: MimiGroup? = null
}
