/*
 * Holds Android animation resource IDs as eleven int constants. Their values run without gaps from
 * 2130968576 to 2130968586, in the same order as the sorted names, so each name maps to one
 * distinct resource.
 */
package com.aldeto.supai;

public final class R$anim
{
    public static final int cycle_7 = 2130968576;
    public static final int left_in = 2130968577;
    public static final int left_out = 2130968578;
    public static final int push_up_in = 2130968579;
    public static final int push_up_out = 2130968580;
    public static final int right_in = 2130968581;
    public static final int right_out = 2130968582;
    public static final int scan_rotate = 2130968583;
    public static final int shake = 2130968584;
    public static final int umeng_share_popup_enter = 2130968585;
    public static final int umeng_share_popup_exit = 2130968586;
}
