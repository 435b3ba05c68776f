/*
 * A started, not bound, service (onBind returns null): onCreate gets the vibrator, starts a
 * ShakeDetector, registers a ServiceShakeListener and shows a toast. onDestroy cancels any
 * vibration and stops the detector.
 */
package com.aldeto.supai;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Vibrator;
import android.widget.Toast;

public class ShakeDetectorService extends Service {
	private ShakeDetector shakeDetector;
	Vibrator vibrator;
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	@Override
	public void onCreate() {

		//获取震动器
		vibrator=(Vibrator) this.getSystemService(VIBRATOR_SERVICE);

		//获取传感器
		shakeDetector=new ShakeDetector(this);
		//监听
		shakeDetector.start();

		//注册回调
		shakeDetector.registerOnShakeListener(new ServiceShakeListener(this));

		Toast.makeText(this, "启动摇晃拍码", Toast.LENGTH_SHORT).show();
		super.onCreate();
	}
	@Override
	public void onDestroy() {
	      vibrator.cancel();
		// Stopped here so the detector does not keep running after the service ends.
		shakeDetector.stop();
		super.onDestroy();
	}
	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
	}
}
