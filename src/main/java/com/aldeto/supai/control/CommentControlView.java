package com.aldeto.supai.control;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.aldeto.supai.R;
import com.aldeto.supai.model.CommentContentData;
import com.aldeto.supai.model.CommentInfo;
import com.aldeto.supai.model.ContentData;
import com.aldeto.supai.model.ICommentListener;

/**
 * 评论面板：评论列表、“我要发言”、“更多”及语音播放
 * com.aldeto.supai.control.CommentControlView
 */
public class CommentControlView extends ControlView {

	/** 当前评论列表的适配器（各界面共用） */
	public static BaseAdapter adapter;
	/** 正在播放语音评论 */
	public static boolean isPlaying = false;

	Context context;
	CommentInfo[] comments = new CommentInfo[0];
	PopupWindow popupWindow;
	MediaPlayer mediaPlayer;

	/** 信息类型：0图书，1火车票，2商品 */
	private int type;
	private ICommentListener commentListener;
	private MoreInfoListener moreInfoListener;
	private TextView noReplyView;
	private ListView talkList;

	public CommentControlView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		setOrientation(VERTICAL);
		inflate(context, R.layout.sp_comment_detail, this);
		noReplyView = (TextView) findViewById(R.id.comment_noreply);
		talkList = (ListView) findViewById(R.id.comment_talk_list);
		// 更多
		findViewById(R.id.comment_text2).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (moreInfoListener != null) {
					moreInfoListener.onShowMoreInfo(type);
				}
			}
		});
		// 我要发言
		findViewById(R.id.comment_text3).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (commentListener != null) {
					commentListener.onSendCommentSuccess(comments, type);
				}
			}
		});
	}

	/**
	 * 按当前数据重建列表，无评论时显示“暂无发言”
	 */
	@Override
	public void initControl() {
		CommentInfo[] infos = getData() == null ? null : ((CommentContentData) getData()).getCommentInfos();
		comments = infos == null ? new CommentInfo[0] : infos;
		noReplyView.setVisibility(comments.length == 0 ? View.VISIBLE : View.GONE);
		adapter = new CommentAdapter(this);
		talkList.setAdapter(adapter);
	}

	@Override
	public void setData(ContentData data) {
		super.setData(data);
		initControl();
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setCommentListener(ICommentListener commentListener) {
		this.commentListener = commentListener;
	}

	public void setMoreInfoListener(MoreInfoListener moreInfoListener) {
		this.moreInfoListener = moreInfoListener;
	}

}
