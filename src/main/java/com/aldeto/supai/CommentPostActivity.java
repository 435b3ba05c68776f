/*
 * Composes a text or voice comment for an item in the info list. onCreate loads the user from
 * shared preferences, prepares an .amr file under SuPai/CommentRec and reads the "personalInfo"
 * bundle. Its "infotype" value decides the comment's code type and whether "bookid" is attached.
 * buildComment turns the text box into a comment. stopRecordingAndConfirm encodes the recording
 * and asks before passing it to its confirm listener. Back sets RESULT_CANCELED with the launching
 * intent before normal handling.
 */
package com.aldeto.supai;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.aldeto.supai.base.BaseActivity;
import com.aldeto.supai.model.CommentInfo;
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
import java.util.HashMap;

/***
 * 该类用于处理信息列表中信息评论的提交
 *
 */
public class CommentPostActivity extends BaseActivity {

	/**
	 * Preferences holding the signed-in user's nickname, id and IP address.
	 */
	private SharedPreferences prefs;
	/**
	 *当前用户昵称
	 */
	String nickname;
	/**
	 * 当前用户ID
	 */
	int personId;
	/**
	 * 当前用户IP地址
	 */
	String ipAddress;
	/** 语音录音标志 */
	boolean recording;
	/**
	 * Screen metrics read once in onCreate.
	 */
	DisplayMetrics dm;
	/** 文本输入框 */
	static EditText messageEdit = null;
	/**
	 * Message type values written into comments: 0 for text and 1 for voice.
	 */
	static int messageTypeText = 0;
	static int messageTypeVoice = 1;

	/**
	 * Must be supplied by the launching intent; "infotype" and "bookid" are read from it.
	 */
	Bundle personalInfoB;
	/*** 信息类型 */
	int iType;
	private Button emojiButton;
	/***
	 * 语音留言按钮
	 */
	Button voiceButton;
	/***
	 * 信息提交按钮
	 */
	private Button sendButton;
	/***
	 * 设置切换表情的gridview
	 */
	GridView emojiGrid;
	/**
	 * 表情图片的hash，设置成全局变量
	 */
	public static HashMap<String, String> hashmap;
	/***
	 * 生成的语音输出File
	 */
	File voiceFile = null;
	/**
	 * 录音时弹出popup
	 */
	PopupWindow recordPopup = null;
	/**
	 * Stopped and released in stopRecordingAndConfirm; a released MediaRecorder cannot be reused.
	 */
	MediaRecorder recorder;

	/**
	 * 设置当前评论输入界面HTML模式标志，如果启用HTML模式，则其值为1；如没有启用，其值为0
	 */
	int htmlMode = 0;
	/***
	 * 录音是否被取消
	 */
	int recordCanceled = 0;

	/**
	 * Once set to 1, nothing here sets it back to 0.
	 */
	static void enableHtmlMode(CommentPostActivity activity) {
		activity.htmlMode = 1;
	}

	/***
	 * 停止录音，读取录音文件并询问是否发送语音评论
	 */
	static void stopRecordingAndConfirm(CommentPostActivity activity) {
		// Resets the button label and flag and hides the popup before stopping and releasing the
		// recorder.
		activity.voiceButton.setText("按住说话");
		activity.recording = false;
		activity.recordPopup.dismiss();
		activity.recorder.stop();
		activity.recorder.release();
		// Copies the recording in 1024-byte chunks. On a read error, whatever was copied is still
		// encoded.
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
			if (input != null) {
				try {
					input.close();
				} catch (Exception e) {
					CommonUtils.outErrorLog(activity, e);
				}
			}
		}
		CommentInfo voiceComment = new CommentInfo();
		voiceComment.setMessagevoice(Base64.encodeToString(output.toByteArray(), Base64.DEFAULT));
		// Same infotype mapping as buildComment, so voice and text comments for one item carry the
		// same code type and infoid.
		if (activity.iType == 1) {
			voiceComment.setCodetype(1);
		} else if (activity.iType == 0) {
			voiceComment.setCodetype(0);
			voiceComment.setInfoid(activity.personalInfoB.getInt("bookid"));
		} else if (activity.iType == 2) {
			voiceComment.setCodetype(2);
			voiceComment.setInfoid(activity.personalInfoB.getInt("bookid"));
		}
		voiceComment.setMessagetype(messageTypeVoice);
		UserInfo sender = new UserInfo();
		sender.setIpaddress(activity.ipAddress);
		sender.setNickname(activity.nickname);
		sender.setPersonid(activity.personId);
		voiceComment.setUserInfo(sender);
		// Nothing is sent here; the positive button passes the prepared comment on, and the
		// negative one goes to DismissDialogListener.
		new AlertDialog.Builder(activity).setMessage("是否发送音频?")
				.setTitle("请选择")
				.setPositiveButton("确定", new SendRecordConfirmListener(activity, voiceComment))
				.setNegativeButton("放弃", new DismissDialogListener(activity))
				.create().show();
	}

	/**
	 * Sets the flag to 1; nothing in this class sets it back to 0.
	 */
	static void markRecordCanceled(CommentPostActivity activity) {
		activity.recordCanceled = 1;
	}

	/***
	 * 如果输入框有内容，创建文本评论信息
	 *
	 * @return 文本评论，输入框为空时返回null
	 */
	static CommentInfo buildComment(CommentPostActivity activity) {
		CommentInfo comment;
		// Only fully empty text gives null. There is no trim, so "   " becomes a comment of three
		// spaces.
		if (messageEdit.getText().toString() != null
				&& !messageEdit.getText().toString().equals("")) {
			comment = new CommentInfo();
			if (activity.htmlMode == 0) {
				comment.setMessage(messageEdit.getText().toString());
			} else {
				// Unlike the chat room screen, there is no fallback here: an exception from the
				// HTML conversion is not caught.
				comment.setMessage(SmileyUtils.FilterHtml(Html.toHtml(messageEdit.getText())));
			}
			if (activity.iType == 1) {
				comment.setCodetype(1);
			} else if (activity.iType == 0) {
				comment.setCodetype(0);
				comment.setInfoid(activity.personalInfoB.getInt("bookid"));
			} else if (activity.iType == 2) {
				comment.setCodetype(2);
				comment.setInfoid(activity.personalInfoB.getInt("bookid"));
			}
			comment.setMessagetype(messageTypeText);
			UserInfo sender = new UserInfo();
			sender.setIpaddress(activity.ipAddress);
			sender.setNickname(activity.nickname);
			sender.setPersonid(activity.personId);
			comment.setUserInfo(sender);
		} else {
			comment = null;
		}
		return comment;
	}

	/**
	 * 用于在编写信息页面启动相应的画面
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must run before setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.comment_post);
		messageEdit = (EditText) this.findViewById(R.id.comment_message_edit);
		emojiButton = (Button) this.findViewById(R.id.comment_face_btn);
		voiceButton = (Button) this.findViewById(R.id.comment_go_mic);
		sendButton = (Button) this.findViewById(R.id.comment_send_btn);
		emojiGrid = (GridView) this.findViewById(R.id.comment_face_gridView);

		prefs = getSharedPreferences( getResources().getString(R.string.supaiPreference),Context.MODE_PRIVATE);
		
		nickname=prefs.getString("hasloginedNickname", "游客");
		personId=prefs.getInt("hasloginedPersonId", 0);
		ipAddress=prefs.getString("hasloginedIpAddress", "0.0.0.0");
		

		SmileyUtils.frameHashmap(this);

		dm = getResources().getDisplayMetrics();

		// 对于有SD卡的机器来说，在SD卡中建立文件夹，并以当前时间命名录音文件
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			// Names the temp file from the current minute; createTempFile adds random digits so
			// names stay unique.
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmm");
			try {
				File sdCardDir = Environment.getExternalStorageDirectory();
				String sdcardPath = sdCardDir.getPath()
						+ "/SuPai/CommentRec";
				File recordDir = new File(sdcardPath);
				if (!recordDir.exists()) {
					recordDir.mkdirs();
				}
				voiceFile = File.createTempFile(simpleDateFormat.format(new Date()), ".amr", recordDir);
			} catch (IOException e) {
				Toast.makeText(this, "创建存储音频文件夹失败", Toast.LENGTH_SHORT).show();
				voiceButton.setClickable(false);
				voiceButton.setEnabled(false);
				CommonUtils.outErrorLog(this, e);
			}
		} else {
			Toast.makeText(this, "请插入SD卡", Toast.LENGTH_SHORT).show();
			voiceButton.setClickable(false);
			voiceButton.setEnabled(false);
		}
		// 取出个人信息Bundle
		personalInfoB = getIntent().getBundleExtra("personalInfo");
		// The intent must carry "personalInfo", since both comment builders read iType and
		// "bookid" from it.
		iType = personalInfoB.getInt("infotype");

		emojiGrid.setAdapter(new EmojiAdapter(this));

		emojiButton.setOnClickListener(new ToggleVisibilityListener(this));

		emojiGrid.setOnItemClickListener(new EmojiClickListener(this));

		// Click, long-press and touch handlers share this activity's recording fields.
		voiceButton.setOnClickListener(new CancelRecordListener(this));
		voiceButton.setOnLongClickListener(new StartRecordListener(this));

		voiceButton.setOnTouchListener(new RecordTouchListener(this));

		sendButton.setOnClickListener(new SendCommentListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Setting the result before super handles back makes the caller receive
			// RESULT_CANCELED along with the original intent.
			this.setResult(RESULT_CANCELED, getIntent());
		}
		return super.onKeyDown(keyCode, event);
	}

}
