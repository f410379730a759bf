package app.device

import android.os.Build
import com.taltato.base.util.AppGlobals
import java.util.Locale

/**
 * Language codes the support and firmware servers take for the current locale, and the Android
 * version the feedback form reports. The tables hold the locales mapped so far; every other locale
 * falls back to English.
 */
object DeviceInfo {

    val instance: DeviceInfo
        get() = this

    /**
     * Help-centre locale by lower-case language, or language-country for Chinese, e.g. "zh-tw".
     */
    val languageMap: Map<String, String> = mapOf("en" to "en-us")

    /**
     * Firmware-server language by upper-case language-country or language, e.g. "EN-US" or "EN".
     */
    val languageCodes: Map<String, String> = mapOf("EN" to "en-US")

    /**
     * The help-centre locale of the current configuration, "en-us" when none is mapped. With
     * upperCountry the country part is upper-cased, e.g. "en-US".
     */
    fun getLanguage(upperCountry: Boolean): String {
        val locale = AppGlobals.get()?.resources?.configuration?.locale ?: Locale.getDefault()
        val lang = locale.language.lowercase(Locale.ROOT)
        val key = if (lang != "zh") lang else "$lang-${locale.country}".lowercase(Locale.ROOT)
        val code = languageMap[key]
        val value = if (code.isNullOrEmpty()) "en-us" else code
        if (!upperCountry || !value.contains('-')) {
            return value
        }
        return value.substringBefore('-') + "-" + value.substringAfter('-').uppercase(Locale.ROOT)
    }

    fun getInfo(upperCountry: Boolean): String = getLanguage(upperCountry)

    /**
     * The Android release, e.g. "14"; with withName it reads "Android 14".
     */
    fun androidVersion(withName: Boolean): String =
        if (withName) "Android ${Build.VERSION.RELEASE}" else Build.VERSION.RELEASE
}
