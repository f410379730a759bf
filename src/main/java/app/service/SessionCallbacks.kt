/*
 * Listener for TWS device events that declares no members of its own.
 */
package app.service

import tws.device.TwsDevice

class SessionCallbacks : TwsDevice.TwsDeviceListener
