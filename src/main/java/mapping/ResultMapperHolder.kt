/*
 * Holds one ResultMapper, created with the holder, as upDownPresetMapper.
 */
package mapping

internal class ResultMapperHolder {

    val upDownPresetMapper = ResultMapper()
}
