/*
 * Draws numStars five-pointed stars in equal cells and keeps rating within 0..numStars. A touch is
 * mapped by starAt and passed to the private setRating with fromUser true, which clamps, redraws
 * and notifies. The public setRating follows the same path with fromUser false. onMeasure, starAt
 * and onDraw all use cellSize, so layout, hit testing and drawing line up.
 */
package com.lanvatro.fenrivio.lib.ratingbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lanvatro.fenrivio.R;

/**
 * A row of whole stars. The rating is set by a tap or a drag on a star (never below one star) or
 * by setRating; every change is reported to the OnRatingChangeListener.
 * Attributes (R.styleable.ScaleRatingBar): srb_numStars, srb_rating, srb_starSize, srb_starPadding.
 */
public class ScaleRatingBar extends View {

    public interface OnRatingChangeListener {
        void onRatingChange(ScaleRatingBar ratingBar, float rating, boolean fromUser);
    }

    private static final int FILLED_COLOR = 0xFFFFC107;
    private static final int EMPTY_COLOR = 0xFFBDBDBD;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    private int numStars;
    private float rating;
    private int starSize;
    private int starPadding;
    private OnRatingChangeListener onRatingChangeListener;

    public ScaleRatingBar(Context context) {
        this(context, null);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ScaleRatingBar, defStyleAttr, 0);
        // At least one star, so the range 1..numStars used by starAt is never empty.
        numStars = Math.max(1, a.getInt(R.styleable.ScaleRatingBar_srb_numStars, 5));
        starSize = a.getDimensionPixelSize(R.styleable.ScaleRatingBar_srb_starSize, (int) (32 * density));
        starPadding = a.getDimensionPixelSize(R.styleable.ScaleRatingBar_srb_starPadding, (int) (4 * density));
        // This runs after numStars is read because clamp depends on it; for example, srb_rating 7
        // with 5 stars becomes 5.
        rating = clamp(a.getFloat(R.styleable.ScaleRatingBar_srb_rating, 0f));
        a.recycle();
        setClickable(true);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.onRatingChangeListener = listener;
    }

    public int getNumStars() {
        return numStars;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        setRating(rating, false);
    }

    /**
     * The listener is notified even when the value does not change, so every MOVE event of a drag
     * reports again.
     */
    private void setRating(float newRating, boolean fromUser) {
        rating = clamp(newRating);
        invalidate();
        if (onRatingChangeListener != null) {
            onRatingChangeListener.onRatingChange(this, rating, fromUser);
        }
    }

    /**
     * Fractions and zero are allowed from code: 2.7 stays 2.7 and -1 becomes 0. Only touches are
     * limited to whole stars of at least one.
     */
    private float clamp(float value) {
        return Math.max(0f, Math.min(numStars, value));
    }

    private int cellSize() {
        // Example: a 32 px star with 4 px padding gives a 40 px cell.
        return starSize + 2 * starPadding;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for exactly numStars cells plus the view padding, and resolveSize fits that to the
        // parent. A narrower width crops the rightmost stars, because onDraw uses fixed positions.
        int width = getPaddingLeft() + getPaddingRight() + numStars * cellSize();
        int height = getPaddingTop() + getPaddingBottom() + cellSize();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true on DOWN is what delivers the following MOVE and UP events; the
                // press itself changes nothing.
                return true;
            case MotionEvent.ACTION_MOVE:
                setRating(starAt(event.getX()), true);
                return true;
            case MotionEvent.ACTION_UP:
                setRating(starAt(event.getX()), true);
                performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Passes straight through to View.performClick, which onTouchEvent calls on UP so that click
     * listeners and accessibility see the tap.
     */
    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** The 1-based star under x: a touch anywhere on a star's cell chooses that star. */
    private int starAt(float x) {
        // Example with no left padding and 40 px cells: x=10 gives ceil(0.25)=1, x=40 gives 1, and
        // x=41 gives 2. An x at the left edge gives 0 and is raised to 1, and an x past the last
        // cell is held to numStars.
        int star = (int) Math.ceil((x - getPaddingLeft()) / cellSize());
        return Math.max(1, Math.min(numStars, star));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int cell = cellSize();
        float radius = starSize / 2f;
        float cy = getPaddingTop() + cell / 2f;
        for (int i = 0; i < numStars; i++) {
            float cx = getPaddingLeft() + i * cell + cell / 2f;
            buildStar(cx, cy, radius);
            // The rating is rounded for display, so 2.5 fills 3 stars and 2.4 fills 2; a star is
            // never drawn partly filled.
            paint.setColor(i < Math.round(rating) ? FILLED_COLOR : EMPTY_COLOR);
            canvas.drawPath(starPath, paint);
        }
    }

    private void buildStar(float cx, float cy, float radius) {
        starPath.reset();
        // The points alternate between the full radius and 0.4 of it, starting at the top (-90
        // degrees) and stepping 36 degrees, which gives five tips and five inner corners.
        float inner = radius * 0.4f;
        for (int p = 0; p < 10; p++) {
            double angle = Math.PI / 5 * p - Math.PI / 2;
            float r = p % 2 == 0 ? radius : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (p == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }
}
