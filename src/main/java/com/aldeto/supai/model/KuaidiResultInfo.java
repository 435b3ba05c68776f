/*
 * ResultInfo subclass carrying one KuaidiInfo, null until set, and marked Serializable.
 */
package com.aldeto.supai.model;

import java.io.Serializable;

public class KuaidiResultInfo extends ResultInfo implements Serializable{
	private KuaidiInfo kuaidiinfo = null;

	public KuaidiInfo getKuaidiinfo() {
		return kuaidiinfo;
	}

	public void setKuaidiinfo(KuaidiInfo kuaidiinfo) {
		this.kuaidiinfo = kuaidiinfo;
	}

}
