package app.log.tokens

import com.google.gson.reflect.TypeToken
import com.taltato.event.log.database.entity.EventParams

/**
 * `List<[EventParams]>` 的 TypeToken(消除泛型擦除, 用于 Gson 反序列化参数列表).
 */
internal class EventParamsListTypeToken : TypeToken<List<EventParams>>()
