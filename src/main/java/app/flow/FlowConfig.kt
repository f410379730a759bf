package app.flow

/**
 * Settings a host gives the steps of its flows. showShownTracking lets steps send their
 * flow-start tracking event when they are shown; it is on unless the host turns it off. autoLogin marks a flow
 * the host opened to log in on its own (the sign-up welcome then reports its auto-login event when it closes).
 */
data class FlowConfig(
    val showShownTracking: Boolean = true,
    val autoLogin: Boolean = false
)
