/*
 * Holds named int constants in one class that cannot be instantiated, grouped by name prefix, with
 * values rising as the names go in alphabetical order. Each field is a compile-time constant, so
 * Java copies its value into any class that reads it, and changing a value here means recompiling
 * those readers too.
 */
package app.links;

/**
 * Keeps tools from flagging constants that no code in this project reads.
 */
@SuppressWarnings("unused")
public final class Strings {

    /**
     * Private so the class serves only as a namespace for its static fields.
     */
    private Strings() {}

    /**
     * The abc_ constants run without gaps from this value through
     * abc_toolbar_collapse_description, one higher per field.
     */
    public static final int abc_action_bar_home_description = 2131951618;

    public static final int abc_action_bar_up_description = 2131951619;

    public static final int abc_action_menu_overflow_description = 2131951620;

    public static final int abc_action_mode_done = 2131951621;

    public static final int abc_activity_chooser_view_see_all = 2131951622;

    public static final int abc_activitychooserview_choose_application = 2131951623;

    public static final int abc_capital_off = 2131951624;

    public static final int abc_capital_on = 2131951625;

    public static final int abc_menu_alt_shortcut_label = 2131951626;

    public static final int abc_menu_ctrl_shortcut_label = 2131951627;

    public static final int abc_menu_delete_shortcut_label = 2131951628;

    public static final int abc_menu_enter_shortcut_label = 2131951629;

    public static final int abc_menu_function_shortcut_label = 2131951630;

    public static final int abc_menu_meta_shortcut_label = 2131951631;

    public static final int abc_menu_shift_shortcut_label = 2131951632;

    public static final int abc_menu_space_shortcut_label = 2131951633;

    public static final int abc_menu_sym_shortcut_label = 2131951634;

    public static final int abc_prepend_shortcut_label = 2131951635;

    public static final int abc_search_hint = 2131951636;

    public static final int abc_searchview_description_clear = 2131951637;

    public static final int abc_searchview_description_query = 2131951638;

    public static final int abc_searchview_description_search = 2131951639;

    public static final int abc_searchview_description_submit = 2131951640;

    public static final int abc_searchview_description_voice = 2131951641;

    public static final int abc_shareactionprovider_share_with = 2131951642;

    public static final int abc_shareactionprovider_share_with_application = 2131951643;

    public static final int abc_toolbar_collapse_description = 2131951644;

    /**
     * The value jumps here rather than continuing the abc_ run, so neighbouring names do not imply
     * neighbouring values, and code must refer to each constant by name.
     */
    public static final int androidx_startup = 2131951700;

    /**
     * The common_ constants are consecutive from this value through
     * common_signin_button_text_long, and copy_toast_msg takes the next value after them.
     */
    public static final int common_google_play_services_enable_button = 2131951747;

    public static final int common_google_play_services_enable_text = 2131951748;

    public static final int common_google_play_services_enable_title = 2131951749;

    public static final int common_google_play_services_install_button = 2131951750;

    public static final int common_google_play_services_install_text = 2131951751;

    public static final int common_google_play_services_install_title = 2131951752;

    public static final int common_google_play_services_notification_channel_name = 2131951753;

    public static final int common_google_play_services_notification_ticker = 2131951754;

    public static final int common_google_play_services_unknown_issue = 2131951755;

    public static final int common_google_play_services_unsupported_text = 2131951756;

    public static final int common_google_play_services_update_button = 2131951757;

    public static final int common_google_play_services_update_text = 2131951758;

    public static final int common_google_play_services_update_title = 2131951759;

    public static final int common_google_play_services_updating_text = 2131951760;

    public static final int common_google_play_services_wear_update_text = 2131951761;

    public static final int common_open_on_phone = 2131951762;

    public static final int common_signin_button_text = 2131951763;

    public static final int common_signin_button_text_long = 2131951764;

    public static final int copy_toast_msg = 2131951765;

    /**
     * The three fallback_menu_item_ constants are consecutive, with
     * fcm_fallback_notification_channel_label directly following them.
     */
    public static final int fallback_menu_item_copy_link = 2131951773;

    public static final int fallback_menu_item_open_in_browser = 2131951774;

    public static final int fallback_menu_item_share_link = 2131951775;

    public static final int fcm_fallback_notification_channel_label = 2131951776;

    /**
     * The location_permission_missing_ pair comes after another gap, and message comes before
     * title because the values follow name order.
     */
    public static final int location_permission_missing_message = 2131951791;

    public static final int location_permission_missing_title = 2131951792;

    /**
     * The notification_permission_ and permission_not_available_ groups are each consecutive, with
     * a gap between them.
     */
    public static final int notification_permission_name_for_title = 2131951901;

    public static final int notification_permission_settings_message = 2131951902;

    public static final int permission_not_available_message = 2131951918;

    public static final int permission_not_available_open_settings_option = 2131951919;

    public static final int permission_not_available_title = 2131951920;

    /**
     * All values are distinct, positive and well inside the int range, so they can be compared or
     * used as switch labels without collisions.
     */
    public static final int search_menu_title = 2131951929;

    /**
     * Last and largest value, so a new constant placed after it in name order would need a higher
     * value to keep the ascending pattern.
     */
    public static final int status_bar_notification_info_overflow = 2131951937;

}
