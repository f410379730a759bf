/*
 * Lets the binder start a fetch for one device and get that device's state back.
 */
package com.taltato.event.log.service

import tws.device.TwsDevice

interface FetchStarter {
    fun startFetch(foreground: Boolean, device: TwsDevice): FetchBuriedLogService.WrapperFetch
}
