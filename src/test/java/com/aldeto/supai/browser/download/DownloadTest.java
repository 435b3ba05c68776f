/*
 * Drives the browser's download flow under Robolectric. Each test calls the page's download
 * listener directly, clicks the confirm dialog's button and takes the new DownloadItem from the
 * DownloadManager list. Downloads run on their own threads. Each test therefore holds the lock on
 * server.store() while it checks the running state, and waits with waitFinished only after
 * releasing it. The manager screen is opened from the browser menu, and its rows are read through
 * the view pager's list views. Results are checked in the download folder, in DownloadDatabase,
 * and in the screen's in-progress and finished adapters.
 */
package com.aldeto.supai.browser.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.aldeto.supai.R;
import com.aldeto.supai.TestSupport;
import com.aldeto.supai.browser.BrowserActivity;
import com.aldeto.supai.browser.download.list.DownloadItem;
import com.aldeto.supai.browser.download.manager.DownloadManager;
import com.aldeto.supai.browser.download.storage.DownloadDatabase;
import com.aldeto.supai.browser.download.storage.FolderUtils;
import com.aldeto.supai.server.StandInServer;
import com.aldeto.supai.utils.CommonUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** Downloads offered by a page, fetched from the stand-in server, and the download manager screen. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

	/**
	 * Started anew in setUp for every test. Its store() object is the lock the tests hold to
	 * control when downloads get their responses.
	 */
	private StandInServer server;

	@Before
	public void setUp() {
		server = TestSupport.start();
		// Mounted storage is needed for any download to start. noStorageCardShowsTheCardError
		// overrides this within its own test.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// The manager is reached through getInstance, so its list is cleared here. Otherwise items
		// from an earlier test would change the counts and the last item that offer returns.
		DownloadManager.getInstance().getDownloadList().clear();
	}

	/** Runs the main looper until the download thread of the item has reported its end. */
	public static void waitFinished(DownloadItem item) throws InterruptedException {
		// Polls at most 500 times with 10 ms sleeps, about five seconds of sleeping, and calls
		// TestSupport.idle each round. The assert below then fails a download that never ended,
		// instead of letting later checks see a half-done state.
		for (int i = 0; i < 500 && !item.isFinished(); i++) {
			Thread.sleep(10);
			TestSupport.idle();
		}
		assertTrue("download finished", item.isFinished());
	}

	private static BrowserActivity browse() {
		return TestSupport.open(CommonUtils.goUrl("http://shop.example.com/index.html"));
	}

	/** The page offers a file; the person picks the dialog's "下载". */
	private static DownloadItem offer(BrowserActivity browser, String url, String mime, long length) {
		// Calls the WebView's registered listener directly with a null content disposition, as a
		// page offering a file without an attachment header would.
		shadowOf((WebView) browser.findViewById(R.id.browser_webview)).getDownloadListener()
				.onDownloadStart(url, "agent", null, mime, length);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		TestSupport.idle();
		List<DownloadItem> list = DownloadManager.getInstance().getDownloadList();
		// Gives the newest item, or null only when the list is empty. An offer that adds nothing
		// still returns the previous last item, so callers check the toast for refused offers.
		return list.isEmpty() ? null : list.get(list.size() - 1);
	}

	private static ExpandableListViewActivity openManager(BrowserActivity browser) {
		// Opens the manager through the browser's menu item with id 8. The activity is then built
		// from the next intent the browser launched.
		shadowOf(browser).clickMenuItem(8);
		ExpandableListViewActivity manager = TestSupport.open(TestSupport.nextStarted());
		// Advancing the main looper's clock by 100 ms lets delayed work on the new screen run
		// before its adapters are read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		return manager;
	}

	private static View row(ExpandableListViewActivity manager, int page, int index) {
		// In these tests page 0 holds running downloads and page 1 finished ones. Each page has
		// its own listView.
		ListView list = (ListView) ((View) manager.viewPager.getChildAt(page)).findViewById(R.id.listView);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		// getChildAt counts only laid-out rows, so an index past the visible rows gives null.
		return list.getChildAt(index);
	}

	@Test
	public void offeredFileIsDownloadedListedAndOpened() throws Exception {
		String url = "http://dl.example.com/files/report.png";
		byte[] served;
		BrowserActivity browser = browse();
		DownloadItem item;
		ExpandableListViewActivity manager;
		// the server answers once the download screen shows the running download
		synchronized (server.store()) {
			// 183 is passed as the content length. While the lock is held the download cannot
			// complete, so the item is still running for the checks below.
			item = offer(browser, url, "image/png", 183);
			assertEquals("开始下载", ShadowToast.getTextOfLatestToast());
			manager = openManager(browser);
			assertEquals(1, manager.inProgressAdapter.getCount());
			// getTextViews maps an item to its bound name view. The name shown is the URL's last
			// path segment, report.png.
			assertEquals("report.png", manager.inProgressAdapter.getTextViews().get(item).getText().toString());
			// A running row keeps its delete button GONE.
			assertEquals(View.GONE, row(manager, 0, 0).findViewById(R.id.btn_del).getVisibility());
		}
		// Waiting only after the lock is released lets the server answer and the download thread
		// finish.
		waitFinished(item);
		// A finished item leaves the in-progress adapter with its progress at 100.
		assertEquals(0, manager.inProgressAdapter.getCount());
		assertEquals(100, item.getProgress());
		// The finished tab moves the pager to page 1. There the row's name carries the finished
		// suffix.
		manager.tabFinished.performClick();
		assertEquals(1, manager.viewPager.getCurrentItem());
		assertEquals("report.png 下载完成", ((TextView) row(manager, 1, 0).findViewById(R.id.fileName)).getText().toString());

		File file = new File(FolderUtils.getDownloadFolder(), "report.png");
		// A second plain request reads what the server serves. The saved file is then compared
		// with it byte for byte rather than with a fixed copy.
		try (InputStream in = new URL(url).openStream()) {
			served = in.readAllBytes();
		}
		assertArrayEquals(served, Files.readAllBytes(file.toPath()));
		// queryOne gives 1 once a completed download of this URL is recorded.
		assertEquals(1, new DownloadDatabase(RuntimeEnvironment.getApplication()).queryOne(url));

		// the same file again is not fetched twice
		offer(browser, url, "image/png", 183);
		// No new item is added for a recorded URL; only this toast shows. The value offer returns
		// here is the earlier item.
		assertEquals("文件已下载", ShadowToast.getTextOfLatestToast());

		// The open button starts ACTION_VIEW on the saved file's file URI, with the MIME type
		// given when the file was offered.
		row(manager, 1, 0).findViewById(R.id.openFileButton).performClick();
		Intent open = TestSupport.nextStarted();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals(Uri.fromFile(file), open.getData());
		assertEquals("image/png", open.getType());
	}

	@Test
	public void abortedDownloadLeavesNoFileAndNoRecord() throws Exception {
		BrowserActivity browser = browse();
		DownloadItem running;
		DownloadItem missing;
		ExpandableListViewActivity manager;
		synchronized (server.store()) {
			// 5000 bytes from a server held back by the lock cannot arrive, so this item is still
			// running when aborted.
			running = offer(browser, "http://dl.example.com/files/big.png", "image/png", 5000);
			// The same path serves the failed download in
			// filesWithoutLengthOrNameAreSavedAndFailedOnesAreNot.
			missing = offer(browser, server.base() + "/files/none.bin", "application/octet-stream", 10);
			// Offering a URL that is still downloading adds no second item and shows only the
			// in-progress toast.
			offer(browser, missing.getUrl(), "application/octet-stream", 10);
			assertEquals("文件正在下载", ShadowToast.getTextOfLatestToast());
			manager = openManager(browser);
			// Row 1 is aborted before row 0. row() idles before reading, so if row 0 went first
			// the remaining row would move up to index 0 and index 1 would hold no row.
			row(manager, 0, 1).findViewById(R.id.abortDownloadButton).performClick();
			row(manager, 0, 0).findViewById(R.id.abortDownloadButton).performClick();
			assertEquals(0, manager.inProgressAdapter.getCount());
		}
		// Aborted items still end their threads, so both are awaited before files and records are
		// checked.
		waitFinished(running);
		waitFinished(missing);
		assertTrue(running.isAborted());
		// An aborted download leaves no partial file and no database record, and never reaches the
		// finished list.
		assertFalse(new File(FolderUtils.getDownloadFolder(), "big.png").exists());
		DownloadDatabase database = new DownloadDatabase(RuntimeEnvironment.getApplication());
		assertEquals(0, database.queryOne(running.getUrl()));
		assertEquals(0, database.queryOne(missing.getUrl()));
		assertEquals(0, manager.finishedAdapter.getCount());
	}

	@Test
	public void everyFinishedDownloadLeavesTheListAndNoneReachesAClosedScreen() throws Exception {
		BrowserActivity browser = browse();
		// This manager screen is set up, left with BACK and destroyed before any download starts.
		// Its finished adapter must stay empty, which shows that updates do not reach a screen
		// that is gone.
		ActivityController<ExpandableListViewActivity> closed = Robolectric.buildActivity(ExpandableListViewActivity.class).setup();
		closed.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		closed.pause().stop().destroy();
		// Twelve items are more rows than the screen lays out, so some rows are never bound while
		// the downloads run.
		DownloadItem[] items = new DownloadItem[12];
		ExpandableListViewActivity manager;
		synchronized (server.store()) {
			for (int i = 0; i < items.length; i++) {
				items[i] = offer(browser, "http://dl.example.com/files/many" + i + ".png", "image/png", 183);
			}
			manager = openManager(browser);
			// the rows below the screen are not bound
			assertTrue(manager.inProgressAdapter.getTextViews().size() < items.length);
		}
		// Each item is awaited in turn, with at most 500 polling rounds per item.
		for (DownloadItem item : items) {
			waitFinished(item);
		}
		assertEquals(0, manager.inProgressAdapter.getCount());
		assertEquals(items.length, manager.finishedAdapter.getCount());
		// The destroyed screen's adapter still reads 0 after all twelve finish.
		assertEquals(0, closed.get().finishedAdapter.getCount());
	}

	@Test
	public void filesWithoutLengthOrNameAreSavedAndFailedOnesAreNot() throws Exception {
		// 13 bytes in UTF-8, so the chunked reply below announces one chunk of size d in hex.
		byte[] body = "stand-in file".getBytes(StandardCharsets.UTF_8);
		// a file server that answers when the stand-in does: chunked with no length under
		// /chunked/, a length and a bare attachment header elsewhere
		ServerSocket files = new ServerSocket(0, 2, InetAddress.getLoopbackAddress());
		// Serves exactly two connections, the chunked and the bare download. The failed download
		// goes to the test server instead.
		new Thread(() -> {
			for (int n = 0; n < 2; n++) {
				try (Socket c = files.accept()) {
					BufferedReader request = new BufferedReader(new InputStreamReader(c.getInputStream()));
					// Only the request line decides the reply. The header lines are read up to the
					// blank line and ignored.
					boolean chunked = request.readLine().contains("/chunked/");
					while (!request.readLine().isEmpty()) {
					}
					// Chunked: the header ends, then comes the chunk-size line. Bare: an
					// attachment header with no file name and a 13-byte content length.
					String head = chunked ? "transfer-encoding: chunked\r\n\r\n" + Integer.toHexString(body.length) + "\r\n"
							: "content-disposition: attachment\r\ncontent-length: " + body.length + "\r\n\r\n";
					// Writing under the same lock the test holds keeps both replies back until all
					// three offers are made.
					synchronized (server.store()) {
						c.getOutputStream().write(("HTTP/1.1 200 OK\r\n" + head).getBytes(StandardCharsets.UTF_8));
						c.getOutputStream().write(body);
						// For chunked replies this ends the data chunk and sends the zero-size
						// last chunk; bare replies add nothing.
						c.getOutputStream().write((chunked ? "\r\n0\r\n\r\n" : "").getBytes(StandardCharsets.UTF_8));
					}
				} catch (IOException e) {
					// Any socket error ends the thread. This includes accept failing after the
					// finally block closes the server socket.
					return;
				}
			}
		}).start();
		try {
			// Port 0 above lets the system pick a free port, which is read back here.
			String base = "http://127.0.0.1:" + files.getLocalPort();
			BrowserActivity browser = browse();
			// The manager is opened before the offers, so its finished adapter is live while these
			// downloads end.
			ExpandableListViewActivity manager = openManager(browser);
			DownloadItem chunked, bare, failed;
			synchronized (server.store()) {
				// -1 gives no content length. The body still arrives complete through chunked
				// encoding.
				chunked = offer(browser, base + "/chunked/a.txt", "text/plain", -1);
				// The file name comes from the URL path, since the attachment header names none.
				bare = offer(browser, base + "/bare/b.txt", "text/plain", body.length);
				failed = offer(browser, server.base() + "/files/none.bin", "application/octet-stream", 10);
			}
			for (DownloadItem item : new DownloadItem[] { chunked, bare, failed }) {
				waitFinished(item);
			}
			// Both replies are saved whole, under the URL's last segment.
			assertArrayEquals(body, Files.readAllBytes(new File(FolderUtils.getDownloadFolder(), "a.txt").toPath()));
			assertArrayEquals(body, Files.readAllBytes(new File(FolderUtils.getDownloadFolder(), "b.txt").toPath()));
			DownloadDatabase database = new DownloadDatabase(RuntimeEnvironment.getApplication());
			// Only the successful download gets a record and a finished row; the failed one gets
			// neither.
			assertEquals(1, database.queryOne(bare.getUrl()));
			assertEquals(0, database.queryOne(failed.getUrl()));
			assertTrue(manager.finishedAdapter.downloads.contains(bare));
			assertFalse(manager.finishedAdapter.downloads.contains(failed));
		} finally {
			// Closing the socket lets the serving thread end if a connection never came.
			files.close();
		}
	}

	@Test
	public void mediaCanBePlayedUnlessOfferedAsAnAttachment() {
		BrowserActivity browser = browse();
		// Both offers go through the same listener. Each opens a new dialog, read with
		// getLatestAlertDialog.
		DownloadListener offers = shadowOf((WebView) browser.findViewById(R.id.browser_webview)).getDownloadListener();
		String video = "http://tv.example.com/files/clip.mp4";
		offers.onDownloadStart(video, "agent", null, "video/mp4", 1000);
		// The neutral button plays the media instead of saving it. The next intent carries the
		// remote URL itself and the offered type.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		TestSupport.idle();
		Intent play = TestSupport.nextStarted();
		assertEquals(Uri.parse(video), play.getData());
		assertEquals("video/mp4", play.getType());

		// With an attachment content disposition the neutral button is hidden, so playback is not
		// offered.
		offers.onDownloadStart(video, "agent", "attachment; filename=clip.mp4", "video/mp4", 1000);
		assertEquals(View.GONE, ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).getVisibility());
	}

	@Test
	public void noStorageCardShowsTheCardError() {
		// Overrides the mounted state that setUp sets, for this test.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		BrowserActivity browser = browse();
		// null because setUp emptied the list and no item was added.
		assertEquals(null, offer(browser, "http://dl.example.com/files/x.zip", "application/zip", 10));
		assertEquals(browser.getString(R.string.Commons_SDCardErrorNoSDMsg),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}
}
