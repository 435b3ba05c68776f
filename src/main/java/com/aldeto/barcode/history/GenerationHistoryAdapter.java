/*
 * Feeds an expandable list from the activity's groups, one list of GenerationHistoryItem per
 * group, with group labels built from the activity's groupNames. Group and child ids are simply
 * their positions. Every group and child row is inflated fresh from its layout, so the recycled
 * views passed in are never reused.
 */
package com.aldeto.barcode.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Convert the items into something more display friendly.
 */
final class GenerationHistoryAdapter extends BaseExpandableListAdapter {
	
	final GenerationHistoryActivity activity;
	
	GenerationHistoryAdapter(GenerationHistoryActivity activity) {
    	this.activity = activity;    
    }
	
	@Override
	public final Object getChild(int groupPosition, int childPosition) {
		// Casts the group entry to a list; a group or child position outside the lists throws
		// IndexOutOfBoundsException.
		return ((List<GenerationHistoryItem>)activity.groups.get(groupPosition)).get(childPosition);
	}

	@Override
	public final long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view,
			ViewGroup viewGroup) {
		LinearLayout layout;
        layout = (LinearLayout) activity.inflater.inflate(R.layout.history_list_child, null, false);

        GenerationHistoryItem item = ((GenerationHistoryItem)getChild(groupPosition,childPosition));
        String title, details;
        // Each child row shows the item's title above its combined display and details text.
        title = item.getTitle();
        details = item.getDisplayAndDetails();
        
        TextView titleTextView = (TextView) layout.findViewById(R.id.childTitle);
        titleTextView.setText(title);
        TextView detailTextView = (TextView) layout.findViewById(R.id.childDetail);
        detailTextView.setText(details);     
		return layout;
	}

	@Override
	public final int getChildrenCount(int groupPosition) {
		// This count also supplies the number shown in parentheses in the group label.
		return ((List<GenerationHistoryItem>)activity.groups.get(groupPosition)).size();
	}

	@Override
	public final Object getGroup(int groupPosition) {
		// A group's label is its groupNames entry followed by its child count; for example, name
		// "A" with 3 children gives "A(3)". Positions past the end of groupNames keep this fixed
		// fallback label with no count.
		String groupItem = "其他";
		for( int i=0; i<activity.groupNames.length;i++){
			if (groupPosition==i){
				groupItem = String.format(activity.groupNames[i]+"(%s)", getChildrenCount(groupPosition));
				break;
			}
		}
		return groupItem;
	}

	@Override
	public final int getGroupCount() {
		return activity.groups.size();
	}

	@Override
	public final long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		LinearLayout ll = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.history_list_group, null);
		ImageView iv= (ImageView) ll.findViewById(R.id.groupIcon);
		// The arrow icon points down while the group is expanded and up while it is collapsed.
		if (isExpanded)
		{
			iv.setImageResource(R.drawable.group_arrow_down);
		}
		else
		{
			iv.setImageResource(R.drawable.group_arrow_up);
		}
		TextView textView = (TextView) ll.findViewById(R.id.groupTitle);
		textView.setText(getGroup(groupPosition).toString());
		return ll;
	}

	@Override
	public final boolean hasStableIds() {
		return true;
	}

	@Override
	public final boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}
