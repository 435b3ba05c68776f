/*
 * Holds Android attribute resource IDs as seventeen int constants, one for each value from
 * 2130771968 to 2130771984. They are listed by name rather than by value, and R$styleable groups
 * them into arrays, one array per view.
 */
package com.aldeto.supai;

public final class R$attr
{
    public static final int activeColor = 2130771969;
    public static final int activeRadius = 2130771977;
    public static final int activeType = 2130771975;
    public static final int centered = 2130771972;
    public static final int circleSeparation = 2130771976;
    public static final int defaultValue = 2130771980;
    public static final int fadeOut = 2130771973;
    public static final int inactiveColor = 2130771970;
    public static final int inactiveType = 2130771974;
    public static final int isShowClose = 2130771978;
    public static final int key = 2130771981;
    public static final int message = 2130771983;
    public static final int radius = 2130771971;
    public static final int sidebuffer = 2130771968;
    public static final int title = 2130771982;
    /**
     * typ (2130771984) and type (2130771979) are separate attributes:
     * R$styleable.MyCheckBoxPreference uses typ, and R$styleable.AdvertisingView uses type.
     */
    public static final int typ = 2130771984;
    public static final int type = 2130771979;
}
