/*
 * Gallery adapter that turns a list of drawable resource ids into image views, each showing the
 * picture above a faded mirror copy of its lower half. getView decodes and composes a new bitmap
 * on every call and ignores convertView, and getItem returns the position rather than the resource
 * id.
 */
package com.aldeto.supai.components;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.aldeto.supai.R;

import java.util.List;

/**
 * 装载图片
 * com.aldeto.supai.components.ReflectedImageAdapter
 */
public final class ReflectedImageAdapter extends BaseAdapter {
	private Activity activity;
	private List<Integer> items;
	private int styleResId;

	public ReflectedImageAdapter(Activity activity, List<Integer> list) {
		this.activity = activity;
		this.items = list;

		TypedArray attributes = this.activity
				.obtainStyledAttributes(R.styleable.Gallery);
		// The first attribute of the Gallery styleable is read once, with 0 when the theme does
		// not set it, and the array is recycled straight away.
		this.styleResId = attributes.getResourceId(0, 0);
		attributes.recycle();
	}

	/**
	 * 建立装载容器
	 * 
	 * @param resId
	 */
	public final ImageView createReflectedImages(int resId) {
		Bitmap bitmap = BitmapFactory.decodeResource(this.activity
				.getResources(), resId);
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		Matrix matrix = new Matrix();
		matrix.preScale(1.0F, -1.0F);
		// Flipping vertically and copying the lower half gives the reflection; for a 200×100 image
		// it is 200×50, and the canvas below is 200×150.
		Bitmap reflectionImage = Bitmap.createBitmap(bitmap, 0, height / 2,
				width, height / 2, matrix, false);
		Bitmap finalReflection = Bitmap.createBitmap(width, height + height / 2,
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(finalReflection);
		canvas.drawBitmap(bitmap, 0.0F, 0.0F, null);
		// The 4-pixel gap puts the reflection at y=104 in that example, so its last 4 rows fall
		// past the canvas edge.
		canvas.drawBitmap(reflectionImage, 0.0F, height + 4, null);
		Paint paint = new Paint();
		LinearGradient gradient = new LinearGradient(0.0F, bitmap.getHeight(), 0.0F,
				finalReflection.getHeight() + 4, 1895825407, 16777215,
				Shader.TileMode.CLAMP);
		paint.setShader(gradient);
		// DST_IN keeps the pixels already drawn, scaled by the gradient's alpha, so the reflection
		// fades along its height between the two given colours.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
		canvas.drawRect(0.0F, height, width, finalReflection.getHeight() + 4,
				paint);
		ImageView imageView = new ImageView(this.activity);
		imageView.setImageBitmap(finalReflection);
		DisplayMetrics metrics = new DisplayMetrics();
		this.activity.getWindowManager().getDefaultDisplay().getMetrics(
				metrics);
		// Each item is half the screen width wide and 40 px taller than that; a 720 px wide screen
		// gives 360×400.
		int size = metrics.widthPixels / 2;
		imageView.setLayoutParams(new Gallery.LayoutParams(size, size + 40));

		return imageView;
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return Integer.valueOf(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView,
			ViewGroup parent) {
		return createReflectedImages(this.items.get(position)
				.intValue());
	}
}
