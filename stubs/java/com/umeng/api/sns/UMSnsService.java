package com.umeng.api.sns;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

/**
 * Stand-in for the social share SDK's service (the vendor SDK is not available): a plain sign-in
 * and share stand-in. Asked to authorise, it authorises at once while a network is connected
 * (the vendor's sign-in page needs one; with none it reports an error); shares are kept in
 * {@link #SHARED}, in order, as "TARGET:text", so a run can read what was shared. Authorisation
 * lasts for the process.
 */
public class UMSnsService {

	/** The social services a share can go to. */
	public enum SHARE_TO {
		TENC, SINA, RENR
	}

	/** Callback of an authorisation. */
	public interface OauthCallbackListener {
		void onComplete(Bundle data, SHARE_TO target);

		void onError(UMSNSException e, SHARE_TO target);
	}

	/** What was shared, in order: "TENC:text". */
	public static final List<String> SHARED = new ArrayList<String>();

	private static final EnumSet<SHARE_TO> authorized = EnumSet.noneOf(SHARE_TO.class);

	public static synchronized boolean isAuthorized(Context context, SHARE_TO target) {
		return authorized.contains(target);
	}

	public static void oauthTenc(Context context, OauthCallbackListener listener) {
		oauth(context, SHARE_TO.TENC, listener);
	}

	public static void oauthSina(Context context, OauthCallbackListener listener) {
		oauth(context, SHARE_TO.SINA, listener);
	}

	public static void oauthRenr(Context context, OauthCallbackListener listener) {
		oauth(context, SHARE_TO.RENR, listener);
	}

	/**
	 * Context and picture are ignored in this stub: only the target and text are recorded, and
	 * unlike the vendor SDK nothing is posted to the social service.
	 */
	public static void shareToTenc(Context context, String text, byte[] picture) {
		share(SHARE_TO.TENC, text);
	}

	public static void shareToSina(Context context, String text, byte[] picture) {
		share(SHARE_TO.SINA, text);
	}

	public static void shareToRenr(Context context, String text, byte[] picture) {
		share(SHARE_TO.RENR, text);
	}

	private static void oauth(Context context, SHARE_TO target, OauthCallbackListener listener) {
		NetworkInfo network = ((ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		if (network == null || !network.isConnected()) {
			listener.onError(new UMSNSException("network unavailable"), target);
			return;
		}
		synchronized (UMSnsService.class) {
			authorized.add(target);
		}
		listener.onComplete(new Bundle(), target);
	}

	private static synchronized void share(SHARE_TO target, String text) {
		SHARED.add(target + ":" + text);
	}
}
