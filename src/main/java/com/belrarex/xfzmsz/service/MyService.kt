/*
 * Runs as a started, unbound foreground service that shows an ongoing notification. Each start
 * command creates the notification channel on Android 8 and later, builds the notification and
 * promotes the service to the foreground. It also asks the system to recreate the service after it
 * is killed.
 */
package com.belrarex.xfzmsz.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.belrarex.xfzmsz.R

class MyService : Service() {

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startForegroundNotification()
        // START_STICKY makes the system restart the service after killing it and call
        // onStartCommand again with a null intent, which this code does not read.
        return START_STICKY
    }

    fun startForegroundNotification() {
        // 1. 创建 NotificationChannel
        val channelId = "my_channel_id"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId, "淘金红包", NotificationManager.IMPORTANCE_DEFAULT)
            channel.description = "淘金红包正在运行"
            val manager = getSystemService(NotificationManager::class.java)
            manager.createNotificationChannel(channel)
        }

        // 2. 构建 Notification
        val notification = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_launcher_background)
            .setContentTitle("淘金红包")
            .setContentText("淘金红包正在运行")
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .build()

        NotificationManagerCompat.from(this)

        // 3. 启动前台服务
        startForeground(200, notification)
    }
}
