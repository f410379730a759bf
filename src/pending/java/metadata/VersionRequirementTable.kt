/*
 * Wraps a list of version requirements. Because the constructor is private, only Factory creates
 * instances, and an empty proto list yields the shared EMPTY object.
 */
package metadata

import proto.VersionRequirementProto
import proto.VersionRequirementTableProto

class VersionRequirementTable private constructor(
        val requirements: List<VersionRequirementProto> = emptyList()
) {

    class Factory {

        fun create(table: VersionRequirementTableProto): VersionRequirementTable =
                if (table.requirementList.size == 0) EMPTY else VersionRequirementTable(table.requirementList)
    }

    companion object {
        @JvmField
        val FACTORY = Factory()
        val EMPTY: VersionRequirementTable = VersionRequirementTable()
    }
}
