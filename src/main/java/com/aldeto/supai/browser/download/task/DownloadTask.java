package com.aldeto.supai.browser.download.task;

import android.content.Context;
import android.os.Handler;

import com.aldeto.supai.browser.download.list.DownloadItem;
import com.aldeto.supai.browser.download.storage.DownloadDatabase;
import com.aldeto.supai.browser.download.storage.FolderUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

/**
 * Downloads one item into the download folder and reports progress to the item. It posts its
 * outcome through CompletionHandler: 0 when done, 1 when aborted, 2 when it failed.
 */
public final class DownloadTask implements Runnable {

	/** 要下载的项 */
	DownloadItem item;
	/** “取消下载”时用，如果这个值是true，正在下载即被结束 */
	private boolean aborted;
	/** SQLite数据库 */
	DownloadDatabase database =null;
	/** 完成处理handler */
	private Handler handler = new CompletionHandler(this);

	/**
	 * DownloadTask的构造方法
	 *
	 * @param context 上下文.
	 * @param item 要下载项.
	 */
	public DownloadTask(Context context, DownloadItem item) {
		this.item = item;
		this.aborted=false;
		this.database = new DownloadDatabase(context);
	}

	/**
	 * 获取本地保存的文件
	 *
	 * @param connection 下载的URL连接
	 * @return 本地文件
	 */
	private File resolveFile(URLConnection connection) {
		Map<String, List<String>> headers;
		List<String> cdHeaders;
		String filename;
		// 获得存储下载文件的目录
		File downloadFolder;
		File file;
		// 获取头域
		headers = connection.getHeaderFields();
		// 获取头信息中的"Content-Disposition"域
		cdHeaders = headers.get("Content-Disposition".toLowerCase());
		// 初始化下载文件的名称
		filename = "";
		if (cdHeaders != null) {
			// With several values, the last one wins. Text after the first '=' is kept as is, e.g.
			// "attachment; filename=a.txt" gives "a.txt". A value with no '=' gives no name.
			for (int n = 0; n < cdHeaders.size(); n++) {
				// 取"="之后的部分作为文件名
				if (cdHeaders.get(n).indexOf('=') >= 0) {
					filename = cdHeaders.get(n).split("=")[1];
				}
			}
		}
		if (filename.length() == 0) {
			// Without the header or a name in it, the last URL segment is used, e.g. ".../x/a.zip"
			// gives "a.zip", as DownloadItem names it. Any query string stays in the name.
			filename = item.getUrl().substring(
						item.getUrl().lastIndexOf("/") + 1);
		}
		downloadFolder = FolderUtils.getDownloadFolder();
		if (downloadFolder != null) {
			// 只取文件名部分，去掉其中的目录
			file = new File(downloadFolder, new File(filename).getName());
			// The canonical check also rejects names such as "..", which getName leaves intact.
			if (!isInFolder(downloadFolder, file)) {
				item.setErrorMessage("\u65e0\u6548\u7684\u6587\u4ef6\u540d");
				file = null;
			}
		} else {
			item.setErrorMessage("\u4e0d\u80fd\u5f97\u5230\u4e0b\u8f7d\u5730\u5740");
			file = null;
		}
		return file;
	}

	/**
	 * 判断文件是否直接位于指定目录下
	 *
	 * @param folder 目录
	 * @param file 文件
	 * @return 文件位于该目录下时返回true
	 */
	private static boolean isInFolder(File folder, File file) {
		try {
			// Canonical paths resolve ".." and links. If they cannot be resolved, the file counts
			// as outside the folder.
			File parent = file.getCanonicalFile().getParentFile();
			return parent != null && parent.equals(folder.getCanonicalFile());
		} catch (IOException iOException) {
			return false;
		}
	}

	/**
	 * 终止下载
	 */
	public final void abort() {
		// The flag is read once per buffer in run.
		aborted = true;
	}

	/**
	 * 下载数据
	 */
	@Override
	public final void run() {
		URL url;
		URLConnection connection;
		InputStream in;
		BufferedInputStream bis;
		BufferedOutputStream bos;
		File file;
		// 文件大小
		int fileSize;
		byte[] buffer;
		// 已下载的文件大小
		int downloaded;
		int readed;
		buffer = null;
		url = null;
		connection = null;
		in = null;
		bis = null;
		bos = null;
		file = null;
		try {
			// 开始下载
			this.item.onStart();
			// 初始化URL
			url = new URL(item.getUrl());
			// 打开URL链接
			connection = url.openConnection();
			in = connection.getInputStream();
			// The file is resolved after the stream is opened, so the response headers are
			// available.
			file = resolveFile(connection);
			// 没有下载目录时不写文件，直接结束
			if (file != null) {
				if (file.exists()) {
					// 删除文件
					file.delete();
				}
				// 获取文件大小
				fileSize = connection.getContentLength();
				bis = new BufferedInputStream(in);
				bos = new BufferedOutputStream(new FileOutputStream(file));
				buffer = new byte[4096];
				downloaded = 0;
				readed = 1;
				while (readed != 0) {
					if (aborted) {
						break;
					}
					// The buffer shrinks to the bytes left, so reading stops at the declared
					// length. For a size of 10000 the reads are 4096, 4096, then 1808. At the end
					// the buffer has length 0, read returns 0 and the loop ends. An unknown length
					// (-1) keeps the buffer, and reading runs to the end of the stream.
					if (fileSize >= 0 && fileSize - downloaded < 4096) {
						buffer = new byte[fileSize - downloaded];
					}
					readed = bis.read(buffer);
					if (readed > 0) {
						bos.write(buffer, 0, readed);
						downloaded += readed;
						// Float math avoids int overflow, e.g. 2048 of 8192 gives 25.
						item.onProgress(
								(int) ((downloaded * 100.0f) / fileSize));
					} else {
						// End of stream (-1) is mapped to 0 to leave the loop.
						readed = 0;
					}
				}
			}
		} catch (MalformedURLException malformedURLException) {
			item.setErrorMessage(malformedURLException.getMessage());
		} catch (IOException iOException) {
			item.setErrorMessage(iOException.getMessage());
		} finally {
			// Close failures are recorded as the item's error message.
			if (bis != null) {
				try {
					bis.close();
				} catch (IOException iOException) {
					item.setErrorMessage(iOException.getMessage());
				}
			}
			if (bos != null) {
				try {
					bos.close();
				} catch (IOException iOException) {
					item.setErrorMessage(iOException.getMessage());
				}
			}
		}
		if (aborted) {
			// A download aborted before it connected has no file yet.
			if (file != null && file.exists()) {
				file.delete();
			}
			handler.sendEmptyMessage(1);
		} else {
			// An error recorded on the item (no folder, a failed connection or read) sends outcome
			// 2, which is not stored.
			handler.sendEmptyMessage(item.getErrorMessage() == null ? 0 : 2);
		}
	}
}
