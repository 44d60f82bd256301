/*
 * Holds int constants for a list of resource names, grouped by the prefixes abc_ and md_ plus a
 * few stand-alone names. Each is a static final int with a constant value, so Java copies it into
 * any class that uses it at compile time, and a changed value takes effect there only after
 * recompiling. The class is abstract, declares nothing besides these constants, and cannot be
 * instantiated.
 */
package app.resources;

public abstract class ResourceIds {
    /**
     * The abc_ values rise by one per name, apart from a jump from 2131886090 to 2131886101
     * between abc_capital_on and abc_search_hint.
     */
    public static final int abc_action_bar_home_description = 2131886083;
    public static final int abc_action_bar_up_description = 2131886084;
    public static final int abc_action_menu_overflow_description = 2131886085;
    public static final int abc_action_mode_done = 2131886086;
    public static final int abc_activity_chooser_view_see_all = 2131886087;
    public static final int abc_activitychooserview_choose_application = 2131886088;
    public static final int abc_capital_off = 2131886089;
    public static final int abc_capital_on = 2131886090;
    public static final int abc_search_hint = 2131886101;
    public static final int abc_searchview_description_clear = 2131886102;
    public static final int abc_searchview_description_query = 2131886103;
    public static final int abc_searchview_description_search = 2131886104;
    public static final int abc_searchview_description_submit = 2131886105;
    public static final int abc_searchview_description_voice = 2131886106;
    public static final int abc_shareactionprovider_share_with = 2131886107;
    public static final int abc_shareactionprovider_share_with_application = 2131886108;
    public static final int abc_toolbar_collapse_description = 2131886109;
    /**
     * The md_ values run without gaps from 2131886439 to 2131886446.
     */
    public static final int md_back_label = 2131886439;
    public static final int md_cancel_label = 2131886440;
    public static final int md_choose_label = 2131886441;
    public static final int md_custom_label = 2131886442;
    public static final int md_done_label = 2131886443;
    public static final int md_error_label = 2131886444;
    public static final int md_presets_label = 2131886445;
    public static final int md_storage_perm_error = 2131886446;
    /**
     * These last three values stand apart from both groups and from each other.
     */
    public static final int new_folder = 2131886500;
    public static final int search_menu_title = 2131886588;
    public static final int status_bar_notification_info_overflow = 2131886609;
}
