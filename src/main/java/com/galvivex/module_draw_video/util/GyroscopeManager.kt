package com.galvivex.module_draw_video.util

import android.app.Activity
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

/**
 * Listens to the device's gyroscope (if it has one) from construction until [unregisterListener],
 * and hands each reading, the turning speed around x, y and z in degrees per second, to the listener.
 */
class GyroscopeManager(activity: Activity) : SensorEventListener {

    interface GyroscopeManagerChangedListener {
        fun changed(x: Double, y: Double, z: Double)
    }

    private val sensorManager = activity.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private var listener: GyroscopeManagerChangedListener? = null

    init {
        sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE)?.let {
            sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_UI)
        }
    }

    fun setOnChangedListener(listener: GyroscopeManagerChangedListener?) {
        this.listener = listener
    }

    fun unregisterListener() {
        sensorManager.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        val v = event.values
        listener?.changed(
            Math.toDegrees(v[0].toDouble()), Math.toDegrees(v[1].toDouble()), Math.toDegrees(v[2].toDouble())
        )
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit
}
