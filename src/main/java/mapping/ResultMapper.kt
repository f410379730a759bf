package mapping

/**
 * The mapper of the up/down preset response. Its mapping steps stand written out where it is
 * used (PersonalizationApiClient.loadUpDownPreset), so it holds no members of its own.
 */
internal class ResultMapper
