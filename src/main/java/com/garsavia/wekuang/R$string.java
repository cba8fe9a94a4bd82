/*
 * Maps string names to fixed integer IDs, one public static final int per name, with no logic or
 * state of its own. The 86 values form the unbroken run 0x7f050000 to 0x7f050055, each used once,
 * so every ID is unique. Fields are sorted by name, not by value, so neighbouring lines can hold
 * distant IDs. Because each field is a compile-time constant, Java inlines its value into any
 * class that reads it, so a changed value only takes effect in callers once they are recompiled.
 */
package com.garsavia.wekuang;

/**
 * Holds only static constants and is final, so it cannot be subclassed; callers read the fields
 * directly and never need an instance.
 */
public final class R$string {
    /**
     * The UM-prefixed IDs run from 0x7f050015 to 0x7f050021 in name order, except UMUpdateCheck
     * further down.
     */
    public static final int UMAppUpdate = 0x7f050015;
    public static final int UMBreak_Network = 0x7f050016;
    public static final int UMDialog_InstallAPK = 0x7f050017;
    public static final int UMGprsCondition = 0x7f050018;
    public static final int UMIgnore = 0x7f050019;
    public static final int UMNewVersion = 0x7f05001a;
    public static final int UMNotNow = 0x7f05001b;
    public static final int UMTargetSize = 0x7f05001c;
    public static final int UMToast_IsUpdating = 0x7f05001d;
    /**
     * Breaks the run of its neighbours: 0x7f050037 comes after the last umeng_common ID
     * (0x7f050036), not between UMToast_IsUpdating (0x7f05001d) and UMUpdateContent (0x7f05001e).
     */
    public static final int UMUpdateCheck = 0x7f050037;
    public static final int UMUpdateContent = 0x7f05001e;
    public static final int UMUpdateNow = 0x7f05001f;
    public static final int UMUpdateSize = 0x7f050020;
    public static final int UMUpdateTitle = 0x7f050021;
    /**
     * The abc_ group holds the sixteen lowest IDs, 0x7f050000 through 0x7f05000f, in the same
     * order as the names.
     */
    public static final int abc_action_bar_home_description = 0x7f050000;
    public static final int abc_action_bar_home_description_format = 0x7f050001;
    public static final int abc_action_bar_home_subtitle_description_format = 0x7f050002;
    public static final int abc_action_bar_up_description = 0x7f050003;
    public static final int abc_action_menu_overflow_description = 0x7f050004;
    public static final int abc_action_mode_done = 0x7f050005;
    public static final int abc_activity_chooser_view_see_all = 0x7f050006;
    public static final int abc_activitychooserview_choose_application = 0x7f050007;
    public static final int abc_searchview_description_clear = 0x7f050008;
    public static final int abc_searchview_description_query = 0x7f050009;
    public static final int abc_searchview_description_search = 0x7f05000a;
    public static final int abc_searchview_description_submit = 0x7f05000b;
    public static final int abc_searchview_description_voice = 0x7f05000c;
    public static final int abc_shareactionprovider_share_with = 0x7f05000d;
    public static final int abc_shareactionprovider_share_with_application = 0x7f05000e;
    public static final int abc_toolbar_collapse_description = 0x7f05000f;
    public static final int album = 0x7f050038;
    public static final int app_name = 0x7f050039;
    public static final int camera_cancel = 0x7f05003a;
    public static final int comment_hint = 0x7f05003b;
    /**
     * The crop__ IDs fill 0x7f050010 to 0x7f050014, the gap between the abc_ group and
     * UMAppUpdate.
     */
    public static final int crop__cancel = 0x7f050010;
    public static final int crop__done = 0x7f050011;
    public static final int crop__pick_error = 0x7f050012;
    public static final int crop__saving = 0x7f050013;
    public static final int crop__wait = 0x7f050014;
    public static final int down_counts_string = 0x7f05003c;
    public static final int finish = 0x7f05003d;
    public static final int folder_all = 0x7f050022;
    public static final int invalidSD = 0x7f05003e;
    public static final int main_device = 0x7f05003f;
    public static final int main_home = 0x7f050040;
    public static final int main_setting = 0x7f050041;
    public static final int msg_amount_limit = 0x7f050023;
    public static final int msg_no_camera = 0x7f050024;
    public static final int no_photo = 0x7f050042;
    public static final int no_tel_toast = 0x7f050043;
    public static final int null_mine_comment_alert = 0x7f050044;
    public static final int null_reply_comment_alert = 0x7f050045;
    public static final int only_choose_num = 0x7f050046;
    public static final int password_null_err = 0x7f050047;
    public static final int photo = 0x7f050048;
    public static final int preview = 0x7f050025;
    /**
     * The from_bottom labels use 0x7f050049 to 0x7f05004b, far from the plain pull labels at
     * 0x7f050026 to 0x7f050028, so the two sets are not adjacent by value.
     */
    public static final int pull_to_refresh_from_bottom_pull_label = 0x7f050049;
    public static final int pull_to_refresh_from_bottom_refreshing_label = 0x7f05004a;
    public static final int pull_to_refresh_from_bottom_release_label = 0x7f05004b;
    public static final int pull_to_refresh_pull_label = 0x7f050026;
    public static final int pull_to_refresh_refreshing_label = 0x7f050027;
    public static final int pull_to_refresh_release_label = 0x7f050028;
    public static final int string_comment = 0x7f05004c;
    public static final int string_crop_title = 0x7f05004d;
    public static final int string_device_mine = 0x7f05004e;
    public static final int string_login = 0x7f05004f;
    public static final int string_message_detail = 0x7f050050;
    public static final int tb_munion_tip_download_prefix = 0x7f050051;
    /**
     * The umeng_common_ IDs run from 0x7f050029 to 0x7f050036, except umeng_common_icon, which
     * sits at 0x7f050052.
     */
    public static final int umeng_common_action_cancel = 0x7f050029;
    public static final int umeng_common_action_continue = 0x7f05002a;
    public static final int umeng_common_action_info_exist = 0x7f05002b;
    public static final int umeng_common_action_pause = 0x7f05002c;
    public static final int umeng_common_download_failed = 0x7f05002d;
    public static final int umeng_common_download_finish = 0x7f05002e;
    public static final int umeng_common_download_notification_prefix = 0x7f05002f;
    public static final int umeng_common_icon = 0x7f050052;
    public static final int umeng_common_info_interrupt = 0x7f050030;
    public static final int umeng_common_network_break_alert = 0x7f050031;
    public static final int umeng_common_patch_finish = 0x7f050032;
    public static final int umeng_common_pause_notification_prefix = 0x7f050033;
    public static final int umeng_common_silent_download_finish = 0x7f050034;
    public static final int umeng_common_start_download_notification = 0x7f050035;
    public static final int umeng_common_start_patch_notification = 0x7f050036;
    /**
     * Written in decimal but on the same scale as the hex values: 2131034195 is 0x7f000000
     * (2130706432) plus 0x50000 (327680) plus 0x53 (83), which is 0x7f050053, one above
     * umeng_common_icon.
     */
    public static final int unfinished = 2131034195;
    /**
     * 2131034196 is 0x7f050054, the next ID after unfinished.
     */
    public static final int username_null_err = 2131034196;
    /**
     * 2131034197 is 0x7f050055, the highest ID here; a new entry must take a value not already
     * used above to keep every ID unique.
     */
    public static final int work_rate_string = 2131034197;
}
