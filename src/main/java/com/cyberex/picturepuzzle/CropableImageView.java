/*
 * Shows an image under a square crop frame that the user can move by dragging inside it or resize
 * by dragging a corner, then cuts that region out of a captured copy of the view. The committed
 * frame lives in beginCoordinate and endCoordinate. A drag in progress is held separately as
 * deltaX and deltaY under a dragMode chosen at touch-down. onDraw adds the pending offset to the
 * edges that mode moves, and touch-up folds it into the committed corners. The frame is drawn only
 * after saveDrawingCache or captureWithoutFrame has stored a capture, and getCropedBitmap needs
 * that capture. onSizeChanged sets cropSize and centres the frame, and instance state keeps the
 * committed corners.
 */
package com.cyberex.picturepuzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * An ImageView that shows the image with a square crop rectangle. The
 * rectangle can be moved by dragging inside it, or resized by dragging one of
 * its four corners.
 */
public class CropableImageView extends ImageView
{
    /**
     * The frame as last drawn, pending drag offset included, or as set by onSizeChanged before any
     * draw; getCropedBitmap takes its width and height, and touch-down tests it to choose move
     * mode.
     */
    private final RectF cropRect = new RectF();
    /**
     * Each corner has a visible handle square of side cropSize / handleDivisor inside the frame
     * and a larger hit area reaching cornerOffset pixels outside the frame and cropSize /
     * cornerDivisor inside it; touch-down tests only the hit areas.
     */
    private final RectF handleTopLeft = new RectF();
    private final RectF cornerTopLeft = new RectF();
    private final RectF handleTopRight = new RectF();
    private final RectF cornerTopRight = new RectF();
    private final RectF handleBottomLeft = new RectF();
    private final RectF cornerBottomLeft = new RectF();
    private final RectF handleBottomRight = new RectF();
    private final RectF cornerBottomRight = new RectF();
    /**
     * The four shade rectangles tile the view around the frame: top and bottom span the full
     * width, while left and right fill only the band between them, so no area is dimmed twice and
     * the frame itself stays clear.
     */
    private final RectF shadeTop = new RectF();
    private final RectF shadeBottom = new RectF();
    private final RectF shadeLeft = new RectF();
    private final RectF shadeRight = new RectF();
    Paint borderPaint;
    Paint handlePaint;
    Paint cornerPaint;
    Paint linePaint;
    Paint shadePaint;
    int handleDivisor = 16;
    /**
     * cornerDivisor is 6, so a hit area reaches farther into the frame than the handle drawn
     * there; with cropSize 1000 the handle side is 62 px (integer division 1000 / 16) and the hit
     * area reaches 166 px inward.
     */
    int cornerDivisor = handleDivisor - 10;
    int cornerOffset = 15;
    /**
     * Minimum gap in pixels kept between the frame and the view edges during drags, and the inset
     * initCropFrame uses.
     */
    int margin = 2;

    /**
     * Set to the smaller view side minus 80 in onSizeChanged; besides sizing the handles, half of
     * it is the narrowest width a corner drag may leave.
     */
    int cropSize = 0;
    /**
     * Committed top-left and bottom-right corners; they change only on touch-up, in initCropFrame,
     * in onSizeChanged or on state restore.
     */
    PointF beginCoordinate = new PointF(0, 0);
    PointF endCoordinate = new PointF(0, 0);
    /**
     * touchDownX and touchDownY are the finger position at ACTION_DOWN. The deltas are the offset
     * of the drag in progress, used only when drawing until ACTION_UP adds them to the committed
     * corners and resets them to zero.
     */
    float touchDownX = 0, touchDownY = 0;
    float deltaX = 0, deltaY = 0;
    /**
     * 0 moves the whole frame, 1 to 4 resize from the top-left, top-right, bottom-left and
     * bottom-right corners, and 99 means no drag. Starting at 0 with zero deltas draws the
     * committed frame unchanged.
     */
    int dragMode = 0;
    /**
     * Stays null until saveDrawingCache runs; while it is null, onDraw draws the image but no
     * frame.
     */
    Bitmap cachedBitmap = null;

    public CropableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Enabled so that saveDrawingCache can capture what the view has drawn.
        setDrawingCacheEnabled(true);
        borderPaint = new Paint();
        borderPaint.setColor(Color.rgb(56, 148, 181));
        borderPaint.setStrokeWidth(4);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setDither(true);

        linePaint = new Paint();
        linePaint.setColor(Color.BLACK);
        linePaint.setStrokeWidth(2);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setAntiAlias(true);
        linePaint.setDither(true);

        handlePaint = new Paint();
        handlePaint.setColor(Color.rgb(56, 148, 181));
        handlePaint.setStrokeWidth(4);
        handlePaint.setStyle(Paint.Style.FILL);
        handlePaint.setAntiAlias(true);
        handlePaint.setDither(true);

        cornerPaint = new Paint();
        // The hit areas are drawn with this paint but stay invisible.
        cornerPaint.setColor(Color.TRANSPARENT);
        cornerPaint.setStrokeWidth(2);
        cornerPaint.setStyle(Paint.Style.STROKE);

        shadePaint = new Paint();
        shadePaint.setColor(Color.BLACK);
        shadePaint.setStyle(Paint.Style.FILL);
        shadePaint.setAntiAlias(true);
        shadePaint.setDither(true);
        // Alpha 170 of 255 dims the image outside the frame; captureWithoutFrame sets it again
        // after setColor, because setColor replaces the alpha too.
        shadePaint.setAlpha(170);
    }

    /** init the crop frame after the image is ready */
    public void initCropFrame() {
        // The frame spans the view width less the margin and is centred vertically; a 1000 x 1600
        // view gives begin (2, 300) and end (998, 1298). It needs a laid-out view, since getWidth
        // and getHeight are 0 before layout.
        int maxW = getWidth();
        int maxH = getHeight();
        beginCoordinate.x = 0 + margin;
        beginCoordinate.y = maxH / 2 - maxW / 2;
        endCoordinate.x = maxW - margin;
        endCoordinate.y = beginCoordinate.y + maxW - margin;
        invalidate();
    }

    /** hide the crop frame, save the bitmap content, then restore the frame colors */
    public void captureWithoutFrame() {
        // The frame paints go transparent so the capture holds only the image. invalidate marks
        // the drawing cache stale, so getDrawingCache inside saveDrawingCache rebuilds it with
        // these paints. cornerPaint is left as it is, since it is always transparent.
        borderPaint.setColor(Color.TRANSPARENT);
        handlePaint.setColor(Color.TRANSPARENT);
        shadePaint.setColor(Color.TRANSPARENT);
        linePaint.setColor(Color.TRANSPARENT);
        invalidate();
        saveDrawingCache();
        // Restoring the colours and invalidating again lets the next on-screen draw show the
        // frame; the shade alpha is set after setColor(BLACK), which would otherwise make it
        // opaque.
        borderPaint.setColor(Color.rgb(56, 148, 181));
        handlePaint.setColor(Color.rgb(56, 148, 181));
        shadePaint.setColor(Color.BLACK);
        shadePaint.setAlpha(170);
        linePaint.setColor(Color.BLACK);
        invalidate();
    }

    /** save bitmap content */
    public void saveDrawingCache() {
        // Keeps whatever getDrawingCache returns; once it is non-null, onDraw starts drawing the
        // frame.
        cachedBitmap = getDrawingCache();
    }

    /**
     * Get the cropped bitmap.
     *
     * @return The bitmap relating to the current crop rectangle
     */
    public Bitmap getCropedBitmap(){
        // Cuts from the capture at the committed top-left corner, using the size of cropRect as
        // last drawn. It needs a non-null capture and a region inside its bounds, or
        // Bitmap.createBitmap throws. The result replaces cachedBitmap, so a second call cuts from
        // the already cropped bitmap.
        cachedBitmap = Bitmap.createBitmap(cachedBitmap, (int) beginCoordinate.x,
                (int) beginCoordinate.y, (int) cropRect.width(),
                (int) cropRect.height());
        return cachedBitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(cachedBitmap == null){
            return;
        }

        // Starts from the committed corners, and each branch adds the pending offset only to the
        // edges the current mode moves; mode 99 matches no branch and draws the committed frame. A
        // top-left drag of 300 on (40, 460)-(1040, 1460) draws (340, 760)-(1040, 1460).
        float left = beginCoordinate.x;
        float right = endCoordinate.x;
        float top = beginCoordinate.y;
        float bottom = endCoordinate.y;

        if (dragMode == 1) {
            left = beginCoordinate.x + deltaX;
            right = endCoordinate.x;
            top = beginCoordinate.y + deltaY;
            bottom = endCoordinate.y;
        } else if (dragMode == 2) {
            left = beginCoordinate.x;
            right = endCoordinate.x + deltaX;
            top = beginCoordinate.y + deltaY;
            bottom = endCoordinate.y;
        } else if (dragMode == 3) {
            left = beginCoordinate.x + deltaX;
            right = endCoordinate.x;
            top = beginCoordinate.y;
            bottom = endCoordinate.y + deltaY;
        } else if (dragMode == 4) {
            left = beginCoordinate.x;
            right = endCoordinate.x + deltaX;
            top = beginCoordinate.y;
            bottom = endCoordinate.y + deltaY;
        } else if (dragMode == 0) {
            left = beginCoordinate.x + deltaX;
            right = endCoordinate.x + deltaX;
            top = beginCoordinate.y + deltaY;
            bottom = endCoordinate.y + deltaY;
        }

        cropRect.set(left, top, right, bottom);
        canvas.drawRect(cropRect, borderPaint);
        // Handles and hit areas are rebuilt on every draw, so touch-down tests the frame as the
        // user last saw it.
        handleTopLeft.set(left, top, left + cropSize / handleDivisor,
                top + cropSize / handleDivisor);
        canvas.drawRect(handleTopLeft, handlePaint);
        cornerTopLeft.set(left - cornerOffset, top - cornerOffset, left + cropSize
                / cornerDivisor, top + cropSize / cornerDivisor);
        canvas.drawRect(cornerTopLeft, cornerPaint);

        handleTopRight.set(right - cropSize / handleDivisor, top, right, top
                + cropSize / handleDivisor);
        canvas.drawRect(handleTopRight, handlePaint);
        cornerTopRight.set(right - cropSize / cornerDivisor, top - cornerOffset,
                right + cornerOffset, top + cropSize / cornerDivisor);
        canvas.drawRect(cornerTopRight, cornerPaint);

        handleBottomLeft.set(left, bottom - cropSize / handleDivisor, left
                + cropSize / handleDivisor, bottom);
        canvas.drawRect(handleBottomLeft, handlePaint);
        cornerBottomLeft.set(left - cornerOffset, bottom - cropSize / cornerDivisor,
                left + cropSize / cornerDivisor, bottom + cornerOffset);
        canvas.drawRect(cornerBottomLeft, cornerPaint);

        handleBottomRight.set(right - cropSize / handleDivisor, bottom - cropSize
                / handleDivisor, right, bottom);
        canvas.drawRect(handleBottomRight, handlePaint);
        cornerBottomRight.set(right - cropSize / cornerDivisor, bottom - cropSize
                / cornerDivisor, right + cornerOffset, bottom + cornerOffset);
        canvas.drawRect(cornerBottomRight, cornerPaint);

        // The shades are rebuilt around the current frame; their bottom and right limits come from
        // getBottom and getRight.
        shadeTop.set(0, 0, getWidth(), top);
        canvas.drawRect(shadeTop, shadePaint);
        shadeBottom.set(0, cropRect.bottom, getWidth(), getBottom());
        canvas.drawRect(shadeBottom, shadePaint);
        shadeLeft.set(0, shadeTop.bottom, cropRect.left, shadeBottom.top);
        canvas.drawRect(shadeLeft, shadePaint);
        shadeRight.set(cropRect.right, shadeTop.bottom, getRight(),
                shadeBottom.top);
        canvas.drawRect(shadeRight, shadePaint);

        // draw edge line of the four corner handle
        canvas.drawLine(handleTopLeft.left + 4, handleTopLeft.top + 4,
                handleTopLeft.right - 4, handleTopLeft.bottom - 4, linePaint);
        // Each handle gets a diagonal inset 4 px from its corners plus two strokes at each end
        // reaching halfway across, forming a double-headed arrow; the top-right and bottom-left
        // handles run the diagonal the other way.
        canvas.drawLine(handleTopLeft.left + 4, handleTopLeft.top + 4,
                handleTopLeft.right - handleTopLeft.width() / 2, handleTopLeft.top + 4,
                linePaint);
        canvas.drawLine(handleTopLeft.left + 4, handleTopLeft.top + 4,
                handleTopLeft.left + 4, handleTopLeft.bottom - handleTopLeft.width() / 2,
                linePaint);
        canvas.drawLine(handleTopLeft.right - 4, handleTopLeft.bottom - 4,
                handleTopLeft.right - 4, handleTopLeft.bottom
                - handleTopLeft.width() / 2, linePaint);
        canvas.drawLine(handleTopLeft.right - 4, handleTopLeft.bottom - 4,
                handleTopLeft.right - handleTopLeft.width() / 2, handleTopLeft.bottom - 4,
                linePaint);

        canvas.drawLine(handleBottomRight.left + 4, handleBottomRight.top + 4,
                handleBottomRight.right - 4, handleBottomRight.bottom - 4, linePaint);
        canvas.drawLine(handleBottomRight.left + 4, handleBottomRight.top + 4,
                handleBottomRight.right - handleBottomRight.width() / 2,
                handleBottomRight.top + 4, linePaint);
        canvas.drawLine(handleBottomRight.left + 4, handleBottomRight.top + 4,
                handleBottomRight.left + 4, handleBottomRight.bottom
                - handleBottomRight.width() / 2, linePaint);
        canvas.drawLine(handleBottomRight.right - 4, handleBottomRight.bottom - 4,
                handleBottomRight.right - 4, handleBottomRight.bottom
                - handleBottomRight.width() / 2, linePaint);
        canvas.drawLine(handleBottomRight.right - 4, handleBottomRight.bottom - 4,
                handleBottomRight.right - handleBottomRight.width() / 2,
                handleBottomRight.bottom - 4, linePaint);

        canvas.drawLine(handleTopRight.right - 4, handleTopRight.top + 4,
                handleTopRight.left + 4, handleTopRight.bottom - 4, linePaint);
        canvas.drawLine(handleTopRight.right - 4, handleTopRight.top + 4,
                handleTopRight.left + handleTopRight.width() / 2, handleTopRight.top + 4,
                linePaint);
        canvas.drawLine(handleTopRight.right - 4, handleTopRight.top + 4,
                handleTopRight.right - 4, handleTopRight.bottom - handleTopRight.width()
                / 2, linePaint);
        canvas.drawLine(handleTopRight.left + 4, handleTopRight.bottom - 4,
                handleTopRight.left + 4, handleTopRight.bottom - handleTopRight.width()
                / 2, linePaint);
        canvas.drawLine(handleTopRight.left + 4, handleTopRight.bottom - 4,
                handleTopRight.right - handleTopRight.width() / 2, handleTopRight.bottom - 4,
                linePaint);

        canvas.drawLine(handleBottomLeft.right - 4, handleBottomLeft.top + 4,
                handleBottomLeft.left + 4, handleBottomLeft.bottom - 4, linePaint);
        canvas.drawLine(handleBottomLeft.right - 4, handleBottomLeft.top + 4,
                handleBottomLeft.left + handleBottomLeft.width() / 2, handleBottomLeft.top + 4,
                linePaint);
        canvas.drawLine(handleBottomLeft.right - 4, handleBottomLeft.top + 4,
                handleBottomLeft.right - 4, handleBottomLeft.bottom - handleBottomLeft.width()
                / 2, linePaint);
        canvas.drawLine(handleBottomLeft.left + 4, handleBottomLeft.bottom - 4,
                handleBottomLeft.left + 4, handleBottomLeft.bottom - handleBottomLeft.width()
                / 2, linePaint);
        canvas.drawLine(handleBottomLeft.left + 4, handleBottomLeft.bottom - 4,
                handleBottomLeft.right - handleBottomLeft.width() / 2, handleBottomLeft.bottom - 4,
                linePaint);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Only a Bundle carries the frame corners; any other state goes straight to ImageView.
        if (state instanceof Bundle == false) {
            super.onRestoreInstanceState(state);
        } else {
            Bundle bundle = (Bundle) state;
            Parcelable superState = bundle.getParcelable("gv_super_state");
            // Bundle.getFloat gives 0 for a missing key, and an endCoordinate.x of 0 makes
            // onSizeChanged recentre the frame.
            beginCoordinate.x = bundle.getFloat("beginCoordinate.x");
            beginCoordinate.y = bundle.getFloat("beginCoordinate.y");
            endCoordinate.x = bundle.getFloat("endCoordinate.x");
            endCoordinate.y = bundle.getFloat("endCoordinate.y");
            invalidate();
            // ImageView gets back its own nested state, not the whole bundle.
            super.onRestoreInstanceState(superState);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Only the committed corners are saved alongside ImageView's state; the pending deltas and
        // dragMode are not, so a drag in progress is lost.
        Bundle bundle = new Bundle();
        bundle.putParcelable("gv_super_state", super.onSaveInstanceState());
        bundle.putFloat("beginCoordinate.x", beginCoordinate.x);
        bundle.putFloat("beginCoordinate.y", beginCoordinate.y);
        bundle.putFloat("endCoordinate.x", endCoordinate.x);
        bundle.putFloat("endCoordinate.y", endCoordinate.y);
        return bundle;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {

        // For a 1080 x 1920 view, cropSize is 1080 - 80 = 1000.
        if (w < h)
            cropSize = w - 80;
        else
            cropSize = h - 80;

        // A frame restored before the first layout (oldw 0) is kept.
        if (oldw != 0 || endCoordinate.x == 0) {
            // Integer arithmetic centres the frame: 1080 x 1920 with cropSize 1000 gives begin
            // (40, 460) and end (1040, 1460), and odd leftovers round down.
            beginCoordinate.x = (w - cropSize) / 2;
            endCoordinate.x = beginCoordinate.x + cropSize;
            beginCoordinate.y = (h - cropSize) / 2;
            endCoordinate.y = beginCoordinate.y + cropSize;
        }

        // These rectangles match what onDraw would build with no offset, so touch tests work
        // before the first frame draw, including while onDraw returns early for lack of a capture.
        final float left = beginCoordinate.x;
        final float right = endCoordinate.x;
        final float top = beginCoordinate.y;
        final float bottom = endCoordinate.y;

        cropRect.set(left, top, right, bottom);
        handleTopLeft.set(left, top, left + cropSize / handleDivisor,
                top + cropSize / handleDivisor);
        handleTopRight.set(right - cropSize / handleDivisor, top, right, top
                + cropSize / handleDivisor);
        handleBottomLeft.set(left, bottom - cropSize / handleDivisor, left
                + cropSize / handleDivisor, bottom);
        handleBottomRight.set(right - cropSize / handleDivisor, bottom - cropSize
                / handleDivisor, right, bottom);

        cornerTopLeft.set(left - cornerOffset, top - cornerOffset, left + cropSize
                / cornerDivisor, top + cropSize / cornerDivisor);
        cornerTopRight.set(right - cropSize / cornerDivisor, top - cornerOffset,
                right + cornerOffset, top + cropSize / cornerDivisor);
        cornerBottomLeft.set(left - cornerOffset,
                bottom - cropSize / cornerDivisor, left + cropSize / cornerDivisor,
                bottom + cornerOffset);
        cornerBottomRight.set(right - cropSize / cornerDivisor, bottom - cropSize
                / cornerDivisor, right + cornerOffset, bottom + cornerOffset);

        shadeTop.set(0, 0, getWidth(), cropRect.top);
        shadeBottom.set(0, cropRect.bottom, getWidth(), getBottom());
        shadeLeft.set(0, shadeTop.bottom, cropRect.left, shadeBottom.top);
        shadeRight.set(cropRect.right, shadeTop.bottom, getRight(),
                shadeBottom.top);

        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int action = e.getAction();
        // The corner hit areas are tested before cropRect because they overlap the frame's
        // interior, so a touch near a corner resizes rather than moves. Returning true claims the
        // gesture, so the later MOVE and UP events arrive here.
        if (action == MotionEvent.ACTION_DOWN) {
            // pick the drag mode from where the touch started
            touchDownX = e.getX();
            touchDownY = e.getY();
            if (cornerTopLeft.contains(touchDownX, touchDownY)) {
                dragMode = 1;
            } else if (cornerTopRight.contains(touchDownX, touchDownY)) {
                dragMode = 2;
            } else if (cornerBottomLeft.contains(touchDownX, touchDownY)) {
                dragMode = 3;
            } else if (cornerBottomRight.contains(touchDownX, touchDownY)) {
                dragMode = 4;
            } else if (cropRect.contains(touchDownX, touchDownY)) {
                dragMode = 0;
            } else {
                // A touch outside the frame leaves dragMode 99, so moves change nothing and
                // touch-up commits nothing.
                dragMode = 99;
            }
            invalidate();
            return true;
        } else if (action == MotionEvent.ACTION_MOVE) {
            // cancel drawing the four corner handles
            handlePaint.setColor(Color.TRANSPARENT);
            linePaint.setColor(Color.TRANSPARENT);
            float x = e.getX();
            float y = e.getY();
            int maxH = getHeight();

            // Each axis is checked on its own: an offset that would bring the frame within margin
            // of an edge is not stored. The delta keeps its last accepted value, so the frame
            // halts on that axis while the other axis still follows. Horizontal limits use getLeft
            // and getRight, vertical ones use 0 and getHeight.
            if (dragMode == 0) {
                if ((endCoordinate.y + (y - touchDownY) < maxH - margin)
                        && (beginCoordinate.y + (y - touchDownY) > 0 + margin))
                    deltaY = y - touchDownY;
                if ((endCoordinate.x + (x - touchDownX) < getRight() - margin)
                        && (beginCoordinate.x + (x - touchDownX) > getLeft() + margin))
                    deltaX = x - touchDownX;
            } else if (dragMode == 1) {
                // Only horizontal finger motion counts, because deltaY is overwritten with deltaX;
                // left and top therefore move together and the frame stays square. With cropSize
                // 1000 on (40, 460)-(1040, 1460), dx 300 leaves width 700 and is accepted, while
                // dx 600 leaves 400, under 500, and keeps the previous delta.
                if ((beginCoordinate.x + (x - touchDownX) > getLeft() + margin)
                        && (beginCoordinate.y + (x - touchDownX) > 0 + margin)
                        && (endCoordinate.x - (beginCoordinate.x + (x - touchDownX)) > cropSize / 2)) {
                    deltaY = y - touchDownY;
                    deltaX = x - touchDownX;
                    deltaY = deltaX;
                }

            } else if (dragMode == 2) {
                // Moving the right edge out by dx raises the top by dx (deltaY = -deltaX), which
                // is why the top check subtracts dx from beginCoordinate.y.
                if ((endCoordinate.x + (x - touchDownX) < getRight() - margin)
                        && (beginCoordinate.y - (x - touchDownX) > 0 + margin)
                        && (endCoordinate.x + (x - touchDownX) - beginCoordinate.x > cropSize / 2)) {
                    deltaY = y - touchDownY;
                    deltaX = x - touchDownX;
                    deltaY = -deltaX;
                }

            } else if (dragMode == 3) {
                // The left edge moves by dx and the bottom by -dx, so dragging left (dx negative)
                // lowers the bottom; the bottom limit is checked against endCoordinate.y - dx.
                if ((beginCoordinate.x + (x - touchDownX) > getLeft() + margin)
                        && (endCoordinate.y - (x - touchDownX) < maxH - margin)
                        && (endCoordinate.x - (beginCoordinate.x + (x - touchDownX)) > cropSize / 2)) {
                    deltaY = y - touchDownY;
                    deltaX = x - touchDownX;
                    deltaY = -deltaX;
                }
            } else if (dragMode == 4) {
                // The right and bottom edges both move by dx, so a drag outward grows the frame
                // down and to the right.
                if ((endCoordinate.x + (x - touchDownX) < getRight() - margin)
                        && (endCoordinate.y + (x - touchDownX) < maxH - margin)
                        && (endCoordinate.x + (x - touchDownX) - beginCoordinate.x > cropSize / 2)) {
                    deltaY = y - touchDownY;
                    deltaX = x - touchDownX;
                    deltaY = deltaX;
                }
            }
            // Redraws even when the move was refused, showing the last accepted offset.
            invalidate();
            return true;

        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // restore the corner handle colors; a cancelled drag commits nothing
            handlePaint.setColor(Color.rgb(56, 148, 181));
            linePaint.setColor(Color.BLACK);
            // Setting 99 on cancel skips every commit branch below, while the deltas are still
            // cleared.
            if (action == MotionEvent.ACTION_CANCEL)
                dragMode = 99;
            // Adds the deltas to the same edges onDraw offset for this mode, so the committed
            // frame matches the one last drawn.
            if (dragMode == 1) {
                beginCoordinate.x += deltaX;
                beginCoordinate.y += deltaY;

            } else if (dragMode == 2) {
                endCoordinate.x += deltaX;
                beginCoordinate.y += deltaY;

            } else if (dragMode == 3) {
                beginCoordinate.x += deltaX;
                endCoordinate.y += deltaY;
            } else if (dragMode == 4) {
                endCoordinate.x += deltaX;
                endCoordinate.y += deltaY;
            } else if (dragMode == 0) {
                beginCoordinate.x += deltaX;
                beginCoordinate.y += deltaY;

                endCoordinate.x += deltaX;
                endCoordinate.y += deltaY;

            }
            // Cleared so the next drag starts from zero; with dragMode 99, onDraw shows the
            // committed frame.
            deltaX = 0;
            deltaY = 0;
            dragMode = 99;
            invalidate();
            return true;
        } else {
            // Any other action value goes to ImageView's own handling.
            return super.onTouchEvent(e);
        }
    }
}
