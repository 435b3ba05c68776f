/*
 * Opens the address held in the txt_mobile string resource through
 * ShowTrainTicketsActivity.openUrl when the button is clicked.
 */
package com.aldeto.supai;

import android.view.View;

final class TrainSecondButtonListener implements View.OnClickListener {
	
	final ShowTrainTicketsActivity activity;

	TrainSecondButtonListener(ShowTrainTicketsActivity activity){
		
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		
		ShowTrainTicketsActivity.openUrl(this.activity, this.activity.getString(R.string.txt_mobile));
		
	}

}
