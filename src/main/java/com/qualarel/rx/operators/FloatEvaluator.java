/*
 * Interpolates linearly between any two Numbers as floats: start + fraction × (end − start); for
 * example, fraction 0.25 from 10 to 30 gives 15.
 */
package com.qualarel.rx.operators;

import android.animation.TypeEvaluator;

/**
 * Linear interpolation between two numbers, as floats.
 */
public class FloatEvaluator implements TypeEvaluator<Number> {

    @Override
    public Float evaluate(float fraction, Number startValue, Number endValue) {
        final float start = startValue.floatValue();
        return start + fraction * (endValue.floatValue() - start);
    }
}
