/*
 * Holds Android raw resource IDs for beep and recorder, with consecutive values 2131099648 and
 * 2131099649.
 */
package com.aldeto.supai;

public final class R$raw
{
    public static final int beep = 2131099648;
    public static final int recorder = 2131099649;
}
