package com.ralrono.sports.utils

import android.app.Service
import android.content.Intent
import android.os.IBinder

/** Keeps the app in the foreground while a run is tracked in the background. */
class LocationForcegroundService : Service() {
    override fun onCreate() {
        super.onCreate()
        startForeground(2001, AmapUtils.buildPlayerNotification(applicationContext))
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        stopForeground(true)
        super.onDestroy()
    }
}
