/*
 * Wraps a Java class as a declaration container; equality and hashing depend only on the wrapped
 * class, and toString reports that reflection is unavailable.
 */
package kotlin.internal

internal class ClassContainerImpl(
    override val jClass: Class<*>,
    moduleName: String
) : ClassBasedContainer {
    override fun equals(other: Any?): Boolean = other is ClassContainerImpl && jClass == other.jClass
    override fun hashCode(): Int = jClass.hashCode()
    override fun toString(): String = "$jClass (Kotlin reflection is not available)"
}
