/*
 * Tests the book screen, which gets its data from the StandInServer and sends its own requests
 * there too. setUp stores person 7 as logged in through login, so history rows and comments carry
 * that id. open starts the screen with "bookIsbn" and "hotbook" extras and idles until its lookups
 * finish, while scan goes through the home screen's barcode router instead. last and findText
 * search a server table and a view tree. The server's rows last through a test, so a later open
 * sees earlier bookmarks, ratings and comments.
 */
package com.aldeto.supai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.aldeto.supai.model.CommentInfo;
import com.aldeto.supai.model.Message;
import com.aldeto.supai.server.StandInServer;
import com.aldeto.supai.utils.CommonUtils;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.umeng.api.sns.UMSnsService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The book screen: book service lookup, the book record (200/600), bookmark, rating, hot books, comments. */
@RunWith(RobolectricTestRunner.class)
public class ShowDouBookActivityTest {

	/**
	 * Two ISBNs the server has book data for; the unknown one used below has none.
	 */
	static final String JAVA = "9787111213826", PRIMER = "9787302123453";

	@Before
	public void setUp() {
		TestSupport.start();
		// Person 7 stays logged in unless a test calls login again.
		login(7, "小明");
	}

	/** A scanned ISBN opens the screen: the book service's data, bookmark, rating, history; the scan is kept as the person's. */
	@Test
	public void scannedIsbnShowsBook() {
		// An EAN-13 scan of an ISBN is routed to the book screen.
		ShowDouBookActivity book = scan(JAVA, BarcodeFormat.EAN_13);

		assertEquals("Java编程思想（第4版）", text(book, R.id.activity_show_douban_book_name));
		assertEquals("机械工业出版社", text(book, R.id.activity_show_douban_book_publisher));
		assertEquals("108.00元", text(book, R.id.activity_show_douban_book_price));
		// The cover was fetched and decoded into a bitmap.
		assertEquals(96, ((BitmapDrawable) book.coverImage.getDrawable()).getBitmap().getWidth());
		// Person 7 has no bookmark on this book yet.
		assertEquals("没有记录", text(book, R.id.activity_show_douban_bookshelf_bookmark));
		assertEquals("9.1分（2365人评价）", text(book, R.id.book_rating_detail));
		assertEquals("小明", text(book, R.id.activity_show_douban_book_nickname));
		assertFalse(book.isFinishing());
		JsonObject kept = last("books", "bookisbn13", JAVA);
		// The server stores the author exactly as the book data gives it, trailing space included.
		assertEquals("Bruce Eckel ", kept.get("bookauthor").getAsString());
		// The scan is recorded under the logged-in person's id.
		assertEquals(7, last("history", "codeinfo", JAVA).get("personid").getAsInt());
		int rows = book.theirHistory.getChildCount();
		// Giving the same history again must not add rows.
		book.theirHistory.setData(book.theirHistory.getData()); // the history given again shows once
		assertEquals(rows, book.theirHistory.getChildCount());
		book.theirHistory.findViewById(R.id.tv_show_more).performClick();
		Intent history = TestSupport.nextStarted();
		assertEquals(TheirHistoryMoreActivity.class.getName(), history.getComponent().getClassName());
		// The history's "more" passes the book's id in the bookInfo bundle.
		assertEquals(book.bookId, history.getBundleExtra("bookInfo").getInt("bookid"));

		book.findViewById(R.id.activity_show_douban_book_tencent).performClick();
		// The book screen shares the app's share summary.
		assertEquals("TENC:" + book.getString(R.string.app_share_summary),
				UMSnsService.SHARED.get(UMSnsService.SHARED.size() - 1));
	}

	/** Offline: toast and close. Unknown ISBN: the server's toast (-210), the screen stays, a page typed is refused; unknown hot book (-220): toast and close. */
	@Test
	public void offlineAndUnknownBooks() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Kept so the network can be restored for the rest of the test.
		NetworkInfo online = cm.getActiveNetworkInfo();
		shadowOf(cm).setActiveNetworkInfo(null);
		ShowDouBookActivity book = open(JAVA, false);
		assertEquals("未连接网络，无法获取数据", ShadowToast.getTextOfLatestToast());
		// With no network the screen toasts and closes.
		assertTrue(book.isFinishing());
		shadowOf(cm).setActiveNetworkInfo(online);

		book = open("9787000000001", false);
		assertEquals("没有找到这本书的信息", ShadowToast.getTextOfLatestToast());
		// An unknown ISBN keeps the screen open, yet a bookmark typed there is refused and shows
		// 获取失败.
		assertFalse(book.isFinishing());
		markPage(book, "12");
		assertEquals("获取失败", text(book, R.id.activity_show_douban_bookshelf_bookmark));

		book = open("9787000000001", true);
		assertEquals("没有找到这本书", ShadowToast.getTextOfLatestToast());
		// The same unknown ISBN opened as a hot book closes the screen.
		assertTrue(book.isFinishing());
	}

	/** A book record with no bookmark in it, to a screen that has no book yet: the book shows; a comment goes to its id. */
	@Test
	public void bookRecordWithoutBookmark() {
		int id = open(JAVA, false).bookId;
		ShowDouBookActivity book = open("9787000000001", false);
		// onPostExecute is called directly with a record for the earlier book's id that has result
		// 210, empty lists and no bookmark; the screen, opened on an unknown ISBN, takes its id
		// from it.
		book.new AsynUpLoad(book).onPostExecute(CommonUtils.toJSON(new Message(210, false, "{result:210,bookinfo:{bookid:" + id
				+ ",bookname:'无书签'},ratinginfo:{raters:[0,0,0]},scannerhistory:[],bookinfopreview:[],commentinfo:[]}")));
		TestSupport.idle();
		assertEquals("无书签", text(book, R.id.activity_show_douban_book_name));
		book.findViewById(R.id.comment_text3).performClick();
		// The comment button passes that id to the comment screen.
		assertEquals(id, TestSupport.nextStarted().getBundleExtra("personalInfo").getInt("bookid"));
	}

	/** A new page is sent (400), shown as "第N页" and read back on the next visit. */
	@Test
	public void bookmarkIsKeptForNextVisit() {
		ShowDouBookActivity book = open(JAVA, false);
		markPage(book, "128");
		assertEquals("书签已保存：第128页", ShadowToast.getTextOfLatestToast());
		assertEquals("第128页", text(book, R.id.activity_show_douban_bookshelf_bookmark));

		// A new screen reads the page back from the server.
		assertEquals("第128页", text(open(JAVA, false), R.id.activity_show_douban_bookshelf_bookmark));
	}

	/** The page must be a number: empty and non-numeric input send nothing. */
	@Test
	public void bookmarkNeedsANumber() {
		ShowDouBookActivity book = open(JAVA, false);
		// Counted first, to show that neither input stored a bookmark.
		int marks = StandInServer.start().store().rows("bookmarks").size();
		// Empty input and non-digits get different toasts.
		markPage(book, "");
		assertEquals("请输入有效页数", ShadowToast.getTextOfLatestToast());
		markPage(book, "十二");
		assertEquals("只能输入数字", ShadowToast.getTextOfLatestToast());
		assertEquals(marks, StandInServer.start().store().rows("bookmarks").size());
	}

	/** 顶 then 踩 (700): counts and total up by one each, the average from the server over the book service's raters. */
	@Test
	public void ratingUpdatesCountsAndAverage() {
		ShowDouBookActivity book = open(PRIMER, false);
		// The book data gives 7.4 over 38 raters.
		assertEquals("7.4分（38人评价）", text(book, R.id.book_rating_detail));

		book.findViewById(R.id.ding_ll).performClick();
		TestSupport.idle();
		assertEquals("评分成功", ContactStewardActivityTest.toast());
		// 顶 adds one rater, 39, and the average from the server becomes 7.5.
		assertEquals("7.5分（39人评价）", text(book, R.id.book_rating_detail));
		assertEquals("顶(1)", text(book, R.id.ding_tv));

		book.findViewById(R.id.cai_ll).performClick();
		TestSupport.idle();
		// 踩 adds one more, 40 raters and 7.3, and each button keeps its own count.
		assertEquals("7.3分（40人评价）", text(book, R.id.book_rating_detail));
		assertEquals("踩(1)", text(book, R.id.cai_tv));
		// A new screen shows the stored rating.
		assertEquals("7.3分（40人评价）", text(open(PRIMER, false), R.id.book_rating_detail));
	}

	/** Another book of the server is listed as a hot book; a click opens it through 600, as the person. */
	@Test
	public void hotBookOpensItsOwnScreen() {
		// Opening the primer first puts a second book on the server, so the Java screen lists it
		// as hot.
		open(PRIMER, false);
		ShowDouBookActivity book = open(JAVA, false);
		TextView name = findText(book.hotBook, "示例图书：条码入门");
		assertNotNull(findText(book.hotBook, "张三 李四 "));
		((View) name.getParent()).performClick();

		// Clicking the title's row starts a hot-book intent for the listed book.
		Intent hot = TestSupport.nextStarted();
		assertTrue(hot.getBooleanExtra("hotbook", false));
		// The login switches before the hot screen opens, so its request uses person 8.
		login(8, "小红");
		ShowDouBookActivity opened = TestSupport.open(hot);
		TestSupport.idle();
		assertEquals("示例图书：条码入门", text(opened, R.id.activity_show_douban_book_name));
		assertEquals(8, last("history", "codeinfo", PRIMER).get("personid").getAsInt());
	}

	/** 我要发言 posts a comment (500) that the returned list shows; 更多 opens all of them and pages on (1600). */
	@Test
	public void commentsPostedShownAndPaged() {
		ShowDouBookActivity book = open(PRIMER, false);
		book.findViewById(R.id.comment_text3).performClick();
		Intent post = TestSupport.nextStarted();
		// infotype 0 marks the book as the comment's target.
		assertEquals(0, post.getBundleExtra("personalInfo").getInt("infotype"));
		CommentPostActivity poster = TestSupport.open(post);
		((EditText) poster.findViewById(R.id.comment_message_edit)).setText("值得一读");
		poster.findViewById(R.id.comment_send_btn).performClick();
		TestSupport.idle();
		assertTrue(poster.isFinishing());
		// The handed-back result makes the book screen show the returned list, newest first.
		shadowOf(book).receiveResult(post, shadowOf(poster).getResultCode(), shadowOf(poster).getResultIntent());
		CommentInfo shown = (CommentInfo) ((ListView) book.findViewById(R.id.comment_talk_list)).getAdapter().getItem(0);
		assertEquals("值得一读", shown.getMessage());
		assertEquals(7, shown.getUserInfo().getPersonid());

		for (int k = 0; k < 10; k++) {
			CommentInfo c = new CommentInfo();
			c.setCodetype(0);
			c.setInfoid(book.bookId);
			c.setMessage("第" + k + "条");
			// Ten more comments are posted straight to the upload URL with the same request 500,
			// so the book has 11.
			CommonUtils.postCommit(book.getString(R.string.upload_url), new Message(500, true, CommonUtils.toJSON(c)));
		}
		book = open(PRIMER, false);
		book.findViewById(R.id.comment_text2).performClick();
		Intent more = TestSupport.nextStarted();
		assertEquals(0, more.getIntExtra("type", -1));
		MoreComment all = TestSupport.open(more);
		ListView list = (ListView) all.findViewById(R.id.commentList);
		// The first page of all comments holds 10.
		assertEquals(10, list.getCount());
		list.setSelection(9);
		TestSupport.idle();
		// The list's listener is read by reflection and told the scroll is idle with the last row
		// selected, which fetches the next page.
		ReflectionHelpers.<android.widget.AbsListView.OnScrollListener>getField(list, "mOnScrollListener")
				.onScrollStateChanged(list, 0);
		TestSupport.idle();
		assertTrue(list.getCount() > 10);
		// The eleventh item is the oldest, the comment posted through the screen.
		assertEquals("值得一读", ((CommentInfo) list.getAdapter().getItem(10)).getMessage());
	}

	static void login(int personid, String nickname) {
		Context app = RuntimeEnvironment.getApplication();
		// commit writes at once, so the next screen reads the new login.
		app.getSharedPreferences(app.getString(R.string.prefKey), Context.MODE_PRIVATE).edit()
				.putInt("hasloginedPersonId", personid).putString("hasloginedNickname", nickname).commit();
	}

	/** The scan result handed to the app's router, from the home screen; the screen it starts, shown. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T scan(String text, BarcodeFormat format) {
		Activity home = Robolectric.buildActivity(NewMainActivity.class).setup().get();
		TestSupport.idle();
		// Drains what the home screen started while being set up, so the next intent is the
		// router's.
		while (TestSupport.nextStarted() != null) {
		}
		// The router starts the screen for the barcode's format; its intent is opened and idled.
		CommonUtils.toBarcodeResult(home, new Result(text, null, null, format), null, false, 0, false);
		T screen = TestSupport.open(TestSupport.nextStarted());
		TestSupport.idle();
		return screen;
	}

	static ShowDouBookActivity open(String isbn, boolean hot) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowDouBookActivity.class);
		intent.putExtra("bookIsbn", isbn);
		intent.putExtra("hotbook", hot);
		ShowDouBookActivity book = TestSupport.open(intent);
		TestSupport.idle();
		return book;
	}

	private static void markPage(ShowDouBookActivity book, String page) {
		book.findViewById(R.id.activity_show_douban_book_markButton).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) dialog.findViewById(R.id.editText)).setText(page);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		TestSupport.idle();
	}

	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** The newest row of a table of the stand-in whose key holds value. */
	static JsonObject last(String table, String key, String value) {
		JsonObject found = null;
		for (JsonObject row : StandInServer.start().store().rows(table)) {
			// A later match replaces an earlier one, so the newest row wins; rows without the key
			// are skipped, and null means no match.
			found = row.has(key) && value.equals(row.get(key).getAsString()) ? row : found;
		}
		return found;
	}

	private static TextView findText(View view, String text) {
		// Depth-first, children in order: the first match wins, and null means none.
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return (TextView) view;
		}
		for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
			TextView found = findText(((android.view.ViewGroup) view).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
