/*
 * Wraps a 144-digit QR payload from TrainResultParser as result type TRAIN; the display text and
 * the content string both return the stored code unchanged.
 */
package com.google.zxing.client.result;

public class TrainParsedResult extends ParsedResult {

  private final String trainCode;

  public TrainParsedResult(String trainCode) {
    super(ParsedResultType.TRAIN);
    this.trainCode = trainCode;
  }

  @Override
  public String getDisplayResult() {
    StringBuilder result = new StringBuilder();
    result.append(trainCode);
    return result.toString();
  }

  @Override
  public String toContentString() {
    return trainCode;
  }

}
