/*
 * Animates a Rect by moving each of its four edges on its own, so it can serve as the evaluator
 * for Rect values in an animator.
 */
package com.qualarel.helper;

import android.animation.TypeEvaluator;
import android.graphics.Rect;

/**
 * Interpolates each edge of a rect; the framework RectEvaluator needs API 18.
 */
public class RectEvaluatorHoneycomb implements TypeEvaluator<Rect> {

    @Override
    public Rect evaluate(float fraction, Rect startValue, Rect endValue) {
        // Each edge moves linearly and is truncated toward zero. For example, left going from 0 to
        // 10 at fraction 0.55 becomes 0 + (int) 5.5 = 5. A new Rect is built on every call.
        return new Rect(
                startValue.left + (int) ((endValue.left - startValue.left) * fraction),
                startValue.top + (int) ((endValue.top - startValue.top) * fraction),
                startValue.right + (int) ((endValue.right - startValue.right) * fraction),
                startValue.bottom + (int) ((endValue.bottom - startValue.bottom) * fraction));
    }
}
