/*
 * Wraps the code string from ICodeResultParser as result type ICODE; the display text and the
 * content string both return it unchanged.
 */
package com.google.zxing.client.result;

public class ICodeParsedResult extends ParsedResult {

  private final String icode;

  public ICodeParsedResult(String icode) {
    super(ParsedResultType.ICODE);
    this.icode = icode;
  }

  @Override
  public String getDisplayResult() {
    StringBuilder result = new StringBuilder();
    result.append(icode);
    return result.toString();
  }

  @Override
  public String toContentString() {
    return icode;
  }

}
