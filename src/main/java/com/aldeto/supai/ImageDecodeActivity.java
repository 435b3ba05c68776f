/*
 * Lets the user pick a picture, previews it, and passes a decoded code on to the common result
 * flow. LocalImageClickListener and BarcodeDecodeClickListener are given this activity. The picked
 * bitmap reaches selectedImage through onActivityResult, and handleDecode hands a successful
 * result to CommonUtils.
 */
package com.aldeto.supai;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.aldeto.supai.base.BaseActivity;
import com.aldeto.supai.utils.CommonUtils;
import com.google.zxing.Result;

/**
 * 解析图片中的条码：选图、预览、解码
 */
public final class ImageDecodeActivity extends BaseActivity {

	/** 选中的图片，没选时为 null */
	Bitmap selectedImage;

	private ImageView imageView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sp_image_decode);

		imageView = (ImageView) findViewById(R.id.image_decode_iv);
		((Button) findViewById(R.id.select_image_bt)).setOnClickListener(new LocalImageClickListener(this));
		((Button) findViewById(R.id.image_decode_bt)).setOnClickListener(new BarcodeDecodeClickListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// 选图（请求码 0）返回的 "data" 图片
		if (requestCode == 0 && resultCode == RESULT_OK && intent != null) {
			Bundle extras = intent.getExtras();
			// The picture arrives as a Bitmap extra, not a URI; a missing extras bundle and a
			// missing "data" entry both end in the failure toast.
			Bitmap bitmap = extras == null ? null : (Bitmap) extras.get("data");
			if (bitmap != null) {
				selectedImage = bitmap;
				imageView.setImageBitmap(bitmap);
			} else {
				ShowToast("获取图片失败", Toast.LENGTH_SHORT);
			}
		}
		// Other request codes, and cancelled picks, go to the base class untouched.
		super.onActivityResult(requestCode, resultCode, intent);
	}

	/**
	 * 解码成功：按码的类型处理（图片扫描方式 2）
	 */
	void handleDecode(Result result, Bitmap bitmap) {
		CommonUtils.toBarcodeResult(this, result, bitmap, true, 2, true);
	}
}
