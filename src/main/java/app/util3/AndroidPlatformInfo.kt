/*
 * Fills PlatformInfo from DeviceInfo values read at construction, with the platform fixed to
 * Android.
 */
package app.util3

import app.config.DeviceInfo

class AndroidPlatformInfo : PlatformInfo {
  override val version: String = DeviceInfo.releaseVersion
  override val platform: String = "Android"
  override val model: String = DeviceInfo.deviceSignature
}
