// Stands in for the editor SDK's text design base (ly.img.android, outside code); only its type is used here.
package ly.img.android.pesdk.backend.text_design.layout

abstract class TextDesign
