/*
 * Opens the address held in the txt_wap string resource through ShowTrainTicketsActivity.openUrl
 * when the button is clicked.
 */
package com.aldeto.supai;

import android.view.View;

final class TrainThirdButtonListener implements View.OnClickListener {
	
	final ShowTrainTicketsActivity activity;

	TrainThirdButtonListener(ShowTrainTicketsActivity activity){
		
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		
		ShowTrainTicketsActivity.openUrl(this.activity, this.activity.getString(R.string.txt_wap));
	}

}
