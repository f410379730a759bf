/*
 * Holds the default record metadata that DallaLin.fromRuns falls back to. The host fields come
 * from DeviceInfo and the default Locale, and the SDK and client fields are fixed.
 */
@file:JvmName("DallaLinKt")

package io.mimi.sdk.core.model.tests

import app.config.DeviceInfo
import java.util.Locale

/**
 * Because this is lazy, the locale and DeviceInfo values are read once on first use, so later
 * locale changes are not picked up.
 */
internal val defaultMetadata by lazy {
    val locale = Locale.getDefault()

    // An empty language or country code from the Locale is stored as null.
    DallaLin.Metadata(
        sdkVersion = "7.5.1",
        host = DallaLin.Metadata.Host(
            type = "Android",
            version = DeviceInfo.releaseVersion,
            model = DeviceInfo.deviceSignature,
            language = locale.language.takeIf { it.isNotEmpty() },
            region = locale.country.takeIf { it.isNotEmpty() }
        ),
        client = DallaLin.Metadata.Client(
            id = "io.mimi.sdk.core",
            version = "7.5.1",
            name = null
        ),
        engineVersion = "TODO"
    )
}
