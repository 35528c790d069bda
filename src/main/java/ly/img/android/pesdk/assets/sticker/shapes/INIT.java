/*
 * Registers a fixed set of twenty shape stickers with the editor's asset configuration, and it
 * does this as a side effect of construction. The constructor looks up the AssetConfig settings
 * model through the given holder and takes its map of ImageStickerAsset entries. It then adds one
 * asset per sticker, pairing a string id with the matching drawable resource id from R$drawable
 * and marking every entry as COLORIZED_STICKER. Nothing is stored on the instance, so creating it
 * again repeats the same add calls against whatever map the holder returns.
 */
package ly.img.android.pesdk.assets.sticker.shapes;

import ly.img.android.pesdk.backend.model.config.ImageStickerAsset;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.manager.SettingsHolderInterface;
import ly.img.android.pesdk.linker.ConfigMap;

public final class INIT {

    /**
     * Reading the first R$drawable field below triggers that class's static initializer, so the
     * drawable ids are already assigned when each asset is built. settingsHolder must be able to
     * supply an AssetConfig model, since the result is dereferenced without a check.
     */
    public INIT(SettingsHolderInterface settingsHolder) {
        ConfigMap<ImageStickerAsset> configMap = settingsHolder.getSettingsModel(AssetConfig.class).getAssetMap(ImageStickerAsset.class);

        // Each string id is the same text as the R$drawable field it is paired with. A new sticker
        // therefore needs both a field there, assigned in its static block, and a line here with
        // matching names.
        configMap.add(new ImageStickerAsset("imgly_sticker_shapes_badge_01", R$drawable.imgly_sticker_shapes_badge_01, ImageStickerAsset.OPTION_MODE.COLORIZED_STICKER));
        configMap.add(new ImageStickerAsset("imgly_sticker_shapes_badge_04", R$drawable.imgly_sticker_shapes_badge_04, ImageStickerAsset.OPTION_MODE.COLORIZED_STICKER));
        // The add order here is not the numeric order of the names: badge_12 follows badge_04, and
        // spray_03 comes after spray_04. R$drawable declares the same fields alphabetically, so
        // the two lists cannot be matched by position.
        configMap.add(new ImageStickerAsset("imgly_sticker_shapes_badge_12", R$drawable.imgly_sticker_shapes_badge_12, ImageStickerAsset.OPTION_MODE.COLORIZED_STICKER));
        configMap.add(new ImageStickerAsset("imgly_sticker_shapes_badge_06", R$drawable.imgly_sticker_shapes_badge_06, ImageStickerAsset.OPTION_MODE.COLORIZED_STICKER));
        configMap.add(new ImageStickerAsset("imgly_sticker_shapes_badge_13", R$drawable.imgly_sticker_shapes_badge_13, ImageStickerAsset.OPTION_MODE.COLORIZED_STICKER));
        configMap.add(new ImageStickerAsset("imgly_sticker_shapes_badge_36", R$drawable.imgly_sticker_shapes_badge_36, ImageStickerAsset.OPTION_MODE.COLORIZED_STICKER));
        configMap.add(new ImageStickerAsset("imgly_sticker_shapes_badge_08", R$drawable.imgly_sticker_shapes_badge_08, ImageStickerAsset.OPTION_MODE.COLORIZED_STICKER));
        configMap.add(new ImageStickerAsset("imgly_sticker_shapes_badge_11", R$drawable.imgly_sticker_shapes_badge_11, ImageStickerAsset.OPTION_MODE.COLORIZED_STICKER));
        configMap.add(new ImageStickerAsset("imgly_sticker_shapes_badge_35", R$drawable.imgly_sticker_shapes_badge_35, ImageStickerAsset.OPTION_MODE.COLORIZED_STICKER));
        configMap.add(new ImageStickerAsset("imgly_sticker_shapes_badge_28", R$drawable.imgly_sticker_shapes_badge_28, ImageStickerAsset.OPTION_MODE.COLORIZED_STICKER));
        configMap.add(new ImageStickerAsset("imgly_sticker_shapes_badge_32", R$drawable.imgly_sticker_shapes_badge_32, ImageStickerAsset.OPTION_MODE.COLORIZED_STICKER));
        configMap.add(new ImageStickerAsset("imgly_sticker_shapes_badge_15", R$drawable.imgly_sticker_shapes_badge_15, ImageStickerAsset.OPTION_MODE.COLORIZED_STICKER));
        configMap.add(new ImageStickerAsset("imgly_sticker_shapes_badge_20", R$drawable.imgly_sticker_shapes_badge_20, ImageStickerAsset.OPTION_MODE.COLORIZED_STICKER));
        configMap.add(new ImageStickerAsset("imgly_sticker_shapes_badge_18", R$drawable.imgly_sticker_shapes_badge_18, ImageStickerAsset.OPTION_MODE.COLORIZED_STICKER));
        configMap.add(new ImageStickerAsset("imgly_sticker_shapes_badge_19", R$drawable.imgly_sticker_shapes_badge_19, ImageStickerAsset.OPTION_MODE.COLORIZED_STICKER));
        configMap.add(new ImageStickerAsset("imgly_sticker_shapes_arrow_02", R$drawable.imgly_sticker_shapes_arrow_02, ImageStickerAsset.OPTION_MODE.COLORIZED_STICKER));
        configMap.add(new ImageStickerAsset("imgly_sticker_shapes_arrow_03", R$drawable.imgly_sticker_shapes_arrow_03, ImageStickerAsset.OPTION_MODE.COLORIZED_STICKER));
        configMap.add(new ImageStickerAsset("imgly_sticker_shapes_spray_01", R$drawable.imgly_sticker_shapes_spray_01, ImageStickerAsset.OPTION_MODE.COLORIZED_STICKER));
        configMap.add(new ImageStickerAsset("imgly_sticker_shapes_spray_04", R$drawable.imgly_sticker_shapes_spray_04, ImageStickerAsset.OPTION_MODE.COLORIZED_STICKER));
        configMap.add(new ImageStickerAsset("imgly_sticker_shapes_spray_03", R$drawable.imgly_sticker_shapes_spray_03, ImageStickerAsset.OPTION_MODE.COLORIZED_STICKER));
    }
}
