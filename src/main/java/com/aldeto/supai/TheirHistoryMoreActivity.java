/*
 * Lists other users' scan history for one book. onCreate reads the book fields and a
 * BookResultInfo JSON from the "bookInfo" bundle extra and copies its scanner histories into the
 * shared list. It then requests further entries through HistoryLoadTask, starting from the last
 * entry's code history id. HistoryAdapter and HistoryScrollListener both receive this activity,
 * and the footer progress bar and text are kept in fields.
 */
package com.aldeto.supai;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aldeto.supai.base.BaseActivity;
import com.aldeto.supai.model.BookResultInfo;
import com.aldeto.supai.model.ScanHistoryInfo;
import com.aldeto.supai.model.ScannerHistory;
import com.aldeto.supai.utils.CommonUtils;

import java.util.ArrayList;

/**
 * 查询他人扫描历史记录
 */
public class TheirHistoryMoreActivity extends BaseActivity {
	private ListView historyList;
	BaseAdapter historyAdapter;
	ProgressBar footerProgress;
	TextView footerText;
	private int bookId;
	private TextView nameView;
	private TextView publisherView;
	private TextView priceView;
	private int loginedPersonId;
	ArrayList<ScannerHistory> histories;
	int cid;

	/**
	 * Always asks for code type 2 for the current book and user. The cid passed in marks where the
	 * next page starts.
	 */
	protected void loadRemainListItem(int codeHistoryId) {
		ScanHistoryInfo historyInfo = new ScanHistoryInfo();
		historyInfo.setBookid(bookId);
		historyInfo.setPersonid(loginedPersonId);
		historyInfo.setCodetype(2);
		historyInfo.setCid(codeHistoryId);
		new HistoryLoadTask(this).execute(historyInfo);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
	   /** Hiding Title bar of this activity */
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.theirmorehistory);
		histories = new ArrayList<ScannerHistory>();
		LinearLayout historyHeaderLayout = (LinearLayout)findViewById(R.id.history_mine_header);
		nameView = (TextView)findViewById(R.id.book_name);//书名
		publisherView =(TextView)findViewById(R.id.book_publisher);//出版社
		priceView = (TextView)findViewById(R.id.book_price);//价格
		historyList = (ListView)findViewById(R.id.historylist_all_mine);//图书扫描历史记录列表
		
		Intent intent = getIntent();
		Bundle bundle= intent.getBundleExtra("bookInfo");
		int type = bundle.getInt("type");
		// Type 1 hides the header. Any other value, including 0 when the key is absent, keeps it.
		if(type == 1){//触发来源为列表弹出菜单
			historyHeaderLayout.setVisibility(View.GONE);//隐藏头条
		}
		bookId = bundle.getInt("bookid");//获取绑定item的id
		loginedPersonId = bundle.getInt("loginedPersonId");//获取用户id
		cid = bundle.getInt("cid");//获取其他扫码信息记录中的ID
		String name = bundle.getString("name");
		String publisher = bundle.getString("publisher");
		String price = bundle.getString("price");
		
		String bookResult = bundle.getString("bookResult");
		BookResultInfo bookResultInfo = CommonUtils.fromJSON(bookResult,BookResultInfo.class);
		ScannerHistory[] scannerHistoryArray = bookResultInfo.getScannerhistory();
		
		// At least one history entry is required; with an empty array l-1 is -1 and indexing
		// throws.
		int l = scannerHistoryArray.length;
		
		for (int i = 0; i < l; i++) {
			histories.add(scannerHistoryArray[i]);
		}
		// With 3 entries, the code history id of index 2, the last one, is sent as the cursor.
		loadRemainListItem(scannerHistoryArray[l-1].getCodehistory().getCodehistoryid());
		// A null or empty field hides its view instead of showing blank text.
		if(name!=null&&!name.equals(""))
			nameView.setText(name);
		else
			nameView.setVisibility(View.GONE);
		if(publisher!=null&&!publisher.equals(""))
			publisherView.setText(publisher);
		else
			publisherView.setVisibility(View.GONE);
		if(price!=null&&!price.equals(""))
			priceView.setText(price);
		else
			priceView.setVisibility(View.GONE);
		
		LinearLayout footer = (LinearLayout) getLayoutInflater().inflate(R.layout.rent_footer_layout, null);
		footerProgress = (ProgressBar) footer.findViewById(R.id.progress_rent);
		footerText = (TextView) footer.findViewById(R.id.footer_text_rent);
		// The footer is added before setAdapter, which older Android versions require for footer
		// views.
		historyList.addFooterView(footer);
		historyAdapter = new HistoryAdapter(this);
		historyList.setAdapter(historyAdapter);
		historyList.setOnScrollListener(new HistoryScrollListener(this));

	}
}
