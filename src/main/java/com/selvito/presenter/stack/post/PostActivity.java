/*
 * Hosts one post fragment for a single stack, optionally opened at a given item, and handles Up
 * navigation back to that stack's screen. newIntent packs the stack guid and the optional item
 * guid into extras, and onCreate reads them back. On a fresh start onCreate builds and attaches
 * the fragment; after recreation it finds the restored fragment by tag. The activity supplies
 * itself to injection through getModules and delegates the NFC URI to the fragment, so
 * getNfcAppUri relies on onCreate having set mFragment.
 */
package com.selvito.presenter.stack.post;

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
import com.selvito.presenter.base.BaseActivity;
import com.selvito.presenter.base.post.UpListener;
import com.selvito.presenter.stack.StackActivity;

import java.util.List;

import junit.framework.Assert;

public class PostActivity extends BaseActivity implements UpListener {

	private static final String TAG_POST_FRAGMENT = "post_fragment";

	private static final String EXTRA_STACK_GUID = "stack_guid";
	private static final String EXTRA_OPTIONAL_ITEM_GUID = "item_guid";

	private String mStackGuid;

	/**
	 * An absent item guid is stored as a null extra via orNull, and onCreate turns it back into an
	 * absent Optional with fromNullable; a null stackGuid or a null Optional throws here.
	 */
	public static Intent newIntent(Context context,
	                               String stackGuid, Optional<String> itemGuid) {
		return new Intent(context, PostActivity.class)
				.putExtra(EXTRA_STACK_GUID, Preconditions.checkNotNull(stackGuid))
				.putExtra(EXTRA_OPTIONAL_ITEM_GUID, Preconditions.checkNotNull(itemGuid).orNull());
	}

	@Override
	protected boolean requireLoggedIn() {
		return false;
	}

	private PostFragment mFragment;

    @Override
    protected List<Object> getModules() {
        List<Object> list = super.getModules();
        // Adds PostActivityModule so this activity is bound as Context, Activity and UpListener
        // for injection.
        list.add(new PostActivityModule(this));
        return list;
    }

	@Override
	protected Optional<Uri> getNfcAppUri() {
		return mFragment.getNfcAppUri();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		final Intent intent = getIntent();
		mStackGuid = intent.getStringExtra(EXTRA_STACK_GUID);
		Assert.assertNotNull(mStackGuid);

		final Optional<String> startGuid = Optional.fromNullable(intent.getStringExtra(EXTRA_OPTIONAL_ITEM_GUID));

		setContentView(R.layout.activity_with_navigation_drawer_without_toolbar);

		final FragmentManager fragmentManager = getSupportFragmentManager();
		// After recreation the fragment manager has already restored the fragment, so it is looked
		// up by the same tag instead of being replaced by a new instance that would lose its
		// state.
		if (savedInstanceState == null) {
			mFragment = PostFragment.newInstance(mStackGuid, startGuid);
			fragmentManager
					.beginTransaction()
					.replace(R.id.container, mFragment, TAG_POST_FRAGMENT)
					.commit();
		} else {
			mFragment = (PostFragment) fragmentManager.findFragmentByTag(TAG_POST_FRAGMENT);
		}
	}

	@Override
	public void onUp(View view) {
		final Intent upIntent = StackActivity.newIntent(this, mStackGuid);
		// When this activity runs outside the app's own task, Up builds a fresh back stack of the
		// stack screen and its parents; otherwise finish simply pops this activity.
		if (NavUtils.shouldUpRecreateTask(this, upIntent)) {
			TaskStackBuilder.create(this)
					.addNextIntentWithParentStack(upIntent)
					.startActivities();
		} else {
			finish();
		}
	}

}
