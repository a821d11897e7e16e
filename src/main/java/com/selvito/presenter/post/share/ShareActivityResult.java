/*
 * Callback through which a chosen target intent, together with its view, is passed to the share
 * activity.
 */
package com.selvito.presenter.post.share;

import android.content.Intent;
import android.view.View;

public interface ShareActivityResult {
    void onIntentChosen(View view, Intent subIntent);

}
