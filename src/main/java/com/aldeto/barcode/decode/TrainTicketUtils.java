/*
 * Maps a two-digit string to a capital letter, leaving any other input unchanged.
 */
package com.aldeto.barcode.decode;

/**
 * 火车票二维码工具：二维码的前两位数字对应票号开头的字母
 */
public final class TrainTicketUtils {

	private TrainTicketUtils() {
	}

	/**
	 * 把两位数字换成票号字母：“01”为A，“02”为B … “26”为Z；不在此范围的原样返回
	 */
	public static String getTrainTicketZimu(String twoDigits) {
		try {
			int n = Integer.parseInt(twoDigits);
			if (n >= 1 && n <= 26) {
				// Example: "03" parses to 3, and 'A' + 3 - 1 gives 'C'.
				return String.valueOf((char) ('A' + n - 1));
			}
		} catch (NumberFormatException e) {
		}
		return twoDigits;
	}
}
