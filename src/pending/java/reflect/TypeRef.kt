package reflect

/**
 * classifier is null when the type has none.
 */
public interface TypeRef : Annotated {
    /**
     * The classifier of this type, or `null` if there is none.
     */
    public val classifier: WidgetUpdater?

    /**
     * Whether this type is marked nullable.
     */
    public val isMarkedNullable: Boolean
}
