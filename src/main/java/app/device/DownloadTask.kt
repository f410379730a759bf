/*
 * Tracks one download stored under the given name in the app's cache directory and turns its byte
 * count into a whole percentage of totalSize. totalSize must be set before refreshProgress or
 * isDownloadComplete read the file's length.
 */
package app.device

import android.content.Context

import java.io.File

class DownloadTask(context: Context, fileName: String) {
    var file: File = File(context.getCacheDir(), fileName)
    var progress: Int = 0
    var totalSize: Long = 0

    /**
     * 更新下载进度
     * @param downloaded 已下载字节数
     * @return 进度百分比是否发生变化
     */
    fun updateProgress(downloaded: Long): Boolean {
        if (totalSize > 0) {
            // Integer division truncates: 512 of 2048 bytes gives 25, and 2047 of 2048 gives 99.
            // When totalSize is 0 or less, progress is left unchanged and false is returned.
            val newProgress: Int = (downloaded * 100 / totalSize).toInt()
            val changed: Boolean = progress != newProgress
            progress = newProgress
            return changed
        }
        return false
    }

    fun refreshProgress(): Boolean {
        return this.updateProgress(file.length())
    }

    val isDownloadComplete: Boolean
        /**
         * 检查下载是否完成
         * @return 是否已完成
         */
        get() = this.isSizeReached(file.length())

    fun isSizeReached(size: Long): Boolean {
        // An empty file is never complete, and with totalSize 0 any non-empty file counts as done.
        return size > 0 && size >= totalSize
    }
}
