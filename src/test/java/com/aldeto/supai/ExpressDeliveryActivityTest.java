/*
 * Exercises the parcel tracking screens through Robolectric. A query taps a company row, which
 * starts the scanner for a result; the test then feeds a number back with receiveResult and opens
 * the detail screen that the query starts. Group 0 of the expandable list is 最近 and group 1 is 常用,
 * as groupHeadersShowTheirIcons checks. Recent queries and 常用 companies are read back through
 * ExpressDbHelper's tb_recently and tb_often tables. The helpers lay out the list so that rows
 * exist as views, drive the per-row number dialog, and read texts and toasts.
 */
package com.aldeto.supai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.aldeto.supai.control.ExpressDbHelper;
import com.aldeto.supai.model.Kuaidi;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Parcel tracking: the company list, the 2600 query, the detail screen and the recent / often lists. */
@RunWith(RobolectricTestRunner.class)
public class ExpressDeliveryActivityTest {

	/**
	 * The number the scanner returns in most tests. The detail asserts show it as a 顺丰 parcel
	 * marked 已签收 with three trail entries.
	 */
	private static final String SF = "102345678901";

	private ExpressDeliveryActivity express;

	@Before
	public void setUp() {
		TestSupport.start();
		// Every test begins on the company list opened directly. The first test replaces it with
		// the one the home grid starts.
		express = TestSupport.open(new Intent(RuntimeEnvironment.getApplication(), ExpressDeliveryActivity.class));
	}

	/** Home grid → parcels → tap 顺丰 in 常用 → scanner → its number → 2600 → the detail screen. */
	@Test
	public void scannedNumberShowsTheParcel() {
		NewMainActivity home = TestSupport.open(new Intent(RuntimeEnvironment.getApplication(), NewMainActivity.class));
		TestSupport.idle();
		// Drains the intents the home screen started when it opened, so the next nextStarted is
		// the one from the grid click.
		while (TestSupport.nextStarted() != null) {
		}
		((GridView) home.findViewById(R.id.gridview)).performItemClick(null, 0, 0);
		express = TestSupport.open(TestSupport.nextStarted());
		// Row 0 of group 1 is the first 常用 company, 顺丰.
		ExpressDetailActivity detail = query(row(1, 0), SF);
		assertEquals("已签收", text(detail, R.id.expressdetail_status));
		assertEquals("顺丰快递", text(detail, R.id.expressdetail_kuaidiname));
		assertEquals(SF, text(detail, R.id.expressdetail_maliNo));
		ListView trail = detail.findViewById(R.id.expressdetail_track);
		assertEquals(3, trail.getAdapter().getCount());
		// Trail items are plain strings of the form "time\ntext".
		assertEquals("2012-05-02 09:12:00\n已签收，签收人：本人", trail.getAdapter().getItem(0));
	}

	/** Search a company, type the number in the edit dialog; an empty number and an unknown one show their message. */
	@Test
	public void typedNumberAfterSearch() {
		((EditText) express.findViewById(R.id.searchlist_search)).setText("xyz");
		express.findViewById(R.id.searchlist_search_icon).performClick();
		// "xyz" matches no company, so the screen shows a toast instead of results.
		assertEquals("没有找到符合条件的快递公司", ShadowToast.getTextOfLatestToast());
		((EditText) express.findViewById(R.id.searchlist_search)).setText("EMS");
		express.findViewById(R.id.searchlist_search_icon).performClick();
		ListView found = express.findViewById(R.id.searchlist_express_listview);
		assertEquals(1, found.getAdapter().getCount());
		View row = found.getAdapter().getView(0, null, found);

		// An empty number only shows a toast and starts nothing. The unknown number's message
		// comes through the toast's own view, and a known number opens the detail screen.
		type(row, "");
		assertEquals("填写订单号", ShadowToast.getTextOfLatestToast());
		assertNull(TestSupport.nextStarted());
		type(row, "EX000");
		assertEquals("没有查到单号EX000的快递信息", toast());
		type(row, "EA123456789CN");
		ExpressDetailActivity detail = TestSupport.open(TestSupport.nextStarted());
		assertEquals("派送中", text(detail, R.id.expressdetail_status));
		assertEquals("EMS快递", text(detail, R.id.expressdetail_kuaidiname));
	}

	/** A scan that brings no number, or a number with no company chosen, fails; a cancelled scan says nothing. */
	@Test
	public void scanWithoutNumberOrCompanyFails() {
		// No row has been tapped yet, so no company is chosen. Menu item 1 still starts the
		// scanner, but the number it returns fails with 扫描失败.
		express.onContextItemSelected(new RoboMenuItem(1));
		Intent scan = TestSupport.nextStarted();
		shadowOf(express).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", SF));
		assertEquals("扫描失败", toast());
		// Tapping the row chooses the company and starts a new scan, whose intent is answered
		// below.
		row(1, 0).performClick();
		scan = TestSupport.nextStarted();
		// Resets the toast shadow so that shownToastCount counts only what the cancelled scan
		// shows.
		ShadowToast.reset();
		shadowOf(express).receiveResult(scan, Activity.RESULT_CANCELED, null);
		assertEquals(0, ShadowToast.shownToastCount());
		shadowOf(express).receiveResult(scan, Activity.RESULT_OK, new Intent());
		assertEquals("扫描失败", toast());
		assertNull(TestSupport.nextStarted());
	}

	/** The detail screen's note button hands the parcel's text to the note screen. */
	@Test
	public void noteButtonSendsTheParcelText() {
		ExpressDetailActivity detail = query(row(1, 0), SF);
		// a person who has authorised the note service before
		PreferenceManager.getDefaultSharedPreferences(detail).edit().putString("ynote_access_token", "t").commit();
		// With a token stored, the note button starts YnoteSendActivity directly.
		detail.findViewById(R.id.oauth_ynote).performClick();
		Intent note = TestSupport.nextStarted();
		assertEquals(YnoteSendActivity.class.getName(), note.getComponent().getClassName());
		assertEquals("快递：顺丰快递", note.getStringExtra("ynote_title"));
		// The text lists the status, company and number, then each trail entry as "
		// time\n\ttext\n".
		assertTrue(note.getStringExtra("ynote_text").startsWith("状态：已签收\n快递：顺丰快递\n单号：" + SF + "\n"
				+ " 2012-05-02 09:12:00\n\t已签收，签收人：本人\n"));
	}

	/** A query is kept in 最近 (database and list), its row queries again, and a long press deletes it after the question. */
	@Test
	public void recentQueriesAreKeptRequeriedAndDeleted() {
		query(row(1, 0), SF);
		// The query adds one child to group 0.
		assertEquals(1, express.adapter.getChildrenCount(0));
		// Reopening the screen reads the recent list back from the database, so row 0 of group 0
		// shows 顺丰 from storage.
		express = TestSupport.open(new Intent(express, ExpressDeliveryActivity.class));
		assertEquals("顺丰快递", ((TextView) row(0, 0).findViewById(R.id.gridview_textview)).getText().toString());
		assertEquals("顺丰快递", text(query(row(0, 0), SF), R.id.expressdetail_kuaidiname));

		// The long press makes this row the target of the context menu. Menu item 2 asks the
		// question, and its positive button removes the entry from the list and from tb_recently.
		row(0, 0).performLongClick();
		TestSupport.idle();
		express.onContextItemSelected(new RoboMenuItem(2));
		AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("确认删除吗？", shadowOf(ask).getMessage().toString());
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestSupport.idle();
		assertEquals("已删除顺丰快递", ShadowToast.getTextOfLatestToast());
		assertEquals(0, express.adapter.getChildrenCount(0));
		assertTrue(new ExpressDbHelper(express).query("tb_recently", false).isEmpty());
	}

	/** Edit mode: ticking a company and 完成 saves 常用; back leaves edit mode so the next tap enters it again. */
	@Test
	public void editModeSavesOftenCompanies() throws Exception {
		// The menu button toggles edit mode, and the title switches between 快递编辑 and 快递查询.
		View edit = express.findViewById(R.id.searchlist_menu_button);
		edit.performClick();
		assertEquals("快递编辑", text(express, R.id.searchlist_title));
		View aae = row(2, 0);
		aae.performClick();
		assertTrue(((CheckBox) aae.findViewById(R.id.ItemCheckBox)).isChecked());
		edit.performClick();
		assertEquals("快递查询", text(express, R.id.searchlist_title));
		List<Kuaidi> often = null;
		// Polls tb_often up to 100 times, 50 ms apart (about 5 s), until it holds four companies.
		// The ticked AAE company is expected at index 3.
		for (int i = 0; i < 100 && (often == null || often.size() < 4); i++) {
			Thread.sleep(50);
			often = new ExpressDbHelper(express).query("tb_often", true);
		}
		assertEquals("AAE快递", often.get(3).getName());

		edit.performClick();
		// In edit mode the add button leaves edit mode instead of finishing the screen, and it
		// sets the tag back to "编辑" so the next tap enters edit mode again.
		express.findViewById(R.id.searchlist_add_button).performClick();
		assertFalse(express.isFinishing());
		assertEquals("快递查询", text(express, R.id.searchlist_title));
		assertEquals("编辑", edit.getTag());
		edit.performClick();
		assertEquals("快递编辑", text(express, R.id.searchlist_title));
	}

	/** 最近 gets the recent icon and is the group opened; 常用 gets the often icon. */
	@Test
	public void groupHeadersShowTheirIcons() {
		assertEquals(R.drawable.recently, icon(0));
		assertEquals(R.drawable.often, icon(1));
		assertTrue(express.expandableList.isGroupExpanded(0));
	}

	private int icon(int group) {
		// Builds the header directly through the adapter. getCreatedFromResId gives the resource
		// its drawable was made from.
		View header = express.adapter.getGroupView(group, false, null, express.expandableList);
		ImageView image = header.findViewById(R.id.gridview_Img);
		return shadowOf(image.getDrawable()).getCreatedFromResId();
	}

	/** The row of a company in the list as shown, its group opened. */
	private View row(int group, int child) {
		ExpandableListView list = express.expandableList;
		// Expanding the group, then measuring and laying out at a fixed 480 by 8000, turns the
		// rows into real child views. getChildAt needs the position relative to the first visible
		// row: flat position 3 with first visible 0 gives child 3.
		list.expandGroup(group);
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 8000);
		return list.getChildAt(list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child))
				- list.getFirstVisiblePosition());
	}

	/** Taps the row (the scanner starts for a result) and gives the scanner's number back. */
	private ExpressDetailActivity query(View row, String number) {
		row.performClick();
		Intent scan = TestSupport.nextStarted();
		// The action shows that the row started the scanner and not some other screen.
		assertEquals("com.aldeto.supai.barcode.SCAN", scan.getAction());
		shadowOf(express).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", number));
		// idle lets the query finish, so that the next started intent is the detail screen's.
		TestSupport.idle();
		return TestSupport.open(TestSupport.nextStarted());
	}

	/** The row's edit icon, then the number typed into the dialog and 确定. */
	private void type(View row, String number) {
		// The edit icon opens the dialog for typing the number.
		row.findViewById(R.id.express_edit_icon).performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.exkuaidi_ordernumber)).setText(number);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestSupport.idle();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The text of the latest toast, also of BaseActivity.ShowToast's own view. */
	static String toast() {
		Toast toast = ShadowToast.getLatestToast();
		View view = toast.getView();
		// A toast without its own view falls back to its plain text.
		return view == null ? ShadowToast.getTextOfLatestToast()
				: ((TextView) view.findViewById(R.id.msg_tip_text)).getText().toString();
	}
}
