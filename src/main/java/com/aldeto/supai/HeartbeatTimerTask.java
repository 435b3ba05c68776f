/*
 * A timer task that, on each run, sends a message with what code 291 to LoginService's handler,
 * where ServiceMessageHandler acts on it.
 */
package com.aldeto.supai;

import android.os.Message;

import java.util.TimerTask;

final class HeartbeatTimerTask extends TimerTask {
	
	HeartbeatTimerTask(LoginService service) {
		this.service = service;
	}
	
	@Override
	public void run() {
		Message message = new Message();
		message.what = 291;
		service.handler.sendMessage(message);
	}
	
	final LoginService service;
}
