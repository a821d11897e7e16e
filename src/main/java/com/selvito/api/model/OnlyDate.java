/*
 * Date subclass that only forwards the no-argument and millisecond constructors.
 */
package com.selvito.api.model;

import java.util.Date;

public class OnlyDate extends Date {
    public OnlyDate() {
    }

    public OnlyDate(long date) {
        super(date);
    }
}
