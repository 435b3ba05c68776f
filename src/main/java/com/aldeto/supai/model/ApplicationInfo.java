/*
 * Plain holder for one recommended app in which every value is a String, even the rating and size,
 * so callers parse or decode what they need themselves.
 */
package com.aldeto.supai.model;

/**
 * 推荐应用信息: the image is a Base64 string of the logo (BitmapUtils.imgToStr), the rating a
 * number as text.
 */
public class ApplicationInfo {
	private String title;
	private String description;
	/**
	 * Kept as text, e.g. "4.5"; callers must parse it and deal with text that is not a number.
	 */
	private String rating;
	private String size;
	private String version;
	/**
	 * strToDrawable turns this back into a picture and gives null for empty or undecodable text.
	 */
	private String image;
	private String url;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getRating() {
		return rating;
	}

	public void setRating(String rating) {
		this.rating = rating;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
