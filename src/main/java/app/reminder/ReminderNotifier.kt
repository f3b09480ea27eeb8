/*
 * Builds and posts a reminder notification that opens MainActivity with the alarm id as an extra.
 * The fields keep state between calls on the same instance: a missing id or body leaves the
 * previous value in place, while the title is always replaced. On Android O and later a
 * high-importance channel is created before posting. Older versions rely on the priority, sound,
 * vibration and light settings on the builder.
 */
package app.reminder

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.provider.Settings
import android.util.Log

import com.dorretec.photonotes.voicenotes.checklist.MainActivity
import com.dorretec.photonotes.voicenotes.checklist.R

import androidx.core.app.NotificationCompat

class ReminderNotifier {
    var title = ""
    var alarmId = -1
    var body = ""
    fun showNotification(context: Context, id: Int, title: String?, body: String?) {
        this.title = title ?: "Notepad Reminder"    //title
        // With id -1 and no earlier id, alarmId stays -1 and is used both as the extra and as the
        // notification id.
        if (id != -1) alarmId = id      //notification id
        if (body != null) this.body = body  //body
        // Converting the millisecond clock to Int keeps only the low 32 bits, so the code can be
        // negative. It differs between calls made at different milliseconds, which keeps each tap
        // intent separate.
        val requestCode = System.currentTimeMillis().toInt() //unique code
        Log.v("inShowNotification","yes")
        val PENDING_FLAGS: Int = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("alarmId", alarmId)
        val pendingIntent = PendingIntent.getActivity(context, requestCode, intent, PENDING_FLAGS)
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
        builder.setSmallIcon(R.drawable.ic_note_drawer)
        val largeIcon = BitmapFactory.decodeResource(context.resources, R.drawable.ic_note_drawer)
        builder.setLargeIcon(largeIcon)
        builder.setContentTitle(this.title)
        builder.setContentText(this.body)
        builder.setContentIntent(pendingIntent)
        builder.setDefaults(Notification.DEFAULT_ALL)
        // FLAG_SHOW_LIGHTS is added by setLights below.
        builder.setPriority(Notification.PRIORITY_HIGH)
        builder.setAutoCancel(true)
        // The pattern alternates off and on durations in milliseconds, starting with a 1000 ms
        // wait.
        builder.setVibrate(longArrayOf(1000, 1000, 1000, 1000, 1000))

        builder.setLights(Color.RED, 3000, 3000)
        builder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
        Log.v("inCreateNotification","yes")
        val manager: NotificationManager?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            val notificationChannel = NotificationChannel(CHANNEL_ID, "MyName", importance)
            notificationChannel.description = "MyDes"
            manager = context.getSystemService(NotificationManager::class.java)
            if (manager != null) {
                manager.createNotificationChannel(notificationChannel)
                builder.setChannelId(CHANNEL_ID)
            }
        } else {
            manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }
        Log.v("aboutNotify","yes")
        // Posting with the same alarmId replaces any earlier notification that has that id; on O
        // and later, a null manager means nothing is posted.
        manager?.notify(alarmId, builder.build())

    }

    companion object {
        private const val CHANNEL_ID = "notepad"

    }
}
