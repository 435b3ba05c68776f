/*
 * Opens the banner link for one position of AppCenterImageAdapter, after checking network
 * connectivity through CommonUtils. Each listener keeps a fixed index and reads the activity's
 * bannerUrls and bannerTexts arrays only when clicked.
 */
package com.aldeto.supai;

import android.view.View;
import android.widget.Toast;

import com.aldeto.supai.utils.CommonUtils;

final class ProductLinkClickListener implements View.OnClickListener{
	
	final AppCenterImageAdapter owner;
	private final int index;
	
	ProductLinkClickListener(AppCenterImageAdapter adapter, int index)
	{
		this.owner = adapter;
		this.index = index;
	}

	@Override
	public final void onClick(View v) {
		
		try{
			if(CommonUtils.isConnectedNet(owner.activity)){
				try {
					// The index wraps by the number of titles. For example, index 5 with 3 titles
					// opens bannerUrls[2].
					owner.activity.startActivity(CommonUtils.goUrl(owner.activity.bannerUrls[index % owner.activity.bannerTexts.length]));
				} catch (Exception e) {				
					// A failure to build or start the link intent ends here with a toast, for
					// example when no installed app can handle it.
					Toast.makeText(owner.context, "无法打开此链接", Toast.LENGTH_SHORT).show();			
				}
			}
			else {
				Toast.makeText(owner.activity, "未连接网络", Toast.LENGTH_SHORT).show();
			}
		}catch(Exception e){
			
		}
	}

}
