/*
 * Lets a stack screen's host react when its stack is deleted.
 */
package com.selvito.presenter.stack;

public interface StackActivityManager {
    void onStackDeleted();
}
