package reflect

public interface ParameterRef : Annotated {
    /**
     * Name of the parameter.
     */
    public val name: String

    /**
     * Type of the parameter.
     */
    public val type: TypeRef

    /**
     * Position in the parameter list of the entity which it belongs to.
     */
    public val index: Int

    /**
     * The kind of the parameter.
     */
    public val kind: ParameterKind

    /**
     * Whether the parameter is optional.
     */
    public val isOptional: Boolean

    /**
     * Tells an instance or extension receiver apart from ordinary value parameters.
     */
    enum class ParameterKind {
        INSTANCE,
        EXTENSION_RECEIVER,
        VALUE,
    }
}
