/*
 * Storage operations for event records, with a query by upload flag and a count, and for use-time
 * records looked up by a string key and inserted or updated separately.
 */
package app.eventlog.dao

import com.taltato.event.log.database.entity.EventEntity
import com.taltato.event.log.database.entity.UseTimeEntity

interface EventLogDao {
    fun insertEvent(event: EventEntity)
    fun insertEvents(events: List<EventEntity>)
    fun getEventsByUploaded(uploaded: Boolean): List<EventEntity>
    fun updateUseTime(useTime: UseTimeEntity)
    fun insertUseTime(useTime: UseTimeEntity)
    fun getUseTime(key: String): UseTimeEntity?
    fun getEventCount(): Int
    fun getAllUseTimes(): List<UseTimeEntity>
}
