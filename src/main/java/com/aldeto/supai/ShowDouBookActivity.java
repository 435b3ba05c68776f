/*
 * Shows one book, found by the ISBN in the starting Intent, and lets the user set a bookmark, rate
 * it, comment on it and share it. onCreate starts either AsynDoubanBook (public book API lookup)
 * or, when the Intent has "hotbook" set, AsynUpLoad directly. AsynDoubanBook always ends by
 * starting AsynUpLoad, whose reply from the app's message service fills the bookmark, rating,
 * reader history, hot books and comments, and dismisses the progress dialog. Book fields reach the
 * screen only through the Handler's message 564, which reads the shared bookInfo field, so
 * bookInfo must be set before that message is sent. bookId and personId, set by those replies and
 * by onResume, feed every later request and every screen started from here.
 */
package com.aldeto.supai;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.aldeto.supai.base.BaseActivity;
import com.aldeto.supai.components.HotBook;
import com.aldeto.supai.components.Rating;
import com.aldeto.supai.components.TheirHistory;
import com.aldeto.supai.components.YnoteOauthButton;
import com.aldeto.supai.control.BaseAsyncTask;
import com.aldeto.supai.control.CommentControlView;
import com.aldeto.supai.control.HotBookListener;
import com.aldeto.supai.control.MoreInfoListener;
import com.aldeto.supai.control.RatingListener;
import com.aldeto.supai.control.RequestCode;
import com.aldeto.supai.control.TheirHistoryListener;
import com.aldeto.supai.model.AppraiseRating;
import com.aldeto.supai.model.AppraiseRatingResultInfo;
import com.aldeto.supai.model.BookCodeContent;
import com.aldeto.supai.model.BookInfo;
import com.aldeto.supai.model.BookInfoPreview;
import com.aldeto.supai.model.BookMarkResultInfo;
import com.aldeto.supai.model.BookResultInfo;
import com.aldeto.supai.model.CommentContentData;
import com.aldeto.supai.model.CommentInfo;
import com.aldeto.supai.model.CommentResultInfo;
import com.aldeto.supai.model.DoubanBookInfo;
import com.aldeto.supai.model.HotbookContentData;
import com.aldeto.supai.model.ICommentListener;
import com.aldeto.supai.model.Message;
import com.aldeto.supai.model.ObtainBookMark;
import com.aldeto.supai.model.RatingData;
import com.aldeto.supai.model.RatingInfo;
import com.aldeto.supai.model.ScannerHistory;
import com.aldeto.supai.model.TheirHistoryData;
import com.aldeto.supai.utils.CommonUtils;
import com.aldeto.supai.utils.KeyUtils;
import com.google.gdata.client.douban.DoubanService;
import com.google.gdata.data.Person;
import com.google.gdata.data.douban.Attribute;
import com.google.gdata.data.douban.SubjectEntry;
import com.google.gdata.util.ServiceException;
import com.umeng.api.sns.UMSNSException;
import com.umeng.api.sns.UMSnsService;
import com.umeng.api.sns.UMSnsService.OauthCallbackListener;
import com.umeng.api.sns.UMSnsService.SHARE_TO;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The nested tasks are inner classes, so they read and write this activity's fields directly. The
 * activity must stay alive while a task runs, because each onPostExecute touches its views.
 */
public class ShowDouBookActivity extends BaseActivity {
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 0 is the one the comment listener passes to startActivityForResult when it
		// opens CommentPostActivity, so only that screen's result is parsed here.
		if (requestCode == 0) {
			if (resultCode == RESULT_OK) {
				// The post screen returns the whole updated comment list as JSON under
				// "newcomment", not just the new comment. The comments field is replaced with it,
				// so the "more comments" action also sees the new list.
				String comments = data.getStringExtra("newcomment");
				CommentResultInfo commentResultInfo = CommonUtils
						.fromJSON(comments, CommentResultInfo.class);
				if (commentResultInfo.getCommentinfo() != null) {
					this.comments = commentResultInfo.getCommentinfo();
					commentData.setCommentInfos(this.comments);
					commentView.setData(commentData);
					commentView.setType(0);
					// The adapter is a static field of CommentControlView, so this refresh reaches
					// whatever list that class currently holds.
					CommentControlView.adapter.notifyDataSetChanged();
				}
			}
		}
		// Every result, whatever its request code, is also handed to the share button so it can
		// finish its own authorization flow.
		oauthButton.onViewResult(requestCode, resultCode, data);
	}

	ImageView coverImage;
	TextView bookmarkText;
	String bookIsbn;
	YnoteOauthButton oauthButton;
	TextView publisherText, nameText, priceText;
	LinearLayout publisherLayout, nameLayout, priceLayout;
	// 读者印象
	TheirHistory theirHistory;
	// 热门图书
	HotBook hotBook;
	/**
	 * Logged-in user's id, with 0 when no one is logged in (the default read from preferences). It
	 * is read in onCreate and again in onResume, so later requests use the latest login.
	 */
	int personId;
	/**
	 * Request payload sent to AsynUpLoad after the public lookup. It is reused, not rebuilt, so
	 * fields set by the lookup stay in it.
	 */
	BookCodeContent bookContent = new BookCodeContent();
	/**
	 * Starts empty, is filled by the public lookup, then is replaced by the server's BookInfo,
	 * which may be null. The 564 handler reads whatever it holds at that moment.
	 */
	BookInfo bookInfo = new BookInfo();
	CommentInfo[] comments;
	CommentControlView commentView;
	CommentContentData commentData = new CommentContentData();
	/**
	 * Book id from the server reply. It stays 0 until AsynUpLoad succeeds, and bookmark, rating
	 * and comment requests send whatever it holds.
	 */
	int bookId;
	BookResultInfo bookResult;
	ProgressDialog progressDialog;
	/**
	 * Chosen by the Intent. It also decides which request code AsynUpLoad sends.
	 */
	boolean isHotBook = false;
	Rating ratingView;
	/**
	 * Rating from the public lookup, later replaced by the server's. RatingAsync then updates it
	 * in place after a vote.
	 */
	RatingInfo ratingInfo;
	BookMarkResultInfo bookmarkResult;
	/**
	 * One bookmark object, reused and overwritten by every AsynUpdateMark run.
	 */
	ObtainBookMark mark = new ObtainBookMark();
	Handler handler;
	private Button markButton;
	private LinearLayout tencentLayout;

	private LinearLayout sinaLayout;

	private TextView isbnText;
	private TextView nicknameText;
	private SharedPreferences prefs;
	private String nickname;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before setContentView, or Android throws, so this call
		// has to stay first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_book_show_book);
		// Indeterminate and not cancelable (last argument false). Only AsynUpLoad.onPostExecute
		// dismisses it, so without network the dialog stays until finish() closes the screen.
		progressDialog = ProgressDialog.show(this, "获取信息", "正在获取图书信息,请稍后...", true, false);

		oauthButton = (YnoteOauthButton) findViewById(R.id.activity_show_douban_book_image);
		ratingView = (Rating) findViewById(R.id.activity_show_douban_book_rating);
		hotBook = (HotBook) findViewById(R.id.activity_show_douban_book_hotbook);
		theirHistory = (TheirHistory) findViewById(R.id.activity_show_douban_book_theirHistory);
		nicknameText = (TextView) findViewById(R.id.activity_show_douban_book_nickname);
		Intent intent = getIntent();
		bookIsbn = intent.getStringExtra("bookIsbn");
		isHotBook = intent.getBooleanExtra("hotbook", false);
		isbnText = (TextView) findViewById(R.id.activity_show_douban_book_isbn);
		isbnText.setText(bookIsbn);
		nameText = (TextView) findViewById(R.id.activity_show_douban_book_name);
		publisherText = (TextView) findViewById(R.id.activity_show_douban_book_publisher);
		priceText = (TextView) findViewById(R.id.activity_show_douban_book_price);
		coverImage = (ImageView) findViewById(R.id.activity_show_douban_book_cover);
		oauthButton.setOauthTitle("图书信息");
		// Share text starts with only the code. The 564 handler later swaps in the full book
		// summary.
		oauthButton.setOauthText("图书码：" + bookIsbn);
		publisherLayout = (LinearLayout) findViewById(R.id.activity_show_douban_book_publisherLayout);
		nameLayout = (LinearLayout) findViewById(R.id.activity_show_douban_book_nameLayout);
		priceLayout = (LinearLayout) findViewById(R.id.activity_show_douban_book_priceLayout);
		// Created on the main thread, so the background tasks can send 564 to change views safely.
		handler = new Handler() {
			@Override
			public void handleMessage(android.os.Message msg) {
				// 564：图书信息已就绪，刷新界面
				if (msg.what == 564) {
					// AsynUpLoad may set bookInfo to a null BookInfo from the server, so the
					// refresh is skipped then.
					if (bookInfo == null) {
						return;
					}
					// Builds the share text line by line. For example, a book with a name and
					// price but no publisher gives three lines: code, name and reference price.
					StringBuffer sb = new StringBuffer();
					sb.append("条码：" + bookInfo.getBookcode() + "\n");
					// 图书名称
					if (bookInfo.getBookname() != null && !bookInfo.getBookname().equals("")) {
						// A missing or empty name hides the whole row instead of showing a blank
						// label.
						nameText.setText(bookInfo.getBookname());
						sb.append("名称：" + bookInfo.getBookname() + "\n");
					} else {
						nameLayout.setVisibility(View.GONE);
					}
					// 图书价格
					if (bookInfo.getBookprice() != null && !bookInfo.getBookprice().equals("")) {
						priceText.setText(bookInfo.getBookprice());
						sb.append("参考价：" + bookInfo.getBookprice() + "\n");
					} else {
						priceLayout.setVisibility(View.GONE);
					}
					// 出版社
					if (bookInfo.getBookpublisher() != null
							&& !bookInfo.getBookpublisher().equals("")) {
						// A missing publisher also clears the text, because the history "more"
						// action copies publisherText into the Intent for
						// TheirHistoryMoreActivity.
						publisherText.setText(bookInfo.getBookpublisher());
						sb.append("出版社：" + bookInfo.getBookpublisher() + "\n");
					} else {
						publisherLayout.setVisibility(View.GONE);
						publisherText.setText("");
					}
					// 图书照片
					if (bookInfo.getBookimageurl() != null && !bookInfo.getBookimageurl().equals("")) {
						// The cover is downloaded on a background task, and the default drawable
						// is used when there is no URL.
						new AsynLoadImageUrl(ShowDouBookActivity.this)
								.execute(bookInfo.getBookimageurl());
					} else {
						coverImage.setImageBitmap(BitmapFactory.decodeResource(getResources(),
								R.drawable.book_default));
					}
					oauthButton.setOauthTitle("图书");
					oauthButton.setOauthText(sb.toString());
				}
				super.handleMessage(msg);
			}
		};

		// Same preference file and key that onResume reads. The default 0 means no logged-in user.
		personId = getSharedPreferences(getResources().getString(R.string.prefKey), Activity.MODE_PRIVATE).getInt("hasloginedPersonId", 0);
		// Without a connection the screen is closed. finish() does not return from onCreate, so
		// the listeners below are still set up.
		if (CommonUtils.isConnectedNet(this)) {
			if (isHotBook) {
				// For hot books the public lookup is skipped. The same values AsynDoubanBook puts
				// in bookContent (codetype 2, comment type 0, page 0) are sent with only the code.
				BookCodeContent bookCodeContent = new BookCodeContent();
				bookCodeContent.setPersonid(personId);
				bookCodeContent.setCodetype(2);
				bookCodeContent.setCode(bookIsbn);
				bookCodeContent.setCommentype(0);
				bookCodeContent.setCurrentPage(0);
				AsynUpLoad asynUpLoad = new AsynUpLoad(this);
				asynUpLoad.execute(bookCodeContent);
			} else {
				AsynDoubanBook asynBook = new AsynDoubanBook(this);
				asynBook.execute(bookIsbn);
			}
		} else {
			Toast.makeText(this, "未连接网络，无法获取数据", Toast.LENGTH_SHORT).show();
			finish();
		}
		// 书签
		bookmarkText = (TextView) findViewById(R.id.activity_show_douban_bookshelf_bookmark);
		markButton = (Button) findViewById(R.id.activity_show_douban_book_markButton);
		if (personId == 0) {
			markButton.setClickable(false);
		}
		markButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The dialog view is inflated fresh on each click, so the page field always starts
				// empty.
				LinearLayout markLayout = (LinearLayout) getLayoutInflater().inflate(
						R.layout.activity_book_show_book_mark, null);
				final EditText pageInput = (EditText) markLayout.findViewById(R.id.editText);
				new AlertDialog.Builder(ShowDouBookActivity.this).setTitle("请输入新书签").setView(markLayout)
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// Empty input and non-numeric input each get their own toast and
								// send nothing.
								String page = pageInput.getText().toString();
								if (page.equals("")) {
									Toast.makeText(ShowDouBookActivity.this, "请输入有效页数",
											Toast.LENGTH_SHORT).show();
								} else if (CommonUtils.isNumeric(page)) {
									AsynUpdateMark task = new AsynUpdateMark(
											ShowDouBookActivity.this);
									task.execute(page);
									// The label shows the new page before the server answers.
									// AsynUpdateMark overwrites it with a failure text if the
									// reply is not a success.
									bookmarkText.setText("第" + page + "页");
								} else {
									Toast.makeText(ShowDouBookActivity.this, "只能输入数字",
											Toast.LENGTH_SHORT).show();
								}
							}
						}).create().show();
			}
		});

		// 腾讯微博
		tencentLayout = (LinearLayout) findViewById(R.id.activity_show_douban_book_tencent);
		// Authorization is read once when the screen is created, and each click uses that stored
		// value. If it was false, a click authorizes first and shares only in onComplete.
		final boolean authorized = UMSnsService.isAuthorized(this, SHARE_TO.TENC);
		tencentLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (authorized) {
					UMSnsService.shareToTenc(ShowDouBookActivity.this,
							getString(R.string.app_share_summary), null);
				} else {
					// On success the share runs inside the callback, and on error only a toast is
					// shown.
					UMSnsService.oauthTenc(ShowDouBookActivity.this, new OauthCallbackListener() {
						public void onComplete(Bundle data, SHARE_TO target) {
							UMSnsService.shareToTenc(ShowDouBookActivity.this,
									getString(R.string.app_share_summary), null);
						}

						public void onError(UMSNSException e, SHARE_TO target) {
							Toast.makeText(ShowDouBookActivity.this,
									getString(R.string.app_sharing_failed_desp_with_no_reason),
									Toast.LENGTH_SHORT).show();
						}
					});
				}
			}
		});

		// 新浪微博
		sinaLayout = (LinearLayout) findViewById(R.id.activity_show_douban_book_sina);
		// Same authorize-then-share flow as the block above, for the SINA target.
		final boolean authorizedSina = UMSnsService.isAuthorized(this, SHARE_TO.SINA);
		sinaLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (authorizedSina) {
					UMSnsService.shareToSina(ShowDouBookActivity.this,
							getString(R.string.app_share_summary), null);
				} else {
					UMSnsService.oauthSina(ShowDouBookActivity.this, new OauthCallbackListener() {
						public void onComplete(Bundle data, SHARE_TO target) {
							UMSnsService.shareToSina(ShowDouBookActivity.this,
									getString(R.string.app_share_summary), null);
						}

						public void onError(UMSNSException e, SHARE_TO target) {
							Toast.makeText(ShowDouBookActivity.this,
									getString(R.string.app_sharing_failed_desp_with_no_reason),
									Toast.LENGTH_SHORT).show();
						}
					});
				}
			}
		});

		// 人人网
		LinearLayout renrLayout = (LinearLayout) findViewById(R.id.activity_show_douban_book_renren);
		// Same authorize-then-share flow again, for the RENR target.
		final boolean authorizedRenr = UMSnsService.isAuthorized(this, SHARE_TO.RENR);
		renrLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (authorizedRenr) {
					UMSnsService.shareToRenr(ShowDouBookActivity.this,
							getString(R.string.app_share_summary), null);
				} else {
					UMSnsService.oauthRenr(ShowDouBookActivity.this, new OauthCallbackListener() {
						public void onComplete(Bundle data, SHARE_TO target) {
							UMSnsService.shareToRenr(ShowDouBookActivity.this,
									getString(R.string.app_share_summary), null);
						}

						public void onError(UMSNSException e, SHARE_TO target) {
							Toast.makeText(ShowDouBookActivity.this,
									getString(R.string.app_sharing_failed_desp_with_no_reason),
									Toast.LENGTH_SHORT).show();
						}
					});
				}
			}
		});

	}

	/**
	 * Sends a new bookmark page for the current book and user to the message service, then reports
	 * the outcome.
	 */
	class AsynUpdateMark extends BaseAsyncTask {

		final ShowDouBookActivity activity;

		AsynUpdateMark(ShowDouBookActivity activity) {
			this.activity = activity;
		}

		protected Object doInBackground(Object... params) {
			// The page text has already passed CommonUtils.isNumeric in the dialog before this
			// task is started.
			int num = Integer.parseInt((String) params[0]);
			mark.setBookcode(bookIsbn);
			// bookId comes from the AsynUpLoad reply and is 0 if that reply has not arrived.
			mark.setBookid(bookId);
			mark.setPersonid(personId);
			mark.setCurrentpage(num);
			String markJson = CommonUtils.toJSON(mark);
			// 400：更新书签请求
			int tempResult = RequestCode.BOOKMARK.getValue();
			String url = getResources().getString(R.string.messageService);
			Message message = new Message(tempResult, true, markJson);
			return CommonUtils.postCommit(url, message);
		}

		protected void onPostExecute(Object result) {
			// When there is no reply, only a log line is written, and the label keeps the page set
			// by the dialog.
			if (result == null || result.equals("")) {
				CommonUtils.outErrorLog("ShowDouBookActivity", "book mark result is null");
			} else {
				Message message = CommonUtils.fromJSON((String) result, Message.class);
				String resultContent = CommonUtils.getMessageContent(message);
				if (resultContent != null && !resultContent.equals("")) {
					bookmarkResult = CommonUtils.fromJSON(resultContent, BookMarkResultInfo.class);
					// Only result 410 counts as success and shows the server's text. Any other
					// parsed result replaces the page label with a failure text.
					if (bookmarkResult.getResult() == 410) {
						Toast.makeText(activity, bookmarkResult.getResultInfo(), Toast.LENGTH_LONG)
								.show();
					} else {
						bookmarkText.setText("获取失败");
					}
				}
			}

			super.onPostExecute(result);
		}

	}

	/**
	 * Looks up a book through the gdata DoubanService client instead of the raw JSON URL. Its
	 * post-processing matches AsynDoubanBook.
	 */
	class AsynBook extends BaseAsyncTask {

		final ShowDouBookActivity activity;
		private String key;
		private String secret;

		public AsynBook(ShowDouBookActivity activity) {
			this.activity = activity;
			try {
				// The native library must be loaded before KeyUtils is called. If loading or
				// either call fails, key and secret stay null and the lookup still runs.
				System.loadLibrary("jnikey");
				key = KeyUtils.getDoubanKey();
				secret = KeyUtils.getDoubanSecret();
			} catch (UnsatisfiedLinkError ule) {
			} catch (SecurityException se) {
			}
		}

		protected Object doInBackground(Object... params) {
			SubjectEntry result = null;
			DoubanService service = new DoubanService("速拍", key, secret);
			try {
				// Search starts at index 1 and asks for at most 1 result, so only the first match
				// is used. A null or empty list leaves the result null.
				final List<SubjectEntry> bookEntries = service.findBook((String) params[0], "", 1, 1)
						.getEntries();
				if (bookEntries == null) {
					result = null;
				} else {
					if (bookEntries.size() > 0) {
						result = bookEntries.get(0);
					}
				}
			} catch (IOException e) {
				CommonUtils.outErrorLog(activity, e);
				result = null;
			} catch (ServiceException e) {
				CommonUtils.outErrorLog(activity, e);
				result = null;
			}

			return result;
		}

		protected void onPostExecute(Object result) {
			if (result == null || result.equals("")) {
				CommonUtils.outErrorLog("ShowDouBookActivity", "result is null");
			} else {
				SubjectEntry book = (SubjectEntry) result;
				String name = book.getTitle().getPlainText();
				bookInfo.setBookname(name);

				String authors = "";
				List<Person> authorList = book.getAuthors();
				// Author names are joined with a trailing space each. For example, two authors A
				// and B give "A B ".
				for (Person author : authorList) {
					authors += author.getName() + " ";
				}
				bookInfo.setBookauthor(authors);
				String imageurl = book.getLink("image", null).getHref();
				bookInfo.setBookimageurl(imageurl);

				List<Attribute> bookAttribute = book.getAttributes();
				// Attributes go into a map by name, so if a name appears twice the later value
				// wins.
				Map<String, String> bookProperty = new HashMap<String, String>();
				for (Attribute a : bookAttribute) {
					bookProperty.put(a.getName(), a.getContent());
				}
				String price = bookProperty.get("price");
				bookInfo.setBookprice(price);
				String publisher = bookProperty.get("publisher");
				bookInfo.setBookpublisher(publisher);
				String pubdate = bookProperty.get("pubdate");
				bookInfo.setBookpubdate(pubdate);
				String isbn10 = bookProperty.get("isbn10");
				bookInfo.setBookisbn10(isbn10);
				String isbn13 = bookProperty.get("isbn13");
				bookInfo.setBookisbn13(isbn13);
				// Bookcode is set from isbn13, not from the scanned code.
				bookInfo.setBookcode(isbn13);
				String binding = bookProperty.get("binding");
				bookInfo.setBookbinding(binding);
				bookContent.setBookinfo(bookInfo);
				if (book.getRating() != null) {
					ratingInfo = new RatingInfo();
					ratingInfo.setAverage(book.getRating().getAverage().floatValue());
					ratingInfo.setTotal(book.getRating().getNumRaters());
					// Rating is stored on a 0-to-10 scale, with the number of raters taken from
					// the entry's total.
					ratingInfo.setMaxvalue(10);
					ratingInfo.setMinvalue(0);
					ratingInfo.setNumraters(0);
				}

				// Shows the public data right away, before the app server replies.
				handler.sendEmptyMessage(564);
			}
			// This runs whether or not the lookup worked, so the server always gets the scanned
			// code even when bookInfo is still empty.
			bookContent.setPersonid(personId);
			bookContent.setBookinfo(bookInfo);
			bookContent.setCodetype(2);
			bookContent.setCode(bookIsbn);
			bookContent.setCommentype(0);
			bookContent.setCurrentPage(0);
			bookContent.setRatinginfo(ratingInfo);
			AsynUpLoad asynUpLoad = new AsynUpLoad(activity);
			asynUpLoad.execute(bookContent);
			super.onPostExecute(result);
		}
	}

	class AsynDoubanBook extends BaseAsyncTask {
		final ShowDouBookActivity activity;
		private String key;
		private String secret;
		// 去掉豆瓣 JSON 键名中的前缀，便于解析
		private String[] regex = new String[] { "@", "\\$", "db:", "gd:" };

		/**
		 * Same key loading as AsynBook. A failed native load leaves key null.
		 */
		public AsynDoubanBook(ShowDouBookActivity activity) {
			this.activity = activity;
			try {
				System.loadLibrary("jnikey");
				key = KeyUtils.getDoubanKey();
				secret = KeyUtils.getDoubanSecret();
			} catch (UnsatisfiedLinkError ule) {
			} catch (SecurityException se) {
			}
		}

		protected Object doInBackground(Object... params) {
			String result = null;
			try {
				// String.valueOf turns a null key into the text "null" instead of throwing. The
				// ISBN and key are URL-encoded and alt=json asks for JSON.
				String urlString = "http://api.douban.com/book/subject/isbn/"
						+ URLEncoder.encode((String) params[0], "utf-8") + "?apikey="
						+ URLEncoder.encode(String.valueOf(key), "utf-8") + "&alt=json";
				InputStream in = null;
				URL url = new URL(urlString);
				URLConnection conn = url.openConnection();
				in = conn.getInputStream();
				// Reads the body as UTF-8. readLine drops line breaks, which does not matter for
				// JSON.
				InputStreamReader sReader = new InputStreamReader(in, "utf-8");
				BufferedReader bReader = new BufferedReader(sReader);
				StringBuilder sBuilder = new StringBuilder();
				String currentLine = null;
				while ((currentLine = bReader.readLine()) != null) {
					sBuilder.append(currentLine);
				}
				bReader.close();
				result = sBuilder.toString();
			} catch (Exception e) {
				// Any failure (URL, connection, read) is logged, and null is returned, which
				// onPostExecute treats as no result.
				CommonUtils.outErrorLog(activity, e);
			}

			return result;
		}

		protected void onPostExecute(Object result) {
			if (result == null || result.equals("")) {
				CommonUtils.outErrorLog("ShowDouBookActivity", "result is null");
			} else {
				try {
					String resultString = (String) result;
					// Each pattern is removed across the whole body, values included, so keys map
					// onto DoubanBookInfo getters. For example "@rel" becomes "rel", "$t" becomes
					// "t" ($ is escaped because it is a regex anchor), and "db:attribute" becomes
					// "attribute".
					for (int s = 0; s < regex.length; s++) {
						resultString = resultString.replaceAll(regex[s], "");
					}
					DoubanBookInfo doubanInfo = CommonUtils.fromJSON(resultString,
							DoubanBookInfo.class);
					bookInfo.setBookname(doubanInfo.getTitle().getT());

					List<HashMap<String, DoubanBookInfo.T>> authorList = doubanInfo.getAuthor();
					String authors = "";
					for (HashMap<String, DoubanBookInfo.T> author : authorList) {
						if (author.get("name") != null) {
							authors += author.get("name").getT() + " ";
						}
					}
					bookInfo.setBookauthor(authors);
					String imageUrl = null;
					// If several links have rel "image", the last one is kept. If none does, the
					// URL stays null and the default cover is shown.
					for (int i = 0; i < doubanInfo.getLink().size(); i++) {
						String type = doubanInfo.getLink().get(i).getRel();
						if (!CommonUtils.isEmpty(type) && type.equals("image")) {
							imageUrl = doubanInfo.getLink().get(i).getHref();
						}
					}
					bookInfo.setBookimageurl(imageUrl);

					List<DoubanBookInfo.Attribute> bookAttribute = doubanInfo.getAttribute();
					Map<String, String> bookProperty = new HashMap<String, String>();
					for (DoubanBookInfo.Attribute a : bookAttribute) {
						bookProperty.put(a.getName(), a.getContent());
					}
					String price = bookProperty.get("price");
					bookInfo.setBookprice(price);
					String publisher = bookProperty.get("publisher");
					bookInfo.setBookpublisher(publisher);
					String pubdate = bookProperty.get("pubdate");
					bookInfo.setBookpubdate(pubdate);
					String isbn10 = bookProperty.get("isbn10");
					bookInfo.setBookisbn10(isbn10);
					String isbn13 = bookProperty.get("isbn13");
					bookInfo.setBookisbn13(isbn13);
					bookInfo.setBookcode(isbn13);
					String binding = bookProperty.get("binding");
					bookInfo.setBookbinding(binding);
					bookContent.setBookinfo(bookInfo);
					if (doubanInfo.getRating() != null) {
						ratingInfo = new RatingInfo();
						// The average arrives as text. A value that does not parse throws and
						// skips the 564 refresh, but the upload below still runs.
						ratingInfo.setAverage(Double.parseDouble(doubanInfo.getRating()
								.getAverage()));
						ratingInfo.setTotal(doubanInfo.getRating().getNumRaters());
						ratingInfo.setMaxvalue(10);
						ratingInfo.setMinvalue(0);
						ratingInfo.setNumraters(0);
					}

					handler.sendEmptyMessage(564);
				} catch (Exception e) {
					// A parse failure anywhere above is only logged. The fields filled before it
					// stay in bookInfo.
					CommonUtils.outErrorLog(activity, e);
				}
			}
			// As in AsynBook, the upload always follows, so the progress dialog is dismissed even
			// when this lookup fails.
			bookContent.setPersonid(personId);
			bookContent.setBookinfo(bookInfo);
			bookContent.setCodetype(2);
			bookContent.setCode(bookIsbn);
			bookContent.setCommentype(0);
			bookContent.setCurrentPage(0);
			bookContent.setRatinginfo(ratingInfo);
			AsynUpLoad asynUpLoad = new AsynUpLoad(activity);
			asynUpLoad.execute(bookContent);
			super.onPostExecute(result);
		}
	}

	class AsynLoadImageUrl extends BaseAsyncTask {

		final ShowDouBookActivity activity;

		AsynLoadImageUrl(ShowDouBookActivity activity) {
			this.activity = activity;
		}

		protected Object doInBackground(Object... params) {
			Bitmap bitmap = null;
			try {
				URL url = new URL((String) params[0]);
				URLConnection conn = url.openConnection();
				conn.connect();
				InputStream is = conn.getInputStream();
				BufferedInputStream bis = new BufferedInputStream(is);
				// decodeStream returns null for data it cannot decode, and onPostExecute then
				// shows the default cover.
				bitmap = BitmapFactory.decodeStream(bis);
				is.close();
				bis.close();
			} catch (MalformedURLException e) {
				bitmap = null;
			} catch (IOException e) {
				bitmap = null;
			}
			return bitmap;
		}

		protected void onPostExecute(Object result) {
			// A null bitmap covers a bad URL, a network error or undecodable data, and all of them
			// show the default cover.
			if (result == null) {
				activity.ShowToast("", Toast.LENGTH_SHORT);
				activity.coverImage.setImageBitmap(BitmapFactory.decodeResource(getResources(),
						R.drawable.book_default));
			} else {
				activity.coverImage.setImageBitmap((Bitmap) result);
			}

			super.onPostExecute(result);
		}

	}

	/**
	 * Sends the book code to the message service and builds the rest of the screen from the reply.
	 * Both lookup paths end here.
	 */
	class AsynUpLoad extends BaseAsyncTask {

		final ShowDouBookActivity activity;

		AsynUpLoad(ShowDouBookActivity activity) {
			this.activity = activity;
		}

		protected Object doInBackground(Object... params) {

			BookCodeContent bookCode = (BookCodeContent) params[0];
			int tempResult;
			// The request code depends on how the screen was opened, so hot-book launches use a
			// different request from scans.
			if (isHotBook) {
				tempResult = CommonUtils.getTempValue(RequestCode.HOTBOOK);
			} else {
				tempResult = CommonUtils.getTempValue(RequestCode.BOOK);
			}

			String content = CommonUtils.toJSON(bookCode);
			String url = getResources().getString(R.string.messageService);
			Message message = new Message(tempResult, false, content);
			return CommonUtils.postCommit(url, message);
		}

		protected void onPostExecute(Object result) {
			// With no reply, the bookmark, rating and comment widgets are still set up empty so
			// the screen stays usable.
			if (result == null || result.equals("")) {
				Toast.makeText(activity, "无法获取书籍信息", Toast.LENGTH_LONG).show();
				bookmarkText = (TextView) findViewById(R.id.activity_show_douban_bookshelf_bookmark);
				bookmarkText.setText("没有记录");
				ratingView.setData(null);
				commentView = (CommentControlView) findViewById(R.id.activity_show_douban_bookComment);
				commentView.setData(commentData);
				commentView.setType(0);
			} else {
				Message message = CommonUtils.fromJSON((String) result, Message.class);
				String resultContent = CommonUtils.getMessageContent(message);
				if (resultContent != null && !resultContent.equals("")) {
					bookResult = CommonUtils.fromJSON(resultContent, BookResultInfo.class);
					// Result -220 shows the server text and closes the screen.
					if (bookResult.getResult() == -220) {
						Toast.makeText(activity, bookResult.getResultInfo(), Toast.LENGTH_LONG)
								.show();
						finish();
					} else if (bookResult.getResult() == -210) {
						// Result -210 shows the server text but leaves the screen open without the
						// widgets below.
						Toast.makeText(activity, bookResult.getResultInfo(), Toast.LENGTH_LONG)
								.show();
					} else if (bookResult.getResult() == 210
							|| bookResult.getResult() == 610) {
						// Only results 210 and 610 fill the screen. Any other code only dismisses
						// the dialog.
						bookmarkText = (TextView) findViewById(R.id.activity_show_douban_bookshelf_bookmark);
						if (bookResult.getBookmark() != null) {
							// Page 0 means no saved bookmark, so the no-record text is shown
							// instead of "page 0".
							if (bookResult.getBookmark().getCurrentpage() == 0) {
								bookmarkText.setText("没有记录");
							} else {
								bookmarkText.setText("第"
										+ String.valueOf(bookResult.getBookmark().getCurrentpage())
										+ "页");
							}
						}
						// The server's BookInfo replaces the one built from the public lookup and
						// may be null.
						bookInfo = bookResult.getBookInfo();
						// Without a bookmark in the reply, the book's own id is kept.
						if (bookResult.getBookmark() != null) {
							bookId = bookResult.getBookmark().getBookid();
						} else if (bookInfo != null) {
							bookId = bookInfo.getBookid();
						}
						// The server's rating replaces the public one and becomes the object that
						// RatingAsync updates in place.
						ratingInfo = bookResult.getRatinginfo();
						// Shows the server data, which is a second refresh on the scan path.
						handler.sendEmptyMessage(564);

						// 星级评分
						RatingData ratingData = new RatingData(ratingInfo);
						ratingView.setData(ratingData);
						ratingView.setRatinglistener(new RatingListener() {
							@Override
							public void onRating(RatingInfo ratingInfo, Object data) {
								// The listener's data is the chosen rating value. RatingAsync
								// sends it and uses it as an index into a three-slot raters array.
								RatingAsync ratingAsyncTask = new RatingAsync(activity, (Integer) data);
								ratingAsyncTask.execute((Object[]) null);
							}
						});

						// 读者印象
						TheirHistoryData theirHistoryData = new TheirHistoryData();
						// Reader history comes from the reply. Clicking an entry only shows a
						// toast with that user's nickname.
						theirHistoryData.setScannerHistory(bookResult.getScannerhistory());
						theirHistory.setData(theirHistoryData);
						theirHistory.setTheirHistorylistener(new TheirHistoryListener() {
							@Override
							public void onTheirHistory(ScannerHistory scannerHistory, Object data) {
								activity.ShowToast(
										"点击："
												+ scannerHistory.getUserinfo().getNickname(),
										Toast.LENGTH_SHORT);
							}
						});
						theirHistory.setMoreInfoListener(new MoreInfoListener() {
							@Override
							public void onShowMoreInfo(Object info) {
								Intent intent = new Intent(activity, TheirHistoryMoreActivity.class);
								Bundle bundle = new Bundle();
								bundle.putString("name", nameText.getText().toString());
								bundle.putString("publisher", publisherText.getText().toString());
								bundle.putString("price", priceText.getText().toString());
								bundle.putInt("bookid", bookId);
								bundle.putInt("loginedPersonId", personId);
								ScannerHistory[] scannerHistories = bookResult
										.getScannerhistory();
								// The cid passed on is the code history id of the last history
								// entry in the reply.
								int cid = scannerHistories[scannerHistories.length - 1]
										.getCodehistory().getCodehistoryid();
								bundle.putInt("cid", cid);
								// The raw reply JSON is passed along so the next screen can parse
								// the whole result itself.
								bundle.putString("bookResult", resultContent);
								intent.putExtra("bookInfo", bundle);
								startActivity(intent);
							}
						});

						// 热门图书
						HotbookContentData hotbookContentData = new HotbookContentData();
						hotbookContentData.setBookInfoPreview(bookResult.getBookinfopreview());
						hotBook.setData(hotbookContentData);
						hotBook.setHotbooklistener(new HotBookListener() {
							@Override
							public void onShowHotBook(BookInfoPreview bookInfoPreview, Object data) {
								// A hot book opens a new instance of this screen with hotbook set,
								// so that instance skips the public lookup.
								String bookcode = bookInfoPreview.getBookcode();
								Intent intent = new Intent(activity, ShowDouBookActivity.class);
								intent.putExtra("bookIsbn", bookcode);
								intent.putExtra("hotbook", true);
								startActivity(intent);
							}
						});

						// 读者发言
						commentView = (CommentControlView) findViewById(R.id.activity_show_douban_bookComment);
						comments = bookResult.getCommentinfo();
						commentData.setCommentInfos(comments);
						commentView.setData(commentData);
						commentView.setType(0);
						commentView.setCommentListener(new ICommentListener() {

							@Override
							public void onSendCommentSuccess(CommentInfo[] commentInfos,
									Object object) {
								Intent intent = new Intent(activity, CommentPostActivity.class);
								Bundle bundle = new Bundle();
								bundle.putInt("bookid", bookId);
								bundle.putInt("infotype", 0);
								intent.putExtra("personalInfo", bundle);
								// Request code 0 makes onActivityResult read the returned comment
								// list.
								startActivityForResult(intent, 0);
							}
						});
						commentView.setMoreInfoListener(new MoreInfoListener() {
							@Override
							public void onShowMoreInfo(Object info) {
								// With no comments there is nothing more to show, so only a toast
								// appears.
								if (comments == null || comments.length == 0) {
									activity.ShowToast("没有更多发言信息", Toast.LENGTH_SHORT);
								} else {
									// Writes the current comments, which onActivityResult may have
									// replaced, back into the result before serializing it for
									// MoreComment.
									bookResult.setCommentinfo(comments);
									String bookResultJson = CommonUtils.toJSON(bookResult);
									Intent intent = new Intent(activity, MoreComment.class);
									Bundle bundle = new Bundle();
									bundle.putString("commentString", bookResultJson);
									bundle.putInt("type", 0);
									bundle.putInt("bookid", bookId);
									intent.putExtras(bundle);
									startActivity(intent);
								}
							}
						});
					}
				}
			}

			// Reached on every path of this method, so the dialog from onCreate is dismissed once
			// the server has answered or failed.
			progressDialog.dismiss();

			super.onPostExecute(result);
		}

	}

	/**
	 * Sends one rating vote for the current book and user, then updates the shown rating locally
	 * instead of reloading it.
	 */
	class RatingAsync extends BaseAsyncTask {

		final ShowDouBookActivity activity;
		private int type;

		public RatingAsync(ShowDouBookActivity activity, int type) {
			this.activity = activity;
			this.type = type;
		}

		@Override
		protected Object doInBackground(Object... params) {
			// Info type 0 and the bookId from the server reply identify the book being rated.
			AppraiseRating rating = new AppraiseRating();
			rating.setInfoid(bookId);
			rating.setRatingval(type);
			rating.setInfotype(0);
			rating.setPersonid(personId);
			String jsonRating = CommonUtils.toJSON(rating);
			int tempValue = CommonUtils.getTempValue(RequestCode.RATING);
			String url = getResources().getString(R.string.messageService);
			Message message = new Message(tempValue, true, jsonRating);
			return CommonUtils.postCommit(url, message);
		}

		@Override
		protected void onPostExecute(Object result) {
			// A missing or unparsable reply shows a communication-failure toast.
			Message messageRate = CommonUtils.jsonToMessage((String) result);
			if (messageRate == null) {
				activity.ShowToast("与服务器通讯失败", Toast.LENGTH_SHORT);
			} else {
				AppraiseRatingResultInfo info = CommonUtils.fromJSON(
						CommonUtils.getMessageContent(messageRate),
						AppraiseRatingResultInfo.class);
				int returnResult = info.getResult();
				String resultInfo = info.getResultInfo();
				RatingInfo ratingInfoNew = info.getRatinginfo();
				// 710：评分提交成功
				if (returnResult == 710) {
					// Result 710 updates the local copy: total plus one and one more vote in slot
					// type when raters has exactly three slots. For example type 2 with raters
					// {4,1,0} gives {4,1,1}. The average comes from the server when it sends one.
					ratingInfo.setTotal(ratingInfo.getTotal() + 1);
					int[] numraters = ratingInfo.getRaters();
					if (numraters != null && numraters.length == 3) {
						numraters[type] = numraters[type] + 1;
					}
					ratingInfo.setRaters(numraters);
					if (ratingInfoNew != null) {
						ratingInfo.setAverage(ratingInfoNew.getAverage());
					}
					RatingData ratingData = new RatingData(ratingInfo);
					ratingView.setData(ratingData);
				}
				// The server's result text is shown whatever the result code.
				activity.ShowToast(resultInfo, Toast.LENGTH_SHORT);
				super.onPostExecute(returnResult);
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// While the static CommentControlView.isPlaying flag is set, Back is consumed so the
		// screen is not left. Every other key goes to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && CommentControlView.isPlaying) {
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Login is read again on every resume, for example after returning from HomePageActivity,
		// so later requests use the current user.
		prefs = getSharedPreferences(getResources().getString(R.string.prefKey), Activity.MODE_PRIVATE);
		nickname = prefs.getString("hasloginedNickname", "游客");
		// The default 0 means no logged-in user, and the nickname then shows the default guest
		// text.
		personId = prefs.getInt("hasloginedPersonId", 0);
		nicknameText.setText(nickname);
		// Tapping the nickname opens HomePageActivity. When the user returns, this method runs
		// again and picks up any new login.
		nicknameText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ShowDouBookActivity.this, HomePageActivity.class);
				startActivity(intent);
			}

		});
	}

}
