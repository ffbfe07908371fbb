// Stand-in for PageIndicatorView 1.0.3 (com.rd, not served): the view, with the members the app uses.
package com.rd;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.rd.animation.controller.ValueController;
import com.rd.animation.data.Value;
import com.rd.animation.data.type.SwapAnimationValue;
import com.rd.animation.data.type.WormAnimationValue;
import com.rd.animation.type.WormAnimation;
import com.rd.draw.data.Indicator;
import com.rd.draw.drawer.type.SwapDrawer;

/**
 * A row of dots, one per page of the nearest ViewPager (found among the ancestors' descendants
 * when attached). The selected dot has the selected color; while the pager is between two pages a
 * worm (WormAnimation) stretches from one dot to the next with the swipe. Dots are drawn by
 * SwapDrawer, each at its own coordinate.
 */
public class PageIndicatorView extends View implements ViewPager.OnPageChangeListener,
        ViewPager.OnAdapterChangeListener, ValueController.UpdateListener {

    private final Indicator indicator = new Indicator();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final SwapDrawer drawer = new SwapDrawer(paint, indicator);
    private final SwapAnimationValue dot = new SwapAnimationValue();
    private final WormAnimation worm = new WormAnimation(this);
    private final RectF rect = new RectF();
    @Nullable private WormAnimationValue wormValue;
    @Nullable private ViewPager pager;
    @Nullable private PagerAdapter adapter;
    private final DataSetObserver countObserver = new DataSetObserver() {
        @Override public void onChanged() { updateCount(); }
    };

    public PageIndicatorView(Context context) { this(context, null); }

    /**
     * Unlike the library, which reads its piv_ XML attributes, this constructor passes the
     * attributes only to View, so the 6dp radius, the 8dp padding and Indicator's colors always
     * apply.
     */
    public PageIndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setRadius(6);
        indicator.setPadding(dp(8));
    }

    /** Dot radius in dp. */
    public void setRadius(int radiusDp) {
        indicator.setRadius(dp(radiusDp));
        requestLayout();
        invalidate();
    }

    public int getRadius() { return Math.round(indicator.getRadius() / getResources().getDisplayMetrics().density); }

    private int dp(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private int x(int position) {
        return getPaddingLeft() + indicator.getRadius() + position * (2 * indicator.getRadius() + indicator.getPadding());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        for (ViewParent p = getParent(); pager == null && p instanceof ViewGroup; p = p.getParent()) pager = find((ViewGroup) p);
        if (pager == null) return;
        pager.addOnPageChangeListener(this);
        pager.addOnAdapterChangeListener(this);
        onAdapterChanged(pager, null, pager.getAdapter());
        select(pager.getCurrentItem());
    }

    @Override
    protected void onDetachedFromWindow() {
        if (pager != null) {
            pager.removeOnPageChangeListener(this);
            pager.removeOnAdapterChangeListener(this);
            onAdapterChanged(pager, adapter, null);
            pager = null;
        }
        super.onDetachedFromWindow();
    }

    @Nullable
    private static ViewPager find(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ViewPager) return (ViewPager) child;
            ViewPager found = child instanceof ViewGroup ? find((ViewGroup) child) : null;
            if (found != null) return found;
        }
        return null;
    }

    @Override
    public void onAdapterChanged(@NonNull ViewPager viewPager, @Nullable PagerAdapter oldAdapter, @Nullable PagerAdapter newAdapter) {
        if (adapter != null) adapter.unregisterDataSetObserver(countObserver);
        adapter = newAdapter;
        if (adapter != null) adapter.registerDataSetObserver(countObserver);
        updateCount();
    }

    private void updateCount() {
        indicator.setCount(adapter == null ? 0 : adapter.getCount());
        requestLayout();
        invalidate();
    }

    private void select(int position) {
        if (position != indicator.getSelectedPosition()) indicator.setLastSelectedPosition(indicator.getSelectedPosition());
        indicator.setSelectedPosition(position);
        indicator.setSelectingPosition(position);
        wormValue = null;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positionOffset > 0 && position + 1 < indicator.getCount()) {
            // No dot gets the selected color: the worm is the selection while between pages.
            indicator.setSelectingPosition(-1);
            // The worm is always drawn here, whereas the library draws whichever animation type
            // setAnimationType chose.
            worm.with(x(position), x(position + 1), indicator.getRadius(), true).progress(positionOffset);
        } else {
            select(position);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (wormValue == null) select(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onValueUpdated(@Nullable Value value) {
        if (value instanceof WormAnimationValue) wormValue = (WormAnimationValue) value;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Dots always go in a row here, left to right, whatever Indicator's orientation says,
        // whereas the library also measures and draws a vertical column.
        int n = indicator.getCount(), r = indicator.getRadius();
        int w = n == 0 ? 0 : n * 2 * r + (n - 1) * indicator.getPadding();
        setMeasuredDimension(resolveSize(w + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(2 * r + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int r = indicator.getRadius(), y = getPaddingTop() + r;
        for (int i = 0; i < indicator.getCount(); i++) {
            dot.setCoordinate(x(i));
            dot.setCoordinateReverse(x(i));
            drawer.draw(canvas, dot, i, x(i), y);
        }
        if (wormValue != null) {
            paint.setColor(indicator.getSelectedColor());
            rect.set(wormValue.getRectStart(), y - r, wormValue.getRectEnd(), y + r);
            canvas.drawRoundRect(rect, r, r, paint);
        }
    }
}
