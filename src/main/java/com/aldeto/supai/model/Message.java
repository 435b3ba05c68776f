/*
 * Wraps a MessageHead and a MessageBody and converts the pair to and from JSON by handing each
 * half to its own toJSON and fromJSON, nested under the keys messagehead and messagebody. The
 * three-argument constructor builds the head, which stamps the current time, and passes the
 * content through CommonUtils.encrypt before placing it in the body when isencrypt is true.
 * Encryption happens only in that constructor, so a body set through setMessagebody is kept
 * exactly as given.
 */
package com.aldeto.supai.model;

import com.aldeto.supai.utils.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class Message {

	private MessageHead messagehead;
	private MessageBody messagebody;

	public Message() {
	}

	public Message(int messagetype, boolean isencrypt, String content) {
		setMessagehead(new MessageHead(messagetype, isencrypt));
		// Encryption runs before the body is built, so the body holds only the encrypted text; the
		// head's isencrypt flag is the one record that the content is encrypted.
		if (isencrypt) {
			content = CommonUtils.encrypt(content);
		}
		setMessagebody(new MessageBody(content));
	}

	/**
	 * Each nested object is turned back into a string and handed to that part's own fromJSON.
	 * Content is not decrypted here, even when isencrypt is true. Malformed JSON, or a message
	 * without its head or body, gives null.
	 */
	public Object fromJSON(String json) {
		Message message = null;
		try {
			message = new Message();
			JSONObject jsonObject = new JSONObject(json);
			JSONObject messagehead = jsonObject.getJSONObject("messagehead");
			JSONObject messagebody = jsonObject.getJSONObject("messagebody");
			// These instances serve only as receivers for fromJSON; each is replaced by the new
			// object that fromJSON returns.
			MessageHead messageHead = new MessageHead();
			MessageBody messageBody = new MessageBody();
			messageHead = (MessageHead) messageHead.fromJSON(messagehead
					.toString());
			messageBody = (MessageBody) messageBody.fromJSON(messagebody
					.toString());
			message.setMessagehead(messageHead);
			message.setMessagebody(messageBody);
		} catch (JSONException e) {
			// Logs the error and drops the partly filled instance, so the caller gets null rather
			// than a message missing a part.
			CommonUtils.outErrorLog("Message", e.getMessage());
			message = null;
		}
		return message;
	}

	public MessageBody getMessagebody() {
		return messagebody;
	}

	public MessageHead getMessagehead() {
		return messagehead;
	}

	public void setMessagebody(MessageBody messagebody) {
		this.messagebody = messagebody;
	}

	public void setMessagehead(MessageHead messagehead) {
		this.messagehead = messagehead;
	}

	/**
	 * Serialises the Message passed in, not necessarily this one. Each half is turned into a
	 * string by its own toJSON and parsed back into a JSONObject, so it nests as an object rather
	 * than as a quoted string. A null head or body throws a NullPointerException that is not
	 * caught.
	 */
	public String toJSON(Object obj) {
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject();
			Message message = (Message) obj;
			MessageHead messagehead = message.getMessagehead();
			MessageBody messagebody = message.getMessagebody();
			jsonObject.put("messagehead", new JSONObject(messagehead
					.toJSON(messagehead)));
			jsonObject.put("messagebody", new JSONObject(messagebody
					.toJSON(messagebody)));
		} catch (JSONException e) {
			CommonUtils.outErrorLog("Message", e.getMessage());
		}
		return jsonObject.toString();
	}

}
