/*
 * Stores the thumb as a tick index, thumbPosition, from 0 to ticksCount-1, and valueOf derives the
 * value from it, so the progress is always one of the evenly spaced values. Touches map a pixel x
 * to a tick through tickAt, and code maps a value to a tick through tickOf. Both go through
 * moveTo, which ignores a move to the current tick and otherwise redraws and reports. tickX and
 * onDraw share the same track, inset by the thumb radius.
 */
package com.lanvatro.fenrivio.lib.tickseekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.lanvatro.fenrivio.R;

/**
 * A seek bar whose thumb stops only on ticks (4 by default), evenly spread from min to max.
 * A touch or drag moves the thumb to the nearest tick; setProgress does the same from code. Each
 * change of tick is reported to onSeeking, with fromUser telling the two apart.
 * Attributes (R.styleable.TickSeekBar): tsb_ticks_count, tsb_min, tsb_max, tsb_progress.
 */
public class TickSeekBar extends View {

    public interface OnSeekChangeListener {
        void onSeeking(SeekParams seekParams);

        void onStartTrackingTouch(TickSeekBar seekBar);

        void onStopTrackingTouch(TickSeekBar seekBar);
    }

    /** One change of the thumb: the tick it stands on and the progress value of that tick. */
    public static class SeekParams {
        public final TickSeekBar seekBar;
        public final int thumbPosition;
        public final int progress;
        public final float progressFloat;
        public final boolean fromUser;

        public SeekParams(TickSeekBar seekBar, int thumbPosition, float progressFloat, boolean fromUser) {
            this.seekBar = seekBar;
            this.thumbPosition = thumbPosition;
            this.progressFloat = progressFloat;
            // progress is the rounded value, so a progressFloat of 2.5 gives 3.
            this.progress = Math.round(progressFloat);
            this.fromUser = fromUser;
        }
    }

    private static final int TRACK_COLOR = 0xFFBDBDBD;
    private static final int ACTIVE_COLOR = 0xFF2196F3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int ticksCount;
    private final float min;
    private final float max;
    private final float thumbRadius;
    private final float tickRadius;
    private final float trackHeight;
    private int thumbPosition;
    private OnSeekChangeListener onSeekChangeListener;

    public TickSeekBar(Context context) {
        this(context, null);
    }

    public TickSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TickSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TickSeekBar, defStyleAttr, 0);
        // At least two ticks, so the divisions by ticksCount - 1 in valueOf, tickOf, tickX and
        // tickAt never divide by zero.
        ticksCount = Math.max(2, a.getInt(R.styleable.TickSeekBar_tsb_ticks_count, 4));
        min = a.getFloat(R.styleable.TickSeekBar_tsb_min, 0f);
        // By default each tick is one unit apart: min 0 with 4 ticks gives max 3 and the values 0,
        // 1, 2, 3.
        max = a.getFloat(R.styleable.TickSeekBar_tsb_max, min + ticksCount - 1);
        // tickOf needs only min, max and ticksCount, which are all set by this point. No listener
        // exists yet, so the starting tick is never reported.
        thumbPosition = tickOf(a.getFloat(R.styleable.TickSeekBar_tsb_progress, min));
        a.recycle();
        thumbRadius = 10 * density;
        tickRadius = 4 * density;
        trackHeight = 3 * density;
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.onSeekChangeListener = listener;
    }

    public int getTickCount() {
        return ticksCount;
    }

    public float getMin() {
        return min;
    }

    public float getMax() {
        return max;
    }

    public int getThumbPosition() {
        return thumbPosition;
    }

    public float getProgressFloat() {
        return valueOf(thumbPosition);
    }

    public int getProgress() {
        return Math.round(getProgressFloat());
    }

    /** Moves the thumb to the tick nearest to progress (clamped to min..max). */
    public void setProgress(float progress) {
        moveTo(tickOf(progress), false);
    }

    private float valueOf(int tick) {
        // Example: min 0, max 30 and 4 ticks give 0, 10, 20 and 30 for ticks 0 to 3.
        return min + (max - min) * tick / (ticksCount - 1);
    }

    private int tickOf(float progress) {
        // When max equals min, every value maps to tick 0, which also keeps the division below
        // away from zero.
        if (max == min) {
            return 0;
        }
        // Example with min 0, max 30 and 4 ticks: 14 gives round(1.4)=1, 16 gives round(1.6)=2,
        // and 99 is clamped to tick 3.
        int tick = Math.round((progress - min) / (max - min) * (ticksCount - 1));
        return Math.max(0, Math.min(ticksCount - 1, tick));
    }

    private void moveTo(int tick, boolean fromUser) {
        // Dragging inside one tick's range therefore sends no onSeeking calls.
        if (tick == thumbPosition) {
            return;
        }
        thumbPosition = tick;
        invalidate();
        if (onSeekChangeListener != null) {
            onSeekChangeListener.onSeeking(new SeekParams(this, tick, valueOf(tick), fromUser));
        }
    }

    private float trackStart() {
        return getPaddingLeft() + thumbRadius;
    }

    private float trackEnd() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    private float tickX(int tick) {
        return trackStart() + (trackEnd() - trackStart()) * tick / (ticksCount - 1);
    }

    private int tickAt(float x) {
        float width = trackEnd() - trackStart();
        // Before layout, or when the padding leaves no track, a touch keeps the current tick.
        if (width <= 0) {
            return thumbPosition;
        }
        // Example: a 300 px track with 4 ticks has 100 px spacing, so an x 149 px past trackStart
        // gives tick 1 and 151 px gives tick 2. Touches outside the track are clamped to the end
        // ticks.
        int tick = Math.round((x - trackStart()) / width * (ticksCount - 1));
        return Math.max(0, Math.min(ticksCount - 1, tick));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wanted width is the thumb diameter times twice the tick count, so a 20 px thumb with
        // 4 ticks asks for 160 px plus padding.
        int width = getPaddingLeft() + getPaddingRight() + (int) (thumbRadius * 2 * ticksCount * 2);
        int height = getPaddingTop() + getPaddingBottom() + (int) (thumbRadius * 2);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                ViewParent parent = getParent();
                if (parent != null) {
                    // Keeps parents such as a scroll view or pager from taking the rest of this
                    // gesture, so drags stay on the bar.
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                // Start tracking fires before the DOWN's own move, so the listener sees it before
                // the first onSeeking.
                if (onSeekChangeListener != null) {
                    onSeekChangeListener.onStartTrackingTouch(this);
                }
                moveTo(tickAt(event.getX()), true);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(tickAt(event.getX()), true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture keeps the last tick reached by MOVE, and stop tracking is
                // reported in both cases.
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    moveTo(tickAt(event.getX()), true);
                }
                if (onSeekChangeListener != null) {
                    onSeekChangeListener.onStopTrackingTouch(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float thumbX = tickX(thumbPosition);
        paint.setStrokeWidth(trackHeight);
        paint.setColor(TRACK_COLOR);
        canvas.drawLine(trackStart(), cy, trackEnd(), cy, paint);
        paint.setColor(ACTIVE_COLOR);
        canvas.drawLine(trackStart(), cy, thumbX, cy, paint);
        for (int i = 0; i < ticksCount; i++) {
            // Ticks at or left of the thumb are drawn active, so tick 0 is always highlighted.
            paint.setColor(i <= thumbPosition ? ACTIVE_COLOR : TRACK_COLOR);
            canvas.drawCircle(tickX(i), cy, tickRadius, paint);
        }
        paint.setColor(ACTIVE_COLOR);
        canvas.drawCircle(thumbX, cy, thumbRadius, paint);
    }
}
