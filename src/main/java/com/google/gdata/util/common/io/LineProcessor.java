package com.google.gdata.util.common.io;

/**
 * Utility class for reading an input as lines /partial lines.
 */
abstract class LineProcessor {

  /**
   * Set when the buffered text ended in \r. The next character, which may arrive in a later chunk,
   * decides whether the delimiter is "\r" or "\r\n".
   */
  private boolean sawReturn;
  private StringBuilder line = new StringBuilder();

  // Hands the buffered line and its delimiter to processLine and resets the
  // state; eol tells whether a \n ended the line.
  private boolean finishLine(boolean eol) {
    processLine(line.toString(), sawReturn ? (eol ? "\r\n" : "\r")
        : (eol ? "\n" : ""));
    line = new StringBuilder();
    sawReturn = false;
    return eol;
  }

  /**
   * Call once after the last chunk. A pending partial line or lone \r is passed on with "" or "\r"
   * as its delimiter.
   */
  protected void finish() {
    if (sawReturn || line.length() > 0) {
      finishLine(false);
    }
  }

  protected void process(char[] cbuf, int start, int len) {
    int lineStart = start;

    // If we find a \n at the start while we're consuming a line with \r, we
    // expect this to be a \n from a \r\n.
    if (sawReturn && len > 0) {
      if (finishLine(cbuf[start] == '\n')) {
        lineStart++;
      }
    }

    final int end = start + len;
    for (int i = lineStart; i < end; i++) {
      switch (cbuf[i]) {
        case '\n':
          line.append(cbuf, lineStart, i - lineStart);
          finishLine(true);
          lineStart = i + 1;
          break;
        case '\r':
          line.append(cbuf, lineStart, i - lineStart);
          sawReturn = true;
          // may have \n
          if (i + 1 < end) {
            if (finishLine(cbuf[i + 1] == '\n')) {
              // Consume the \n in i.
              i++;
            }
          }
          lineStart = i + 1;
          break;
      }
    }
    // Text after the last delimiter stays buffered until the next chunk or finish.
    line.append(cbuf, lineStart, end - lineStart);
  }

  /**
   * 
   * @param line the full or partial line as read.
   * @param delim the delimiter if found, "" otherwise.
   */
  protected abstract void processLine(String line, String delim);
}
