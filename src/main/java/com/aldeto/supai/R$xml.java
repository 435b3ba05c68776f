/*
 * Holds the Android XML resource ID for preferences, the only entry here.
 */
package com.aldeto.supai;

public final class R$xml
{
    public static final int preferences = 2131034112;
}
