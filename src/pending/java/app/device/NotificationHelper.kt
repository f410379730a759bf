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

import x.m_2
import x.p_2

class NotificationHelper(context: Context) {
    var notificationManager: p_2
    var notificationBuilder: m_2

    init {
        notificationManager = p_2(context)
        // Notification channels exist only from Android O, but the builder below always uses
        // channel id "1000".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                "1000",
                "1000",
                NotificationManager.IMPORTANCE_LOW
            )
            // Low importance, with sound, vibration and lights off, keeps this notification
            // silent.
            notificationChannel.setSound(null, null)
            notificationChannel.enableVibration(false)
            notificationChannel.enableLights(false)
            p_2.b_2.a(notificationManager.b, notificationChannel)
        }
        var competitiveProtocolPendingIntent: PendingIntent? = null
        // From Android S a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is used
        // there. Older versions get FLAG_ONE_SHOT instead.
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
        // This channel id must match the "1000" channel created above on Android O and later.
        val builder = m_2(context, "1000")
        builder.g = competitiveProtocolPendingIntent
        builder.p.icon = RouterHub.getAppRouter().getAppIconResId()
        builder.d(context.getString(R.string.feedback_title))
        builder.h = -1
        builder.b()
        notificationBuilder = builder
    }
}
