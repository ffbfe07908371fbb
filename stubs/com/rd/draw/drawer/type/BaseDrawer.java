// Stand-in for PageIndicatorView 1.0.3 (com.rd, not served): BaseDrawer, the fields SwapDrawer uses.
package com.rd.draw.drawer.type;

import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.rd.draw.data.Indicator;

class BaseDrawer {
    Paint paint;
    Indicator indicator;

    BaseDrawer(@NonNull Paint paint, @NonNull Indicator indicator) {
        this.paint = paint;
        this.indicator = indicator;
    }
}
