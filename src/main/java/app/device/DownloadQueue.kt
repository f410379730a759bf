/*
 * Holds download tasks; firstTask returns the head of the list, or null when the list is empty.
 */
package app.device

class DownloadQueue {
    var tasks: ArrayList<DownloadTask> = ArrayList()
    fun firstTask(): DownloadTask? {
        if (tasks.size == 0) {
            return null
        }
        try {
            return tasks[0]
        } catch (e: Exception) {
        }
        return null
    }
}
