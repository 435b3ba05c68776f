/*
 * Click handler for the train ticket screen that opens HomePageActivity with a plain intent and no
 * flags, without finishing ShowTrainTicketsActivity.
 */
package com.aldeto.supai;

import android.content.Intent;
import android.view.View;

final class TrainHomeClickListener implements View.OnClickListener{
	
final ShowTrainTicketsActivity activity;
	
	TrainHomeClickListener(ShowTrainTicketsActivity activity){
		
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		
		Intent intentIndex = new Intent(activity,HomePageActivity.class);
		activity.startActivity(intentIndex);
		
	}

}
