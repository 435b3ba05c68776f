/*
 * Opens TheirHistoryMoreActivity to page further through a product's scan history, keyed by the
 * last entry already shown. ProductQueryTask installs it on the history view and passes in the
 * decoded reply content, which is forwarded as bookResult.
 */
package com.aldeto.supai;

import android.content.Intent;
import android.os.Bundle;

import com.aldeto.supai.control.MoreInfoListener;
import com.aldeto.supai.model.CommodityResultInfo;
import com.aldeto.supai.model.ScannerHistory;

final class ProductMoreInfoListener implements MoreInfoListener {

	final ProductQueryTask owner;

	private final CommodityResultInfo resultInfo;

	private final String messageContent;

	ProductMoreInfoListener(ProductQueryTask owner, CommodityResultInfo resultInfo, String messageContent) {

		this.owner = owner;

		this.resultInfo = resultInfo;

		this.messageContent = messageContent;
	}

	@Override
	public final void onShowMoreInfo(Object data) {

		ScannerHistory[] scanners = this.resultInfo.getScannerhistory();

		int len = scanners.length;

		if (len <= 0) {

			owner.activity.ShowToast("无更多信息");
		} else {

			// The code-history id of the final array entry is sent as cid. For example, with three
			// entries the id comes from scanners[2].
			int codeId = scanners[len - 1].getCodehistory().getCodehistoryid();

			Intent intentMessage = new Intent(owner.activity, TheirHistoryMoreActivity.class);
			Bundle bl2 = new Bundle();
			bl2.putInt("type", 1);
			// The name, publisher, price and bookid extras are sent empty or zero; only type,
			// loginedPersonId, cid and bookResult carry data.
			bl2.putString("name", "");
			bl2.putString("publisher", "");
			bl2.putString("price", "");
			bl2.putInt("bookid", 0);
			bl2.putInt("loginedPersonId", owner.activity.personId);
			bl2.putInt("cid", codeId);
			bl2.putString("bookResult", messageContent);
			intentMessage.putExtra("bookInfo", bl2);
			owner.activity.startActivity(intentMessage);
		}

	}

}
