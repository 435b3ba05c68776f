/*
 * Crops a chosen rectangle out of a picture passed in as encoded bytes. onCreate decodes the bytes
 * or finishes at once. onTouch turns each press and release into bitmap pixels and keeps or clears
 * selection. onClick cuts selection from the original bitmap and returns it.
 */
package com.aldeto.supai.browser;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.aldeto.supai.R;
import com.aldeto.supai.base.BaseActivity;

/**
 * 截图剪切界面(action com.aldeto.supai.browser.CropImage.VIEW)：显示extra "picture"中的图片，
 * 在图片上拖动选出二维码所在的区域，点"解码"返回剪切后的图片(没有选择时为整张图片)，
 * "return-data"为true时图片放在返回的extra "data"中。
 */
public class CropImage extends BaseActivity implements View.OnTouchListener, View.OnClickListener {

	/**
	 * Stays as decoded: the red outline is only ever drawn on copies, so the crop never contains
	 * the outline.
	 */
	private Bitmap picture;
	private ImageView imageView;
	private View decodeButton;
	/** 按下时的位置(图片坐标) */
	private float startX;
	private float startY;
	/** 选择的区域(图片坐标)，null为整张图片 */
	private Rect selection;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// A window feature must be requested before content is set, so this comes ahead of
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sp_browser_imageshear);
		byte[] bytes = getIntent().getByteArrayExtra("picture");
		if (bytes != null) {
			picture = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
		}
		// Also reached when bytes exist but don't decode, because decodeByteArray then returns
		// null.
		if (picture == null) {
			ShowToast("获取图片失败");
			finish();
			return;
		}
		imageView = (ImageView) findViewById(R.id.imageshear_image);
		imageView.setImageBitmap(picture);
		imageView.setOnTouchListener(this);
		decodeButton = findViewById(R.id.imageshear_btn_decode);
		decodeButton.setOnClickListener(this);
		findViewById(R.id.imageshear_btn_cancel).setOnClickListener(this);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// 视图坐标换算成图片坐标
		Matrix inverse = new Matrix();
		// Inverting the image matrix maps view pixels back to bitmap pixels. Padding is subtracted
		// first because the matrix works inside the padded area. For example, with a 2x scale and
		// 10px left padding, a touch at x=110 maps to bitmap x=50.
		imageView.getImageMatrix().invert(inverse);
		float[] point = { event.getX() - imageView.getPaddingLeft(), event.getY() - imageView.getPaddingTop() };
		inverse.mapPoints(point);
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			startX = point[0];
			startY = point[1];
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			// Min and max order the corners, so dragging up or left gives the same rectangle as
			// dragging down or right; intersect below also clips it to the bitmap.
			Rect rect = new Rect((int) Math.min(startX, point[0]), (int) Math.min(startY, point[1]),
					(int) Math.max(startX, point[0]), (int) Math.max(startY, point[1]));
			// 点一下(没有拖出区域)时取消选择
			if (rect.intersect(0, 0, picture.getWidth(), picture.getHeight()) && rect.width() > 1 && rect.height() > 1) {
				selection = rect;
				// A mutable ARGB copy is needed to draw on, and picture itself stays unmarked.
				Bitmap shown = picture.copy(Bitmap.Config.ARGB_8888, true);
				Paint paint = new Paint();
				paint.setColor(Color.RED);
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(3);
				new Canvas(shown).drawRect(selection, paint);
				imageView.setImageBitmap(shown);
			} else {
				selection = null;
				imageView.setImageBitmap(picture);
			}
		}
		return true;
	}

	@Override
	public void onClick(View view) {
		if (view == decodeButton) {
			Bitmap data = picture;
			if (selection != null) {
				// selection was already clipped to the bitmap by intersect in onTouch, so these
				// bounds fit inside picture.
				data = Bitmap.createBitmap(picture, selection.left, selection.top, selection.width(), selection.height());
			}
			Intent result = new Intent();
			if (getIntent().getBooleanExtra("return-data", false)) {
				result.putExtra("data", data);
			}
			setResult(RESULT_OK, result);
		} else {
			setResult(RESULT_CANCELED);
		}
		finish();
	}
}
