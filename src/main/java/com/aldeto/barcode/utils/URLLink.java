package com.aldeto.barcode.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Toast;

import com.aldeto.supai.model.Match;
import com.aldeto.supai.model.MatchInfo;
import com.aldeto.supai.utils.ICodeUtils;
import com.aldeto.supai.utils.Utils;
import com.google.zxing.BarcodeFormat;

import java.util.List;

public class URLLink extends ClickableSpan {
	
	private String mUrl;

	public URLLink(String url) {

		mUrl = url;
	}

	/**
	 * Any failure while resolving or starting the link shows a toast instead of propagating out of
	 * the click.
	 */
	@Override
	public void onClick(View widget) {

		Context mContext = widget.getContext();
		try {
			String icode=urlToIcode(mContext,mUrl);
			mContext.startActivity(Utils.goUrl(icode));
		} catch (Exception e) {

			Toast.makeText(mContext, "无法打开此链接", Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * 匹配规则中，如果是icode或推广吗的话，则需要提申请iCode参数，其他情况直接打开
	 * @return 处理后的链接
	 */
	private String urlToIcode(Context mContext,String mUrl){
		SharedPreferences pre = PreferenceManager
				.getDefaultSharedPreferences(mContext);
		
		// This default rule list is used only when no "MatchInfo" preference is stored. Rules are
		// tried in list order.
		String strMatchInfo = pre.getString("MatchInfo",
				"{\"matchs\":[{\"match\":\"^http://s.registry-a.example/q.aspx?.code\\u003d\",\"cmd\":1},{\"match\":\"^http://s.registry-b.example/q.aspx?.code\\u003d\",\"cmd\":1},{\"match\":\"^http://s.registry-a.example/q.aspx?.ewm\\u003d\",\"cmd\":1},{\"match\":\"^http://s.registry-b.example/q.aspx?.ewm\\u003d\",\"cmd\":1},{\"match\":\"^http://m.scanapp.example/q.aspx?.ewm\\u003d\",\"cmd\":1},{\"match\":\"^http://mb.directory.example/dm.aspx?.ewm\\u003d\",\"cmd\":1},{\"match\":\"^\\\\d{1,50}$\",\"cmd\":2},{\"match\":\"^\\\\d{144}$\",\"cmd\":3},{\"match\":\"^http://mb.directory.example/dm.aspx?.code\\u003d\",\"cmd\":1},{\"match\":\"^http://m.scanapp.example/q.aspx?.code\\u003d\",\"cmd\":1}]}");
		MatchInfo mMatchInfo=null;
		if(!Utils.isEmpty(strMatchInfo)){
			mMatchInfo=(MatchInfo) Utils.fromJSON(strMatchInfo, MatchInfo.class);
		}
		
		if(mMatchInfo!=null){
			if(mMatchInfo!=null&&mMatchInfo.getMatchs()!=null&&mMatchInfo.getMatchs().size()>0){
				List<Match> matchs=mMatchInfo.getMatchs();
				for(int i=0;i<matchs.size();i++){
					// A fresh buffer for each rule means only the matching rule's URL is built.
					StringBuffer mStrUrl = new StringBuffer();
					Match mMatch=matchs.get(i);
					// Null entries are skipped. Only a cmd 1 match appends the iCode parameters
					// and stops the loop. Matches with other cmd values, such as 2 or 3, leave the
					// URL unchanged and scanning goes on.
					if(mMatch!=null&&Utils.checkMatch(mMatch.getMatch(), mUrl)){
						if(mMatch.getCmd()==1){
							mStrUrl.append(mUrl);
							ICodeUtils.setParameter(mContext, mStrUrl, BarcodeFormat.QR_CODE.name(), 0, 2);
							mUrl=mStrUrl.toString();
							break;
						}
					}
				}
			}
		
			
		}
		// Returns the input URL unchanged when no cmd 1 rule matches or no rules are available.
		return mUrl;
	}
}
