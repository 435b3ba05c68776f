/*
 * Two callbacks, each given an int, for page-change events.
 */
package com.aldeto.supai.base;

public interface PageChangeListener {

	void OnPageChangeListener(int i);
	
	void OnLastPageChangeListener(int i);
	
}
