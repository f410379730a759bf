/*
 * Builds the table's type list. When bit 1 of bitField is set, every type at or after
 * firstNullable is rebuilt with nullable set to true and bit 2 set, and the others are kept
 * unchanged.
 */
package metadata

import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException

import proto.TypeProto
import proto.TypeTableProto

class TypeTable(typeTable: TypeTableProto) {

    val types: List<TypeProto> = run {
        val originList = typeTable.typeList
        // For example, with four types and firstNullable 2, the types at indexes 2 and 3 become
        // nullable.
        if ((typeTable.bitField and 1) != 1) {
            originList
        }
        else {
            val firstNullable = typeTable.firstNullable
            originList.mapIndexed { index, type ->
                if (index >= firstNullable) {
                    // buildPartial skips the initialization check, so the check is repeated by
                    // hand and a missing required field throws.
                    TypeProto.newBuilder(type)
                            .apply {
                                bitField = bitField or 2
                                nullable = true
                            }
                            .buildPartial()
                            .also { if (!it.isInitialized) throw UninitializedMessageException() }
                }
                else type
            }
        }
    }

    fun getType(index: Int): TypeProto {
        return types[index]
    }
}
