// Stand-in for FloatOps.mix, whose library no registry serves: worked out from
// c.f.a.a.util.SmoothInterpolator, the only caller.
package com.support.math.ops;

public final class FloatOps {

    private FloatOps() {
    }

    /**
     * (a - b) * c + d. SmoothInterpolator calls mix(1, e^(1 - x), 1 - 1/e, 1/e) for x >= 1: at x = 1
     * this gives 1/e, the value of its x < 1 branch there, and it rises to c + d = 1 as x grows.
     */
    public static float mix(float a, float b, float c, float d) {
        return (a - b) * c + d;
    }
}
