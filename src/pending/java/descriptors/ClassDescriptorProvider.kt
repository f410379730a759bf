/*
 * Declaration with a parent that also exposes an associated class descriptor.
 */
package descriptors

public interface ClassDescriptorProvider : DeclarationDescriptorWithParent {
    val classDescriptor: ClassDescriptor
}
