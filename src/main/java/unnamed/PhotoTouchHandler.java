package unnamed;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Moves the photo under one finger and zooms it between two, through the ImageView's image
 * matrix. The first touch takes over the matrix the view's scale type made, so the photo does
 * not jump.
 */
public class PhotoTouchHandler implements View.OnTouchListener {
    /**
     * Kept between gestures, so each drag or zoom continues from where the last one ended.
     */
    private final Matrix matrix = new Matrix();
    private float lastX;
    private float lastY;
    private float lastSpacing;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        ImageView imageView = (ImageView) view;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only the first touch copies the view's matrix. After that the scale type is
                // MATRIX and this matrix alone places the photo.
                if (imageView.getScaleType() != ImageView.ScaleType.MATRIX) {
                    matrix.set(imageView.getImageMatrix());
                    imageView.setScaleType(ImageView.ScaleType.MATRIX);
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Spacing starts fresh with each added finger, so the zoom does not jump.
                lastSpacing = spacing(event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger that stays goes on dragging from where it is.
                int stays = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(stays);
                lastY = event.getY(stays);
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() >= 2) {
                    float spacing = spacing(event);
                    // Zero spacing, two fingers at one point, would give a zero or infinite scale,
                    // so that step is skipped. Spacing 200 then 220 scales by 1.1 about the
                    // fingers' midpoint.
                    if (lastSpacing > 0 && spacing > 0) {
                        float scale = spacing / lastSpacing;
                        matrix.postScale(scale, scale, (event.getX(0) + event.getX(1)) / 2,
                                (event.getY(0) + event.getY(1)) / 2);
                    }
                    lastSpacing = spacing;
                } else {
                    // With one finger the photo follows the finger's change since the last event.
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                imageView.setImageMatrix(matrix);
                break;
        }
        // Every event is consumed, so this handler receives the whole gesture.
        return true;
    }

    private static float spacing(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
