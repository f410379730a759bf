package base

/**
 * Common type of the messages passed to the routers (startBuriedService) and of the device
 * protocol's frames (com.taltato.protocol.model.Message).
 */
open class BaseMessage
