package app.flow

/**
 * Settings a host gives the steps of its flows. showShownTracking lets steps send their
 * flow-start tracking event when they are shown; it is on unless the host turns it off.
 */
data class FlowConfig(
    val showShownTracking: Boolean = true
)
