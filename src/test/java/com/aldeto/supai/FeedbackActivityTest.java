/*
 * Drives the feedback screen as a user reaches it, through the feedback entry of the More screen,
 * and checks what the server's "feedback" table holds afterwards. setUp starts the server, opens
 * MoreActivity, clicks its entry and opens the intent that click started, so each test gets a
 * fresh FeedbackActivity. The fill helper sets the spinner and both text fields, presses confirm
 * and then idles. The request and its reply are therefore handled before the assertions read the
 * store, the latest toast or the finishing flag.
 */
package com.aldeto.supai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import com.aldeto.supai.server.StandInServer;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Feedback: type, content and contact sent with 2300. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

	private StandInServer server;

	private FeedbackActivity feedback;

	@Before
	public void setUp() {
		// The server handle is kept so the tests can read the rows its store received.
		server = TestSupport.start();
		MoreActivity more = TestSupport.open(new Intent(RuntimeEnvironment.getApplication(), MoreActivity.class));
		more.findViewById(R.id.feedbackView).performClick();
		// TestSupport.nextStarted hands back the intent the click started, and open builds that
		// activity.
		feedback = TestSupport.open(TestSupport.nextStarted());
	}

	/** The server keeps the feedback; its text is shown and the screen closes. */
	@Test
	public void feedbackIsSent() {
		// Counting before submitting lets the check hold even when the store already has rows from
		// earlier requests.
		int before = server.store().rows("feedback").size();
		fill(2, "扫描很快", "qq 12345");
		List<JsonObject> rows = server.store().rows("feedback");
		assertEquals(before + 1, rows.size());
		// The new submission is appended, so it is the last row.
		JsonObject sent = rows.get(rows.size() - 1);
		assertEquals("扫描很快", sent.get("feedbackcontent").getAsString());
		assertEquals("qq 12345", sent.get("feedbackcontact").getAsString());
		assertEquals(2, sent.get("feedbacktype").getAsInt());
		assertEquals("感谢您的反馈", ExpressDeliveryActivityTest.toast());
		assertTrue(feedback.isFinishing());
	}

	/** No type chosen, or no content: its message, nothing sent; cancel closes. */
	@Test
	public void typeAndContentAreAsked() {
		int before = server.store().rows("feedback").size();
		// Spinner position 0 is refused as "no type chosen", even though content is filled in.
		fill(0, "扫描很快", "");
		assertEquals("请选择反馈类型", ExpressDeliveryActivityTest.toast());
		// Content of only spaces counts as empty, while position 1 passes the type check.
		fill(1, "  ", "");
		assertEquals("请输入您的宝贵意见", ExpressDeliveryActivityTest.toast());
		// Neither refused submit reached the store, and the screen stays open until cancel is
		// pressed.
		assertEquals(before, server.store().rows("feedback").size());
		assertFalse(feedback.isFinishing());
		feedback.findViewById(R.id.feedback_cancel).performClick();
		assertTrue(feedback.isFinishing());
	}

	private void fill(int type, String content, String contact) {
		((Spinner) feedback.findViewById(R.id.feedback_type)).setSelection(type);
		((EditText) feedback.findViewById(R.id.feedback_content_text)).setText(content);
		((EditText) feedback.findViewById(R.id.feedback_contact_text)).setText(contact);
		feedback.findViewById(R.id.feedback_confirm).performClick();
		// Idling runs the queued network work and its callback, so the toast and store exist when
		// the caller asserts.
		TestSupport.idle();
	}
}
