/*
 * Opens a stream's main screen either from newIntent extras or from a deep-link URI, then shows a
 * NewStreamFragment for that stream. newIntent may also store the on-screen center of a tapped
 * view. On API 21 and up, onCreate turns that point into a reveal enter transition, which is
 * postponed until started elsewhere. For deep links, path segment 0 gives the stream id, and a
 * segment 1 equal to "posts" also launches PostActivity. getModules adds a module that exposes
 * this activity as its up-click and tutorial listeners.
 */
package com.selvito.presenter.newstream;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.common.base.Objects;
import com.google.common.base.Optional;
import com.selvito.R;
import com.selvito.helper.UriHelper;
import com.selvito.presenter.base.BaseActivity;
import com.selvito.presenter.newstream.tutorial.NewStreamTutorialActivity;
import com.selvito.presenter.post.PostActivity;
import com.selvito.transition.RevealTransition;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import rx.Observer;
import rx.functions.Action1;
import rx.observers.Observers;

import static com.google.common.base.Preconditions.checkNotNull;

public class NewStreamActivity extends BaseActivity implements NavUpClickListener, OpenNewStreamTutorialListener {

    private static final String EXTRA_STREAM_ID = "stream_id";
    private static final String EXTRA_REFERENCE = "reference";
    private static final String EXTRA_POINT = "extra_point";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_new_stream);

        String streamId;
        String reference;

        final Intent intent = getIntent();
        // Window enter transitions are set only from API 21; older devices open without the
        // reveal.
        if (Build.VERSION.SDK_INT >= 21) {
            final Point point = intent.getParcelableExtra(EXTRA_POINT);
            // Only intents built with a non-null lastView carry the point; the others keep the
            // default transition and are not postponed.
            if (point != null) {
                final DisplayMetrics metrics = getResources().getDisplayMetrics();
                getWindow().setEnterTransition(new RevealTransition(metrics, point));
                ActivityCompat.postponeEnterTransition(this);
            }
        }

        final Uri uri = intent.getData();
        final Bundle extras = intent.getExtras();

        // Without a URI both extras are required; if the intent has no extras at all, getString
        // throws NullPointerException.
        if (uri == null){
            streamId = checkNotNull(extras.getString(EXTRA_STREAM_ID));
            reference = checkNotNull(extras.getString(EXTRA_REFERENCE));
        } else {
            // When UriHelper returns absent for segment 0, the stream id falls back to an empty
            // string instead of failing.
            streamId = UriHelper.getPathSegment(uri, 0).or("");

            // Guarded so that a recreated activity does not launch PostActivity a second time.
            if (savedInstanceState == null) {
                final Optional<String> subPath = UriHelper.getPathSegment(uri, 1);
                // Objects.equal compares the Optionals by value, so only a present segment equal
                // to "posts" matches, and absent never does.
                if (Objects.equal(Optional.of("posts"), subPath)) {
                    startActivity(PostActivity.newIntent(this, uri));
                }
            }
            // Deep links carry no reference extra, so a fixed value is passed on instead.
            reference = "deep-linking";
        }




        // On recreation the restored fragment is kept instead of being replaced.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.activity_new_stream_content,
                            NewStreamFragment.newInstance(streamId, reference))
                    .commit();
        }
    }

    @Override
    protected List<Object> getModules() {
        final List<Object> modules = super.getModules();
        modules.add(new NewStreamActivityModule(NewStreamActivity.this));
        return modules;
    }

    @Override
    protected boolean requireLoggedIn() {
        // Unlike the most-loved and NewStreamAtActivity screens, this one opens without a login.
        return false;
    }

    @Nonnull
    public static Intent newIntent(@Nonnull Context context, @Nonnull String streamId, @Nonnull String reference,
                                   @Nullable View lastView) {
        Intent intent;
        // Without a view the point extra is left out, so onCreate skips the reveal.
        if(lastView != null) {
            final int[] location = new int[2];
            lastView.getLocationOnScreen(location);
            // Center of the view in screen pixels; for example, a view at (100, 400) measuring 200
            // by 80 gives Point(200, 440).
            final Point point = new Point(location[0] + lastView.getMeasuredWidth() / 2,
                    location[1] + lastView.getMeasuredHeight() / 2);
            intent = new Intent(checkNotNull(context), NewStreamActivity.class)
                    .putExtra(EXTRA_STREAM_ID, checkNotNull(streamId))
                    .putExtra(EXTRA_REFERENCE, checkNotNull(reference))
                    .putExtra(EXTRA_POINT, point);
        } else {
            intent = new Intent(checkNotNull(context), NewStreamActivity.class)
                    .putExtra(EXTRA_STREAM_ID, checkNotNull(streamId))
                    .putExtra(EXTRA_REFERENCE, checkNotNull(reference));

        }
        return intent;
    }


    @Override
    public Observer<Object> upAction() {
        // Any emitted value finishes the activity, as in NewMostLovedActivity.
        return Observers.create(new Action1<Object>() {
            @Override
            public void call(Object o) {
                finish();
            }
        });
    }

    @Override
    public void openNewStreamTutorial() {
        // Reached through the OpenNewStreamTutorialListener binding that NewStreamActivityModule
        // provides.
        startActivity(NewStreamTutorialActivity.newIntent(this));
    }
}
