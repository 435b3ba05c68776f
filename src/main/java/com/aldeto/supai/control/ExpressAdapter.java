/*
 * Backs the express-company list in ExpressDeliveryActivity with a list of Kuaidi items, reusing
 * row views through ExpressViewHolder. Each row gets an EditClickListener on its edit icon and a
 * ScanClickListener on the row itself. Both listeners call back into the activity with the item at
 * that position. refresh swaps in a new list and redraws.
 */
package com.aldeto.supai.control;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldeto.supai.ExpressDeliveryActivity;
import com.aldeto.supai.R;
import com.aldeto.supai.model.Kuaidi;

import java.util.List;

/**
 * 快递列表适配器
 */
public final class ExpressAdapter extends BaseAdapter {
	List<Kuaidi> items;
	ExpressDeliveryActivity activity; 

	public ExpressAdapter(List<Kuaidi> items, ExpressDeliveryActivity activity) {
		this.items = items;
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ExpressViewHolder holder;

		// New rows are inflated once and their holder is stored as the view tag. Recycled rows
		// take the holder back from the tag instead of calling findViewById again.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.kuaidi_item, null);
			holder = new ExpressViewHolder(this);

			holder.nameView = (TextView) convertView.findViewById(R.id.item_kuaidi_name);
			holder.editIcon = (ImageView) convertView.findViewById(R.id.express_edit_icon);

			convertView.setTag(holder);
		} else {
			holder = (ExpressViewHolder) convertView.getTag();
		}

		String kuaidiName = items.get(position).getName();

		holder.nameView.setText(kuaidiName);
		// Listeners are recreated on every bind, so a recycled row always points at its current
		// position.
		holder.editIcon.setOnClickListener(new EditClickListener(this,position));
		convertView.setOnClickListener(new ScanClickListener(this, position));
		return convertView;
	}

	/**
	 * 界面刷新
	 * @param results	结果集
	 */
	public final void refresh(List<Kuaidi> results) {
		// The list reference is replaced, not copied, and the listeners read items through this
		// field.
		this.items = results;
		this.notifyDataSetChanged();
		
	}

}
