package app.util3

/**
 * Describes the running platform so that code using it stays independent of Android classes.
 */
interface PlatformInfo {

  /** The version number. */
  val version: String

  /** The platform. Eg, "Android" */
  val platform: String

  /** The device model. */
  val model: String
}
