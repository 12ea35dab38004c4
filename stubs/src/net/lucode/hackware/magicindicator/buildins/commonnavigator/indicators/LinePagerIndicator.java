/*
 * Stand-in for MagicIndicator's ...commonnavigator.indicators.LinePagerIndicator (MagicIndicator is not
 * served here). A rounded line at the bottom of the selected title that slides with the pager.
 * Modes: MODE_MATCH_EDGE (default: as wide as the title), MODE_EXACTLY (lineWidth, centred under the title).
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes title bounds as Rects through onTitleBoundsChanged in this stub, where MagicIndicator's
 * LinePagerIndicator takes a list of PositionData through setPositionDataList; it also has no
 * xOffset, yOffset or start and end interpolators.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_EXACTLY = 2;

    private static final ArgbEvaluator ARGB = new ArgbEvaluator();

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();
    private final List<Rect> titleBounds = new ArrayList<>();
    private int mode = MODE_MATCH_EDGE;
    private float lineWidth;
    private float lineHeight;
    private float roundRadius;
    private int[] colors = new int[0];
    private int position;
    private float offset;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
        lineWidth = 10 * context.getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.FILL);
    }

    public int getMode() {
        return mode;
    }

    /**
     * MagicIndicator also has MODE_WRAP_CONTENT (value 1) and accepts it here; this stub lacks
     * that mode and throws for 1.
     */
    public void setMode(int mode) {
        if (mode != MODE_MATCH_EDGE && mode != MODE_EXACTLY) {
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }
        this.mode = mode;
        invalidate();
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        invalidate();
    }

    public float getLineHeight() {
        return lineHeight;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
        invalidate();
    }

    public float getRoundRadius() {
        return roundRadius;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
        invalidate();
    }

    /** One colour per title, repeated; the colour blends while sliding between titles. */
    public void setColors(int... colors) {
        this.colors = colors == null ? new int[0] : colors.clone();
        invalidate();
    }

    public int[] getColors() {
        return colors.clone();
    }

    /** Where the line is now, in this view's coordinates (empty before the titles are laid out). */
    public RectF getLineRect() {
        computeLine();
        return new RectF(line);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.offset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        this.position = position;
        this.offset = 0f;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onTitleBoundsChanged(List<Rect> bounds) {
        titleBounds.clear();
        titleBounds.addAll(bounds);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!computeLine()) return;
        canvas.drawRoundRect(line, roundRadius, roundRadius, paint);
    }

    private boolean computeLine() {
        line.setEmpty();
        if (titleBounds.isEmpty()) return false;
        int current = Math.max(0, Math.min(position, titleBounds.size() - 1));
        int next = Math.min(current + 1, titleBounds.size() - 1);
        // Both edges move linearly with offset, whereas MagicIndicator moves the left edge through
        // a start interpolator and the right edge through an end interpolator.
        float left = lerp(left(titleBounds.get(current)), left(titleBounds.get(next)), offset);
        float right = lerp(right(titleBounds.get(current)), right(titleBounds.get(next)), offset);
        float bottom = getHeight();
        line.set(left, bottom - lineHeight, right, bottom);
        if (colors.length > 0) {
            int from = colors[current % colors.length];
            int to = colors[next % colors.length];
            paint.setColor((Integer) ARGB.evaluate(offset, from, to));
        }
        return true;
    }

    private float left(Rect title) {
        switch (mode) {
            case MODE_EXACTLY:
                return title.exactCenterX() - lineWidth / 2f;
            default:
                return title.left;
        }
    }

    private float right(Rect title) {
        switch (mode) {
            case MODE_EXACTLY:
                return title.exactCenterX() + lineWidth / 2f;
            default:
                return title.right;
        }
    }

    private static float lerp(float a, float b, float t) {
        return a + (b - a) * t;
    }
}
