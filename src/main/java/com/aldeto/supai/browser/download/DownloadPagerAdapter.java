/*
 * Supplies the two fixed page views of the downloads screen to the ViewPager. instantiateItem adds
 * a page and returns the view itself as the page key, which is why isViewFromObject compares by
 * identity. No state is saved or restored.
 */
package com.aldeto.supai.browser.download;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public final class DownloadPagerAdapter extends PagerAdapter {

	List<View> pages = new ArrayList<View>();
	final ExpandableListViewActivity activity;

	public DownloadPagerAdapter(ExpandableListViewActivity activity, List pages) {
		this.activity = activity;
		this.pages = pages;
	}

	@Override
	public void destroyItem(ViewGroup container,int position,Object object){
		((ViewPager)container).removeView(pages.get(position));
	}

	@Override
	public int getCount(){
		return pages.size();
	}

	@Override
	public Object instantiateItem(View container,int position){
		((ViewPager)container).addView(pages.get(position));
		// The returned key is the view, so the ViewPager's identity check matches it to the added
		// child.
		return pages.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return (view == object);
	}

	@Override
	public void restoreState(Parcelable state,ClassLoader loader){
		
	}

	@Override
	public Parcelable saveState(){
		return null;
	}

	@Override
	public void startUpdate(View container){	
		
	}
}
