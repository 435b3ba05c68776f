/*
 * Answers the product comment control's send callback by opening CommentPostActivity for the
 * current product, ignoring the comments and data passed in. The extras are put in a nested bundle
 * under "personalInfo", not in the intent's top-level extras.
 */
package com.aldeto.supai;

import android.content.Intent;
import android.os.Bundle;

import com.aldeto.supai.model.CommentInfo;
import com.aldeto.supai.model.CommodityResultInfo;
import com.aldeto.supai.model.ICommentListener;

final class ProductCommentSendListener implements ICommentListener {
	
	final ProductQueryTask owner;
	
	private final CommodityResultInfo resultInfo;

	ProductCommentSendListener(ProductQueryTask productQueryTask, CommodityResultInfo commodityResultInfo) {
		
		this.owner = productQueryTask;
		
		this.resultInfo = commodityResultInfo;
	}

	@Override
	public final void onSendCommentSuccess(CommentInfo[] infos, Object data) {
		// 发表评论
		Intent intent = new Intent(owner.activity, CommentPostActivity.class);
		Bundle bl = new Bundle();
		bl.putInt("infotype", 2);
		bl.putInt("bookid", (int) resultInfo.getCommodityinfo().getCid());
		intent.putExtra("personalInfo", bl);
		// The activity is started for a result with request code 0.
		owner.activity.startActivityForResult(intent, 0);
	}

}
