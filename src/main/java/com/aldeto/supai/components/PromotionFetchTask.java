/*
 * Requests fresh advertising content for an AdvertisingView and caches it in default shared
 * preferences. doInBackground reads the cached reply and sends the ids of its items to the payment
 * URL. onPostExecute stores the new reply or refreshes the cache, then calls initControl so the
 * view rebuilds from preferences. The view's compact flag picks both the preference key and the
 * wznum value, so the two layouts keep separate caches.
 */
package com.aldeto.supai.components;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.aldeto.supai.R;
import com.aldeto.supai.control.BaseAsyncTask;
import com.aldeto.supai.control.RequestCode;
import com.aldeto.supai.model.Message;
import com.aldeto.supai.model.ObtainPromotion;
import com.aldeto.supai.model.ObtainPromotionResultInfo;
import com.aldeto.supai.model.PromotionContentInfo;
import com.aldeto.supai.utils.CommonUtils;

/**
 * 广告信息获取线程
 * com.aldeto.supai.components.PromotionFetchTask
 */
public final class PromotionFetchTask extends BaseAsyncTask {

	public PromotionFetchTask(AdvertisingView view) {
		this.advertisingView = view;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		ObtainPromotion op = new ObtainPromotion();
		String promotioncontent;
		// The compact view uses key PROMOTION and the other view PROMOTION2; the view's default
		// JSON is used when nothing is cached yet.
		if(advertisingView.compact){
			promotioncontent = PreferenceManager.getDefaultSharedPreferences(advertisingView.context).getString("PROMOTION",advertisingView.defaultPromotionJson);
		}else{
			promotioncontent = PreferenceManager.getDefaultSharedPreferences(advertisingView.context).getString("PROMOTION2",advertisingView.defaultPromotionJson);
		}
		int[] ids = null;
		// The ids of the cached items go with the request; a cache holding items with ids 3 and 7
		// sends [3, 7], and an empty cached string sends null.
		if(!CommonUtils.isEmpty(promotioncontent)){
			ObtainPromotionResultInfo cached = CommonUtils.fromJSON(promotioncontent, ObtainPromotionResultInfo.class);
			PromotionContentInfo[] contents = cached.getPromotioncontentInfo();
			ids = new int[contents.length];
			for( int i = 0 ; i < contents.length ; i ++){
				ids[i] = contents[i].getId();
			}
		}
		op.setId(ids);
		if(advertisingView.compact){
			op.setWznum(0);
		}else{
			op.setWznum(1);
		}
		// The serial number comes from CommonUtils.getTempValue for the PROMOTION request code and
		// travels in the Message beside the JSON request.
		int serial = CommonUtils.getTempValue(RequestCode.PROMOTION);
		Message message = new Message(serial, false, CommonUtils.toJSON(op));
		return CommonUtils.postCommit(advertisingView.context.getString(R.string.url_payment), message);
	}

	@Override
	protected final void onPostExecute(Object result) {
		String responseMessage = (String) result;
		Message msg = advertisingView.stringToMessage(responseMessage);
		// When stringToMessage gives null, nothing is stored and super.onPostExecute is not
		// called.
		if (msg != null) {
			String content = CommonUtils.getMessageContent(msg);
			ObtainPromotionResultInfo reply = CommonUtils.fromJSON(content,ObtainPromotionResultInfo.class);
			int code = reply.getResult();
			SharedPreferences.Editor edit;
			if (code == 2010) { // 广告返回成功
				
				edit = PreferenceManager.getDefaultSharedPreferences(advertisingView.context).edit();
				if(advertisingView.compact){
					edit.putString("PROMOTION", CommonUtils.toJSON(reply));
				}else{
					edit.putString("PROMOTION2", CommonUtils.toJSON(reply));
				}
				edit.commit();
				advertisingView.initControl();
			} else if (code == 2020) { // 广告返回错误，取原来的广告
				String promotionContent;
				String key;
				if(advertisingView.compact){
					key = "PROMOTION";
					promotionContent = PreferenceManager.getDefaultSharedPreferences(advertisingView.context).getString("PROMOTION",advertisingView.defaultPromotionJson);
				}else{
					key = "PROMOTION2";
					promotionContent = PreferenceManager.getDefaultSharedPreferences(advertisingView.context).getString("PROMOTION2",advertisingView.defaultPromotionJson);
				}
				// Only the refresh interval from the reply is taken; the cached items stay, and
				// with no cache nothing is written.
				if(!CommonUtils.isEmpty(promotionContent)){
					ObtainPromotionResultInfo op = CommonUtils.fromJSON(promotionContent, ObtainPromotionResultInfo.class);
					op.setRefreshinterval(reply.getRefreshinterval());
					edit = PreferenceManager.getDefaultSharedPreferences(advertisingView.context).edit();
					edit.putString(key, CommonUtils.toJSON(op));
					edit.commit();
					advertisingView.initControl();
				}
			}
			// The base class receives the result code rather than the raw response string.
			super.onPostExecute(code);
		}
	}

	final AdvertisingView advertisingView;
}
