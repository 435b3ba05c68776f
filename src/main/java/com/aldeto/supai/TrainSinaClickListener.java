/*
 * Click handler that shares the default text through UMSnsService.shareToSina. In share mode it
 * shares at once. Otherwise it calls oauthSina, and TrainSinaOauthListener shares once
 * authorization completes.
 */
package com.aldeto.supai;

import android.view.View;

import com.umeng.api.sns.UMSnsService;

final class TrainSinaClickListener implements View.OnClickListener{

	final ShowTrainTicketsActivity activity;
	
	private final boolean shareMode;
	
	TrainSinaClickListener(ShowTrainTicketsActivity activity, boolean shareMode){

		this.activity = activity;
		
		this.shareMode = shareMode;
	}

	@Override
	public final void onClick(View v) {
		
		if(shareMode){
			
			UMSnsService.shareToSina(activity, activity.getString(R.string.share_content_default), null);
		}
		else
		{
			UMSnsService.oauthSina(activity, new TrainSinaOauthListener(this));
		}
	}
}
