/*
 * Click handler for the product screen that opens HomePageActivity with a plain intent and no
 * flags, without finishing ShowProductActivity.
 */
package com.aldeto.supai;

import android.content.Intent;
import android.view.View;

final class ProductHomeClickListener implements View.OnClickListener{
	
	final ShowProductActivity activity;

	ProductHomeClickListener(ShowProductActivity activity) {

		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		
		Intent intentIndex = new Intent(activity, HomePageActivity.class);
		activity.startActivity(intentIndex);
	}
}
