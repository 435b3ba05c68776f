/*
 * Runs a chat room screen. onCreate loads the signed-in user from shared preferences and reads the
 * room details from the intent's "chatRoomInfo" bundle. It then shows the comments from the login
 * reply, wires the helper listener classes and starts a refresh timer. Those listeners reach into
 * the package-private fields and the static messageEdit, so the fields act as shared state.
 * Outgoing text comes from buildChatComment, and outgoing voice comes from
 * stopRecordingAndConfirm, which Base64-encodes the recorded .amr file and asks before handing it
 * on. The back key stops playback if it is running; otherwise it asks whether to leave.
 */
package com.aldeto.supai;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Html;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.aldeto.supai.base.BaseActivity;
import com.aldeto.supai.model.ChatCommentInfo;
import com.aldeto.supai.model.ChatCommentResultInfo;
import com.aldeto.supai.model.ChatLoginResultInfo;
import com.aldeto.supai.model.ChatLogout;
import com.aldeto.supai.model.ChatLogoutResultInfo;
import com.aldeto.supai.model.ObtainRecentComment;
import com.aldeto.supai.model.RecentCommentResultInfo;
import com.aldeto.supai.model.UserInfo;
import com.aldeto.supai.utils.CommonUtils;
import com.aldeto.supai.utils.SmileyUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 聊天室界面
 */
public class ChatRoomActivity extends BaseActivity {
	private TextView titleView;

	/**
	 * 当前聊天室在线人数
	 */
	TextView onlineCountView;
	/**
	 * 聊天室记录
	 */
	ListView commentList;
	/***
	 * 语音类型的信息
	 */
	Button voiceButton;
	/**
	 * 文本类型的信息
	 */
	Button sendButton;
	/**
	 * 切换录音or文本输入
	 */
	ToggleButton modeToggle;
	/**
	 * 点击发送表情
	 */
	private ImageButton emojiButton;
	/***
	 * 底部整个panel
	 */
	LinearLayout bottomPanel;
	/***
	 * 底部的表情输入gridview
	 */
	GridView emojiGrid;
	/***
	 * 聊天信息
	 */
	ChatCommentInfo[] comments;
	/**
	 * JSON定义对象，请求登出聊天室请求
	 */
	ChatLogout logoutRequest;
	/**
	 * JSON定义对象，登出聊天室回复结果
	 */
	ChatLogoutResultInfo logoutResult;
	/**
	 * Holds the comment from the latest non-empty buildChatComment call; each such call replaces
	 * it with a new object.
	 */
	private ChatCommentInfo chatComment;
	/***
	 * JSON定义对象，评论回复
	 */
	ChatCommentResultInfo commentResult;
	/**
	 * 获取最近聊天信息请求
	 */
	ObtainRecentComment recentCommentRequest;
	/**
	 * 获取最近聊天信息的回复结果
	 */
	RecentCommentResultInfo recentCommentResult;
	/**
	 * 聊天界面上的信息评论adapter
	 */
	BaseAdapter commentAdapter;
	/**
	 * 录音时弹出popup
	 */
	PopupWindow recordPopup;
	/**
	 * Used only while playing is true; the back key stops it, releases it and sets it to null, so
	 * each playback needs a new instance.
	 */
	MediaPlayer player;
	/**
	 * stopRecordingAndConfirm releases it, and a released MediaRecorder cannot be used again, so
	 * each recording needs a new instance.
	 */
	MediaRecorder recorder;
	/**
	 * Created by startRefreshTimer and cancelled in onDestroy, which assumes onCreate has already
	 * started it.
	 */
	Timer refreshTimer;
	/**
	 * 每隔一定时间获取评论信息
	 */
	private TimerTask refreshTimerTask;
	/**
	 * Created in onCreate before startRefreshTimer runs, so it exists before the first timer tick
	 * 30 seconds later.
	 */
	Handler refreshHandler;

	DisplayMetrics displayMetrics;
	/**
	 * 是否正在播放语音，用于判断返回键的对应事件
	 */
	boolean playing = false;
	/**
	 * Stays null when external storage is not mounted or the temp file cannot be created; in both
	 * cases the voice button is disabled.
	 */
	File voiceFile = null;

	private SharedPreferences prefs;
	/**
	 *当前用户昵称
	 */
	String nickname;
	/**
	 * Read from the room bundle and copied into every comment, logout request and recent-comment
	 * request built here.
	 */
	int hallId;
	/**
	 * 当前用户ID
	 */
	int personId;
	/**
	 * 当前用户IP地址
	 */
	String ipAddress;

	private String roomInfo;
	/***
	 *房间号
	 */
	int roomId;
	/**
	 * 房间人数，用于显示
	 */
	private int roomPersonNum;

	/**
	 * Shown as the screen title.
	 */
	private String roomName;

	/**
	 * 文本输入框
	 */
	static EditText messageEdit = null;
	/** 语音录音标志 */
	boolean recording;
	/***
	 * 录音是否被取消
	 */
	int recordCanceled = 0;
	/***
	 * 内置一组小表情图片
	 */
	int emojiIcons[] = { R.drawable.face_01, R.drawable.face_02,
			R.drawable.face_03, R.drawable.face_04, R.drawable.face_05,
			R.drawable.face_06, R.drawable.face_07, R.drawable.face_08,
			R.drawable.face_09, R.drawable.face_10, R.drawable.face_11,
			R.drawable.face_12, };
	/**
	 * 定义“小表情切换”按钮的操作
	 */
	private final View.OnClickListener facePanelListener = new FacePanelToggleListener(
			this);
	/**
	 * 定义切换文本-语音输入的操作
	 */
	private final CompoundButton.OnCheckedChangeListener inputModeListener = new InputModeToggleListener(
			this);
	/**
	 * 定义点击表情按钮的操作
	 */
	private final AdapterView.OnItemClickListener faceItemListener = new FaceItemClickListener(
			this);

	/**
	 * 设置当前评论输入界面HTML模式标志，如果启用HTML模式，则其值为1；如没有启用，其值为0
	 */
	int htmlMode = 0;
	/***
	 * 点击发送按钮发送聊天信息
	 */

	public final View.OnClickListener sendChatRoomMessageCallback = new SendClickListener(
			this);

	/***
	 * 停止录音，读取录音文件并询问是否发送语音信息
	 */
	static void stopRecordingAndConfirm(ChatRoomActivity activity) {
		// Clears the recording state and hides the popup before stopping the recorder. stop must
		// come before release.
		activity.voiceButton.setText("请按住说话");
		activity.recording = false;
		activity.recordPopup.dismiss();
		activity.recorder.stop();
		activity.recorder.release();
		// Copies the file in 1024-byte chunks; for example, a 3000-byte file is read as 1024, 1024
		// and 952 bytes before -1 ends the loop. If reading fails, the error is logged and
		// whatever was copied, possibly nothing, is still encoded.
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		InputStream input = null;
		try {
			input = new FileInputStream(activity.voiceFile.getAbsolutePath());
			byte[] buffer = new byte[1024];
			int read;
			while ((read = input.read(buffer)) != -1) {
				output.write(buffer, 0, read);
			}
		} catch (Exception e) {
			CommonUtils.outErrorLog(activity, e);
		} finally {
			// Closes the stream in finally so it is closed whether the copy succeeds or fails.
			if (input != null) {
				try {
					input.close();
				} catch (Exception e) {
					CommonUtils.outErrorLog(activity, e);
				}
			}
		}
		ChatCommentInfo voiceComment = new ChatCommentInfo();
		// Base64.DEFAULT wraps its output with line breaks, so the string holds newlines.
		voiceComment.setMessagevoice(Base64.encodeToString(output.toByteArray(), Base64.DEFAULT));
		// Type 1 marks a voice message; buildChatComment uses 0 for text.
		voiceComment.setMessagetype(1);
		voiceComment.setRoomid(activity.roomId);
		voiceComment.setHallid(activity.hallId);
		UserInfo sender = new UserInfo();
		sender.setNickname(activity.nickname);
		sender.setPersonid(activity.personId);
		sender.setIpaddress(activity.ipAddress);
		voiceComment.setUserInfo(sender);
		// Nothing is sent here. The positive button hands the prepared comment to
		// SendVoiceConfirmListener, and the negative one discards it.
		new AlertDialog.Builder(activity).setMessage("是否发送音频?")
				.setTitle("请选择")
				.setPositiveButton("确定", new SendVoiceConfirmListener(activity, voiceComment))
				.setNegativeButton("放弃", new CancelDialogListener2(activity))
				.create().show();
	}

	/**
	 * Sets the flag to 1; nothing in this class sets it back to 0.
	 */
	static void markRecordCanceled(ChatRoomActivity activity) {
		activity.recordCanceled = 1;
	}

	/***
	 * 录音失败: 标记录音出错并删除录音文件
	 */
	final void deleteVoiceFile() {
		// Marks the recording as cancelled and then deletes the file. voiceFile keeps the same
		// path afterwards and must be non-null.
		markRecordCanceled(this);
		voiceFile.delete();
	}

	/***
	 * 收起软键盘
	 */
	final void hideInputPanel() {
		((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
				.hideSoftInputFromWindow(messageEdit.getWindowToken(), 0);
	}

	/***
	 * 创建登出聊天室请求
	 */
	static ChatLogout buildLogoutRequest(ChatRoomActivity activity) {
		// Stores the request in logoutRequest as well as returning it, so both refer to the same
		// object.
		activity.logoutRequest = new ChatLogout();
		activity.logoutRequest.setHallid(activity.hallId);
		activity.logoutRequest.setPersonid(activity.personId);
		activity.logoutRequest.setRoomid(activity.roomId);
		return activity.logoutRequest;
	}

	/**
	 * Call once per activity: each call replaces refreshTimer, and onDestroy cancels only the
	 * timer held there. The task first runs 30000 ms after the call and then every 30000 ms.
	 */
	final void startRefreshTimer() {
		// 在聊天列表框内启用计时器，用于定时刷新数据
		refreshTimer = new Timer();
		refreshTimerTask = new RefreshTimerTask(this);
		refreshTimer
				.schedule(refreshTimerTask, 30000L, 30000L);
	}

	/***
	 * 如果信息不为空，创建聊天评论信息
	 * 
	 * @return 返回聊天comment如果编辑框有非空评论信息
	 */
	final ChatCommentInfo buildChatComment() {
		// Text is trimmed only for this check. For example, "   " trims to "" and gives null,
		// while " hi " is kept with its spaces.
		if (messageEdit.getText().toString() != null
				&& !messageEdit.getText().toString().trim().equals("")) {
			// chatComment is replaced on every call, so a comment returned earlier is not altered by a
			// later call.
			chatComment = new ChatCommentInfo();
			chatComment.setHallid(hallId);
			// In HTML mode, the editable's spans are turned into HTML and passed through
			// SmileyUtils.FilterHtml. If that throws, the plain text is sent instead and the error
			// is logged.
			if (htmlMode == 0) {// 如果非html模式
				// 设置评论内容
				chatComment.setMessage(messageEdit.getText().toString());
			} else {
				try {
					// 设置评论内容，并过滤html字符
					chatComment.setMessage(
							SmileyUtils.FilterHtml(
							Html.toHtml(messageEdit.getText())));
				} catch (Exception e) {
					chatComment.setMessage(messageEdit.getText().toString());
					CommonUtils.outErrorLog(this,e);
				}
			}
			chatComment.setMessagetype(0);
			chatComment.setRoomid(roomId);

			// The sender fields come from preferences, so a user who is not signed in is sent with
			// the defaults set in onCreate.
			UserInfo sender = new UserInfo();
			sender.setNickname(nickname);
			sender.setPersonid(personId);
			sender.setIpaddress(ipAddress);
			chatComment.setUserInfo(sender);
		} else {
			return null;
		}
		return chatComment;
	}

	/**
	 * Once set to 1, nothing in this class sets it back to 0, so every later text comment goes
	 * through the HTML path.
	 */
	static void enableHtmlMode(ChatRoomActivity activity) {
		activity.htmlMode = 1;
	}

	/***
	 * 创建获取最近聊天信息请求
	 */
	static ObtainRecentComment buildRecentCommentRequest(ChatRoomActivity activity) {
		// Stores the request in recentCommentRequest and returns the same object.
		activity.recentCommentRequest = new ObtainRecentComment();
		activity.recentCommentRequest.setHallid(activity.hallId);
		activity.recentCommentRequest.setRoomid(activity.roomId);
		activity.recentCommentRequest.setPersonid(activity.personId);
		return activity.recentCommentRequest;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature must run before setContentView, or Android throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chatroom);

		// load preferences
		prefs = getSharedPreferences( getResources().getString(R.string.supaiPreference),Context.MODE_PRIVATE);
		
		nickname=prefs.getString("hasloginedNickname", "游客");
		personId=prefs.getInt("hasloginedPersonId", 0);
		ipAddress=prefs.getString("hasloginedIpAddress", "0.0.0.0");
		
		// 启用表情编码
		SmileyUtils.frameHashmap(this);

		

		displayMetrics = getResources().getDisplayMetrics();

		Intent intent = getIntent();
		// The launching intent must carry this bundle; every room field and the login reply below
		// are read from it.
		Bundle roomExtras = intent.getBundleExtra("chatRoomInfo");

		roomInfo = roomExtras.getString("roomInfo");
		roomPersonNum = roomExtras.getInt("roomPersonNum");
		roomId = roomExtras.getInt("roomId");
		roomName = roomExtras.getString("roomName");
		hallId = roomExtras.getInt("hallId");

		titleView = (TextView) this.findViewById(R.id.title);
		onlineCountView = (TextView) this.findViewById(R.id.chatroomOnlineCnt);

		modeToggle = (ToggleButton) this.findViewById(R.id.vbutton);
		emojiButton = (ImageButton) this.findViewById(R.id.face_bt);
		voiceButton = (Button) this.findViewById(R.id.press_to_talk);
		sendButton = (Button) this.findViewById(R.id.send_btn);
		messageEdit = (EditText) this.findViewById(R.id.chat_message);
		bottomPanel = (LinearLayout) this.findViewById(R.id.comment_bottom);
		emojiGrid = (GridView) this.findViewById(R.id.face_gv);

		// The screen starts in voice mode: the send button is hidden and the mode toggle is shown.
		sendButton.setVisibility(View.GONE);
		modeToggle.setVisibility(View.VISIBLE);

		// 添加文字框内容改变事件
		messageEdit.addTextChangedListener(new ChatInputWatcher(this));

		// A recording file is prepared only when external storage is mounted; otherwise the user
		// is told and voice input is disabled.
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			// 对于有SD卡的机器来说，在SD卡中建立文件夹，并以当前时间命名录音文件
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmm");
			try {
				File sdCardDir = Environment.getExternalStorageDirectory();
				String sdcardPath = sdCardDir.getPath()
						+ "/SuPai/ChatRoomRec";
				File recordDir = new File(sdcardPath);
				if (!recordDir.exists()) {
					recordDir.mkdirs();
				}
				// The 12-character date prefix meets createTempFile's three-character minimum.
				// Random digits are added to the name, so two files made in the same minute still
				// differ.
				voiceFile = File.createTempFile(simpleDateFormat.format(new Date()), ".amr", recordDir);
			} catch (IOException e) {
				Toast.makeText(this, "创建存储音频文件夹失败", Toast.LENGTH_SHORT).show();
				voiceButton.setClickable(false);
				voiceButton.setEnabled(false);
				CommonUtils.outErrorLog(this,e);
			}
		} else {
			Toast.makeText(this, "请插入SD卡", Toast.LENGTH_SHORT).show();
			voiceButton.setClickable(false);
			voiceButton.setEnabled(false);
		}

		emojiGrid.setAdapter(new EmoticonAdapter(this));

		emojiGrid.setOnItemClickListener(faceItemListener);
		

		onlineCountView.setText("(" + roomPersonNum + "人在线)");
		titleView.setText(roomName);
		// The comments shown at first come from the JSON login reply passed in the bundle, not
		// from a new request.
		ChatLoginResultInfo loginResult = CommonUtils.fromJSON(
				roomExtras.getString("loginChatResult"),
				ChatLoginResultInfo.class);
		// 聊天评论列表直接调取聊天登录回复的comments
		comments = loginResult.getChatcommentinfo();
		commentList = (ListView) findViewById(R.id.comment_list);
		// 给当前评论列表加上adapter
		commentAdapter = new CommentListAdapter(this);
		// The adapter is attached only when the login reply has at least one comment; with null or
		// zero comments the list has no adapter here.
		if (comments != null && comments.length != 0) {

			commentList.setAdapter(commentAdapter);
		}
		
		refreshHandler = new ChatRoomHandler(this);

		modeToggle.setOnCheckedChangeListener(inputModeListener);

		emojiButton.setOnClickListener(facePanelListener);

		sendButton.setOnClickListener(sendChatRoomMessageCallback);

		// A click, a long press and touch events are all handled on the voice button.
		voiceButton.setOnClickListener(new ResetFlagClickListener(this));
		voiceButton.setOnLongClickListener(new VoiceLongClickListener(this));
		voiceButton.setOnTouchListener(new VoiceTouchListener(this));
		startRefreshTimer();
	}

	@Override
	protected void onDestroy() {
		// Stops the periodic refresh so that no task runs after the activity is destroyed.
		refreshTimer.cancel();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// While audio is playing, back only stops playback and dismisses recordPopup, which
			// must therefore exist at that point.
			if (playing) {
				recordPopup.dismiss();
				playing = false;
				player.stop();
				player.release();
				player = null;
			} else {
				new DialogBuilder(this)
						.setTitle("退出")
						.setMessage("退出聊天室?")
						.setPositiveButton("是的", new ConfirmActionListener(this))
						.setNegativeButton("取消", new DismissDialogListener2(this))
						.create().show();
			}
			// Returning true consumes the back key, so the activity is left only through the exit
			// dialog.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
