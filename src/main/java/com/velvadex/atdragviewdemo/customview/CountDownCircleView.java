/*
 * A round countdown button labelled 跳过 that fills a ring over three seconds and then reports
 * completion once. The constructor reads the attributes, builds the paints and creates a 0-to-1
 * animator. onSizeChanged works out the circle, the arc bounds and the text position, which onDraw
 * needs. start() registers the listener and an update callback that turns the animated value into
 * sweepAngle and redraws. Completion is reported either when the value reaches 1 or on a tap, and
 * the listener is then cleared so it fires only once.
 */
package com.velvadex.atdragviewdemo.customview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.velvadex.atdragviewdemo.R;

/**
 * 圆环倒计时控件
 */
public class CountDownCircleView extends View {

    private int bgColor, progressWidth, progressColor, textColor, textSize;
    private Paint bgPaint, progressPaint, textPaint;
    private int radius, diameter;
    private Point center;
    private RectF arcRect;
    /**
     * Degrees of the ring drawn so far, from 0 to 360.
     */
    private float sweepAngle;
    private ValueAnimator animator;
    private Point textPosition;
    private String skipText;
    private FinishListener listener;

    public CountDownCircleView(Context context) {
        this(context, null);
    }

    public CountDownCircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attributes must be read before initPaints, because the paints copy the colors and sizes.
     */
    public CountDownCircleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        /* 读取属性 */
        readAttributes(context, attrs, defStyle);

        /* 初始化画笔 */
        initPaints();
    }

    /**
     * 创建动画
     *
     * @param startValue startValue
     * @param endValue   endValue
     * @return ValueAnimator
     */
    private ValueAnimator createAnimator(float startValue, float endValue) {
        // One run from startValue to endValue over 3000 ms at constant speed, with no repeat.
        ValueAnimator animator = ValueAnimator.ofFloat(startValue, endValue);
        animator.setDuration(3 * 1000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(0);
        return animator;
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
     * 计算文字显示的位置
     *
     * @param text text
     * @return 文字位置
     */
    private Point computeTextPosition(String text) {
        Point point = new Point();
        int textWidth = (int) textPaint.measureText(text);
        // x centres the text across the diameter, and y puts the baseline half a text height below
        // the middle. Example: diameter 120, text width 48 and text height 30 give (36, 75).
        point.set(diameter / 2 - textWidth / 2, diameter / 2 + (getTextHeight(textSize)) / 2);
        return point;
    }

    /**
     * 初始化画笔
     */
    private void initPaints() {
        bgPaint = createPaint(bgColor, 0, Paint.Style.FILL, 0);
        // Only the progress paint is a stroke, progressWidth wide; the background circle and the
        // text are filled.
        progressPaint = createPaint(progressColor, 0, Paint.Style.STROKE, progressWidth);
        textPaint = createPaint(textColor, textSize, Paint.Style.FILL, 0);
        center = new Point();
        // Must be set before onSizeChanged, which measures this string to place it.
        skipText = "跳过";
        // Created once. Each call to start adds another update listener to this same animator.
        animator = createAnimator(0, 1);
    }

    /**
     * 读取属性
     *
     * @param context  context
     * @param attrs    attrs
     * @param defStyle defStyle
     */
    private void readAttributes(Context context, AttributeSet attrs, int defStyle) {
        TypedArray typedArray = context.getTheme()
                .obtainStyledAttributes(attrs,
                        R.styleable.CountDownCircleView,
                        defStyle,
                        R.style.def_countdown_circle_view);

        int n = typedArray.getIndexCount();
        int val;

        // Only attributes that hold a value are visited. The others stay 0 unless
        // def_countdown_circle_view supplies them.
        for (int i = 0; i < n; ++i) {
            val = typedArray.getIndex(i);

            if (val == R.styleable.CountDownCircleView_circle_bg_color) {
                bgColor = typedArray.getColor(val, Color.BLACK);
            } else if (val == R.styleable.CountDownCircleView_circle_pb_color) {
                progressColor = typedArray.getColor(val, Color.BLACK);
            } else if (val == R.styleable.CountDownCircleView_circle_pb_width) {
                // The ring width in pixels, truncated to an int.
                progressWidth = typedArray.getDimensionPixelOffset(val, 0);
            } else if (val == R.styleable.CountDownCircleView_circle_text_color) {
                textColor = typedArray.getColor(val, Color.BLACK);
            } else if (val == R.styleable.CountDownCircleView_circle_text_size) {
                textSize = typedArray.getDimensionPixelSize(val, 0);
            }
        }
        typedArray.recycle();
    }

    /**
     * 绘制"跳过"文字
     *
     * @param canvas canvas
     */
    private void drawSkipText(Canvas canvas) {
        canvas.drawText(skipText, textPosition.x, textPosition.y, textPaint);
    }

    /**
     * 绘制进度圆弧
     *
     * @param canvas canvas
     */
    private void drawProgressArc(Canvas canvas) {
        // Starting at -90 degrees puts the arc's start at 12 o'clock, and a positive sweep runs
        // clockwise. With useCenter false only the ring is stroked, not a wedge.
        canvas.drawArc(arcRect, -90, sweepAngle, false, progressPaint);
    }

    /**
     * 绘制背景圆形
     *
     * @param canvas canvas
     */
    private void drawBackgroundCircle(Canvas canvas) {
        canvas.drawCircle(center.x, center.y, radius, bgPaint);
    }

    /**
     * 获取文字高度
     *
     * @param textSize TextSize
     * @return TextHeight
     */
    public int getTextHeight(float textSize) {
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // ascent is negative, so descent - ascent is the full line height. It is rounded up and 4
        // px are taken off: for example, 46.2 gives 47 and then 43.
        return (int) Math.ceil(fm.descent - fm.ascent) - 4;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling here stops the updates from redrawing a detached view.
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawn back to front: the disc, then the ring over it, then the text on top.
        drawBackgroundCircle(canvas);
        drawProgressArc(canvas);
        drawSkipText(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Sides with a wrap_content or unspecified spec become 60 dp.
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int reference_width_size = 0, reference_height_size = 0;

        if (widthMode == MeasureSpec.AT_MOST
                || widthMode == MeasureSpec.UNSPECIFIED) {

            DisplayMetrics dm = getContext().getResources().getDisplayMetrics();

            reference_width_size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, dm);

            widthMeasureSpec = MeasureSpec.makeMeasureSpec(reference_width_size, MeasureSpec.EXACTLY);
        }

        if (heightMode == MeasureSpec.AT_MOST
                || heightMode == MeasureSpec.UNSPECIFIED) {

            reference_height_size = (int) TypedValue.
                    applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());

            heightMeasureSpec = MeasureSpec.makeMeasureSpec(reference_height_size, MeasureSpec.EXACTLY);
        }

        // One spec is used for both sides, so the view is always square. Both wrap gives 60 dp
        // square. Only the height wrapping uses the width spec: an exact width of 300 gives 300 by
        // 300. Otherwise the height spec is used.
        if ((reference_width_size - reference_height_size) >= 0) {
            super.onMeasure(heightMeasureSpec, heightMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The smaller side sets the circle, so a non-square size still fits.
        diameter = Math.min(w, h);
        radius = diameter / 2;
        center.set(w / 2, h / 2);
        // Inset by the full stroke width. A stroke is centred on its path, so half a stroke of
        // margin stays. Example: diameter 120 and width 8 give a rect from 8 to 112, with the
        // stroke covering 4 to 12.
        arcRect = new RectF(progressWidth,
                progressWidth,
                diameter - progressWidth,
                diameter - progressWidth);
        // Recomputed on every size change, since it depends on the diameter.
        textPosition = computeTextPosition(skipText);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Returning true for every action claims ACTION_DOWN, so the ACTION_UP that follows
        // reaches this view.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:

                // A tap finishes and cancels the animator only when a listener is set; without one
                // it does nothing. Finish is reported once.
                if (listener != null) {
                    listener.onFinish();
                    // Cancelling after onFinish stops the ring from filling any further.
                    animator.cancel();
                    listener = null;
                }
                break;
        }

        return true;
    }

    /**
     * Starts the countdown: the arc grows to a full circle in three seconds, then the listener
     * hears onFinish (a tap reports it at once).
     */
    public void start(FinishListener listener) {
        this.listener = listener;
        // Each frame turns the animated value into the arc angle: 0.5 becomes 180 degrees.
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                sweepAngle = 360 * value;
                invalidate();
                // Completion needs the value to equal exactly 1 on the final frame of the 0-to-1
                // run. Clearing the listener keeps a later tap from reporting again.
                if (value == 1 && CountDownCircleView.this.listener != null) {
                    CountDownCircleView.this.listener.onFinish();
                    CountDownCircleView.this.listener = null;
                }
            }
        });
        animator.start();
    }

    /**
     * onFinish is called at most once for each start, from either the end of the animation or a
     * tap.
     */
    public interface FinishListener {
        void onFinish();
    }
}
