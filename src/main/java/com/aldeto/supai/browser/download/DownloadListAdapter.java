/*
 * Binds DownloadItem rows, inflated from list_item, for one page of the downloads screen. The same
 * class serves both pages: mode chooses whether a row shows progress and an abort button, or an
 * open button. While binding, it records each item's status text, progress bar and abort button in
 * maps. ExpandableListViewActivity uses these maps to update a single row on progress or finish
 * events without rebinding the list.
 */
package com.aldeto.supai.browser.download;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aldeto.supai.R;
import com.aldeto.supai.browser.download.list.DownloadItem;

import java.text.DecimalFormat;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

final class DownloadListAdapter extends BaseAdapter {

    Context context;
    /**
     * Any other value leaves the buttons and the bar at whatever visibility the recycled row last
     * had.
     */
    private int mode = 0; // 0:in progress, 1: completed
    /**
     * The constructor stores the caller's list, not a copy. The in-progress adapter holds the
     * DownloadManager list itself, so removals made elsewhere show after notifyDataSetChanged.
     */
    List<DownloadItem> downloads;
    private Map<DownloadItem, TextView> textViews;
    private Map<DownloadItem, ProgressBar> progressBars;
    private Map<DownloadItem, ImageButton> buttons;
    final ExpandableListViewActivity activity;

    public DownloadListAdapter(ExpandableListViewActivity activity, Context applicationContext, List downloads, int mode) {
        this.activity = activity;
        context = applicationContext;
        this.downloads = downloads;
        this.mode = mode;
        // Hashtable rejects null keys and values, so every list element must be non-null to be
        // bound.
        textViews = new Hashtable<DownloadItem, TextView>();
        progressBars = new Hashtable<DownloadItem, ProgressBar>();
        buttons = new Hashtable<DownloadItem, ImageButton>();
    }

    public final Map<DownloadItem, TextView> getTextViews() {
        return textViews;
    }

    public final Map<DownloadItem, ProgressBar> getProgressBars() {
        return progressBars;
    }

    public final int getCount() {
        return downloads != null ? downloads.size() : 0;
    }

    public final Object getItem(int i) {
        return downloads != null ? downloads.get(i) : null;
    }

    public final long getItemId(int i) {
        return i;
    }

    public final View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            LayoutInflater layoutinflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The row is inflated with no parent. A recycled view skips this step and keeps its
            // previous item's widgets and listeners until they are reset below.
            view = layoutinflater.inflate(R.layout.list_item, null);
        }
        DownloadItem item = downloads.get(position);
        view.findViewById(R.id.delimiter);
        // list_item也是快递列表的行，下载行不显示其中快递的编辑图标
        view.findViewById(R.id.btn_del).setVisibility(View.GONE);
        ProgressBar progress = (ProgressBar) view.findViewById(R.id.downloadProgress);
        TextView text = (TextView) view.findViewById(R.id.fileName);
        TextView sizeView = (TextView) view.findViewById(R.id.fileSize);
        ImageButton button = (ImageButton) view.findViewById(R.id.abortDownloadButton);
        // Each bind records this row's widgets under its item, replacing any earlier entries for
        // that item and dropping the entries of an item this row showed before.
        textViews.values().remove(text);
        progressBars.values().remove(progress);
        buttons.values().remove(button);
        textViews.put(item, text);
        progressBars.put(item, progress);
        buttons.put(item, button);
        String size = "";
        // "#.00" has no integer digit, so a size of 0.5 would print as ".50". "0.00" prints "0.50"
        // instead, while 2.5 takes the first pattern and prints "2.50".
        if(item.getFileSize()>=1){
        	 size = new DecimalFormat("#.00").format(item.getFileSize());    
        }else{
       	 	size = new DecimalFormat("0.00").format(item.getFileSize());
        }
        sizeView.setText(size + "M");
        ImageButton openButton = (ImageButton) view.findViewById(R.id.openFileButton);
        progress.setIndeterminate(false);
        if (item.isAborted()) {
            text.setText(String.format(context.getResources().getString(
                    R.string.download_aborted), item.getFileName()));
            button.setEnabled(false);
        } else if (item.isFinished()) {
            try {
                text.setText(String.format(context.getResources().getString(
                        R.string.download_completed), item.getFileName()));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
	        text.setText(item.getFileName());
	    }
        // Page 0 shows progress and abort, and page 1 shows only the open button. Visibility is
        // set on every bind because rows are recycled.
        if (mode == 0) {
            openButton.setVisibility(View.GONE);
            button.setVisibility(View.VISIBLE);
            progress.setVisibility(View.VISIBLE);
        }
        if (mode == 1) {
            button.setVisibility(View.GONE);
            progress.setVisibility(View.GONE);
            openButton.setVisibility(View.VISIBLE);
        }
        // The listeners are rebuilt on each bind so that a recycled row acts on its current item.
        // The open listener keeps the position, not the item.
        button.setOnClickListener(new AbortDownloadClickListener(this, item, text));
        openButton.setOnClickListener(new OpenFileClickListener(this, position));
        
        return view;
    }
}
