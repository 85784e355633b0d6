/*
 * The sticker view fills its parent. It keeps the bitmap's top-left corner in left and top and the
 * bitmap's rectangle in bounds, and moveTo updates both together and redraws. A down event inside
 * bounds makes this sticker ImageEditingActivity.editControl, and the following move events drag
 * it by the finger's steps. The paint alpha is read from BitmapHolder.textAlpha once, when the
 * sticker is built.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import photo.editor.effect.mencamera.Activities.ImageEditingActivity;
import photo.editor.effect.mencamera.Utilities.BitmapHolder;

/**
 * A text sticker over the picture: it draws its bitmap with the alpha the text screen kept,
 * moves under one finger and shows a border while it is in edit. A touch outside the bitmap is
 * not taken, so it reaches the views below.
 */
@SuppressLint("ViewConstructor")
public class EditControl extends View {
    private final Bitmap bitmap;
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint borderPaint = new Paint();
    /**
     * Hit tests and the border both use this rectangle, so it must always match left and top.
     */
    private final RectF bounds = new RectF();
    private boolean inEdit = true;
    private float left;
    private float top;
    /**
     * lastX and lastY hold the finger position of the previous event, in view coordinates.
     */
    private float lastX;
    private float lastY;

    public EditControl(Context context, Bitmap bitmap) {
        super(context);
        this.bitmap = bitmap;
        // The alpha is converted from the 0–1 range to 0–255. For example, 0.5 gives round(127.5)
        // = 128.
        bitmapPaint.setAlpha(Math.round(255 * BitmapHolder.textAlpha));
        borderPaint.setStyle(Paint.Style.STROKE);
        // A 3-pixel white outline is drawn on the bitmap's edges.
        borderPaint.setStrokeWidth(3);
        borderPaint.setColor(Color.WHITE);
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The old size is zero only on the first layout, so later size changes keep the sticker
        // where it is. For example, a 1080-pixel square and a 400 by 200 bitmap give left 340 and
        // top 440. The max keeps a bitmap larger than the view at 0 instead of a negative offset.
        if (oldw == 0 && oldh == 0) {
            // Placed in the middle the first time the view has a size.
            moveTo(Math.max(0, (w - bitmap.getWidth()) / 2f), Math.max(0, (h - bitmap.getHeight()) / 2f));
        }
    }

    private void moveTo(float newLeft, float newTop) {
        left = newLeft;
        top = newTop;
        bounds.set(left, top, left + bitmap.getWidth(), top + bitmap.getHeight());
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmap, left, top, bitmapPaint);
        if (inEdit) {
            canvas.drawRect(bounds, borderPaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Declining the down event means the rest of the gesture goes to the views below,
                // such as another sticker or the frame.
                if (!bounds.contains(event.getX(), event.getY())) {
                    return false;
                }
                // onEdit is called only when switching from another sticker; touching the current
                // one again skips it.
                if (ImageEditingActivity.editControl != this) {
                    ImageEditingActivity.editCallback.onEdit();
                    ImageEditingActivity.editControl = this;
                }
                setInEdit(true);
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // The sticker moves by the step since the last event. A finger moving 10 pixels
                // right adds 10 to left.
                moveTo(left + event.getX() - lastX, top + event.getY() - lastY);
                lastX = event.getX();
                lastY = event.getY();
                return true;
        }
        // Up and any other actions are taken without doing anything.
        return true;
    }
}
