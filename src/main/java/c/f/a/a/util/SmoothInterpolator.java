/*
 * Eases input from 0 to 1 along an exponential curve; expoEase first stretches the input by 8.
 * SCALE makes an input of 1 map to 1, which makes OFFSET come out to zero. The offset is added
 * only above zero, so an input of 0 stays 0.
 */
package c.f.a.a.util;

import android.view.animation.Interpolator;

import com.support.math.ops.FloatOps;

public class SmoothInterpolator implements Interpolator {
    public static final float SCALE = 1.0F / expoEase(1.0F);
    public static final float OFFSET = 1.0F - expoEase(1.0F) * SCALE;

    public SmoothInterpolator() {
    }

    public static float expoEase(float value) {
        value *= 8.0F;
        return value < 1.0F ? value - (1.0F - (float)Math.exp(-value)) : FloatOps.mix(1.0F, (float)Math.exp(1.0F - value), 0.63212055F, 0.36787945F);
    }

    @Override
    public float getInterpolation(float input) {
        input = SCALE * expoEase(input);
        float result = input;
        if (input > 0.0F) {
            result = input + OFFSET;
        }

        return result;
    }
}
