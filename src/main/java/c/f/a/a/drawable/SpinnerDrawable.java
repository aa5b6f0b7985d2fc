/*
 * Draws a loading spinner of twelve capsule spokes whose alpha rises spoke by spoke, turned in
 * 30-degree steps by a looping ValueAnimator. start() adds this drawable as the update listener
 * and runs the animator. Each update snaps the angle into rotation and invalidates, and draw()
 * turns the canvas by that angle. stop() removes the listeners and cancels, and the spoke path is
 * cached per bounds size.
 */
package c.f.a.a.drawable;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

public class SpinnerDrawable extends PaintedDrawable implements ValueAnimator.AnimatorUpdateListener, Animatable {

    public ValueAnimator animator;
    public int cachedWidth = 0;
    public int cachedHeight = 0;
    public int rotation = 0;
    public Path path = new Path();

    public SpinnerDrawable() {
        super();
        // The animator counts from 30 to 3600 at a steady rate over 10 seconds and restarts
        // forever. The snapped angle therefore moves 30 degrees about every 84 ms.
        animator = ValueAnimator.ofInt(30, 3600);
        animator.setDuration(10000L);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        // This is the spoke radius: one twentieth of the width, and never below 1. A width of 200
        // gives 10.
        int size = Math.max(1, width / 20);

        if (cachedWidth != width || cachedHeight != height) {
            path.reset();
            // One spoke is a horizontal capsule, vertically centred at the right edge: a rectangle
            // from width-5*size to width-size with a round cap of radius size at each end. At
            // width 200 it covers x from 140 to 200.
            path.addCircle(width - size, height / 2, size, Path.Direction.CW);
            path.addRect(width - size * 5, height / 2 - size, width - size, height / 2 + size, Path.Direction.CW);
            path.addCircle(width - size * 5, height / 2, size, Path.Direction.CW);

            cachedWidth = width;
            cachedHeight = height;
        }
        // save() and restore() keep these rotations from leaking into whatever draws on the canvas
        // next.
        canvas.save();
        canvas.rotate(rotation, width / 2, height / 2);
        for (int i = 0; i < 12; i++) {
            // Alpha grows by 17 per spoke, starting at 85. Because the rotate comes before each
            // draw, the first spoke sits 30 degrees past rotation.
            paint.setAlpha((i + 5) * 17);
            canvas.rotate(30, width / 2, height / 2);
            canvas.drawPath(path, paint);
        }
        canvas.restore();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // snap the rotation to steps of 30 degrees
        rotation = ((int) animation.getAnimatedValue()) / 30 * 30;
        // This asks the drawable's callback to redraw, so draw() picks up the new angle.
        invalidateSelf();
    }

    @Override
    public void start() {
        // The running check keeps repeated start() calls from adding this listener more than once.
        if (!animator.isRunning()) {
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator.isRunning()) {
            animator.removeAllListeners();
            // Dropping the update listener here lets a later start() add it back exactly once.
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }
}
