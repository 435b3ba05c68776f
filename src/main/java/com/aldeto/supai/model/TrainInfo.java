/*
 * Holds two strings, trainticket and traincode, both null until set; TrainCodeContent nests one of
 * these.
 */
package com.aldeto.supai.model;

public class TrainInfo {
	private String trainticket;
    private String traincode;
	public String getTrainticket() {
		return trainticket;
	}
	public String getTraincode() {
		return traincode;
	}
	public void setTrainticket(String trainticket) {
		this.trainticket = trainticket;
	}
	public void setTraincode(String traincode) {
		this.traincode = traincode;
	}
    
    
}
