/*
 * Orders String arrays by their first element only, using plain String order.
 */
package com.aldeto.barcode.share;

import java.io.Serializable;
import java.util.Comparator;

final class StringArrayComparator implements Serializable, Comparator<String[]> {
	StringArrayComparator() {
	}

	@Override
	public int compare(String[] first, String[] second) {
		// The order is case-sensitive by UTF-16 code: "Zoo" sorts before "apple" because 'Z' (90)
		// is less than 'a' (97).
		return first[0].compareTo(second[0]);
	}
}
