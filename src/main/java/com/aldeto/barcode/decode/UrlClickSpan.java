/*
 * Opens its stored URL when the span is tapped, first rewriting the URL by match rules. The rules
 * are JSON read from the default SharedPreferences key MatchInfo, with a built-in rule list as
 * fallback, and are parsed into MatchInfo. The first rule whose pattern matches and whose cmd is 1
 * gets scan parameters appended. The result is launched through CommonUtils.goUrl.
 */
package com.aldeto.barcode.decode;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Toast;

import com.aldeto.supai.model.Match;
import com.aldeto.supai.model.MatchInfo;
import com.aldeto.supai.utils.CommonUtils;
import com.aldeto.supai.utils.ScanUtils;
import com.google.zxing.BarcodeFormat;

import java.util.List;

public final class UrlClickSpan extends ClickableSpan {
	private String url;

	public UrlClickSpan(String url) {
		this.url  =  url;
	}

	@Override
	public void onClick(View view) {
		Context context = view.getContext();
		
		try {
			//以下是跳转代码
			String target = this.url;
			SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
			// The built-in default applies only when the preference is unset; a stored value
			// replaces it entirely.
			String matchJson = settings.getString("MatchInfo",
					"{\"matchs\":[{\"match\":\"^http://s.i-oid.org/q.aspx?.code\\u003d\",\"cmd\":1},{\"match\":\"^http://s.i-oid.org.cn/q.aspx?.code\\u003d\",\"cmd\":1},{\"match\":\"^http://s.i-oid.org/q.aspx?.ewm\\u003d\",\"cmd\":1},{\"match\":\"^http://s.i-oid.org.cn/q.aspx?.ewm\\u003d\",\"cmd\":1},{\"match\":\"^http://m.scanportal.example/q.aspx?.ewm\\u003d\",\"cmd\":1},{\"match\":\"^http://mb.codedirectory.example/dm.aspx?.ewm\\u003d\",\"cmd\":1},{\"match\":\"^\\\\d{1,50}$\",\"cmd\":2},{\"match\":\"^\\\\d{144}$\",\"cmd\":3},{\"match\":\"^http://mb.codedirectory.example/dm.aspx?.code\\u003d\",\"cmd\":1},{\"match\":\"^http://m.scanportal.example/q.aspx?.code\\u003d\",\"cmd\":1}]}");
			MatchInfo matchInfo = null;
			if(!CommonUtils.isEmpty(matchJson)){
				matchInfo = CommonUtils.fromJSON(matchJson, MatchInfo.class);
			}
			if(matchInfo!=null && matchInfo.getMatchs()!=null && matchInfo.getMatchs().size()>0){
				List<Match> matches = matchInfo.getMatchs();
				for (int i = 0; i < matches.size(); i++) {
					// Each rule gets a new buffer, which is filled only when that rule applies.
					StringBuffer sb = new StringBuffer();
					Match match = matches.get(i);
					if (match != null) {
						// 匹配到cmd为1的规则时，给链接附加扫描参数
						if(CommonUtils.checkMatch(match.getMatch(), target) && match.getCmd() == 1){
							sb.append(target);
							// ScanUtils.setParameter adds to the buffer that already holds the
							// URL, and the buffer's content becomes the new target.
							ScanUtils.setParameter(context, sb, BarcodeFormat.QR_CODE.name(), 0, 2);
							target = sb.toString();
							// Stops at the first applicable rule, so parameters are appended at
							// most once.
							break;
						}
					}
				}
			}
			context.startActivity(CommonUtils.goUrl(target));
		} catch (Exception ex){
			// Any failure, from parsing the rules to no activity handling the intent, shows a
			// short toast instead of crashing.
			Toast.makeText(context, "无法打开此链接", Toast.LENGTH_SHORT).show();
		}
	}
}
