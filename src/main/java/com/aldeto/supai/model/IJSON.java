/*
 * Contract for turning an object into a JSON string and back.
 */
package com.aldeto.supai.model;

public interface IJSON {
	public abstract String toJSON(Object obj);

	public abstract Object fromJSON(String json);
}
