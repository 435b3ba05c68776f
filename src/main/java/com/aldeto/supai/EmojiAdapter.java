/*
 * Feeds the emoji picker grid one ImageView per resource ID in SmileyUtils.mImagesInt, each 32 dp
 * square, reusing views the grid hands back.
 */
package com.aldeto.supai;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.aldeto.supai.utils.SmileyUtils;

final class EmojiAdapter extends BaseAdapter {
	final CommentPostActivity activity;

	EmojiAdapter(CommentPostActivity commentPostActivity) {
		activity = commentPostActivity;
	}

	@Override
	public int getCount() {
		return SmileyUtils.mImagesInt.length;
	}

	@Override
	public Object getItem(int position) {
		return SmileyUtils.mImagesInt[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView;
		// A reused view is only retargeted, so layout params, scale type and image are set again
		// on every call.
		if (convertView == null) {
			imageView = new ImageView(this.activity);
		} else {
			imageView = (ImageView) convertView;
		}
		// Converts 32 dp to pixels, rounding up: density 1.5 gives 48 px and density 2.75 gives 88
		// px.
		int dimension = (int) Math
				.ceil(32 * this.activity.getResources().getDisplayMetrics().density);
		// AbsListView.LayoutParams is the params type a GridView child expects.
		AbsListView.LayoutParams params = new AbsListView.LayoutParams(dimension, dimension);
		imageView.setLayoutParams(params);
		imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		imageView.setImageResource(SmileyUtils.mImagesInt[position]);
		return imageView;
	}

}
