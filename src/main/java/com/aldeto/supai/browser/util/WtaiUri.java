package com.aldeto.supai.browser.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Wtai://URI工具类。
 * 
 */
public final class WtaiUri {
    public static final String AP = "ap";
    public static final String MC = "mc";

    /**
     * type is AP, MC or null; all three fields stay null until fromUri sets them.
     */
    String type;
    String number;
    String name;
    
    public static WtaiUri fromUri(final String uriString) {
        WtaiUri wtaiUri = null;
        if (uriString != null) {
            try {
                // Both tests find the marker anywhere in the string, not only at its start.
                if (uriString.indexOf("wtai:") >= 0) {
                    if (uriString.indexOf("wtai://wp/ap;") >= 0) {
                        wtaiUri = new WtaiUri();
                        String[] array = uriString.split(";");
                        int arrayLength = array.length;
                        if (arrayLength == 2) {
                            wtaiUri.setType(AP);
                            wtaiUri.setNumber(array[1]);
                            wtaiUri.setName("");
                        } else if (arrayLength == 3) {
                            wtaiUri.setType(AP);
                            wtaiUri.setNumber(array[1]);
                            // Decoding runs last, so when it throws, type and number are already
                            // set on the returned instance.
                            wtaiUri.setName(URLDecoder.decode(array[2], "UTF-8"));
                        }
                    } else if (uriString.indexOf("wtai://wp/mc;") >= 0) {
                        wtaiUri = new WtaiUri();
                        String[] array = uriString.split(";");
                        int arrayLength = array.length;
                        if (arrayLength == 2) {
                            wtaiUri.setType(MC);
                            wtaiUri.setNumber(array[1]);
                            wtaiUri.setName("");
                        } else {
                            wtaiUri = null;
                        }
                    }
                }
            } catch (UnsupportedEncodingException e) {
                // 忽略，返回已解析的部分
            } catch (IllegalArgumentException e) {
                // A malformed escape such as "%2" leaves the name unset; the parsed parts are kept.
            }
        }
        return wtaiUri;
    }

    public final String getName() {
        return this.name;
    }

    public final String getNumber() {
        return this.number;
    }

    public final String getType() {
        return this.type;
    }

    /**
     * False for an instance whose type was never set, such as an ap link with four parts.
     */
    public final boolean isAP() {
        if (AP.equals(this.type)) {
            return true;
        } else {
            return false;
        }
    }

    public final boolean isMC() {
        if (MC.equals(this.type)) {
            return true;
        } else {
            return false;
        }
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setNumber(String number) {
        this.number = number;
    }

    public final void setType(String type) {
        this.type = type;
    }
}
