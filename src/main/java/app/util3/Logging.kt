/*
 * Shares one LogMsgFactory whose delegate tags messages "Logging::class".
 */
package app.util3

object Logging {
  val log by LogMsgFactory
}
