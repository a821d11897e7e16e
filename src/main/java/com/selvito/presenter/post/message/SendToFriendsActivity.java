/*
 * Hosts a single fragment that sends a post to friends. newIntent packs a post GUID and a stream
 * GUID into the intent, and onCreate reads them back and either adds a fresh fragment or, after
 * recreation, finds the existing one by its tag. Back presses go to the fragment first. A
 * completed send asks the fragment to close before the activity returns RESULT_OK and finishes.
 * getModules adds a module that exposes this activity as the listeners the fragment depends on.
 */
package com.selvito.presenter.post.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.EditText;

import com.google.common.base.Preconditions;
import com.selvito.R;
import com.selvito.presenter.base.BaseActivity;
import com.selvito.presenter.base.post.UpListener;

import java.util.List;

import junit.framework.Assert;

public class SendToFriendsActivity extends BaseActivity implements
		UpListener, SendToFriendsFragment.SentToFriendsListener {

	private static final String TAG_SENT_TO_FRIENDS_FRAGMENT = "send_to_friends_fragment";
	private static final String EXTRA_POST_GUID = "post_guid";
	private static final String EXTRA_STREAM_GUID = "stream_guid";

	private SendToFriendsFragment mFragment;

	/**
	 * Both GUIDs are checked here so a null fails at the caller rather than later, inside onCreate
	 * of the new activity.
	 */
	public static Intent newIntent(Context ctx, String postGuid, String streamGuid) {
		return new Intent(ctx, SendToFriendsActivity.class)
				.putExtra(EXTRA_POST_GUID, Preconditions.checkNotNull(postGuid))
				.putExtra(EXTRA_STREAM_GUID, Preconditions.checkNotNull(streamGuid))

		;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_send_to_friends);
		final Intent intent = getIntent();
		Assert.assertNotNull(intent);
		final String postGuid = Preconditions.checkNotNull(intent.getStringExtra(EXTRA_POST_GUID));
		final String streamGuid = Preconditions.checkNotNull(intent.getStringExtra(EXTRA_STREAM_GUID));

		FragmentManager fm = getSupportFragmentManager();
		// Only a first start adds the fragment, because after recreation the fragment manager
		// restores it and adding again would stack a second copy; the field is rebound by tag
		// instead.
		if (savedInstanceState == null) {
			mFragment = SendToFriendsFragment.newInstance(postGuid, streamGuid);
			fm.beginTransaction()
					.replace(R.id.send_to_friends_content, mFragment, TAG_SENT_TO_FRIENDS_FRAGMENT)
					.commit();
		} else {
			mFragment = (SendToFriendsFragment) fm
					.findFragmentByTag(TAG_SENT_TO_FRIENDS_FRAGMENT);
		}
	}

	@Override
	protected List<Object> getModules() {
		List<Object> list = super.getModules();
		list.add(new SendToFriendsActivityModule(this));
		return list;
	}

	@Override
	protected boolean requireLoggedIn() {
		return true;
	}

	@Override
	public void onUp(View view) {
		finish();
	}

	@Override
	public void onBackPressed() {
		// The fragment gets first claim on back; only when it returns false does the default
		// handling run and close the activity.
		if (!mFragment.onBackPressed()) {
			super.onBackPressed();
		}
	}

	@Override
	public void onSentToFriend(EditText editText) {
		// Result and finish are deferred into this callback so the fragment's closing step
		// completes before the activity goes away.
		mFragment.onMakeClose(new Runnable() {
			@Override
			public void run() {
				setResult(RESULT_OK);
				finish();
			}
		});
	}
}
