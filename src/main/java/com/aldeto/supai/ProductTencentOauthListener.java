/*
 * Callback for the oauthTenc request that ProductTencentClickListener starts; it reaches the
 * activity through that listener's activity field. On error it shows the auth-failed toast and
 * shares nothing.
 */
package com.aldeto.supai;

import android.os.Bundle;
import android.widget.Toast;

import com.umeng.api.sns.UMSNSException;
import com.umeng.api.sns.UMSnsService;
import com.umeng.api.sns.UMSnsService.OauthCallbackListener;
import com.umeng.api.sns.UMSnsService.SHARE_TO;

final class ProductTencentOauthListener implements OauthCallbackListener {

	final ProductTencentClickListener owner;

	ProductTencentOauthListener(ProductTencentClickListener owner){

		this.owner = owner;
	}

	@Override
	public final void onComplete(Bundle dataBundle, SHARE_TO target) {

		// The returned bundle and target are not examined; any completion leads to the same share
		// call the click listener makes in share mode.
		UMSnsService.shareToTenc(owner.activity, owner.activity.getString(R.string.share_content_default), null);
	}

	@Override
	public final void onError(UMSNSException exception, SHARE_TO target) {
		
		Toast.makeText(owner.activity, owner.activity.getString(R.string.ts_auth_failed), Toast.LENGTH_SHORT).show();
		
	}

}
