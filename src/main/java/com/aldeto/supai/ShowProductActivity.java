/*
 * Shows a scanned product: its code, the user's nickname, comments, and share buttons for Tencent,
 * Sina and Renren. onCreate binds the views, takes the product code from the "content" extra and
 * attaches the share listeners. It ends by calling searchCommodity, which shows a blocking
 * progress dialog and runs ProductQueryTask with the user id and code. onResume reloads the
 * nickname and user id from preferences named after the app. A successful return from request 0
 * replaces the shown comments with those parsed from the returned JSON.
 */
package com.aldeto.supai;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldeto.supai.base.BaseActivity;
import com.aldeto.supai.components.TheirHistory;
import com.aldeto.supai.components.YnoteOauthButton;
import com.aldeto.supai.control.CommentControlView;
import com.aldeto.supai.model.CommentContentData;
import com.aldeto.supai.model.CommentController;
import com.aldeto.supai.model.CommentInfo;
import com.aldeto.supai.model.CommentResultInfo;
import com.aldeto.supai.model.CommodityController;
import com.aldeto.supai.model.CommodityInfo;
import com.aldeto.supai.model.QueryCommodityInfo;
import com.aldeto.supai.utils.CommonUtils;
import com.umeng.api.sns.UMSnsService;

/**
 * 展示商品的评论与基本信息。
 */
public class ShowProductActivity extends BaseActivity implements
        CommentController, CommodityController {

    private TextView nicknameView;
    private ImageView productImage;
    private Button searchButton; // 搜索按钮
    private TextView productCodeView;
    TextView statusView;
    private LinearLayout sinaShareLayout;
    private LinearLayout tencentShareLayout;

    TheirHistory history;
    CommentControlView commentControl; // 评价视图
    private SharedPreferences prefs;
    private String nickname; // 昵称
    /**
     * Defaults to 0 when no stored "hasloginedPersonId" exists.
     */
    int personId; // 用户ID
    TextView commentCountView;
    /**
     * Assigned each time searchCommodity runs; nothing in this class dismisses it.
     */
    ProgressDialog progressDialog; // 进度提示
    String productCode; // 条码
    YnoteOauthButton oauthButton;
    CommentInfo[] comments; // 评论集合
    /**
     * One instance for the whole activity; a comment refresh swaps its array and hands it to the
     * view again.
     */
    CommentContentData commentContent = new CommentContentData();

    @Override
    public int commentCommodity() {
        return 0;
    }

    @Override
    public int commentCommodityHandler(int commentCode) {

        return 0;
    }

    /**
     * 显示评论。
     */
    @Override
    public int displayComment() {
        return 0;
    }

    @Override
    public int displayCommodity() {
        return 0;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent intent) {
        if (requestCode == 0) { // 评论界面返回
            if (resultCode == RESULT_OK) { // 成功评论
                // 重新读取新评论信息
                String comment = intent.getStringExtra("newcomment");
                // The "newcomment" extra holds JSON. If the parsed result has no comment array,
                // the current list stays as it is.
                CommentResultInfo commentresultinfo = CommonUtils.fromJSON(
                        comment, CommentResultInfo.class);
                if (commentresultinfo.getCommentinfo() != null) {
                    comments = commentresultinfo.getCommentinfo();
                    commentContent.setCommentInfos(comments);
                    commentControl.setData(commentContent);
                    // Applies the same type value that onCreate sets.
                    commentControl
                            .setType(2);
                    // adapter is a static field of CommentControlView; notifying it redraws the
                    // list with the new data.
                    CommentControlView.adapter.notifyDataSetChanged();
                }
            }
        }
        // Runs for every request and result code, including request 0 after the comment handling
        // above.
        oauthButton.onViewResult(requestCode, resultCode, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.look_product);
        nicknameView = (TextView) findViewById(R.id.look_up_person_nickname);
        productImage = (ImageView) findViewById(R.id.look_up_product_image);
        searchButton = (Button) findViewById(R.id.look_up_product_compare_btn);
        oauthButton = (YnoteOauthButton) findViewById(R.id.look_up_product_oauth);
        productCodeView = (TextView) findViewById(R.id.look_up_product_code);
        statusView = (TextView) findViewById(R.id.look_up_product_status);
        commentCountView = (TextView) findViewById(R.id.look_up_product_comment_num);
        history = (TheirHistory) findViewById(R.id.comment_item_history);
        commentControl = (CommentControlView) findViewById(R.id.look_up_product_commentview);
        commentControl.setType(2);

        // 获取接收到的Intent
        Intent intent = this.getIntent();
        // productCode stays null if there is no intent or extra. The oauth texts are then left
        // unset, but searchCommodity still runs with that code.
        if (intent != null) {
            productCode = intent.getStringExtra("content");
            if (!CommonUtils.isEmpty(productCode)) {
                productCodeView.setText(productCode);
                oauthButton.setOauthTitle("商品");
                oauthButton.setOauthText("商品码：" + productCode);
            }
        }
        searchButton.setOnClickListener(new CorrectionOpenClickListener(this));

        // 腾讯分享
        tencentShareLayout = (LinearLayout) findViewById(R.id.share_product_tencent_layout);
        // Authorisation is read once here, and each share listener keeps that value. A login made
        // later is not seen until the activity is created again.
        boolean isTenctAuth = UMSnsService.isAuthorized(this,
                UMSnsService.SHARE_TO.TENC);
        tencentShareLayout.setOnClickListener(new ProductTencentClickListener(
                this, isTenctAuth));

        // 新浪微博分享
        sinaShareLayout = (LinearLayout) findViewById(R.id.share_product_sina_layout);
        boolean isSinaAuth = UMSnsService.isAuthorized(this,
                UMSnsService.SHARE_TO.SINA);
        sinaShareLayout.setOnClickListener(new ProductSinaClickListener(this,
                isSinaAuth));

        // 人人网分享
        LinearLayout renrBtn = (LinearLayout) findViewById(R.id.share_product_renren_layout);
        boolean isRenRenAuth = UMSnsService.isAuthorized(this,
                UMSnsService.SHARE_TO.RENR);
        renrBtn.setOnClickListener(new ProductRenrClickListener(this,isRenRenAuth));

        // Called last, after productCode and the views are set. It runs before onResume, which is
        // why searchCommodity reads the user id itself.
        searchCommodity();

    }

    @Override
    public void onResume() {
        super.onResume();

        // Reread on each resume, so a nickname changed on another screen shows up when returning
        // here.
        prefs =getSharedPreferences(getResources().getString(R.string.app_name),Context.MODE_PRIVATE);
        nickname = prefs.getString("hasloginedNickname", "游客");
        personId = prefs.getInt("hasloginedPersonId", 0);
        nicknameView.setText(nickname);
        nicknameView.setOnClickListener(new ProductHomeClickListener(this));

    }

    /**
     * 搜商品信息。
     */
    @Override
    public int searchCommodity() {
        // Reads the user id directly, because the first call comes from onCreate, before onResume
        // has filled personId.
        prefs = getSharedPreferences(getResources().getString(R.string.app_name),
                Context.MODE_PRIVATE);
        personId = prefs.getInt("hasloginedPersonId", 0);
        QueryCommodityInfo queryCommInfo = new QueryCommodityInfo();
        queryCommInfo.setUserid(personId);
        queryCommInfo.setCcode(productCode);

        // Indeterminate and not cancelable (the last two arguments), so the user cannot dismiss it
        // while the query runs.
        progressDialog = ProgressDialog.show(this, "正在查询", "请稍等...", true,false);
        // The task is given this activity and the filled-in query.
        ProductQueryTask task = new ProductQueryTask(this);
        task.execute(queryCommInfo);
        return 0;
    }

    @Override
    public int searchCommodityHandler(CommodityInfo commInfo, int searchCode) {
        return 0;
    }

}
