/*
 * Turns each connectivity broadcast into an online flag for the BaseActivity behind the receiving
 * context. Online means the active network reports internet capability; a missing service, no
 * active network or no capabilities all count as offline.
 */
package com.lorsavex.connect.app.core.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.lorsavex.connect.app.core.legacy.architecture.base.BaseActivity

/**
 * Registered by a BaseActivity for connectivity changes; tells that activity whether the device is
 * online now.
 */
class NetworkChangeReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        // Wrapped contexts are unwrapped through findActivity; when no BaseActivity stands behind
        // the context, the broadcast is ignored.
        val activity = context as? BaseActivity ?: context.findActivity() as? BaseActivity ?: return
        activity.onConnectionStatusChanged(isOnline(context))
    }

    private fun isOnline(context: Context): Boolean {
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val capabilities = connectivity.getNetworkCapabilities(connectivity.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
