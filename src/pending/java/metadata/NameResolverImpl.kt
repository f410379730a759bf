/*
 * Resolves indexes against a string table and a qualified-name table. It rebuilds a full name by
 * walking each entry's parent links until it reaches -1, and both the name and the local flag come
 * from that same walk.
 */
package metadata

import java.util.LinkedList

import proto.QualifiedNameTableProto
import proto.StringTableProto

class NameResolverImpl(
        val strings: StringTableProto,
        val qualifiedNames: QualifiedNameTableProto
) : NameResolver {

    override fun getString(index: Int) = strings.stringList[index]

    /**
     * Packages are joined with "/" and classes with ".". For example, packages a,b and classes C,D
     * give "a/b/C.D", while no packages give "C.D".
     */
    override fun getQualifiedName(index: Int): String {
        val (_packages, _classNames, _) = collectParts(index)
        val className = _classNames.joinToString(separator = ".")
        return if (_packages.isNotEmpty()) "${_packages.joinToString(separator = "/")}/$className" else className
    }

    override fun isLocal(index: Int): Boolean {
        return collectParts(index).third
    }

    /**
     * Each step prepends its part with addFirst, so outer parts end up first. A LOCAL entry is
     * treated as a class part and sets the flag, and any other kind is skipped. An index outside a
     * table throws from the list lookup.
     */
    fun collectParts(index: Int): Triple<List<String>, List<String>, Boolean> {
        val _packages: LinkedList<String> = LinkedList()
        val _classes: LinkedList<String> = LinkedList()
        var isLocal = false

        var i: Int = index

        while (i != -1) {

            val qn = qualifiedNames.qualifiedNameList[i]
            val name = strings.stringList[qn.shortName]

            when (qn.kind) {
                QualifiedNameTableProto.QualifiedName.Kind.CLASS -> _classes.addFirst(name)

                QualifiedNameTableProto.QualifiedName.Kind.PACKAGE -> _packages.addFirst(name)

                QualifiedNameTableProto.QualifiedName.Kind.LOCAL -> {
                    _classes.addFirst(name)
                    isLocal = true
                }
                else -> {}
            }
            i = qn.parentQualifiedName
        }

        return Triple(_packages, _classes, isLocal)
    }
}
