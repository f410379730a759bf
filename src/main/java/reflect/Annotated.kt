package reflect

/**
 * Represents an object which has annotations.
 */
interface Annotated {
    /**
     * Returns the list of annotations attached to this object.
     */
    val annotations: List<Annotation>
}
