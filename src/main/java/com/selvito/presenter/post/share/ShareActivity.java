/*
 * Hosts a ShareFragment that lists target intents under a title, starts the intent the user picks
 * for a result, and passes that result back to its own caller. Callers build the launch intent
 * with newIntent, which packs the targets as a parcelable list together with the title. onCreate
 * unpacks them on first creation, or finds the existing fragment by tag after recreation. A
 * returned result is held in mResultData until the activity is not destroyed. It is then handed to
 * the fragment's close step, which sets the result and finishes.
 */
package com.selvito.presenter.post.share;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.selvito.R;
import com.selvito.presenter.base.BaseActivity;
import com.selvito.presenter.base.post.UpListener;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class ShareActivity extends BaseActivity implements UpListener, ShareActivityResult {

    /**
     * Request code that separates the share result from other results in onActivityResult.
     */
    private static final int REQUEST_SHARE = 1;
    private static final String TAG_SHARE_FRAGMENT = "share_fragment";
    private static final String EXTRA_TARGET_INTENTS = "target_intents";
    private static final String EXTRA_TITLE = "title";

    /**
     * A result that is waiting to be returned; it is set in onActivityResult and cleared as soon
     * as it is handed to the fragment, so null means nothing is pending.
     */
    @Nullable
    private ResultData mResultData;

    private ShareFragment mFragment;


    @Nonnull
    public static Intent newIntent(@Nonnull Context context,
                                   @Nonnull Intent target,
                                   @Nonnull String title) {
        // The single-target overload wraps the intent in a one-element list.
        return newIntent(context, ImmutableList.of(target), title);
    }

    @Nonnull
    public static Intent newIntent(@Nonnull Context context,
                                   @Nonnull ImmutableList<Intent> intents,
                                   @Nonnull String title) {
        // The list is copied into an ArrayList because putParcelableArrayListExtra takes an
        // ArrayList; a null list or title throws NullPointerException before the intent is built.
        return new Intent(context, ShareActivity.class)
                .putParcelableArrayListExtra(EXTRA_TARGET_INTENTS,
                        new ArrayList<Intent>(Preconditions.checkNotNull(intents)))
                .putExtra(EXTRA_TITLE, Preconditions.checkNotNull(title));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_share);

        final FragmentManager fragmentManager = this.getSupportFragmentManager();

        // The fragment is added only on first creation. After recreation the fragment manager
        // restores it, and adding it again would create a second one.
        if (savedInstanceState == null) {

            final Intent intent = Preconditions.checkNotNull(this.getIntent());
            // A missing title or target list fails fast with NullPointerException instead of
            // showing an empty chooser.
            final String title = Preconditions.checkNotNull(intent.getStringExtra(EXTRA_TITLE));
            final ArrayList<Intent> intentsArrayList = intent
                    .getParcelableArrayListExtra(EXTRA_TARGET_INTENTS);
            final ImmutableList<Intent> intents = ImmutableList.copyOf(
                    Preconditions.checkNotNull(intentsArrayList));

            mFragment = ShareFragment.newInstance(intents, title);

            fragmentManager.beginTransaction()
                    .replace(R.id.share_content, mFragment, TAG_SHARE_FRAGMENT)
                    .commit();

        } else {
            mFragment = (ShareFragment) fragmentManager.findFragmentByTag(TAG_SHARE_FRAGMENT);
        }
    }

    @Override
    protected boolean requireLoggedIn() {
        return false;
    }

    @Override
    protected List<Object> getModules() {
        List<Object> modules = super.getModules();
        // Adds this activity's module, which supplies the activity as Context, UpListener,
        // ShareActivityResult and Activity.
        modules.add(new ShareActivityModule(this));
        return modules;
    }

    @Override
    public void onUp(View view) {
        finish();
    }


    @Override
    public void onBackPressed() {

        // The fragment gets the first chance to handle Back; the default handling runs only when
        // the fragment returns false.
        if (!mFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onIntentChosen(View view, Intent subIntent) {
        // Called through ShareActivityResult; the result of the chosen activity comes back under
        // REQUEST_SHARE.
        startActivityForResult(subIntent, REQUEST_SHARE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Retries delivery of a result that was stored but not yet handed over. mResultData is
        // cleared after hand-over, so the close step is not started twice.
        returnDataIfCan();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_SHARE:
                mResultData =  ResultData.create(resultCode, data);
                returnDataIfCan();
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void returnDataIfCan() {
        // The local copy lets the Runnable keep the result after the field is cleared below.
        final ResultData resultData = mResultData;
        if (isDestroyedBackport() || resultData == null) {
            return;
        }

        // The fragment decides when to run the Runnable. setResult comes right before finish, so
        // the caller gets the chosen activity's result code and data.
        mFragment.onMakeClose(new Runnable() {
            @Override
            public void run() {
                ShareActivity.this.setResult(resultData.resultCode(), resultData.data());
                ShareActivity.this.finish();
            }
        });
        mResultData = null;
    }

    /**
     * An immutable pair of the result code and the optional data Intent from the chosen activity.
     */
    protected static class ResultData {

        private final int mResultCode;

        @Nullable
        private final Intent mData;

        private ResultData(int resultCode, @Nullable Intent data) {
            mResultCode = resultCode;
            mData = data;
        }

        public static ResultData create(int result, @Nullable Intent data) {
            return new ResultData(result, data);
        }

        public int resultCode() {
            return mResultCode;
        }

        @Nullable
        public Intent data() {
            return mData;
        }
    }


}
