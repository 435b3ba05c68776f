/*
 * Displays a single tracking result passed in the "expressinfo" serializable extra: status,
 * courier name, tracking number and a list of trace points. The same data is also formatted as
 * plain text and handed to YnoteOauthButton as a note title and body. The back button finishes the
 * screen, and the capture button opens CaptureActivity with request code 0. Every activity result
 * is passed to the oauth button first.
 */
package com.aldeto.supai;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.aldeto.barcode.CaptureActivity;
import com.aldeto.supai.base.BaseActivity;
import com.aldeto.supai.components.YnoteOauthButton;
import com.aldeto.supai.model.KuaidiData;
import com.aldeto.supai.model.KuaidiInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * 快递详细信息页面
 * 
 * 
 */
public class ExpressDetailActivity extends BaseActivity implements
		View.OnClickListener {
	private Button captureButton;
	private Button backButton;
	private TextView statusView;
	private TextView expressNameView;
	private TextView mailNoView;
	private TextView infoView;
	private ListView traceList;
	// 开启云记oauth认证
	private YnoteOauthButton oauthButton;

	private KuaidiInfo expressInfo = null;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Forwarded for every request code, including the capture result, before the superclass
		// sees it.
		oauthButton.onViewResult(requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.expressdetail_back_button : {
				this.finish();
				break;
			}
			case R.id.expressdetail_capture_button : {
				Intent intent = new Intent(this, CaptureActivity.class);
				startActivityForResult(intent, 0);
				break;
			}
			default : {
				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.express_detail_layout);
		oauthButton = (YnoteOauthButton) findViewById(R.id.oauth_ynote);
		statusView = (TextView) findViewById(R.id.expressdetail_status);
		backButton = (Button) findViewById(R.id.expressdetail_back_button);
		expressNameView = (TextView) findViewById(R.id.expressdetail_kuaidiname);
		mailNoView = (TextView) findViewById(R.id.expressdetail_maliNo);
		infoView = (TextView) findViewById(R.id.expressdetail_manageInfo);
		captureButton = (Button) findViewById(R.id.expressdetail_capture_button);
		traceList = (ListView) findViewById(R.id.expressdetail_track);

		backButton.setOnClickListener(this);
		captureButton.setOnClickListener(this);

		expressInfo = (KuaidiInfo) getIntent()
				.getSerializableExtra("expressinfo");
		// Without the extra, the views keep their layout defaults and no note text is set.
		if (expressInfo != null) {
			statusView.setText(expressInfo.getStatus());
			expressNameView.setText(expressInfo.getExpTextName());
			mailNoView.setText(expressInfo.getMailNo());
			Vector<KuaidiData> trails = expressInfo.getData();
			// The note body is three header lines followed by one entry per trace point as a
			// space, the time, a newline, a tab and the context; for example " 10:00\n\t已签收\n".
			StringBuilder sb = new StringBuilder();
			sb.append("状态：" + expressInfo.getStatus() + "\n");
			sb.append("快递：" + expressInfo.getExpTextName() + "\n");
			sb.append("单号：" + expressInfo.getMailNo() + "\n");
			for (int i = 0; i < trails.size(); i++) {
				KuaidiData k = trails.get(i);
				sb.append(" " + k.getTime() + "\n\t" + k.getContext()
						+ "\n");

			}
			oauthButton.setOauthTitle("快递：" + expressInfo.getExpTextName());
			oauthButton.setOauthText(sb.toString());

			// 追踪数据集合
			List<String> trailList = new ArrayList<String>(trails.size());
			for (int i = 0; i < trails.size(); i++) {
				KuaidiData k = trails.get(i);
				trailList.add(k.getTime() + "\n" + k.getContext());
			}
			// An empty trace leaves the list with no adapter rather than an empty one.
			if (trailList.size() > 0) {
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
						android.R.layout.simple_list_item_1, trailList);
				traceList.setAdapter(adapter);
			}
		}
	}
}
