/*
 * Relays a scan result through Android's activity-result chain. The four-argument
 * generateActivityResult puts the text, title and image bytes into an OK result intent and
 * finishes the activity. The onActivityResult-style overload reads a child's result under the same
 * three keys and passes it on through the first overload, so the result travels one level further
 * up. getYNoteAPI builds the note SDK instance from the fixed KEY.
 */
package com.aldeto.supai.ynoteapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.aldeto.supai.base.BaseActivity;
import com.youdao.note.sdk.openapi.IYNoteAPI;
import com.youdao.note.sdk.openapi.YNoteAPIFactory;

public class YnoteResultHelper {
	/**
	 * App key that getYNoteAPI passes to YNoteAPIFactory with every call.
	 */
	public static final String KEY = "YOUR_YNOTE_APP_KEY";
	/**
	 * 获得有道云笔记的IYNoteAPI
	 * @param context
	 * @return
	 */
	public static IYNoteAPI getYNoteAPI(Context context){
		//创建API SDK的实例
        return YNoteAPIFactory.getYNoteAPI(context, KEY);
	}
	/**
	 * 生成并返回当前Activity的带有处理结果的Intent
	 * @param activity
	 * @param title
	 * @param display
	 * @param imageByteArray
	 */
	public static void generateActivityResult(Activity activity,String title,String display,byte[] imageByteArray){
		//构造返回的Intent
		Intent intentResult = new Intent();
		// These extra keys must match the ones read back in the other generateActivityResult.
		intentResult.putExtra("RESULT", display);//文字
		intentResult.putExtra("RESULT_TITLE", title);//标题
		intentResult.putExtra("RESULT_IMAGE", imageByteArray);//图片
		// The result is set before finish so that it is attached when the activity closes.
		activity.setResult(Activity.RESULT_OK, intentResult);
		//关闭当前的Activity
		activity.finish();
	}
	/**
	 * 当前Activity处理返回结果
	 * @param activity
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 */
	public static void generateActivityResult(Activity activity,int requestCode, int resultCode, Intent data){
        //如果resultCode是RESULT_OK 
		if(resultCode==Activity.RESULT_OK && requestCode == 100){
			// Only request code 100 with RESULT_OK is handled, and any other combination is
			// ignored silently. A null data intent shows a toast instead of relaying an empty
			// result.
			if(data!=null){
				//得到 图片 文字 文字标题
				byte[] imageByteArray = data.getByteArrayExtra("RESULT_IMAGE");
				String result = data.getStringExtra("RESULT");
				String title = data.getStringExtra("RESULT_TITLE");
				
				// Relays the child's result to this activity's own caller and finishes this
				// activity.
				YnoteResultHelper.generateActivityResult(activity, title, result, imageByteArray);
			}else{
				// Throws ClassCastException unless the activity is a BaseActivity.
				BaseActivity baseActivity = (BaseActivity) activity;
				baseActivity.ShowToast("返回二维码失败");
			}
		}
	}
}
