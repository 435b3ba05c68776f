/*
 * Fetches the match list from the GetMatchList SOAP web service and caches it as JSON under
 * "MatchInfo" in the default shared preferences of the receiver's context. doInBackground sends
 * only the configured password and returns null if the call throws. onPostExecute parses the reply
 * into property maps, pairs each match with its command, and commits the list. Any parse failure
 * is swallowed before the commit, so a bad reply leaves an earlier cached value in place.
 */
package com.aldeto.supai;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.aldeto.supai.control.BaseAsyncTask;
import com.aldeto.supai.model.Match;
import com.aldeto.supai.model.MatchInfo;
import com.aldeto.supai.utils.CommonUtils;
import com.aldeto.supai.xml.SoapClient;
import com.aldeto.supai.xml.WebServiceConfig;
import com.aldeto.supai.xml.XmlUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.ksoap2.serialization.SoapPrimitive;

final class MatchListTask extends BaseAsyncTask {
    final OidBroadcastReceiver receiver;

    MatchListTask(OidBroadcastReceiver receiver) {
        this.receiver = receiver;

    }

    protected final Object doInBackground(Object... params) {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("pwd", WebServiceConfig.PWD);
        Object object = null;
        try {
            object = SoapClient.getObjectByCallingWS("http://tempuri.org/",
                    "GetMatchList", paramMap, WebServiceConfig.WSDL);
        } catch (Exception e) {
            // The error is logged under the OidBroadcastReceiver tag and null is returned, which
            // onPostExecute skips.
            CommonUtils.outErrorLog("OidBroadcastReceiver", "pwd error"
                    + e.getMessage());
        }
        return object;
    }

    protected final void onPostExecute(Object response) {
        // A null or empty reply stores nothing and does not reach super.onPostExecute.
        if (response != null && !response.equals("")) {
            SoapPrimitive sp;
            try {
                // A reply that is not a SoapPrimitive ends the task quietly, also without the
                // super call.
                sp = (SoapPrimitive) response;
            } catch (Exception e) {
                return;
            }
            try {
                List<HashMap<String, String>> matchList = XmlUtil.getPropertiesListMap(sp.toString());
                MatchInfo matchInfo = new MatchInfo();
                List<Match> matchs = new ArrayList<Match>();
                // Index 0 is skipped; for maps [first, {match: A}, {cmd: 3}] one Match A with cmd
                // 3 is built, and the cmd map itself is passed over because it has no match key.
                for (int i = 1; i < matchList.size(); i++) {
                    if (matchList.get(i).get("match") != null) {
                        Match match = new Match();
                        match.setMatch(matchList.get(i).get("match"));
                        // the command belongs to the entry following the match
                        match.setCmd(Integer.parseInt(matchList.get(i + 1).get(
                                "cmd")));
                        matchs.add(match);
                    }
                }
                matchInfo.setMatchs(matchs);
                SharedPreferences.Editor editor = PreferenceManager
                        .getDefaultSharedPreferences(receiver.context).edit();
                String matchJson = CommonUtils.toJSON(matchInfo);
                editor.putString("MatchInfo", matchJson);
                editor.commit();
            } catch (Exception ee) {
            }
            // Runs for every SoapPrimitive reply, whether or not parsing and saving succeeded.
            super.onPostExecute(response);
        }
    }
}
