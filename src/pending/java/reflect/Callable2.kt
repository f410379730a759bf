package reflect

/**
 * Represents an object that can be called.
 *
 * @param R return type of the call.
 */
public interface Callable2<out R> : Annotated {
    /**
     * The name of the callable object.
     */
    public val name: String

    /**
     * Returns the list of parameters of this object.
     */
    public val parameters: List<ParameterRef>

    /**
     * Represents the return type of this object.
     */
    public val returnType: TypeRef

    /**
     * Calls this object with the given argument values.
     */
    public fun call(vararg args: Any?): R

    /**
     * Calls this object with argument values mapped to their parameters.
     */
    public fun callBy(args: Map<ParameterRef, Any?>): R
}
