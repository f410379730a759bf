package app.log.tokens

import com.google.gson.reflect.TypeToken
import com.taltato.event.log.database.entity.AppInfo

/**
 * [AppInfo] JSON 解析所用的 TypeToken.
 */
internal class AppInfoTypeToken : TypeToken<AppInfo>()
