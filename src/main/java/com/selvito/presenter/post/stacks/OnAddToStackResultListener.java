/*
 * Single-method callback; StacksActivity implements it to finish with RESULT_OK.
 */
package com.selvito.presenter.post.stacks;

public interface OnAddToStackResultListener {
    public void onAddedToStack();
}
