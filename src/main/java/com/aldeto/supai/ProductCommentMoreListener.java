/*
 * Opens the MoreComment screen for a product's comments, or shows a short toast when the activity
 * holds none. ProductQueryTask creates it with the parsed result and installs it as the comment
 * control's more-info listener. It reads owner.activity.comments when clicked, not when it is
 * built. Before serializing, it writes the comments into the same CommodityResultInfo instance
 * that the other product listeners hold.
 */
package com.aldeto.supai;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.aldeto.supai.control.MoreInfoListener;
import com.aldeto.supai.model.CommodityResultInfo;
import com.aldeto.supai.utils.CommonUtils;

final class ProductCommentMoreListener implements MoreInfoListener {

	final ProductQueryTask owner;
	
	private final CommodityResultInfo resultInfo;

	ProductCommentMoreListener(ProductQueryTask productQueryTask, CommodityResultInfo commodityResultInfo) {

		this.owner = productQueryTask;
		
		this.resultInfo = commodityResultInfo;
	}

	@Override
	public final void onShowMoreInfo(Object data) {

		// A null array and an empty array both count as having no comments.
		if (owner.activity.comments == null || owner.activity.comments.length == 0) {
			
			owner.activity.ShowToast("没有更多发言信息", Toast.LENGTH_SHORT);
		}
		else{
			// The whole result, with the current comments, is serialized and sent with type 2 and
			// the product's cid, the id its comments carry.
			this.resultInfo.setCommentinfo(owner.activity.comments);
			String resultM=CommonUtils.toJSON(this.resultInfo);
			 Intent intent=new Intent(owner.activity, MoreComment.class);
			 Bundle bundle=new Bundle();
			 bundle.putString("commentString", resultM);
			 bundle.putInt("type", 2);
			 bundle.putInt("bookid", (int) resultInfo.getCommodityinfo().getCid());
			 intent.putExtras(bundle);
			 owner.activity.startActivity(intent);
		}
	}
}
