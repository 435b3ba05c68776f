/*
 * Opens MoreComment with a train ticket result's comments, or shows a short toast when there are
 * none. TrainQueryTask installs it after setting the activity's trainResult and commentInfos, and
 * both are read when clicked.
 */
package com.aldeto.supai;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.aldeto.supai.control.MoreInfoListener;
import com.aldeto.supai.utils.CommonUtils;

final class TrainCommentMoreListener implements MoreInfoListener {
	
	final TrainQueryTask owner;

	TrainCommentMoreListener(TrainQueryTask trainQueryTask) {

		this.owner = trainQueryTask;
	}

	@Override
	public final void onShowMoreInfo(Object object) {
		
		if(owner.activity.commentInfos == null || owner.activity.commentInfos.length == 0){
			
			owner.activity.ShowToast("没有更多发言信息", Toast.LENGTH_SHORT);
		}
		else{
			
			// The current comments are written back into trainResult before the whole result is
			// serialized as commentString with type 1; no bookid is sent.
			owner.activity.trainResult.setCommentinfo(owner.activity.commentInfos);
			
			String resultM=CommonUtils.toJSON(owner.activity.trainResult);
			
			Intent intent=new Intent(owner.activity, MoreComment.class);
			Bundle bundle=new Bundle();
			bundle.putString("commentString", resultM);
			bundle.putInt("type", 1);
			intent.putExtras(bundle);
			owner.activity.startActivity(intent);
		}
	}

}
