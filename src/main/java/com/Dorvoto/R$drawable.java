/*
 * Lists the drawable resource identifiers as static final int constants, so code can name an image
 * or shape by a fixed number. The 135 values run contiguously from 0x7f0801ef to 0x7f080275 and
 * follow the names in character-code order, so a name's position in this list fixes its offset
 * from the first value. As compile-time constants they are copied into every class that reads
 * them, so a changed value takes effect there only after those classes are recompiled.
 */
package com.Dorvoto;

/**
 * Drawable resources.
 */
public final class R$drawable {
  public static final int mbridge_banner_close = 0x7f0801ef;

  public static final int mbridge_bottom_media_control = 0x7f0801f0;

  public static final int mbridge_cm_alertview_bg = 0x7f0801f1;

  /**
   * The plain cancel_bg entry (0x7f0801f2) precedes its _nor and _pressed variants (0x7f0801f3 and
   * 0x7f0801f4) because a name sorts before every longer name it prefixes. The confirm group
   * repeats this pattern at 0x7f0801f5 to 0x7f0801f7.
   */
  public static final int mbridge_cm_alertview_cancel_bg = 0x7f0801f2;

  public static final int mbridge_cm_alertview_cancel_bg_nor = 0x7f0801f3;

  public static final int mbridge_cm_alertview_cancel_bg_pressed = 0x7f0801f4;

  public static final int mbridge_cm_alertview_confirm_bg = 0x7f0801f5;

  public static final int mbridge_cm_alertview_confirm_bg_nor = 0x7f0801f6;

  public static final int mbridge_cm_alertview_confirm_bg_pressed = 0x7f0801f7;

  /**
   * Tenth entry, so its value is the first value plus nine: 0x7f0801ef + 9 = 0x7f0801f8. Its
   * _disabled, _nor and _selected variants follow at 0x7f0801f9 to 0x7f0801fb.
   */
  public static final int mbridge_cm_backward = 0x7f0801f8;

  public static final int mbridge_cm_backward_disabled = 0x7f0801f9;

  public static final int mbridge_cm_backward_nor = 0x7f0801fa;

  public static final int mbridge_cm_backward_selected = 0x7f0801fb;

  public static final int mbridge_cm_btn_shake = 0x7f0801fc;

  public static final int mbridge_cm_circle_50black = 0x7f0801fd;

  public static final int mbridge_cm_end_animation = 0x7f0801fe;

  /**
   * The exits, forward and refresh groups use the same base-then-variants layout as backward,
   * starting at 0x7f0801ff, 0x7f080208 and 0x7f080211.
   */
  public static final int mbridge_cm_exits = 0x7f0801ff;

  public static final int mbridge_cm_exits_nor = 0x7f080200;

  public static final int mbridge_cm_exits_selected = 0x7f080201;

  public static final int mbridge_cm_feedback_btn_bg = 0x7f080202;

  public static final int mbridge_cm_feedback_choice_btn_bg = 0x7f080203;

  public static final int mbridge_cm_feedback_choice_btn_bg_nor = 0x7f080204;

  public static final int mbridge_cm_feedback_choice_btn_bg_pressed = 0x7f080205;

  public static final int mbridge_cm_feedback_dialog_view_bg = 0x7f080206;

  public static final int mbridge_cm_feedback_dialog_view_btn_bg = 0x7f080207;

  public static final int mbridge_cm_forward = 0x7f080208;

  public static final int mbridge_cm_forward_disabled = 0x7f080209;

  public static final int mbridge_cm_forward_nor = 0x7f08020a;

  public static final int mbridge_cm_forward_selected = 0x7f08020b;

  public static final int mbridge_cm_head = 0x7f08020c;

  public static final int mbridge_cm_highlight = 0x7f08020d;

  public static final int mbridge_cm_progress = 0x7f08020e;

  public static final int mbridge_cm_progress_drawable = 0x7f08020f;

  public static final int mbridge_cm_progress_icon = 0x7f080210;

  public static final int mbridge_cm_refresh = 0x7f080211;

  public static final int mbridge_cm_refresh_nor = 0x7f080212;

  public static final int mbridge_cm_refresh_selected = 0x7f080213;

  public static final int mbridge_cm_tail = 0x7f080214;

  /**
   * Four star entries begin here. mbridge_download_message_dilaog_star_nor (0x7f080218) comes
   * after mbridge_download_message_dialog_star_sel (0x7f080217) because 'a' sorts before 'l' at
   * the third letter of the differing word, not because of the _nor and _sel suffixes.
   */
  public static final int mbridge_demo_star_nor = 0x7f080215;

  public static final int mbridge_demo_star_sel = 0x7f080216;

  public static final int mbridge_download_message_dialog_star_sel = 0x7f080217;

  public static final int mbridge_download_message_dilaog_star_nor = 0x7f080218;

  public static final int mbridge_finger_media_control = 0x7f080219;

  public static final int mbridge_icon_click_circle = 0x7f08021a;

  public static final int mbridge_icon_click_hand = 0x7f08021b;

  public static final int mbridge_icon_play_bg = 0x7f08021c;

  public static final int mbridge_interstitial_close = 0x7f08021d;

  public static final int mbridge_interstitial_over = 0x7f08021e;

  public static final int mbridge_native_bg_loading_camera = 0x7f08021f;

  /**
   * Start of the mbridge_nativex_ entries, 0x7f080220 through 0x7f080237.
   * mbridge_native_bg_loading_camera sits just before them because '_' has a lower character code
   * than 'x'.
   */
  public static final int mbridge_nativex_close = 0x7f080220;

  public static final int mbridge_nativex_cta_land_nor = 0x7f080221;

  public static final int mbridge_nativex_cta_land_pre = 0x7f080222;

  public static final int mbridge_nativex_cta_por_nor = 0x7f080223;

  public static final int mbridge_nativex_cta_por_pre = 0x7f080224;

  public static final int mbridge_nativex_full_land_close = 0x7f080225;

  public static final int mbridge_nativex_full_protial_close = 0x7f080226;

  public static final int mbridge_nativex_fullview_background = 0x7f080227;

  public static final int mbridge_nativex_pause = 0x7f080228;

  public static final int mbridge_nativex_play = 0x7f080229;

  public static final int mbridge_nativex_play_bg = 0x7f08022a;

  public static final int mbridge_nativex_play_progress = 0x7f08022b;

  /**
   * Eight numbered sound entries take consecutive values 0x7f08022c to 0x7f080233, so entry n has
   * the value 0x7f08022b + n. The digits sort ahead of sound_animation because '1' through '8'
   * have lower codes than '_'.
   */
  public static final int mbridge_nativex_sound1 = 0x7f08022c;

  public static final int mbridge_nativex_sound2 = 0x7f08022d;

  public static final int mbridge_nativex_sound3 = 0x7f08022e;

  public static final int mbridge_nativex_sound4 = 0x7f08022f;

  public static final int mbridge_nativex_sound5 = 0x7f080230;

  public static final int mbridge_nativex_sound6 = 0x7f080231;

  public static final int mbridge_nativex_sound7 = 0x7f080232;

  public static final int mbridge_nativex_sound8 = 0x7f080233;

  public static final int mbridge_nativex_sound_animation = 0x7f080234;

  /**
   * Shares its name with the color constant mbridge_nativex_sound_bg but lives in a different
   * class with its own value, so both can be referenced side by side without clashing.
   */
  public static final int mbridge_nativex_sound_bg = 0x7f080235;

  public static final int mbridge_nativex_sound_close = 0x7f080236;

  public static final int mbridge_nativex_sound_open = 0x7f080237;

  public static final int mbridge_order_layout_list_bg = 0x7f080238;

  /**
   * Opens the mbridge_reward_ block at 0x7f080239. The block runs to 0x7f080267, 47 values, before
   * mbridge_shape_btn takes 0x7f080268.
   */
  public static final int mbridge_reward_activity_ad_end_land_des_rl_hot = 0x7f080239;

  public static final int mbridge_reward_close = 0x7f08023a;

  public static final int mbridge_reward_close_ec = 0x7f08023b;

  public static final int mbridge_reward_end_close_shape_oval = 0x7f08023c;

  public static final int mbridge_reward_end_land_shape = 0x7f08023d;

  public static final int mbridge_reward_end_pager_logo = 0x7f08023e;

  public static final int mbridge_reward_end_shape_oval = 0x7f08023f;

  public static final int mbridge_reward_flag_cn = 0x7f080240;

  public static final int mbridge_reward_flag_en = 0x7f080241;

  public static final int mbridge_reward_more_offer_default_bg = 0x7f080242;

  public static final int mbridge_reward_notice = 0x7f080243;

  public static final int mbridge_reward_popview_close = 0x7f080244;

  public static final int mbridge_reward_shape_choice = 0x7f080245;

  public static final int mbridge_reward_shape_choice_rl = 0x7f080246;

  public static final int mbridge_reward_shape_end_pager = 0x7f080247;

  public static final int mbridge_reward_shape_mf_selector = 0x7f080248;

  public static final int mbridge_reward_shape_mof_like_normal = 0x7f080249;

  public static final int mbridge_reward_shape_mof_like_pressed = 0x7f08024a;

  public static final int mbridge_reward_shape_order = 0x7f08024b;

  public static final int mbridge_reward_shape_order_history = 0x7f08024c;

  public static final int mbridge_reward_shape_progress = 0x7f08024d;

  public static final int mbridge_reward_shape_videoend_buttonbg = 0x7f08024e;

  public static final int mbridge_reward_sound_close = 0x7f08024f;

  public static final int mbridge_reward_sound_open = 0x7f080250;

  /**
   * Begins sixteen mbridge_reward_two_title_ entries, 0x7f080251 to 0x7f080260. Most come as _land
   * and _por pairs one value apart, except the last two, mbridge_reward_two_title_zh and
   * mbridge_reward_two_title_zh_trad.
   */
  public static final int mbridge_reward_two_title_arabia_land = 0x7f080251;

  public static final int mbridge_reward_two_title_arabia_por = 0x7f080252;

  public static final int mbridge_reward_two_title_en_land = 0x7f080253;

  public static final int mbridge_reward_two_title_en_por = 0x7f080254;

  public static final int mbridge_reward_two_title_france_land = 0x7f080255;

  public static final int mbridge_reward_two_title_france_por = 0x7f080256;

  public static final int mbridge_reward_two_title_germany_land = 0x7f080257;

  public static final int mbridge_reward_two_title_germany_por = 0x7f080258;

  public static final int mbridge_reward_two_title_japan_land = 0x7f080259;

  public static final int mbridge_reward_two_title_japan_por = 0x7f08025a;

  public static final int mbridge_reward_two_title_korea_land = 0x7f08025b;

  public static final int mbridge_reward_two_title_korea_por = 0x7f08025c;

  public static final int mbridge_reward_two_title_russian_land = 0x7f08025d;

  public static final int mbridge_reward_two_title_russian_por = 0x7f08025e;

  public static final int mbridge_reward_two_title_zh = 0x7f08025f;

  public static final int mbridge_reward_two_title_zh_trad = 0x7f080260;

  public static final int mbridge_reward_user = 0x7f080261;

  public static final int mbridge_reward_vast_end_close = 0x7f080262;

  public static final int mbridge_reward_vast_end_ok = 0x7f080263;

  public static final int mbridge_reward_video_icon = 0x7f080264;

  /**
   * progress_bg precedes progressbar_bg because '_' (0x5f) sorts before 'b' (0x62), giving
   * 0x7f080265 and 0x7f080266.
   */
  public static final int mbridge_reward_video_progress_bg = 0x7f080265;

  public static final int mbridge_reward_video_progressbar_bg = 0x7f080266;

  public static final int mbridge_reward_video_time_count_num_bg = 0x7f080267;

  public static final int mbridge_shape_btn = 0x7f080268;

  public static final int mbridge_shape_line = 0x7f080269;

  public static final int mbridge_shape_splash_corners_14 = 0x7f08026a;

  public static final int mbridge_slide_hand = 0x7f08026b;

  public static final int mbridge_slide_rightarrow = 0x7f08026c;

  /**
   * The six mbridge_splash_ entries run from 0x7f08026d to 0x7f080272. button_bg_gray precedes
   * button_bg_gray_55 because a prefix sorts first.
   */
  public static final int mbridge_splash_adchoice = 0x7f08026d;

  public static final int mbridge_splash_button_bg_gray = 0x7f08026e;

  public static final int mbridge_splash_button_bg_gray_55 = 0x7f08026f;

  public static final int mbridge_splash_button_bg_green = 0x7f080270;

  public static final int mbridge_splash_close_bg = 0x7f080271;

  public static final int mbridge_splash_notice = 0x7f080272;

  public static final int mbridge_video_common_full_star = 0x7f080273;

  public static final int mbridge_video_common_full_while_star = 0x7f080274;

  /**
   * Last drawable: 0x7f080275 minus the first value, 0x7f0801ef, is 0x86, or 134, which confirms
   * 135 gap-free constants.
   */
  public static final int mbridge_video_common_half_star = 0x7f080275;
}
