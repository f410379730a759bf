package model

/**
 * Kind of a product; NONE until a product sets its own.
 */
enum class DeviceType {
    NONE
}
