/*
 * Keeps a JsonParser as delegate; the class adds no behaviour.
 */
package mapping

import parser.JsonParser

internal class ResultWrapper(val delegate: JsonParser)
