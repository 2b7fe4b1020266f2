/*
 * Draws a football lineup over its background: two colour groups of arrows, two groups of marker
 * shapes, dashed lines with a centred caption, and player discs showing a number and a name.
 * Callers add items in percent coordinates (0 to 100 of the width and of the padded image height),
 * most of them mirrored as 100 minus the value, and then invalidate. Each onSizeChanged and onDraw
 * runs adjustComponent, which rewrites every stored point in place to pixels from a remembered
 * percent copy, so repeated conversions never compound. The draw helpers paint on the canvas that
 * onDraw saves. clearComponent resets all lists and remembered percents before a new lineup is
 * added.
 */
package com.galrifen.qtfootball.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.view.View;

import com.galrifen.qtfootball.data.PlayerPos;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * 步骤：
 * 1.addList
 * 2.invalidate()
 */

public class LineupView extends View {
    /**
     * Half the width and height of the triangle marker in pixels, so drawTriangle spans 16 by 16
     * around the point.
     */
    private int mTriangleSize = 8;//三角形的大小
    Point mCenterPoint = new Point();//中心坐标
    int centerX;
    int centerY;
    /**
     * Pixels per percent, set only in onSizeChanged; before the first layout both stay 1, so a
     * point at 80 percent sits at pixel 80.
     */
    float scaleX = 1f;
    float scaleY = 1f;
    private List<Line> mFirstLineList = new ArrayList<Line>();
    private List<Line> mSecondLineList = new ArrayList<Line>();

    /**
     * Descriptions are matched by index to mFirstPointList; POINT_RECT_WITH_STRING needs at least
     * one description per point.
     */
    private List<String> mFirstDes = new ArrayList<String>();
    private List<String> mSecondDes = new ArrayList<String>();
    private List<Point> mFirstPointList = new ArrayList<Point>();
    private List<Point> mSecondPointList = new ArrayList<Point>();

    private List<Line> mDotLineList = new ArrayList<Line>();
    private List<PlayerPos> mPlayers = new ArrayList<PlayerPos>();
    /**
     * Keyed by object identity because Point's equals and hashCode use x and y, which toPixel
     * rewrites; a value-keyed map would merge equal points and lose entries after conversion. Each
     * key maps to the values it held at its first conversion.
     */
    private final Map<Object, Point> mPercentMap = new IdentityHashMap<Object, Point>();//原始百分比坐标

    private Paint mFirstLinePaint;
    private Paint mSecondLinePaint;
    private Paint mFirstPointPaint;//第一组点的笔
    private Paint mSecondPointPaint;//第二组点的笔
    private Paint mDotLinePaint;//虚线的笔
    private Paint mTextPaint;//属性文字笔
    private Paint mHightLightTextPaint;//高亮单词笔
    private String strDotLineDes;//属性显示文字
    private String strDotLineHightDes;//属性中显示的高亮文字

    public static final int POINT_TRIANGLE = 0;
    public static final int POINT_CIRCLE = 1;
    public static final int POINT_RECT = 2;
    public static final int POINT_RECT_WITH_STRING = 3;
    public static final int POINT_PLAYER = 4;

    /**
     * Selects the shape drawn for both point groups; POINT_PLAYER or any other value draws no
     * point shapes, and players are drawn by their own loop whatever this holds.
     */
    private int mPointType;//类型

    /**
     * Extra insets of the image inside the view; top and bottom shrink the height used for scaleY,
     * and top shifts every converted y down.
     */
    int mImagePaddingLeft;
    int mImagePaddingTop;
    int mImagePaddingRight;
    int mImagePaddingBottom;


    /**
     * An arrow or dashed segment with two endpoints, both converted to pixels in place by
     * adjustComponent.
     */
    class Line {
        Point startPoint;//点1
        Point endPoint;//点2
    }

    private Context mContext;
    /**
     * Canvas of the current onDraw pass; it stays null until the first draw, and the public draw
     * helpers dereference it, so they need a draw pass to have set it.
     */
    private Canvas mCanvas;

    public LineupView(Context context) {
        super(context, null);
        mContext = context;
        init();
    }

    public LineupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public LineupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }


    private void init() {
        mPointType = POINT_TRIANGLE;
        mFirstLinePaint = new Paint();
        mSecondLinePaint = new Paint();
        mFirstPointPaint = new Paint();
        mSecondPointPaint = new Paint();
        mDotLinePaint = new Paint();
        mTextPaint = new Paint();
        mHightLightTextPaint = new Paint();
        setPaintDefaultStyle();
    }

    /**
     * Takes effect on the next draw, since nothing is invalidated here.
     */
    public void setPointType(int type) {
        mPointType = type;
    }

    public void setTextSize(float txtSize) {
        if (mTextPaint != null) {
            mTextPaint.setTextSize(txtSize);
        }
    }

    public void setHightLightPaintColor(@ColorInt int color) {
        if (mHightLightTextPaint != null) {
            mHightLightTextPaint.setColor(color);
        }
    }

    public void setFirstPointPaintColor(@ColorInt int color) {
        if (mFirstPointPaint != null) {
            mFirstPointPaint.setColor(color);
        }
    }

    /**
     * Only stored here: toPixel reads the top inset on every conversion, but scaleY picks up the
     * new values only at the next onSizeChanged.
     */
    public void setSelfPadding(int left, int top, int right, int bottom) {
        mImagePaddingLeft = left;
        mImagePaddingTop = top;
        mImagePaddingRight = right;
        mImagePaddingBottom = bottom;
    }

    public void setSecondPointPaintColor(@ColorInt int color) {
        if (mSecondPointPaint != null) {
            mSecondPointPaint.setColor(color);
        }
    }

    public void setFirstLinePaintColor(@ColorInt int color) {
        if (mFirstLinePaint != null) {
            mFirstLinePaint.setColor(color);
        }
    }

    public void setSecondLinePaintColor(@ColorInt int color) {
        if (mSecondLinePaint != null) {
            mSecondLinePaint.setColor(color);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Uses both spec sizes as given whatever their mode, so with wrap_content the view takes
        // all the space offered.
        int speSize = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), speSize);
    }

    //重新设置 大小 调整点坐标
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        centerX = w / 2;//图片的中心X点
        // Usable height is the view height less the view's own top and bottom padding and the
        // image insets. Example: h 1600, no view padding and insets of 50 and 50 give 1500, so
        // centerY is 750 and scaleY is 15; with w 1080, scaleX is 10.8.
        centerY = (h - getPaddingBottom() - getPaddingTop() - mImagePaddingBottom - mImagePaddingTop) / 2;//图片的中心Y点
        mCenterPoint.set(centerX, centerY);//设置图片的中心点
        scaleX = (w / 100.f);//X的比例系数
        scaleY = ((h - getPaddingBottom() - getPaddingTop() - mImagePaddingBottom - mImagePaddingTop) / 100.f);//Y的比例系数，增加了Padding功能

        // Converts before the first draw so stored points hold pixels for this size; onDraw
        // converts again, with the same result because the percent copies are reused.
        adjustComponent();//调整组件
        super.onSizeChanged(w, h, oldw, oldh);
    }

    //需要在同一个地方进行组件的调整
    public void adjustComponent() {
        //需要调整的线条，所有点转换成实际显示坐标
        for (Line entity : mFirstLineList) {
            toPixel(entity.startPoint);
            toPixel(entity.endPoint);
        }
        //需要调整的线条，所有点转换成实际显示坐标
        for (Line entity : mSecondLineList) {
            toPixel(entity.startPoint);
            toPixel(entity.endPoint);
        }
        //需要调整的点，所有点转换成实际显示坐标
        for (Point entity : mFirstPointList) {
            toPixel(entity);
        }
        //需要调整的点，所有点转换成实际显示坐标
        for (Point entity : mSecondPointList) {
            toPixel(entity);
        }
        //需要调整的线条，所有点转换成实际显示坐标
        for (Line entity : mDotLineList) {
            toPixel(entity.startPoint);
            toPixel(entity.endPoint);
        }
        //球员坐标转换
        for (PlayerPos entity : mPlayers) {
            // Players keep their percents in mPercentMap too, so pointX and pointY are overwritten
            // with pixels; a change a caller makes to them after the first conversion is replaced
            // by the remembered percent.
            Point percent = percentOf(entity, entity.pointX, entity.pointY);
            entity.pointX = (int) (percent.x * scaleX);
            entity.pointY = (int) (percent.y * scaleY) + getPaddingTop() + mImagePaddingTop;
        }
    }

    //取得原始百分比坐标
    private Point percentOf(Object key, int x, int y) {
        // The first call for a key records the values it holds at that moment as its percent, and
        // later calls ignore the current x and y, so a point must still hold percents when it is
        // first converted.
        Point percent = mPercentMap.get(key);
        if (percent == null) {
            percent = new Point(x, y);
            mPercentMap.put(key, percent);
        }
        return percent;
    }

    //百分比坐标转换成实际显示坐标
    private void toPixel(Point p) {
        // Example with scaleX 10.8, scaleY 15, no view padding and a top inset of 50: percent (80,
        // 70) becomes (864, 1100); the int casts truncate fractions.
        Point percent = percentOf(p, p.x, p.y);
        p.x = (int) (percent.x * scaleX);
        p.y = (int) (percent.y * scaleY) + getPaddingTop() + mImagePaddingTop;
    }

    //清除所有组件，新数据加入前调用
    public void clearComponent() {
        mFirstLineList.clear();
        mSecondLineList.clear();
        mFirstDes.clear();
        mSecondDes.clear();
        mFirstPointList.clear();
        mSecondPointList.clear();
        mDotLineList.clear();
        mPlayers.clear();
        // The map is cleared along with the lists, so no old object keeps a percent entry.
        mPercentMap.clear();
        invalidate();
    }

    //添加第一条线，坐标为图片百分比
    public void addLine2FirstList(Point startPoint, Point endPoint) {
        Line entity = new Line();
        //组装坐标，坐标取反
        entity.startPoint = new Point(100 - startPoint.x, 100 - startPoint.y);
        // An end y of 0 is kept at 0 rather than mirrored to 100, so end (40, 0) becomes (60, 0)
        // and the arrow reaches the top edge.
        if (endPoint.y == 0) {
            entity.endPoint = new Point(100 - (int) endPoint.x, endPoint.y);
        } else {
            entity.endPoint = new Point(100 - (int) endPoint.x, 100 - endPoint.y);
        }
        mFirstLineList.add(entity);
    }

    //添加第二条线
    public void addLine2SecondList(Point startPoint, Point endPoint) {
        Line entity = new Line();
        //组装坐标，坐标取反
        entity.startPoint = new Point(100 - startPoint.x, 100 - startPoint.y);
        if (endPoint.y == 0) {
            entity.endPoint = new Point(100 - (int) endPoint.x, endPoint.y);
        } else {
            entity.endPoint = new Point(100 - (int) endPoint.x, 100 - endPoint.y);
        }
        mSecondLineList.add(entity);
    }

    //添加虚线
    public void addDotLine(Point startPoint, Point endPoint) {
        Line entity = new Line();
        // The caller's Point objects are stored without mirroring or copying, so adjustComponent
        // rewrites them to pixels in place.
        entity.startPoint = startPoint;
        entity.endPoint = endPoint;
        mDotLineList.add(entity);
    }

    public void setDotLineDes(String desStr, String hightDesStr) {
        // One caption pair is shared by every dashed line; the highlighted part follows the plain
        // part on the same baseline.
        strDotLineDes = desStr;
        strDotLineHightDes = hightDesStr;
    }

    public void addPlayer(PlayerPos player) {
        // The entry is kept as given; its pointX and pointY are read as percents at the first
        // conversion, then replaced by pixels.
        mPlayers.add(player);
    }


    //要因为结果是反的所以减
    public void addPoint2FirstList(Point point) {
        // Example: (25, 60) is stored as (75, 40).
        mFirstPointList.add(new Point(100 - point.x, 100 - point.y));
    }

    //要因为结果是反的所以减
    public void addPoint2FirstListWithDes(Point point, String despcrition) {
        // Keeps mFirstDes aligned with mFirstPointList by index, which POINT_RECT_WITH_STRING
        // relies on.
        addPoint2FirstList(point);
        mFirstDes.add(despcrition);
    }

    //要因为结果是反的所以减
    public void addPoint2SecondList(Point point) {
        mSecondPointList.add(new Point(100 - point.x, 100 - point.y));
    }

    //要因为结果是反的所以减
    public void addPoint2SecondListWithDes(Point point, String despcrition) {
        addPoint2SecondList(point);
        // Keeps mSecondDes aligned by index with mSecondPointList.
        mSecondDes.add(despcrition);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mCanvas = canvas;
        // Converts again in case items were added since the last size change; items converted
        // earlier are recomputed from their percents, so nothing drifts.
        adjustComponent();
        int w = getWidth();
        int h = getHeight();

        int[] states = getDrawableState();

        // The background is drawn first, stretched to the full view with the current drawable
        // state. The layers then follow in order: first arrows, second arrows, first points,
        // second points, dashed lines with captions, and players, so later items cover earlier
        // ones.
        Drawable bg = getBackground();
        if (bg != null) {
            bg.setState(states);
            bg.setBounds(0, 0, w, h);
            bg.draw(mCanvas);
        }
        if (mCanvas != null) {
            //画第一个波
            for (Line entity : mFirstLineList) {
                drawAL(entity.startPoint.x, entity.startPoint.y, entity.endPoint.x, entity.endPoint.y, mFirstLinePaint);//画箭头
            }
            //画第2个波
            for (Line entity : mSecondLineList) {
                drawAL(entity.startPoint.x, entity.startPoint.y, entity.endPoint.x, entity.endPoint.y, mSecondLinePaint);//画箭头
            }
            //画第一组点
            int pointIndex = 0;
            for (Point entity : mFirstPointList) {
                //画第一个波里面的三角形 圆形 四边形
                if (mPointType == POINT_TRIANGLE) {
                    drawTriangle(entity.x, entity.y, mFirstPointPaint);
                } else if (mPointType == POINT_CIRCLE) {
                    drawCircle(entity.x, entity.y, 5, mFirstPointPaint);
                } else if (mPointType == POINT_RECT) {
                    drawRect(entity.x, entity.y, mFirstPointPaint);
                } else if (mPointType == POINT_RECT_WITH_STRING) {
                    drawRectWithString(entity.x, entity.y, mFirstDes.get(pointIndex), mFirstPointPaint);
                    pointIndex++;
                }
            }
            //画第二组点
            pointIndex = 0;
            for (Point entity : mSecondPointList) {
                //画第二个波里面的三角形 圆形 四边形
                if (mPointType == POINT_TRIANGLE) {
                    drawTriangle(entity.x, entity.y, mSecondPointPaint);
                } else if (mPointType == POINT_CIRCLE) {
                    drawCircle(entity.x, entity.y, 5, mSecondPointPaint);
                } else if (mPointType == POINT_RECT) {
                    drawRect(entity.x, entity.y, mSecondPointPaint);
                } else if (mPointType == POINT_RECT_WITH_STRING) {
                    drawRectWithString(entity.x, entity.y, mSecondDes.get(pointIndex), mSecondPointPaint);
                    pointIndex++;
                }
            }

            //画虚线
            for (Line entity : mDotLineList) {
                drawDotLine(entity.startPoint.x, entity.startPoint.y, entity.endPoint.x, entity.endPoint.y);
                //画文字
                if (strDotLineDes != null) {
                    // The caption baseline sits 40 pixels below the dashed line's start point and
                    // is drawn once for each dashed line.
                    drawTextOnlineCenter(entity.startPoint.y + 40, strDotLineDes, strDotLineHightDes);
                }
            }

            //画球员
            for (PlayerPos entity : mPlayers) {
                // Players always use the first point paint, so setFirstPointPaintColor recolours
                // them too.
                drawPlayer(entity.pointX, entity.pointY, entity.strNum, entity.strName, mFirstPointPaint);
            }
        }

    }

    //画圆点
    public void drawCircle(float centerX, float centerY, float radius, Paint pointPaint) {
        // Point paints default to STROKE, but every shape helper switches its paint to FILL before
        // drawing, so the markers come out solid.
        pointPaint.setStyle(Paint.Style.FILL);
        mCanvas.drawCircle(centerX, centerY, radius, pointPaint);
        invalidate();
    }

    //画虚线
    public void drawDotLine(float startX, float startY, float endX, float endY) {

        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        path.close();

        // Dashes of 20 pixels with gaps of 15, starting 5 into the pattern.
        PathEffect effects = new DashPathEffect(new float[]{20, 15, 20, 15}, 5);
        mDotLinePaint.setPathEffect(effects);
        mCanvas.drawPath(path, mDotLinePaint);
        invalidate();
    }

    //画中心Y的字
    public void drawTextOnlineCenter(int startY, String strNuremalText, String strHightLightText) {
        if (strNuremalText == null) {
            return;
        }
        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        float fontTotalHeight = fontMetrics.bottom - fontMetrics.top;
        if (strHightLightText != null) {
            // Centres the plain and highlighted text together, measured with the plain paint.
            // Example: with view width 1080 and combined width 300, x is 390; a plain width of 200
            // starts the highlight at 590.
            float strWidth = mTextPaint.measureText(strNuremalText + strHightLightText);
            float maxWidth = getWidth();
            float offsetX = (maxWidth - strWidth) / 2.0f;
            mCanvas.drawText(strNuremalText, offsetX, startY, mTextPaint);
            strWidth = mTextPaint.measureText(strNuremalText);
            mCanvas.drawText(strHightLightText, offsetX + strWidth, startY, mHightLightTextPaint);
        } else {
            float strWidth = mTextPaint.measureText(strNuremalText);
            float maxWidth = getWidth();
            float offsetX = (maxWidth - strWidth) / 2.0f;
            mCanvas.drawText(strNuremalText, offsetX, startY, mTextPaint);
        }
        invalidate();
    }


    //画线
    public void drawLine(float startX, float startY, float endX, float endY) {
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        path.close();
        mCanvas.drawPath(path, mFirstLinePaint);
        invalidate();
    }

    //画三角形
    public void drawTriangle(int centerX, int centerY, Paint pointPaint) {
        pointPaint.setStyle(Paint.Style.FILL);
        Path path = new Path();
        // The apex is 8 above the centre, and the base runs 8 below it, from x minus 8 to x plus
        // 8.
        path.moveTo(centerX, centerY - mTriangleSize);
        path.lineTo(centerX + mTriangleSize, centerY + mTriangleSize);
        path.lineTo(centerX - mTriangleSize, centerY + mTriangleSize);
        path.close();
        mCanvas.drawPath(path, pointPaint);
    }

    //画带箭头的线，起点画小圆点
    public void drawAL(int sx, int sy, int ex, int ey, Paint linePaint) {
        double H = 8; // 箭头高度
        double L = 3.5; // 底边的一半
        int x3 = 0;
        int y3 = 0;
        int x4 = 0;
        int y4 = 0;

        // The arrowhead has height 8 and half-base 3.5, so each barb turns about 0.41 radians from
        // the shaft and is about 8.73 long.
        double awrad = Math.atan(L / H); // 箭头角度
        double arraow_len = Math.sqrt(L * L + H * H); // 箭头的长度
        // Rotates the shaft vector each way and rescales it to the barb length; subtracting the
        // result from the end gives the two base corners. Example: shaft (0, 0) to (100, 0) gives
        // barbs (8, 3.5) and (8, -3.5), so the corners are (92, -3.5) and (92, 3.5), truncated
        // toward zero to (92, -3) and (92, 3).
        double[] arrXY_1 = rotateVec(ex - sx, ey - sy, awrad, true, arraow_len);
        double[] arrXY_2 = rotateVec(ex - sx, ey - sy, -awrad, true, arraow_len);
        double x_3 = ex - arrXY_1[0]; // (x3,y3)是第一端点
        double y_3 = ey - arrXY_1[1];
        double x_4 = ex - arrXY_2[0]; // (x4,y4)是第二端点
        double y_4 = ey - arrXY_2[1];

        Double X3 = new Double(x_3);
        x3 = X3.intValue();
        Double Y3 = new Double(y_3);
        y3 = Y3.intValue();
        Double X4 = new Double(x_4);
        x4 = X4.intValue();
        Double Y4 = new Double(y_4);
        y4 = Y4.intValue();
        float radius = 3;
        // Line paints are STROKE, so the start circle is a ring of radius 3 and the head is an
        // outlined triangle.
        mCanvas.drawCircle(sx, sy, radius, linePaint);
        mCanvas.drawLine(sx, sy, ex, ey, linePaint);
        Path triangle = new Path();
        triangle.moveTo(ex, ey);
        triangle.lineTo(x3, y3);
        triangle.lineTo(x4, y4);
        triangle.close();
        mCanvas.drawPath(triangle, linePaint);
    }

    // 计算
    public double[] rotateVec(int px, int py, double ang, boolean isChLen,
                              double newLen) {

        double mathstr[] = new double[2];
        // 矢量旋转函数，参数含义分别是x分量、y分量、旋转角、是否改变长度、新长度
        double vx = px * Math.cos(ang) - py * Math.sin(ang);
        double vy = px * Math.sin(ang) + py * Math.cos(ang);
        // A zero-length vector cannot be normalised and leaves the result at {0, 0}, so an arrow
        // whose start equals its end has its head collapsed onto the tip.
        if (isChLen && (vx != 0 || vy != 0)) {
            double d = Math.sqrt(vx * vx + vy * vy);
            vx = vx / d * newLen;
            vy = vy / d * newLen;
            mathstr[0] = vx;
            mathstr[1] = vy;
        }
        return mathstr;
    }

    public void drawRectWithString(int centerX, int centerY, String strDes, Paint pointPaint) {
        pointPaint.setStyle(Paint.Style.FILL);
        // A 30 by 36 rounded box centred on the point, with corner radius 5.
        RectF oval3 = new RectF(centerX - 15, centerY - 18, centerX + 15, centerY + 18);// 设置个新的长方形
        mCanvas.drawRoundRect(oval3, 5, 5, pointPaint);
        if (strDes != null) {
            int yPadding = 5;
            Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
            float fontTotalHeight = fontMetrics.bottom - fontMetrics.top;
            // The text baseline sits below the box by half the font height plus 5 and is centred
            // horizontally on the point.
            float offsetY = oval3.bottom + fontTotalHeight / 2 + yPadding;
            float strWidth = mTextPaint.measureText(strDes);
            float offsetCircleX = centerX - strWidth / 2.0f; // 居中绘制
            mCanvas.drawText(strDes, offsetCircleX, offsetY, mTextPaint);
            invalidate();
        }
    }

    //画圆角矩形
    public void drawRect(int centerX, int centerY, Paint pointPaint) {
        pointPaint.setStyle(Paint.Style.FILL);
        RectF oval3 = new RectF(centerX - 15, centerY - 18, centerX + 15, centerY + 18);// 设置个新的长方形
        mCanvas.drawRoundRect(oval3, 5, 5, pointPaint);
    }

    //画球员：圆圈、号码和名字
    public void drawPlayer(int centerX, int centerY, String numStr, String strName, Paint pointPaint) {
        //画圆圈
        pointPaint.setStyle(Paint.Style.FILL);
        int radius = 18;
        mCanvas.drawCircle(centerX, centerY, radius, pointPaint);
        //画号码
        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        float fontTotalHeight = fontMetrics.bottom - fontMetrics.top;
        // Puts the number's baseline a quarter of the font height below the disc centre, centred
        // horizontally.
        float offsetY = centerY + fontTotalHeight / 4;
        float strWidth = mTextPaint.measureText(numStr);
        float offsetCircleX = centerX - strWidth / 2.0f; // 居中绘制
        mCanvas.drawText(numStr, offsetCircleX, offsetY, mTextPaint);
        //画名字
        int yPadding = 5;
        // The name's baseline sits below the disc's lower edge (radius 18) by half the font height
        // plus 5.
        offsetY = centerY + radius + fontTotalHeight /  2 + yPadding ;
        strWidth = mTextPaint.measureText(strName);
        offsetCircleX = centerX - strWidth / 2.0f; // 居中绘制
        mCanvas.drawText(strName, offsetCircleX, offsetY, mTextPaint);

        invalidate();
    }

    //设置默认画笔样式
    public void setPaintDefaultStyle() {
        //设置第1个paint
        mFirstLinePaint.setAntiAlias(true);//去锯齿
        // These colours are defaults; the public colour setters replace them.
        mFirstLinePaint.setColor(Color.RED);//设置红色
        mFirstLinePaint.setStyle(Paint.Style.STROKE);//设置空心
        mFirstLinePaint.setStrokeWidth(3);//设置边框宽度

        //设置第二球队的笔
        mSecondLinePaint.setAntiAlias(true);//去锯齿
        mSecondLinePaint.setColor(Color.GREEN);//设置绿色
        mSecondLinePaint.setStyle(Paint.Style.STROKE);//设置空心
        mSecondLinePaint.setStrokeWidth(3);//设置边框宽度
        //第一个点的笔触
        mFirstPointPaint.setAntiAlias(true);//去锯齿
        mFirstPointPaint.setColor(Color.RED);//设置红色
        mFirstPointPaint.setStyle(Paint.Style.STROKE);//设置空心
        mFirstPointPaint.setStrokeWidth(3);//设置边框宽度
        //第二个点的笔触
        mSecondPointPaint.setAntiAlias(true);//去锯齿
        // The second point paint starts red like the first until setSecondPointPaintColor changes
        // it.
        mSecondPointPaint.setColor(Color.RED);//设置红色
        mSecondPointPaint.setStyle(Paint.Style.STROKE);//设置空心
        mSecondPointPaint.setStrokeWidth(3);//设置边框宽度

        //绘制虚线
        mDotLinePaint.setAntiAlias(true);//去锯齿
        mDotLinePaint.setColor(Color.WHITE);//设置白色
        mDotLinePaint.setStyle(Paint.Style.STROKE);//设置空心
        mDotLinePaint.setStrokeWidth(5);//设置边框宽度

        //属性文字笔
        mTextPaint.setAntiAlias(true);//去锯齿
        mTextPaint.setColor(Color.WHITE);//设置白色
        // STROKE on a text paint draws glyph outlines rather than filled letters.
        mTextPaint.setStyle(Paint.Style.STROKE);//设置空心
        mTextPaint.setTextSize(30);//设置字体大小

        //高亮文字笔
        mHightLightTextPaint.setAntiAlias(true);//去锯齿
        mHightLightTextPaint.setColor(Color.WHITE);//设置白色
        mHightLightTextPaint.setStyle(Paint.Style.STROKE);//设置空心
        mHightLightTextPaint.setTextSize(30);//设置字体大小
        // This later call overrides the white set above, so highlighted text is green, slanted by
        // the negative skew.
        mHightLightTextPaint.setColor(Color.GREEN);//设置绿色
        mHightLightTextPaint.setTextSkewX(-0.25f);//设置斜体
    }


}
