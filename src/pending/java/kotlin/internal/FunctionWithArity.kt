package kotlin.internal

/** A function that knows how many parameters it takes. */
interface FunctionWithArity<out R> : Function<R> {
    /**
     * Lambda takes this value in its constructor.
     */
    val arity: Int
}
