/*
 * Draws a filled arrow that points down and spans the drawable's whole bounds, using the paint
 * inherited from PaintedDrawable. The outline is kept in path, with the size it was built for held
 * in cachedWidth and cachedHeight, so later draws reuse it.
 */
package c.f.a.a.drawable;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import androidx.annotation.NonNull;

public class ArrowDrawable extends PaintedDrawable {

    public int cachedWidth = 0;
    public int cachedHeight = 0;
    public Path path = new Path();

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();

        // the outline is rebuilt only when the bounds change
        if (cachedWidth != width || cachedHeight != height) {
            // The stroke thickness scales with width. A width of 225 gives 30 px, and any width
            // under 8 gives 0 through integer division.
            int lineWidth = width * 30 / 225;
            int halfWidth = lineWidth / 2;
            double angle = Math.PI / 4;
            // This stroke runs at 45 degrees. With lineWidth 30, x is about 21.2 and y about 42.4,
            // and together they place the inner corners where the wings meet the shaft.
            float x = (float) (lineWidth * Math.sin(angle));
            float y = (float) (lineWidth / Math.sin(angle));
            path.reset();
            // The path starts at the tip at bottom centre and runs out to the left wing. It goes
            // up the shaft's left side to the top edge, across, and back down the right side to
            // the right wing. close() joins that wing back to the tip.
            path.moveTo(width / 2, height);
            path.lineTo(0, height / 2);
            path.lineTo(x, height / 2 - x);
            path.lineTo(width / 2 - halfWidth, height - y - halfWidth);
            path.lineTo(width / 2 - halfWidth, 0);
            path.lineTo(width / 2 + halfWidth, 0);
            path.lineTo(width / 2 + halfWidth, height - y - halfWidth);
            path.lineTo(width - x, height / 2 - x);
            path.lineTo(width, height / 2);
            path.close();

            cachedWidth = width;
            cachedHeight = height;
        }
        canvas.drawPath(path, paint);
    }
}
