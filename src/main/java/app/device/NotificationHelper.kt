/*
 * Builds one reusable low-priority notification titled with the feedback_title string; tapping it
 * opens FeedBackBuriedLogActivity. The constructor creates channel "1000" where channels exist,
 * then prepares a builder whose icon, title and tap action stay fixed. notifyProgress changes only
 * the text and bar and reposts under id 1000, so each call replaces the previous notification.
 */
package app.device

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import app.router3.RouterHub

import com.taltato.event.log.fetch.FeedBackBuriedLogActivity
import com.taltato.firebase.R

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

class NotificationHelper(context: Context) {
    var notificationManager: NotificationManagerCompat
    var notificationBuilder: NotificationCompat.Builder

    init {
        notificationManager = NotificationManagerCompat.from(context)
        // Channels exist only from API 26; on older versions the builder's channel id is ignored
        // and the priority set below applies instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                "1000",
                "1000",
                NotificationManager.IMPORTANCE_LOW
            )
            // The channel is silent, with no vibration or lights, so the repeated reposts from
            // notifyProgress make no sound.
            notificationChannel.setSound(null, null)
            notificationChannel.enableVibration(false)
            notificationChannel.enableLights(false)
            notificationManager.createNotificationChannel(notificationChannel)
        }
        var competitiveProtocolPendingIntent: PendingIntent? = null
        // From API 31 a PendingIntent must state its mutability, so FLAG_IMMUTABLE is used there;
        // older versions use FLAG_ONE_SHOT, which lets the intent be sent only once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            competitiveProtocolPendingIntent = PendingIntent.getActivity(
                context,
                0,
                Intent(context, FeedBackBuriedLogActivity::class.java),
                PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            competitiveProtocolPendingIntent = PendingIntent.getActivity(
                context,
                0,
                Intent(context, FeedBackBuriedLogActivity::class.java),
                PendingIntent.FLAG_ONE_SHOT
            )
        }
        val builder = NotificationCompat.Builder(context, "1000")
        builder.setContentIntent(competitiveProtocolPendingIntent)
        builder.setSmallIcon(RouterHub.appRouter.getAppIconResId())
        builder.setContentTitle(context.getString(R.string.feedback_title))
        builder.priority = NotificationCompat.PRIORITY_LOW
        // Auto-cancel removes the notification once the user taps it.
        builder.setAutoCancel(true)
        notificationBuilder = builder
    }

    /**
     * Posts notification 1000 with text as its content; the bar shows progress out of 100 until
     * isDone, then it is removed.
     */
    fun notifyProgress(progress: Int, text: String, isDone: Boolean) {
        notificationBuilder.setContentText(text)
        if (isDone) {
            notificationBuilder.setProgress(0, 0, false)
        } else {
            notificationBuilder.setProgress(100, progress, false)
        }
        notificationManager.notify(1000, notificationBuilder.build())
    }
}
