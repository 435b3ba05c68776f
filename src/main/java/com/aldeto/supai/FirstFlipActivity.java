/*
 * Launch screen that chooses between the guide and the splash. It first broadcasts two intents
 * limited to this package, records the current versionCode and registers with Youdao Note when
 * that app is installed but not registered. On a first run, or when the stored version is lower
 * than the installed one, it opens FlipActivity and finishes. Otherwise it shows the splash,
 * optionally with a cached skin image, and after 3000 ms posts FirstFlipRunnable; startFlip opens
 * NewMainActivity and finishes this screen.
 */
package com.aldeto.supai;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.aldeto.supai.base.BaseActivity;
import com.aldeto.supai.model.SplashResultInfo;
import com.aldeto.supai.model.SplashSkinInfo;
import com.aldeto.supai.ynoteapi.YnoteResultHelper;
import com.youdao.note.sdk.openapi.IYNoteAPI;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FirstFlipActivity extends BaseActivity {
	private SharedPreferences prefs;
	private int savedVersion;
	private int currentVersion;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		prefs = getSharedPreferences("supai", Context.MODE_PRIVATE);

		// Defaults to true when the key is absent, so a fresh install counts as a first run.
		// FlipActivity writes false once the guide is done.
		boolean firstRun = prefs.getBoolean("isFirstRun", true);
		// 发送oid广播
		Intent oidIntent = new Intent("com.aldeto.supai.oid");
		// setPackage limits delivery to receivers in this app.
		oidIntent.setPackage(getPackageName());
		sendBroadcast(oidIntent);
		// 发送更新皮肤广播
		Intent skinIntent = new Intent("com.aldeto.supai.updateskin");
		skinIntent.setPackage(getPackageName());
		sendBroadcast(skinIntent);
		// 版本信息
		try {
			// If the package lookup fails, currentVersion stays 0, so 0 is stored and the version
			// test below cannot trigger the guide.
			savedVersion = prefs.getInt("localVersion", 0);
			currentVersion = this.getPackageManager().getPackageInfo(
					this.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			com.aldeto.supai.utils.CommonUtils.outErrorLog(this, e);
		}
		// 记录版本号
		SharedPreferences.Editor prefsEditor = prefs.edit();
		// Written before the comparison, but the comparison uses savedVersion read earlier: with 5
		// stored and 6 installed, this launch shows the guide and the next one sees 6.
		prefsEditor.putInt("localVersion", currentVersion);
		prefsEditor.commit();

		IYNoteAPI api = YnoteResultHelper.getYNoteAPI(this);
		// 如果安装了云笔记，必须显式的注册下才行
		if (api.isYNoteAppInstalled() && !api.isRegistered()) {
			api.registerApp();
		}

		if (firstRun || savedVersion < currentVersion) {
			Intent intent = new Intent(this, FlipActivity.class);
			startActivity(intent);
			finish();
		} else {
			setContentView(R.layout.username);
			ImageView imageview = (ImageView) findViewById(R.id.username_background);
			SplashResultInfo splashInfo = com.aldeto.supai.utils.CommonUtils
					.fromJSON(prefs.getString("SplashResultInfo", null),
							SplashResultInfo.class);
			if (splashInfo != null) {
				List<SplashSkinInfo> infoList = splashInfo
						.getSplashSkinInfo();
				if (infoList != null)
					for (int i = 0; i < infoList.size(); i++) {
						SplashSkinInfo info = infoList.get(i);
						// Only entries with image type 1 are considered; their date strings must
						// parse as "yyyy-MM-dd HH:mm:ss", or the entry is skipped silently.
						if (info.getImagetypecode() == 1) {
							String begin = info.getBegindate();
							String end = info.getEnddate();
							SimpleDateFormat df = new SimpleDateFormat(
									"yyyy-MM-dd HH:mm:ss");
							try {
								Date beginDate = df.parse(begin);
								Date endDate = df.parse(end);
								long beginTime = beginDate.getTime();
								long endTime = endDate.getTime();
								long now = System.currentTimeMillis();
								// Both ends of the window are inclusive; when several entries
								// match, each one sets the background again, so the last match in
								// the list wins.
								if (now >= beginTime && now <= endTime) {
									// The preference key is the image URL, and its value is the
									// local file path of the cached image.
									Drawable skin = Drawable.createFromPath(prefs.getString(info.getImageurl(), null)); // 根据本地路径取出图片
									imageview.setBackgroundDrawable(skin);
								}
							} catch (ParseException e) {
							} catch (Exception e) {
							}

						}
					}
			}

			// 利用Handler延迟跳转到主页面
			new Handler().postDelayed(new FirstFlipRunnable(this), 3000);
		}
	}

	/**
	 * Static and package-visible, taking the activity as a parameter, so code outside this
	 * instance can trigger the move to the main screen.
	 */
	static void startFlip(FirstFlipActivity activity) {
		Intent intent = new Intent(activity, NewMainActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consuming back stops the user from leaving the splash while the delayed jump is pending.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
