/*
 * Binds a list of download items to rows of list_item_download, setting each row's progress bar,
 * title and cancel button by whether the item is aborted, finished or still running. While
 * binding, it records which views currently show each item in three maps, and the getters hand
 * these out so other code can update a row in place. Each bind attaches a fresh
 * AbortClickListener, and a finished item is dropped from the download manager's list as its row
 * is bound.
 */
package com.aldeto.supai.browser.download.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aldeto.supai.browser.R;
import com.aldeto.supai.browser.download.manager.DownloadManager;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public final class DownloadAdapter extends BaseAdapter {
	
	/** 数据源 */
	private List<DownloadItem> items;
	/** 下载进度条视图列表 */
	private Map<DownloadItem, ProgressBar> barViews;
	/** 下载按钮视图列表：下载或取消 */
	private Map<DownloadItem, ImageButton> buttonViews;
	/** 下载文件名称视图列表 */
	private Map<DownloadItem, TextView> titleViews;
	// 保存Activity上下文
	Context context;

	/**
	 * DownloadAdapter的构造方法
	 *
	 * @param context 上下文
	 * @param items 数据源
	 */
	public DownloadAdapter(Context context, List<DownloadItem> items) {
		this.context=context;
		this.items=items;
		titleViews = new Hashtable<DownloadItem, TextView>();
		barViews = new Hashtable<DownloadItem, ProgressBar>();
		buttonViews = new Hashtable<DownloadItem, ImageButton>();
	}

	/**
	 * 返回下载进度条视图列表
	 *
	 * @return 下载进度条视图列表
	 */
	public final Map<DownloadItem, ProgressBar> getBarMap() {
		return barViews;
	}

	/**
	 * 返回下载或取消图标视图列表
	 *
	 * @return 下载或取消图标视图列表
	 */
	public final Map<DownloadItem, ImageButton> getButtonMap() {
		return buttonViews;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The id is just the position, so it shifts when items before it are removed.
		return position;
	}

	/**
	 * 返回下载文件名称视图列表
	 *
	 * @return 下载文件名称视图列表
	 */
	public final Map<DownloadItem, TextView> getTitleMap() {
		return titleViews;
	}

	/**
	 * 返回下载列表项视图
	 */
	@Override
	public final View getView(int position, View convertView,
			ViewGroup parent) {
		
		final DownloadItem item;
		TextView title;
		ProgressBar bar;
		ImageButton abortButton;
		// 加载视图
		if (convertView == null) {
			// Only a new row is inflated; a recycled one keeps its old state, which the code below
			// resets.
			convertView = ((LayoutInflater)context.
					getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
					inflate(R.layout.list_item_download, null);
		}

		// 取数据
		item = items.get(position);
		// 取视图资源对象
		bar = (ProgressBar)convertView.findViewById(R.id.item_progress_bar);
		title = (TextView)convertView.findViewById(R.id.name_download_file);
		convertView.findViewById(R.id.title_download_speed);
		abortButton = (ImageButton)convertView.findViewById(R.id.btn_download_cancel);
		
		bar.setIndeterminate(false);
		// The bar runs from 0 to 100, the percentage scale DownloadTask passes to onProgress.
		bar.setMax(100);
		bar.setProgress(item.getProgress());

		// A recycled row may come from a finished or aborted item, so button and bar start
		// visible and enabled.
		abortButton.setEnabled(true);
		abortButton.setVisibility(View.VISIBLE);
		bar.setVisibility(View.VISIBLE);
		// Aborted is checked first, so an item that is both aborted and finished shows as aborted
		// with its button disabled.
		if (item.isAborted()) {
			title.setText(String.format(context.getResources().
					getString(R.string.notif_aborted), item.getFileName()));
			abortButton.setEnabled(false);
		} else if (item.isFinished()) {
			title.setText(String.format(context.getResources().
					getString(R.string.notif_finished), item.getFileName()));
			abortButton.setVisibility(View.GONE);
			bar.setVisibility(View.GONE);
			DownloadManager.getInstance().getDownloadList().remove(item);
			this.notifyDataSetChanged();
		} else {
			title.setText(item.getFileName());
		}

		// A new listener on each bind ties the button to the item now shown, not the one a
		// recycled row showed before.
		abortButton.setOnClickListener(new AbortClickListener(this, item, abortButton, title));

		// Each entry is overwritten with the views from this latest bind, and an item this row
		// showed before loses its entries.
		titleViews.values().remove(title);
		barViews.values().remove(bar);
		buttonViews.values().remove(abortButton);
		titleViews.put(item, title);
		barViews.put(item, bar);
		buttonViews.put(item, abortButton);

		return convertView;
	}

}
