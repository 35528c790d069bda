/*
 * Registers four frame designs in the FrameAsset map of an AssetConfig settings model. The
 * constructor fetches that map from the SettingsHolderInterface it is given and adds one
 * FrameAsset per design. Each FrameAsset wraps a CustomPatchFrameAsset whose edge and corner
 * images are R$drawable ids passed through ImageSource.create. All the work happens in the
 * constructor and the instance keeps no fields, so building an INIT with a holder is the whole
 * registration step.
 */
package ly.img.android.pesdk.assets.frame.basic;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.frame.CustomPatchFrameAsset;
import ly.img.android.pesdk.backend.frame.FrameImageGroup;
import ly.img.android.pesdk.backend.frame.FrameLayoutMode;
import ly.img.android.pesdk.backend.frame.FrameTileMode;
import ly.img.android.pesdk.backend.model.config.FrameAsset;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.manager.SettingsHolderInterface;
import ly.img.android.pesdk.linker.ConfigMap;

/**
 * Final, with one public constructor; the holder is used only during construction and is not
 * stored.
 */
public final class INIT {
    /**
     * R$drawable needs no import because it sits in this same package.
     */
    public INIT(final SettingsHolderInterface settingsHolder) {
        // Every add below goes through this one ConfigMap. If getSettingsModel returns null,
        // getAssetMap throws a NullPointerException before any design is added.
        ConfigMap<FrameAsset> frames = settingsHolder.getSettingsModel(AssetConfig.class).getAssetMap(FrameAsset.class);

        // The four FrameImageGroups are passed in the order of the images they hold: top, left
        // side, right side, bottom. Top and bottom each take one image plus a tile mode. A side
        // group takes a start image, a middle image, the middle's tile mode and an end image; for
        // example, this left group is top_left, left, Stretch, bottom_left. Only this design uses
        // HorizontalInside and Repeat on its top and bottom, and only it passes 0.075f as the last
        // FrameAsset argument, where the other three pass 0.1f.
        frames.add(new FrameAsset("imgly_frame_dia", // id
                new CustomPatchFrameAsset(
                        FrameLayoutMode.HorizontalInside,
                        new FrameImageGroup(ImageSource.create(R$drawable.imgly_frame_dia_top), FrameTileMode.Repeat),
                        new FrameImageGroup(ImageSource.create(R$drawable.imgly_frame_dia_top_left), ImageSource.create(R$drawable.imgly_frame_dia_left), FrameTileMode.Stretch, ImageSource.create(R$drawable.imgly_frame_dia_bottom_left)),
                        new FrameImageGroup(ImageSource.create(R$drawable.imgly_frame_dia_top_right), ImageSource.create(R$drawable.imgly_frame_dia_right), FrameTileMode.Stretch, ImageSource.create(R$drawable.imgly_frame_dia_bottom_right)),
                        new FrameImageGroup(ImageSource.create(R$drawable.imgly_frame_dia_bottom), FrameTileMode.Repeat)
                ),
                0.075f
        ));

        // Same group layout as the first design, but with VerticalInside and Stretch on every
        // group. Each image id follows the pattern imgly_frame_art_decor_<piece>, so renaming a
        // drawable means renaming its R$drawable constant and the reference here together.
        frames.add(new FrameAsset("imgly_frame_art_decor", // id
                new CustomPatchFrameAsset(
                        FrameLayoutMode.VerticalInside,
                        new FrameImageGroup(ImageSource.create(R$drawable.imgly_frame_art_decor_top), FrameTileMode.Stretch),
                        new FrameImageGroup(ImageSource.create(R$drawable.imgly_frame_art_decor_top_left), ImageSource.create(R$drawable.imgly_frame_art_decor_left), FrameTileMode.Stretch, ImageSource.create(R$drawable.imgly_frame_art_decor_bottom_left)),
                        new FrameImageGroup(ImageSource.create(R$drawable.imgly_frame_art_decor_top_right), ImageSource.create(R$drawable.imgly_frame_art_decor_right), FrameTileMode.Stretch, ImageSource.create(R$drawable.imgly_frame_art_decor_bottom_right)),
                        new FrameImageGroup(ImageSource.create(R$drawable.imgly_frame_art_decor_bottom), FrameTileMode.Stretch)
                ),
                0.1f
        ));

        // Identical in structure and numbers to the art decor entry; only the id and the drawable
        // prefix differ, so an edit to one of these designs does not carry over to the others.
        frames.add(new FrameAsset("imgly_frame_black_passepartout", // id
                new CustomPatchFrameAsset(
                        FrameLayoutMode.VerticalInside,
                        new FrameImageGroup(ImageSource.create(R$drawable.imgly_frame_black_passepartout_top), FrameTileMode.Stretch),
                        new FrameImageGroup(ImageSource.create(R$drawable.imgly_frame_black_passepartout_top_left), ImageSource.create(R$drawable.imgly_frame_black_passepartout_left), FrameTileMode.Stretch, ImageSource.create(R$drawable.imgly_frame_black_passepartout_bottom_left)),
                        new FrameImageGroup(ImageSource.create(R$drawable.imgly_frame_black_passepartout_top_right), ImageSource.create(R$drawable.imgly_frame_black_passepartout_right), FrameTileMode.Stretch, ImageSource.create(R$drawable.imgly_frame_black_passepartout_bottom_right)),
                        new FrameImageGroup(ImageSource.create(R$drawable.imgly_frame_black_passepartout_bottom), FrameTileMode.Stretch)
                ),
                0.1f
        ));

        // Last design added; it has the same arguments as the black passepartout apart from its id
        // and images.
        frames.add(new FrameAsset("imgly_frame_wood_passepartout", // id
                new CustomPatchFrameAsset(
                        FrameLayoutMode.VerticalInside,
                        new FrameImageGroup(ImageSource.create(R$drawable.imgly_frame_wood_passepartout_top), FrameTileMode.Stretch),
                        new FrameImageGroup(ImageSource.create(R$drawable.imgly_frame_wood_passepartout_top_left), ImageSource.create(R$drawable.imgly_frame_wood_passepartout_left), FrameTileMode.Stretch, ImageSource.create(R$drawable.imgly_frame_wood_passepartout_bottom_left)),
                        new FrameImageGroup(ImageSource.create(R$drawable.imgly_frame_wood_passepartout_top_right), ImageSource.create(R$drawable.imgly_frame_wood_passepartout_right), FrameTileMode.Stretch, ImageSource.create(R$drawable.imgly_frame_wood_passepartout_bottom_right)),
                        new FrameImageGroup(ImageSource.create(R$drawable.imgly_frame_wood_passepartout_bottom), FrameTileMode.Stretch)
                ),
                0.1f
        ));
    }
}
