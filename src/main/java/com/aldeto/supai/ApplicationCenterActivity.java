/*
 * Shows a recommendation screen with a banner strip in a ViewFlow that turns over on its own and
 * has a dot indicator, above a list of recommended apps. onCreate builds two built-in
 * ApplicationInfo entries, encoding each logo bitmap as a string through BitmapUtils, and makes
 * them the list content in appInfos. The banner's images, texts and target addresses are held in
 * three parallel arrays filled index by index, read through AppCenterImageAdapter. The adapters,
 * the click listener and the message handler all take this activity and work from its fields.
 */
package com.aldeto.supai;

import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.aldeto.supai.base.BaseActivity;
import com.aldeto.supai.components.CircleFlowIndicator;
import com.aldeto.supai.components.ViewFlow;
import com.aldeto.supai.model.ApplicationInfo;
import com.aldeto.supai.model.ApplicationResultInfo;
import com.aldeto.supai.model.Message;
import com.aldeto.supai.model.PromotionContentInfo;
import com.aldeto.supai.utils.BitmapUtils;
import com.aldeto.supai.utils.CommonUtils;

/**
 * 应用推荐中心：顶部为轮播的推广图片，下方为应用列表
 * 
 */
public class ApplicationCenterActivity extends BaseActivity {

	/***
	 * 轮播视图组件
	 */
	private ViewFlow viewFlow;
	/***
	 * 轮播图片适配器
	 */
	private AppCenterImageAdapter bannerAdapter;
	/***
	 * 应用列表
	 */
	ListView listView;
	/***
	 * logo
	 */
	ImageView logoView;
	/***
	 * 应用名称
	 */
	TextView nameView;
	/***
	 * 推广文字区
	 */
	TextView descriptionView;
	/***
	 * 应用描述
	 */
	TextView itemDescriptionView;
	/***
	 * 应用大小
	 */
	TextView sizeView;
	/***
	 * 应用评分
	 */
	RatingBar ratingBar;
	/***
	 * 应用版本
	 */
	TextView versionView;
	/***
	 * 应用详情布局
	 */
	LinearLayout detailLayout;
	/***
	 * 应用图标
	 */
	ImageView iconView;
	/***
	 * 应用列表数组
	 */
	ApplicationInfo[] appInfos;
	/***
	 * 轮播文字数组
	 */
	String[] bannerTexts = { "百度手机输入法" };
	/***
	 * 轮播图片数组
	 */
	Drawable[] bannerDrawables;
	/***
	 * 轮播图片对应的内容地址
	 */
	String[] bannerUrls = { "http://mo.baidu.com/d/input/bi_android_v3.1.5_7100024q.apk" };
	/***
	 * 默认的应用列表数组
	 */
	private ApplicationInfo[] defaultAppInfos;
	/***
	 * listview适配器
	 */
	BaseAdapter listAdapter;

	/**
	 * Indicator handed to viewFlow so it can follow the banner position.
	 */
	private CircleFlowIndicator flowIndicator;

	/**
	 * Created last in onCreate as an AppCenterMessageHandler bound to this activity.
	 */
	private Handler handler;

	/**
	 * Private preferences file "SupaiApp", opened in onCreate.
	 */
	private SharedPreferences prefs;

	private Message message;
	/***
	 * 轮播图片刷新间隔
	 */
	private long refreshInterval = 8000;
	/***
	 * Json串解析出来的消息内容
	 */
	private String messageContent;
	/***
	 * 应用推荐资源集合
	 */
	private ApplicationResultInfo resultInfo;
	/***
	 * 推广轮播内容
	 */
	private PromotionContentInfo[] promotions;
	/***
	 * 应用列表
	 */
	private ApplicationInfo[] resultAppInfos;

	/**
	 * 初始化应用推荐页面
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.application_center);
		// The banner starts with one bundled drawable, which matches the one entry each in
		// bannerTexts and bannerUrls.
		bannerDrawables = new Drawable[] { getResources().getDrawable(R.drawable.banner_b) };

		ApplicationInfo app1 = new ApplicationInfo();
		app1.setTitle("飞网");
		app1.setDescription("飞网（fiwan）");
		app1.setRating("8");
		app1.setSize("27.54M");
		app1.setVersion("3.2.2");
		// The logo is stored as a string from BitmapUtils.imgToStr, because setImage takes the
		// image in string form; rating, size and version are plain strings as well.
		app1.setImage(BitmapUtils.imgToStr(BitmapFactory.decodeResource(getResources(),
				R.drawable.wapnet_logo_t)));
		app1.setUrl("http://www.fiwan.com/NewSite/Download");

		ApplicationInfo app2 = new ApplicationInfo();
		app2.setTitle("百度手机浏览器");
		app2.setDescription("百度");
		app2.setRating("8");
		app2.setSize("2.5M");
		app2.setVersion("2.1");
		app2.setImage(BitmapUtils.imgToStr(BitmapFactory.decodeResource(getResources(),
				R.drawable.i_baidu_browser)));
		app2.setUrl("http://r2.mo.baidu.com/res/marketing/apk/baidumb_andr_2_1_update_7100024q.apk");
		// These two entries are the list content unless another list replaces appInfos.
		defaultAppInfos = new ApplicationInfo[] { app1, app2 };

		viewFlow = (ViewFlow) findViewById(R.id.flow_view);
		listView = (ListView) findViewById(R.id.list_view);
		descriptionView = (TextView) findViewById(R.id.description);
		flowIndicator = (CircleFlowIndicator) findViewById(R.id.flow_indic);

		// The side buffer equals the number of banner drawables, 1 by default.
		viewFlow.setAdapter(new AppCenterImageAdapter(this, this));
		viewFlow.setmSideBuffer(bannerDrawables.length);
		viewFlow.setFlowIndicator(flowIndicator);
		// The auto-advance span is read from refreshInterval at this point, 8000 unless changed
		// earlier.
		viewFlow.setTimeSpan(refreshInterval);
		viewFlow.setSelection(3000);
		viewFlow.startAutoFlowTimer();

		appInfos = defaultAppInfos;
		listView.setAdapter(listAdapter);

		// Lets the promotion text scroll inside its own view.
		descriptionView.setMovementMethod(ScrollingMovementMethod.getInstance());
		listAdapter = new ApplicationAdapter(this);
		listView.setOnItemClickListener(new AppCenterItemClickListener(this));

		bannerAdapter = new AppCenterImageAdapter(this, this);

		prefs = getSharedPreferences("SupaiApp", MODE_PRIVATE);

		if ("".equals("")) {
			viewFlow.setAdapter(bannerAdapter);
			viewFlow.setmSideBuffer(bannerDrawables.length);
			appInfos = defaultAppInfos;
			listView.setAdapter(listAdapter);
		} else {
			try {
				message = CommonUtils.fromJSON("", Message.class);
				messageContent = CommonUtils.getMessageContent(message);
				resultInfo = CommonUtils.fromJSON(messageContent,
						ApplicationResultInfo.class);
				promotions = resultInfo.getOpri().getPromotioncontentInfo();
				resultAppInfos = resultInfo.getApplicationinfos();
			} catch (Exception e) {

			}
			if (promotions != null && promotions.length != 0) {
				viewFlow.setmSideBuffer(promotions.length);

				// With a single promotion there is nothing to cycle to, so auto-advance stops and
				// the indicator is hidden.
				if (promotions.length == 1) {
					viewFlow.stopAutoFlowTimer();
					flowIndicator.setVisibility(View.GONE);
				}

				refreshInterval = resultInfo.getOpri().getRefreshinterval();

				Drawable[] drawables = new Drawable[promotions.length];
				String[] partTitles = new String[promotions.length];
				String[] partUrls = new String[promotions.length];

				// Each promotion fills the same index in all three arrays; for example,
				// promotions[2] gives drawables[2], partTitles[2] and partUrls[2], so the arrays
				// stay equal in length.
				for (int i = 0; i < promotions.length; i++) {
					drawables[i] = BitmapUtils.strToDrawable(promotions[i].getImage());
					partTitles[i] = promotions[i].getPromotiontext();
					partUrls[i] = promotions[i].getPromotionurl();
				}

				bannerDrawables = drawables;
				bannerTexts = partTitles;
				bannerUrls = partUrls;
				viewFlow.setAdapter(bannerAdapter);
			}

			ApplicationInfo[] tempAppInfos = resultInfo.getApplicationinfos();
			// A missing or empty app list keeps the current appInfos.
			if (tempAppInfos != null && tempAppInfos.length != 0) {
				appInfos = tempAppInfos;
				listView.setAdapter(listAdapter);
			}
		}

		// The handler is made last, after the views and adapters it can reach through this
		// activity exist.
		handler = new AppCenterMessageHandler(this);
	}
}
