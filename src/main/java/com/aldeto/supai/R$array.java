/*
 * Holds Android array resource IDs, sorted by name. That puts audio and image, which hold the two
 * lowest values, after UMageList.
 */
package com.aldeto.supai;

public final class R$array
{
    public static final int UMageList = 2131427330;
    public static final int UMgenderList = 2131427331;
    public static final int audio = 2131427328;
    public static final int image = 2131427329;
}
