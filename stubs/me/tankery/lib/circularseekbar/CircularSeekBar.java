/*
 * Stand-in for me.tankery.lib.circularseekbar (not served here): a small working circular seek
 * bar with only the members this app calls. A touch on the ring sets the progress from its angle,
 * 0 at the top and growing clockwise up to max, and tells the listener.
 */
package me.tankery.lib.circularseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CircularSeekBar extends View {

    public interface OnCircularSeekBarChangeListener {

        void onProgressChanged(CircularSeekBar circularSeekBar, float progress, boolean fromUser);

        void onStopTrackingTouch(CircularSeekBar seekBar);

        void onStartTrackingTouch(CircularSeekBar seekBar);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private final float stroke;
    private float max = 100;
    private float progress;
    private OnCircularSeekBarChangeListener listener;

    /**
     * Only the stroke width is fixed here and attrs go no further than View; the library instead
     * reads its own styling attributes, such as colours, circle size and pointer, from attrs.
     */
    public CircularSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        stroke = 16 * getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
    }

    public void setMax(float max) {
        this.max = max;
        invalidate();
    }

    public void setOnSeekBarChangeListener(OnCircularSeekBarChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = radius();
        ring.set(getWidth() / 2f - radius, getHeight() / 2f - radius, getWidth() / 2f + radius, getHeight() / 2f + radius);
        paint.setColor(Color.LTGRAY);
        canvas.drawOval(ring, paint);
        paint.setColor(Color.rgb(0, 121, 107));
        canvas.drawArc(ring, -90, 360 * progress / max, false, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - getWidth() / 2f;
        float dy = event.getY() - getHeight() / 2f;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (Math.abs(Math.hypot(dx, dy) - radius()) > stroke) {
                return false;
            }
            if (listener != null) {
                listener.onStartTrackingTouch(this);
            }
        }
        double angle = (Math.toDegrees(Math.atan2(dx, -dy)) + 360) % 360;
        progress = (float) (angle / 360 * max);
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(this, progress, true);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                listener.onStopTrackingTouch(this);
            }
        }
        return true;
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f - stroke;
    }
}
