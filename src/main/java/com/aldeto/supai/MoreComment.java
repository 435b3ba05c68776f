/*
 * Comment list screen for a book, train or product. onCreate takes the logged-in nickname and
 * person id from private preferences, parses the comment JSON passed in the intent according to
 * its type, and shows the comments through CommentListAdapter2 with a CommentScrollListener on the
 * list. loadRemainListItem builds a request for comments after a given comment id and runs
 * LoadMoreCommentsTask, while showProgressBar and closeProgressBar slide a progress layout in and
 * out. During playback, the back key closes the popup and releases the media player instead of
 * leaving.
 */
package com.aldeto.supai;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.aldeto.supai.base.BaseActivity;
import com.aldeto.supai.model.BookResultInfo;
import com.aldeto.supai.model.CommentInfo;
import com.aldeto.supai.model.CommodityResultInfo;
import com.aldeto.supai.model.TrainResultInfo;
import com.aldeto.supai.model.UserInfo;
import com.aldeto.supai.utils.CommonUtils;

import java.util.ArrayList;

public class MoreComment extends BaseActivity {
	PopupWindow popupWindow;
	private ListView commentList;
	private CommentInfo[] comments;
	/**
	 * Filled from the parsed array in onCreate, in the order received.
	 */
	ArrayList<CommentInfo> commentItems = new ArrayList<CommentInfo>();
	BaseAdapter adapter;
	private SharedPreferences preferences;
	private String nickname;
	private int personId;
	private int type;
	private int bookId;
	MediaPlayer mediaPlayer = null;

	/**
	 * When true, onKeyDown assumes popupWindow and mediaPlayer are both set and tears them down.
	 */
	boolean playing = false;

	public void closeProgressBar() {

		AnimationSet animationSet = new AnimationSet(true);
		Animation animation = new AlphaAnimation(0.0f, 1.0f);
		animation.setDuration(500);
		animationSet.addAnimation(animation);
		// 纵向从0移到-1.0，表示跟本身大小相关
		animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
		animation.setDuration(500);
		animationSet.addAnimation(animation);

		LayoutAnimationController controller = new LayoutAnimationController(
				animationSet, 0.5f);
		RelativeLayout progressLayout = (RelativeLayout) findViewById(R.id.progress);
		progressLayout.setLayoutAnimation(controller);
		progressLayout.setVisibility(View.INVISIBLE);
	}

	protected void loadRemainListItem(int commentId) {
		// The request carries the comment id to continue from, plus the item and the current user
		// taken from the fields that onCreate set.
		CommentInfo parentinfo = new CommentInfo();
		parentinfo.setCid(commentId);
		// Types 0 (book), 1 (train) and 2 (product) send the item's id from the "bookid" extra as
		// infoid (0 for trains, whose comments carry none), and other types leave both fields unset.
		if (type == 1) {
			parentinfo.setCodetype(1);
			parentinfo.setInfoid(bookId);
		} else if (type == 0) {
			parentinfo.setCodetype(0);
			parentinfo.setInfoid(bookId);
		} else if (type == 2) {
			parentinfo.setCodetype(2);
			parentinfo.setInfoid(bookId);
		}

		UserInfo userinfo = new UserInfo();
		userinfo.setPersonid(personId);
		userinfo.setNickname(nickname);
		parentinfo.setUserinfo(userinfo);
		new LoadMoreCommentsTask(this).execute(parentinfo);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.morecomment);

		preferences = this.getSharedPreferences(getResources().getString(
				R.string.private_preferences), MODE_PRIVATE);
		// These defaults match the guest values that LoginService.loginAsGuest stores (nickname
		// 游客, id 0), though under different keys.
		nickname = preferences.getString("hasloginedNickname", "游客");
		personId = preferences.getInt("hasloginedPersonId", 0);

		Bundle bundle = this.getIntent().getExtras();

		// Bundle.getInt returns 0 for a missing key, so without a type the comments are parsed as
		// a book's.
		type = bundle.getInt("type");
		bookId = bundle.getInt("bookid");

		String commentString = bundle.getString("commentString");
		if (type == 1) {
			comments = CommonUtils.fromJSON(commentString,
					TrainResultInfo.class).getCommentinfo();

		} else if (type == 0) {
			comments = CommonUtils
					.fromJSON(commentString, BookResultInfo.class)
					.getCommentinfo();
		} else if (type == 2) {
			comments = CommonUtils.fromJSON(commentString,
					CommodityResultInfo.class).getCommentinfo();
		}
		for (int i = 0; i < comments.length; i++) {
			commentItems.add(comments[i]);
		}

		commentList = (ListView) findViewById(R.id.commentList);
		adapter = new CommentListAdapter2(this);
		commentList.setAdapter(adapter);
		commentList.setOnScrollListener(new CommentScrollListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Only a back press during playback is intercepted. It releases the player and sets it to
		// null, so a later press falls through to normal back handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && playing) {
			popupWindow.dismiss();
			playing = false;
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	public void showProgressBar() {
		// 让ProgressBar显示，表示正在执行
		AnimationSet animationSet = new AnimationSet(true);
		Animation animation = new AlphaAnimation(0.0f, 1.0f);
		animation.setDuration(500);
		animationSet.addAnimation(animation);
		// 纵向从-1.0移到0，表示跟本身大小相关
		animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				-1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		animation.setDuration(500);
		animationSet.addAnimation(animation);

		LayoutAnimationController controller = new LayoutAnimationController(
				animationSet, 0.5f);
		RelativeLayout progressLayout = (RelativeLayout) findViewById(R.id.progress);
		// The layout is made visible before the animation is attached, the reverse of the order in
		// closeProgressBar.
		progressLayout.setVisibility(View.VISIBLE);
		progressLayout.setLayoutAnimation(controller);
	}

}
