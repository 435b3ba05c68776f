/*
 * Subclass of ResultInfo with no members of its own, so it holds only ResultInfo's state.
 */
package com.aldeto.supai.model;

public class FeedbackResultInfo extends ResultInfo {
	

}
