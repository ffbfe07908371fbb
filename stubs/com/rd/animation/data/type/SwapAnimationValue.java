// Stand-in for PageIndicatorView 1.0.3 (com.rd, not served): a swap frame, the coordinates of the two dots that trade places.
package com.rd.animation.data.type;

import com.rd.animation.data.Value;

public class SwapAnimationValue implements Value {
    private int coordinate;
    private int coordinateReverse;

    public int getCoordinate() { return coordinate; }
    public void setCoordinate(int coordinate) { this.coordinate = coordinate; }
    public int getCoordinateReverse() { return coordinateReverse; }
    public void setCoordinateReverse(int coordinateReverse) { this.coordinateReverse = coordinateReverse; }
}
