/*
 * Hosts an UploadsFragment for a user's uploads or hearts stack, below a toolbar with an up
 * button. newIntent packs the user guid and the stack flag as extras, and onCreate reads them
 * back. The activity also serves as its own TitleSetter and adds UploadsActivityModule to the
 * injection modules. It requires a logged-in user.
 */
package com.selvito.presenter.stack;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.selvito.R;
import com.selvito.presenter.base.BaseActivity;
import com.selvito.presenter.main.TitleSetter;

import java.util.List;

import javax.annotation.Nullable;

public class UploadsActivity extends BaseActivity implements TitleSetter {

	private static final String ARG_USER_GUID = "arg_user_guid";
	private static final String ARG_IS_UPLOAD_STACK = "arg_is_upload_stack";

	@InjectView(R.id.toolbar)
	Toolbar toolbar;

	/**
	 * A null userGuid is stored as an extra and comes back as null from getStringExtra.
	 */
	public static Intent newIntent(Context context, @Nullable String userGuid, boolean uploadStack) {
		return new Intent(context, UploadsActivity.class)
				.putExtra(ARG_USER_GUID, userGuid)
				.putExtra(ARG_IS_UPLOAD_STACK, uploadStack);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_with_navigation_drawer);
		// Injection has to follow setContentView so the toolbar exists. setSupportActionBar needs
		// it in place before the up button is enabled.
		ButterKnife.inject(this);

		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// On recreation the fragment manager restores the existing fragment. The transaction
		// therefore runs only on first creation, so a fresh fragment doesn't replace the restored
		// one.
		if (savedInstanceState == null) {
			final Intent intent = getIntent();
			final String userGuid = intent.getStringExtra(ARG_USER_GUID);
			// A missing flag defaults to false.
			final boolean isUploadStack = intent.getBooleanExtra(ARG_IS_UPLOAD_STACK, false);
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.container, UploadsFragment.newInstance(userGuid, isUploadStack))
					.commit();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		final int itemId = item.getItemId();
		switch (itemId) {
			// Both the platform home id and the app's own home id finish the activity.
			case android.R.id.home:
			case R.id.home:
				finish();
				return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void setActionBarTitle(CharSequence title) {
		getSupportActionBar().setTitle(title);
	}

	@Override
	public void setActionBarTitle(int titleId) {
		getSupportActionBar().setTitle(titleId);
	}

	@Override
	protected List<Object> getModules() {
		List<Object> modules = super.getModules();
		// Adding the module lets the activity's graph inject this activity and provide it as
		// Activity, Context and TitleSetter.
		modules.add(new UploadsActivityModule(UploadsActivity.this));
		return modules;
	}

	@Override
	protected boolean requireLoggedIn() {
		return true;
	}
}
