/*
 * Click handler that shares the default text through UMSnsService.shareToTenc. In share mode it
 * shares at once. Otherwise it calls oauthTenc, and TrainTencentOauthListener shares once
 * authorization completes.
 */
package com.aldeto.supai;

import android.view.View;

import com.umeng.api.sns.UMSnsService;

final class TrainTencentClickListener implements View.OnClickListener {

	final ShowTrainTicketsActivity activity;
	
	private final boolean shareMode;

	TrainTencentClickListener(ShowTrainTicketsActivity activity, boolean shareMode) {

		this.activity = activity;
		
		this.shareMode = shareMode;
	}

	@Override
	public final void onClick(View v) {

		if(shareMode){
			
			UMSnsService.shareToTenc(activity, activity.getString(R.string.share_content_default), null);
		}
		
		else {
	
			UMSnsService.oauthTenc(activity, new TrainTencentOauthListener(this));
		}
	}

}
