/*
 * Holds integer identifiers for animation resources as static constants, so code can refer to each
 * animation by a field name instead of a raw number. The class is never instantiated and holds no
 * state.
 */
package com.hjq.shape;

public final class R$anim {
  /**
   * Each value must stay unique within this class, since each identifies one distinct animation.
   */
  public static final int abc_fade_in=0x7f010002;
  public static final int abc_fade_out=0x7f010003;
  public static final int abc_grow_fade_in_from_bottom=0x7f010004;
  public static final int abc_popup_enter=0x7f010005;
  public static final int abc_popup_exit=0x7f010006;
  public static final int abc_shrink_fade_out_from_bottom=0x7f010007;
  public static final int abc_slide_in_bottom=0x7f010008;
  public static final int abc_slide_in_top=0x7f010009;
  public static final int abc_slide_out_bottom=0x7f01000a;
  public static final int abc_slide_out_top=0x7f01000b;
  public static final int design_bottom_sheet_slide_in=0x7f010020;
  public static final int design_bottom_sheet_slide_out=0x7f010021;
  public static final int design_snackbar_in=0x7f010022;
  public static final int design_snackbar_out=0x7f010023;

  /**
   * Private constructor blocks instantiation, so the class only ever serves its static fields.
   */
  private R$anim() {}
}
