/*
 * Receives the result of a location request for a punch. With a location, it stores the
 * coordinates on the fragment and asks the presenter to punch with them, the photo bitmap and the
 * punch type; without one, it parks the punch on the fragment.
 */
package com.lorsavex.connect.app.v1.features.feature_clock_in.presentation.view

import android.graphics.Bitmap
import android.location.Location

import com.lorsavex.connect.app.graphql.type.PunchType

class PunchLocationCallback(private val fragment: ClockInFragment, private val imageBitmap: Bitmap, private val punchType: PunchType) :  Function1<Location?, Unit> {
    override fun invoke(location: Location?) {
        if (location != null) {
            with(fragment) {
                latitude = location.latitude
                longitude = location.longitude
                // The presenter is nullable, so the coordinates are stored even when nothing is
                // sent.
                presenter?.punchClock(latitude, longitude, imageBitmap, punchType)
            }
        } else {
            // No location yet: remember the punch so it can be sent once a location arrives
            with(fragment) {
                punchWhenLocationIsAvailable = true
                punchWhenLocationIsAvailableBitmap = imageBitmap
                punchWhenLocationIsAvailableType = punchType
            }
        }
    }
}
