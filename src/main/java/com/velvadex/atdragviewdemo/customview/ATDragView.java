/*
 * A two-thumb range picker drawn over a row of text labels, reporting the chosen pair of label
 * indices when a drag ends. setData supplies the labels and the listener. onSizeChanged lays out
 * the track and puts the thumbs at its two ends. onTouchEvent moves whichever thumb is nearer the
 * touch, keeps it from crossing the other, snaps it to a step on release, then clamps it to the
 * track and rebuilds the progress rectangle. onDraw paints the labels, then the track and progress
 * bar, then both thumbs, from that shared state.
 */
package com.velvadex.atdragviewdemo.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.velvadex.atdragviewdemo.R;

import java.util.List;

/**
 * 拖拽控件
 */
public class ATDragView extends View {

    /**
     * Horizontal inset in pixels on each side; the thumbs travel between padding + thumbRadius and
     * viewWidth - padding - thumbRadius. getStepWidth subtracts a literal 100, which equals twice
     * this value.
     */
    private int padding = 50;
    /**
     * 第一个滑块
     */
    private int leftThumbX;

    /**
     * 第二个滑块
     */
    private int rightThumbX;

    /**
     * 轨道画笔
     */
    private Paint trackPaint;

    /**
     * 第一个滑块画笔
     */
    private Paint leftThumbPaint;

    /**
     * 第二个滑块画笔
     */
    private Paint rightThumbPaint;

    /**
     * 滑块阴影画笔
     */
    private Paint thumbShadowPaint;

    /**
     * 进度条画笔
     */
    private Paint progressPaint;

    /**
     * 文字画笔
     */
    private Paint labelPaint;

    /**
     * 轨道矩形
     */
    private RectF trackRect;

    /**
     * 进度条矩形
     */
    private RectF progressRect;

    /**
     * 滑块半径
     */
    private int thumbRadius;

    /**
     * 中心线Y
     */
    private int centerY;

    /**
     * 控件宽度/高度
     */
    private int viewWidth, viewHeight;

    /**
     * 文字基线
     */
    private int labelBaseline;
    /**
     * Set by setData and called on every ACTION_UP, whether or not a thumb moved.
     */
    private DragListener listener;

    /**
     * 控件背景色/进度条颜色/拖拽控件颜色/拖拽控件阴影颜色/拖拽控件文字颜色/拖拽控件文字大小
     */
    private int bgColor, progressColor, ballSolidColor, ballStrokeColor, textColor, textSize;

    /**
     * 两个ThumbSeekBar索引
     */
    private int leftIndex, rightIndex;

    /**
     * 当前操作的按钮
     */
    private int activeThumb;

    /**
     * 项目列表
     */
    private List<String> labels;

    /**
     * X of the last ACTION_DOWN. When the thumbs share a position, ACTION_MOVE compares against it
     * to decide which thumb the drag moves.
     */
    private int downX;

    public ATDragView(Context context) {
        this(context, null);
    }

    public ATDragView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so the attribute reading and paint setup below run once for
     * each instance.
     */
    public ATDragView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        /**
         * 设置背景颜色为白色
         */
        setBackgroundColor(ContextCompat.getColor(context, android.R.color.white));

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.ATDragView,
                defStyleAttr,
                R.style.def_dragview);

        // Only attributes that hold a value, from the layout, theme or def_dragview, are visited.
        // A field with no value stays 0, which is a transparent color or a zero text size.
        int n = typedArray.getIndexCount();
        int val;

        for (int i = 0; i < n; ++i) {
            val = typedArray.getIndex(i);

            if (val == R.styleable.ATDragView_seek_bg_color) {
                bgColor = typedArray.getColor(val, Color.BLACK);
            } else if (val == R.styleable.ATDragView_seek_pb_color) {
                progressColor = typedArray.getColor(val, Color.BLACK);
            } else if (val == R.styleable.ATDragView_seek_ball_solid_color) {
                ballSolidColor = typedArray.getColor(val, Color.BLACK);
            } else if (val == R.styleable.ATDragView_seek_ball_stroke_color) {
                ballStrokeColor = typedArray.getColor(val, Color.BLACK);
            } else if (val == R.styleable.ATDragView_seek_text_color) {
                textColor = typedArray.getColor(val, Color.BLACK);
            } else if (val == R.styleable.ATDragView_seek_text_size) {
                textSize = typedArray.getDimensionPixelSize(val, 0);
            }
        }
        // The TypedArray goes back to the framework's pool here and must not be read after this
        // call.
        typedArray.recycle();

        // Must follow the attribute loop, because each paint takes its color and size from the
        // fields when it is created.
        initPaints();

    }

    /**
     * 两个相邻项目间的距离
     *
     * @param stepCount stepCount
     * @return int
     */
    private int getStepWidth(int stepCount) {
        // Width of one step between adjacent labels. Example: viewWidth 1080, thumbRadius 30 and
        // five labels (stepCount 4) give (1080 - 100 - 60) / 4 = 230. One label (stepCount 0) or
        // none (-1) counts as one step, the whole track.
        return (viewWidth - 100 - thumbRadius * 2) / Math.max(stepCount, 1);
    }

    /**
     * 创建一个画笔
     *
     * @param color     color
     * @param textSize  textSize
     * @param style     style
     * @param pixelSize pixelSize
     * @return Paint
     */
    private Paint createPaint(int color, int textSize, Paint.Style style, int pixelSize) {
        // Shape paints pass 0 for textSize and pixelSize, so only the color and style matter for
        // them.
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(pixelSize);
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

        // The left thumb is active until the first touch picks the nearer one.
        activeThumb = LEFT_THUMB;

        labelPaint = createPaint(textColor, textSize, Paint.Style.FILL, 0);

        trackPaint = createPaint(bgColor, 0, Paint.Style.FILL, 0);

        leftThumbPaint = createPaint(ballSolidColor, 0, Paint.Style.FILL, 0);

        progressPaint = createPaint(progressColor, 0, Paint.Style.FILL, 0);

        rightThumbPaint = createPaint(ballSolidColor, 0, Paint.Style.FILL, 0);

        thumbShadowPaint = createPaint(ballStrokeColor, 0, Paint.Style.FILL, 0);

        // The shadow is drawn around the non-text circles, which is why both thumb draw methods
        // switch the view to a software layer before drawing.
        thumbShadowPaint.setShadowLayer(5, 2, 2, ballStrokeColor);
    }

    private void drawLabels(Canvas canvas) {

        if (labels != null) {

            int num = labels.size();
            // With n labels there are n - 1 gaps. getStepWidth treats one label, or an empty list,
            // as a single step spanning the whole track.
            int itemWidth = getStepWidth(num - 1);

            for (int i = 0; i < num; i++) {
                String label = labels.get(i);
                float labelWidth = labelPaint.measureText(label);
                // Each label is centred on padding + itemWidth * i. Example: a step of 230 and i =
                // 2 centres the label at x 510.
                canvas.drawText(label,
                        padding + itemWidth * i - labelWidth / 2,
                        labelBaseline,
                        labelPaint);
            }
        }
    }

    /**
     * 将位置向下对齐到所在的刻度
     *
     * @return int
     */
    private int snapToStep(int eventX) {
        int stepStart;

        if (labels == null) {

            stepStart = 0;
        } else {

            int num = labels.size();
            int stepWidth = getStepWidth(num - 1);

            // Integer division rounds down to the start of the step containing eventX. Example: x
            // 500 with a step of 230 gives 230 * 2 = 460. With an empty list the step is 1, so x
            // comes back unchanged.
            stepStart = stepWidth * (eventX / stepWidth);
        }

        return stepStart;
    }

    private void drawProgress(Canvas canvas) {
        canvas.drawRect(progressRect, progressPaint);
    }

    private int getIndexAt(int eventX) {

        if (labels == null) {
            return 0;
        }

        // Kept to 0..size - 1, the steps the thumbs can stop on.
        return Math.max(0, Math.min(labels.size() - 1, eventX / getStepWidth(labels.size() - 1)));
    }

    private void drawRightThumb(Canvas canvas) {

        // Software layer so the shadow layer on thumbShadowPaint is drawn.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // The shadow circle is painted first at full radius and the fill one pixel smaller on top,
        // so an edge of the shadow color stays visible.
        canvas.drawCircle(rightThumbX, centerY, thumbRadius, thumbShadowPaint);
        canvas.drawCircle(rightThumbX, centerY, thumbRadius - 1, rightThumbPaint);
    }

    /**
     * 获取touch点距离两个滑块中最近的一个滑块索引，如距离右边滑块近，则返回索引98，否则返回索引99
     *
     * @param touchX touchX
     * @return int
     */
    private int nearestThumb(int touchX) {

        // Names the thumb nearer the touch; a tie yields LEFT_THUMB.
        return (Math.abs(leftThumbX - touchX) - Math.abs(rightThumbX - touchX) > 0) ? RIGHT_THUMB : LEFT_THUMB;
    }

    private void drawLeftThumb(Canvas canvas) {

        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        canvas.drawCircle(leftThumbX, centerY, thumbRadius, thumbShadowPaint);
        canvas.drawCircle(leftThumbX, centerY, thumbRadius - 1, leftThumbPaint);

    }

    private void drawTrack(Canvas canvas) {

        canvas.drawRect(trackRect, trackPaint);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Later draws cover earlier ones: the progress bar lies over the track, the thumbs over
        // both ends, and the right thumb over the left when they overlap.
        drawLabels(canvas);

        drawTrack(canvas);

        drawProgress(canvas);

        drawLeftThumb(canvas);

        drawRightThumb(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A wrap_content or unspecified height becomes exactly 125 dp, which is 250 px at density
        // 2. The width spec is passed on as given.
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        if (heightMode == MeasureSpec.AT_MOST
                || heightMode == MeasureSpec.UNSPECIFIED) {

            DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
            int defaultHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 125, dm);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(defaultHeight, MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        viewHeight = h;

        viewWidth = w;

        // A fixed 30 px, not scaled by density.
        thumbRadius = 30;


        // Middle of the 5 px track band that starts at 0.55 of the height. Example: h 250 gives a
        // band from 137.5 to 142.5 and a centerY of 140.
        centerY = (int) (viewHeight * 0.55f + 2.5f);

        // Label baseline at about two sevenths of the height, so 71 for h 250.
        labelBaseline = (int) (viewHeight * 0.2857143f);

        // Each size change puts the thumbs back at the track ends. leftIndex and rightIndex are
        // not changed here.
        leftThumbX = thumbRadius + padding;
        rightThumbX = viewWidth - thumbRadius - padding;

        trackRect = new RectF(thumbRadius + padding,
                viewHeight * 0.55f,
                viewWidth - thumbRadius - padding,
                viewHeight * 0.55f + 5);

        progressRect = new RectF(leftThumbX,
                viewHeight * 0.55f,
                rightThumbX,
                viewHeight * 0.55f + 5);
    }

    /**
     * Distinct tags stored in activeThumb and compared with ==.
     */
    private static final int RIGHT_THUMB = 98, LEFT_THUMB = 99;

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                downX = (int) event.getX();

                activeThumb = nearestThumb(downX);

                // The thumb nearest the touch jumps straight to the touch point.
                if (LEFT_THUMB == activeThumb) {
                    leftThumbX = downX;
                } else if (RIGHT_THUMB == activeThumb) {
                    rightThumbX = downX;
                }

                progressRect = new RectF(leftThumbX,
                        viewHeight * 0.55f,
                        rightThumbX,
                        viewHeight * 0.55f + 5);
                break;
            case MotionEvent.ACTION_MOVE:

                int moveX = (int) event.getX();

                // Thumbs at the same x: a drag to the right of downX moves the right thumb,
                // anything else moves the left one. Example: both at 300 with a down at 300 and a
                // move to 320 sends the right thumb to 320.
                if (leftThumbX == rightThumbX) {

                    if (moveX - downX > 0) {
                        activeThumb = RIGHT_THUMB;
                        rightThumbX = moveX;
                    } else {
                        activeThumb = LEFT_THUMB;
                        leftThumbX = moveX;
                    }
                } else {

                    // A thumb follows the finger while it is strictly on its own side of the other
                    // thumb. After an update carries it to or past the other thumb, the next
                    // update sets it equal to that thumb, and the equal-position branch above
                    // takes over.
                    if (LEFT_THUMB == activeThumb) {
                        leftThumbX = (leftThumbX - rightThumbX) < 0 ? moveX : rightThumbX;
                    } else if (RIGHT_THUMB == activeThumb) {
                        rightThumbX = (rightThumbX - leftThumbX) > 0 ? moveX : leftThumbX;
                    }
                }

                progressRect = new RectF(leftThumbX,
                        viewHeight * 0.55f,
                        rightThumbX,
                        viewHeight * 0.55f + 5);
                break;
            case MotionEvent.ACTION_UP:

                if (LEFT_THUMB == activeThumb) {

                    // The index comes from the raw touch x, as the snapped position below does.
                    // Example: x 500 with a step of 230 gives index 2. If the thumbs have met,
                    // it is the other thumb's index.
                    leftIndex = (leftThumbX - rightThumbX) < 0 ? getIndexAt((int) event.getX()) : rightIndex;

                    // The snapped value is measured from the track start, so padding + thumbRadius
                    // is added. Example: x 500 with step 230 gives 460 + 50 + 30 = 540. When the
                    // thumbs have met, the thumb stays on the other one.
                    leftThumbX = (leftThumbX - rightThumbX) < 0 ? snapToStep((int) event.getX()) + padding + thumbRadius : rightThumbX;

                } else if (RIGHT_THUMB == activeThumb) {

                    rightIndex = (rightThumbX - leftThumbX) > 0 ? getIndexAt((int) event.getX()) : leftIndex;

                    // Mirror of the left-thumb case. Once the thumbs have met, the index and
                    // position are copied from the left thumb.
                    rightThumbX = (rightThumbX - leftThumbX) > 0 ? snapToStep((int) event.getX()) + padding + thumbRadius : leftThumbX;
                }

                if (listener != null) {
                    listener.dragFinished(leftIndex, rightIndex);
                }
                break;
        }

        // Only the active thumb is clamped. With viewWidth 1080 its range is 80 to 1000, so a snap
        // to 4 * 230 + 80 = 1000 is kept as is.
        if (LEFT_THUMB == activeThumb) {
            if (leftThumbX < thumbRadius + padding) {
                leftThumbX = thumbRadius + padding;
            }

            if (leftThumbX > viewWidth - thumbRadius - padding) {
                leftThumbX = viewWidth - thumbRadius - padding;
            }

        } else if (RIGHT_THUMB == activeThumb) {
            if (rightThumbX < thumbRadius + padding) {
                rightThumbX = thumbRadius + padding;
            }

            if (rightThumbX > viewWidth - thumbRadius - padding) {
                rightThumbX = viewWidth - thumbRadius - padding;
            }
        }

        // Rebuilt after the clamp so that the drawn bar matches the final thumb positions.
        progressRect = new RectF(leftThumbX,
                viewHeight * 0.55f,
                rightThumbX,
                viewHeight * 0.55f + 5);

        invalidate();

        // Returning true claims ACTION_DOWN, so this view also receives the MOVE and UP events
        // that follow.
        return true;
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        invalidate();
    }

    /**
     * from is the left thumb's index and to is the right thumb's index, which is never the lower
     * of the two.
     */
    public interface DragListener {

        /**
         * 拖拽完成
         *
         * @param from 起始索引
         * @param to   终点索引
         */
        void dragFinished(int from, int to);
    }

    /**
     * Starts the range at the first and last label. With a null or empty list, rightIndex keeps
     * its previous value. The thumbs are not moved and no redraw is requested here.
     */
    public void setData(List<String> labels, DragListener listener) {
        this.listener = listener;
        this.labels = labels;
        leftIndex = 0;

        if (labels != null && labels.size() != 0) {
            rightIndex = labels.size() - 1;
        }
    }
}
