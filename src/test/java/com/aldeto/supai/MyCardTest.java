/*
 * Checks MyCardActivity through a full card cycle and through its input checks. The first test
 * fills every field, generates the code and decodes it back to compare with MECARD; GenerateTest's
 * helpers do the decoding and the save and share checks. A second MyCardActivity opened afterwards
 * shows the card again, which proves it was kept. The second test feeds three bad inputs, checks
 * the toast for each, and checks that no "MYCARD" preference was written.
 */
package com.aldeto.supai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My card: fill in, generate its MECARD code, save, share, edit, and find it again. */
@RunWith(RobolectricTestRunner.class)
public class MyCardTest {

	/**
	 * The expected decoded text, derived from the typed fields: "Li, Ming" comes out as "Li Ming",
	 * the spaces leave the mobile number, and the landline and company fields do not appear at
	 * all.
	 */
	static final String MECARD = "MECARD:N:Li Ming;TEL:13800138000;URL:http://li.example.com;EMAIL:li@example.com;"
			+ "ADR:北京海淀;NOTE:hi;;";

	@Before
	public void setUp() {
		TestSupport.start();
	}

	@Test
	public void cardIsGeneratedSavedSharedEditedAndKept() throws Exception {
		MyCardActivity card = GenerateTest.fromHome(2);
		assertEquals(View.VISIBLE, card.inputLayout.getVisibility());
		card.nameField.setText("Li, Ming");
		card.phoneField.setText("138 0013 8000");
		card.telephoneField.setText("010-8888-6666");
		card.companyField.setText("Aldeto");
		card.urlField.setText("http://li.example.com");
		card.emailField.setText("li@example.com");
		card.addressField.setText("北京海淀");
		card.noteField.setText("hi");
		card.findViewById(R.id.generate_card_button).performClick();
		assertEquals(View.VISIBLE, card.cardLayout.getVisibility());
		assertEquals(View.GONE, card.inputLayout.getVisibility());
		assertEquals(MECARD, GenerateTest.decode(card));

		GenerateTest.savedAndShared(card, R.id.save_button, R.id.share_button);

		card.findViewById(R.id.clear_button).performClick();
		assertEquals(View.VISIBLE, card.inputLayout.getVisibility());
		// Clearing returns to the input form with the earlier entries still in the fields, shown
		// by the landline value that the code left out.
		assertEquals("010-8888-6666", card.telephoneField.getText().toString());

		MyCardActivity again = TestSupport.open(new Intent(RuntimeEnvironment.getApplication(), MyCardActivity.class));
		assertEquals(View.VISIBLE, again.cardLayout.getVisibility());
		// The note line is built from the name as typed, comma included.
		assertEquals("我的名片：Li, Ming", GenerateTest.text(again, R.id.note_view));
		assertEquals(MECARD, GenerateTest.decode(again));
		again.findViewById(R.id.clear_button).performClick();
		// With the input form showing, back returns true and brings back the saved card instead of
		// leaving the screen.
		assertTrue(again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(View.VISIBLE, again.cardLayout.getVisibility());
	}

	@Test
	public void invalidFieldsAreRefusedAndNothingIsKept() {
		MyCardActivity card = TestSupport.open(new Intent(RuntimeEnvironment.getApplication(), MyCardActivity.class));
		// Each row is name, company, email and the expected toast: an empty name, a semicolon in
		// the company (MECARD uses it to separate fields), and an email with nothing after the at
		// sign.
		String[][] cases = { { "", "", "", "请填写姓名" }, { "Li", "A;B", "", "公司 字段不能包含字符;" },
				{ "Li", "", "li@", "邮箱格式不正确" } };
		for (String[] c : cases) {
			card.nameField.setText(c[0]);
			card.companyField.setText(c[1]);
			card.emailField.setText(c[2]);
			card.findViewById(R.id.generate_card_button).performClick();
			assertEquals(c[3], GenerateTest.toast());
		}
		// No case got past the checks, so nothing may have been stored.
		assertNull(PreferenceManager.getDefaultSharedPreferences(card).getString("MYCARD", null));
		assertEquals(View.VISIBLE, card.inputLayout.getVisibility());
	}
}
