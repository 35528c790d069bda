/*
 * Extends the bounding box with two touchable lines that share one id and stay at the vertical
 * middle of its left and right sides. The instance initializer creates the lines, adds them to the
 * element list and raises the minimum height. onSize then repositions them after the superclass
 * has sized the box.
 */
package ly.img.android.pesdk.ui.layer;

import java.util.ArrayList;
import java.util.List;

/**
 * Bounding box with two adjuster lines placed at the middle of its left and right edges.
 */
public final class AdjustableBoundingBoxUIElement extends BoundingBoxUIElement {

    public static float LINE_LENGTH_IN_DP = 28;
    /**
     * Id that is assigned to both adjuster lines.
     */
    public static final int ELEMENT_ADJUST = UIGroupElement.Companion.generateID();
    /**
     * Index 0 is placed on the left side and index 1 on the right side in onSize.
     */
    private final List<LineUIElement> adjusterLines;

    {
        List<LineUIElement> lineUIElements = new ArrayList<LineUIElement>(2);
        for (int i = 0; i < 2; i++) {
            LineUIElement adjustLine = new LineUIElement(EdgeUIElement.EDGE_COLOR, BoundingBoxUIElement.Companion.getLINE_THICKNESS_IN_DP() * 2);
            adjustLine.setWidth(LINE_LENGTH_IN_DP * getUiDensity());
            adjustLine.setTouchable(true);
            adjustLine.setVisible(true);
            getRelativePivot()[0] = 0.5f;
            getRelativePivot()[1] = 0.5f;
            // Turned by 90 degrees, so the line's width runs vertically.
            adjustLine.setRotation(90);
            lineUIElements.add(adjustLine);
        }

        alsoAddTo(lineUIElements, getElements());
        adjusterLines = lineUIElements;
        setMinHeight(getMinHeight() + LINE_LENGTH_IN_DP * getUiDensity());
        adjusterLines.get(0).setId(ELEMENT_ADJUST);
        adjusterLines.get(1).setId(ELEMENT_ADJUST);
    }


    @Override
    protected void onSize(float width, float height) {
        super.onSize(width, height);

        LineUIElement adjustLine = adjusterLines.get(0);
        adjustLine.setX(BoundingBoxUIElement.Companion.getLINE_THICKNESS_IN_DP() / 2);
        // With height 200 and a line width of 56, y is 100 - 28 = 72, which centres the line
        // vertically.
        adjustLine.setY(height / 2 - (adjustLine.getWidth() / 2));

        adjustLine = adjusterLines.get(1);
        adjustLine.setX((width + (BoundingBoxUIElement.Companion.getLINE_THICKNESS_IN_DP() / 2)));
        adjustLine.setY(height / 2 - (adjustLine.getWidth() / 2));
    }
}
