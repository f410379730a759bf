/*
 * Data-class equality lets StateMachine find a transition in its set by its from and to values.
 */
package interruption

data class Transition<State>(val from: State, val to: State) {
    data class Spec<State>(val from: State, val to: State, val bidirectional: Boolean = false)
}
