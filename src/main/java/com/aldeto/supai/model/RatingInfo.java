/*
 * Holds rating figures: average, max and min as doubles, int counts and an int array, each stored
 * and returned unchanged by plain accessors. Nothing ties average to total, or numraters to the
 * length of raters.
 */
package com.aldeto.supai.model;

public class RatingInfo {
		private double average;
		private double maxvalue;
		private double minvalue;
		private int numraters;
		private int[] raters;
		private int ratersid;
		private int total;
		
		public double getAverage() {
			return average;
		}

		public double getMaxvalue() {
			return maxvalue;
		}

		public double getMinvalue() {
			return minvalue;
		}

		/**
		 * The stored int is widened to double on return, so a count of 3 comes back as 3.0.
		 */
		public double getNumraters() {
			return numraters;
		}

		/**
		 * Returns the stored array itself, so callers that change its elements change this object.
		 */
		public int[] getRaters() {
			return raters;
		}

		public int getRatersid() {
			return ratersid;
		}

		public int getTotal() {
			return total;
		}

		public void setAverage(double average) {
			this.average = average;
		}

		public void setMaxvalue(double maxvalue) {
			this.maxvalue = maxvalue;
		}

		public void setMinvalue(double minvalue) {
			this.minvalue = minvalue;
		}

		public void setNumraters(int numraters) {
			this.numraters = numraters;
		}

		public void setRaters(int[] raters) {
			this.raters = raters;
		}

		public void setRatersid(int ratersid) {
			this.ratersid = ratersid;
		}

		public void setTotal(int total) {
			this.total = total;
		}

}
