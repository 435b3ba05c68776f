/*
 * Accepts only regular files whose path ends in lowercase ".xml", so "a.XML" and directories are
 * rejected.
 */
package com.aldeto.supai.browser.download.storage;

import java.io.File;
import java.io.FileFilter;

final class XmlFileFilter implements FileFilter {
	/**
	 * 是否是路径以.xml结尾的文件
	 */
	@Override
	public final boolean accept(File file) {
		// 文件路径
		String path;
		path = file.getPath();
		return file.isFile()&&path.endsWith(".xml");
	}
}
