/*
 * Extends Version and declares IJSON, adding a String b, a filterweb String, an int isjump and a
 * String array, each with plain accessors.
 */
package com.aldeto.supai.model;

public class JumpTable extends Version implements IJSON {
	
	private String b;
	private String filterweb;
	/**
	 * isjump is held as an int rather than a boolean and reads 0 until set; the array is null
	 * until set.
	 */
	private int isjump;
	private String[] jumptable;

	public String getB() {
		return b;
	}
	
	public String getFilterweb() {
		return filterweb;
	}
	
	public int getIsjump() {
		return isjump;
	}

	public String[] getJumptable() {
		return jumptable;
	}

	public void setB(String b) {
		this.b = b;
	}

	public void setFilterweb(String filterweb) {
		this.filterweb = filterweb;
	}
	
	public void setIsjump(int isjump) {
		this.isjump = isjump;
	}
	

	public void setJumptable(String[] jumptable) {
		this.jumptable = jumptable;
	}

}
