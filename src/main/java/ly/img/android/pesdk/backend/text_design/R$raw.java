/*
 * Holds named integer constants that rise strictly in name order from 2131886107 to 2131886139,
 * with every fragment_shader_ name before every vertex_shader_ name.
 */
package ly.img.android.pesdk.backend.text_design;

public final class R$raw {
    public static final int fragment_shader_crop_mask = 2131886107;
    public static final int fragment_shader_debug = 2131886108;
    public static final int fragment_shader_default = 2131886109;
    public static final int fragment_shader_jpeg = 2131886114;
    public static final int fragment_shader_layer = 2131886115;
    public static final int fragment_shader_prepare_png_data = 2131886118;
    public static final int fragment_shader_rect_color_cut = 2131886120;
    public static final int fragment_shader_shift_order_and_convert_to_yuv = 2131886122;
    public static final int fragment_shader_sticker = 2131886123;
    public static final int fragment_shader_tile = 2131886124;
    /**
     * The vertex_shader_ names start at 2131886134, ten above the last fragment_shader_ value,
     * 2131886124.
     */
    public static final int vertex_shader_default = 2131886134;
    public static final int vertex_shader_fragcoord = 2131886135;
    public static final int vertex_shader_layer = 2131886136;
    public static final int vertex_shader_particle = 2131886138;
    public static final int vertex_shader_tile = 2131886139;
}
