/*
 * Shows a train ticket number as readable text and as a QR code. When a network is available, it
 * uploads the ticket to the server through TrainQueryTask, and it wires the hotline, link, button
 * and share click listeners. onCreate reads the logged-in nickname and person id from shared
 * preferences. It builds the displayed ticket text from the raw number and encodes the raw number
 * itself into the QR bitmap. New comment data returned under request code 1 replaces the list
 * shown by CommentControlView. The back key is swallowed while CommentControlView reports
 * playback.
 */
package com.aldeto.supai;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.aldeto.barcode.decode.TrainTicketUtils;
import com.aldeto.barcode.encode.BarcodeEncoder;
import com.aldeto.supai.base.BaseActivity;
import com.aldeto.supai.components.YnoteOauthButton;
import com.aldeto.supai.control.CommentControlView;
import com.aldeto.supai.control.RequestCode;
import com.aldeto.supai.model.CommentContentData;
import com.aldeto.supai.model.CommentInfo;
import com.aldeto.supai.model.CommentResultInfo;
import com.aldeto.supai.model.Message;
import com.aldeto.supai.model.TrainCodeContent;
import com.aldeto.supai.model.TrainInfo;
import com.aldeto.supai.model.TrainResultInfo;
import com.aldeto.supai.utils.CommonUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.umeng.api.sns.UMSnsService;
import com.umeng.api.sns.UMSnsService.SHARE_TO;

/**
 * 显示火车票条行码(二维码)界面
 */
public class ShowTrainTicketsActivity extends BaseActivity {
    private int personId;
	private String nickname;
    private TextView nicknameView;//用户昵称
    private ImageView qrCodeView;
    private String ticketNumber;//火车票号
    private TextView trainNumberView;//火车票显示
    TextView autolinkView;
    TextView dialHotlineView;
    private Button html5Button;
    private Button mobileButton;
    private Button wapButton;
    private LinearLayout shareTencentLayout;
    private LinearLayout shareSinaLayout;
	private YnoteOauthButton oauthButton;
	private BarcodeEncoder qrEncoder;
	private SharedPreferences preferences;
	/**
	 * Stays null when the intent carries no "ticketsNum" extra, and in that case it is uploaded as
	 * null in TrainInfo.
	 */
	private String ticketText = null;
	
	CommentInfo[] commentInfos;
	CommentControlView commentControlView;//动态评论层对象
	CommentContentData commentContentData = new CommentContentData();
	
	TrainResultInfo trainResult;
	private TrainCodeContent trainCodeContent;
	
	
	/**
	 * Created during field initialisation, before onCreate runs. Each listener keeps a reference
	 * to this activity.
	 */
	public final View.OnClickListener autolinkCallback = new TrainWebClickListener(this);
    public final View.OnClickListener dialHotlineCallback = new TrainDialClickListener(this);

    /** 提交火车票信息到服务器 */
    static String commitTrainCode(ShowTrainTicketsActivity activity, TrainCodeContent content) {
        Message message = new Message(RequestCode.TRAIN.getValue(), true,
                CommonUtils.toJSON(content));
        return CommonUtils.postCommit(activity.getResources().getString(R.string.upload_url), message);
    }

    /** 打开链接 */
    static void openUrl(ShowTrainTicketsActivity activity, String url) {
        try {
            activity.startActivity(CommonUtils.goUrl(url));
        } catch (Exception e) {
            activity.ShowToast("无法打开该链接");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)  {
    	// Only request code 1 with RESULT_OK reads the "newcomment" JSON. All other results skip
    	// straight to the oauth button.
    	if(requestCode == 1 && resultCode == Activity.RESULT_OK){
    		String json = data.getStringExtra("newcomment");
    		CommentResultInfo commentresultInfo = CommonUtils.fromJSON(json, CommentResultInfo.class);
    		if(commentresultInfo.getCommentinfo() != null){
    			
    			commentInfos = commentresultInfo.getCommentinfo();
    			commentContentData.setCommentInfos(commentInfos);
    			commentControlView.setData(commentContentData);
    			// The adapter is static on CommentControlView, so it is notified only after
    			// setData has replaced the data it reads.
    			CommentControlView.adapter.notifyDataSetChanged();
    		}
    	}
    	// Runs for every result, including request code 1, so the oauth button always sees the
    	// results meant for it.
    	oauthButton.onViewResult(requestCode, resultCode, data);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        /** Hiding Title bar of this activity */
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.showtrain);
		
		preferences = getSharedPreferences(getResources().getString(R.string.userNicknameInfoFile), MODE_PRIVATE);
		// Without a login the nickname defaults to "游客" and the person id to 0.
		nickname = preferences.getString("hasloginedNickname", "游客");
		personId = preferences.getInt("hasloginedPersonId", 0);
		
        ticketNumber = getIntent().getStringExtra("ticketsNum");//获取二维码/火车票号码
		oauthButton = (YnoteOauthButton)findViewById(R.id.header_oauth_button);
		trainNumberView = (TextView)findViewById(R.id.trainno_content);
		nicknameView = (TextView)findViewById(R.id.barcode_nickname); 
		nicknameView.setOnClickListener(new TrainHomeClickListener(this));
		qrCodeView = (ImageView)findViewById(R.id.qrcode);
		
		//设置火车票号
		if(ticketNumber != null){
			// Needs at least 8 characters, or subSequence throws. For "12345678", "12" goes
			// through getTrainTicketZimu and "345678" is appended to its result.
			String firsttwo = ticketNumber.subSequence(0,2).toString();
			String brackfirst= TrainTicketUtils.getTrainTicketZimu(firsttwo);
			String lastSix = ticketNumber.subSequence(2, 8).toString();
			String shuttleTicket = "" +brackfirst + lastSix;
			
			ticketText = shuttleTicket;
			trainNumberView.setText(ticketText);
			oauthButton.setOauthTitle("火车票");
			oauthButton.setOauthText("火车票号："+ ticketText);
			
			// The QR code carries the raw ticket number, not the converted display text.
			String contents = ticketNumber;
			Intent intent = new Intent("com.aldeto.supai.barcode.ENCODE");
			intent.putExtra("ENCODE_DATA", contents);
			intent.putExtra("ENCODE_TYPE", "TEXT_TYPE");
			// Indicates the actual format intended
			BarcodeFormat format = BarcodeFormat.QR_CODE;
			intent.putExtra("ENCODE_FORMAT", format.toString());
			
			try {
				qrEncoder = new BarcodeEncoder(this, intent,300,false);
			} catch (WriterException e1) {
				CommonUtils.outErrorLog(this, e1);
			}
			 
			try {
			Bitmap qrBitmap = qrEncoder.encodeAsBitmap();
			qrCodeView.setImageBitmap(qrBitmap);//设置为二维码
			qrCodeView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			}
			catch (WriterException e) {
				// On failure the toast reports the error and the image view keeps whatever the
				// layout gave it.
				Toast.makeText(this, getString(R.string.getQrcodeError) , Toast.LENGTH_SHORT).show();
				CommonUtils.outErrorLog(this, e);
			}
		}
		
		//网络判断
		boolean isNetConnected = CommonUtils.isConnectedNet(this);//判定所有网络连接
		// When offline nothing is uploaded and trainCodeContent stays null.
		if(isNetConnected){//是否有网络
			TrainQueryTask trainTask = new TrainQueryTask(this);
			trainCodeContent = new TrainCodeContent();
			preferences = getSharedPreferences(getResources().getString(R.string.userNicknameInfoFile), MODE_PRIVATE);
			int personId = preferences.getInt("hasloginedPersonId", 0);
			trainCodeContent.setPersonid(personId);//上传item中对应的personid
			trainCodeContent.setCode(ticketNumber);//上传条行码
			trainCodeContent.setCodetype(1);//固定上传1、火车票
			TrainInfo trainInfo = new TrainInfo();//添加需要上传的自定义结构体信息
			trainInfo.setTraincode(ticketNumber);//火车票号
			trainInfo.setTrainticket(ticketText);//英文数字组合的火车票号显示内容
			trainCodeContent.setTraininfo(trainInfo);//添加自定义信息
			trainCodeContent.setCommenttype(0);//请求的动态信息类型，0=起始请求、1=刷新动态、2=加载更多
			trainCodeContent.setCurrentpage(0);//当前页
			trainTask.execute(trainCodeContent);//执行任务
		}
		dialHotlineView = (TextView)findViewById(R.id.train_hotline);
		dialHotlineView.setOnClickListener(dialHotlineCallback);
		autolinkView = (TextView)findViewById(R.id.train_autolink);
		autolinkView.setOnClickListener(autolinkCallback);
		html5Button = (Button)findViewById(R.id.retry_go);
		html5Button.setOnClickListener(new TrainFirstButtonListener(this));
		mobileButton = (Button)findViewById(R.id.trainticket_scanmore);
		mobileButton.setOnClickListener(new TrainSecondButtonListener(this));
		wapButton = (Button)findViewById(R.id.trainticket_qrcodemore);
		wapButton.setOnClickListener(new TrainThirdButtonListener(this));
		
		/** 腾讯分享 */
		shareTencentLayout = (LinearLayout)findViewById(R.id.shareToTencentButton);
		// Authorization is read once here, so each share listener keeps this snapshot. Authorizing
		// later is not seen until the activity is created again.
		boolean tAuthorized = UMSnsService.isAuthorized(this, SHARE_TO.TENC);
        shareTencentLayout.setOnClickListener(new TrainTencentClickListener(this, tAuthorized));
        
        /**新浪分享*/
        shareSinaLayout = (LinearLayout)findViewById(R.id.shareToSinaButton);
        boolean sAuthorized = UMSnsService.isAuthorized(this, SHARE_TO.SINA);
        shareSinaLayout.setOnClickListener(new TrainSinaClickListener(this, sAuthorized));
        
        /**人人分享*/
        LinearLayout shareRenrLayout = (LinearLayout)findViewById(R.id.shareToRenrButton);
        boolean rAuthorized = UMSnsService.isAuthorized(this, SHARE_TO.RENR);
        shareRenrLayout.setOnClickListener(new TrainRenrClickListener(this, rAuthorized));
		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {// 播放时屏蔽返回键
			// Reads a static flag on CommentControlView, and returning true consumes the back key.
			if(CommentControlView.isPlaying){
				 return true;
			}
		 }
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onResume() {
		super.onResume();
		
		// Read again on every resume, so a login made on another screen shows when the user comes
		// back. This local shadows the field.
		String nickname = preferences.getString("hasloginedNickname","游客");
		nicknameView.setText(nickname);  
	}
}
