package app.config

import adapters.EnumAdapterFactory
import adapters.NumberAdapters
import adapters.PersonalizationVisualizationAdapterFactory
import adapters.TestResultResponseTypes
import adapters.TestResultTypes
import android.annotation.SuppressLint
import android.content.SharedPreferences
import java.util.Date
import json.peek.x_2
import json.peek.y_2
import sf.d_2
import uf.b_2

object SdkSetup {

    @SuppressLint("VisibleForTests")
    val moshi: y_2

    val version: String

    init {
        val builder = y_2.a_2()
        builder.a(x_2(Date::class.java, d_2()))
        builder.a(TestResultResponseTypes.factory)
        builder.a(TestResultTypes.factory)
        builder.a(b_2())
        builder.a(EnumAdapterFactory())
        builder.a(NumberAdapters.NumberAdapterFactory())
        builder.a(PersonalizationVisualizationAdapterFactory())

        moshi = y_2(builder)

        // Keeps the text before the first hyphen; "7.5.1" has none, so it stays "7.5.1".
        version = "7.5.1".split(
            "-")[0]
    }
}

/**
 * If change throws, apply() is never reached and the edits are dropped.
 */
fun SharedPreferences.editPreferences(change: (SharedPreferences.Editor) -> Unit) {
    val editor = edit()
    change(editor)
    editor.apply()
}
