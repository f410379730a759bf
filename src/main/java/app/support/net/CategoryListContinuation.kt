/*
 * Fetches support categories for a mode. It signs the request with the current time and sends a
 * language code picked from the device locale.
 */
package app.support.net

import com.taltato.base.util.AppGlobals
import com.taltato.support.entity.CategoryItem
import app.device.DeviceInfo
import java.util.Locale

/**
 * Search subtypes (categories) for the given mode.
 * @param modeId Mode id.
 */
suspend fun categoryListContinuation(modeId: String): List<CategoryItem> {
    val time = System.currentTimeMillis()
    val auth = SupportRepo.createSignature(time)
    // Only the language part is used, lowercased with Locale.ROOT so the map lookup does not
    // depend on locale case rules.
    val lang = AppGlobals.get()!!.resources.configuration.locale.language.lowercase(Locale.ROOT)
    val code = when {
        // Chinese also needs the country, so a zh locale in Taiwan is looked up as "zh-tw". Other
        // languages use the bare code, such as "fr".
        lang != "zh" -> DeviceInfo.languageMap[lang]
        else -> DeviceInfo.languageMap["$lang-${AppGlobals.get()!!.resources.configuration.locale.country}".lowercase(Locale.ROOT)]
    }
    // A missing or empty mapping falls back to "en-us".
    val languageVal = if (code.isNullOrEmpty()) "en-us" else code
    return SupportRepo.getApiService().getSubtypes(
        "application/json", auth, time.toString(), modeId, languageVal
    )
}
