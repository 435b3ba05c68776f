/*
 * Contact browser. onCreate shows an empty list, then starts LoadContactsTask behind a progress
 * dialog to fill the contacts Vector. contacts holds every loaded entry and filteredContacts the
 * entries on screen. They start as the same Vector, and query builds a new filtered Vector without
 * changing contacts. refreshList has to run after either one changes, since it rebuilds the
 * adapter from filteredContacts while the count label shows the size of contacts.
 */
package com.aldeto.supai;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.aldeto.supai.base.BaseActivity;
import com.aldeto.supai.model.Contacts;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class ContactListActivity extends BaseActivity {

	Vector<Contacts> filteredContacts;
	Vector<Contacts> contacts;
	EditText searchField;
	private TextView countView;
	/**
	 * Set in onCreate to the root_url string resource followed by handlerPath.
	 */
	String url = "";
	private String handlerPath = "Handler.aspx";
	public static final String ADDRESS = "Address";
	public static final String TEL = "Tel";
	public static final String PHONENUM = "PhoneNumber";
	public static final String COMPANY = "Company";
	public static final String NAME = "name";
	public static final String EMAIL = "Email";
	private ListView listView;
	private ImageButton queryButton;
	ProgressDialog progressDialog;


	/**
	 * Created by the field initialisers, so it already holds this activity before onCreate runs.
	 */
	public final View.OnClickListener queryCallback = new SearchContactsListener(this);

	final void refreshList() {
		try {
			// A null contacts Vector only skips the count text. The label counts every loaded
			// contact, not only the filtered ones.
			countView.setText("共有" + this.contacts.size() + "个联系人");
		} catch (NullPointerException ex) {
		}		    

		ArrayList<HashMap<String, Object>> listItem = getContactList();
		// getContactList returns null for an empty filter result; the adapter already on the list
		// is then left as it was.
		if (listItem != null) {
			SimpleAdapter listItemAdapter = new SimpleAdapter(this, listItem,// 数据源
					R.layout.contacts_list_item,// ListItem的XML实现
					new String[] { "contactname" },new int[] { R.id.contactname});
			// 添加并且显示

			listView.setAdapter(listItemAdapter);
			listView.setOnItemClickListener(new ContactItemClickListener(this));

		}

	}
	/**
	 * Turns search into a character class of its literal characters and joins every match in
	 * contentToSearch, in order. It returns true only when the result equals search. Example: "ab"
	 * against "xaby" gives "ab", true. Against "bxa" it gives "ba", false. An empty search makes an
	 * empty class, which fails to compile, so it returns true and every contact matches.
	 */
	private static boolean containsAllChars(String search, String contentToSearch) {
	try {
	 
	  // Pattern.quote keeps regex metacharacters in search literal inside the class.
	  String pattern = "[" + Pattern.quote(search) + "]";  //待包含的字符串拼凑成的这种形式"[啊,吗,我]"
	  Pattern p = Pattern.compile(pattern); //将其组装成一个Pattern模式
	  Matcher m =p.matcher(contentToSearch);
	  //如果查找到了,把查找到的结果添加到sb这个字符串缓冲区中
	  StringBuffer sb = new StringBuffer();
	  // Every occurrence is collected, repeats included, so extra copies make the comparison fail:
	  // "ab" against "abab" gives "abab", false.
	  while(m.find()){
	   sb.append(m.toMatchResult().group());
	  }
	  if (sb.toString().equals(search)) {  //如果查找到的sb和要查询的search相等，则返回真
	    return true;
	  } else {
	     
	   return false;  //否则返回假
	  }
	   
	} catch (IllegalStateException ex) {
	 
	} catch (PatternSyntaxException ex) {
	 
	}
	return true;
	  
	 
	}

	public ArrayList<HashMap<String, Object>> getContactList() {

		ArrayList<HashMap<String, Object>> listItem = null;
		Vector<Contacts> result = filteredContacts;

		// The list is allocated only when there is at least one contact. Otherwise the loop below
		// does not run and null is returned.
		if (result.size() > 0) {
			listItem = new ArrayList<HashMap<String, Object>>();
		}

		// 生成动态数组，加入数据
		for (int i = 0; i < result.size(); i++) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			// The "contactname" key must match the from-key given to SimpleAdapter in refreshList.
			map.put("contactname", result.get(i).getContactName());// 人名
			listItem.add(map);
		}
		return listItem;
	}

	public boolean isEmpty(String v) {
		// The literal text "null" also counts as empty.
		return ((v == null) || v.equals("") || v.equals("null"));
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.contact_list);
		url = this.getString(R.string.root_url) + this.handlerPath;
		listView = (ListView) findViewById(R.id.contactList);
		queryButton = (ImageButton) findViewById(R.id.btnQueryAll);
		queryButton.setOnClickListener(queryCallback);
		searchField = (EditText) findViewById(R.id.editQuery);
		countView = (TextView) findViewById(R.id.txtContactCount);

		// Starts empty and shared, so the first refreshList shows a count of 0 and sets no
		// adapter.
		contacts = new Vector<Contacts>();
		filteredContacts = contacts;
		
		refreshList();

		// Indeterminate and not cancelable, so the screen stays blocked until the dialog is
		// dismissed.
		progressDialog = ProgressDialog.show(this, "正在查询",
				"请稍等...", true, false);
		new LoadContactsTask(this).execute((Object[]) null);

	}

	public Vector<Contacts> query(String name) {
		Vector<Contacts> result = new Vector<Contacts>();
		for (int i = 0; i < contacts.size(); i++) {
			Contacts c = contacts.get(i);
			// The search text is trimmed before each test. query only builds the returned Vector
			// and leaves contacts unchanged.
			String cname = name.trim();
			if (containsAllChars(cname,c.getContactName())) {				
				result.add(c);
			}

		}
		return result;
	}

	public void showReturn(String title, String msg) {
		// Not cancelable: the only way out is the single button, handled by
		// CloseContactListListener.
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setTitle(title);
		dialog.setMessage(msg);
		dialog.setCancelable(false);
		dialog.setNegativeButton("确定", new CloseContactListListener(this));
		dialog.create().show();
	}
}
