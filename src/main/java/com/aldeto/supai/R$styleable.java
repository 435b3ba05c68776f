/*
 * Groups attribute IDs for custom views and preferences. Each int[] lists R$attr IDs (Gallery
 * instead lists one platform attribute ID), and each Name_attr int is an index into its group's
 * array, not an attribute ID. Reading a styled-attribute result at that index yields the value of
 * the attribute the index names.
 */
package com.aldeto.supai;

public final class R$styleable
{
    public static final int[] AdvertisingView = {2130771978, 2130771979};
    /**
     * Index 0 selects 2130771978, which is R$attr.isShowClose; index 1 selects 2130771979, which
     * is R$attr.type.
     */
    public static final int AdvertisingView_isShowClose = 0;
    public static final int AdvertisingView_type = 1;
    public static final int[] CircleFlowIndicator = {2130771969, 2130771970, 2130771971, 2130771972, 2130771973, 2130771974, 2130771975, 2130771976, 2130771977};
    public static final int CircleFlowIndicator_activeColor = 0;
    /**
     * Index 8 is the ninth element, 2130771977, which is R$attr.activeRadius. The array holds the
     * IDs in ascending order, while these indices are listed by name.
     */
    public static final int CircleFlowIndicator_activeRadius = 8;
    public static final int CircleFlowIndicator_activeType = 6;
    public static final int CircleFlowIndicator_centered = 3;
    public static final int CircleFlowIndicator_circleSeparation = 7;
    public static final int CircleFlowIndicator_fadeOut = 4;
    public static final int CircleFlowIndicator_inactiveColor = 1;
    public static final int CircleFlowIndicator_inactiveType = 5;
    public static final int CircleFlowIndicator_radius = 2;
    public static final int[] Gallery = {16842828};
    public static final int Gallery_android_galleryItemBackground = 0;
    public static final int[] MyCheckBoxPreference = {2130771980, 2130771981, 2130771982, 2130771983, 2130771984};
    public static final int MyCheckBoxPreference_defaultValue = 0;
    public static final int MyCheckBoxPreference_key = 1;
    public static final int MyCheckBoxPreference_message = 3;
    public static final int MyCheckBoxPreference_title = 2;
    public static final int MyCheckBoxPreference_typ = 4;
    public static final int[] ViewFlow = {2130771968};
    public static final int ViewFlow_sidebuffer = 0;
    /**
     * ViewfinderView declares no attributes, so its array is empty and it has no index constants.
     */
    public static final int[] ViewfinderView = new int[0];
}
