/*
 * Lookup contract for RenvaDexEntity: a nullable find by name, plus entry size and priority per
 * entity.
 */
package renvadex

import com.taltato.telrolio.os.cache.entity.RenvaDexEntity

interface RenvaDexAccess {

    fun findEntity(name: String): RenvaDexEntity?

    fun getEntrySize(entity: RenvaDexEntity): Long

    fun getPriority(entity: RenvaDexEntity): Int
}
