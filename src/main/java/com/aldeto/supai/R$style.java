/*
 * Holds Android style resource IDs as twenty int constants, one for each value from 2131361792 to
 * 2131361811. Names are sorted by character code, so the uppercase names come first and
 * customCheckBox through umeng_share_update_bottom_btn_style follow; the values do not follow that
 * order.
 */
package com.aldeto.supai;

public final class R$style
{
    public static final int Bookmarks = 2131361792;
    public static final int Bookmarks_Title = 2131361793;
    public static final int CustomWindowTitleBackground = 2131361801;
    public static final int CustomWindowTitleText = 2131361802;
    /**
     * Default_NoTitleBar (2131361806) sits between CustomWindowTitleText (2131361802) and Dialog
     * (2131361808), showing the jumps in value that sorting by name causes.
     */
    public static final int Default_NoTitleBar = 2131361806;
    public static final int Dialog = 2131361808;
    public static final int History = 2131361794;
    public static final int History_Title = 2131361795;
    public static final int History_Url = 2131361796;
    public static final int InfoPopAnimation = 2131361809;
    public static final int ListSeparator = 2131361807;
    public static final int Preference = 2131361800;
    public static final int Theme = 2131361797;
    public static final int Theme_IOSched = 2131361810;
    public static final int WindowTitle = 2131361798;
    /**
     * The lowercase names start here because uppercase letters have lower character codes, so the
     * sort is not case-insensitive.
     */
    public static final int customCheckBox = 2131361803;
    public static final int customExpandableListView = 2131361805;
    public static final int customListView = 2131361804;
    public static final int titleStyle = 2131361799;
    public static final int umeng_share_update_bottom_btn_style = 2131361811;
}
