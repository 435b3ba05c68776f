/*
 * Gives the scan-success cue: the constructor reads the beep and vibrate settings and the ringer
 * mode once, and playBeepSoundAndVibrate acts on that snapshot, so later changes take effect only
 * in a new instance. Each beep creates its own MediaPlayer, which this object releases in
 * onCompletion.
 */
package com.aldeto.barcode;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.preference.PreferenceManager;

import com.aldeto.supai.R;

/**
 * 扫码成功后的提示音和振动，按设置中的"提示音"、"振动"开关
 */
public final class BeepManager implements MediaPlayer.OnCompletionListener {

	/**
	 * Player volume on a 0 to 1 scale, applied to both channels.
	 */
	private static final float BEEP_VOLUME = 0.10f;
	private static final long VIBRATE_DURATION = 200L;

	private final Activity activity;
	private final boolean playBeep;
	private final boolean vibrate;

	public BeepManager(Activity activity) {
		this.activity = activity;
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
		AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		// 静音或振动模式下不响铃
		playBeep = prefs.getBoolean("preferences_play_beep", true)
				&& audio.getRingerMode() == AudioManager.RINGER_MODE_NORMAL;
		vibrate = prefs.getBoolean("preferences_vibrate", false);
	}

	/**
	 * 响铃和振动。声音放不出来时静默跳过，不影响后续的结果处理。
	 */
	public void playBeepSoundAndVibrate() {
		if (playBeep) {
			// Lets the hardware volume keys adjust the music stream the beep plays on.
			activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
			// create 失败时返回 null
			MediaPlayer player = MediaPlayer.create(activity, R.raw.beep);
			if (player != null) {
				// This listener is what releases the player once the sound ends.
				player.setOnCompletionListener(this);
				player.setVolume(BEEP_VOLUME, BEEP_VOLUME);
				player.start();
			}
		}
		if (vibrate) {
			((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(VIBRATE_DURATION);
		}
	}

	@Override
	public void onCompletion(MediaPlayer player) {
		player.release();
	}
}
