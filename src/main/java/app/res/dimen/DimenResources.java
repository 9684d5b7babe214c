/*
 * Maps dimension names to fixed int resource ids, one public static final field per name, with no
 * methods and no mutable state. The ids rise with declaration order, from 2131100308 on the first
 * field to 2131100678 on the last, so no two fields share a value. Most fields take their value in
 * the declaration, which makes them compile-time constants that javac copies into every class that
 * reads them. Twenty-six fields are declared blank and get their ids in the static block at the
 * end, so reads of those load the field at run time and first run this class's initializer.
 */
package app.res.dimen;

/**
 * Resource ids of dimension values.
 */
public final class DimenResources {
    /**
     * The abc_ fields take one id each, from 2131100308 through 2131100385, with no gap. That
     * gives 2131100385 - 2131100308 + 1 = 78 ids, matching the 78 declarations down to
     * abc_text_size_title_material_toolbar. No unused id lies between any two of them, so a new
     * name can't be added inside this run without shifting the ids after it.
     */
    public static final int abc_action_bar_content_inset_material =
        2131100308;
    public static final int abc_action_bar_content_inset_with_nav =
        2131100309;
    public static final int abc_action_bar_default_height_material =
        2131100310;
    public static final int abc_action_bar_default_padding_end_material =
        2131100311;
    public static final int abc_action_bar_default_padding_start_material =
        2131100312;
    public static final int abc_action_bar_elevation_material =
        2131100313;
    public static final int abc_action_bar_icon_vertical_padding_material =
        2131100314;
    public static final int abc_action_bar_overflow_padding_end_material =
        2131100315;
    public static final int abc_action_bar_overflow_padding_start_material =
        2131100316;
    public static final int abc_action_bar_stacked_max_height =
        2131100317;
    public static final int abc_action_bar_stacked_tab_max_width =
        2131100318;
    public static final int abc_action_bar_subtitle_bottom_margin_material =
        2131100319;
    public static final int abc_action_bar_subtitle_top_margin_material =
        2131100320;
    public static final int abc_action_button_min_height_material =
        2131100321;
    public static final int abc_action_button_min_width_material =
        2131100322;
    public static final int abc_action_button_min_width_overflow_material =
        2131100323;
    public static final int abc_alert_dialog_button_bar_height =
        2131100324;
    public static final int abc_alert_dialog_button_dimen =
        2131100325;
    public static final int abc_button_inset_horizontal_material =
        2131100326;
    public static final int abc_button_inset_vertical_material =
        2131100327;
    public static final int abc_button_padding_horizontal_material =
        2131100328;
    public static final int abc_button_padding_vertical_material =
        2131100329;
    public static final int abc_cascading_menus_min_smallest_width =
        2131100330;
    /**
     * The mixed-case name is used as it stands; its id 2131100331 still follows the rising order
     * of the run.
     */
    public static final int abc_config_prefDialogWidth =
        2131100331;
    public static final int abc_control_corner_material =
        2131100332;
    public static final int abc_control_inset_material =
        2131100333;
    public static final int abc_control_padding_material =
        2131100334;
    public static final int abc_dialog_corner_radius_material =
        2131100335;
    public static final int abc_dialog_fixed_height_major =
        2131100336;
    public static final int abc_dialog_fixed_height_minor =
        2131100337;
    public static final int abc_dialog_fixed_width_major =
        2131100338;
    public static final int abc_dialog_fixed_width_minor =
        2131100339;
    public static final int abc_dialog_list_padding_bottom_no_buttons =
        2131100340;
    public static final int abc_dialog_list_padding_top_no_title =
        2131100341;
    public static final int abc_dialog_min_width_major =
        2131100342;
    public static final int abc_dialog_min_width_minor =
        2131100343;
    public static final int abc_dialog_padding_material =
        2131100344;
    public static final int abc_dialog_padding_top_material =
        2131100345;
    public static final int abc_dialog_title_divider_material =
        2131100346;
    public static final int abc_disabled_alpha_material_dark =
        2131100347;
    public static final int abc_disabled_alpha_material_light =
        2131100348;
    public static final int abc_dropdownitem_icon_width =
        2131100349;
    public static final int abc_dropdownitem_text_padding_left =
        2131100350;
    public static final int abc_dropdownitem_text_padding_right =
        2131100351;
    public static final int abc_edit_text_inset_bottom_material =
        2131100352;
    public static final int abc_edit_text_inset_horizontal_material =
        2131100353;
    public static final int abc_edit_text_inset_top_material =
        2131100354;
    /**
     * abc_floating_window_z holds 2131100355, halfway through the run; values past this point keep
     * rising by exactly one per declaration.
     */
    public static final int abc_floating_window_z =
        2131100355;
    public static final int abc_list_item_height_large_material =
        2131100356;
    public static final int abc_list_item_height_material =
        2131100357;
    public static final int abc_list_item_height_small_material =
        2131100358;
    public static final int abc_list_item_padding_horizontal_material =
        2131100359;
    public static final int abc_panel_menu_list_width =
        2131100360;
    public static final int abc_progress_bar_height_material =
        2131100361;
    public static final int abc_search_view_preferred_height =
        2131100362;
    public static final int abc_search_view_preferred_width =
        2131100363;
    public static final int abc_seekbar_track_background_height_material =
        2131100364;
    public static final int abc_seekbar_track_progress_height_material =
        2131100365;
    public static final int abc_select_dialog_padding_start_material =
        2131100366;
    public static final int abc_switch_padding =
        2131100367;
    public static final int abc_text_size_body_1_material =
        2131100368;
    public static final int abc_text_size_body_2_material =
        2131100369;
    public static final int abc_text_size_button_material =
        2131100370;
    public static final int abc_text_size_caption_material =
        2131100371;
    public static final int abc_text_size_display_1_material =
        2131100372;
    public static final int abc_text_size_display_2_material =
        2131100373;
    public static final int abc_text_size_display_3_material =
        2131100374;
    public static final int abc_text_size_display_4_material =
        2131100375;
    public static final int abc_text_size_headline_material =
        2131100376;
    public static final int abc_text_size_large_material =
        2131100377;
    public static final int abc_text_size_medium_material =
        2131100378;
    public static final int abc_text_size_menu_header_material =
        2131100379;
    public static final int abc_text_size_menu_material =
        2131100380;
    public static final int abc_text_size_small_material =
        2131100381;
    public static final int abc_text_size_subhead_material =
        2131100382;
    public static final int abc_text_size_subtitle_material_toolbar =
        2131100383;
    public static final int abc_text_size_title_material =
        2131100384;
    public static final int abc_text_size_title_material_toolbar =
        2131100385;
    /**
     * action_bar_size and appcompat_dialog_background_inset carry the sequence on at 2131100386
     * and 2131100387, straight after the last abc_ id.
     */
    public static final int action_bar_size =
        2131100386;
    public static final int appcompat_dialog_background_inset =
        2131100387;
    /**
     * The sequence jumps here from 2131100387 to 2131100392, so no field in this class holds
     * 2131100388 through 2131100391. Code that walks the ids as a dense range would meet these
     * four values with no name attached.
     */
    public static final int cardview_compat_inset_shadow =
        2131100392;
    public static final int cardview_default_elevation =
        2131100393;
    public static final int cardview_default_radius =
        2131100394;
    /**
     * The seven compat_ fields hold 2131100395 through 2131100401 without a break, and
     * default_dimension then takes 2131100402.
     */
    public static final int compat_button_inset_horizontal_material =
        2131100395;
    public static final int compat_button_inset_vertical_material =
        2131100396;
    public static final int compat_button_padding_horizontal_material =
        2131100397;
    public static final int compat_button_padding_vertical_material =
        2131100398;
    public static final int compat_control_corner_material =
        2131100399;
    public static final int compat_notification_large_icon_max_height =
        2131100400;
    public static final int compat_notification_large_icon_max_width =
        2131100401;
    public static final int default_dimension =
        2131100402;
    /**
     * Declared without a value, like 25 other fields below; the static block sets it to
     * 2131100403, the slot between default_dimension (2131100402) and the next field (2131100404).
     * Because it is blank, it is not a constant expression, so it can't be used as a switch case
     * label or as an annotation element value, and every read loads the field at run time.
     */
    public static final int design_appbar_elevation;
    /**
     * The design_ fields cover 2131100403 through 2131100448, which is 46 ids with no gap. Ten of
     * them are blank finals whose values come from the static block, and the other 36 carry their
     * literal inline.
     */
    public static final int design_bottom_navigation_active_item_max_width =
        2131100404;
    public static final int design_bottom_navigation_active_item_min_width =
        2131100405;
    public static final int design_bottom_navigation_active_text_size =
        2131100406;
    public static final int design_bottom_navigation_elevation =
        2131100407;
    public static final int design_bottom_navigation_height =
        2131100408;
    public static final int design_bottom_navigation_icon_size =
        2131100409;
    public static final int design_bottom_navigation_item_max_width =
        2131100410;
    public static final int design_bottom_navigation_item_min_width =
        2131100411;
    public static final int design_bottom_navigation_margin =
        2131100412;
    public static final int design_bottom_navigation_shadow_height =
        2131100413;
    public static final int design_bottom_navigation_text_size =
        2131100414;
    public static final int design_bottom_sheet_elevation =
        2131100415;
    public static final int design_bottom_sheet_modal_elevation =
        2131100416;
    /**
     * Blank final; the static block gives it 2131100417, between
     * design_bottom_sheet_modal_elevation (2131100416) and design_fab_border_width (2131100418).
     */
    public static final int design_bottom_sheet_peek_height_min;
    public static final int design_fab_border_width =
        2131100418;
    public static final int design_fab_elevation =
        2131100419;
    public static final int design_fab_image_size =
        2131100420;
    /**
     * design_fab_size_mini and design_fab_size_normal are both blank. The static block gives them
     * the adjacent ids 2131100421 and 2131100422, in the same order as declared here.
     */
    public static final int design_fab_size_mini;
    public static final int design_fab_size_normal;
    public static final int design_fab_translation_z_hovered_focused =
        2131100423;
    public static final int design_fab_translation_z_pressed =
        2131100424;
    public static final int design_navigation_elevation =
        2131100425;
    public static final int design_navigation_icon_padding =
        2131100426;
    /**
     * Blank final set to 2131100427 in the static block, filling the slot between
     * design_navigation_icon_padding (2131100426) and design_navigation_item_horizontal_padding
     * (2131100428).
     */
    public static final int design_navigation_icon_size;
    public static final int design_navigation_item_horizontal_padding =
        2131100428;
    public static final int design_navigation_item_icon_padding =
        2131100429;
    public static final int design_navigation_max_width =
        2131100430;
    public static final int design_navigation_padding_bottom =
        2131100431;
    public static final int design_navigation_separator_vertical_padding =
        2131100432;
    public static final int design_snackbar_action_inline_max_width =
        2131100433;
    public static final int design_snackbar_action_text_color_alpha =
        2131100434;
    public static final int design_snackbar_background_corner_radius =
        2131100435;
    public static final int design_snackbar_elevation =
        2131100436;
    public static final int design_snackbar_extra_spacing_horizontal =
        2131100437;
    public static final int design_snackbar_max_width =
        2131100438;
    public static final int design_snackbar_min_width =
        2131100439;
    public static final int design_snackbar_padding_horizontal =
        2131100440;
    /**
     * Both snackbar vertical padding fields are blank. The static block sets them to 2131100441
     * and 2131100442, between design_snackbar_padding_horizontal (2131100440) and
     * design_snackbar_text_size (2131100443).
     */
    public static final int design_snackbar_padding_vertical;
    public static final int design_snackbar_padding_vertical_2lines;
    public static final int design_snackbar_text_size =
        2131100443;
    public static final int design_tab_max_width =
        2131100444;
    /**
     * Blank final set to 2131100445 in the static block; design_tab_max_width before it holds
     * 2131100444.
     */
    public static final int design_tab_scrollable_min_width;
    public static final int design_tab_text_size =
        2131100446;
    /**
     * The last two design_ fields are blank and receive 2131100447 and 2131100448 from the static
     * block, which closes the design_ run.
     */
    public static final int design_tab_text_size_2line;
    public static final int design_textinput_caption_translate_y;
    /**
     * disabled_alpha_material_dark and disabled_alpha_material_light continue the sequence at
     * 2131100449 and 2131100450.
     */
    public static final int disabled_alpha_material_dark =
        2131100449;
    public static final int disabled_alpha_material_light =
        2131100450;
    /**
     * The ids jump from 2131100450 to 2131100453, so 2131100451 and 2131100452 belong to no field
     * here. The three fastscroll_ fields then run from 2131100453 to 2131100455.
     */
    public static final int fastscroll_default_thickness =
        2131100453;
    public static final int fastscroll_margin =
        2131100454;
    public static final int fastscroll_minimum_range =
        2131100455;
    /**
     * Here the sequence jumps from 2131100455 to 2131100473, leaving the 17 ids 2131100456 through
     * 2131100472 without a field in this class. The three highlight_ fields take 2131100473
     * through 2131100475.
     */
    public static final int highlight_alpha_material_colored =
        2131100473;
    public static final int highlight_alpha_material_dark =
        2131100474;
    public static final int highlight_alpha_material_light =
        2131100475;
    /**
     * The four hint_ fields run from 2131100476 to 2131100479, and the three item_touch_helper_
     * fields continue at 2131100480 through 2131100482.
     */
    public static final int hint_alpha_material_dark =
        2131100476;
    public static final int hint_alpha_material_light =
        2131100477;
    public static final int hint_pressed_alpha_material_dark =
        2131100478;
    public static final int hint_pressed_alpha_material_light =
        2131100479;
    public static final int item_touch_helper_max_drag_scroll_per_frame =
        2131100480;
    public static final int item_touch_helper_swipe_escape_max_velocity =
        2131100481;
    public static final int item_touch_helper_swipe_escape_velocity =
        2131100482;
    /**
     * The ids jump from 2131100482 to 2131100485, so 2131100483 and 2131100484 have no field. The
     * five material_ fields then run from 2131100485 to 2131100489.
     */
    public static final int material_emphasis_disabled =
        2131100485;
    public static final int material_emphasis_high_type =
        2131100486;
    public static final int material_emphasis_medium =
        2131100487;
    public static final int material_text_view_test_line_height =
        2131100488;
    public static final int material_text_view_test_line_height_override =
        2131100489;
    /**
     * The mtrl_ fields cover every id from 2131100490 through 2131100652, which is 163 values,
     * each held by exactly one field. Sixteen of them are blank finals filled in by the static
     * block, and the rest carry their literal inline.
     */
    public static final int mtrl_alert_dialog_background_inset_bottom =
        2131100490;
    public static final int mtrl_alert_dialog_background_inset_end =
        2131100491;
    public static final int mtrl_alert_dialog_background_inset_start =
        2131100492;
    public static final int mtrl_alert_dialog_background_inset_top =
        2131100493;
    public static final int mtrl_alert_dialog_picker_background_inset =
        2131100494;
    /**
     * Four badge fields in a row are blank; the static block assigns them 2131100495 through
     * 2131100498 in this order. mtrl_badge_text_size keeps its inline value, 2131100499.
     */
    public static final int mtrl_badge_horizontal_edge_offset;
    public static final int mtrl_badge_long_text_horizontal_padding;
    public static final int mtrl_badge_radius;
    public static final int mtrl_badge_text_horizontal_edge_offset;
    public static final int mtrl_badge_text_size =
        2131100499;
    /**
     * Blank final set to 2131100500, between mtrl_badge_text_size (2131100499) and
     * mtrl_bottomappbar_fabOffsetEndMode (2131100501).
     */
    public static final int mtrl_badge_with_text_radius;
    public static final int mtrl_bottomappbar_fabOffsetEndMode =
        2131100501;
    /**
     * Blank final set to 2131100502 in the static block; the cradle fields after it resume inline
     * values at 2131100503.
     */
    public static final int mtrl_bottomappbar_fab_bottom_margin;
    public static final int mtrl_bottomappbar_fab_cradle_margin =
        2131100503;
    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius =
        2131100504;
    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset =
        2131100505;
    public static final int mtrl_bottomappbar_height =
        2131100506;
    public static final int mtrl_btn_corner_radius =
        2131100507;
    public static final int mtrl_btn_dialog_btn_min_width =
        2131100508;
    public static final int mtrl_btn_disabled_elevation =
        2131100509;
    public static final int mtrl_btn_disabled_z =
        2131100510;
    public static final int mtrl_btn_elevation =
        2131100511;
    public static final int mtrl_btn_focused_z =
        2131100512;
    public static final int mtrl_btn_hovered_z =
        2131100513;
    public static final int mtrl_btn_icon_btn_padding_left =
        2131100514;
    public static final int mtrl_btn_icon_padding =
        2131100515;
    public static final int mtrl_btn_inset =
        2131100516;
    public static final int mtrl_btn_letter_spacing =
        2131100517;
    public static final int mtrl_btn_padding_bottom =
        2131100518;
    public static final int mtrl_btn_padding_left =
        2131100519;
    public static final int mtrl_btn_padding_right =
        2131100520;
    public static final int mtrl_btn_padding_top =
        2131100521;
    public static final int mtrl_btn_pressed_z =
        2131100522;
    public static final int mtrl_btn_stroke_size =
        2131100523;
    public static final int mtrl_btn_text_btn_icon_padding =
        2131100524;
    public static final int mtrl_btn_text_btn_padding_left =
        2131100525;
    public static final int mtrl_btn_text_btn_padding_right =
        2131100526;
    public static final int mtrl_btn_text_size =
        2131100527;
    public static final int mtrl_btn_z =
        2131100528;
    public static final int mtrl_calendar_action_height =
        2131100529;
    public static final int mtrl_calendar_action_padding =
        2131100530;
    public static final int mtrl_calendar_bottom_padding =
        2131100531;
    public static final int mtrl_calendar_content_padding =
        2131100532;
    public static final int mtrl_calendar_day_corner =
        2131100533;
    /**
     * Blank final set to 2131100534 in the static block, between mtrl_calendar_day_corner
     * (2131100533) and mtrl_calendar_day_horizontal_padding (2131100535).
     */
    public static final int mtrl_calendar_day_height;
    public static final int mtrl_calendar_day_horizontal_padding =
        2131100535;
    public static final int mtrl_calendar_day_today_stroke =
        2131100536;
    public static final int mtrl_calendar_day_vertical_padding =
        2131100537;
    public static final int mtrl_calendar_day_width =
        2131100538;
    public static final int mtrl_calendar_days_of_week_height =
        2131100539;
    public static final int mtrl_calendar_dialog_background_inset =
        2131100540;
    public static final int mtrl_calendar_header_content_padding =
        2131100541;
    public static final int mtrl_calendar_header_content_padding_fullscreen =
        2131100542;
    public static final int mtrl_calendar_header_divider_thickness =
        2131100543;
    public static final int mtrl_calendar_header_height =
        2131100544;
    public static final int mtrl_calendar_header_height_fullscreen =
        2131100545;
    public static final int mtrl_calendar_header_selection_line_height =
        2131100546;
    public static final int mtrl_calendar_header_text_padding =
        2131100547;
    public static final int mtrl_calendar_header_toggle_margin_bottom =
        2131100548;
    public static final int mtrl_calendar_header_toggle_margin_top =
        2131100549;
    public static final int mtrl_calendar_landscape_header_width =
        2131100550;
    public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis =
        2131100551;
    public static final int mtrl_calendar_month_horizontal_padding =
        2131100552;
    public static final int mtrl_calendar_month_vertical_padding =
        2131100553;
    public static final int mtrl_calendar_navigation_bottom_padding =
        2131100554;
    public static final int mtrl_calendar_navigation_height =
        2131100555;
    public static final int mtrl_calendar_navigation_top_padding =
        2131100556;
    public static final int mtrl_calendar_pre_l_text_clip_padding =
        2131100557;
    public static final int mtrl_calendar_selection_baseline_to_top_fullscreen =
        2131100558;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom =
        2131100559;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen =
        2131100560;
    public static final int mtrl_calendar_selection_text_baseline_to_top =
        2131100561;
    public static final int mtrl_calendar_text_input_padding_top =
        2131100562;
    public static final int mtrl_calendar_title_baseline_to_top =
        2131100563;
    public static final int mtrl_calendar_title_baseline_to_top_fullscreen =
        2131100564;
    public static final int mtrl_calendar_year_corner =
        2131100565;
    public static final int mtrl_calendar_year_height =
        2131100566;
    public static final int mtrl_calendar_year_horizontal_padding =
        2131100567;
    public static final int mtrl_calendar_year_vertical_padding =
        2131100568;
    public static final int mtrl_calendar_year_width =
        2131100569;
    public static final int mtrl_card_checked_icon_margin =
        2131100570;
    public static final int mtrl_card_checked_icon_size =
        2131100571;
    public static final int mtrl_card_corner_radius =
        2131100572;
    public static final int mtrl_card_dragged_z =
        2131100573;
    public static final int mtrl_card_elevation =
        2131100574;
    public static final int mtrl_card_spacing =
        2131100575;
    public static final int mtrl_chip_pressed_translation_z =
        2131100576;
    public static final int mtrl_chip_text_size =
        2131100577;
    /**
     * mtrl_edittext_rectangle_top_offset and mtrl_exposed_dropdown_menu_popup_elevation are blank
     * and receive 2131100578 and 2131100579. The inline
     * mtrl_exposed_dropdown_menu_popup_vertical_offset sits at 2131100580, between them and the
     * next blank field.
     */
    public static final int mtrl_edittext_rectangle_top_offset;
    public static final int mtrl_exposed_dropdown_menu_popup_elevation;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset =
        2131100580;
    /**
     * Blank final set to 2131100581 in the static block; mtrl_extended_fab_bottom_padding resumes
     * inline values at 2131100582.
     */
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding;
    public static final int mtrl_extended_fab_bottom_padding =
        2131100582;
    public static final int mtrl_extended_fab_corner_radius =
        2131100583;
    public static final int mtrl_extended_fab_disabled_elevation =
        2131100584;
    public static final int mtrl_extended_fab_disabled_translation_z =
        2131100585;
    public static final int mtrl_extended_fab_elevation =
        2131100586;
    public static final int mtrl_extended_fab_end_padding =
        2131100587;
    public static final int mtrl_extended_fab_end_padding_icon =
        2131100588;
    public static final int mtrl_extended_fab_icon_size =
        2131100589;
    public static final int mtrl_extended_fab_icon_text_spacing =
        2131100590;
    public static final int mtrl_extended_fab_min_height =
        2131100591;
    public static final int mtrl_extended_fab_min_width =
        2131100592;
    public static final int mtrl_extended_fab_start_padding =
        2131100593;
    public static final int mtrl_extended_fab_start_padding_icon =
        2131100594;
    public static final int mtrl_extended_fab_top_padding =
        2131100595;
    public static final int mtrl_extended_fab_translation_z_base =
        2131100596;
    public static final int mtrl_extended_fab_translation_z_hovered_focused =
        2131100597;
    public static final int mtrl_extended_fab_translation_z_pressed =
        2131100598;
    public static final int mtrl_fab_elevation =
        2131100599;
    public static final int mtrl_fab_min_touch_target =
        2131100600;
    public static final int mtrl_fab_translation_z_hovered_focused =
        2131100601;
    public static final int mtrl_fab_translation_z_pressed =
        2131100602;
    public static final int mtrl_high_ripple_default_alpha =
        2131100603;
    public static final int mtrl_high_ripple_focused_alpha =
        2131100604;
    public static final int mtrl_high_ripple_hovered_alpha =
        2131100605;
    public static final int mtrl_high_ripple_pressed_alpha =
        2131100606;
    public static final int mtrl_large_touch_target =
        2131100607;
    public static final int mtrl_low_ripple_default_alpha =
        2131100608;
    public static final int mtrl_low_ripple_focused_alpha =
        2131100609;
    public static final int mtrl_low_ripple_hovered_alpha =
        2131100610;
    public static final int mtrl_low_ripple_pressed_alpha =
        2131100611;
    public static final int mtrl_min_touch_target_size =
        2131100612;
    public static final int mtrl_navigation_elevation =
        2131100613;
    public static final int mtrl_navigation_item_horizontal_padding =
        2131100614;
    public static final int mtrl_navigation_item_icon_padding =
        2131100615;
    public static final int mtrl_navigation_item_icon_size =
        2131100616;
    public static final int mtrl_navigation_item_shape_horizontal_margin =
        2131100617;
    public static final int mtrl_navigation_item_shape_vertical_margin =
        2131100618;
    public static final int mtrl_shape_corner_size_large_component =
        2131100619;
    public static final int mtrl_shape_corner_size_medium_component =
        2131100620;
    /**
     * Blank final set to 2131100621; the large and medium corner size fields just above hold
     * 2131100619 and 2131100620 inline.
     */
    public static final int mtrl_shape_corner_size_small_component;
    public static final int mtrl_slider_halo_radius =
        2131100622;
    public static final int mtrl_slider_label_padding =
        2131100623;
    public static final int mtrl_slider_label_radius =
        2131100624;
    public static final int mtrl_slider_label_square_side =
        2131100625;
    public static final int mtrl_slider_thumb_elevation =
        2131100626;
    public static final int mtrl_slider_thumb_radius =
        2131100627;
    public static final int mtrl_slider_track_height =
        2131100628;
    public static final int mtrl_slider_track_side_padding =
        2131100629;
    public static final int mtrl_slider_track_top =
        2131100630;
    public static final int mtrl_slider_widget_height =
        2131100631;
    public static final int mtrl_snackbar_action_text_color_alpha =
        2131100632;
    /**
     * Blank final set to 2131100633 in the static block, between the two snackbar alpha fields at
     * 2131100632 and 2131100634.
     */
    public static final int mtrl_snackbar_background_corner_radius;
    public static final int mtrl_snackbar_background_overlay_color_alpha =
        2131100634;
    public static final int mtrl_snackbar_margin =
        2131100635;
    public static final int mtrl_switch_thumb_elevation =
        2131100636;
    public static final int mtrl_textinput_box_corner_radius_medium =
        2131100637;
    public static final int mtrl_textinput_box_corner_radius_small =
        2131100638;
    /**
     * Four textinput fields in a row are blank and get 2131100639 through 2131100642 from the
     * static block. mtrl_textinput_end_icon_margin_start resumes inline values at 2131100643.
     */
    public static final int mtrl_textinput_box_label_cutout_padding;
    public static final int mtrl_textinput_box_stroke_width_default;
    public static final int mtrl_textinput_box_stroke_width_focused;
    public static final int mtrl_textinput_counter_margin_start;
    public static final int mtrl_textinput_end_icon_margin_start =
        2131100643;
    public static final int mtrl_textinput_outline_box_expanded_padding =
        2131100644;
    public static final int mtrl_textinput_start_icon_margin_end =
        2131100645;
    public static final int mtrl_toolbar_default_height =
        2131100646;
    public static final int mtrl_tooltip_arrowSize =
        2131100647;
    public static final int mtrl_tooltip_cornerSize =
        2131100648;
    public static final int mtrl_tooltip_minHeight =
        2131100649;
    public static final int mtrl_tooltip_minWidth =
        2131100650;
    public static final int mtrl_tooltip_padding =
        2131100651;
    public static final int mtrl_transition_shared_axis_slide_distance =
        2131100652;
    /**
     * The fifteen notification_ fields run from 2131100653 to 2131100667, right after the last
     * mtrl_ id, 2131100652.
     */
    public static final int notification_action_icon_size =
        2131100653;
    public static final int notification_action_text_size =
        2131100654;
    public static final int notification_big_circle_margin =
        2131100655;
    public static final int notification_content_margin_start =
        2131100656;
    public static final int notification_large_icon_height =
        2131100657;
    public static final int notification_large_icon_width =
        2131100658;
    public static final int notification_main_column_padding_top =
        2131100659;
    public static final int notification_media_narrow_margin =
        2131100660;
    public static final int notification_right_icon_size =
        2131100661;
    public static final int notification_right_side_padding_top =
        2131100662;
    public static final int notification_small_icon_background_padding =
        2131100663;
    public static final int notification_small_icon_size_as_large =
        2131100664;
    public static final int notification_subtext_size =
        2131100665;
    public static final int notification_top_pad =
        2131100666;
    public static final int notification_top_pad_large_text =
        2131100667;
    /**
     * test_mtrl_calendar_day_cornerSize holds 2131100668, the last id before the next gap.
     */
    public static final int test_mtrl_calendar_day_cornerSize =
        2131100668;
    /**
     * The ids jump from 2131100668 to 2131100671, so 2131100669 and 2131100670 have no field. The
     * eight tooltip_ fields run from 2131100671 up to 2131100678, the highest id in the class.
     */
    public static final int tooltip_corner_radius =
        2131100671;
    public static final int tooltip_horizontal_padding =
        2131100672;
    public static final int tooltip_margin =
        2131100673;
    public static final int tooltip_precise_anchor_extra_offset =
        2131100674;
    public static final int tooltip_precise_anchor_threshold =
        2131100675;
    public static final int tooltip_vertical_padding =
        2131100676;
    public static final int tooltip_y_offset_non_touch =
        2131100677;
    public static final int tooltip_y_offset_touch =
        2131100678;

    static {
        // Runs once, when the class is initialized, before any of these blank fields can be read
        // from another class. Java requires each of the 26 blank finals declared above to be
        // definitely assigned exactly once here, so removing a line here or assigning a field a
        // second time fails to compile. The assignments follow declaration order, so the values
        // still rise down the list.
        design_appbar_elevation = 2131100403;
        design_bottom_sheet_peek_height_min = 2131100417;
        design_fab_size_mini = 2131100421;
        design_fab_size_normal = 2131100422;
        design_navigation_icon_size = 2131100427;
        design_snackbar_padding_vertical = 2131100441;
        design_snackbar_padding_vertical_2lines = 2131100442;
        design_tab_scrollable_min_width = 2131100445;
        design_tab_text_size_2line = 2131100447;
        design_textinput_caption_translate_y = 2131100448;
        // The 16 mtrl_ assignments start here, after the 10 design_ ones; together they make up
        // the 26 blank fields.
        mtrl_badge_horizontal_edge_offset = 2131100495;
        mtrl_badge_long_text_horizontal_padding = 2131100496;
        mtrl_badge_radius = 2131100497;
        mtrl_badge_text_horizontal_edge_offset = 2131100498;
        mtrl_badge_with_text_radius = 2131100500;
        mtrl_bottomappbar_fab_bottom_margin = 2131100502;
        // Because this value comes from the static block, a class that reads
        // mtrl_calendar_day_height sees a new value here without being recompiled. By contrast,
        // the literal of mtrl_calendar_day_width (2131100538) is copied into readers at compile
        // time.
        mtrl_calendar_day_height = 2131100534;
        mtrl_edittext_rectangle_top_offset = 2131100578;
        mtrl_exposed_dropdown_menu_popup_elevation = 2131100579;
        mtrl_exposed_dropdown_menu_popup_vertical_padding = 2131100581;
        mtrl_shape_corner_size_small_component = 2131100621;
        mtrl_snackbar_background_corner_radius = 2131100633;
        mtrl_textinput_box_label_cutout_padding = 2131100639;
        mtrl_textinput_box_stroke_width_default = 2131100640;
        mtrl_textinput_box_stroke_width_focused = 2131100641;
        // The last assignment gives the last blank field in declaration order its id, 2131100642,
        // completing the 26.
        mtrl_textinput_counter_margin_start = 2131100642;
    }
}
