/*
 * Narrows ValueSource to personalization presets, turning one preset into another asynchronously.
 */
package app.processing2

import io.mimi.sdk.core.model.personalization.Personalization

interface PresetSource : ValueSource<Personalization.PersonalizationPreset>
