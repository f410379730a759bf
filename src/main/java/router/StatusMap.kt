package router

/**
 * What a product builds from a device status and its extra; the base Product builds none.
 */
class StatusMap
