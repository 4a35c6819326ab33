/*
 * Assigns an int identifier to each view id resource, so code can find a view in an inflated
 * layout by number. The 156 constants are contiguous from 0x7f0a0235 to 0x7f0a02d0 and ascend in
 * the character-code order of their names, where uppercase letters come before '_' and '_' comes
 * before lowercase letters. Being static final compile-time constants, they are inlined where
 * used, so callers must be rebuilt to see a changed value.
 */
package com.Dorvoto;

/**
 * Id resources.
 */
public final class R$id {
  /**
   * First id, 0x7f0a0235. Any entry's value is this plus its zero-based position in the list.
   */
  public static final int mbridge_animation_click_view = 0x7f0a0235;

  /**
   * Seven mbridge_bottom_ ids, 0x7f0a0236 to 0x7f0a023c, mirror seven mbridge_top_ ids at
   * 0x7f0a02a7 to 0x7f0a02ad, with each top id sitting 0x71 above its bottom counterpart.
   */
  public static final int mbridge_bottom_finger_bg = 0x7f0a0236;

  public static final int mbridge_bottom_icon_iv = 0x7f0a0237;

  public static final int mbridge_bottom_item_rl = 0x7f0a0238;

  public static final int mbridge_bottom_iv = 0x7f0a0239;

  public static final int mbridge_bottom_play_bg = 0x7f0a023a;

  public static final int mbridge_bottom_ration = 0x7f0a023b;

  public static final int mbridge_bottom_title_tv = 0x7f0a023c;

  /**
   * mbridge_bt_container also names a layout constant, whose value is 0x7f0d00ac, so the id and
   * the layout share a name but not a value.
   */
  public static final int mbridge_bt_container = 0x7f0a023d;

  public static final int mbridge_bt_container_root = 0x7f0a023e;

  public static final int mbridge_center_view = 0x7f0a023f;

  public static final int mbridge_choice_frl = 0x7f0a0240;

  public static final int mbridge_choice_one_countdown_tv = 0x7f0a0241;

  public static final int mbridge_cta_layout = 0x7f0a0242;

  public static final int mbridge_ec_layout_center = 0x7f0a0243;

  public static final int mbridge_ec_layout_top = 0x7f0a0244;

  /**
   * The thirteen mbridge_full_ ids fill 0x7f0a0245 to 0x7f0a0251.
   */
  public static final int mbridge_full_animation_content = 0x7f0a0245;

  public static final int mbridge_full_animation_player = 0x7f0a0246;

  public static final int mbridge_full_iv_close = 0x7f0a0247;

  public static final int mbridge_full_pb_loading = 0x7f0a0248;

  public static final int mbridge_full_player_parent = 0x7f0a0249;

  public static final int mbridge_full_rl_close = 0x7f0a024a;

  public static final int mbridge_full_rl_playcontainer = 0x7f0a024b;

  public static final int mbridge_full_tv_display_content = 0x7f0a024c;

  public static final int mbridge_full_tv_display_description = 0x7f0a024d;

  public static final int mbridge_full_tv_display_icon = 0x7f0a024e;

  public static final int mbridge_full_tv_display_title = 0x7f0a024f;

  public static final int mbridge_full_tv_feeds_star = 0x7f0a0250;

  public static final int mbridge_full_tv_install = 0x7f0a0251;

  /**
   * Three mbridge_interstitial_ ids take 0x7f0a0252 to 0x7f0a0254.
   */
  public static final int mbridge_interstitial_iv_close = 0x7f0a0252;

  public static final int mbridge_interstitial_pb = 0x7f0a0253;

  public static final int mbridge_interstitial_wv = 0x7f0a0254;

  /**
   * The mbridge_iv_ block holds sixteen ids, from 0x7f0a0255 to 0x7f0a0264. mbridge_iv_adbanner
   * precedes mbridge_iv_adbanner_bg because a name sorts ahead of any longer name it prefixes.
   */
  public static final int mbridge_iv_adbanner = 0x7f0a0255;

  public static final int mbridge_iv_adbanner_bg = 0x7f0a0256;

  public static final int mbridge_iv_appicon = 0x7f0a0257;

  public static final int mbridge_iv_close = 0x7f0a0258;

  public static final int mbridge_iv_flag = 0x7f0a0259;

  public static final int mbridge_iv_icon = 0x7f0a025a;

  public static final int mbridge_iv_iconbg = 0x7f0a025b;

  public static final int mbridge_iv_link = 0x7f0a025c;

  public static final int mbridge_iv_logo = 0x7f0a025d;

  public static final int mbridge_iv_pause = 0x7f0a025e;

  public static final int mbridge_iv_play = 0x7f0a025f;

  public static final int mbridge_iv_playend_pic = 0x7f0a0260;

  public static final int mbridge_iv_sound = 0x7f0a0261;

  public static final int mbridge_iv_sound_animation = 0x7f0a0262;

  public static final int mbridge_iv_vastclose = 0x7f0a0263;

  public static final int mbridge_iv_vastok = 0x7f0a0264;

  public static final int mbridge_layout_bottomLayout = 0x7f0a0265;

  public static final int mbridge_ll_loading = 0x7f0a0266;

  public static final int mbridge_ll_playerview_container = 0x7f0a0267;

  /**
   * Ten mbridge_lv_ ids run from 0x7f0a0268 to 0x7f0a0271. mbridge_lv_iv, mbridge_lv_iv_bg,
   * mbridge_lv_iv_burl and mbridge_lv_iv_cover sit at consecutive values, with bg before burl
   * because 'g' sorts before 'u'.
   */
  public static final int mbridge_lv_desc_tv = 0x7f0a0268;

  public static final int mbridge_lv_icon_iv = 0x7f0a0269;

  public static final int mbridge_lv_item_rl = 0x7f0a026a;

  public static final int mbridge_lv_iv = 0x7f0a026b;

  public static final int mbridge_lv_iv_bg = 0x7f0a026c;

  public static final int mbridge_lv_iv_burl = 0x7f0a026d;

  public static final int mbridge_lv_iv_cover = 0x7f0a026e;

  public static final int mbridge_lv_sv_starlevel = 0x7f0a026f;

  public static final int mbridge_lv_title_tv = 0x7f0a0270;

  public static final int mbridge_lv_tv_install = 0x7f0a0271;

  public static final int mbridge_more_offer_ll_item = 0x7f0a0272;

  public static final int mbridge_moreoffer_hls = 0x7f0a0273;

  public static final int mbridge_my_big_img = 0x7f0a0274;

  /**
   * Eight mbridge_native_ ids run from 0x7f0a0275 to 0x7f0a027c. The two mbridge_nativex_webview_
   * ids follow directly, since '_' sorts before 'x'.
   */
  public static final int mbridge_native_ec_controller = 0x7f0a0275;

  public static final int mbridge_native_ec_layer_layout = 0x7f0a0276;

  public static final int mbridge_native_ec_layout = 0x7f0a0277;

  public static final int mbridge_native_endcard_feed_btn = 0x7f0a0278;

  public static final int mbridge_native_order_camp_controller = 0x7f0a0279;

  public static final int mbridge_native_order_camp_feed_btn = 0x7f0a027a;

  public static final int mbridge_native_pb = 0x7f0a027b;

  public static final int mbridge_native_rl_root = 0x7f0a027c;

  public static final int mbridge_nativex_webview_layout = 0x7f0a027d;

  public static final int mbridge_nativex_webview_layout_webview = 0x7f0a027e;

  public static final int mbridge_order_view_h_lv = 0x7f0a027f;

  public static final int mbridge_order_view_iv_close = 0x7f0a0280;

  public static final int mbridge_order_view_lv = 0x7f0a0281;

  public static final int mbridge_order_viewed_tv = 0x7f0a0282;

  public static final int mbridge_playercommon_ll_loading = 0x7f0a0283;

  public static final int mbridge_playercommon_ll_sur_container = 0x7f0a0284;

  public static final int mbridge_playercommon_rl_root = 0x7f0a0285;

  /**
   * mbridge_progress, mbridge_progressBar and mbridge_progressBar1 take 0x7f0a0286 to 0x7f0a0288,
   * each name being a prefix of the next.
   */
  public static final int mbridge_progress = 0x7f0a0286;

  public static final int mbridge_progressBar = 0x7f0a0287;

  public static final int mbridge_progressBar1 = 0x7f0a0288;

  /**
   * The seventeen mbridge_reward_ ids fill 0x7f0a0289 to 0x7f0a0299.
   */
  public static final int mbridge_reward_bottom_widget = 0x7f0a0289;

  public static final int mbridge_reward_choice_one_like_iv = 0x7f0a028a;

  public static final int mbridge_reward_click_tv = 0x7f0a028b;

  public static final int mbridge_reward_cta_layout = 0x7f0a028c;

  public static final int mbridge_reward_desc_tv = 0x7f0a028d;

  public static final int mbridge_reward_end_card_item_iv = 0x7f0a028e;

  public static final int mbridge_reward_end_card_item_title_tv = 0x7f0a028f;

  public static final int mbridge_reward_end_card_like_tv = 0x7f0a0290;

  public static final int mbridge_reward_end_card_more_offer_rl = 0x7f0a0291;

  public static final int mbridge_reward_end_card_offer_title_rl = 0x7f0a0292;

  public static final int mbridge_reward_icon_riv = 0x7f0a0293;

  public static final int mbridge_reward_logo_iv = 0x7f0a0294;

  public static final int mbridge_reward_popview = 0x7f0a0295;

  public static final int mbridge_reward_root_container = 0x7f0a0296;

  public static final int mbridge_reward_segment_progressbar = 0x7f0a0297;

  public static final int mbridge_reward_stars_mllv = 0x7f0a0298;

  public static final int mbridge_reward_title_tv = 0x7f0a0299;

  public static final int mbridge_rl_content = 0x7f0a029a;

  public static final int mbridge_rl_mediaview_root = 0x7f0a029b;

  public static final int mbridge_rl_playing_close = 0x7f0a029c;

  public static final int mbridge_sound_switch = 0x7f0a029d;

  public static final int mbridge_sv_starlevel = 0x7f0a029e;

  public static final int mbridge_tag_icon = 0x7f0a029f;

  public static final int mbridge_tag_title = 0x7f0a02a0;

  public static final int mbridge_temp_container = 0x7f0a02a1;

  /**
   * mbridge_textView (0x7f0a02a2) precedes mbridge_text_layout (0x7f0a02a3) because uppercase 'V'
   * has code 0x56, below '_' at 0x5f. mbridge_textureview then follows at 0x7f0a02a4, since 'u' is
   * above both.
   */
  public static final int mbridge_textView = 0x7f0a02a2;

  public static final int mbridge_text_layout = 0x7f0a02a3;

  public static final int mbridge_textureview = 0x7f0a02a4;

  public static final int mbridge_title_layout = 0x7f0a02a5;

  public static final int mbridge_top_control = 0x7f0a02a6;

  public static final int mbridge_top_finger_bg = 0x7f0a02a7;

  public static final int mbridge_top_icon_iv = 0x7f0a02a8;

  public static final int mbridge_top_item_rl = 0x7f0a02a9;

  public static final int mbridge_top_iv = 0x7f0a02aa;

  public static final int mbridge_top_play_bg = 0x7f0a02ab;

  public static final int mbridge_top_ration = 0x7f0a02ac;

  public static final int mbridge_top_title_tv = 0x7f0a02ad;

  /**
   * Twelve mbridge_tv_ ids span 0x7f0a02ae to 0x7f0a02b9. mbridge_tv_number and
   * mbridge_tv_number_layout sit side by side at 0x7f0a02b4 and 0x7f0a02b5.
   */
  public static final int mbridge_tv_appdesc = 0x7f0a02ae;

  public static final int mbridge_tv_apptitle = 0x7f0a02af;

  public static final int mbridge_tv_count = 0x7f0a02b0;

  public static final int mbridge_tv_cta = 0x7f0a02b1;

  public static final int mbridge_tv_desc = 0x7f0a02b2;

  public static final int mbridge_tv_install = 0x7f0a02b3;

  public static final int mbridge_tv_number = 0x7f0a02b4;

  public static final int mbridge_tv_number_layout = 0x7f0a02b5;

  public static final int mbridge_tv_reward_status = 0x7f0a02b6;

  public static final int mbridge_tv_title = 0x7f0a02b7;

  public static final int mbridge_tv_vasttag = 0x7f0a02b8;

  public static final int mbridge_tv_vasttitle = 0x7f0a02b9;

  /**
   * The five mbridge_vec_ ids take 0x7f0a02ba to 0x7f0a02be, and mbridge_vfpv and mbridge_vfpv_fl
   * follow at 0x7f0a02bf and 0x7f0a02c0.
   */
  public static final int mbridge_vec_btn = 0x7f0a02ba;

  public static final int mbridge_vec_iv_close = 0x7f0a02bb;

  public static final int mbridge_vec_iv_icon = 0x7f0a02bc;

  public static final int mbridge_vec_tv_desc = 0x7f0a02bd;

  public static final int mbridge_vec_tv_title = 0x7f0a02be;

  public static final int mbridge_vfpv = 0x7f0a02bf;

  public static final int mbridge_vfpv_fl = 0x7f0a02c0;

  /**
   * Six mbridge_video_common_alertview_ ids occupy 0x7f0a02c1 to 0x7f0a02c6. They share their
   * prefix with constants in the color and dimension classes, but the id, color and dimension
   * values are separate numbers.
   */
  public static final int mbridge_video_common_alertview_cancel_button = 0x7f0a02c1;

  public static final int mbridge_video_common_alertview_confirm_button = 0x7f0a02c2;

  public static final int mbridge_video_common_alertview_contentview = 0x7f0a02c3;

  public static final int mbridge_video_common_alertview_contentview_scrollview = 0x7f0a02c4;

  public static final int mbridge_video_common_alertview_line = 0x7f0a02c5;

  public static final int mbridge_video_common_alertview_titleview = 0x7f0a02c6;

  public static final int mbridge_video_progress_bar = 0x7f0a02c7;

  /**
   * The four mbridge_video_templete_ ids take 0x7f0a02c8 to 0x7f0a02cb. Their spelling is part of
   * the name and must match wherever an id is referenced.
   */
  public static final int mbridge_video_templete_container = 0x7f0a02c8;

  public static final int mbridge_video_templete_progressbar = 0x7f0a02c9;

  public static final int mbridge_video_templete_videoview = 0x7f0a02ca;

  public static final int mbridge_video_templete_webview_parent = 0x7f0a02cb;

  public static final int mbridge_videoview_bg = 0x7f0a02cc;

  public static final int mbridge_view_cover = 0x7f0a02cd;

  public static final int mbridge_viewgroup_ctaroot = 0x7f0a02ce;

  public static final int mbridge_windwv_close = 0x7f0a02cf;

  /**
   * Last id: 0x7f0a02d0 minus 0x7f0a0235 is 0x9b, or 155, so the class holds 156 gap-free values.
   */
  public static final int mbridge_windwv_content_rl = 0x7f0a02d0;
}
