/*
 * Names four load states: loading, loaded, failed and none.
 */
package profile.flow

internal enum class LoadState {
    LOADING,
    LOADED,
    FAILED,
    NONE,
}
