/*
 * Receives the update check result as a status code and writes a tagged log line for codes 0, 2
 * and 3, ignoring any other code.
 */
package com.aldeto.umid.utils;

import com.aldeto.supai.utils.CommonUtils;
import com.mobclick.android.UmengUpdateListener;

// 友盟更新结果回调
    public class MyUmengUpdateListener implements UmengUpdateListener{
		public static final String TAG = "MyUmengUpdateListener";

		@Override
		public void onUpdateReturned(int updateStatus) {
        	  if(updateStatus==0){//有更新
        		  CommonUtils.outErrorLog(TAG, "有更新");
        	  }else if(updateStatus==2){//无更新
        		  CommonUtils.outErrorLog(TAG, "无更新");
        		 
        	  }else if(updateStatus==3){//超时
        		  CommonUtils.outErrorLog(TAG, "请求超时");
        		  
        	  }
    	}
    }
