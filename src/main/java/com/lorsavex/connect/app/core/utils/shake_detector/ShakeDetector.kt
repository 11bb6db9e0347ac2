/*
 * Turns accelerometer readings into a callback that fires after repeated strong shakes. The owner
 * calls start to register this listener at UI rate and stop to unregister it. Between events,
 * onSensorChanged keeps the time of the last counted shake and a running count. It invokes onShake
 * when the count reaches the required number and then resets the count.
 */
package com.lorsavex.connect.app.core.utils.shake_detector

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.sqrt

class ShakeDetector(
    context: Context,
    private val onShake: () -> Unit
) : SensorEventListener {

    companion object {
        /**
         * Measured in g: a device at rest reads about 1, so only a strong jolt passes.
         */
        private const val SHAKE_THRESHOLD_GRAVITY = 2.9f
        /**
         * Readings within 500 ms of the last counted shake are ignored, and a gap above 3000 ms
         * restarts the count.
         */
        private const val SHAKE_SLOP_TIME_MS = 500
        private const val SHAKE_COUNT_RESET_TIME_MS = 3000
        private const val REQUIRED_SHAKES = 2
    }

    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private val accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)

    private var shakeTimestamp: Long = 0
    private var shakeCount: Int = 0

    override fun onSensorChanged(event: SensorEvent?) {
        if (event == null) return

        val (x, y, z) = Triple(
            event.values[0],
            event.values[1],
            event.values[2]
        )

        val gX = x / SensorManager.GRAVITY_EARTH
        val gY = y / SensorManager.GRAVITY_EARTH
        val gZ = z / SensorManager.GRAVITY_EARTH

        // Example: readings of about 19.6, 19.6 and 9.8 give about 2, 2 and 1 g, so sqrt(9) = 3.0,
        // which is above 2.9.
        val gForce = sqrt(gX * gX + gY * gY + gZ * gZ)

        // Trace: strong readings at 0 ms and 800 ms count 1 then 2, firing onShake. A second
        // reading at 400 ms is dropped, and one at 3500 ms resets the count before counting 1.
        // Because the timestamp starts at 0, the first strong reading always counts.
        if (gForce > SHAKE_THRESHOLD_GRAVITY) {
            val currentTime = System.currentTimeMillis()
            // Ignore shakes if they're too close together
            if (shakeTimestamp + SHAKE_SLOP_TIME_MS > currentTime) {
                return
            }

            // Reset shake count if it's been too long since last shake
            // so that if the user shakes the phone one by one,
            // we don't count it as a single shake
            if (shakeTimestamp + SHAKE_COUNT_RESET_TIME_MS < currentTime) {
                shakeCount = 0
            }

            shakeTimestamp = currentTime
            shakeCount++

            // Shake detected
            if (shakeCount >= REQUIRED_SHAKES) {
                shakeCount = 0
                onShake()
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    /**
     * Without an accelerometer nothing is registered and onShake never fires; stop still calls
     * unregisterListener.
     */
    fun start() {
        if (accelerometer != null) {
            sensorManager.registerListener(
                this,
                accelerometer,
                SensorManager.SENSOR_DELAY_UI
            )
        }
    }

    fun stop() {
        sensorManager.unregisterListener(this)
    }
}
