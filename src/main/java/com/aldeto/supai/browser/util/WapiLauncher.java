/*
 * Turns WTAI links into Android actions: canWAPI parses the link with WtaiUri, then opens the
 * dialer for an mc link or the new-contact screen for an ap link, while isWAPI only reports
 * whether parsing produced a result. Both actions go through startActivitySafely, which shows an
 * error dialog instead of letting ActivityNotFoundException escape when no app handles the intent.
 */
package com.aldeto.supai.browser.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.Contacts;

import com.aldeto.barcode.Contents;
import com.aldeto.supai.R;

/**
 * WAPI调用Intent启动工具类。
 * 
 */
public class WapiLauncher {
    public static final String TAG = WapiLauncher.class.getSimpleName();

    private static void startActivitySafely(Activity activity, Intent intent) {
        if (intent == null) {
            return;
        }
        // Marks the started activity so it is cleared from this task when the task is reset,
        // rather than remaining on top of the browser.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException exception) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
            dialogBuilder.setTitle(R.string.app_name);
            dialogBuilder.setMessage(R.string.url_phone_error);
            // With a null listener the OK button still closes the dialog when tapped.
            dialogBuilder.setPositiveButton(R.string.dialog_ok, null);
            dialogBuilder.show();
        }
    }

    /**
     * Builds a contact-insert intent from the first name and as many phone numbers as
     * Contents.PHONE_KEYS has slots; null or empty values add no extra.
     */
    private static void addContact(Activity activity, String[] names, String[] phones) {
        Intent intent = new Intent(Intent.ACTION_INSERT, Contacts.People.CONTENT_URI);
        String name = "";
        if (names != null) {
            // Only the first name is used, so a non-null names array must hold at least one
            // element.
            name = names[0];
            putExtraIfPresent(intent, Contacts.Intents.Insert.NAME, name);
        }
        String phone = "";
        int phoneCount = phones == null ? 0 : phones.length;
        // Phones beyond the available keys are dropped; e.g. with three keys, five phones would
        // fill only the first three extras.
        phoneCount = Math.min(phoneCount, Contents.PHONE_KEYS.length);
        for (int x = 0; x < phoneCount; x++) {
            phone = phones[x];
            putExtraIfPresent(intent, Contents.PHONE_KEYS[x], phone);
        }

        String email;
        int emailCount = 0;
        emailCount = Math.min(emailCount, Contents.EMAIL_KEYS.length);
        for (int x = 0; x < emailCount; x++) {
            email = null;
            putExtraIfPresent(intent, Contents.EMAIL_KEYS[x], email);
        }
        String address = null;
        putExtraIfPresent(intent, "notes", address);
        address = null;
        putExtraIfPresent(intent, "postal", address);
        String company = null;
        putExtraIfPresent(intent, "company", company);
        String title = null;
        putExtraIfPresent(intent, "job_title", title);

        startActivitySafely(activity, intent);
    }

    /**
     * Null and empty strings add nothing, so the contact editor receives only fields that have
     * content.
     */
    private static void putExtraIfPresent(Intent intent, String key, String value) {
        if ((value != null) && (value.length() > 0)) {
            intent.putExtra(key, value);
        }
    }

    /**
     * 若URL为WTAI地址，则启动拨号或添加联系人。
     * 
     * @return 已处理返回true，否则返回false。
     */
    public static boolean canWAPI(Activity activity, final String pageUrl) {
        // A null result means the URL is not a recognized WTAI link, and false is returned without
        // launching anything.
        WtaiUri wtai = WtaiUri.fromUri(pageUrl);
        if (wtai != null) {
            // mc opens the dialer with the number filled in without placing the call; ap opens the
            // new-contact screen with name and number.
            if (wtai.isMC()) {
                String number = wtai.getNumber();
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
                startActivitySafely(activity, intent);
            } else if (wtai.isAP()) {
                String name = wtai.getName();
                String number = wtai.getNumber();
                addContact(activity, new String[] { name }, new String[] { number });
            } else {
                return false;
            }

            // True is returned even when no app handled the intent, because startActivitySafely
            // has already shown the error dialog.
            return true;
        }
        return false;
    }

    /**
     * 判断URL是否为WTAI地址。
     * 
     * @return 如果是Wapi的Url,返回true,否则返回false.
     */
    public static boolean isWAPI(final String pageUrl) {
        // Also true for an ap link whose part count left the type unset, so isWAPI can be true
        // while canWAPI returns false for the same URL.
        WtaiUri wtai = WtaiUri.fromUri(pageUrl);
        if (wtai != null) {
            return true;
        }
        return false;
    }
}
