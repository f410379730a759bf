package notification

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationCompat

/**
 * Progress notification on one channel. Callers set the small icon straight on [notification];
 * build() carries it over to the built notification.
 */
class NotificationBuilder(context: Context, channelId: String) {
    val notification = Notification()

    private val builder = NotificationCompat.Builder(context, channelId)

    fun setTitle(title: CharSequence?) {
        builder.setContentTitle(title)
    }

    fun setText(text: CharSequence?) {
        builder.setContentText(text)
    }

    /**
     * Shows a determinate bar out of 100.
     */
    fun updateProgress(progress: Int) {
        builder.setProgress(100, progress, false)
    }

    /**
     * Only the first post alerts; later progress updates on the same id are silent.
     */
    fun applyDefaults() {
        builder.setOnlyAlertOnce(true)
    }

    fun build(): Notification {
        builder.setSmallIcon(notification.icon)
        return builder.build()
    }
}
