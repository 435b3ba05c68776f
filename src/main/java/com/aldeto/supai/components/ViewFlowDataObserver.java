/*
 * On adapter changes, matches the current child view against the adapter items to update
 * selectedPosition, then asks ViewFlow to refresh its layout.
 */
package com.aldeto.supai.components;

import android.database.DataSetObserver;
import android.view.View;

final class ViewFlowDataObserver extends DataSetObserver {
	public ViewFlowDataObserver(ViewFlow flow) {
		this.flow = flow;
	}

	@Override
	public final void onChanged() {
		View view = flow.getChildAt(flow.currentChildIndex);
		if (view != null) {
			for (int i = 0; i < flow.adapter.getCount(); i++) {
	    	  	// The first equal item wins; when none matches, selectedPosition keeps its old
	    	  	// value.
	    	  	if (view.equals(flow.adapter.getItem(i))) {
				    flow.selectedPosition = i;
				    break;
	    	  	}
			}
		}
		ViewFlow.refreshLayout(flow);
	}
	
	@Override
	public final void onInvalidated() {}
	
	private final ViewFlow flow;
}
