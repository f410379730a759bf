/*
 * Keeps processing parameters as JSON strings in shared preferences, one entry per parameter
 * class, keyed by that class's qualified name, so putting a parameter replaces any earlier value
 * of the same type. A map of adapters built at construction converts in both directions.
 */
package app.processing3

import android.content.SharedPreferences
import app.config.SdkSetup
import app.config.editPreferences
import com.squareup.moshi.JsonAdapter
import io.mimi.sdk.core.model.processing.ProcessingParameterV1
import kotlin.reflect.KClass

/**
 * A cache for processing parameters that keeps them as JSON in shared preferences.
 */
class SharedPrefsParamCache(private val prefs: SharedPreferences) : ProcessingParameterCache {
    /**
     * Adapters come from the shared Moshi instance, one for each supported class.
     */
    private val adapters: Map<KClass<out ProcessingParameterV1>, JsonAdapter<out ProcessingParameterV1>> =
        listOf(
            ProcessingParameterV1.IsEnabled::class,
            ProcessingParameterV1.Intensity::class,
            ProcessingParameterV1.Preset::class
        ).associateWith { SdkSetup.moshi.adapter(it.java) }

    override fun <T : ProcessingParameterV1> getParameter(key: KClass<T>): T? {
        // When nothing is stored, this returns null before the adapter lookup, so an unmapped
        // class only throws when a string exists under its key.
        val storedParam = prefs.getString(key.qualifiedName, null) ?: return null
        val adapter = adapters[key]
            ?: throw IllegalStateException("No JSON adapter found for class ${key.simpleName}")

        return adapter.fromJson(storedParam) as T
    }

    override fun putParameter(param: ProcessingParameterV1) {
        prefs.editPreferences {
            val json = when(param) {
                is ProcessingParameterV1.IsEnabled -> (adapters[param::class] as JsonAdapter<ProcessingParameterV1.IsEnabled>).toJson(param)
                is ProcessingParameterV1.Intensity -> (adapters[param::class] as JsonAdapter<ProcessingParameterV1.Intensity>).toJson(param)
                is ProcessingParameterV1.Preset -> (adapters[param::class] as JsonAdapter<ProcessingParameterV1.Preset>).toJson(param)
            } ?: throw IllegalArgumentException("No adapter for $param.")
            // The key matches what getParameter and removeParameter compute, so this write is
            // visible to both.
            putString(param::class.qualifiedName, json)
        }
    }

    override fun removeParameter(key: KClass<out ProcessingParameterV1>) {
        prefs.editPreferences {
            remove(key.qualifiedName)
        }
    }
}
