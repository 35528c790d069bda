// Stands in for the editor SDK's UI element base (ly.img.android, outside code): the rotation in degrees, as a Java
// getter/setter pair that Kotlin elements override as functions and assign as a property.
package ly.img.android.pesdk.ui.layer;

public abstract class UIElement {
    private float rotation = 0f;

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }
}
