/*
 * Shows the barcode for an encode Intent: onCreate sizes the image to 7/8 of the shorter screen
 * side and builds it through BarcodeEncoder, then either hands title, display text and PNG bytes
 * back (IS_RESULT) or shows the image with save and share buttons. Both buttons first write the
 * PNG to external storage through saveBarcode; save then reports the path, and share attaches the
 * file to a send chooser. Any encoding failure shows a toast and finishes before a layout is set.
 */
package com.aldeto.barcode.encode;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.aldeto.supai.R;
import com.aldeto.supai.base.BaseActivity;
import com.aldeto.supai.utils.BitmapUtils;
import com.aldeto.supai.utils.CommonUtils;
import com.aldeto.supai.ynoteapi.YnoteResultHelper;
import com.google.zxing.WriterException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.regex.Pattern;

/**
 * 显示二维码界面（com.aldeto.supai.barcode.ENCODE）：显示内容的二维码，可保存为图片或分享；
 * 结果返回模式（IS_RESULT）下直接把文字、标题和图片返回给调用者
 */
public final class EncodeActivity extends BaseActivity implements View.OnClickListener {

	private static final int MAX_BARCODE_FILENAME_LENGTH = 24;
	private static final Pattern NOT_ALPHANUMERIC = Pattern.compile("[^A-Za-z0-9]");

	private BarcodeEncoder encoder;
	private Bitmap bitmap;

	/**
	 * 由条码内容生成文件名：非字母数字的字符换成'_'，最长24个字符
	 */
	public static String makeBarcodeFileName(CharSequence contents) {
		// Example: "tel:123 45" becomes "tel_123_45"; a longer result is cut to its first 24
		// characters.
		String fileName = NOT_ALPHANUMERIC.matcher(contents).replaceAll("_");
		if (fileName.length() > MAX_BARCODE_FILENAME_LENGTH) {
			fileName = fileName.substring(0, MAX_BARCODE_FILENAME_LENGTH);
		}
		return fileName;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		// 图片边长取屏幕短边的7/8
		int dimension = Math.min(display.getWidth(), display.getHeight()) * 7 / 8;
		try {
			encoder = new BarcodeEncoder(this, intent, dimension, false);
			bitmap = encoder.encodeAsBitmap();
		} catch (WriterException e) {
			ShowToast(getString(R.string.msg_encode_contents_failed));
			finish();
			return;
		} catch (IllegalArgumentException e) {
			ShowToast(getString(R.string.msg_encode_contents_failed));
			finish();
			return;
		}
		if (intent.getBooleanExtra("IS_RESULT", false)) {
			YnoteResultHelper.generateActivityResult(this, encoder.getTitle(),
					encoder.getDisplayContents(), BitmapUtils.bitmapToBytes(bitmap));
			// No layout is set in this mode.
			return;
		}
		setContentView(R.layout.bc_encode);
		((ImageView) findViewById(R.id.image_view)).setImageBitmap(bitmap);
		((TextView) findViewById(R.id.encode_title)).setText(encoder.getDisplayContents());
		findViewById(R.id.encode_save).setOnClickListener(this);
		findViewById(R.id.encode_share).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Both buttons save first; a null file means saveBarcode has already shown a toast.
		File barcodeFile = saveBarcode();
		if (barcodeFile == null) {
			return;
		}
		if (v.getId() == R.id.encode_save) {
			Toast.makeText(this, "保存成功到file://" + barcodeFile.getAbsolutePath(), Toast.LENGTH_SHORT).show();
		} else {
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " - " + encoder.getTitle());
			intent.putExtra(Intent.EXTRA_TEXT, encoder.getDisplayContents());
			intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + barcodeFile.getAbsolutePath()));
			intent.setType("image/png");
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
			startActivity(Intent.createChooser(intent, getString(R.string.encode_share)));
		}
	}

	/**
	 * 把二维码图片写入 SuPai/Barcodes/<内容生成的文件名>.png，失败时提示并返回null
	 */
	private File saveBarcode() {
		File barcodesRoot = new File(new File(Environment.getExternalStorageDirectory(), "SuPai"), "Barcodes");
		// Goes on only if the folder exists or can be created.
		if (!(barcodesRoot.exists() || barcodesRoot.mkdirs())) {
			ShowToast(getString(R.string.msg_unmount_usb), Toast.LENGTH_SHORT);
			return null;
		}
		// The same contents always give the same file name, so a later save replaces the earlier
		// image.
		File barcodeFile = new File(barcodesRoot, makeBarcodeFileName(encoder.getContents()) + ".png");
		barcodeFile.delete();
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(barcodeFile);
			// Quality 0 is ignored for PNG, which is lossless.
			bitmap.compress(Bitmap.CompressFormat.PNG, 0, out);
		} catch (IOException e) {
			ShowToast(getString(R.string.msg_unmount_usb), Toast.LENGTH_SHORT);
			return null;
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException ioe) {
					CommonUtils.outErrorLog(this, ioe);
				}
			}
		}
		return barcodeFile;
	}
}
