/*
 * Click listener for a row's edit icon in ExpressAdapter; it hands the Kuaidi at the captured
 * position to the activity's showEditDialog.
 */
package com.aldeto.supai.control;

import android.view.View;

final class EditClickListener implements View.OnClickListener {
	
	final ExpressAdapter adapter;

	/**
	 * 单击事件的位置
	 */
    private final int position;  

    EditClickListener(ExpressAdapter adapter, int position) {
		this.adapter = adapter;
        this.position = position;  
        
    }

	@Override
	public final void onClick(View v) {
		// The item is looked up at click time, so it comes from whatever list refresh has
		// installed since the row was bound.
		adapter.activity.showEditDialog(adapter.items.get(position));
	}

}
