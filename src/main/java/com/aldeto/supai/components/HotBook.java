/*
 * Control view that lists hot books. The constructor adds a title layout and an empty vertical
 * container, and each setData call rebuilds the container's rows through initControl. A tapped row
 * goes to HotBookClickListener with the whole array and its index. raiseShowHotBook then passes
 * the chosen book on to the registered HotBookListener, if there is one.
 */
package com.aldeto.supai.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldeto.supai.R;
import com.aldeto.supai.control.ControlView;
import com.aldeto.supai.control.HotBookListener;
import com.aldeto.supai.model.BookInfoPreview;
import com.aldeto.supai.model.ContentData;
import com.aldeto.supai.model.HotbookContentData;

/**
 * 热门图书控件：标题下每本书一行（书名、作者、出版日期），点击打开该书
 * com.aldeto.supai.components.HotBook
 */
public class HotBook extends ControlView {

	private HotBookListener hotbookListener;
	private LinearLayout bookList;

	public HotBook(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		inflate(context, R.layout.sp_show_hotbook_title, this);
		bookList = new LinearLayout(context);
		bookList.setOrientation(VERTICAL);
		addView(bookList);
	}

	@Override
	public void initControl() {
		// Old rows are removed first, so repeated setData calls don't stack entries.
		bookList.removeAllViews();
		// The cast expects the data to be a HotbookContentData; null data counts as no books.
		BookInfoPreview[] previews = getData() == null ? null
				: ((HotbookContentData) getData()).getBookInfoPreview();
		// 没有热门图书时显示“暂无记录”
		if (previews == null || previews.length == 0) {
			findViewById(R.id.hotbook_no_record).setVisibility(View.VISIBLE);
			return;
		}
		findViewById(R.id.hotbook_no_record).setVisibility(View.GONE);
		for (int i = 0; i < previews.length; i++) {
			// Each row is inflated without a parent and then added, giving one row per array
			// entry, in array order.
			View item = inflate(getContext(), R.layout.sp_show_hotbook_item, null);
			((TextView) item.findViewById(R.id.hotbook_name)).setText(previews[i].getBookname());
			((TextView) item.findViewById(R.id.hotbook_author)).setText(previews[i].getBookauthor());
			((TextView) item.findViewById(R.id.hotbook_date)).setText(previews[i].getBookpubdate());
			item.setOnClickListener(new HotBookClickListener(this, previews, i));
			bookList.addView(item);
		}
	}

	@Override
	public void setData(ContentData data) {
		super.setData(data);
		initControl();
	}

	public void setHotbooklistener(HotBookListener hotbookListener) {
		this.hotbookListener = hotbookListener;
	}

	public void raiseShowHotBook(BookInfoPreview bookInfoPreview, Object data) {
		if (hotbookListener != null) {
			hotbookListener.onShowHotBook(bookInfoPreview, data);
		}
	}

}
