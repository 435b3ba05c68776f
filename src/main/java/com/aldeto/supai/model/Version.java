/*
 * Converts version details to and from JSON through IJSON under five keys. fromJSON ignores the
 * instance it is called on and returns a new Version, or null for null, empty or unparsable input.
 * toJSON writes a given Version back under the same keys.
 */
package com.aldeto.supai.model;

import org.json.JSONException;
import org.json.JSONObject;

public class Version implements IJSON {
	private String version;
	private String describe;
	private boolean isforceupdate;
	private String date;
	private String url;

	@Override
	public Object fromJSON(String jsonStr) {
		Version version = null;
		if (jsonStr != null && !jsonStr.equals("")) {
			try {
				// The object is created before parsing; malformed JSON sets it back to null.
				version = new Version();
				JSONObject jsonObj = new JSONObject(jsonStr);
				// Absent keys do not throw: optString and optBoolean fall back to their defaults,
				// so input holding only "version" leaves describe, date and url at optString's
				// default and isforceupdate false.
				String exeVersion = jsonObj.optString("version");
				String describe = jsonObj.optString("describe");
				boolean isForceUpdate = jsonObj.optBoolean("isforceupdate");
				String date = jsonObj.optString("date");
				String url=jsonObj.optString("url");
				
				
				version.setVersion(exeVersion);
				version.setDescribe(describe);
				version.setIsForceUpdate(isForceUpdate);
				version.setDate(date);
				version.setUrl(url);
			} catch (JSONException e) {
				version = null;
			}
		}
		return version;
	}

	public String getDate() {
		return date;
	}

	public String getDescribe() {
		return describe;
	}

	/**
	 * Autoboxes the primitive flag, so the result is never null.
	 */
	public Boolean getIsForceUpdate() {
		return isforceupdate;
	}

	public String getUrl() {
		return url;
	}

	public String getVersion() {
		return version;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setDescribe(String describe) {
		this.describe = describe;
	}

	public void setIsForceUpdate(boolean isforceupdate) {
		this.isforceupdate = isforceupdate;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	@Override
	public String toJSON(Object versionObj) {
		JSONObject jsonObj = null;
		try {
			jsonObj = new JSONObject();
			// A non-Version argument throws ClassCastException, which escapes because only
			// JSONException is caught.
			Version versionInfo=(Version)versionObj;
			jsonObj.put("version", versionInfo.getVersion());
			jsonObj.put("describe", versionInfo.getDescribe());
			jsonObj.put("isforceupdate", versionInfo.getIsForceUpdate());
			jsonObj.put("date", versionInfo.getDate());
			jsonObj.put("url", versionInfo.getUrl());
		} catch (JSONException e) {
		}
		return jsonObj.toString();
	}

}
