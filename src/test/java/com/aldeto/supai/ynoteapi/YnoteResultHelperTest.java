/*
 * Checks the app's link with the note app. Start-up of FirstFlipActivity sends registration
 * broadcasts, and generation screens opened for a result pass the code back up. The note app is
 * represented by an installed PackageInfo with a chosen signature and by NoteAppProvider, a
 * content provider under the note app's authority. Robolectric does not hand results from one
 * activity to another, so each test relays them with receiveResult, innermost screen first.
 */
package com.aldeto.supai.ynoteapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.aldeto.supai.FirstFlipActivity;
import com.aldeto.supai.GenerationMainActivity;
import com.aldeto.supai.R;
import com.aldeto.supai.TestSupport;
import com.youdao.note.sdk.openapi.YNoteAPIV1;

import java.lang.reflect.Field;
import java.math.BigInteger;
import java.security.MessageDigest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The note app (an outside app): registration at start-up, and generated codes handed back to it. */
@RunWith(RobolectricTestRunner.class)
public class YnoteResultHelperTest {

	private static final String REGISTER = "com.youdao.note.openapi.Intent.ACTION_REGISTER";

	private Application app;

	@Before
	public void setUp() {
		TestSupport.start();
		app = RuntimeEnvironment.getApplication();
	}

	/**
	 * Start-up registers with the note app only when the genuine note app is installed and has not
	 * recorded the registration yet.
	 */
	@Test
	public void startRegistersWithTheNoteApp() throws Exception {
		// Registered under the note app's authority before any start, so a registration record can
		// be added later. It starts empty.
		NoteAppProvider noteApp = Robolectric.setupContentProvider(NoteAppProvider.class,
				"com.youdao.note.openapi.plugin.share");
		// registrations() is cumulative: each call starts the app once and counts every REGISTER
		// broadcast so far.
		assertEquals(0, registrations());
		// A note app package with another certificate is not the genuine one, so no broadcast
		// follows.
		install("308201");
		assertEquals(0, registrations());

		// The expected signature is read from YNoteAPIV1's private field rather than copied, so
		// the test follows whatever value the library holds.
		Field signature = YNoteAPIV1.class.getDeclaredField("YNOTE_SIGNATURE");
		signature.setAccessible(true);
		install((String) signature.get(new YNoteAPIV1(app, "")));
		// The count is 1 after three starts, because only the start with the genuine app installed
		// sent a broadcast.
		assertEquals(1, registrations());
		Intent register = null;
		for (Intent sent : shadowOf(app).getBroadcastIntents()) {
			// Keeps the last REGISTER intent sent.
			register = REGISTER.equals(sent.getAction()) ? sent : register;
		}
		assertEquals("com.aldeto.supai", register.getStringExtra("ynote_openapi_userPackageName"));
		// The checksum is MD5 over KEY followed by this app's package and then the note app's
		// package, with no separator.
		byte[] md5 = MessageDigest.getInstance("MD5").digest((YnoteResultHelper.KEY + "com.aldeto.supaicom.youdao.note").getBytes());
		// %032x over a positive BigInteger writes 32 lowercase hex digits and keeps leading zeros
		// that the number itself drops.
		assertEquals(String.format("%032x", new BigInteger(1, md5)), register.getStringExtra("ynote_openapi_userCheckSum"));

		// the note app keeps the registration; the next start leaves it
		ContentValues row = new ContentValues();
		row.put("key", "com.aldeto.supai");
		row.put("value", "registered");
		// The provider ignores the URI and stores the row as given.
		noteApp.insert(null, row);
		// Still 1: the start after the record exists sends nothing.
		assertEquals(1, registrations());
	}

	/** The note app opens generation for a result: grid → text → the code; each screen hands the code back. */
	@Test
	public void generatedCodeGoesBackToTheNoteApp() {
		// IS_RESULT marks the grid as opened for a result, which the relays below rely on.
		GenerationMainActivity grid = TestSupport.open(new Intent(app, GenerationMainActivity.class).putExtra("IS_RESULT", true));
		((GridView) grid.findViewById(R.id.sp_generation_main_gridview)).performItemClick(null, 2, 2);
		// Position 2 of the grid leads to the text screen.
		Intent toText = TestSupport.nextStarted();
		Activity text = TestSupport.open(toText);
		((EditText) text.findViewById(R.id.bookmark_message)).setText("云笔记");
		text.findViewById(R.id.bookmark_ok_button).performClick();
		Intent toEncode = TestSupport.nextStarted();
		// The encode screen gets a copy, so toEncode stays the request the text screen made when
		// its result is relayed.
		Activity encode = TestSupport.open(new Intent(toEncode));
		// Encoding finishes at once after setting its result.
		assertTrue(encode.isFinishing());

		// Results travel up one level at a time. The text screen gets the encode result first,
		// then the grid gets the text screen's.
		shadowOf(text).receiveResult(toEncode, shadowOf(encode).getResultCode(), shadowOf(encode).getResultIntent());
		assertTrue(text.isFinishing());
		shadowOf(grid).receiveResult(toText, shadowOf(text).getResultCode(), shadowOf(text).getResultIntent());
		assertTrue(grid.isFinishing());
		// The grid's result carries the typed text, the encode screen's title, and image bytes
		// that decode to a square bitmap.
		assertEquals(Activity.RESULT_OK, shadowOf(grid).getResultCode());
		Intent result = shadowOf(grid).getResultIntent();
		assertEquals("云笔记", result.getStringExtra("RESULT"));
		assertEquals(shadowOf(encode).getResultIntent().getStringExtra("RESULT_TITLE"), result.getStringExtra("RESULT_TITLE"));
		byte[] image = result.getByteArrayExtra("RESULT_IMAGE");
		Bitmap code = BitmapFactory.decodeByteArray(image, 0, image.length);
		assertEquals(code.getWidth(), code.getHeight());
	}

	/** A cancelled child leaves the screen open and silent; an empty result says so and the screen stays. */
	@Test
	public void relayOfCancelledOrEmptyResults() {
		GenerationMainActivity grid = TestSupport.open(new Intent(app, GenerationMainActivity.class).putExtra("IS_RESULT", true));
		((GridView) grid.findViewById(R.id.sp_generation_main_gridview)).performItemClick(null, 0, 0);
		Intent toUrl = TestSupport.nextStarted();
		// A cancelled result from the screen at position 0 is ignored, with no toast.
		shadowOf(grid).receiveResult(toUrl, Activity.RESULT_CANCELED, null);
		assertFalse(grid.isFinishing());
		assertEquals(0, ShadowToast.shownToastCount());
		// RESULT_OK with no data shows the failure text in the toast's msg_tip_text view and keeps
		// the grid open.
		shadowOf(grid).receiveResult(toUrl, Activity.RESULT_OK, null);
		assertEquals("返回二维码失败",
				((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.msg_tip_text)).getText().toString());
		assertFalse(grid.isFinishing());
	}

	/** Installs the note app's package signed with the given certificate. */
	private void install(String certificate) {
		PackageInfo info = new PackageInfo();
		info.packageName = "com.youdao.note";
		// Signature(String) reads the certificate from hex text.
		info.signatures = new Signature[] { new Signature(certificate) };
		shadowOf(app.getPackageManager()).installPackage(info);
	}

	/** Starts the app once and counts the registrations sent to the note app so far. */
	private int registrations() {
		// Each call starts FirstFlipActivity again, so calling this is itself a start that may
		// register.
		TestSupport.open(new Intent(app, FirstFlipActivity.class));
		int n = 0;
		for (Intent sent : shadowOf(app).getBroadcastIntents()) {
			// Counts all REGISTER broadcasts since the test began, not only those of this start.
			n += REGISTER.equals(sent.getAction()) ? 1 : 0;
		}
		return n;
	}

	/** The note app's shared-preference provider, where it records the apps registered with it. */
	public static class NoteAppProvider extends ContentProvider {
		/**
		 * Every URI addresses this one table, kept for the life of the provider.
		 */
		private SQLiteDatabase db;

		@Override
		public boolean onCreate() {
			// create(null) opens an in-memory database, so nothing outlives the test.
			db = SQLiteDatabase.create(null);
			db.execSQL("create table sharedpreference (key text, value text)");
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// The URI is ignored; projection, selection, arguments and order go straight to the
			// table.
			return db.query("sharedpreference", projection, selection, args, null, null, order);
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			db.insert("sharedpreference", null, values);
			return uri;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			// delete and update change no rows and report 0.
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}
}
