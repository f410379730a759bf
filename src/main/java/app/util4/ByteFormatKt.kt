/*
 * Log formatting helper for byte arrays.
 */
package app.util4

/**
 * 把字节数组格式化为便于日志阅读的 16 进制字符串, 末尾附带长度, 例如 `[01,0A](size:2)`.
 */
fun ByteArray.toHexString(): String = buildString {
    // Negative bytes print as unsigned hex, so -1 becomes FF.
    append(joinToString(separator = ",", prefix = "[", postfix = "]") { "%02X".format(it) })
    append("(size:").append(size).append(')')
}
