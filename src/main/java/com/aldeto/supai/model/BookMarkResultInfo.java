package com.aldeto.supai.model;

/**
 * 图书标签返回信息类
 * @ClassName BookMarkResultInfo
 */
public class BookMarkResultInfo extends ResultInfo {
}
