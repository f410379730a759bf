/*
 * Base for package fragments owned by a module, named by fqName's short name, with empty
 * annotations and no source; the parent is cast back to the module, and visitors dispatch to the
 * package-fragment visit.
 */
package descriptors

import annotations.Annotations
import names.FqName

abstract class ModulePackageFragment(
    module: ModuleDescriptor,
    final override val fqName: FqName
) : DeclarationDescriptorImpl(module, Annotations.EMPTY, fqName.shortName(), SourceElement.NO_SOURCE), PackageFragmentDescriptor {
    override fun toString() = "package $fqName"

    final override fun getContainingDeclaration(): ModuleDescriptor = super.getContainingDeclaration() as ModuleDescriptor

    final override fun <R, D> accept(visitor: DeclarationDescriptorVisitor<R, D>, data: D): R = visitor.visitPackageFragmentDescriptor(this, data)

    override val source: SourceElement
        get() = SourceElement.NO_SOURCE
}
