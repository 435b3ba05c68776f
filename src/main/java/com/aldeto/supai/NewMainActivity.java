/*
 * Runs the home screen. onCreate starts an update check and shows or hides an intro panel from the
 * "shown" flag in the SupaiApp preferences. It then wires category views and buttons to listeners
 * and fills a grid with eight items from parallel label and icon arrays. onResume starts and binds
 * the login service when the application reports it is not started, and starts or stops shake
 * detection according to a preference. onPause stops shake detection, and onDestroy stops the
 * service, vibration and shake detection. onActivityResult opens the product screen for a scanned
 * barcode or decodes a returned bitmap, and the back key opens an exit dialog.
 */
package com.aldeto.supai;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.aldeto.barcode.decode.BarcodeDecoder;
import com.aldeto.supai.base.BaseActivity;
import com.aldeto.supai.control.CheckUpdateTask;
import com.aldeto.supai.utils.CommonUtils;
import com.aldeto.umid.utils.ClickUtils;
import com.google.zxing.Result;

import java.util.ArrayList;
import java.util.HashMap;

public class NewMainActivity extends BaseActivity {

    private final int actionNone = 0;

    private Button scanButton;

    private ImageButton searchButton;

    SharedPreferences preferences;

    LinearLayout introLayout;

    private ServiceConnection loginConnection;

    /**
     * These request codes are compared in onActivityResult; whatever launches the scan or photo
     * request must use the same values for the result to be handled.
     */
    int requestScan = 1;

    int requestPhoto = 2;

    private ShakeDetector shakeDetector;

    Vibrator vibrator;
    
	/**
	 * Set true on every resume and cleared through markInactive.
	 */
	boolean isActive = true;

    /**
     * Parallel to iconIds: index j gives the label and icon of grid item j. Both arrays need the
     * same length, because icons is indexed with the label count.
     */
    private int labelIds[] = { R.string.long_scan, R.string.long_book, R.string.long_music, R.string.long_movie,
            R.string.long_wine, R.string.long_capture, R.string.my_card, R.string.more };

    private int iconIds[] = { R.drawable.icon_scan, R.drawable.icon_book, R.drawable.icon_music,
            R.drawable.icon_movie, R.drawable.icon_wine, R.drawable.icon_capture, R.drawable.icon_card,
            R.drawable.icon_more };

    /**
     * The connection is created once per instance, so the same object is used for binding in
     * onResume and for binding and unbinding in onDestroy.
     */
    public NewMainActivity() {
        loginConnection = new MainServiceConnection2(this);
    }

    static void markInactive(NewMainActivity activity) {
        activity.isActive = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Request 10 finishes this screen, and the later branches are still checked.
        if (resultCode == RESULT_OK && requestCode == 10)
            finish();
        // Cancelled results or a missing intent skip both branches, but super.onActivityResult
        // still runs.
        if (resultCode == RESULT_OK && intent != null)
            if (requestCode == requestScan) {
                String barcode = intent.getStringExtra("SCAN_RESULT");
                // A null or empty scan result shows a failure toast instead of opening the product
                // screen.
                if (!CommonUtils.isEmpty(barcode)) {
                    Intent detailIntent = new Intent(this, ShowProductActivity.class);
                    detailIntent.putExtra("content", barcode);
                    startActivity(detailIntent);
                } else {
                    ShowToast("\u89E3\u7801\u5931\u8D25");
                }
            } else if (requestCode == requestPhoto) {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    // The bitmap is taken from the "data" extra. A null bitmap does nothing, and a
                    // decode that returns null shows a toast.
                    Bitmap bitmap = (Bitmap) bundle.get("data");
                    if (bitmap != null) {
                        Result result = BarcodeDecoder.read(bitmap, "UTF-8");
                        // The decoded result and its bitmap are handed to
                        // CommonUtils.toBarcodeResult.
                        if (result != null)
                            CommonUtils.toBarcodeResult(this, result, bitmap, true, 2, true);
                        else
                            ShowToast("\u89E3\u7801\u5931\u8D25", Toast.LENGTH_SHORT);
                    }
                } else {
                    // Reached when the result intent carries no extras.
                    ShowToast("\u83B7\u53D6\u56FE\u7247\u5931\u8D25", Toast.LENGTH_SHORT);
                }
            }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(bundle);
        setContentView(R.layout.main_new);
        // An update check starts with each creation of this screen, with no arguments.
        new CheckUpdateTask(this, true).execute((Object[]) null);

        introLayout = (LinearLayout) findViewById(R.id.introLayout);

        preferences = getSharedPreferences("SupaiApp", MODE_PRIVATE);
        // The flag defaults to true, so the intro panel stays visible until it is stored as false.
        boolean shown = preferences.getBoolean("shown", true);
        if (shown) {
            introLayout.setVisibility(View.VISIBLE);
        } else {
            introLayout.setVisibility(View.GONE);
        }

        ((Button) findViewById(R.id.close_intro)).setOnClickListener(new CloseNoticeClickListener(this));

        ((LinearLayout) findViewById(R.id.category_take_photo)).setOnClickListener(new TakePhotoClickListener(this));
        ((LinearLayout) findViewById(R.id.category_fetch_pic)).setOnClickListener(new FetchPictureClickListener(this));
        ((LinearLayout) findViewById(R.id.category_tips)).setOnClickListener(new TipsClickListener(this));
        ((LinearLayout) findViewById(R.id.category_try)).setOnClickListener(new TryClickListener(this));
        ((LinearLayout) findViewById(R.id.custom_ad_view)).setOnClickListener(new OpenBrowserClickListener(this));

        scanButton = (Button) findViewById(R.id.scan_button);
        searchButton = (ImageButton) findViewById(R.id.search_button);
        scanButton.setOnClickListener(new MainScanClickListener(this));
        searchButton.setOnClickListener(new SearchClickListener(this));
        findViewById(R.id.main_more).setOnClickListener(new MainMoreClickListener(this));
        findViewById(R.id.main_about).setOnClickListener(new MainAboutClickListener(this));
        findViewById(R.id.main_app_center).setOnClickListener(new MainAppCenterClickListener(this));
        findViewById(R.id.main_chat_hall).setOnClickListener(new MainChatHallClickListener(this));

        GridView gridView = (GridView) findViewById(R.id.gridview);
        int labels[] = labelIds;
        int icons[] = iconIds;
        ArrayList<HashMap<String, Object>> items = new ArrayList<HashMap<String, Object>>();

        // Builds one map per grid item, with keys itemImage and itemText that the adapter maps, in
        // order, to the icon and text view ids.
        for (int j = 0; j < labels.length; j++) {
            HashMap<String, Object> item = new HashMap<String, Object>();
            if (icons != null) {
                item.put("itemImage", icons[j]);
            } else {
                item.put("itemImage", null);
            }
            item.put("itemText", getString(labels[j]));
            items.add(item);
        }
        SimpleAdapter adapter;
        if (icons != null) {
            // 带图标的adapter
            adapter = new SimpleAdapter(this, items, R.layout.category_item_with_icon, new String[] {
                    "itemImage", "itemText" }, new int[] { R.id.category_item_icon,
                            R.id.category_item_text });
        } else {
            // 不带图标的adapter
            adapter = new SimpleAdapter(this, items, R.layout.category_item, new String[] { "itemText" },
                    new int[] { R.id.category_item_text });
        }
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(itemClickListener);

        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        shakeDetector = new ShakeDetector(this);

        // ClickUtils.onStart runs only while the application's start flag is set, and the flag is
        // cleared right after.
        if(getBMSApplication().isStart()){
        	ClickUtils.onStart(this);
        	getBMSApplication().setStart(false);
        }
    }

    @Override
    public void onDestroy() {
        try {
            // Acts only when the application marks the service as started. It binds with the
            // shared connection, and only if that bind succeeds does it unbind, stop the service
            // and clear the flag.
            if (getBMSApplication().isServiceStarted()) {
                Intent serviceIntent = new Intent(this, LoginService.class);
                if (getApplicationContext().bindService(serviceIntent, loginConnection, BIND_AUTO_CREATE)) {
                    getApplicationContext().unbindService(loginConnection);
                    stopService(serviceIntent);
                    getBMSApplication().setServiceStarted(false);
                }
            }
            // Vibration and shake detection are stopped here as well; any exception is ignored, so
            // super.onDestroy still runs.
            vibrator.cancel();
            shakeDetector.stop();
        } catch (SecurityException e) {

        } catch (Exception e) {

        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back never closes the screen directly; it opens the exit dialog and consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ShowExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Shake detection stops whenever the screen leaves the foreground, and onResume restarts
        // it if the preference is on.
        shakeDetector.stop();
    }

    @Override
    public void onResume() {
        // Starts the service with an intent limited to this app's package, then binds the shared
        // connection to it.
        if (!getBMSApplication().isServiceStarted()) {
            Intent intent = new Intent();
            intent.setAction("com.aldeto.supai.service.BIND_SERVICE");
            intent.setPackage(getPackageName());
            startService(intent);
            getApplicationContext().bindService(intent, loginConnection, BIND_AUTO_CREATE);
            CommonUtils.outErrorLog("MainActivity", "loginservice started");
        }
        isActive = true;
        // 摇一摇拍码
        if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("preferences_shake_paima", false)) {
            // With the preference on, detection starts and a new listener is registered on each
            // resume; with it off, detection and vibration stop.
            shakeDetector.start();
            shakeDetector.registerOnShakeListener(new MainShakeListener(this));
        } else {
            shakeDetector.stop();
            vibrator.cancel();
        }
        super.onResume();
    }
    
	/**
	 * Created during construction, before onCreate attaches it to the grid.
	 */
	final AdapterView.OnItemClickListener itemClickListener = new MainMenuItemClickListener2(this);
}
