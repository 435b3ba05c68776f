/*
 * Holds install-time device and software details as eight Strings and converts them to and from
 * JSON through IJSON. toJSON writes each field under the lower-case key of its name, and fromJSON
 * reads the same eight keys into a new instance. A null field is left out of the JSON by put and
 * comes back from optString as an empty string, so a round trip turns nulls into "".
 */
package com.aldeto.supai.model;

import org.json.JSONException;
import org.json.JSONObject;

public class InstallationStatistics implements IJSON {

	private String imei;
	private String imsi;
	private String softversion;
	private String softtype;
	private String installationdate;
	private String phonemodel;
	private String systemname;
	private String systemversion;

	/**
	 * Leaves every field null; fromJSON starts from this before filling the fields in.
	 */
	public InstallationStatistics() {
	}

	/**
	 * Assigns the eight fields from the like-named arguments; every argument is a String, so
	 * passing two of them in the wrong order still compiles.
	 */
	public InstallationStatistics(String imei, String imsi, String softversion,
			String softtype, String installationdate, String phonemodel,
			String softversion2, String systemname, String systemversion) {
		this.imei = imei;
		this.imsi = imsi;
		this.softversion = softversion;
		this.softtype = softtype;
		this.installationdate = installationdate;
		this.phonemodel = phonemodel;
		this.systemname = systemname;
		this.systemversion = systemversion;
	}

	/**
	 * Builds and returns a new instance rather than filling this one.
	 */
	@Override
	public Object fromJSON(String json) {
		InstallationStatistics installationstatistics = null;
		// Null or empty input returns null at once, before any instance is created.
		if (json == null || json.equals("")) {
			return installationstatistics;
		}
		try {
			// The instance exists before parsing starts, so malformed JSON is swallowed by the
			// empty catch and an instance with all fields null is returned, not null.
			installationstatistics = new InstallationStatistics();
			JSONObject jsonObject = new JSONObject(json);
			// optString gives an empty string for a missing key, so absent keys become "" rather
			// than null.
			String imei = jsonObject.optString("imei");
			String imsi = jsonObject.optString("imsi");
			String softversion = jsonObject.optString("softversion");
			String softtype = jsonObject.optString("softtype");
			String installationdate = jsonObject.optString("installationdate");
			String phonemodel = jsonObject.optString("phonemodel");
			String systemname = jsonObject.optString("systemname");
			String systemversion = jsonObject.optString("systemversion");
			installationstatistics.setImei(imei);
			installationstatistics.setImsi(imsi);
			installationstatistics.setSoftVersion(softversion);
			installationstatistics.setSoftType(softtype);
			installationstatistics.setInstallationDate(installationdate);
			installationstatistics.setPhoneModel(phonemodel);
			installationstatistics.setSystemName(systemname);
			installationstatistics.setSystemVersion(systemversion);
		} catch (JSONException e) {
		}
		return installationstatistics;
	}

	public String getImei() {
		return imei;
	}

	public String getImsi() {
		return imsi;
	}

	public String getInstallationDate() {
		return installationdate;
	}

	public String getPhoneModel() {
		return phonemodel;
	}

	public String getSoftType() {
		return softtype;
	}

	public String getSoftVersion() {
		return softversion;
	}

	public String getSystemName() {
		return systemname;
	}

	public String getSystemVersion() {
		return systemversion;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public void setImsi(String imsi) {
		this.imsi = imsi;
	}

	public void setInstallationDate(String installationdate) {
		this.installationdate = installationdate;
	}

	public void setPhoneModel(String phonemodel) {
		this.phonemodel = phonemodel;
	}

	public void setSoftType(String softtype) {
		this.softtype = softtype;
	}

	public void setSoftVersion(String softversion) {
		this.softversion = softversion;
	}

	public void setSystemName(String systemname) {
		this.systemname = systemname;
	}

	public void setSystemVersion(String systemversion) {
		this.systemversion = systemversion;
	}

	/**
	 * Serialises the object passed in, cast to InstallationStatistics, which need not be this
	 * instance; any other type throws a ClassCastException that is not caught.
	 */
	@Override
	public String toJSON(Object obj) {
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject();
			InstallationStatistics i = (InstallationStatistics) obj;
			// put with a null value leaves the key out, so unset fields are missing from the
			// output.
			jsonObject.put("imei", i.getImei());
			jsonObject.put("imsi", i.getImsi());
			jsonObject.put("softversion", i.getSoftVersion());
			jsonObject.put("softtype", i.getSoftType());
			jsonObject.put("installationdate", i.getInstallationDate());
			jsonObject.put("phonemodel", i.getPhoneModel());
			jsonObject.put("systemname", i.getSystemName());
			jsonObject.put("systemversion", i.getSystemVersion());
		} catch (JSONException e) {
		}
		// jsonObject is assigned before anything in the try can throw, so it is not null here.
		return jsonObject.toString();
	}
}
