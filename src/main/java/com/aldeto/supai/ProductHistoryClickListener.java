/*
 * Handles a tap on an entry of the scan-history view that ProductQueryTask fills, showing a short
 * toast with the nickname from that entry's user info.
 */
package com.aldeto.supai;

import android.widget.Toast;

import com.aldeto.supai.control.TheirHistoryListener;
import com.aldeto.supai.model.ScannerHistory;

final class ProductHistoryClickListener implements TheirHistoryListener{
	
	final ProductQueryTask owner;

	ProductHistoryClickListener(ProductQueryTask owner){
		
		this.owner = owner;
	}

	@Override
	public final void onTheirHistory(ScannerHistory history, Object data) {
		
		this.owner.activity.ShowToast("点击：" + history.getUserinfo().getNickname(), Toast.LENGTH_SHORT);	
	}
}
