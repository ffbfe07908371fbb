// Stand-in for PageIndicatorView 1.0.3 (com.rd, not served): Indicator, the state the drawers and PageIndicatorView use.
package com.rd.draw.data;

/** What the indicator shows: dot count, size (px), colors and which dots are selected. */
public class Indicator {
    int count;
    int radius;
    int padding;
    /**
     * The library's Indicator has setters for both colors, but this one has none, so the selected
     * and unselected colors stay at these values.
     */
    int selectedColor = 0xFFFFFFFF;
    int unselectedColor = 0x33FFFFFF;
    int selectedPosition;
    int selectingPosition;
    int lastSelectedPosition;
    boolean interactiveAnimation = true;
    Orientation orientation = Orientation.HORIZONTAL;

    public int getCount() { return count; }
    public void setCount(int count) { this.count = count; }
    public int getRadius() { return radius; }
    public void setRadius(int radius) { this.radius = radius; }
    public int getPadding() { return padding; }
    public void setPadding(int padding) { this.padding = padding; }
    public int getSelectedColor() { return selectedColor; }
    public int getUnselectedColor() { return unselectedColor; }
    public int getSelectedPosition() { return selectedPosition; }
    public void setSelectedPosition(int position) { selectedPosition = position; }
    public int getSelectingPosition() { return selectingPosition; }
    public void setSelectingPosition(int position) { selectingPosition = position; }
    public int getLastSelectedPosition() { return lastSelectedPosition; }
    public void setLastSelectedPosition(int position) { lastSelectedPosition = position; }
    public boolean isInteractiveAnimation() { return interactiveAnimation; }
    public Orientation getOrientation() { return orientation; }
}
