/*
 * Builds the one shared Moshi instance with date, test-result, Kotlin, enum, number and
 * visualization adapters, and fixes the version string when the object is first initialized.
 */
package app.config

import adapters.EnumAdapterFactory
import adapters.NumberAdapters
import adapters.PersonalizationVisualizationAdapterFactory
import adapters.TestResultResponseTypes
import adapters.TestResultTypes
import android.annotation.SuppressLint
import android.content.SharedPreferences
import java.util.Date
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

object SdkSetup {

    @SuppressLint("VisibleForTests")
    val moshi: Moshi

    val version: String

    init {
        // Moshi asks adapters in the order they are added, so the Date adapter and both
        // test-result factories are tried before KotlinJsonAdapterFactory.
        val builder = Moshi.Builder()
        builder.add(Date::class.java, Rfc3339DateJsonAdapter())
        builder.add(TestResultResponseTypes.factory)
        builder.add(TestResultTypes.factory)
        builder.add(KotlinJsonAdapterFactory())
        builder.add(EnumAdapterFactory())
        builder.add(NumberAdapters.NumberAdapterFactory())
        builder.add(PersonalizationVisualizationAdapterFactory())

        moshi = builder.build()

        // Keeps the text before the first hyphen: "7.5.1" has none, so it stays whole, while "a-b"
        // would give "a".
        version = "7.5.1".split(
            "-")[0]
    }
}

fun SharedPreferences.editPreferences(change: SharedPreferences.Editor.() -> Unit) {
    val editor = edit()
    change(editor)
    // apply updates memory at once, writes to disk asynchronously and reports no failure.
    editor.apply()
}
