/*
 * On a message with what code 291, and only while the network is connected, starts a
 * PhoneLoginTask with a newly built phone identity. Every message then reaches the base handler.
 */
package com.aldeto.supai;

import android.os.Handler;
import android.os.Message;

import com.aldeto.supai.utils.CommonUtils;

final class ServiceMessageHandler extends Handler {
	
	ServiceMessageHandler(LoginService service) {
		this.service = service;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 291 && CommonUtils.isConnectedNet(service)) {
			new PhoneLoginTask(service).execute(service.buildPhoneIdentity());
		}
	    super.handleMessage(msg);
	}
	
	final LoginService service;
    
}
