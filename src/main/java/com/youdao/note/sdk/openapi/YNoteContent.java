/*
 * Note content with a title, an id, an editable flag and an ordered list of content objects,
 * flattened into a Bundle under fixed keys and rebuilt from it. addObject numbers the objects from
 * 0 in insertion order. toBundle writes the count, then for each list position a type key with
 * that position appended, and then lets the object write itself. fromBundle reverses this and
 * picks each object's class from its stored type code.
 */
package com.youdao.note.sdk.openapi;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用内容
 */
public class YNoteContent extends IYNoteContent {
	// 内部key
	private static final String YNOTE_CONTENT_VERSION1_CONTENT_TITLE = "com.youdao.note.openapi.content.title";
	private static final String YNOTE_CONTENT_VERSION1_CONTENT_ID = "com.youdao.note.openapi.content.id";
	private static final String YNOTE_CONTENT_VERSION1_CONTENT_YNOTE_EDITABLE = "com.youdao.note.openapi.content.ynote.editable";
	private static final String YNOTE_CONTENT_VERSION1_CONTENTOBJECT_NUMBER = "com.youdao.note.openapi.content.object.number";
	private static final String YNOTE_CONTENT_VERSION1_CONTENTOBJECT_TYPE = "com.youdao.note.openapi.content.object.type";

	private String mTitle;
	private String mContentId;
	private boolean mYNoteEditable;
	/**
	 * getObjects returns this live list, so adding to it directly skips the id numbering and count
	 * update done by addObject.
	 */
	private List<YNoteContentObject> mContentObjects;
	private int mObjectNum;

	/**
	 * 构造方法
	 */
	public YNoteContent() {
		mContentObjects = new ArrayList<YNoteContentObject>();
		mObjectNum = 0;
		mTitle = "";
		mContentId = "";
		mYNoteEditable = true;
	}

	/**
	 * 添加内容
	 *
	 * @param content
	 * @return
	 */
	public synchronized boolean addObject(YNoteContentObject content) {
		// Each object gets the current count as its id before the count grows, so three adds give
		// ids 0, 1 and 2; false is returned if any step throws.
		boolean result = false;
		try {
			mContentObjects.add(content);
			content.setId(mObjectNum);
			mObjectNum++;
			result = true;
		} catch (Exception e) {
		}
		return result;
	}

	@Override
	public void fromBundle(Bundle bundle) {
		// Missing keys read as Bundle defaults: null strings, false for the flag and 0 for the
		// count, so an empty bundle yields no objects.
		mTitle = bundle.getString(YNOTE_CONTENT_VERSION1_CONTENT_TITLE);
		mContentId = bundle.getString(YNOTE_CONTENT_VERSION1_CONTENT_ID);
		mYNoteEditable = bundle
				.getBoolean(YNOTE_CONTENT_VERSION1_CONTENT_YNOTE_EDITABLE);
		mObjectNum = bundle.getInt(YNOTE_CONTENT_VERSION1_CONTENTOBJECT_NUMBER);
		mContentObjects.clear();
		// Type codes 1 to 4 select plain text, HTML text, image and attachment; an unknown code is
		// skipped, so the list can end up shorter than mObjectNum.
		for (int i = 0; i < mObjectNum; i++) {
			switch (bundle
					.getInt(YNOTE_CONTENT_VERSION1_CONTENTOBJECT_TYPE + i)) {
				case 1:
					YNotePlainTextContent ptc = new YNotePlainTextContent();
					// The index is set as the id before decoding, which matches the id the object
					// had when it was written.
					ptc.setId(i);
					ptc.fromBundle(bundle);
					mContentObjects.add(ptc);
					break;
				case 2:
					YNoteHtmlTextContent htc = new YNoteHtmlTextContent();
					htc.setId(i);
					htc.fromBundle(bundle);
					mContentObjects.add(htc);
					break;
				case 3:
					YNoteImageContent ic = new YNoteImageContent();
					ic.setId(i);
					ic.fromBundle(bundle);
					mContentObjects.add(ic);
					break;
				case 4:
					YNoteAttachment a = new YNoteAttachment();
					a.setId(i);
					a.fromBundle(bundle);
					mContentObjects.add(a);
					break;
				default:
					break;
			}
		}
	}

	/**
	 * 获取ContentId
	 *
	 * @return ContentId or null
	 */
	public String getContentId() {
		return mContentId;
	}

	@Override
	public int getContentVersion() {
		return 1;
	}

	/**
	 * 获取对象
	 *
	 * @return 对象
	 */
	public List<YNoteContentObject> getObjects() {
		return mContentObjects;
	}

	/**
	 * 获取标题
	 *
	 * @return title or null
	 */
	public String getTitle() {
		return mTitle;
	}

	/**
	 * 获取是否允许选择用笔记打开
	 *
	 * @return 是否允许
	 */
	public boolean isYNoteEditable() {
		return mYNoteEditable;
	}

	/**
	 * 设置ContentId
	 *
	 * @param contentId
	 */
	public void setContentId(String contentId) {
		mContentId = contentId;
	}

	/**
	 * 设置标题
	 *
	 * @param title
	 */
	public void setTitle(String title) {
		mTitle = title;
	}

	/**
	 * 设置是否允许选择用笔记打开
	 *
	 * @param ynoteEditable
	 */
	public void setYNoteEditable(boolean ynoteEditable) {
		mYNoteEditable = ynoteEditable;
	}

	@Override
	public void toBundle(Bundle bundle) {
		bundle.putString(YNOTE_CONTENT_VERSION1_CONTENT_TITLE, mTitle);
		bundle.putString(YNOTE_CONTENT_VERSION1_CONTENT_ID, mContentId);
		bundle.putBoolean(YNOTE_CONTENT_VERSION1_CONTENT_YNOTE_EDITABLE,
				mYNoteEditable);
		bundle.putInt(YNOTE_CONTENT_VERSION1_CONTENTOBJECT_NUMBER, mObjectNum);
		if (mContentObjects != null) {
			// Type keys use list positions 0, 1, 2 and so on, the same numbers addObject assigns
			// as ids.
			int id = 0;
			for (YNoteContentObject obj : mContentObjects) {
				bundle.putInt(YNOTE_CONTENT_VERSION1_CONTENTOBJECT_TYPE + id,
						obj.getType());
				obj.toBundle(bundle);
				id++;
			}
		}
	}
}
