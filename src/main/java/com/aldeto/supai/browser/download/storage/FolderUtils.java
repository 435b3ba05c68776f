/*
 * Finds the app's folders on external storage: SupaiBrowser at the storage root, with downloads
 * and bookmarks-exports inside it, creating any that are missing. Each getter returns null when
 * the storage root cannot be written, and the subfolder getters pass that null on.
 * getExportedBookmarksFileList lists the .xml files in the export folder by name.
 */
package com.aldeto.supai.browser.download.storage;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class FolderUtils {
	/**
	 * 返回该程序的存储目录。SD卡
	 *
	 * @return 应用程序目录(SD卡根目录/SupaiBrowser)
	 */
	public static File getApplicationFolder() {
		// 外存根目录
		File externalStorage;
		// 读写目录根目录
		File myApplicationFolder;
		
		myApplicationFolder = null;
		externalStorage = Environment.getExternalStorageDirectory();
		// 如果该目录可写
		if (externalStorage.canWrite()) {
			myApplicationFolder = new File(externalStorage, "SupaiBrowser");
			if (!myApplicationFolder.exists()) {
				// mkdir's result is ignored; the File is returned whether or not creation
				// succeeded.
				myApplicationFolder.mkdir();
			}
		}
		
		return myApplicationFolder;
	}

	/**
	 * 返回导出书签的存储目录
	 *
	 * @return 书签导出目录(程序目录/bookmarks-exports)
	 */
	public static File getBookmarksExportFolder() {
		File applicationFolder;
		File exportFolder;
		exportFolder=null;
		
		applicationFolder = getApplicationFolder();
		// 如果应用目录不为空
		if (applicationFolder!=null) {
			// 获取书签导出目录的文件句柄
			exportFolder = new File(applicationFolder,"bookmarks-exports");
			// 如果文件句柄不存在，则创建
			if (!exportFolder.exists()) {
				// 创建文件
				exportFolder.mkdir();
			}
		}
		return exportFolder;
	}

	/**
	 * 取得文件的下载位置
	 *
	 * @return 应用下的下载位置(程序目录/downloads)
	 */
	public static File getDownloadFolder() {
		File applicationFolder;
		File downloadFolder;
		downloadFolder=null;
		
		applicationFolder = getApplicationFolder();
		// 如果应用目录不为空
		if (applicationFolder!=null) {
			// 获取下载目录的文件句柄
			downloadFolder = new File(applicationFolder,"downloads");
			// 如果文件句柄不存在，则创建
			if (!downloadFolder.exists()) {
				// 创建文件
				downloadFolder.mkdir();
			}
		}
		return downloadFolder;
	}

	/**
	 * 得到已导出的书签<br>
	 *
	 * @return 已导出的书签
	 */
	public static List<String> getExportedBookmarksFileList() {
		File bookmarksExportFolder;
		File[] files;
		List<String> fileList;
		fileList = new ArrayList<String>();
		
		// 得到书签的导出目录
		bookmarksExportFolder = getBookmarksExportFolder();
		// Without an export folder the list comes back empty rather than null.
		if (bookmarksExportFolder!=null) {
			// 用xml文件过滤器得到文件数组
			files = bookmarksExportFolder.listFiles(new XmlFileFilter());
			for (File file : files) {
				// 得到文件名称
				fileList.add(file.getName());
			}
		}
		
		return fileList;
	}
}
