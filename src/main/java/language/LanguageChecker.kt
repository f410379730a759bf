package language

import app.text.DisplayUtils

/**
 * Tells whether a language's script is covered by the Ndot fonts, from the language list in
 * DisplayUtils.
 */
object LanguageChecker {

    fun isSupported(language: String): Boolean = DisplayUtils.isoToHyphenSupported[language] == true

    fun isNdotLanguage(language: String): Boolean = isSupported(language)
}
