/*
 * Shows one post inside a PostFragment, taking the post guid, an optional stream guid and a
 * reference either from extras or from a deep-link URI. onCreate parses these and cancels pending
 * notifications for the post. It then creates the fragment, or finds the one restored by tag. The
 * parsed guids are also used for up-navigation and for the NFC app URI, which is why onCreate must
 * have set them before onUp or getNfcAppUri run. PostActivityModule exposes this activity to the
 * object graph as Context, Activity and UpListener.
 */
package com.selvito.presenter.post;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.NavUtils;
import android.support.v4.app.TaskStackBuilder;
import android.view.View;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.selvito.R;
import com.selvito.content.helper.gcm.GcmNotificationHelper;
import com.selvito.helper.UriHelper;
import com.selvito.presenter.base.BaseActivity;
import com.selvito.presenter.base.post.UpListener;
import com.selvito.presenter.main.MainActivity;
import com.selvito.presenter.newstream.NewStreamActivity;

import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import junit.framework.Assert;

import static com.google.common.base.Preconditions.checkNotNull;

public class PostActivity extends BaseActivity implements UpListener {

	private static final String EXTRA_POST_GUID = "post_guid";
	private static final String EXTRA_OPTIONAL_STREAM_GUID = "stream_guid";
	private static final String EXTRA_REFERENCE = "reference";

	/**
	 * Tag used to find the fragment again after a configuration change, instead of adding a second
	 * copy.
	 */
	private static final String TAG_POST_FRAGMENT = "post_fragment";
	@Inject GcmNotificationHelper mGcmNotificationHelper;
	private String mPostGuid;
	/**
	 * Never null after onCreate; absent when the post was opened without a stream.
	 */
	private Optional<String> mStreamGuid;
	private PostFragment mFragment;

	/**
	 * An absent stream guid is stored as a null extra, which onCreate reads back as
	 * Optional.absent().
	 */
	public static Intent newIntent(@Nonnull Context context, @Nonnull String postGuid,
			@Nonnull Optional<String> streamGuid, @Nonnull String reference) {
		return new Intent(checkNotNull(context), PostActivity.class)
				.putExtra(EXTRA_POST_GUID, checkNotNull(postGuid))
				.putExtra(EXTRA_OPTIONAL_STREAM_GUID, checkNotNull(streamGuid).orNull())
				.putExtra(EXTRA_REFERENCE, checkNotNull(reference));
	}

	/**
	 * Deep-link form; onCreate reads guids from the URI path and fixes the reference to
	 * "deep-linking".
	 */
	public static Intent newIntent(@Nonnull Context context, @Nonnull Uri data) {
		return new Intent(checkNotNull(context), PostActivity.class)
				.setData(checkNotNull(data));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		final Intent intent = getIntent();
		final Uri data = intent.getData();

		// Built before parsing so every failed check can report the full intent contents.
		final String intentError = formatIntentError(intent);

		String reference;
		if (data == null) {
			// A missing post guid extra throws a NullPointerException whose message is the intent
			// dump.
			mPostGuid = Preconditions.checkNotNull(intent.getStringExtra(EXTRA_POST_GUID), intentError);
			mStreamGuid = Optional.fromNullable(intent.getStringExtra(EXTRA_OPTIONAL_STREAM_GUID));
			reference = checkNotNull(intent.getStringExtra(EXTRA_REFERENCE), intentError);

		} else {
			if ("streams".equals(data.getHost())) {
				mStreamGuid = UriHelper.getPathSegment(data, 0);
				// For a host of streams with path /A/x/B, the stream is A and the post is B; a
				// missing third segment leaves the post guid empty rather than null.
				mPostGuid = UriHelper.getPathSegment(data, 2).or("");
			} else {
				// Link form: <postGuid>_<streamGuid>
				String postBackportGuid = UriHelper.getPathSegment(data, 0).or("");
				// Splitting at the last underscore lets the post guid contain underscores: "a_b_c"
				// gives post "a_b" and stream "c". An index of 0 ("_c") or -1 (no underscore)
				// keeps the whole segment as the post with no stream.
				int index = postBackportGuid.lastIndexOf("_");
				if (index > 0) {
					mPostGuid = postBackportGuid.substring(0, index);
					mStreamGuid = Optional.of(postBackportGuid.substring(index + 1));
				} else {
					mPostGuid = postBackportGuid;
					mStreamGuid = Optional.absent();
				}
			}
			reference = "deep-linking";
		}

		Assert.assertNotNull(intentError, mPostGuid);
		Assert.assertNotNull(intentError, mStreamGuid);
		Assert.assertNotNull(intentError, reference);

		mGcmNotificationHelper.cancelNotificationsForPostAsync(mPostGuid);

		setContentView(R.layout.activity_with_navigation_drawer_without_toolbar);

		final FragmentManager fragmentManager = getSupportFragmentManager();

		// Only a fresh start adds a fragment; after recreation the fragment manager has already
		// restored it.
		if (savedInstanceState == null) {
			mFragment = PostFragment.newInstance(mPostGuid, mStreamGuid, reference);
			fragmentManager.beginTransaction()
					.replace(R.id.container, mFragment, TAG_POST_FRAGMENT)
					.commit();
		} else {
			mFragment = (PostFragment) fragmentManager.findFragmentByTag(TAG_POST_FRAGMENT);
		}

	}

	/**
	 * Collects data, categories, action, flags, package, type and every extra, one per line, for
	 * use as an error message.
	 */
	private String formatIntentError(Intent intent) {
		final StringBuilder builder= new StringBuilder();

		builder.append("Data: ").append(intent.getDataString()).append("\n");

		builder.append("Categories: ");
		final Set<String> categories = intent.getCategories();
		if (categories != null) {
			for (String category : categories) {
				builder.append(category).append(", ");
			}
		}
		builder.append("\n");

		builder.append("Action: ").append(intent.getAction()).append("\n");
		builder.append("Flags: ").append(intent.getFlags()).append("\n");
		builder.append("Package: ").append(intent.getPackage()).append("\n");
		builder.append("Type: ").append(intent.getType()).append("\n");

		builder.append("Extras: \n");
		final Bundle extras = intent.getExtras();
		if (extras != null) {
			for (String key : extras.keySet()) {
				builder.append(key).append(":").append(extras.get(key)).append("\n");
			}
		} else {
			builder.append("no extras \n");
		}

		return builder.toString();
	}

	@Override
	protected boolean requireLoggedIn() {
		// The activity can be shown without a signed-in user.
		return false;
	}

	@Override
	public void onUp(View view) {
		Intent upIntent;
		// Up goes to the post's stream when one is known, otherwise to the main screen.
		if (mStreamGuid.isPresent()) {
			upIntent = NewStreamActivity.newIntent(this, mStreamGuid.get(), "post", null);
		} else {
			upIntent = MainActivity.newIntent(this);
		}

		// When the activity runs in another app's task, a new back stack is started with main
		// first and then the stream if present; otherwise finishing returns to the existing
		// parent.
		if (NavUtils.shouldUpRecreateTask(this, upIntent)) {
			if (mStreamGuid.isPresent()) {
				TaskStackBuilder.create(this)
						.addNextIntent(MainActivity.newIntent(this))
						.addNextIntent(NewStreamActivity.newIntent(this, mStreamGuid.get(), "post", null))
						.startActivities();
			} else {
				TaskStackBuilder.create(this)
						.addNextIntent(MainActivity.newIntent(this))
						.startActivities();
			}
		} else {
			finish();
		}
	}

	@Override
	protected List<Object> getModules() {
		List<Object> modules = super.getModules();
		// Adds this activity's module to the modules the base class supplies, so injection can
		// reach the bindings that PostActivityModule provides.
		modules.add(new PostActivityModule(this));
		return modules;
	}

	@Override
	protected Optional<Uri> getNfcAppUri() {
		final String url;
		if (mStreamGuid.isPresent()) {
			// Uses the postGuid_streamGuid form that onCreate splits at the last underscore, so a
			// beamed link opens the same post and stream.
			url = String.format(Locale.US, "selvito://post/%s_%s", mPostGuid, mStreamGuid.get());
		} else {
			url = String.format(Locale.US, "selvito://post/%s", mPostGuid);
		}
		return Optional.of(Uri.parse(url));
	}

	@Override
	protected Optional<Uri> getNfcWebUri() {
		return mFragment.getNfcWebUri();
	}
}
