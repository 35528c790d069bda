// Stands in for the editor SDK's text sticker config (ly.img.android, outside code); only its type is used here.
package ly.img.android.pesdk.backend.model.config

open class TextStickerConfig
