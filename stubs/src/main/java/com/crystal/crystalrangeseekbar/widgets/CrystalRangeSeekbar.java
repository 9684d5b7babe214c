// Stand-in for the CrystalRangeSeekbar library's range seek bar: a View with two draggable thumbs
// over a value range starting at 0, with an optional fixed width (fix gap) or minimum width (gap).
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;

public class CrystalRangeSeekbar extends View {
    private static final int NONE = 0;
    private static final int MIN_THUMB = 1;
    private static final int MAX_THUMB = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private final float barHeight;

    private float minValue = 0f;
    private float maxValue = 100f;
    private float selectedMin = 0f;
    private float selectedMax = 100f;
    /** Where the selected max goes on apply(); negative when not set. */
    private float maxStartValue = -1f;
    /** When > 0 the selected range is exactly this wide. */
    private float fixGap = 0f;
    /** Smallest distance between the thumbs. */
    private float gap = 0f;
    private int pressedThumb = NONE;
    private OnRangeSeekbarChangeListener listener;

    public CrystalRangeSeekbar(Context context) {
        this(context, null);
    }

    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads none of the library's XML attributes (min or max value, gap, colors and the like)
        // from attrs, unlike the library's view, which is set up from them.
        float density = getResources().getDisplayMetrics().density;
        thumbRadius = 10f * density;
        barHeight = 4f * density;
    }

    /** Sets the end of the range; the selection then spans the whole range. */
    public CrystalRangeSeekbar setMaxValue(float maxValue) {
        // Resets the selection and redraws at once in this stub, whereas the library only stores
        // the new end here and applies it when apply() is called.
        this.maxValue = maxValue;
        selectedMin = minValue;
        selectedMax = maxValue;
        invalidate();
        return this;
    }

    public CrystalRangeSeekbar setMaxStartValue(float maxStartValue) {
        this.maxStartValue = maxStartValue;
        return this;
    }

    public CrystalRangeSeekbar setFixGap(float fixGap) {
        this.fixGap = fixGap;
        return this;
    }

    public CrystalRangeSeekbar setGap(float gap) {
        this.gap = gap;
        return this;
    }

    /** Sets the listener and tells it the current selection at once. */
    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener listener) {
        this.listener = listener;
        notifyListener();
    }

    /** Moves the selection to its start values (min at 0, max at the max start value) and reports it. */
    public void apply() {
        selectedMin = minValue;
        selectedMax = maxStartValue >= 0f ? Math.min(maxStartValue, maxValue) : maxValue;
        if (fixGap > 0f) {
            selectedMax = Math.min(selectedMin + fixGap, maxValue);
        }
        invalidate();
        notifyListener();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int wanted = (int) (2 * thumbRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getHeight() / 2f;
        float left = getPaddingLeft() + thumbRadius;
        float right = getWidth() - getPaddingRight() - thumbRadius;
        paint.setColor(Color.GRAY);
        canvas.drawRect(left, cy - barHeight / 2, right, cy + barHeight / 2, paint);
        float minX = valueToX(selectedMin);
        float maxX = valueToX(selectedMax);
        paint.setColor(Color.rgb(255, 152, 0));
        canvas.drawRect(minX, cy - barHeight / 2, maxX, cy + barHeight / 2, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(minX, cy, thumbRadius, paint);
        canvas.drawCircle(maxX, cy, thumbRadius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float x = event.getX();
                pressedThumb = Math.abs(x - valueToX(selectedMin)) <= Math.abs(x - valueToX(selectedMax))
                        ? MIN_THUMB : MAX_THUMB;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                moveThumb(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pressedThumb != NONE) {
                    moveThumb(event.getX());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pressedThumb = NONE;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveThumb(float x) {
        float value = xToValue(x);
        if (fixGap > 0f) {
            // Both thumbs move together, keeping the range exactly fixGap wide.
            if (pressedThumb == MIN_THUMB) {
                selectedMin = clamp(value, minValue, maxValue - fixGap);
                selectedMax = selectedMin + fixGap;
            } else {
                selectedMax = clamp(value, minValue + fixGap, maxValue);
                selectedMin = selectedMax - fixGap;
            }
        } else if (pressedThumb == MIN_THUMB) {
            selectedMin = clamp(value, minValue, selectedMax - gap);
        } else {
            selectedMax = clamp(value, selectedMin + gap, maxValue);
        }
        invalidate();
        notifyListener();
    }

    private void notifyListener() {
        if (listener != null) {
            listener.valueChanged(Long.valueOf(Math.round((double) selectedMin)),
                    Long.valueOf(Math.round((double) selectedMax)));
        }
    }

    private float valueToX(float value) {
        float left = getPaddingLeft() + thumbRadius;
        float right = getWidth() - getPaddingRight() - thumbRadius;
        float span = maxValue - minValue;
        return span <= 0f ? left : left + (value - minValue) / span * (right - left);
    }

    private float xToValue(float x) {
        float left = getPaddingLeft() + thumbRadius;
        float right = getWidth() - getPaddingRight() - thumbRadius;
        if (right <= left) {
            return minValue;
        }
        return minValue + (x - left) / (right - left) * (maxValue - minValue);
    }

    private static float clamp(float value, float low, float high) {
        return Math.min(Math.max(value, low), high);
    }
}
