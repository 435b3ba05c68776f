/*
 * Holds a message's type, encryption flag and a creation time string, and converts the first two
 * to and from JSON. The two-argument constructor stamps currentdate from
 * CommonUtils.getCurrentTime, and the no-argument one leaves it null. toJSON never writes
 * currentdate and fromJSON never reads it, so a head rebuilt from JSON has a null currentdate.
 */
package com.aldeto.supai.model;

import com.aldeto.supai.utils.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageHead {

	private String currentdate;
	private int messagetype;
	private boolean isencrypt;

	public MessageHead() {
	}

	public MessageHead(int messagetype, boolean isencrypt) {
		setMessageType(messagetype);
		setIsEncrypt(isencrypt);
		setCurrentdate(CommonUtils.getCurrentTime());
	}

	public Object fromJSON(String json) {
		MessageHead messagehead = null;
		try {
			messagehead = new MessageHead();
			JSONObject jsonObject = new JSONObject(json);
			// optInt and optBoolean give 0 and false for missing or unusable values, so a head
			// without these keys reads as type 0, unencrypted.
			int messagetype = jsonObject.optInt("messagetype");
			boolean isencrypt = jsonObject.optBoolean("isencrypt");
			messagehead.setMessageType(messagetype);
			messagehead.setIsEncrypt(isencrypt);
		} catch (JSONException e) {
			CommonUtils.outErrorLog("MessageHead", e.getMessage());
		}
		return messagehead;
	}

	public String getCurrentdate() {
		return currentdate;
	}

	public boolean getIsEncrypt() {
		return isencrypt;
	}

	public int getMessageType() {
		return messagetype;
	}

	public void setCurrentdate(String currentdate) {
		this.currentdate = currentdate;
	}

	/**
	 * The type and flag setters are protected, so code outside this package and its subclasses can
	 * set them only through the constructor or fromJSON.
	 */
	protected void setIsEncrypt(boolean isencrypt) {
		this.isencrypt = isencrypt;
	}

	protected void setMessageType(int messagetype) {
		this.messagetype = messagetype;
	}

	/**
	 * Serialises the head passed in, not necessarily this one; a non-MessageHead argument throws a
	 * ClassCastException that is not caught.
	 */
	public String toJSON(Object obj) {
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject();
			MessageHead mh = (MessageHead) obj;
			jsonObject.put("messagetype", mh.getMessageType());
			jsonObject.put("isencrypt", mh.getIsEncrypt());
		} catch (JSONException e) {
			CommonUtils.outErrorLog("MessageHead", e.getMessage());
		}
		return jsonObject.toString();
	}

}
