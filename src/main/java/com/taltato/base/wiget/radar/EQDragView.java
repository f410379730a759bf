/*
 * Draws a radar of equalizer bands and edits them by touch. radius(), angle() and distance() turn
 * a band's index and gain into a point. onDraw, nearestPoint and onTouchEvent all use them, so
 * drawing and hit-testing agree. A gesture starts at ACTION_DOWN, which picks the grabbed point;
 * ACTION_MOVE rewrites that EqBand's gain in place, and ACTION_UP either reports the drag to the
 * change listener or handles a tap. The bands list holds the caller's EqBand objects, not copies,
 * so dragging changes them directly.
 */
package com.taltato.base.wiget.radar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;

import java.util.ArrayList;
import java.util.List;

import app.eq.EqClickListener;
import app.eq.MimiViewCallback;
import app.radar.RadarAdapterListener;
import app.ui3.ActionClickListener;
import com.taltato.util.R;
import model.EqBand;

/**
 * The simple equalizer's radar: one axis per band (bass, mid, treble) from the centre, the band's
 * gain (-6 to 6 dB, 0.5 dB steps) placing a point on its axis, the points joined into a filled
 * shape. While the view model is editable a point can be dragged along its axis; the changed band's
 * index goes to the change listener when the finger lifts. A tap on the centre opens the
 * personalised sound (mimi view), a tap elsewhere goes to clickListener. The selected mode's icon
 * (radar style) is drawn in the centre. maskView, triangle and contentViewView are the overlays of
 * the personalised-sound tip; the screen shows and hides them.
 */
public class EQDragView extends FrameLayout {

    /** State of the radar: editable is false while a preset (not the custom mode) is shown. */
    public static class RadarViewModel {
        /**
         * Read only at ACTION_DOWN, so a change made during a gesture applies from the next touch.
         */
        public boolean editable = true;
    }

    /**
     * Gain limit in dB on each side of 0: a point at the centre is -6 and a point at the axis end
     * is +6.
     */
    private static final float MAX_GAIN = 6f;

    public EqClickListener clickListener;
    private RadarAdapterListener changeListener;
    private MimiViewCallback mimiView;
    private final RadarViewModel viewModel = new RadarViewModel();
    private final List<EqBand> bands = new ArrayList<>();
    private boolean mimiActive;
    private Drawable styleIcon;

    private final View maskView;
    private final View triangle;
    private final TextView contentViewView;

    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path shape = new Path();
    private final int touchSlop;
    /**
     * Index of the band being dragged, or -1 while none is grabbed.
     */
    private int dragIndex = -1;
    private boolean dragged;
    private float downX;
    private float downY;

    public EQDragView(Context context) {
        this(context, null);
    }

    public EQDragView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EQDragView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // FrameLayout skips its own onDraw by default; without this, only the overlays would show
        // and the radar would not be drawn.
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        axisPaint.setStyle(Paint.Style.STROKE);
        axisPaint.setStrokeWidth(density);
        axisPaint.setColor(ContextCompat.getColor(context, R.color.nt_33F0F2F2_3306080A));
        shapePaint.setStyle(Paint.Style.FILL);
        shapePaint.setColor(ContextCompat.getColor(context, R.color.nt_red_700_50));
        pointPaint.setStyle(Paint.Style.FILL);
        pointPaint.setColor(ContextCompat.getColor(context, R.color.nt_red_700));

        maskView = new View(context);
        maskView.setBackgroundColor(Color.argb(153, 0, 0, 0));
        maskView.setVisibility(GONE);
        addView(maskView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        int arrow = Math.round(12 * density);
        Path arrowPath = new Path();
        arrowPath.moveTo(0f, arrow);
        arrowPath.lineTo(arrow / 2f, 0f);
        arrowPath.lineTo(arrow, arrow);
        arrowPath.close();
        // The path and the shape share the arrow size, so the upward triangle exactly fills the
        // arrow view.
        ShapeDrawable arrowDrawable = new ShapeDrawable(new PathShape(arrowPath, arrow, arrow));
        arrowDrawable.getPaint().setColor(Color.WHITE);
        triangle = new View(context);
        triangle.setBackground(arrowDrawable);
        triangle.setVisibility(INVISIBLE);
        LayoutParams arrowParams = new LayoutParams(arrow, arrow, Gravity.CENTER);
        // Centred, then moved 28 dp down, below the 24 dp icon square.
        arrowParams.topMargin = Math.round(28 * density);
        addView(triangle, arrowParams);

        contentViewView = new TextView(context);
        contentViewView.setText(R.string.ear_personalised_sound);
        contentViewView.setTextColor(Color.BLACK);
        contentViewView.setBackgroundColor(Color.WHITE);
        int pad = Math.round(12 * density);
        contentViewView.setPadding(pad, pad, pad, pad);
        contentViewView.setVisibility(INVISIBLE);
        LayoutParams contentParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        // Moved further down by the arrow's height and the text padding; at density 2 that is 56 +
        // 24 + 24 = 104 px.
        contentParams.topMargin = Math.round(28 * density) + arrow + contentViewView.getPaddingTop();
        addView(contentViewView, contentParams);

        // Taps that are neither drags nor centre taps reach this listener through performClick in
        // onTouchEvent.
        setOnClickListener(new ActionClickListener(this, 7));
    }

    public View getMaskView() {
        return maskView;
    }

    public View getTriangle() {
        return triangle;
    }

    public View getContentViewView() {
        return contentViewView;
    }

    public RadarViewModel getViewModel() {
        return viewModel;
    }

    public void setChangeListener(RadarAdapterListener listener) {
        changeListener = listener;
    }

    public void setMimiView(MimiViewCallback callback) {
        mimiView = callback;
    }

    /** Marks whether personalised sound is on; the centre is ringed while it is. */
    public void setMimiActive(boolean active) {
        mimiActive = active;
        invalidate();
    }

    /** A preset band was sent: the centre pulses once. */
    public void sendMimi(Number frequency) {
        // Cancelling first restarts the pulse from 1.04 even if the previous one is still running;
        // the frequency argument does not change it.
        animate().cancel();
        setScaleX(1.04f);
        setScaleY(1.04f);
        animate().scaleX(1f).scaleY(1f).setDuration(200L).start();
    }

    /** The bands to show; anything that is not an EqBand is left out. */
    public void setRadarList(List<?> list) {
        bands.clear();
        if (list != null) {
            for (Object item : list) {
                if (item instanceof EqBand) {
                    bands.add((EqBand) item);
                }
            }
        }
        invalidate();
    }

    /** The selected mode; its value is the icon drawn in the centre (-1 before a mode is chosen, 0 custom: none). */
    public void setRadarStyle(ObservableField<?> style) {
        Object value = style != null ? style.get() : null;
        // Only a positive Integer is used, as a drawable resource id; 0, -1, null or any other
        // type clears the icon.
        styleIcon = value instanceof Integer && (Integer) value > 0
                ? ContextCompat.getDrawable(getContext(), (Integer) value) : null;
        invalidate();
    }

    private float radius() {
        // Half the smaller side less a 16 dp margin: a 300 px square at density 2 gives 150 - 32 =
        // 118 px.
        return Math.min(getWidth(), getHeight()) / 2f - 16 * getResources().getDisplayMetrics().density;
    }

    // Axis i starts straight up and the axes are evenly spread.
    private double angle(int index) {
        // With three bands, the axes point at -90°, 30° and 150°; max(…, 1) keeps an empty list
        // from dividing by zero.
        return Math.toRadians(-90 + index * 360.0 / Math.max(bands.size(), 1));
    }

    private float distance(float gain) {
        // With r = 118, gain -6 lies at the centre, 0 at 59, and +3 at 118 × 9 / 12 = 88.5.
        return radius() * (gain + MAX_GAIN) / (2 * MAX_GAIN);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = radius();
        float dot = 6 * getResources().getDisplayMetrics().density;
        shape.reset();
        for (int i = 0; i < bands.size(); i++) {
            double a = angle(i);
            canvas.drawLine(cx, cy, cx + (float) Math.cos(a) * r, cy + (float) Math.sin(a) * r, axisPaint);
            float d = distance(bands.get(i).getGain());
            float x = cx + (float) Math.cos(a) * d;
            float y = cy + (float) Math.sin(a) * d;
            if (i == 0) {
                shape.moveTo(x, y);
            } else {
                shape.lineTo(x, y);
            }
        }
        // With fewer than three bands the closed path has no area, so no fill shows.
        shape.close();
        canvas.drawPath(shape, shapePaint);
        for (int i = 0; i < bands.size(); i++) {
            double a = angle(i);
            float d = distance(bands.get(i).getGain());
            canvas.drawCircle(cx + (float) Math.cos(a) * d, cy + (float) Math.sin(a) * d, dot, pointPaint);
        }
        if (mimiActive) {
            canvas.drawCircle(cx, cy, dot * 4, axisPaint);
        }
        if (styleIcon != null) {
            // The icon's bounds reach twice the dot size on each side of the centre: a 24 dp
            // square, or 48 px at density 2.
            int half = Math.round(dot * 2);
            styleIcon.setBounds(Math.round(cx) - half, Math.round(cy) - half, Math.round(cx) + half, Math.round(cy) + half);
            styleIcon.draw(canvas);
        }
    }

    private int nearestPoint(float x, float y) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float reach = 24 * getResources().getDisplayMetrics().density;
        int found = -1;
        for (int i = 0; i < bands.size(); i++) {
            double a = angle(i);
            float d = distance(bands.get(i).getGain());
            float dx = cx + (float) Math.cos(a) * d - x;
            float dy = cy + (float) Math.sin(a) * d - y;
            float dist = (float) Math.sqrt(dx * dx + dy * dy);
            // The reach shrinks to each closer match, so the nearest point within 24 dp wins and
            // ties keep the lower index; -1 if no point is that close.
            if (dist < reach) {
                reach = dist;
                found = i;
            }
        }
        return found;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragged = false;
                // A read-only radar grabs no point; the gesture can still end as a tap.
                dragIndex = viewModel.editable ? nearestPoint(downX, downY) : -1;
                if (dragIndex >= 0 && getParent() != null) {
                    // Stops a scrolling parent from taking over the gesture once a point is
                    // grabbed.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Once past the touch slop, the gesture stays a drag until it ends, even if the
                // finger comes back.
                if (!dragged && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                    dragged = true;
                }
                if (dragged && dragIndex >= 0) {
                    // The finger's position projected onto the band's axis gives the gain.
                    double a = angle(dragIndex);
                    // Dot product of the finger's offset from the centre with the axis direction:
                    // the distance along that axis, negative behind the centre.
                    float along = (float) ((event.getX() - getWidth() / 2f) * Math.cos(a)
                            + (event.getY() - getHeight() / 2f) * Math.sin(a));
                    // Inverse of distance(): along 88.5 with radius 118 gives 0.75 × 12 - 6 = 3
                    // dB.
                    float gain = along / radius() * 2 * MAX_GAIN - MAX_GAIN;
                    // Clamped to ±6, then rounded to 0.5 dB: 2.3 becomes round(4.6) / 2 = 2.5.
                    gain = Math.round(Math.max(-MAX_GAIN, Math.min(MAX_GAIN, gain)) * 2) / 2f;
                    // The caller's EqBand changes at once; the listener hears of it only when the
                    // finger lifts.
                    bands.get(dragIndex).setGain(gain);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                // A drag that grabbed no point does nothing at lift, neither a click nor a change.
                if (dragged) {
                    if (dragIndex >= 0 && changeListener != null) {
                        changeListener.onRadarChanged(dragIndex);
                    }
                } else {
                    float reach = 24 * getResources().getDisplayMetrics().density;
                    // A tap within 24 dp of the centre goes to the mimi view when one is set;
                    // every other tap goes through performClick.
                    if (mimiView != null && Math.hypot(downX - getWidth() / 2f, downY - getHeight() / 2f) < reach) {
                        mimiView.onPrimaryClick();
                    } else {
                        performClick();
                    }
                }
                dragIndex = -1;
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled drag reports nothing, but gains already set during the move stay on
                // the bands.
                dragIndex = -1;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
