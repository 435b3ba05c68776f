/*
 * Runs the scanning screen: the camera opens once the activity is resumed and the preview surface
 * exists, whichever comes last, and is released on pause. Each preview frame goes to
 * onPreviewFrame, which crops a centered window and tries to decode it with the shared reader; a
 * miss waits for the next frame. On the first hit the camera is stopped, a thumbnail is rendered,
 * and handleDecode returns the text to the caller or hands off to the result screen, then
 * finishes.
 */
package com.aldeto.barcode;

import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.Window;
import android.view.WindowManager;

import com.aldeto.supai.R;
import com.aldeto.supai.base.BaseActivity;
import com.aldeto.supai.utils.CommonUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

/**
 * 扫描界面：相机预览，逐帧解码；解码成功后响铃振动并处理结果。
 * Extras: SCAN_MODE（ONE_D_MODE 只扫一维码）、SCAN_WIDTH/SCAN_HEIGHT（取景框大小）、
 * IS_RESULT（为 true 时把内容放在 SCAN_RESULT 中返回给调用者）。
 */
public final class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback,
		Camera.PreviewCallback {

	/**
	 * Reused for every frame; hints are set once in onCreate and the state is reset after each
	 * attempt.
	 */
	private final MultiFormatReader reader = new MultiFormatReader();
	private Camera camera;
	private Camera.Size previewSize;
	private SurfaceHolder holder;
	/**
	 * Set by surfaceCreated and cleared by surfaceDestroyed, so onResume knows whether the preview
	 * can be attached yet.
	 */
	private boolean hasSurface;
	private boolean isResult;
	/**
	 * Requested scan window in preview pixels; 0 or less means the whole frame.
	 */
	private int scanWidth;
	private int scanHeight;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.bc_capture);

		Intent intent = getIntent();
		isResult = intent.getBooleanExtra("IS_RESULT", false);
		scanWidth = intent.getIntExtra("SCAN_WIDTH", 0);
		scanHeight = intent.getIntExtra("SCAN_HEIGHT", 0);
		Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
		hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
		// Without this hint the reader tries every format it supports, 2D codes included.
		if ("ONE_D_MODE".equals(intent.getStringExtra("SCAN_MODE"))) {
			hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.UPC_A, BarcodeFormat.UPC_E,
					BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.CODABAR, BarcodeFormat.CODE_39,
					BarcodeFormat.CODE_93, BarcodeFormat.CODE_128, BarcodeFormat.ITF, BarcodeFormat.RSS_14,
					BarcodeFormat.RSS_EXPANDED));
		}
		reader.setHints(hints);

		holder = ((SurfaceView) findViewById(R.id.preview_view)).getHolder();
		holder.addCallback(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// 第一次要等预览界面建好（surfaceCreated）
		if (hasSurface) {
			startCamera();
		}
	}

	@Override
	protected void onPause() {
		stopCamera();
		super.onPause();
	}

	public void surfaceCreated(SurfaceHolder surfaceHolder) {
		hasSurface = true;
		startCamera();
	}

	public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
	}

	public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
		hasSurface = false;
	}

	private void startCamera() {
		// Both surfaceCreated and onResume call here, so this stops a second open.
		if (camera != null) {
			return;
		}
		try {
			camera = Camera.open();
			// Camera.open returns null when there is no back-facing camera; throwing sends that
			// case through the same cleanup as other failures.
			if (camera == null) {
				throw new RuntimeException("no back-facing camera");
			}
			Camera.Parameters parameters = camera.getParameters();
			if (parameters.getSupportedFocusModes() != null && parameters.getSupportedFocusModes()
					.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
				parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
				camera.setParameters(parameters);
			}
			// Read back after setParameters so the crop uses the size the camera actually
			// delivers.
			previewSize = camera.getParameters().getPreviewSize();
			camera.setPreviewDisplay(holder);
			camera.setPreviewCallback(this);
			camera.startPreview();
		} catch (Exception e) {
			// 相机被占用或打不开
			CommonUtils.outErrorLog(this, e);
			stopCamera();
			ShowToast(getString(R.string.msg_camera_framework_bug));
			finish();
		}
	}

	private void stopCamera() {
		if (camera != null) {
			camera.setPreviewCallback(null);
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}

	/**
	 * 预览帧（NV21）：在取景框内解码，没有码就等下一帧
	 */
	public void onPreviewFrame(byte[] data, Camera frameCamera) {
		// Example: a 1280x720 preview with SCAN_WIDTH 600 and SCAN_HEIGHT 900 gives a 600x720
		// window with left edge (1280-600)/2 = 340 and top edge 0.
		int width = scanWidth > 0 ? Math.min(scanWidth, previewSize.width) : previewSize.width;
		int height = scanHeight > 0 ? Math.min(scanHeight, previewSize.height) : previewSize.height;
		PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, previewSize.width,
				previewSize.height, (previewSize.width - width) / 2, (previewSize.height - height) / 2,
				width, height, false);
		Result rawResult;
		try {
			rawResult = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
		} catch (ReaderException e) {
			return;
		} finally {
			reader.reset();
		}
		// Stopping removes the preview callback first, so no later frame can report a second
		// result.
		stopCamera();
		// The thumbnail covers only the cropped window, not the full frame.
		Bitmap barcode = Bitmap.createBitmap(source.renderThumbnail(), source.getThumbnailWidth(),
				source.getThumbnailHeight(), Bitmap.Config.ARGB_8888);
		handleDecode(rawResult, barcode);
	}

	/**
	 * 调用者要结果（IS_RESULT）时返回 SCAN_RESULT；否则按码的类型处理。只有前者回 RESULT_OK。
	 */
	void handleDecode(Result rawResult, Bitmap barcode) {
		if (isResult) {
			new BeepManager(this).playBeepSoundAndVibrate();
			setResult(RESULT_OK, new Intent().putExtra("SCAN_RESULT", rawResult.getText()));
		} else {
			CommonUtils.toBarcodeResult(this, rawResult, barcode, true, 0, true);
		}
		// Both branches finish, so each launch yields at most one scan.
		finish();
	}
}
