package app.log.tokens

import com.google.gson.reflect.TypeToken
import com.taltato.event.log.database.entity.EventIotParams

/**
 * [EventIotParams] JSON 解析所用的 TypeToken.
 */
internal class EventIotParamsTypeToken : TypeToken<EventIotParams>()
