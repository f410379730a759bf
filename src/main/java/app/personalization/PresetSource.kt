/*
 * Adds a readable fitting property to the processing package's preset source.
 */
package app.personalization

import app.processing2.Fitting

interface PresetSource : app.processing2.PresetSource {
    val fitting: Fitting
}
