package kotlin.internal

import reflect.DeclarationContainer

/** A declaration container backed by a Java class. */
internal interface ClassBasedContainer : DeclarationContainer {
    /**
     * This is the only value ClassContainerImpl compares for equality.
     */
    val jClass: Class<*>
}
