// Stands in for the editor SDK's overlay tool panel (ly.img.android, outside code). Its UI is not in this fragment:
// a plain stand-in that the overlay module registers by class.
package ly.img.android.pesdk.ui.panels

class OverlayToolPanel
