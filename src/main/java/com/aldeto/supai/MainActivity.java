/*
 * Home screen: a two-page ScrollLayout with tab icons, plus tiles and buttons that each open a
 * scan, card, input or other screen, an arc menu toggled by the menu key, and a shake detector
 * that can start a scan. onResume starts and binds LoginService when the application flag says it
 * isn't running, and onDestroy binds, unbinds and stops it again. onActivityResult routes returned
 * scan, camera and voice results to the product screen or a browser. When ThemeManager reports a
 * theme above 0, onCreate forwards to NewMainActivity and finishes without building this layout.
 */
package com.aldeto.supai;

import android.app.Service;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.speech.RecognizerIntent;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.aldeto.barcode.decode.BarcodeDecoder;
import com.aldeto.supai.base.BaseActivity;
import com.aldeto.supai.components.RotateAnimations;
import com.aldeto.supai.control.CheckUpdateTask;
import com.aldeto.supai.control.ScrollLayout;
import com.aldeto.supai.utils.CommonUtils;
import com.aldeto.supai.utils.ScanUtils;
import com.aldeto.supai.utils.ThemeManager;
import com.aldeto.umid.utils.ClickUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.util.ArrayList;

public class MainActivity extends BaseActivity {
	private final int menuItemIndex0 = 0;
	private final int menuItemIndex1 = 1;
	private final int menuItemIndex2 = 2;
	private final int menuItemIndex3 = 3;
	private final int menuItemIndex4 = 4;
	private final int menuItemIndex5 = 5;
	private final int menuItemIndex6 = 6;
	/**
	 * Request code for barcode scans; onActivityResult reads their SCAN_RESULT extra.
	 */
	int scanRequestCode = 11;
	/**
	 * Holds Java's default 0 until it is assigned, and onActivityResult treats that code like 2,
	 * decoding the returned camera image.
	 */
	int photoRequestCode ;
	private RelativeLayout arcMenuView;
	private RelativeLayout arcMenuLayout;
	/**
	 * Starts true so that the ArcMenuOut call in onCreate runs the close animation once, hides the
	 * menu and flips this to false; onMenuOpened and the back key keep it in step with the menu's
	 * visibility.
	 */
	boolean arcMenuOpen = true;
	ScrollLayout pageScroller;
	private ImageView leftIcon;
	private ImageView rightIcon;
	private ShakeDetector shakeDetector;
	Vibrator vibrator;
	private ServiceConnection loginConnection = new MainServiceConnection(this);
	boolean shakeScanEnabled = true;

	public MainActivity() {
	}

	/**
	 * Closes the arc menu only while it is open: it animates the menu view out over 300 ms, hides
	 * its container and marks it closed. Any exception, including one from a view that has not
	 * been found yet, is swallowed.
	 */
	public void ArcMenuOut() {
		try {
			if (arcMenuOpen) {
				RotateAnimations.startAnimationsOut(arcMenuView, 300, 0);
				arcMenuLayout.setVisibility(View.GONE);
				arcMenuOpen = !arcMenuOpen;
			}
		} catch (NullPointerException e) {
		} catch (Exception e) {
		}
	}
	
	/**
	 * One shake gives one scan: shakes are ignored until the next resume.
	 */
	void cancelWaitShake() {
		shakeScanEnabled = false;
	}

	public void initBtnTab() {
		leftIcon = (ImageView) findViewById(R.id.Pager_btn_1);
		rightIcon = (ImageView) findViewById(R.id.Pager_btn_2);
		leftIcon.setOnClickListener(new ShowFirstPageListener(this));
		rightIcon.setOnClickListener(new ShowSecondPageListener(this));
	}

	final AdapterView.OnItemClickListener itemClickListener = new MainMenuItemClickListener(
			this);

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		// Request code 10 finishes this screen on success but does not return, so the checks below
		// still run for the same result.
		if (resultCode == RESULT_OK && requestCode == 10) {
			this.finish();
		}
		if (resultCode == RESULT_OK && intent != null) {

			// 处理扫描结果（在界面上显示）
			if (requestCode == scanRequestCode) {
				// A result that CommonUtils.isEmpty rejects shows a decode-failure toast instead
				// of opening ShowProductActivity.
				String barcodeResult = intent.getStringExtra("SCAN_RESULT");
				if (!CommonUtils.isEmpty(barcodeResult)) {
					Intent detailIntent = new Intent(this,
							ShowProductActivity.class);
					detailIntent.putExtra("content", barcodeResult);

					startActivity(detailIntent);
				} else {
					ShowToast("解码失败");
				}
			} else if (requestCode == 2
					|| requestCode == photoRequestCode) {
				Bundle bundle = intent.getExtras();
				if (bundle != null) {
					// 获取相机返回的数据，并转换为Bitmap图片格式
					Bitmap bitmap = (Bitmap) bundle.get("data");
					if (bitmap != null) {
						Result result = BarcodeDecoder.read(bitmap, "UTF-8");
						if (result != null) {
							CommonUtils.toBarcodeResult(this, result, bitmap, true,
									2, true);
						} else {
							ShowToast("解码失败", Toast.LENGTH_SHORT);
						}
					}

				} else {
					ShowToast("获取图片失败", Toast.LENGTH_SHORT);
				}

			} else if (requestCode == 5) {
				ArrayList<String> candidates = intent
						.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
				// The candidates come best first: only the first is sent as QR-code content, and
				// nothing is sent without one.
				if (candidates != null && !candidates.isEmpty()) {
					// ScanUtils builds the server URL, and the VIEW intent hands it to whatever
					// app handles that URI.
					String url = ScanUtils.getServerURL(this,
							BarcodeFormat.QR_CODE.name(), candidates.get(0), 1);
					Intent voiceIntent = new Intent("android.intent.action.VIEW",
							Uri.parse(url));
					startActivity(voiceIntent);
				}
			}

		}
		super.onActivityResult(requestCode, resultCode, intent);
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Must come before setContentView, because window features can't be requested once content
		// is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		// A theme above 0 hands over to NewMainActivity with no transition animation, and none of
		// the views below are built.
		if(ThemeManager.getTheme(this)>0)
		{
			Intent intent=new Intent(this,NewMainActivity.class);
			MainActivity.this.overridePendingTransition(0,0);
			this.startActivity(intent);
			this.finish();
		}
		else
		{

		this.setContentView(R.layout.home3);
		 new CheckUpdateTask(this,true).execute((Object[]) null);
		ViewGroup pageIndicator = (ViewGroup) findViewById(R.id.Pager_container);
		pageIndicator.requestFocus();
		pageScroller = (ScrollLayout) findViewById(R.id.ScrollLayout);
		pageScroller.setOnPageChangeListener(new PageIndicatorListener(this,
				pageIndicator));
		initBtnTab();

		LinearLayout homeCode = (LinearLayout) findViewById(R.id.homeCodeLayout);
		LinearLayout handCode = (LinearLayout) findViewById(R.id.handInputLayout);
		LinearLayout cardCode = (LinearLayout) findViewById(R.id.cardLayout);
		LinearLayout inputCode = (LinearLayout) findViewById(R.id.inputLayout);
		LinearLayout localcode = (LinearLayout) findViewById(R.id.localcodeLayout);
		LinearLayout creatCode = (LinearLayout) findViewById(R.id.creatcodeLayout);
		LinearLayout netCode = (LinearLayout) findViewById(R.id.netLayout);
		LinearLayout centerLayout = (LinearLayout) findViewById(R.id.centerLayout);
		
		netCode.setOnClickListener(new OpenExpressDeliveryListener(this));
		centerLayout.setOnClickListener(new ScanBarcodeListener(this));
		homeCode.setOnClickListener(new ScanListener(this));
		handCode.setOnClickListener(new ScanOneDListener(this));
		cardCode.setOnClickListener(new OpenMyCardListener(this));
		inputCode.setOnClickListener(new OpenInputCodeListener(this));
		localcode.setOnClickListener(new PickLocalImageListener(this));
		creatCode.setOnClickListener(new OpenGenerationListener(this));
		
		ImageButton middlebtn = (ImageButton) findViewById(R.id.middleBtn);
		middlebtn.setOnClickListener(new ScanQrListener(this));

		LinearLayout ll_appCenter = (LinearLayout) findViewById(R.id.AppCenter);
		LinearLayout ll_about = (LinearLayout) findViewById(R.id.About);
		LinearLayout ll_chat = (LinearLayout) findViewById(R.id.Chat_layout);
		LinearLayout ll_more = (LinearLayout) findViewById(R.id.More_layout);
		ll_appCenter.setOnClickListener(new OpenAppCenterListener(this));
		ll_about.setOnClickListener(new OpenAboutListener(this));
		ll_chat.setOnClickListener(new OpenChatHallListener(this));
		ll_more.setOnClickListener(new MainMoreClickListener(this));
		arcMenuView = (RelativeLayout) findViewById(R.id.arcmenu);
		arcMenuLayout = (RelativeLayout) findViewById(R.id.rl_arcmenuview);

		// Called once arcMenuView and arcMenuLayout are found; with arcMenuOpen true it hides the
		// menu, so the screen opens with the arc menu closed.
		ArcMenuOut();
		arcMenuLayout.setOnClickListener(new ArcMenuToggleListener(this));
		Button menu0 = (Button) findViewById(R.id.arcMenuItem0);
		Button menu1 = (Button) findViewById(R.id.arcMenuItem1);
		Button menu2 = (Button) findViewById(R.id.arcMenuItem2);
		Button menu3 = (Button) findViewById(R.id.arcMenuItem3);
		menu0.setOnClickListener(new ArcMenuItem0Listener(this));
		menu1.setOnClickListener(new CheckUpdateListener(this));
		menu2.setOnClickListener(new OpenFeedbackListener(this));
		menu3.setOnClickListener(new HelpClickListener(this));

		vibrator = (Vibrator)getSystemService(Service.VIBRATOR_SERVICE);
		shakeDetector = new ShakeDetector(MainActivity.this);

		// ClickUtils.onStart runs once per application start, because the flag is cleared right
		// after; recreating this activity doesn't repeat it.
		if (getBMSApplication().isStart()) {
			ClickUtils.onStart(this);
			getBMSApplication().setStart(false);

		}
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// A single item is enough for the options menu to open, which lets onMenuOpened toggle the
		// arc menu.
		String id = "menu";
		menu.add(id);
		return super.onCreateOptionsMenu(menu);
	}

 
	
	@Override
	public void onDestroy() {
		try {
			// Binding returns true when the service can be reached. It is then unbound at once and
			// stopped, and the application flag is cleared so the next onResume starts it again.
			if (getBMSApplication().isServiceStarted()) {
				Intent intentService = new Intent(this,
						com.aldeto.supai.LoginService.class);
				if (this.getApplicationContext().bindService(intentService,
						loginConnection, BIND_AUTO_CREATE)) {
					this.getApplicationContext()
							.unbindService(loginConnection);
					stopService(intentService);
					getBMSApplication().setServiceStarted(false);
				}
			}
			// Exceptions here, including a SecurityException from binding, are swallowed so that
			// super.onDestroy still runs.
			vibrator.cancel();
			shakeDetector.stop();
		}catch (SecurityException se) {
		}
		catch (Exception e) {
		}

		super.onDestroy();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is always consumed. With the arc menu open it only closes the menu; with the menu
		// closed it shows the exit dialog, and ArcMenuOut then does nothing. So from an open menu,
		// the first press closes it and the second asks to exit.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if(!arcMenuOpen)
			ShowExitDialog();
			ArcMenuOut();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public boolean onMenuOpened(int featureId, Menu menu) {
		// Toggles the arc menu: when closed it animates in over 300 ms and shows both views, and
		// when open it animates out. Returning false keeps the system options menu from appearing.
		if (!arcMenuOpen) {
			RotateAnimations.startAnimationsIn(arcMenuView, 300);
			arcMenuLayout.setVisibility(View.VISIBLE);
			arcMenuView.setVisibility(View.VISIBLE);
			
		} else {
			RotateAnimations.startAnimationsOut(arcMenuView, 300, 0);
			arcMenuLayout.setVisibility(View.GONE);
		}
		arcMenuOpen = !arcMenuOpen;
		return false;
	}
 
	@Override
	protected void onPause() {
		super.onPause();
		shakeDetector.stop();
	}

	@Override
	public void onResume() {
		// The application flag keeps the service from being started twice. The action intent is
		// given this package, so it only resolves to a service inside this app.
		if (!getBMSApplication().isServiceStarted()) {
			Intent intent = new Intent();
			intent.setAction("com.aldeto.supai.service.BIND_SERVICE");
			intent.setPackage(getPackageName());
			startService(intent);
			this.getApplicationContext()
					.bindService(intent, loginConnection, BIND_AUTO_CREATE);
			CommonUtils.outErrorLog("MainActivity", "loginservice started");

		}
		shakeScanEnabled = true;
		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(this);
		// The shake preference defaults to off. When it is on, the detector starts and a
		// ShakeScanListener is registered on each resume; when it is off, the detector is stopped.
		boolean shake = preferences.getBoolean("preferences_shake_paima",
				false);
		if (shake) {
			shakeDetector.start();
			shakeDetector.registerOnShakeListener(new ShakeScanListener(this));
		}
		else
		{
			shakeDetector.stop();
		}

		 
		super.onResume();

	}

}
