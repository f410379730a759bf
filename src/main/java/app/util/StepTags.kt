package app.util

import app.flow.BaseFlowFragment

/**
 * The fragment and back-stack tag of a flow step: its class name.
 */
fun BaseFlowFragment.stepTag(): String = javaClass.name
