/*
 * Declares named int constants for view ids, each a public static final int set from a literal. As
 * compile-time constants they are inlined by javac into every class that reads them, so a reader
 * must be recompiled to see a changed value. For the same reason they may serve as case labels in
 * a switch statement. The class holds no state, runs no code and needs no initialization order.
 */
package com.plugin.edusoho.bdvideoplayer;

/**
 * Declared final so it cannot be subclassed; constants are read statically, as in
 * IdResources.video_view.
 */
public final class IdResources {
	/**
	 * Entries follow name order, not value order: action0 (2131624794) comes before the smaller
	 * action_bar (2131623936). Lookups go by field name, so reordering these lines changes
	 * nothing.
	 */
	public static final int action0 = 2131624794;
	public static final int action_bar = 2131623936;
	public static final int action_bar_activity_content = 2131623937;
	public static final int action_bar_container = 2131624121;
	public static final int action_bar_root = 2131624117;
	public static final int action_bar_spinner = 2131623938;
	public static final int action_bar_subtitle = 2131624094;
	public static final int action_bar_title = 2131623939;
	public static final int action_context_bar = 2131624122;
	public static final int action_divider = 2131624798;
	public static final int action_menu_divider = 2131623940;
	public static final int action_menu_presenter = 2131623941;
	public static final int action_mode_bar = 2131624119;
	public static final int action_mode_bar_stub = 2131624118;
	public static final int action_mode_close_button = 2131624095;
	public static final int activity_chooser_view_content = 2131624096;
	public static final int alertTitle = 2131624106;
	public static final int always = 2131624007;
	/**
	 * Each value here is a fixed literal, even where neighbours happen to be consecutive, as
	 * back_btn through media_progress are (2131624302 to 2131624306). Editing one constant
	 * therefore never shifts another.
	 */
	public static final int back_btn = 2131624302;
	public static final int bd_vp_controller_holder = 2131624185;
	public static final int bd_vp_view_holder = 2131624184;
	public static final int beginning = 2131624027;
	public static final int buttonPanel = 2131624112;
	public static final int cancel_action = 2131624795;
	public static final int checkbox = 2131624114;
	public static final int chronometer = 2131624801;
	public static final int collapseActionView = 2131624037;
	public static final int contentPanel = 2131624107;
	public static final int custom = 2131624111;
	public static final int customPanel = 2131624110;
	public static final int decor_content_parent = 2131624120;
	public static final int default_activity_button = 2131624099;
	public static final int dialog = 2131624050;
	public static final int disableHome = 2131624001;
	public static final int dropdown = 2131624051;
	public static final int edit_query = 2131624123;
	public static final int end = 2131624028;
	public static final int end_padder = 2131624806;
	public static final int expand_activities_button = 2131624097;
	public static final int expanded_menu = 2131624113;
	public static final int forward_btn = 2131624304;
	public static final int full_btn = 2131624305;
	public static final int home = 2131623950;
	public static final int homeAsUp = 2131624002;
	public static final int icon = 2131624101;
	public static final int ifRoom = 2131624038;
	public static final int image = 2131624098;
	public static final int info = 2131624805;
	public static final int lesson_vide_tools_layout = 2131624301;
	public static final int lesson_video_time_layout = 2131624175;
	public static final int line1 = 2131624799;
	public static final int line3 = 2131624803;
	public static final int listMode = 2131623999;
	public static final int list_item = 2131624100;
	public static final int media_actions = 2131624797;
	public static final int media_progress = 2131624306;
	public static final int middle = 2131624029;
	public static final int multiply = 2131624053;
	public static final int never = 2131624009;
	public static final int none = 2131623997;
	public static final int normal = 2131623994;
	public static final int parentPanel = 2131624103;
	public static final int play_btn = 2131624303;
	public static final int progress_circular = 2131623962;
	public static final int progress_horizontal = 2131623963;
	public static final int radio = 2131624116;
	public static final int root = 2131624183;
	public static final int screen = 2131624054;
	public static final int scrollView = 2131624108;
	public static final int search_badge = 2131624125;
	public static final int search_bar = 2131624124;
	public static final int search_button = 2131624126;
	public static final int search_close_btn = 2131624131;
	public static final int search_edit_frame = 2131624127;
	public static final int search_go_btn = 2131624133;
	public static final int search_mag_icon = 2131624128;
	public static final int search_plate = 2131624129;
	public static final int search_src_text = 2131624130;
	public static final int search_voice_btn = 2131624134;
	public static final int select_dialog_listview = 2131624135;
	public static final int shortcut = 2131624115;
	public static final int showCustom = 2131624003;
	public static final int showHome = 2131624004;
	public static final int showTitle = 2131624005;
	public static final int split_action_bar = 2131623978;
	public static final int src_atop = 2131624055;
	public static final int src_in = 2131624056;
	public static final int src_over = 2131624057;
	public static final int status_bar_latest_event_content = 2131624796;
	public static final int submit_area = 2131624132;
	public static final int tabMode = 2131624000;
	public static final int text = 2131624804;
	public static final int text2 = 2131624802;
	public static final int textSpacerNoButtons = 2131624109;
	public static final int time = 2131624800;
	public static final int time_current = 2131624299;
	public static final int time_total = 2131624300;
	public static final int title = 2131624102;
	public static final int title_template = 2131624105;
	public static final int topPanel = 2131624104;
	public static final int up = 2131623981;
	public static final int useLogo = 2131624006;
	public static final int video_controller = 2131624298;
	public static final int video_replay = 2131624297;
	public static final int video_view = 2131624296;
	public static final int withText = 2131624039;
	public static final int wrap_content = 2131624052;
}
