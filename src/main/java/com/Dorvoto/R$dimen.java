/*
 * Gives int identifiers to eleven dimension resources, all named with the prefix
 * mbridge_video_common_alertview_. Their values run without gaps from 0x7f0702a9 to 0x7f0702b3, in
 * name order.
 */
package com.Dorvoto;

/**
 * Dimension resources.
 */
public final class R$dimen {
  public static final int mbridge_video_common_alertview_bg_padding = 0x7f0702a9;

  public static final int mbridge_video_common_alertview_button_height = 0x7f0702aa;

  public static final int mbridge_video_common_alertview_button_margintop = 0x7f0702ab;

  public static final int mbridge_video_common_alertview_button_radius = 0x7f0702ac;

  public static final int mbridge_video_common_alertview_button_textsize = 0x7f0702ad;

  public static final int mbridge_video_common_alertview_button_width = 0x7f0702ae;

  public static final int mbridge_video_common_alertview_content_margintop = 0x7f0702af;

  public static final int mbridge_video_common_alertview_content_size = 0x7f0702b0;

  /**
   * The maxwidth and minwidth entries are only identifiers, one value apart. The widths
   * themselves, and whether the minimum stays below the maximum, live in the resource data rather
   * than here.
   */
  public static final int mbridge_video_common_alertview_contentview_maxwidth = 0x7f0702b1;

  public static final int mbridge_video_common_alertview_contentview_minwidth = 0x7f0702b2;

  public static final int mbridge_video_common_alertview_title_size = 0x7f0702b3;
}
