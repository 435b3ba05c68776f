/*
 * Runs the product lookup off the main thread, then builds the product screen from the reply.
 * doInBackground serializes its first argument to JSON, wraps it in a Message with the
 * PRODUCT_QUERY temp value, and posts it to the commodityurl resource. onPostExecute runs on the
 * UI thread. It parses the reply into a CommodityResultInfo and fills ShowProductActivity's views.
 * On success it creates the history and comment listeners, and each of them reaches the activity
 * through this task's activity field.
 */
package com.aldeto.supai;

import com.aldeto.supai.control.BaseAsyncTask;
import com.aldeto.supai.control.MoreInfoListener;
import com.aldeto.supai.control.RequestCode;
import com.aldeto.supai.model.CommodityInfo;
import com.aldeto.supai.model.CommodityResultInfo;
import com.aldeto.supai.model.Message;
import com.aldeto.supai.model.TheirHistoryData;
import com.aldeto.supai.utils.CommonUtils;

final class ProductQueryTask extends BaseAsyncTask {

	final ShowProductActivity activity;
	
	ProductQueryTask(ShowProductActivity owner) {
		this.activity = owner;
	}

	@Override
	protected final Object doInBackground(Object... args) {
		
		// Only args[0] is sent; any further arguments are ignored.
		String resultJson=CommonUtils.toJSON(args[0]);
		
		
		int tempValue= CommonUtils.getTempValue(RequestCode.PRODUCT_QUERY);
		Message message=new Message(tempValue, true, resultJson);
		// Whatever postCommit returns arrives in onPostExecute as result, where it is cast to
		// String.
		return CommonUtils.postCommit(activity.getString(R.string.commodityurl), message);
	}
	@Override
	protected final void onPostExecute(Object result) {
		try {
			// The dialog is dismissed first so that it closes on every outcome; an exception from
			// dismissing it is swallowed.
			activity.progressDialog.dismiss();
		} catch (Exception e) {
		}
		
			String messageJS=(String) result;
			// When stringToMessage yields null, only a toast is shown. The views stay unchanged,
			// the activity stays open, and super.onPostExecute is not called.
			Message message=activity.stringToMessage(messageJS);
			if (message == null) {
				activity.ShowToast("与服务器通讯失败");
			}else {
			// The Message content is itself JSON and is decoded a second time into the result
			// object. From here on messageJS holds that inner content, which
			// ProductMoreInfoListener later forwards.
			messageJS = CommonUtils.getMessageContent(message);
			CommodityResultInfo commodityResultInfo = CommonUtils.fromJSON(messageJS,
							CommodityResultInfo.class);
			int resultcode = commodityResultInfo.getResult();
			String resultInfo = commodityResultInfo.getResultInfo();
			// Only result code 2410 fills the screen. Negative codes, and every other value, show
			// a toast, set both labels to "无", give the comment control its data, and finish the
			// activity.
			if (resultcode == 2410) {
				activity.ShowToast(resultInfo);
				//进行刷新数据 状态 评论等
				CommodityInfo commodity = commodityResultInfo.getCommodityinfo();
				//不能为空
				if(commodity!=null){
					if(!CommonUtils.isEmpty(commodity.getCname())){
						activity.statusView.setText( commodity.getCname());
				      }else {
				    	  activity.statusView.setText("无");
					}
						// hasDetails is set once any detail line is added; with no details the
						// count view shows "无".
						boolean hasDetails=false;
						StringBuffer sbCommentCount=new StringBuffer();
						if (!CommonUtils.isEmpty(commodity.getCproductionaddress())) {
							sbCommentCount.append("产地：" + commodity.getCproductionaddress());
							hasDetails=true;
						}
						if(commodity.getCtype()!=null && !CommonUtils.isEmpty(commodity.getCtype().getTypename())) {
							// Every line after the origin line starts with a newline, so a missing
							// origin leaves a leading one. For example, a type alone gives
							// "\n类别：X".
							sbCommentCount.append("\n类别：" + commodity.getCtype().getTypename());
							hasDetails=true;
						}
						// The price line is added only when isIsshowprice is true and a price
						// string is present.
						if(commodityResultInfo.isIsshowprice() && !CommonUtils.isEmpty(commodity.getCprice())) {
							sbCommentCount.append("\n参考价："+ commodity.getCprice());
							hasDetails=true;
						}
						
						if(hasDetails){   
							activity.oauthButton.setOauthTitle("商品：" + commodity.getCname());
							activity.oauthButton.setOauthText("商品码：" + commodity.getCbarcode() + "\n商品名：" + commodity.getCname() +"\n商品详情：" + "\n" + sbCommentCount.toString());
							activity.commentCountView.setText( sbCommentCount.toString());
						}else {
							activity.commentCountView.setText("无");
						}
						// History data and its two listeners are set only when the result carries
						// a scanner history array; otherwise the history view is not touched.
						if(commodityResultInfo.getScannerhistory()!=null){
							TheirHistoryData historyData=new TheirHistoryData();
							historyData.setScannerHistory(commodityResultInfo.getScannerhistory());
							activity.history.setData(historyData);
							
							activity.history.setTheirHistorylistener(new ProductHistoryClickListener(ProductQueryTask.this));
							
							MoreInfoListener listener=new ProductMoreInfoListener(ProductQueryTask.this, commodityResultInfo, messageJS);
							activity.history.setMoreInfoListener(listener);
						}
						// The comments are kept on the activity, where ProductCommentMoreListener
						// reads them at click time.
						activity.comments = commodityResultInfo.getCommentinfo();
						activity.commentContent.setCommentInfos(activity.comments);
						// Type 2 matches the value the comment listeners send to MoreComment and
						// CommentPostActivity.
						activity.commentControl.setType(2);
						activity.commentControl.setData(activity.commentContent);
						activity.commentControl.setCommentListener(new ProductCommentSendListener(ProductQueryTask.this, commodityResultInfo));
						activity.commentControl.setMoreInfoListener(new ProductCommentMoreListener(ProductQueryTask.this, commodityResultInfo));
						
				}
			}
		    else if (resultcode < 0) {
				activity.ShowToast(resultInfo);
				//处理成无信息的标准布局
				activity.statusView.setText("无");
				activity.commentCountView.setText("无");
				activity.commentControl.setData(activity.commentContent);
				activity.finish();
			}
			else {
				activity.ShowToast("未知错误");
				//处理成无信息的标准布局
				activity.statusView.setText("无");
				activity.commentCountView.setText("无");
				activity.commentControl.setData(activity.commentContent);
				activity.finish();
			}
			// BaseAsyncTask receives the result code, not the raw reply.
			super.onPostExecute(resultcode);
		  }
	}
}
