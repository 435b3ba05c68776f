/*
 * Opens the code generator from the home grid, fills each content screen and checks the QR code
 * that EncodeActivity draws. The helpers chain together: screen opens a generator cell,
 * pickContact and chooseInDialog feed contact data back as the contacts app and its chooser would,
 * and generate presses the button and opens the ENCODE intent. decode then reads the drawn bitmap
 * back with ZXing. The two nested providers answer the contact and bookmark queries from fixed
 * rows chosen by URI path and selection text. Assertions that compare decoded text therefore check
 * the whole pipeline, from the fields through the intent to the image.
 */
package com.aldeto.supai;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.aldeto.barcode.CaptureActivity;
import com.aldeto.barcode.encode.EncodeActivity;
import com.aldeto.barcode.share.AppPickerActivity;
import com.aldeto.barcode.share.BookmarkPickerActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The generator grid, the content screens and the code screen they start. */
@RunWith(RobolectricTestRunner.class)
public class GenerateTest {

	// grid cells of GenerationMainActivity
	static final int URL = 0, APP = 1, TEXT = 2, CONTACT = 3, EMAIL = 4, TEL = 5, WIFI = 6, SMS = 7, SCHEDULE = 8;

	@Before
	public void setUp() {
		TestSupport.start();
		// Registering Contacts under the contacts authority makes every contact lookup the screens
		// perform return that provider's fixed rows.
		Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
	}

	@Test
	public void homeGridOpensTheGeneratorWhoseCellsOpenEachScreen() {
		// Home grid cell 5 opens GenerationMainActivity.
		GenerationMainActivity generator = fromHome(5);
		GridView grid = generator.findViewById(R.id.sp_generation_main_gridview);
		Class<?>[] screens = { UrlActivity.class, AppPickerActivity.class, TextActivity.class, ContactActivity.class,
				EmailActivity.class, TelActivity.class, WifiActivity.class, SMSActivity.class, ScheduleActivity.class };
		// The grid has 10 cells, but only the first 9 map to screens; the tenth click starts
		// nothing, so nextStarted returns null.
		assertEquals(10, grid.getAdapter().getCount());
		for (int i = 0; i < 10; i++) {
			grid.getAdapter().getView(i, null, grid).performClick();
			Intent started = TestSupport.nextStarted();
			if (i < 9) {
				assertEquals(screens[i].getName(), started.getComponent().getClassName());
			} else {
				assertNull("the blank cell opens nothing", started);
			}
		}
	}

	@Test
	public void textBecomesQrCodeThatIsSavedAndShared() throws Exception {
		TextActivity text = screen(TEXT);
		// A new char array is all '\0', so replacing '\0' gives a string of 600 'x' characters,
		// which is over the counter's limit of 500.
		String long600 = new String(new char[600]).replace('\0', 'x');
		text.textInput.setText(long600);
		assertEquals("您已输入600/500个字", text.countView.getText().toString());
		text.textInput.setText("速拍 hello\nsecond line ");
		EncodeActivity code = generate(text, R.id.bookmark_ok_button);
		// The decoded text drops the input's trailing space but keeps the inner newline.
		assertEquals("速拍 hello\nsecond line", decode(code));

		savedAndShared(code, R.id.encode_save, R.id.encode_share);
	}

	@Test
	public void urlFromABookmarkBecomesQrCode() throws Exception {
		// Bookmarks is registered under the "browser" authority that BookmarkPickerActivity
		// queries.
		Robolectric.setupContentProvider(Bookmarks.class, "browser");
		UrlActivity url = screen(URL);
		url.findViewById(R.id.url_ok_button).performClick();
		Intent pick = TestSupport.nextStarted();
		assertEquals(BookmarkPickerActivity.class.getName(), pick.getComponent().getClassName());
		BookmarkPickerActivity picker = TestSupport.open(pick);
		ListView list = picker.findViewById(R.id.bookmark_list_view);
		assertEquals(2, list.getAdapter().getCount());
		// Position 1 is the second provider row, so the result carries the ".../b" link.
		list.performItemClick(null, 1, 1);
		assertTrue(picker.isFinishing());
		// The picker's result intent is delivered back to the URL screen as its activity result,
		// which fills the URL field.
		shadowOf(url).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
		assertEquals("http://www.example.com/b", text(url, R.id.url_edit));
		assertEquals("http://www.example.com/b", decode(generate(url, R.id.url_cancel_button)));
	}

	@Test
	public void telTakesOneOfThePickedContactsNumbers() throws Exception {
		TelActivity tel = screen(TEL);
		// Contact 1 has two numbers, and item 1 of the chooser is "010 8888 6666"; the tel:
		// payload drops its spaces.
		pickContact(tel, R.id.tel_ok_button, 1);
		chooseInDialog("选择电话", 1);
		assertEquals("010 8888 6666", text(tel, R.id.tel_edit));
		assertEquals("tel:01088886666", decode(generate(tel, R.id.tel_cancel_button)));
	}

	@Test
	public void smsTakesAPickedNumberAndAMessage() throws Exception {
		SMSActivity sms = screen(SMS);
		pickContact(sms, R.id.sms_contactBtn, 1);
		// Item 0 is "138-0013-8000"; the encoded smsto: number has the dashes removed, and the
		// message follows after a colon.
		chooseInDialog("选择电话", 0);
		((EditText) sms.findViewById(R.id.sms_smsText)).setText("在吗");
		assertEquals("smsto:13800138000:在吗", decode(generate(sms, R.id.sms_send)));
	}

	@Test
	public void emailTakesOneOfThePickedContactsAddresses() throws Exception {
		EmailActivity email = screen(EMAIL);
		pickContact(email, R.id.btnEmailSave, 1);
		chooseInDialog("选择邮箱", 1);
		assertEquals("mailto:ming@example.com", decode(generate(email, R.id.btnEmailPick)));
	}

	@Test
	public void contactCardFromAPickedContact() throws Exception {
		ContactActivity contact = screen(CONTACT);
		pickContact(contact, R.id.btnSave, 1);
		// The name comes from the display_name row answered for path /contacts/1.
		assertEquals("Li, Ming", text(contact, R.id.editName));
		((EditText) contact.findViewById(R.id.editQQ)).setText("http://li.example.com");
		EncodeActivity code = generate(contact, R.id.btnPick);
		// In the MECARD the comma is dropped from the name, and the first phone and first email
		// are used. The URL comes from the editQQ field, and the three address parts are joined
		// without separators.
		assertEquals("MECARD:N:Li Ming;TEL:13800138000;URL:http://li.example.com;EMAIL:li@example.com;"
				+ "ADR:北京海淀中关村1号;;", decode(code));
		assertEquals("联系人:Li, Ming", text(code, R.id.encode_title));

		// Contact 3's organization row has a null company and only a job title; the name falls to
		// "Wang" because only id "1" maps to "Li, Ming".
		pickContact(contact, R.id.btnSave, 3); // a job title with no company
		assertEquals("Wang", text(contact, R.id.editName));
	}

	@Test
	public void wifiCodeCarriesTheEncryptionValuesReadersKnow() throws Exception {
		WifiActivity wifi = screen(WIFI);
		((EditText) wifi.findViewById(R.id.wifi_ssid_text)).setText("Home;Net");
		((EditText) wifi.findViewById(R.id.wifi_password_text)).setText("pass:1");
		Spinner type = wifi.findViewById(R.id.wifi_encryption_choice);
		// Spinner positions 0, 1 and 2 map to WEP, WPA and nopass.
		String[] values = { "WEP", "WPA", "nopass" };
		for (int i = 0; i < 3; i++) {
			type.setSelection(i);
			// The ';' in the SSID and the ':' in the password are backslash-escaped in the WIFI
			// payload.
			assertEquals("WIFI:S:Home\\;Net;T:" + values[i] + ";P:pass\\:1;;", wifi.getText());
		}
		type.setSelection(1);
		assertEquals("WIFI:S:Home\\;Net;T:WPA;P:pass\\:1;;", decode(generate(wifi, R.id.wifi_cancel_button)));
	}

	@Test
	public void scheduleWithPickedDatesAndTimes() throws Exception {
		TimeZone zone = TimeZone.getDefault();
		// The default zone is set to GMT+8 so the UTC times in the event are fixed; finally
		// restores the caller's zone.
		TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"));
		try {
			ScheduleActivity schedule = screen(SCHEDULE);
			((EditText) schedule.findViewById(R.id.schedule_name)).setText("Meeting");
			// Time buttons stay disabled until the all-day checkbox is toggled.
			assertTrue(!schedule.startTimeButton.isEnabled());
			schedule.findViewById(R.id.start_date).performClick();
			DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
			// DatePicker months are 0-based, so (2030, 0, 2) is 2 January 2030, which gives
			// DTSTART:20300102.
			date.updateDate(2030, 0, 2);
			date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			TestSupport.idle();
			schedule.findViewById(R.id.end_date).performClick();
			date = (DatePickerDialog) ShadowDialog.getLatestDialog();
			date.updateDate(2030, 0, 3);
			date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			TestSupport.idle();
			assertEquals("BEGIN:VEVENT\r\nSUMMARY:Meeting\r\nDTSTART:20300102\r\nDTEND:20300103\r\nEND:VEVENT\r\n",
					schedule.getText());

			// Clicking the checkbox enables the time buttons.
			schedule.findViewById(R.id.schedule_alldatevent_input).performClick();
			assertTrue(schedule.startTimeButton.isEnabled());
			for (int button : new int[] { R.id.start_time, R.id.end_time }) {
				schedule.findViewById(button).performClick();
				TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
				// Start is 09:30 and end is 17:30 local time. At GMT+8 these become 01:30Z and
				// 09:30Z on the chosen dates, as asserted below.
				time.updateTime(button == R.id.start_time ? 9 : 17, 30);
				time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
				TestSupport.idle();
			}
			assertEquals("09:30", text(schedule, R.id.start_time));
			((EditText) schedule.findViewById(R.id.schedule_location_input)).setText("Room 1");
			EncodeActivity code = generate(schedule, R.id.schedule_save_button);
			assertEquals("BEGIN:VEVENT\r\nSUMMARY:Meeting\r\nDTSTART:20300102T013000Z\r\nDTEND:20300103T093000Z\r\n"
					+ "LOCATION:Room 1\r\nEND:VEVENT\r\n", decode(code));
			assertEquals("日程:Meeting", text(code, R.id.encode_title));
		} finally {
			TimeZone.setDefault(zone);
		}
	}

	@Test
	public void installedAppBecomesItsMarketLink() throws Exception {
		AppPickerActivity apps = screen(APP);
		// Idling lets the installed-app list finish loading before it is searched.
		TestSupport.idle();
		ListView list = apps.findViewById(R.id.app_list_view);
		int ours = -1;
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// The row labelled with this app's own name is picked, so the expected link carries
			// this package.
			if (list.getAdapter().getItem(i).equals(apps.getString(R.string.app_name))) {
				ours = i;
			}
		}
		list.performItemClick(null, ours, ours);
		EncodeActivity code = TestSupport.open(TestSupport.nextStarted());
		assertEquals("market://search?q=pname:com.aldeto.supai", decode(code));
		assertEquals("应用:" + apps.getString(R.string.app_name), text(code, R.id.encode_title));
	}

	@Test
	public void emptyOrWrongInputShowsItsErrorAndMakesNoCode() throws Exception {
		// Each case is a generator cell, the button that generates and the error toast expected
		// when the fields are left empty.
		Object[][] cases = { { TEXT, R.id.bookmark_ok_button, "请填写文本" }, { URL, R.id.url_cancel_button, "请填写网址" },
				{ TEL, R.id.tel_cancel_button, "请填写电话号" }, { SMS, R.id.sms_send, "请填写电话号" },
				{ EMAIL, R.id.btnEmailPick, "请填写邮箱" }, { CONTACT, R.id.btnPick, "请填写姓名" },
				{ WIFI, R.id.wifi_cancel_button, "请填写SSID" }, { SCHEDULE, R.id.schedule_save_button, "请填写活动名称" } };
		for (Object[] c : cases) {
			Activity screen = screen((Integer) c[0]);
			screen.findViewById((Integer) c[1]).performClick();
			assertEquals(c[2], toast());
			// A refused input starts no ENCODE intent.
			assertNull(TestSupport.nextStarted());
		}
		ScheduleActivity schedule = screen(SCHEDULE);
		((EditText) schedule.findViewById(R.id.schedule_name)).setText("Meeting");
		((EditText) schedule.findViewById(R.id.schedule_description_input)).setText("line 1\nline 2");
		schedule.findViewById(R.id.schedule_save_button).performClick();
		// A newline in the event description is refused.
		assertEquals("描述不应包含字符\\n", toast());
		SMSActivity sms = screen(SMS);
		((EditText) sms.findViewById(R.id.sms_numberText)).setText("10086");
		((EditText) sms.findViewById(R.id.sms_smsText)).setText(new String(new char[151]).replace('\0', 'x'));
		sms.findViewById(R.id.sms_send).performClick();
		assertEquals("短消息不能超过150个字", toast());
		TelActivity tel = screen(TEL);
		// Contact 2 is not contact 1, so its phone query gets an empty cursor and the screen
		// reports no phone.
		pickContact(tel, R.id.tel_ok_button, 2);
		assertEquals("此联系人无电话", toast());

		// An ENCODE intent with a type but no content makes EncodeActivity finish during create
		// and show the failure string.
		Intent empty = new Intent("com.aldeto.supai.barcode.ENCODE").putExtra("ENCODE_TYPE", "TEXT_TYPE");
		EncodeActivity code = Robolectric.buildActivity(EncodeActivity.class, empty).create().get();
		assertTrue(code.isFinishing());
		assertEquals(code.getString(R.string.msg_encode_contents_failed), toast());
	}

	@Test
	public void shortcutOpensTheScanner() {
		// The ACTION_CREATE_SHORTCUT activity answers at once with RESULT_OK, a name and an intent
		// that must resolve to the scanner.
		Activity shortcut = TestSupport.open(new Intent(Intent.ACTION_CREATE_SHORTCUT));
		assertEquals(Activity.RESULT_OK, shadowOf(shortcut).getResultCode());
		Intent result = shadowOf(shortcut).getResultIntent();
		assertEquals("快捷拍码", result.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
		Intent scan = result.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
		assertEquals(CaptureActivity.class.getName(),
				shortcut.getPackageManager().resolveActivity(scan, 0).activityInfo.name);
	}

	/** Save writes the picture to a file; share hands the same picture on as its file:// link. */
	static void savedAndShared(Activity screen, int save, int share) throws Exception {
		screen.findViewById(save).performClick();
		String saved = ShadowToast.getTextOfLatestToast().toString();
		assertTrue(saved, saved.startsWith("保存成功到file://"));
		byte[] png = Files.readAllBytes(new File(saved.substring("保存成功到file://".length())).toPath());
		assertTrue(png.length > 0);
		screen.findViewById(share).performClick();
		// Share starts a chooser whose EXTRA_INTENT is the ACTION_SEND intent.
		Intent send = TestSupport.nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
		// The shared stream must hold exactly the bytes that save wrote.
		assertArrayEquals(png, screen.getContentResolver().openInputStream(stream).readAllBytes());
	}

	/** The screen behind a cell of the home screen's grid, opened as the home screen opens it. */
	static <T extends Activity> T fromHome(int cell) {
		NewMainActivity home = TestSupport.open(new Intent(RuntimeEnvironment.getApplication(), NewMainActivity.class));
		// Draining whatever the home screen started while opening leaves nextStarted to return
		// only the grid click's intent.
		while (TestSupport.nextStarted() != null) {
		}
		((GridView) home.findViewById(R.id.gridview)).performItemClick(null, cell, cell);
		return TestSupport.open(TestSupport.nextStarted());
	}

	/** The screen behind a cell of the generator grid, opened as the grid opens it. */
	static <T extends Activity> T screen(int cell) {
		GenerationMainActivity grid = TestSupport.open(new Intent(RuntimeEnvironment.getApplication(),
				GenerationMainActivity.class));
		GridView view = grid.findViewById(R.id.sp_generation_main_gridview);
		// The cell's own view from the adapter is clicked, as the test of the grid does; with no
		// view click, nothing is started.
		view.getAdapter().getView(cell, null, view).performClick();
		return TestSupport.open(TestSupport.nextStarted());
	}

	/** Presses a generate button and opens the code screen its ENCODE intent resolves to. */
	static EncodeActivity generate(Activity screen, int button) {
		screen.findViewById(button).performClick();
		Intent encode = TestSupport.nextStarted();
		// Every generate button must start the app's ENCODE action, so a wrong intent fails here
		// rather than at decode.
		assertEquals("com.aldeto.supai.barcode.ENCODE", encode.getAction());
		return TestSupport.open(encode);
	}

	/** Presses a contact button and returns the contact with that id as the contacts app would. */
	static void pickContact(Activity screen, int button, int id) {
		screen.findViewById(button).performClick();
		Intent pick = TestSupport.nextStarted();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// The result points at contacts/<id>, which the Contacts provider answers through its
		// /contacts/ branch.
		shadowOf(screen).receiveResult(pick, Activity.RESULT_OK,
				new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "" + id)));
	}

	static void chooseInDialog(String title, int item) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Checking the title first makes a test fail on the wrong dialog instead of clicking its
		// item.
		assertEquals(title, shadowOf(dialog).getTitle().toString());
		shadowOf(dialog).clickOnItem(item);
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** The text of the latest toast, the app's own layout or a plain one. */
	static String toast() {
		Toast toast = ShadowToast.getLatestToast();
		// Toasts built with the app's layout hold their text in msg_tip_text; plain toasts have no
		// view, so their text is read instead.
		return toast.getView() != null ? ((TextView) toast.getView().findViewById(R.id.msg_tip_text)).getText().toString()
				: ShadowToast.getTextOfLatestToast().toString();
	}

	static String decode(Activity code) throws Exception {
		ImageView image = code.findViewById(R.id.image_view);
		return decode(((BitmapDrawable) image.getDrawable()).getBitmap());
	}

	/**
	 * PURE_BARCODE tells the reader the image holds only the code, which suits the generated
	 * bitmaps.
	 */
	static final Map<DecodeHintType, Object> HINTS = Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE);

	static String decode(Bitmap b) throws Exception {
		// getPixels fills the array row by row with a stride of the bitmap's width, as
		// RGBLuminanceSource expects.
		int[] pixels = new int[b.getWidth() * b.getHeight()];
		b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
		return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
				new RGBLuminanceSource(b.getWidth(), b.getHeight(), pixels))), HINTS).getText();
	}

	/** Device contacts: contact 1 with two numbers, two addresses, a company and a postal address; contact 2 bare; contact 3 a title only. */
	public static final class Contacts extends TableProvider {
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			String path = uri.getPath();
			// Looking up a contact by id gives "Li, Ming" for id 1 and "Wang" for any other id.
			if (path.startsWith("/contacts/")) {
				String id = uri.getLastPathSegment();
				return rows(new String[] { "_id", "display_name" }, new Object[] { id, id.equals("1") ? "Li, Ming" : "Wang" });
			}
			// Spaces are stripped so "contact_id = 3" and "contact_id=3" both match; contact 3's
			// organization row has no company (data1) and only a title (data4).
			if (selection.replace(" ", "").contains("contact_id=3") && selection.contains("organization")) {
				return rows(new String[] { "data1", "data4" }, new Object[] { null, "经理" });
			}
			// Every other contact except 1 gets empty cursors, so its phone, email and address
			// lookups find nothing.
			if (!selection.replace(" ", "").contains("contact_id=1")) {
				return rows(new String[] { "data1", "data4", "data7", "data8" });
			} else if (path.endsWith("/phones")) {
				// Contact 1 is answered by URI path for phones and emails and by selection text
				// for the organization; any other query gets the postal address parts.
				return rows(new String[] { "data1" }, new Object[] { "138-0013-8000" }, new Object[] { "010 8888 6666" });
			} else if (path.endsWith("/emails")) {
				return rows(new String[] { "data1" }, new Object[] { "li@example.com" }, new Object[] { "ming@example.com" });
			} else if (selection.contains("organization")) {
				return rows(new String[] { "data1" }, new Object[] { "Aldeto" });
			}
			return rows(new String[] { "data8", "data7", "data4" }, new Object[] { "北京", "海淀", "中关村1号" });
		}
	}

	/** The browser's bookmarks. */
	public static final class Bookmarks extends TableProvider {
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// MatrixCursor.addRow rejects a row whose length differs from the column count, so
			// this answers only a two-column projection. Each row is a label followed by its link.
			return rows(projection, new Object[] { "A", "http://www.example.com/a" },
					new Object[] { "B", "http://www.example.com/b" });
		}
	}

	abstract static class TableProvider extends ContentProvider {
		/**
		 * Each varargs array becomes one row, in order; with no rows, the cursor still has the
		 * columns but no data.
		 */
		static Cursor rows(String[] columns, Object[]... rows) {
			MatrixCursor cursor = new MatrixCursor(columns);
			for (Object[] row : rows) {
				cursor.addRow(row);
			}
			return cursor;
		}

		@Override
		public boolean onCreate() {
			// Returning true marks the provider as loaded so Robolectric can register it.
			return true;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}
}
