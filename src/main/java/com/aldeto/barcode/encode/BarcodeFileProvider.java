package com.aldeto.barcode.encode;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * 把保存在 SuPai/Barcodes 下的二维码图片以 content:// 地址交给分享的应用
 * （targetSdk 24 起，意图中带出 file:// 地址会抛出 FileUriExposedException）
 */
public final class BarcodeFileProvider extends ContentProvider {

	private static final String AUTHORITY = "com.aldeto.supai.barcodes";

	/** 图片文件的分享地址 */
	public static Uri getUri(File barcodeFile) {
		return new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority(AUTHORITY)
				.appendPath(barcodeFile.getName()).build();
	}

	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		File barcodesRoot = new File(new File(Environment.getExternalStorageDirectory(), "SuPai"), "Barcodes");
		return ParcelFileDescriptor.open(new File(barcodesRoot, uri.getLastPathSegment()),
				ParcelFileDescriptor.MODE_READ_ONLY);
	}

	@Override
	public String getType(Uri uri) {
		return "image/png";
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
			String sortOrder) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
