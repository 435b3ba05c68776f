/*
 * A Binder that carries a reference to a LoginService instance.
 */
package com.aldeto.supai;

import android.os.Binder;

public final class LoginServiceBinder extends Binder {
		 
	public LoginServiceBinder(LoginService service) {
    	this.service = service;
    }
	
	final LoginService service;
}
