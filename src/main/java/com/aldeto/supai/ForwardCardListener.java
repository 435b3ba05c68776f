/*
 * On click, shows a choice dialog with a fixed title and the choices given at construction,
 * through ContactMessageActivity.showItemChoiceDialog.
 */
package com.aldeto.supai;

import android.view.View;

final class ForwardCardListener implements View.OnClickListener {
	final ContactMessageActivity activity;

	ForwardCardListener(ContactMessageActivity contactMessageActivity, String[] choices) {
		this.activity = contactMessageActivity;
		this.choices = choices;
	}

	private String[] choices;

	@Override
	public void onClick(View v) {
		ContactMessageActivity.showItemChoiceDialog(this.activity, "转发名片", choices);
	}
}
