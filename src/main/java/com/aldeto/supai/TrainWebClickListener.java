package com.aldeto.supai;

import android.view.View;

final class TrainWebClickListener implements View.OnClickListener {
	
	final ShowTrainTicketsActivity activity;

	TrainWebClickListener(ShowTrainTicketsActivity activity) {

		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		
		ShowTrainTicketsActivity.openUrl(this.activity, "http://" + this.activity.autolinkView.getText().toString());
	}

}
