package com.aldeto.supai;

import android.view.View;
import android.widget.TextView;

import com.aldeto.supai.utils.CommonUtils;

/**
 * 联系我们：在内置浏览器中打开所点链接
 */
final class AutolinkClickListener implements View.OnClickListener {
	final AboutActivity aboutActivity;

	AutolinkClickListener(AboutActivity aboutActivity) {
		this.aboutActivity = aboutActivity;
	}

	@Override
	public void onClick(View v) {
		String url = ((TextView) v).getText().toString();
		aboutActivity.startActivity(CommonUtils.goUrl(url));
	}
}
