// Stand-in for PageIndicatorView 1.0.3 (com.rd, not served): a worm frame, the span of the selected mark.
package com.rd.animation.data.type;

import com.rd.animation.data.Value;

public class WormAnimationValue implements Value {
    private int rectStart;
    private int rectEnd;

    public int getRectStart() { return rectStart; }
    public void setRectStart(int rectStart) { this.rectStart = rectStart; }
    public int getRectEnd() { return rectEnd; }
    public void setRectEnd(int rectEnd) { this.rectEnd = rectEnd; }
}
