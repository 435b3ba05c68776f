/*
 * Detail screen for one contact passed in the "contact" extra as ContentValues. onCreate turns its
 * mobile numbers, home numbers, email, address and company into one row map each in contactItems.
 * It then builds a labels array and a selected flag array with the same length and order as
 * contactItems. The list shows the rows through SimpleAdapter, and the share button's listener
 * receives the labels. showItemChoiceDialog hands selected to a multi-choice dialog as the checked
 * state, so the items it is given must line up with contactItems index for index.
 */
package com.aldeto.supai;

import android.content.ContentValues;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.aldeto.supai.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class ContactMessageActivity   extends BaseActivity  {

	String name; // 联系人名称
	private String handlerPath = "Handler.aspx";
	private String baseUrl = "";
	/**
	 * Row maps keyed by contactname, contacttext, ImageTel, ImageLine and ImageEms; these keys
	 * match the adapter's from-array.
	 */
	ArrayList<HashMap<String, Object>> contactItems; // 这个List保存联系人的信息
	/**
	 * One flag per contactItems row, created in onCreate; all start false.
	 */
	boolean[] selected;

	public final View.OnClickListener syncCallback = new NoOpClickListener(this);

	// shows the contact items as a multi-choice dialog backed by the selection flags
	static void showItemChoiceDialog(ContactMessageActivity activity, String title, String[] items) {
		activity.ShowMultiChoiceDialog(title, items, activity.selected, new ShareMessageHandler(activity));
	}

	public boolean isEmpty(String v) {
		return ((v == null) || v.equals("") || v.equals("null"));
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contact_message);
		baseUrl = this.getString(R.string.root_url) + this.handlerPath;

		// 获取参数
		ContentValues values = new ContentValues();
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// With no extras, values stays an empty ContentValues.
			values = bundle.getParcelable("contact");
			bundle.clear();
		}
	
		ListView actionListView = (ListView) findViewById(R.id.contactItemList);

		Button shareContactButton = (Button) findViewById(R.id.contactshareButton);

		this.contactItems = new ArrayList<HashMap<String, Object>>();
		// 获取者联系人的信息
		this.name = values.get("name").toString();
		String cellPhone = values.get("Tel").toString();
		String houseTel = values.get("PhoneNumber").toString();
		String email = values.get("Email").toString();
		String address = values.get("Address").toString();
		String compName = values.get("Company").toString();

		TextView nameView = (TextView) findViewById(R.id.txtContactName);
		nameView.setText(this.name);
		// Several numbers are held in one space-separated string, and each non-empty piece becomes
		// its own row. Example: "12345678901 0101234" gives two rows, and only the first, with 11
		// characters, gets the line and note icons.
		String[] cellPhones = cellPhone.split(" ");
		if ((!(isEmpty(cellPhone)))) {
			for (int i = 0; i < cellPhones.length; i++) {
				if ((!(isEmpty(cellPhones[i])))) {
					HashMap<String, Object> item = new HashMap<String, Object>();
					item.put("contactname", "手机");
					item.put("contacttext", cellPhones[i]);// 号码
					item.put("ImageTel", R.drawable.telephone);
					// Icons are shown for an 11-character number or one starting with +86. Other
					// rows store null under both image keys.
					if ((cellPhones[i].length() == 11) || (cellPhones[i].startsWith("+86"))) {
						item.put("ImageLine", R.drawable.line);
						item.put("ImageEms", R.drawable.note);
					} else {
						item.put("ImageLine", null);
						item.put("ImageEms", null);
					}

					this.contactItems.add(item);
				}
			}
		}

		// Home numbers are split the same way, and each non-empty piece gets the same icon rule.
		if (!(isEmpty(houseTel))) {
			String[] houseTels = houseTel.split(" ");

			for (int i = 0; i < houseTels.length; i++) {
				if (!(isEmpty(houseTels[i]))) {
					HashMap<String, Object> item = new HashMap<String, Object>();
					item.put("contactname", "住宅电话");
					item.put("contacttext", houseTels[i]);// 号码
					item.put("ImageTel", R.drawable.telephone);
					if ((houseTels[i].length() == 11) || (houseTels[i].startsWith("+86"))) {
						item.put("ImageLine", R.drawable.line);
						item.put("ImageEms", R.drawable.note);
					} else {
						item.put("ImageLine", null);
						item.put("ImageEms", null);
					}
					this.contactItems.add(item);
				}
			}

		}
		// Email, address and company each give at most one row, with null for all three image
		// keys.
		if (!(isEmpty(email))) {

			HashMap<String, Object> item = new HashMap<String, Object>();
			item.put("contactname", "邮箱");
			item.put("contacttext", email);
			item.put("ImageTel", null);
			item.put("ImageLine", null);
			item.put("ImageEms", null);
			this.contactItems.add(item);
		}
		if (!(isEmpty(address))) {

			HashMap<String, Object> item = new HashMap<String, Object>();
			item.put("contactname", "住址");
			item.put("contacttext", address);
			item.put("ImageTel", null);
			item.put("ImageLine", null);
			item.put("ImageEms", null);
			this.contactItems.add(item);
		}
		if (!(isEmpty(compName))) {

			HashMap<String, Object> item = new HashMap<String, Object>();
			item.put("contactname", "公司");
			item.put("contacttext", compName);
			item.put("ImageTel", null);
			item.put("ImageLine", null);
			item.put("ImageEms", null);
			this.contactItems.add(item);
		}

		// Each label joins the row title and value as "title:\ntext", index for index with
		// contactItems.
		String[] labels = new String[this.contactItems.size()];
		selected = new boolean[this.contactItems.size()];

		for (int i = 0; i < this.contactItems.size(); i++) {
			HashMap<String, Object> item = this.contactItems.get(i);
			String label = (String) item.get("contactname");
			String text = (String) item.get("contacttext");
			labels[i] = label + ":\n" + text;
		}

		shareContactButton.setOnClickListener(new ForwardCardListener(this, labels));

		// 生成适配器的Item和动态数组对应的元素

		SimpleAdapter listItemAdapter = new SimpleAdapter(this, this.contactItems, // 数据源
				R.layout.contact_items, // ListItem的XML实现
				// 动态数组与ImageItem对应的子项
				new String[] { "contactname", "contacttext", "ImageTel",
				// 图像资源的ID
						"ImageLine", "ImageEms" }, // ListItem的XML文件里面的两个TextView和三个ImageView ID
				new int[] { R.id.contactname, R.id.contacttext, R.id.dial, R.id.lineItem, R.id.ems });

		// 添加并且显示

		actionListView.setAdapter(listItemAdapter);
		// 添加消息处理
		actionListView.setOnItemClickListener(new ContactActionItemClickListener(this));

	}
}
