/*
 * Integer resource ids for layouts and views, which PayActivity uses when inflating its screen and
 * finding its views. These are static final int constants with literal values, so they are inlined
 * into callers at compile time. Changing a value means recompiling every class that uses it.
 */
package cn.melvalix.pay;

public final class PayResources {
	public static final class Layout {
		public final static int abc_action_bar_title_item = 2131361792;
		public final static int abc_action_bar_up_container = 2131361793;
		public final static int abc_action_bar_view_list_nav_layout = 2131361794;
		public final static int abc_action_menu_item_layout = 2131361795;
		public final static int abc_action_menu_layout = 2131361796;
		public final static int abc_action_mode_bar = 2131361797;
		public final static int abc_action_mode_close_item_material = 2131361798;
		public final static int abc_activity_chooser_view = 2131361799;
		public final static int abc_activity_chooser_view_list_item = 2131361800;
		public final static int abc_alert_dialog_button_bar_material = 2131361801;
		public final static int abc_alert_dialog_material = 2131361802;
		public final static int abc_dialog_title_material = 2131361804;
		public final static int abc_expanded_menu_layout = 2131361805;
		public final static int abc_list_menu_item_checkbox = 2131361806;
		public final static int abc_list_menu_item_icon = 2131361807;
		public final static int abc_list_menu_item_layout = 2131361808;
		public final static int abc_list_menu_item_radio = 2131361809;
		public final static int abc_popup_menu_header_item_layout = 2131361810;
		public final static int abc_popup_menu_item_layout = 2131361811;
		public final static int abc_screen_content_include = 2131361812;
		public final static int abc_screen_simple = 2131361813;
		public final static int abc_screen_simple_overlay_action_mode = 2131361814;
		public final static int abc_screen_toolbar = 2131361815;
		public final static int abc_search_dropdown_item_icons_2line = 2131361816;
		public final static int abc_search_view = 2131361817;
		public final static int abc_select_dialog_material = 2131361818;
		/**
		 * PayActivity passes this to setContentView. The value must name the payment layout in the
		 * packaged resources, or setContentView throws.
		 */
		public final static int layout_payment = 2131361902;
		public final static int notification_action = 2131361912;
		public final static int notification_action_tombstone = 2131361913;
		public final static int notification_media_action = 2131361914;
		public final static int notification_media_cancel_action = 2131361915;
		public final static int notification_template_big_media = 2131361916;
		public final static int notification_template_big_media_custom = 2131361917;
		public final static int notification_template_big_media_narrow = 2131361918;
		public final static int notification_template_big_media_narrow_custom = 2131361919;
		public final static int notification_template_custom_big = 2131361920;
		public final static int notification_template_icon_group = 2131361921;
		public final static int notification_template_lines_media = 2131361922;
		public final static int notification_template_media = 2131361923;
		public final static int notification_template_media_custom = 2131361924;
		public final static int notification_template_part_chronometer = 2131361925;
		public final static int notification_template_part_time = 2131361926;
		public final static int select_dialog_item_material = 2131361928;
		public final static int select_dialog_multichoice_material = 2131361929;
		public final static int select_dialog_singlechoice_material = 2131361930;
		public final static int support_simple_spinner_dropdown_item = 2131361931;
	}

	public static final class Id {
		public final static int action0 = 2131230748;
		public final static int action_bar = 2131230749;
		public final static int action_bar_activity_content = 2131230750;
		public final static int action_bar_container = 2131230751;
		public final static int action_bar_root = 2131230752;
		public final static int action_bar_spinner = 2131230753;
		public final static int action_bar_subtitle = 2131230754;
		public final static int action_bar_title = 2131230755;
		public final static int action_container = 2131230756;
		public final static int action_context_bar = 2131230757;
		public final static int action_divider = 2131230758;
		public final static int action_image = 2131230759;
		public final static int action_menu_divider = 2131230761;
		public final static int action_menu_presenter = 2131230762;
		public final static int action_mode_bar = 2131230763;
		public final static int action_mode_bar_stub = 2131230764;
		public final static int action_mode_close_button = 2131230765;
		public final static int action_text = 2131230769;
		public final static int actions = 2131230771;
		public final static int activity_chooser_view_content = 2131230774;
		public final static int add = 2131230775;
		public final static int alertTitle = 2131230776;
		public final static int always = 2131230778;
		public final static int beginning = 2131230785;
		public final static int bottom = 2131230786;
		public final static int buttonPanel = 2131230797;
		public final static int cancel_action = 2131230801;
		public final static int checkbox = 2131230810;
		public final static int chronometer = 2131230811;
		public final static int collapseActionView = 2131230815;
		public final static int contentPanel = 2131230816;
		public final static int custom = 2131230819;
		public final static int customPanel = 2131230820;
		public final static int decor_content_parent = 2131230826;
		public final static int default_activity_button = 2131230827;
		public final static int disableHome = 2131230834;
		public final static int edit_query = 2131230836;
		public final static int end = 2131230840;
		public final static int end_padder = 2131230841;
		public final static int expand_activities_button = 2131230850;
		public final static int expanded_menu = 2131230851;
		public final static int home = 2131230869;
		public final static int homeAsUp = 2131230870;
		public final static int icon = 2131230871;
		public final static int icon_group = 2131230872;
		public final static int ifRoom = 2131230876;
		public final static int image = 2131230877;
		public final static int info = 2131230883;
		/**
		 * Both findViewById and the click listener's id comparison use this. If it does not match
		 * a view in layout_payment, findViewById returns null.
		 */
		public final static int iv_alipay = 2131230885;
		/**
		 * Plays the same role as iv_alipay for the WeChat icon: a tap on the view with this id
		 * triggers startWechatPay.
		 */
		public final static int iv_wechat = 2131230899;
		public final static int line1 = 2131230904;
		public final static int line3 = 2131230905;
		public final static int listMode = 2131230911;
		public final static int list_item = 2131230912;
		public final static int ll_payment = 2131230924;
		public final static int media_actions = 2131230935;
		public final static int middle = 2131230937;
		public final static int multiply = 2131230942;
		public final static int never = 2131230945;
		public final static int none = 2131230946;
		public final static int normal = 2131230947;
		public final static int notification_background = 2131230948;
		public final static int notification_main_column = 2131230949;
		public final static int notification_main_column_container = 2131230950;
		public final static int parentPanel = 2131230960;
		public final static int progress_circular = 2131230969;
		public final static int progress_horizontal = 2131230970;
		public final static int radio = 2131230974;
		public final static int right_icon = 2131230988;
		public final static int right_side = 2131230989;
		/**
		 * findViewById with this id gives the panel that showPayPanel and closePanel slide in and
		 * out.
		 */
		public final static int rl_container = 2131230993;
		public final static int screen = 2131230999;
		public final static int scrollIndicatorDown = 2131231001;
		public final static int scrollIndicatorUp = 2131231002;
		public final static int scrollView = 2131231003;
		public final static int search_badge = 2131231005;
		public final static int search_bar = 2131231006;
		public final static int search_button = 2131231009;
		public final static int search_close_btn = 2131231010;
		public final static int search_edit_frame = 2131231011;
		public final static int search_go_btn = 2131231012;
		public final static int search_mag_icon = 2131231013;
		public final static int search_plate = 2131231014;
		public final static int search_src_text = 2131231015;
		public final static int search_voice_btn = 2131231016;
		public final static int select_dialog_listview = 2131231017;
		public final static int shortcut = 2131231018;
		public final static int showCustom = 2131231019;
		public final static int showHome = 2131231020;
		public final static int showTitle = 2131231021;
		public final static int spacer = 2131231035;
		public final static int split_action_bar = 2131231036;
		public final static int src_atop = 2131231037;
		public final static int src_in = 2131231038;
		public final static int src_over = 2131231039;
		public final static int status_bar_latest_event_content = 2131231041;
		public final static int submenuarrow = 2131231042;
		public final static int submit_area = 2131231043;
		public final static int tabMode = 2131231047;
		public final static int text = 2131231048;
		public final static int text2 = 2131231049;
		public final static int textSpacerNoButtons = 2131231051;
		public final static int time = 2131231058;
		public final static int title = 2131231059;
		public final static int title_template = 2131231061;
		public final static int top = 2131231063;
		public final static int topPanel = 2131231064;
		public final static int up = 2131231120;
		public final static int useLogo = 2131231121;
		public final static int withText = 2131231140;
		public final static int wrap_content = 2131231141;
	}
}
