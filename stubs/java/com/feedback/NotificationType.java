package com.feedback;

/** Stand-in for the feedback SDK's notification kinds (the vendor SDK is not available). */
public enum NotificationType {
	AlertDialog, NotificationBar
}
