/*
 * Fetches one parameter from the GetParament SOAP web service and caches it as JSON under
 * "Parament" in the default shared preferences of the receiver's context. It follows the same path
 * as MatchListTask: the background call sends the configured password and yields null on failure.
 * The UI-thread step reads "para" and "value" from a single property map before committing.
 */
package com.aldeto.supai;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.aldeto.supai.control.BaseAsyncTask;
import com.aldeto.supai.model.Parament;
import com.aldeto.supai.utils.CommonUtils;
import com.aldeto.supai.xml.SoapClient;
import com.aldeto.supai.xml.WebServiceConfig;
import com.aldeto.supai.xml.XmlUtil;

import java.util.HashMap;
import java.util.Map;

import org.ksoap2.serialization.SoapPrimitive;

final class ParamentFetchTask extends BaseAsyncTask {
    final OidBroadcastReceiver receiver;

    ParamentFetchTask(OidBroadcastReceiver receiver) {
        this.receiver = receiver;

    }

    protected final Object doInBackground(Object... params) {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("pwd", WebServiceConfig.PWD);
        Object object = null;
        try {
            object = SoapClient.getObjectByCallingWS("http://tempuri.org/",
                    "GetParament", paramMap, WebServiceConfig.WSDL);
        } catch (Exception e) {
            CommonUtils.outErrorLog("OidBroadcastReceiver", "pwd error"
                    + e.getMessage());
        }
        return object;
    }

    protected final void onPostExecute(Object response) {
        // A null or empty reply stores nothing and skips super.onPostExecute.
        if (response != null && !response.equals("")) {
            SoapPrimitive sp;
            try {
                // Any reply type other than SoapPrimitive ends the task quietly without the super
                // call.
                sp = (SoapPrimitive) response;
            } catch (Exception e) {
                return;
            }
            try {
                HashMap<String, String> matchItem = XmlUtil.getPropertiesMap(sp
                        .toString());
                Parament parament = new Parament();
                // A missing key passes null to the setter; only the first-level properties of the
                // reply are read.
                parament.setPara(matchItem.get("para"));
                parament.setValue(matchItem.get("value"));
                SharedPreferences.Editor editor = PreferenceManager
                        .getDefaultSharedPreferences(receiver.context).edit();
                String matchJson = CommonUtils.toJSON(parament);
                editor.putString("Parament", matchJson);
                editor.commit();
            } catch (Exception ee) {
            }
            // Runs for every SoapPrimitive reply, whether or not the value was stored.
            super.onPostExecute(response);
        }
    }
}
