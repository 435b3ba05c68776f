/*
 * One courier company for a pick list: name to show, pinyin as its code, and group as the section
 * it is listed under, either a letter or the common group.
 */
package com.aldeto.supai.model;

/**
 * 快递公司: 名称、编号(拼音)与分组(字母或"常用")
 */
public class Kuaidi {

	private String name;
	private String pinyin;
	private String group;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPinyin() {
		return pinyin;
	}

	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}

	public String getGroup() {
		return group;
	}

	public void setGroup(String group) {
		this.group = group;
	}
}
