/*
 * Robolectric tests of the barcode result screen. A code is either routed through
 * CommonUtils.toBarcodeResult or opened with its own KEY_RESULT intent. The tests then check the
 * labels, the linkified contents and the intent that each link or button starts.
 * TestSupport.nextStarted hands back the next launched intent, so each click is followed by
 * exactly one read. The ver suffix is rebuilt in every setUp from the app's version name and ends
 * every server lookup address the screen produces.
 */
package com.aldeto.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.preference.PreferenceManager;
import android.provider.CalendarContract;
import android.provider.ContactsContract;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldeto.supai.R;
import com.aldeto.supai.ShowProductActivity;
import com.aldeto.supai.TestSupport;
import com.aldeto.supai.utils.CommonUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BarcodeResultActivityTest {

	/**
	 * Action of the app's own browser: links and URI buttons start it, not the system viewer.
	 */
	private static final String VIEW = "com.aldeto.supai.browser.VIEW";

	private String ver;

	@Before
	public void setUp() {
		TestSupport.start();
		// Expected lookup URLs are built with this suffix, so the tests do not depend on a fixed
		// version.
		ver = "&ver=" + CommonUtils.getVersionName(RuntimeEnvironment.getApplication());
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void showsTheCodeWithItsButtonsAndLinks() {
		// a scanned text code with a link in it, routed as the program does
		Activity scanner = Robolectric.buildActivity(Activity.class).setup().get();
		// Plain text with an address inside it: the type is TEXT, but the address still becomes a
		// link.
		String code = "see http://s.i-oid.org/q.aspx?code=7";
		// The expected link below carries mode=0, the same int passed here.
		CommonUtils.toBarcodeResult(scanner, new Result(code, null, null, BarcodeFormat.QR_CODE),
				Codes.picture(code, BarcodeFormat.QR_CODE), false, 0, true);
		// Routing only starts an intent, so the screen is built from that intent and sees exactly
		// what routing put into it.
		BarcodeResultActivity screen = TestSupport.open(TestSupport.nextStarted());

		assertEquals(screen.getString(R.string.result_text), text(screen, R.id.result_decode_title));
		assertEquals("格式: QR_CODE", text(screen, R.id.format_text_view));
		assertEquals("类型: TEXT", text(screen, R.id.type_text_view));
		assertEquals(code, text(screen, R.id.contents_text_view));
		assertNotNull(((ImageView) screen.findViewById(R.id.barcode_image_view)).getDrawable());

		// the link opens in the app's browser, with the scan parameters its rule (cmd 1) asks for
		TextView contents = screen.findViewById(R.id.contents_text_view);
		// Spans are collected over the whole text, so a count of 1 means only the address was
		// linkified.
		ClickableSpan[] links = ((Spanned) contents.getText()).getSpans(0, code.length(), ClickableSpan.class);
		assertEquals(1, links.length);
		links[0].onClick(contents);
		Intent web = TestSupport.nextStarted();
		assertEquals(VIEW, web.getAction());
		// The expected value is the scanned link with format, mode and k added and then the
		// version suffix. Because the link already has a query, the added parameters are appended
		// with & rather than ?.
		assertEquals("http://s.i-oid.org/q.aspx?code=7&format=QR_CODE&mode=0&k=2" + ver, web.getDataString());

		// the text's button: web search
		ViewGroup buttons = screen.findViewById(R.id.result_button_view);
		// A TEXT result has a single button, so index 0 is the web search.
		assertEquals(1, buttons.getChildCount());
		assertEquals(screen.getString(R.string.button_web_search), ((Button) buttons.getChildAt(0)).getText());
		buttons.getChildAt(0).performClick();
		Intent search = TestSupport.nextStarted();
		assertEquals(Intent.ACTION_WEB_SEARCH, search.getAction());
		assertEquals(code, search.getStringExtra(SearchManager.QUERY));
	}

	/** Opens the result screen for the code (its own intent) and presses a button. */
	private static Intent press(String code, BarcodeFormat format, int button) {
		// KEY_RESULT is a string array of text, format name and mode; "0" matches the mode=0 seen
		// in lookup addresses.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BarcodeResultActivity.class)
				.putExtra(BarcodeResultActivity.KEY_RESULT, new String[] { code, format.name(), "0" });
		BarcodeResultActivity screen = TestSupport.open(intent);
		((ViewGroup) screen.findViewById(R.id.result_button_view)).getChildAt(button).performClick();
		// This is null when the button started nothing, which the Wi-Fi case relies on.
		return TestSupport.nextStarted();
	}

	private static void assertIntent(String action, String data, Intent intent) {
		assertEquals(action, intent.getAction());
		assertEquals(data, intent.getDataString());
	}

	@Test
	public void buttonsOfEachType() {
		BarcodeFormat qr = BarcodeFormat.QR_CODE;
		assertIntent(VIEW, "http://example.com/a", press("http://example.com/a", qr, 0));
		assertIntent(Intent.ACTION_DIAL, "tel:10086", press("tel:10086", qr, 0));
		// Button 1 of a phone code adds a contact, with the tel: scheme stripped from the number.
		assertEquals("10086", press("tel:10086", qr, 1).getStringExtra(ContactsContract.Intents.Insert.PHONE));
		Intent sms = press("smsto:10086:hi", qr, 0);
		// The smsto data is split: the number stays in the URI and the text after the second colon
		// becomes sms_body.
		assertIntent(Intent.ACTION_SENDTO, "smsto:10086", sms);
		assertEquals("hi", sms.getStringExtra("sms_body"));
		assertIntent(Intent.ACTION_SENDTO, "mailto:a@b.cn", press("mailto:a@b.cn", qr, 0));
		assertIntent(Intent.ACTION_VIEW, "geo:30.5,114.3", press("geo:30.5,114.3", qr, 0));
		Intent event = press("BEGIN:VEVENT\r\nSUMMARY:Meet\r\nDTSTART:20250101T100000Z\r\nEND:VEVENT", qr, 0);
		assertIntent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI.toString(), event);
		assertEquals("Meet", event.getStringExtra(CalendarContract.Events.TITLE));
		Intent card = press("MECARD:N:Li Lei;TEL:10086;;", qr, 0);
		assertIntent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI.toString(), card);
		assertEquals("Li Lei", card.getStringExtra(ContactsContract.Intents.Insert.NAME));
		// A plain EAN-13 product code opens ShowProductActivity, while one read as an ISBN
		// starting 978 passes the number as bookIsbn.
		assertEquals(ShowProductActivity.class.getName(),
				press("6901234567892", BarcodeFormat.EAN_13, 0).getComponent().getClassName());
		assertEquals("9787111213826", press("9787111213826", BarcodeFormat.EAN_13, 0).getStringExtra("bookIsbn"));
		// a long digits-only QR (no rule): looked up on the server as ICODE
		String icode = "1234567890".repeat(6);
		// 60 digits that match no rule are looked up on the configured server with the same
		// format, mode, k and version parameters.
		assertIntent(VIEW, "http://127.0.0.1:18080/q.aspx?code=" + icode + "&format=QR_CODE&mode=0&k=2" + ver,
				press(icode, qr, 0));
		// the custom search address of the settings: %s the text, %f the format
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("preferences_custom_product_search", "http://s.example/?q=%s&f=%f").commit();
		// Setting this preference gives text results a second button, pressed here by index 1. In
		// the address, %s becomes the URL-encoded text ("a b" gives "a+b") and %f becomes the
		// format name.
		assertIntent(VIEW, "http://s.example/?q=a+b&f=QR_CODE", press("a b", qr, 1));

		// Wi-Fi: the network is added and joined
		assertEquals(null, press("WIFI:S:home;T:WPA;P:secret12;;", qr, 0));
		// Joining Wi-Fi starts no activity, hence the null above. The network is added
		// asynchronously, so the loop below polls for it.
		WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
		// Polls at most 50 times 20 ms, about 1 s, before asserting.
		for (int i = 0; i < 50 && wifi.getConfiguredNetworks().isEmpty(); i++) {
			sleep();
		}
		// SSID and key are stored wrapped in double quotes, the form WifiConfiguration uses for
		// ASCII values.
		assertEquals("\"home\"", wifi.getConfiguredNetworks().get(0).SSID);
		assertEquals("\"secret12\"", wifi.getConfiguredNetworks().get(0).preSharedKey);
	}

	private static void sleep() {
		try {
			Thread.sleep(20);
		} catch (InterruptedException e) {
			// The interruption is rethrown unchecked, so callers need no throws clause.
			throw new IllegalStateException(e);
		}
	}
}
