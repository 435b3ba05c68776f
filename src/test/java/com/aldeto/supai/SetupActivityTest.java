/*
 * Tests the settings screen, reached as a user would through MoreActivity's settings button in
 * setUp. Each row is a MyCheckBoxPreference whose check box box unwraps, and what a row keeps is
 * read back from the default SharedPreferences. searchDialog and entry open the custom search
 * dialog and reach its text field, and the skin test follows the home screen each choice starts.
 */
package com.aldeto.supai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.CheckBox;
import android.widget.EditText;

import com.aldeto.supai.components.MyCheckBoxPreference;
import com.aldeto.supai.utils.ThemeManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The settings screen: check-box settings, skin, custom search address, about and feedback. */
@RunWith(RobolectricTestRunner.class)
public class SetupActivityTest {

	private SetupActivity setup;

	private SharedPreferences prefs;

	@Before
	public void setUp() {
		TestSupport.start();
		MoreActivity more = TestSupport.open(new Intent(RuntimeEnvironment.getApplication(), MoreActivity.class));
		more.findViewById(R.id.settingBtn).performClick();
		// The first intent started is the one from the settings click.
		setup = TestSupport.open(TestSupport.nextStarted());
		prefs = PreferenceManager.getDefaultSharedPreferences(setup);
	}

	/** Tapping a setting row flips it and keeps it; the screen opened again shows what was kept. */
	@Test
	public void settingsAreKept() {
		setup.findViewById(R.id.preferences_shake_paima).performClick();
		setup.findViewById(R.id.preferences_vibrate).performClick();
		// A tap both flips the box and writes its preference at once.
		assertTrue(prefs.getBoolean("preferences_shake_paima", false));
		assertTrue(prefs.getBoolean("preferences_vibrate", false));
		// A new screen must read its state back from the preferences.
		setup = TestSupport.open(new Intent(setup, SetupActivity.class));
		assertTrue(box(R.id.preferences_shake_paima).isChecked());
		assertTrue(box(R.id.preferences_vibrate).isChecked());
		assertFalse(box(R.id.preferences_remember_duplicates).isChecked());
	}

	/** Of duplicates, vibrate and beep one always stays checked: the last one checked can't be unticked. */
	@Test
	public void oneOfThreeStaysChecked() {
		// At first only beep is disabled, since it is the one box of the three still checked.
		assertFalse(box(R.id.preferences_play_beep).isEnabled());
		assertTrue(box(R.id.preferences_vibrate).isEnabled());
		setup.findViewById(R.id.preferences_vibrate).performClick();
		// With vibrate checked too, beep may now be unticked.
		assertTrue(box(R.id.preferences_play_beep).isEnabled());
		setup.findViewById(R.id.preferences_play_beep).performClick();
		// Unticking beep leaves vibrate as the only one checked, so vibrate is disabled.
		assertFalse(box(R.id.preferences_vibrate).isEnabled());
		assertFalse(prefs.getBoolean("preferences_play_beep", true));
		setup.findViewById(R.id.preferences_vibrate).performClick();
		// Tapping the disabled vibrate row leaves it checked.
		assertTrue(box(R.id.preferences_vibrate).isChecked());
	}

	/** The skin choice is kept by ThemeManager; 旧版 shows the old home, 黑色 hands over to the new one. */
	@Test
	public void skinChoiceOpensItsHome() {
		setup.findViewById(R.id.preferences_search_country).performClick();
		// Item 0 is 旧版: it is kept as theme 0, the settings close, and the old home opens with its
		// scroll layout.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		assertEquals(0, ThemeManager.getTheme(setup));
		assertTrue(setup.isFinishing());
		MainActivity old = TestSupport.open(TestSupport.nextStarted());
		assertFalse(old.isFinishing());
		assertNotNull(old.findViewById(R.id.ScrollLayout));
		// Drains what is left, so the next nextStarted sees only what the second choice starts.
		while (TestSupport.nextStarted() != null) {
			// the update offer of the silent check
		}

		setup = TestSupport.open(new Intent(setup, SetupActivity.class));
		setup.findViewById(R.id.preferences_search_country).performClick();
		// Item 2 is 黑色 and is kept as theme 2.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
		assertEquals(2, ThemeManager.getTheme(setup));
		// it finishes in onCreate, so the host goes no further than create
		MainActivity handsOver = Robolectric.buildActivity(MainActivity.class, TestSupport.nextStarted()).create().get();
		assertTrue(handsOver.isFinishing());
		assertEquals(NewMainActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
	}

	/** The custom search address: saved with 确定, shown when the dialog opens again, kept on 取消. */
	@Test
	public void customSearchAddressIsSaved() {
		AlertDialog dialog = searchDialog();
		assertEquals("", entry(dialog).getText().toString());
		entry(dialog).setText("http://example.com/s?q=%s");
		// 确定 writes the entry under preferences_custom_product_search.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestSupport.idle();
		assertEquals("http://example.com/s?q=%s", prefs.getString("preferences_custom_product_search", null));
		dialog = searchDialog();
		// Opening the dialog again fills in the saved address.
		assertEquals("http://example.com/s?q=%s", entry(dialog).getText().toString());
		entry(dialog).setText("x");
		// 取消 drops the typed "x", so the saved address stays.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		TestSupport.idle();
		assertEquals("http://example.com/s?q=%s", prefs.getString("preferences_custom_product_search", null));
	}

	/** About and feedback open their screens. */
	@Test
	public void aboutAndFeedbackOpen() {
		setup.findViewById(R.id.preferences_about).performClick();
		// Each row starts its screen by class.
		assertEquals(AboutActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
		setup.findViewById(R.id.preferences_feedback).performClick();
		assertEquals(FeedbackActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
	}

	private AlertDialog searchDialog() {
		setup.findViewById(R.id.preferences_custom_product_search).performClick();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static EditText entry(AlertDialog dialog) {
		return dialog.findViewById(R.id.custom_product_text_entry);
	}

	private CheckBox box(int id) {
		return ((MyCheckBoxPreference) setup.findViewById(id)).getCheckBox();
	}
}
