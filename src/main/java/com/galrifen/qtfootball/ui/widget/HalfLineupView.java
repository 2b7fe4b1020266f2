/*
 * Draws half of a football pitch lineup: arrow lines in three paint groups, markers in two, dashed
 * lines with a centred caption, and players as numbered circles. Callers add items in a 100 by 50
 * logical space through the add methods, which mirror or fold their coordinates. onSizeChanged
 * then derives a scale for each axis, and adjustComponent overwrites every stored coordinate with
 * pixels. Each item's logical values are kept in an identity map, so a later resize rescales from
 * the originals. onDraw walks the lists in a fixed order and hands each item to a draw helper that
 * paints through the canvas saved in mCanvas.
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

public class HalfLineupView extends View {
    /**
     * Marker shapes chosen by setPointType for the two point lists. onDraw has no branch for
     * POINT_PLAYER, so that value, like any unknown one, draws no markers; players are still
     * drawn.
     */
    public final static int POINT_TRIANGLE = 0;
    public final static int POINT_CIRCLE = 1;
    public final static int POINT_RECT = 2;
    public final static int POINT_RECT_WITH_STRING = 3;
    public final static int POINT_PLAYER = 4;

    private Context mContext;
    /**
     * Canvas handed to the latest onDraw. The draw helpers paint through it, so it must have been
     * set by onDraw first; it is null until the first draw.
     */
    private Canvas mCanvas;

    private Paint mFirstLinePaint;
    private Paint mSecondLinePaint;
    private Paint mThirdLinePaint;
    private Paint mFirstPointPaint;
    private Paint mSecondPointPaint;
    private Paint mDotLinePaint;
    private Paint mTextPaint;
    private Paint mHightLightTextPaint;

    /**
     * Half the width and half the padded height, set in onSizeChanged and copied into
     * mCenterPoint.
     */
    int centerX;
    int centerY;

    /**
     * Extra insets from setSelfPadding. Top and bottom shrink the height that spans 50 logical
     * units, and top also shifts every converted y.
     */
    int mImagePaddingLeft;
    int mImagePaddingTop;
    int mImagePaddingRight;
    int mImagePaddingBottom;

    Point mCenterPoint = new Point();

    /**
     * Pixels per logical unit: the width covers 100 units and the padded height covers 50.
     */
    float scaleX = 1;
    float scaleY = 1;

    /**
     * Arrow lines in three paint groups; coordinates stay logical until adjustComponent rewrites
     * them to pixels.
     */
    private List<Line> mFirstLineList = new ArrayList<Line>();
    private List<Line> mSecondLineList = new ArrayList<Line>();
    private List<Line> mThirdLineList = new ArrayList<Line>();

    /**
     * Captions matched to the point lists by index; they are read only in POINT_RECT_WITH_STRING
     * mode.
     */
    private List<String> mFirstDes = new ArrayList<>();
    private List<String> mSecondDes = new ArrayList<>();
    private List<Point> mFirstPointList = new ArrayList<>();
    private List<Point> mSecondPointList = new ArrayList<>();
    /**
     * Dashed lines keep the caller's own Point objects, so conversion rewrites those objects in
     * place.
     */
    private List<Line> mDotLineList = new ArrayList<>();
    private List<PlayerPos> mPlayers = new ArrayList<>();
    /**
     * Logical coordinates keyed by the identity of each converted Point or PlayerPos. Identity
     * keys keep the lookup stable while x and y are overwritten, and two equal points stay
     * separate entries.
     */
    private final Map<Object, Point> mLogicalMap = new IdentityHashMap<>();

    /**
     * Caption drawn for each dashed line; the highlighted part follows it in the highlight paint.
     */
    private String strDotLineDes;
    private String strDotLineHightDes;

    private int mPointType = POINT_TRIANGLE;

    /**
     * Every constructor calls init, so the paints exist before any setter runs.
     */
    public HalfLineupView(Context context) {
        super(context, null);
        mContext = context;

        init();
    }

    public HalfLineupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        init();
    }

    public HalfLineupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        init();
    }

    private void init() {
        mFirstLinePaint = new Paint();
        mSecondLinePaint = new Paint();
        mThirdLinePaint = new Paint();
        mFirstPointPaint = new Paint();
        mSecondPointPaint = new Paint();
        mDotLinePaint = new Paint();
        mTextPaint = new Paint();
        mHightLightTextPaint = new Paint();
        setPaintDefaultStyle();
    }

    /**
     * flag is one of the POINT_ constants. It is read at draw time and no redraw is requested, so
     * it shows from the next onDraw.
     */
    public void setPointType(int flag) {
        mPointType = flag;
    }

    /**
     * Sets only the normal text paint; highlighted text keeps its own size of 30.
     */
    public void setTextSize(float txtSize) {
        if (mTextPaint != null) {
            mTextPaint.setTextSize(txtSize);
        }
    }

    public void setFirstPointPaintColor(@ColorInt int color) {
        if (mFirstPointPaint != null) {
            mFirstPointPaint.setColor(color);
        }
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

    public void setThirdLinePaintColor(@ColorInt int color) {
        if (mThirdLinePaint != null) {
            mThirdLinePaint.setColor(color);
        }
    }

    /**
     * Stores the insets without rescaling. They reach scaleY at the next onSizeChanged and the y
     * offset at the next adjustComponent.
     */
    public void setSelfPadding(int left, int top, int right, int bottom) {
        mImagePaddingLeft = left;
        mImagePaddingTop = top;
        mImagePaddingRight = right;
        mImagePaddingBottom = bottom;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        centerX = (w / 2);
        // Example: h 560, no view padding, and image padding of 20 top and 40 bottom leave a
        // usable height of 500. centerY is then 250 and scaleY below is 10; with w 1000, scaleX is
        // 10 too.
        centerY = (h - getPaddingBottom() - getPaddingTop() - mImagePaddingBottom - mImagePaddingTop) / 2;
        mCenterPoint.set(centerX, centerY);

        scaleX = w / 100.0f;
        scaleY = (h - getPaddingBottom() - getPaddingTop() - mImagePaddingBottom - mImagePaddingTop) / 50.0f;

        // Runs before the first draw at the new size, so onDraw sees pixel coordinates.
        adjustComponent();
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Converts every stored coordinate in place from the 100 x 50 logical field to pixels. Each
     * item's logical values are kept from its first conversion, so a later call scales those
     * again rather than the pixels. Items added after the view has been sized wait for the next call.
     */
    public void adjustComponent() {
        for (Line line : mFirstLineList) {
            toPixel(line.startPoint);
            toPixel(line.endPoint);
        }

        for (Line line : mSecondLineList) {
            toPixel(line.startPoint);
            toPixel(line.endPoint);
        }

        for (Line line : mThirdLineList) {
            toPixel(line.startPoint);
            toPixel(line.endPoint);
        }

        for (Point point : mFirstPointList) {
            toPixel(point);
        }

        for (Point point : mSecondPointList) {
            toPixel(point);
        }

        for (Line line : mDotLineList) {
            toPixel(line.startPoint);
            toPixel(line.endPoint);
        }

        // Players are keyed by the PlayerPos object, because their coordinates are plain int
        // fields rather than a Point.
        for (PlayerPos entity : mPlayers) {
            Point logical = logicalOf(entity, entity.pointX, entity.pointY);
            entity.pointX = (int) (logical.x * scaleX);
            entity.pointY = (int) (logical.y * scaleY) + getPaddingTop() + mImagePaddingTop;
        }
    }

    /**
     * Returns the logical coordinates remembered for key, storing x and y as them on the first
     * call. The first call must therefore see logical values, or the pixels it sees become the
     * logical origin.
     */
    private Point logicalOf(Object key, int x, int y) {
        Point logical = mLogicalMap.get(key);
        if (logical == null) {
            logical = new Point(x, y);
            mLogicalMap.put(key, logical);
        }
        return logical;
    }

    /**
     * Overwrites p with pixels from its remembered logical values. x is only scaled, while y is
     * also shifted down by the view and image top padding. Example: scales of 10 and a top offset
     * of 20 map logical (70, 20) to (700, 220).
     */
    private void toPixel(Point p) {
        Point logical = logicalOf(p, p.x, p.y);
        p.x = (int) (logical.x * scaleX);
        p.y = (int) (logical.y * scaleY) + getPaddingTop() + mImagePaddingTop;
    }

    /**
     * Removes every line, point and player, so the next data replaces what is drawn.
     */
    public void clearComponent() {
        mFirstLineList.clear();
        mSecondLineList.clear();
        mThirdLineList.clear();
        mFirstDes.clear();
        mSecondDes.clear();
        mFirstPointList.clear();
        mSecondPointList.clear();
        mDotLineList.clear();
        mPlayers.clear();
        // The map is cleared as well, since its keys are the removed items.
        mLogicalMap.clear();
        invalidate();
    }

    /**
     * Mirrors x and folds y into the 0 to 50 half, so a y above 50 becomes 100 minus y. Example:
     * (30, 80) and (30, 20) are both stored as (70, 20). New Points are built, so the caller's
     * points stay unchanged.
     */
    public void addLine2FirstList(Point fromPoint, Point toPoint) {
        Line line = new Line();
        if (fromPoint.y > 50) {
            line.startPoint = new Point(100 - fromPoint.x, 100 - fromPoint.y);
        } else {
            line.startPoint = new Point(100 - fromPoint.x, fromPoint.y);
        }
        if (toPoint.y > 50) {
            line.endPoint = new Point(100 - toPoint.x, 100 - toPoint.y);
        } else {
            line.endPoint = new Point(100 - toPoint.x, toPoint.y);
        }
        mFirstLineList.add(line);
    }

    /**
     * Same mapping as addLine2FirstList, stored in the second group.
     */
    public void addLine2SecondList(Point fromPoint, Point toPoint) {
        Line line = new Line();
        if (fromPoint.y > 50) {
            line.startPoint = new Point(100 - fromPoint.x, 100 - fromPoint.y);
        } else {
            line.startPoint = new Point(100 - fromPoint.x, fromPoint.y);
        }
        if (toPoint.y > 50) {
            line.endPoint = new Point(100 - toPoint.x, 100 - toPoint.y);
        } else {
            line.endPoint = new Point(100 - toPoint.x, toPoint.y);
        }
        mSecondLineList.add(line);
    }

    /**
     * Same mapping as addLine2FirstList, stored in the third group.
     */
    public void addLine2ThirdList(Point fromPoint, Point toPoint) {
        Line line = new Line();
        if (fromPoint.y > 50) {
            line.startPoint = new Point(100 - fromPoint.x, 100 - fromPoint.y);
        } else {
            line.startPoint = new Point(100 - fromPoint.x, fromPoint.y);
        }
        if (toPoint.y > 50) {
            line.endPoint = new Point(100 - toPoint.x, 100 - toPoint.y);
        } else {
            line.endPoint = new Point(100 - toPoint.x, toPoint.y);
        }
        mThirdLineList.add(line);
    }

    /**
     * Stores the given points themselves without mirroring, so adjustComponent later rewrites the
     * caller's objects.
     */
    public void addDotLine(Point fromPoint, Point toPoint) {
        Line line = new Line();
        line.startPoint = fromPoint;
        line.endPoint = toPoint;
        mDotLineList.add(line);
    }

    public void setDotLineDes(String des, String hightDes) {
        strDotLineDes = des;
        strDotLineHightDes = hightDes;
    }

    /**
     * The player's pointX and pointY are read as logical values and later overwritten with pixels
     * in place.
     */
    public void addPlayer(PlayerPos player) {
        mPlayers.add(player);
    }

    /**
     * Mirrors both axes with no folding: (30, 80) becomes (70, 20), but (30, 20) becomes (70, 80).
     */
    public void addPoint2FirstList(Point point) {
        point = new Point(100 - point.x, 100 - point.y);
        mFirstPointList.add(point);
    }

    /**
     * Adds the point and its caption at matching indices, which onDraw relies on in
     * POINT_RECT_WITH_STRING mode.
     */
    public void addPoint2FirstListWithDes(Point point, String despcrition) {
        point = new Point(100 - point.x, 100 - point.y);
        mFirstPointList.add(point);
        mFirstDes.add(despcrition);
    }

    /**
     * Same mirroring as addPoint2FirstList, drawn with the second point paint.
     */
    public void addPoint2SecondList(Point point) {
        point = new Point(100 - point.x, 100 - point.y);
        mSecondPointList.add(point);
    }

    /**
     * Keeps point and caption at matching indices in the second lists.
     */
    public void addPoint2SecondListWithDes(Point point, String despcrition) {
        point = new Point(100 - point.x, 100 - point.y);
        mSecondPointList.add(point);
        mSecondDes.add(despcrition);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mCanvas = canvas;

        int w = getWidth();
        int h = getHeight();

        int[] states;
        states = getDrawableState();

        // Draws the background itself, sized to the whole view, with the current drawable state
        // applied.
        Drawable background = getBackground();
        if (background != null) {
            background.getBounds();
            background.setState(states);
            background.setBounds(0, 0, w, h);
            background.draw(mCanvas);
        }

        if (mCanvas != null) {
            // Groups are painted in this order, so points, dashed lines and players appear on top
            // of the arrows.
            for (Line line : mFirstLineList) {
                drawAL(line.startPoint.x, line.startPoint.y, line.endPoint.x, line.endPoint.y, mFirstLinePaint);
            }

            for (Line line : mSecondLineList) {
                drawAL(line.startPoint.x, line.startPoint.y, line.endPoint.x, line.endPoint.y, mSecondLinePaint);
            }

            for (Line line : mThirdLineList) {
                drawAL(line.startPoint.x, line.startPoint.y, line.endPoint.x, line.endPoint.y, mThirdLinePaint);
            }

            // pos advances only in POINT_RECT_WITH_STRING mode. Each point then needs a caption at
            // the same index, and a caption list shorter than the point list makes get throw
            // IndexOutOfBoundsException.
            int pos = 0;
            for (Point point : mFirstPointList) {
                if (mPointType == POINT_TRIANGLE) {
                    drawTriangle(point.x, point.y, mFirstPointPaint);
                } else if (mPointType == POINT_CIRCLE) {
                    drawCircle(point.x, point.y, 5, mFirstPointPaint);
                } else if (mPointType == POINT_RECT) {
                    drawRect(point.x, point.y, mFirstPointPaint);
                } else if (mPointType == POINT_RECT_WITH_STRING) {
                    drawRectWithString(point.x, point.y, mFirstDes.get(pos), mFirstPointPaint);
                    pos++;
                }
            }

            pos = 0;
            for (Point point : mSecondPointList) {
                if (mPointType == POINT_TRIANGLE) {
                    drawTriangle(point.x, point.y, mSecondPointPaint);
                } else if (mPointType == POINT_CIRCLE) {
                    drawCircle(point.x, point.y, 5, mSecondPointPaint);
                } else if (mPointType == POINT_RECT) {
                    drawRect(point.x, point.y, mSecondPointPaint);
                } else if (mPointType == POINT_RECT_WITH_STRING) {
                    drawRectWithString(point.x, point.y, mSecondDes.get(pos), mSecondPointPaint);
                    pos++;
                }
            }

            for (Line line : mDotLineList) {
                drawDotLine(line.startPoint.x, line.startPoint.y, line.endPoint.x, line.endPoint.y);
                if (strDotLineDes != null) {
                    // The caption baseline sits 40 pixels below the line's start and is centred
                    // across the whole view width, not on the line.
                    drawTextOnlineCenter(line.startPoint.y + 40, strDotLineDes, strDotLineHightDes);
                }
            }

            for (PlayerPos entity : mPlayers) {
                // Players use the first point paint, so setFirstPointPaintColor colours them too.
                drawPlayer(entity.pointX, entity.pointY, entity.strNum, entity.strName, mFirstPointPaint);
            }
        }
    }

    /**
     * Switches the shared paint to FILL, and that style stays for later uses of the same paint.
     */
    public void drawCircle(float x, float y, float radius, Paint pointPaint) {
        pointPaint.setStyle(Paint.Style.FILL);
        mCanvas.drawCircle(x, y, radius, pointPaint);
        invalidate();
    }

    /**
     * Dashes are 20 pixels long with 15-pixel gaps, starting 5 pixels into the pattern. close()
     * only adds a return segment over the same line.
     */
    public void drawDotLine(float startX, float startY, float stopX, float stopY) {
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(stopX, stopY);
        path.close();

        PathEffect pe = new DashPathEffect(new float[]{20, 15, 20, 15}, 5);
        mDotLinePaint.setPathEffect(pe);
        mCanvas.drawPath(path, mDotLinePaint);
        invalidate();
    }

    /**
     * Centres strDtl1 on the view width and draws strDtl2 right after it on the same baseline.
     * Example: a view width of 1000 and a caption width of 200 give x 400, so the highlight starts
     * at 600. Nothing is drawn when strDtl1 is null.
     */
    public void drawTextOnlineCenter(int textBasePointY, String strDtl1, String strDtl2) {
        if (strDtl1 != null) {
            Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
            float fontHeight = fontMetrics.bottom - fontMetrics.top;
            float textBaseY;
            float textBaseX;
            textBaseY = textBasePointY;
            float fontWidth = mTextPaint.measureText(strDtl1);
            textBaseX = (getWidth() - fontWidth) / 2;
            mCanvas.drawText(strDtl1, textBaseX, textBaseY, mTextPaint);

            if (strDtl2 != null) {
                mCanvas.drawText(strDtl2, textBaseX + fontWidth, textBasePointY, mHightLightTextPaint);
            }
            invalidate();
        }
    }

    /**
     * Draws a straight segment in the first line paint, without an arrowhead.
     */
    public void drawLine(float startX, float startY, float stopX, float stopY) {
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(stopX, stopY);
        path.close();
        mCanvas.drawPath(path, mFirstLinePaint);
        invalidate();
    }

    /**
     * Filled triangle 10 pixels wide and tall around (x, y), with the apex up.
     */
    public void drawTriangle(int x, int y, Paint pointPaint) {
        pointPaint.setStyle(Paint.Style.FILL);
        Path path = new Path();
        path.moveTo(x, y - 5);    // 顶点
        path.lineTo(x + 5, y + 5);
        path.lineTo(x - 5, y + 5);
        path.close();
        mCanvas.drawPath(path, pointPaint);
    }

    /**
     * Draws the line with a radius-3 dot at the start and a triangular head at the end. The head's
     * back corners come from the line direction rotated by plus and minus atan(3.5 / 8), about
     * 0.41 radians. It is scaled to sqrt(3.5² + 8²), about 8.73, and subtracted from the end.
     * Example: (0, 0) to (100, 0) gives offsets (8, 3.5) and (8, -3.5), so the corners are (92,
     * -3.5) and (92, 3.5).
     */
    public void drawAL(int sx, int sy, int ex, int ey, Paint arrowPaint) {
        double H = 8; // 箭头高度
        double L = 3.5; // 底边的一半
        int x3 = 0;
        int y3 = 0;
        int x4 = 0;
        int y4 = 0;
        double awrad = Math.atan(L / H); // 箭头角度
        double arraow_len = Math.sqrt(L * L + H * H); // 箭头的长度
        double[] arrXY_1 = rotateVec(ex - sx, ey - sy, awrad, true, arraow_len);
        double[] arrXY_2 = rotateVec(ex - sx, ey - sy, -awrad, true, arraow_len);
        double x_3 = ex - arrXY_1[0]; // (x3,y3)是第一端点
        double y_3 = ey - arrXY_1[1];
        double x_4 = ex - arrXY_2[0]; // (x4,y4)是第二端点
        double y_4 = ey - arrXY_2[1];

        // intValue truncates toward zero, so -3.5 becomes -3 and 3.5 becomes 3.
        Double X3 = new Double(x_3);
        x3 = X3.intValue();
        Double Y3 = new Double(y_3);
        y3 = Y3.intValue();
        Double X4 = new Double(x_4);
        x4 = X4.intValue();
        Double Y4 = new Double(y_4);
        y4 = Y4.intValue();

        // 画线
        mCanvas.drawCircle(sx, sy, 3, arrowPaint);
        mCanvas.drawLine(sx, sy, ex, ey, arrowPaint);
        Path triangle = new Path();
        triangle.moveTo(ex, ey);
        triangle.lineTo(x3, y3);
        triangle.lineTo(x4, y4);
        triangle.close();
        mCanvas.drawPath(triangle, arrowPaint);
    }

    /**
     * Applies the standard rotation matrix; with y growing downward on screen, a positive angle
     * turns the vector clockwise. When isChLen is set, the result is rescaled by dividing by its
     * own length and multiplying by newLen.
     */
    public double[] rotateVec(int px, int py, double ang, boolean isChLen, double newLen) {
        double mathstr[] = new double[2];
        // 矢量旋转函数，参数含义分别是x分量、y分量、旋转角、是否改变长度、新长度
        double vx = px * Math.cos(ang) - py * Math.sin(ang);
        double vy = px * Math.sin(ang) + py * Math.cos(ang);
        if (isChLen) {
            double d = Math.sqrt(vx * vx + vy * vy);
            vx = vx / d * newLen;
            vy = vy / d * newLen;
            mathstr[0] = vx;
            mathstr[1] = vy;
        }
        return mathstr;
    }

    /**
     * Filled rounded box 30 by 36 pixels centred on (x, y), with the caption centred below it. The
     * baseline is the box bottom plus half the font height plus 5. For y 200 and a font height of
     * 36, that is 218 + 18 + 5 = 241.
     */
    public void drawRectWithString(int x, int y, String strDes, Paint pointPaint) {
        pointPaint.setStyle(Paint.Style.FILL);
        RectF oval3 = new RectF(x - 15, y - 18, x + 15, y + 18);
        mCanvas.drawRoundRect(oval3, 5, 5, pointPaint);//第二个参数是x半径，第三个参数是y半径

        if (strDes != null) {
            int textPaddingTop = 5;

            Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
            float fontHeight = fontMetrics.bottom - fontMetrics.top;
            float textBaseY = oval3.bottom + fontHeight / 2 + textPaddingTop;
            float fontWidth = mTextPaint.measureText(strDes);
            float textBaseX = x - fontWidth / 2;
            mCanvas.drawText(strDes, textBaseX, textBaseY, mTextPaint);
            invalidate();
        }
    }

    /**
     * Same box as drawRectWithString, without a caption.
     */
    public void drawRect(int x, int y, Paint pointPaint) {
        pointPaint.setStyle(Paint.Style.FILL);
        RectF oval3 = new RectF(x - 15, y - 18, x + 15, y + 18);
        mCanvas.drawRoundRect(oval3, 5, 5, pointPaint);//第二个参数是x半径，第三个参数是y半径
    }

    /**
     * Draws a filled circle of radius 18 with strNum inside it and strName centred below it.
     */
    public void drawPlayer(int x, int y, String strNum, String strName, Paint playerPaint) {
        playerPaint.setStyle(Paint.Style.FILL);

        int radius = 18;
        mCanvas.drawCircle(x, y, radius, playerPaint);

        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        float fontHeight = fontMetrics.bottom - fontMetrics.top;
        float textBaseY;
        float textBaseX;
        // Lowering the baseline by a quarter of the font height roughly centres the number
        // vertically in the circle.
        textBaseY = y + fontHeight / 4;
        float fontWidth = mTextPaint.measureText(strNum);
        textBaseX = x - fontWidth / 2;
        mCanvas.drawText(strNum, textBaseX, textBaseY, mTextPaint);

        int textPaddingTop = 5;
        // Example: y 300 and a font height of 36 put the name baseline at 300 + 18 + 18 + 5 = 341.
        textBaseY = y + radius + fontHeight / 2 + textPaddingTop;
        fontWidth = mTextPaint.measureText(strName);
        textBaseX = x - fontWidth / 2;
        mCanvas.drawText(strName, textBaseX, textBaseY, mTextPaint);
        invalidate();
    }

    /**
     * Defaults are red first lines and points, green second and third lines, and white dashed
     * lines and text, with strokes 3 pixels wide. Point paints start as STROKE, but each shape
     * helper switches them to FILL.
     */
    public void setPaintDefaultStyle() {
        mFirstLinePaint.setAntiAlias(true);
        mFirstLinePaint.setColor(Color.RED);
        mFirstLinePaint.setStyle(Paint.Style.STROKE);
        mFirstLinePaint.setStrokeWidth(3);

        mSecondLinePaint.setAntiAlias(true);
        mSecondLinePaint.setColor(Color.GREEN);
        mSecondLinePaint.setStyle(Paint.Style.STROKE);
        mSecondLinePaint.setStrokeWidth(3);

        mThirdLinePaint.setAntiAlias(true);
        mThirdLinePaint.setColor(Color.GREEN);
        mThirdLinePaint.setStyle(Paint.Style.STROKE);
        mThirdLinePaint.setStrokeWidth(3);

        mFirstPointPaint.setAntiAlias(true);
        mFirstPointPaint.setColor(Color.RED);
        mFirstPointPaint.setStyle(Paint.Style.STROKE);
        mFirstPointPaint.setStrokeWidth(3);

        mSecondPointPaint.setAntiAlias(true);
        mSecondPointPaint.setColor(Color.RED);
        mSecondPointPaint.setStyle(Paint.Style.STROKE);
        mSecondPointPaint.setStrokeWidth(3);

        mDotLinePaint.setAntiAlias(true);
        mDotLinePaint.setColor(Color.WHITE);
        mDotLinePaint.setStyle(Paint.Style.STROKE);
        mDotLinePaint.setStrokeWidth(3);

        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setStyle(Paint.Style.STROKE);
        mTextPaint.setTextSize(30);

        mHightLightTextPaint.setAntiAlias(true);
        mHightLightTextPaint.setColor(Color.WHITE);
        mHightLightTextPaint.setStyle(Paint.Style.STROKE);
        mHightLightTextPaint.setTextSize(30);
        // This later call replaces the white set above, so highlighted text is green.
        mHightLightTextPaint.setColor(Color.GREEN);
        mHightLightTextPaint.setTextSkewX(-0.25f); // 设置字体倾斜度
    }


    /**
     * Pair of endpoints; the points are objects that adjustComponent rewrites in place.
     */
    class Line {
        Point startPoint;
        Point endPoint;
    }
}
