/*
 * An on/off switch drawn as a pill-shaped border with an inset pill inside it and a ball that
 * slides between the two ends. Attributes give the colors and the border width; onSizeChanged
 * derives the radii and rectangles from the view size. During a drag the ball follows the finger
 * within the ends. On release the half the finger was in sets the state, and setOpenState then
 * moves the ball to that end and recolors the border and the fill.
 */
package com.velvadex.atdragviewdemo.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.velvadex.atdragviewdemo.R;

/**
 * 开关View
 */
public class SwitchView extends View {

    private Paint ballPaint, innerPaint, outerPaint;
    private int closeColor, openColor, strokeWidth, strokeColor, ballColor;
    private int radius, ballRadius;
    private RectF outerRect, innerRect;
    /**
     * Starts false, so a new switch shows closed, with the ball on the left.
     */
    private boolean openState;
    private int width, height;
    private float ballCenterX;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.SwitchView,
                defStyleAttr,
                R.style.def_switch_view);

        int n = typedArray.getIndexCount();
        int val;

        for (int i = 0; i < n; ++i) {
            val = typedArray.getIndex(i);

            if (val == R.styleable.SwitchView_switch_bg_close_color) {
                closeColor = typedArray.getColor(val, Color.BLACK);
            } else if (val == R.styleable.SwitchView_switch_bg_open_color) {
                openColor = typedArray.getColor(val, Color.BLACK);
            } else if (val == R.styleable.SwitchView_switch_bg_strock_width) {
                // Thickness of the border ring between the outer and inner pills, in pixels.
                strokeWidth = typedArray.getDimensionPixelOffset(val, 0);
            } else if (val == R.styleable.SwitchView_switch_strock_color) {
                strokeColor = typedArray.getColor(val, Color.BLACK);
            } else if (val == R.styleable.SwitchView_switch_ball_color) {
                ballColor = typedArray.getColor(val, Color.BLACK);
            }
        }
        typedArray.recycle();

        // Runs after the attribute loop because the paints copy the colors when they are created.
        initPaints();
    }

    /**
     * 创建画笔
     *
     * @param color color
     * @param style style
     * @param size  size
     * @return Paint 画笔
     */
    private Paint createPaint(int color, int textSize, Paint.Style style, int size) {
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(size);
        paint.setDither(true);
        paint.setTextSize(textSize);
        paint.setStyle(style);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        return paint;
    }

    /**
     * 初始化画笔
     */
    private void initPaints() {
        // The closed colors are used at first. setOpenState swaps the border and fill colors
        // later.
        innerPaint = createPaint(closeColor, 0, Paint.Style.FILL, 0);
        ballPaint = createPaint(ballColor, 0, Paint.Style.FILL, 0);
        outerPaint = createPaint(strokeColor, 0, Paint.Style.FILL, 0);
    }

    /**
     * 绘制小球
     *
     * @param canvas canvas
     */
    private void drawBall(Canvas canvas) {
        // The ball sits on the vertical centre (radius is half the height) and is as large as the
        // inner pill, so the border stays visible around it. Example: height 120 and border 6 give
        // a radius of 60 and a ball radius of 54.
        canvas.drawCircle(ballCenterX,
                radius,
                ballRadius,
                ballPaint);
    }

    /**
     * 绘制轨道
     *
     * @param canvas canvas
     */
    private void drawTrack(Canvas canvas) {
        // The outer corner radius is half the height, which gives fully round ends. The inner pill
        // uses ballRadius, half of its own height, for the same reason.
        canvas.drawRoundRect(outerRect,
                radius,
                radius,
                outerPaint);
        canvas.drawRoundRect(innerRect,
                ballRadius,
                ballRadius,
                innerPaint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The ball is drawn after the track so it sits on top.
        drawTrack(canvas);

        drawBall(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // A wrap_content or unspecified width becomes 120 dp and height 60 dp, a 2:1 pill.
        if (widthMode == MeasureSpec.AT_MOST
                || widthMode == MeasureSpec.UNSPECIFIED) {
            int reference_width_size = (int) TypedValue.
                    applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120, getResources().getDisplayMetrics());

            widthMeasureSpec = MeasureSpec.makeMeasureSpec(reference_width_size, MeasureSpec.EXACTLY);
        }

        if (heightMode == MeasureSpec.AT_MOST
                || heightMode == MeasureSpec.UNSPECIFIED) {
            int reference_height_size = (int) TypedValue.
                    applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());

            heightMeasureSpec = MeasureSpec.makeMeasureSpec(reference_height_size, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        height = h;
        width = w;
        radius = height / 2;
        // Half the height left inside the border, on each side.
        ballRadius = (height - strokeWidth * 2) / 2;
        // Every size change puts the ball at the end openState names: right when open, else left.
        ballCenterX = openState ? width - radius : radius;
        outerRect = new RectF(0, 0, width, height);
        innerRect = new RectF(strokeWidth, strokeWidth, width - strokeWidth, height - strokeWidth);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:

                int touchX = (int) event.getX();

                // Only lifts strictly right of the middle open the switch. With width 240, x 121
                // opens and x 120 closes.
                if (touchX > width / 2) {
                    setOpenState(true);
                } else {
                    setOpenState(false);
                }
                break;
            case MotionEvent.ACTION_MOVE:

                int x = (int) event.getX();

                // Keeps the ball between its two end positions. With width 240 and radius 60, x
                // stays between 60 and 180.
                if (x < radius) {
                    x = radius;
                }

                if (x > (width - radius)) {
                    x = (width - radius);
                }

                ballCenterX = x;

                break;
        }
        // Redraws after every event. Returning true claims ACTION_DOWN, so MOVE and UP also
        // arrive.
        invalidate();
        return true;
    }

    /**
     * 设置开关当前的状态
     *
     * @param open open
     */
    public void setOpenState(boolean open) {

        this.openState = open;

        // Before the first layout, width and radius are both 0, so the ball goes to 0.
        // onSizeChanged later moves it to the end the state names.
        ballCenterX = openState ? width - radius : radius;

        // When open, the border and the fill both take openColor. When closed, they return to
        // strokeColor and closeColor.
        int outerColor = openState ? openColor : strokeColor;

        int innerColor = openState ? openColor : closeColor;

        outerPaint.setColor(outerColor);

        innerPaint.setColor(innerColor);

        invalidate();
    }
}
