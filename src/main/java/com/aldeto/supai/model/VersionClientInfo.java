/*
 * Converts a client's version code and version name to and from JSON through IJSON, under the keys
 * versioncode and version. fromJSON returns a new instance rather than filling this one, and
 * returns null for null, empty or unparsable input. A missing key leaves the code at optInt's
 * default of 0 and the name at optString's default.
 */
package com.aldeto.supai.model;

import org.json.JSONException;
import org.json.JSONObject;

public class VersionClientInfo implements IJSON {
	private int versioncode;
	private String version;

	@Override
	public Object fromJSON(String jsonStr) {
		VersionClientInfo versionInfo = null;
		if (jsonStr != null && !jsonStr.equals("")) {
			try {
				// The object is created before parsing; malformed JSON sets it back to null.
				versionInfo = new VersionClientInfo();
				JSONObject jsonObj = new JSONObject(jsonStr);
				int versionCode = jsonObj.optInt("versioncode");
				String version = jsonObj.optString("version");				
				versionInfo.setVersioncode(versionCode);
				versionInfo.setVersion(version);
			} catch (JSONException e) {
				versionInfo = null;
			}
		}
		return versionInfo;
	}

	public String getVersion() {
		return version;
	}
	public int getVersioncode() {
		return versioncode;
	}

	public void setVersion(String version) {
		this.version = version;
	}
	
	public void setVersioncode(int versioncode) {
		this.versioncode = versioncode;
	}

	@Override
	public String toJSON(Object versionObj) {
		JSONObject jsonObj = null;
		try {
			jsonObj = new JSONObject();
			// A non-VersionClientInfo argument fails this cast with ClassCastException, which
			// escapes because only JSONException is caught.
			VersionClientInfo versionInfo=(VersionClientInfo)versionObj;
			jsonObj.put("versioncode", versionInfo.getVersioncode());
			jsonObj.put("version", versionInfo.getVersion());
		} catch (JSONException e) {
		}
		return jsonObj.toString();
	}

}
