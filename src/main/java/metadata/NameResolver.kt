/*
 * Maps integer indexes to strings, qualified class names and local-class flags.
 */
package metadata

/**
 * 用于解析整数与真实字符串的
 */
interface NameResolver {

    fun getString(index: Int): String

    // 获取类名
    fun getQualifiedName(index: Int): String

    fun isLocal(index: Int): Boolean

}
