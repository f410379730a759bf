/*
 * A function object that builds a new MediaVolumeObserver on every call.
 */
package io.mimi.sdk.testflow.shared

import app.audio.MediaVolumeObserver

internal object MediaVolumeObserverProvider : () -> MediaVolumeObserver {

    override fun invoke(): MediaVolumeObserver {
        return MediaVolumeObserver()
    }
}
