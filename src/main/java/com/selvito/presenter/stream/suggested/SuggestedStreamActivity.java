/*
 * Hosts the suggested-stream fragment on a screen that requires a logged-in user. It adds its own
 * dependency module to the inherited ones, and acts as the success listener. When told five
 * streams were selected, it returns RESULT_OK to its caller and finishes. Back presses go to the
 * fragment first.
 */
package com.selvito.presenter.stream.suggested;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.google.common.base.Preconditions;
import com.selvito.R;
import com.selvito.presenter.base.BaseActivity;

import java.util.List;

import javax.annotation.Nonnull;

public class SuggestedStreamActivity extends BaseActivity implements SuggestedStreamSuccessListener {

    private static final String TAG_SUGGESTED_STREAM_FRAGMENT = "suggested_stream_fragment";
    private SuggestedStreamFragment mSuggestedStreamFragment;

    @Nonnull
    public static Intent newIntent(@Nonnull Context context) {
        Preconditions.checkNotNull(context);
        return new Intent(context, SuggestedStreamActivity.class);
    }

    @Override
    protected boolean requireLoggedIn() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggested_stream);
        FragmentManager fragmentManager = getSupportFragmentManager();

        // On first creation the fragment is created and added under a tag. After recreation the
        // framework restores it, so it is found again by that same tag rather than adding a second
        // copy.
        if(savedInstanceState == null) {
            mSuggestedStreamFragment = SuggestedStreamFragment.newInstance();
            fragmentManager.beginTransaction()
                    .replace(R.id.suggested_stream_content, mSuggestedStreamFragment, TAG_SUGGESTED_STREAM_FRAGMENT)
                    .commit();

        } else {
            mSuggestedStreamFragment = (SuggestedStreamFragment) fragmentManager.findFragmentByTag(TAG_SUGGESTED_STREAM_FRAGMENT);
        }

    }


    @Override
    protected List<Object> getModules() {
        // Appends to the base class's list so this screen's module sits alongside the inherited
        // modules.
        List<Object> modules = super.getModules();
        modules.add(new SuggestedStreamActivityModule(this));
        return modules;
    }


    @Override
    public void onSuccessfullySelectedFiveStreams() {
        // The caller that started this screen from newIntent sees RESULT_OK as the sign that the
        // selection is done.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        // A true result means the fragment handled the press and the screen stays. Otherwise the
        // default handling runs.
        if (!mSuggestedStreamFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
