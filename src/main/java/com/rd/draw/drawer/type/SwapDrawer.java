/*
 * Draws one indicator dot per call for the swap animation, placing it along the indicator's main
 * axis and coloring it by its role in the current swap. Values of any other animation type draw
 * nothing.
 */
package com.rd.draw.drawer.type;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.rd.animation.data.Value;
import com.rd.animation.data.type.SwapAnimationValue;
import com.rd.draw.data.Indicator;
import com.rd.draw.data.Orientation;

public class SwapDrawer extends BaseDrawer {

    public SwapDrawer(@NonNull Paint paint, @NonNull Indicator indicator) {
        super(paint, indicator);
    }

    public void draw(
            @NonNull Canvas canvas,
            @NonNull Value value,
            int position,
            int coordinateX,
            int coordinateY) {

        if (!(value instanceof SwapAnimationValue)) {
            return;
        }

        SwapAnimationValue v = (SwapAnimationValue) value;
        int selectedColor = indicator.getSelectedColor();
        int unselectedColor = indicator.getUnselectedColor();
        int radius = indicator.getRadius();
        int selectedPosition = indicator.getSelectedPosition();
        int selectingPosition = indicator.getSelectingPosition();
        int lastSelectedPosition = indicator.getLastSelectedPosition();

        // Every dot starts from the forward coordinate; only the roles below change this or the
        // color.
        int coordinate = v.getCoordinate();

        // In interactive mode, the dot being selected takes the forward coordinate and the
        // selected color, and the selected dot takes the reverse coordinate. Otherwise, the last
        // selected dot and the selected dot play those two roles.
        if (indicator.isInteractiveAnimation()) {
            if (position == selectingPosition) {
                coordinate = v.getCoordinate();
                // unselectedColor is reused as the paint color, so overwriting it paints this dot
                // in the selected color.
                unselectedColor = selectedColor;
            } else if (position == selectedPosition) {
                coordinate = v.getCoordinateReverse();
            }
        } else {
            if (position == lastSelectedPosition) {
                coordinate = v.getCoordinate();
                unselectedColor = selectedColor;
            } else if (position == selectedPosition) {
                coordinate = v.getCoordinateReverse();
            }
        }

        paint.setColor(unselectedColor);

        // The animated coordinate replaces x when horizontal and y when vertical; the other axis
        // keeps the given value.
        if (indicator.getOrientation() == Orientation.HORIZONTAL) {
            canvas.drawCircle(coordinate, coordinateY, radius, paint);
        } else {
            canvas.drawCircle(coordinateX, coordinate, radius, paint);
        }
    }
}
