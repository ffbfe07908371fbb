// Stand-in for PageIndicatorView 1.0.3 (com.rd, not served): ValueController.UpdateListener only.
package com.rd.animation.controller;

import androidx.annotation.Nullable;

import com.rd.animation.data.Value;

public class ValueController {
    public interface UpdateListener {
        void onValueUpdated(@Nullable Value value);
    }
}
