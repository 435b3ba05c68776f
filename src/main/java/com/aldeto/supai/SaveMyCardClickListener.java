/*
 * Reads the card fields from MyCardActivity's inputs, stores them in the default shared
 * preferences, caches them on the activity, rebuilds the card text and redraws the card. If any
 * reader throws a validation error, its message is shown and nothing is saved.
 */
package com.aldeto.supai;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import com.aldeto.supai.control.ExpressException;

/**
 * 保存名片信息
 */
final class SaveMyCardClickListener implements View.OnClickListener {
  private final MyCardActivity activity;
  
  SaveMyCardClickListener(MyCardActivity activity){
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    String name = null;
    String phone = null;
    String tel = null;
    String company = null;
    String url = null;
    String email = null;
    String address = null;
    String brief = null;

    try {
      name = activity.readName(activity);
      phone = activity.readPhone(activity);
      tel = activity.readTelephone(activity);
      company = activity.readCompany(activity);
      url = activity.readUrl(activity);
      email = activity.readEmail(activity);
      address = activity.readAddress(activity);
      brief = activity.readNote(activity);
    } catch (ExpressException e) {
      // The exception message must be non-null here, because toString is called on it.
      this.activity.ShowToast(e.getMessage().toString(), Toast.LENGTH_SHORT);
      return;
    }

    // The keys are written exactly as spelled below, including TELPHONE and EXTRA, and any code
    // that reads them back must use the same strings.
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
    SharedPreferences.Editor editor = prefs.edit();

    editor.putString("NAME", name);	//name
    editor.putString("PHONE", phone);	//number 
    editor.putString("TELPHONE", tel);	//telephone
    editor.putString("EMAIL", email);	//email
    editor.putString("ADDRESS", address);	//address
    editor.putString("EXTRA", brief);	//note
    editor.putString("URL", url);
    editor.putString("COMPANY", company);

    // 是否成功？
    editor.commit();

    activity.savedName = name;
    activity.savedTelephone = tel;
    activity.savedPhone = phone;
    activity.savedCompany = company;
    activity.savedUrl = url;
    activity.savedEmail = email;
    activity.savedNote = brief;
    activity.savedAddress = address;

    // The card text is built from six of the fields; tel and company are stored but not passed to
    // buildMeCard.
    activity.cardData = activity.buildMeCard(name, phone, url, email, address, brief);
    // The same editor is reused, so the second commit adds the MYCARD entry on top of the fields
    // already committed.
    editor.putString("MYCARD", activity.cardData);

    // 是否成功？
    editor.commit();

    activity.savedCardText = activity.cardData;

    // Show text in card:
    activity.refreshCardView();
  }
}
