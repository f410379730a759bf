package app.log.tokens

import com.taltato.event.log.database.entity.EventIotParams

/**
 * [EventIotParams] JSON 解析所用的 TypeToken.
 */
internal class EventIotParamsTypeToken : v5.a_2<EventIotParams>()
