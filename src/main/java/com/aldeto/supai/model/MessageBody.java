/*
 * Holds one String of content and converts it to and from a JSON object whose single key is
 * content.
 */
package com.aldeto.supai.model;

import com.aldeto.supai.utils.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageBody {

	private String content;

	public MessageBody() {
	}

	public MessageBody(String content) {
		setContent(content);
	}

	/**
	 * Returns a new MessageBody, not this one. Because it is created before parsing, malformed
	 * JSON is logged and an instance with null content is returned; a missing content key gives an
	 * empty string through optString.
	 */
	public Object fromJSON(String json) {
		MessageBody messagebody = null;
		try {
			messagebody = new MessageBody();
			JSONObject jsonObject = new JSONObject(json);
			String content = jsonObject.optString("content");
			messagebody.setContent(content);
		} catch (JSONException e) {
			CommonUtils.outErrorLog("MessageBody", e.getMessage());
		}
		return messagebody;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String toJSON(Object obj) {
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject();
			MessageBody mb = (MessageBody) obj;
			String content = mb.getContent();
			// A null content leaves the key out, so the output is {}, which reads back as an empty
			// string.
			jsonObject.put("content", content);
		} catch (JSONException e) {
			CommonUtils.outErrorLog("MessageBody", e.getMessage());
		}
		return jsonObject.toString();
	}

}
