package app.log.tokens

import com.taltato.event.log.database.entity.AppInfo

/**
 * [AppInfo] JSON 解析所用的 TypeToken.
 */
internal class AppInfoTypeToken : v5.a_2<AppInfo>()
