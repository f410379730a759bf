package app.router3

/**
 * Marker for types that routers hand out (e.g. app.device4.DeviceInfo).
 */
interface RouterTarget
