/*
 * A table of named int constants with no behavior, read as IdResources.name. The values are all
 * distinct and rise in the same order the names sort by character code, with gaps in places:
 * action_mode_close_button 2131361871 is followed by action_text 2131361873, skipping one number.
 */
package app.glide;

/**
 * Declared abstract so it cannot be created with new, though it has no abstract methods.
 */
public abstract class IdResources {
    /**
     * Every field here except glide_custom_view_target_tag is a compile-time constant, so its
     * number is copied into each class that reads it, and changing one means recompiling those
     * classes too.
     */
    public static final int accessibility_action_clickable_span = 2131361822;
    public static final int accessibility_custom_action_0 = 2131361823;
    public static final int accessibility_custom_action_1 = 2131361824;
    /**
     * The numbered actions sort as text, so _10 through _19 sit between _1 and _2, and their
     * values follow that order.
     */
    public static final int accessibility_custom_action_10 = 2131361825;
    public static final int accessibility_custom_action_11 = 2131361826;
    public static final int accessibility_custom_action_12 = 2131361827;
    public static final int accessibility_custom_action_13 = 2131361828;
    public static final int accessibility_custom_action_14 = 2131361829;
    public static final int accessibility_custom_action_15 = 2131361830;
    public static final int accessibility_custom_action_16 = 2131361831;
    public static final int accessibility_custom_action_17 = 2131361832;
    public static final int accessibility_custom_action_18 = 2131361833;
    public static final int accessibility_custom_action_19 = 2131361834;
    public static final int accessibility_custom_action_2 = 2131361835;
    public static final int accessibility_custom_action_20 = 2131361836;
    public static final int accessibility_custom_action_21 = 2131361837;
    public static final int accessibility_custom_action_22 = 2131361838;
    public static final int accessibility_custom_action_23 = 2131361839;
    public static final int accessibility_custom_action_24 = 2131361840;
    public static final int accessibility_custom_action_25 = 2131361841;
    public static final int accessibility_custom_action_26 = 2131361842;
    public static final int accessibility_custom_action_27 = 2131361843;
    public static final int accessibility_custom_action_28 = 2131361844;
    public static final int accessibility_custom_action_29 = 2131361845;
    public static final int accessibility_custom_action_3 = 2131361846;
    public static final int accessibility_custom_action_30 = 2131361847;
    public static final int accessibility_custom_action_31 = 2131361848;
    public static final int accessibility_custom_action_4 = 2131361849;
    public static final int accessibility_custom_action_5 = 2131361850;
    public static final int accessibility_custom_action_6 = 2131361851;
    public static final int accessibility_custom_action_7 = 2131361852;
    public static final int accessibility_custom_action_8 = 2131361853;
    public static final int accessibility_custom_action_9 = 2131361854;
    public static final int action_bar = 2131361856;
    public static final int action_bar_activity_content = 2131361857;
    public static final int action_bar_container = 2131361858;
    public static final int action_bar_root = 2131361859;
    public static final int action_bar_spinner = 2131361860;
    public static final int action_bar_subtitle = 2131361861;
    public static final int action_bar_title = 2131361862;
    public static final int action_container = 2131361863;
    public static final int action_context_bar = 2131361864;
    public static final int action_divider = 2131361865;
    public static final int action_image = 2131361866;
    public static final int action_menu_divider = 2131361867;
    public static final int action_menu_presenter = 2131361868;
    public static final int action_mode_bar = 2131361869;
    public static final int action_mode_bar_stub = 2131361870;
    public static final int action_mode_close_button = 2131361871;
    public static final int action_text = 2131361873;
    public static final int actions = 2131361874;
    public static final int activity_chooser_view_content = 2131361875;
    public static final int add = 2131361883;
    public static final int alertTitle = 2131361886;
    public static final int async = 2131361915;
    public static final int blocking = 2131361951;
    public static final int bottom = 2131361952;
    public static final int buttonPanel = 2131361983;
    public static final int checkbox = 2131361993;
    public static final int chronometer = 2131362000;
    public static final int content = 2131362049;
    public static final int contentPanel = 2131362050;
    public static final int custom = 2131362055;
    public static final int customPanel = 2131362056;
    public static final int decor_content_parent = 2131362070;
    public static final int default_activity_button = 2131362071;
    public static final int dialog_button = 2131362079;
    public static final int edit_query = 2131362103;
    public static final int end = 2131362108;
    public static final int expand_activities_button = 2131362171;
    public static final int expanded_menu = 2131362172;
    public static final int forever = 2131362193;
    public static final int fragment_container_view_tag = 2131362194;
    /**
     * Has no initializer here and is set in the static block, so it is not a compile-time
     * constant: readers fetch it at run time instead of copying the number into their own class
     * files.
     */
    public static final int glide_custom_view_target_tag;
    public static final int group_divider = 2131362220;
    public static final int home = 2131362234;
    public static final int icon = 2131362239;
    public static final int icon_group = 2131362240;
    public static final int image = 2131362247;
    public static final int info = 2131362252;
    public static final int italic = 2131362257;
    public static final int left = 2131362367;
    public static final int line1 = 2131362371;
    public static final int line3 = 2131362372;
    public static final int listMode = 2131362376;
    public static final int list_item = 2131362378;
    public static final int message = 2131362633;
    public static final int multiply = 2131362669;
    public static final int none = 2131362685;
    public static final int normal = 2131362686;
    public static final int notification_background = 2131362687;
    public static final int notification_main_column = 2131362688;
    public static final int notification_main_column_container = 2131362689;
    public static final int parentPanel = 2131362701;
    public static final int progress_circular = 2131362715;
    public static final int progress_horizontal = 2131362716;
    public static final int radio = 2131362717;
    public static final int right = 2131362730;
    public static final int right_icon = 2131362732;
    public static final int right_side = 2131362733;
    public static final int screen = 2131362748;
    public static final int scrollIndicatorDown = 2131362750;
    public static final int scrollIndicatorUp = 2131362751;
    public static final int scrollView = 2131362752;
    public static final int search_badge = 2131362755;
    public static final int search_bar = 2131362756;
    public static final int search_button = 2131362757;
    public static final int search_close_btn = 2131362758;
    public static final int search_edit_frame = 2131362759;
    public static final int search_go_btn = 2131362760;
    public static final int search_mag_icon = 2131362761;
    public static final int search_plate = 2131362762;
    public static final int search_src_text = 2131362763;
    public static final int search_voice_btn = 2131362764;
    public static final int select_dialog_listview = 2131362765;
    public static final int shortcut = 2131362769;
    public static final int spacer = 2131362803;
    public static final int special_effects_controller_view_tag = 2131362804;
    public static final int split_action_bar = 2131362809;
    public static final int src_atop = 2131362813;
    public static final int src_in = 2131362814;
    public static final int src_over = 2131362815;
    public static final int start = 2131362817;
    public static final int submenuarrow = 2131362830;
    public static final int submit_area = 2131362831;
    public static final int tabMode = 2131362833;
    public static final int tag_accessibility_actions = 2131362834;
    public static final int tag_accessibility_clickable_spans = 2131362835;
    public static final int tag_accessibility_heading = 2131362836;
    public static final int tag_accessibility_pane_title = 2131362837;
    public static final int tag_screen_reader_focusable = 2131362841;
    public static final int tag_transition_group = 2131362843;
    public static final int tag_unhandled_key_event_manager = 2131362844;
    public static final int tag_unhandled_key_listeners = 2131362845;
    public static final int text = 2131362852;
    public static final int text2 = 2131362853;
    public static final int textSpacerNoButtons = 2131362855;
    public static final int textSpacerNoTitle = 2131362856;
    public static final int time = 2131362874;
    public static final int title = 2131362875;
    public static final int titleDividerNoCustom = 2131362876;
    public static final int title_template = 2131362877;
    public static final int top = 2131362879;
    public static final int topPanel = 2131362880;
    public static final int uniform = 2131363042;
    public static final int up = 2131363044;
    public static final int view_tree_lifecycle_owner = 2131363050;
    public static final int view_tree_saved_state_registry_owner = 2131363052;
    public static final int view_tree_view_model_store_owner = 2131363053;
    public static final int visible_removing_fragment_view_tag = 2131363055;
    public static final int wrap_content = 2131363062;

    static {
        // The value still keeps the ascending order, falling between fragment_container_view_tag
        // and group_divider.
        glide_custom_view_target_tag = 2131362209;
    }
}
