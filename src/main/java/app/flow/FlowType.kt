/*
 * Kinds of flow that can be posted as events through FlowViewModel.
 */
package app.flow

enum class FlowType {
    SIGNUP_FLOW,
    AUTH_FLOW,
    TEST_FLOW,
    TEST_FLOW_MT,
    TEST_FLOW_PTT,
    CONNECT_DEVICE_FLOW
}
