package com.lorsavex.connect.app.core.utils

import android.content.Context
import android.location.LocationManager
import androidx.core.location.LocationManagerCompat

/** Location checks for clocking in. */
object LocationUtils {

    /** True when the device's location setting is on. */
    @JvmStatic
    fun isLocationEnabled(context: Context): Boolean {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
        return LocationManagerCompat.isLocationEnabled(manager)
    }
}
