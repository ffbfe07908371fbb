// Stand-in for PageIndicatorView 1.0.3 (com.rd, not served): BaseAnimation, the members WormAnimation uses.
package com.rd.animation.type;

import android.animation.Animator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rd.animation.controller.ValueController;

/** An animation whose frames go to a listener; the animator is made by the subclass. */
public abstract class BaseAnimation<T extends Animator> {
    public static final int DEFAULT_ANIMATION_TIME = 350;

    protected long animationDuration = DEFAULT_ANIMATION_TIME;
    @Nullable protected ValueController.UpdateListener listener;
    @Nullable protected T animator;

    public BaseAnimation(@Nullable ValueController.UpdateListener listener) {
        this.listener = listener;
    }

    @NonNull
    public abstract T createAnimator();

    public BaseAnimation duration(long duration) {
        animationDuration = duration;
        return this;
    }

    /** Moves the animation to a fraction (0..1) of its duration. */
    public abstract BaseAnimation progress(float progress);
}
