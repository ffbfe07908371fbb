/*
 * Animates a stretching rectangle between two indicator points in two back-to-back halves: first
 * one edge slides toward the target, then the other edge catches up. with() rebuilds the
 * AnimatorSet only when position, coordinate, radius or direction differ from the last call, and
 * progress() can scrub that same set by hand. Both halves write into one shared WormAnimationValue
 * and pass it to the listener on every frame.
 */
package com.rd.animation.type;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;

import com.rd.animation.controller.ValueController;
import com.rd.animation.data.type.WormAnimationValue;

public class WormAnimation extends BaseAnimation<AnimatorSet> {

    /**
     * Shared by both child animators: each frame moves one edge and leaves the other at its last
     * value.
     */
    private WormAnimationValue value = new WormAnimationValue();
    /**
     * These fields start at 0 and false, so a first call to with(0, 0, 0, false) counts as
     * unchanged and builds nothing.
     */
    int rectStart;
    int rectEnd;
    int position;
    int coordinate;
    int radius;
    boolean reverse;

    public WormAnimation(@NonNull ValueController.UpdateListener listener) {
        super(listener);
    }

    @NonNull
    @Override
    public AnimatorSet createAnimator() {
        AnimatorSet set = new AnimatorSet();
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        return set;
    }

    @Override
    public WormAnimation duration(long duration) {
        super.duration(duration);
        return this;
    }

    public WormAnimation with(int position, int coordinate, int radius, boolean reverse) {
        // Only these four arguments are compared, so changing the duration alone does not rebuild
        // the animators.
        if (!hasChanged(position, coordinate, radius, reverse)) {
            return this;
        }

        animator = createAnimator();

        this.position = position;
        this.coordinate = coordinate;
        this.radius = radius;
        this.reverse = reverse;

        // Both edges start on the circle around position; for example, position 100 and radius 10
        // give edges 90 and 110.
        rectStart = position - radius;
        rectEnd = position + radius;
        value.setRectStart(rectStart);
        value.setRectEnd(rectEnd);

        RectValues values = calculateRectValues(reverse);
        // Integer division splits the time between the two halves; for example, 401 gives 200 for
        // each.
        long halfDuration = animationDuration / 2;

        ValueAnimator animator = createValueAnimator(
                values.startFrom, values.startTo, halfDuration, false, value);
        ValueAnimator animator2 = createValueAnimator(
                values.endFrom, values.endTo, halfDuration, true, value);
        // The second half starts only after the first one ends.
        this.animator.playSequentially(animator, animator2);

        return this;
    }

    @Override
    public WormAnimation progress(float progress) {
        if (animator == null) {
            return this;
        }

        // Elapsed time is spread over the children in order. With a duration of 400 and progress
        // 0.75, time is 300: the first half is capped at its 200 and the remaining 100 goes to the
        // second half.
        long time = (long) (progress * animationDuration);
        for (Animator animator : this.animator.getChildAnimations()) {

            ValueAnimator valueAnimator = (ValueAnimator) animator;
            long duration = valueAnimator.getDuration();
            long playTime = time;

            if (time > duration) {
                playTime = duration;
            }
            valueAnimator.setCurrentPlayTime(playTime);

            // Whatever the earlier child used up is subtracted, so a later child plays only the
            // time left over.
            time -= playTime;
        }

        return this;
    }

    ValueAnimator createValueAnimator(
            int from,
            int to,
            long duration,
            final boolean isSecond,
            final WormAnimationValue value) {

        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                onAnimateUpdated(value, animation, isSecond);
            }
        });

        return animator;
    }

    private void onAnimateUpdated(
            @NonNull WormAnimationValue value,
            @NonNull ValueAnimator animation,
            boolean isSecond) {

        int progress = (Integer) animation.getAnimatedValue();
        // Forward, the first half moves the start edge and the second half the end edge; reverse
        // swaps which edge each half moves.
        if (reverse) {
            if (!isSecond) {
                value.setRectEnd(progress);
            } else {
                value.setRectStart(progress);
            }
        } else {
            if (!isSecond) {
                value.setRectStart(progress);
            } else {
                value.setRectEnd(progress);
            }
        }

        // Listener may be null; the value is then updated without notifying anyone.
        if (listener != null) {
            listener.onValueUpdated(value);
        }
    }

    boolean hasChanged(int position, int coordinate, int radius, boolean reverse) {
        if (this.position != position) {
            return true;
        }

        if (this.coordinate != coordinate) {
            return true;
        }

        if (this.radius != radius) {
            return true;
        }

        if (this.reverse != reverse) {
            return true;
        }

        return false;
    }

    @NonNull
    RectValues calculateRectValues(boolean reverse) {
        // Example: position 100, coordinate 130, radius 10, not reversed gives a first half of
        // 90→120 and a second half of 110→140. Reversed, the first half is 110→140 and the second
        // 90→120.
        int startFrom;
        int startTo;
        int endFrom;
        int endTo;

        if (reverse) {
            int x = position;
            int w = radius;
            int y = coordinate;
            int h = radius;

            startFrom = x + w;
            startTo = y + h;

            endFrom = x - w;
            endTo = y - h;
        } else {
            int x = position;
            int w = radius;
            int y = coordinate;
            int h = radius;

            startFrom = x - w;
            startTo = y - h;

            endFrom = x + w;
            endTo = y + h;
        }

        return new RectValues(startFrom, startTo, endFrom, endTo);
    }

    /**
     * Holds the from and to values for the two halves.
     */
    class RectValues {
        final int startFrom;
        final int startTo;
        final int endFrom;
        final int endTo;

        RectValues(int startFrom, int startTo, int endFrom, int endTo) {
            this.startFrom = startFrom;
            this.startTo = startTo;
            this.endFrom = endFrom;
            this.endTo = endTo;
        }
    }
}
