package com.feedback;

import android.content.Context;

/**
 * Stand-in for the feedback SDK (the vendor SDK is not available): a plain stand-in; there is
 * no feedback server, so no reply ever arrives to notify about.
 */
public class UMFeedbackService {

	public static void enableNewReplyNotification(Context context, NotificationType type) {
	}
}
