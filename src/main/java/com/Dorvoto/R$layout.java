/*
 * Holds int identifiers for layout resources, which code passes by number when inflating a screen.
 * The 37 values run without gaps from 0x7f0d00ac to 0x7f0d00d0, in name order.
 */
package com.Dorvoto;

/**
 * Layout resources.
 */
public final class R$layout {
  /**
   * The same name also appears in the id class with the value 0x7f0a023d, and the two constants
   * are independent.
   */
  public static final int mbridge_bt_container = 0x7f0d00ac;

  public static final int mbridge_cm_alertview = 0x7f0d00ad;

  public static final int mbridge_cm_feedbackview = 0x7f0d00ae;

  public static final int mbridge_cm_loading_layout = 0x7f0d00af;

  public static final int mbridge_interstitial_activity = 0x7f0d00b0;

  public static final int mbridge_more_offer_activity = 0x7f0d00b1;

  public static final int mbridge_nativex_fullbasescreen = 0x7f0d00b2;

  public static final int mbridge_nativex_fullscreen_top = 0x7f0d00b3;

  public static final int mbridge_nativex_mbmediaview = 0x7f0d00b4;

  public static final int mbridge_nativex_playerview = 0x7f0d00b5;

  public static final int mbridge_order_layout_item = 0x7f0d00b6;

  /**
   * Landscape and portrait variants appear as pairs one value apart because 'l' sorts before 'p'.
   * This order list pair is 0x7f0d00b7 and 0x7f0d00b8, and the end card, native half and
   * choice-one pairs follow the same rule.
   */
  public static final int mbridge_order_layout_list_landscape = 0x7f0d00b7;

  public static final int mbridge_order_layout_list_portrait = 0x7f0d00b8;

  public static final int mbridge_playercommon_player_view = 0x7f0d00b9;

  public static final int mbridge_reward_activity_video_templete = 0x7f0d00ba;

  public static final int mbridge_reward_activity_video_templete_transparent = 0x7f0d00bb;

  public static final int mbridge_reward_clickable_cta = 0x7f0d00bc;

  public static final int mbridge_reward_end_card_layout_landscape = 0x7f0d00bd;

  public static final int mbridge_reward_end_card_layout_portrait = 0x7f0d00be;

  public static final int mbridge_reward_end_card_more_offer_item = 0x7f0d00bf;

  public static final int mbridge_reward_endcard_h5 = 0x7f0d00c0;

  public static final int mbridge_reward_endcard_native_half_landscape = 0x7f0d00c1;

  public static final int mbridge_reward_endcard_native_half_portrait = 0x7f0d00c2;

  public static final int mbridge_reward_endcard_native_hor = 0x7f0d00c3;

  public static final int mbridge_reward_endcard_native_land = 0x7f0d00c4;

  public static final int mbridge_reward_endcard_vast = 0x7f0d00c5;

  /**
   * mbridge_reward_layer_floor comes first at 0x7f0d00c6, then the three numbered variants, then
   * _bottom at 0x7f0d00ca, since digits sort before letters. The numbers in these names play no
   * part in the values.
   */
  public static final int mbridge_reward_layer_floor = 0x7f0d00c6;

  public static final int mbridge_reward_layer_floor_302 = 0x7f0d00c7;

  public static final int mbridge_reward_layer_floor_802 = 0x7f0d00c8;

  public static final int mbridge_reward_layer_floor_904 = 0x7f0d00c9;

  public static final int mbridge_reward_layer_floor_bottom = 0x7f0d00ca;

  public static final int mbridge_reward_more_offer_view = 0x7f0d00cb;

  public static final int mbridge_reward_videoend_cover = 0x7f0d00cc;

  public static final int mbridge_reward_videoview_item = 0x7f0d00cd;

  public static final int mbridge_reward_view_tag_item = 0x7f0d00ce;

  public static final int mbridge_same_choice_one_layout_landscape = 0x7f0d00cf;

  /**
   * Last layout: 0x7f0d00ac plus 36 gives 0x7f0d00d0.
   */
  public static final int mbridge_same_choice_one_layout_portrait = 0x7f0d00d0;
}
