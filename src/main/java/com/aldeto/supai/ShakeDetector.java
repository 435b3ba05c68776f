/*
 * Turns accelerometer readings into shake events. Each reading arriving at least UPDATE_INTERVAL
 * ms after the previous one is compared with it. The length of the change, divided by the elapsed
 * time and scaled by 10000, is the speed tested against SPEED_THRESHOLD. The first reading after
 * start only seeds the previous values.
 */
package com.aldeto.supai;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

import java.util.ArrayList;

/**
 * 摇晃检测: listens to the accelerometer between start() and stop() and calls every registered
 * ShakeListener when the phone is shaken. stop() also drops the listeners, so the ones registered
 * before it never fire again.
 */
public class ShakeDetector implements SensorEventListener {

	/** 摇晃速度阈值 */
	private static final int SPEED_THRESHOLD = 2000;

	/** 两次检测的最短间隔 (ms) */
	private static final int UPDATE_INTERVAL = 70;

	private final SensorManager sensorManager;

	private final ArrayList<ShakeListener> listeners = new ArrayList<ShakeListener>();

	private boolean started = false;

	private long lastUpdateTime;

	private float lastX;

	private float lastY;

	private float lastZ;

	public ShakeDetector(Context context) {
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
	}

	public void registerOnShakeListener(ShakeListener listener) {
		listeners.add(listener);
	}

	public void start() {
		if (started || sensorManager == null) {
			return;
		}
		Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if (sensor != null) {
			lastUpdateTime = 0;
			// started follows the result of registration, so if registration fails a later start()
			// can try again.
			started = sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
		}
	}

	public void stop() {
		if (started) {
			sensorManager.unregisterListener(this);
			started = false;
		}
		listeners.clear();
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		long now = SystemClock.uptimeMillis();
		long interval = now - lastUpdateTime;
		if (interval < UPDATE_INTERVAL) {
			return;
		}
		float x = event.values[0];
		float y = event.values[1];
		float z = event.values[2];
		boolean first = lastUpdateTime == 0;
		float dx = x - lastX;
		float dy = y - lastY;
		float dz = z - lastZ;
		lastUpdateTime = now;
		lastX = x;
		lastY = y;
		lastZ = z;
		if (first) {
			return;
		}
		// For example, a change of length 15 over 70 ms gives 15 / 70 * 10000 ≈ 2143, which
		// reaches 2000 and fires.
		double speed = Math.sqrt(dx * dx + dy * dy + dz * dz) / interval * 10000;
		if (speed >= SPEED_THRESHOLD) {
			// Iterates over a copy, so a listener may register another or call stop() from onShake
			// without a ConcurrentModificationException.
			for (ShakeListener listener : new ArrayList<ShakeListener>(listeners)) {
				listener.onShake();
			}
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
