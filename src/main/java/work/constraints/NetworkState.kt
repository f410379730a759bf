/*
 * An immutable value holding four network flags: connected, validated, metered and not roaming.
 */
package work.constraints

data class NetworkState(
    val isConnected: Boolean,
    val isValidated: Boolean,
    val isMetered: Boolean,
    val isNotRoaming: Boolean,
)
