/*
 * Three ordered steps, with conversions to and from 0, 1 and 2 and clamped moves forward and back.
 * nextLove and prevLove stop at the ends instead of wrapping, and grater compares steps by their
 * integer form.
 */
package com.selvito.api.model;

import com.google.common.base.Preconditions;

import javax.annotation.Nonnull;

public enum ThreeSteps {
    STEP1, STEP2, STEP3;

    public static ThreeSteps parseThreeSteps(int threeSteps) {
        switch (threeSteps) {
            case 0:
                return STEP1;
            case 1:
                return STEP2;
            case 2:
                return STEP3;
            default:
                // Any value outside 0 to 2 throws, e.g. 3 gives "Unknown step: 3".
                throw new IllegalArgumentException("Unknown step: " + threeSteps);
        }
    }

    public int toInt() {
        switch (this) {
            case STEP1:
                return 0;
            case STEP2:
                return 1;
            case STEP3:
                return 2;
            default:
                throw new RuntimeException("Unknown value");
        }
    }

    public ThreeSteps nextLove() {
        switch (this) {
            case STEP1:
                return ThreeSteps.STEP2;
            case STEP2:
                return ThreeSteps.STEP3;
            case STEP3:
                // The last step maps to itself, so repeated calls stay at STEP3.
                return ThreeSteps.STEP3;
            default:
                throw new RuntimeException("Unknown value");
        }
    }


    public ThreeSteps prevLove() {
        switch (this) {
            case STEP1:
                // STEP1 also maps to itself, so prevLove never goes below the first step.
                return ThreeSteps.STEP1;
            case STEP2:
                return ThreeSteps.STEP1;
            case STEP3:
                return ThreeSteps.STEP2;
            default:
                throw new RuntimeException("Unknown value");
        }
    }

    public boolean isAfterLastStep() {
        return this == STEP3;
    }


    public boolean grater(@Nonnull ThreeSteps love) {
        Preconditions.checkNotNull(love);
        // E.g. STEP3.grater(STEP2) is true since 2 > 1; equal steps give false.
        return toInt() > love.toInt();
    }

}
