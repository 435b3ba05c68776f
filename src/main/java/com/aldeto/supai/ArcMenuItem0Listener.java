/*
 * Handles the first arc menu item and needs the MainActivity both to start the share chooser and
 * to close the menu afterwards.
 */
package com.aldeto.supai;

import android.content.Intent;
import android.view.View;

/**
 * 推荐好友: shares a recommendation of the app through the apps that send text, then closes the
 * arc menu.
 */
final class ArcMenuItem0Listener implements android.view.View.OnClickListener {

	ArcMenuItem0Listener(MainActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.recommend_text));
		activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.tuijianhaoyou)));
		// The menu is closed right after the chooser starts, so it is not left open when the user
		// comes back.
		activity.ArcMenuOut();
	}

	final MainActivity activity;
}
