/*
 * Hosts a StacksFragment built from a stack element and a reference string passed as intent
 * extras, and requires a logged-in user. The activity registers itself through
 * StacksActivityModule as the context, up-listener and add-to-stack listener. Back presses go to
 * the fragment first. A completed add lets the fragment run its closing step before the activity
 * returns RESULT_OK.
 */
package com.selvito.presenter.post.stacks;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.google.common.base.Preconditions;
import com.selvito.R;
import com.selvito.api.SelvitoApi;
import com.selvito.presenter.base.BaseActivity;
import com.selvito.presenter.base.post.UpListener;

import java.util.List;

import javax.annotation.Nonnull;

import junit.framework.Assert;

public class StacksActivity extends BaseActivity implements UpListener, OnAddToStackResultListener {

    private static final String EXTRA_STACK_ELEMENT = "stack_element";

    private static final String EXTRA_REFERENCE = "reference";

    private static final String TAG_STACKS_FRAGMENT = "stacks_fragment";

    /**
     * Builds the launch intent and null-checks all three arguments here, so a bad caller fails at
     * this point rather than in onCreate. The stack element is stored as a Serializable extra.
     */
    public static Intent newIntent(@Nonnull Context context,
                                   @Nonnull SelvitoApi.StackElement stackElement, @Nonnull String reference) {
        return new Intent(Preconditions.checkNotNull(context), StacksActivity.class)
                .putExtra(EXTRA_STACK_ELEMENT, Preconditions.checkNotNull(stackElement))
                .putExtra(EXTRA_REFERENCE, Preconditions.checkNotNull(reference));
    }

    private StacksFragment mFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Intent intent = getIntent();
        Assert.assertNotNull(intent);
        // Missing extras throw NullPointerException at startup instead of failing later inside the
        // fragment.
        String reference = Preconditions.checkNotNull(intent.getStringExtra(EXTRA_REFERENCE));
        SelvitoApi.StackElement stackElement = Preconditions
                .checkNotNull((SelvitoApi.StackElement) intent.getSerializableExtra(EXTRA_STACK_ELEMENT));

        setContentView(R.layout.activity_with_navigation_drawer_without_toolbar);

        FragmentManager fragmentManager = getSupportFragmentManager();
        // A new fragment is created only on a first launch. After recreation the framework
        // restores the existing fragment, which is looked up by tag so that mFragment points to
        // the live instance.
        if (savedInstanceState == null) {
            mFragment = StacksFragment.newInstance(stackElement, reference);
            fragmentManager.beginTransaction()
                    .replace(R.id.container, mFragment, TAG_STACKS_FRAGMENT)
                    .commit();
        } else {
            mFragment = (StacksFragment) fragmentManager.findFragmentByTag(TAG_STACKS_FRAGMENT);
        }
    }

    @Override
    protected boolean requireLoggedIn() {
        return true;
    }

    @Override
    protected List<Object> getModules() {
        List<Object> result = super.getModules();
        // Adds this activity's bindings to the base modules so injected code can reach it as
        // UpListener and OnAddToStackResultListener.
        result.add(new StacksActivityModule(this));
        return result;
    }

    @Override
    public void onBackPressed() {
        // The fragment decides first; the default back behaviour runs only when it returns false.
        boolean backPressed = mFragment.onBackPressed();
        if (!backPressed) {
            super.onBackPressed();
        }
    }

    @Override
    public void onUp(View view) {
        finish();
    }

    @Override
    public void onAddedToStack() {
        // Passes a callback that sets RESULT_OK and finishes; the fragment decides when that
        // callback runs.
        mFragment.onMakeClose(new Runnable() {
            @Override
            public void run() {
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
