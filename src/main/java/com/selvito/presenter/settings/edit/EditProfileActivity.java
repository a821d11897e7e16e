/*
 * Hosts the profile edit fragment on a toolbar screen with cancel and done buttons. onCreate reads
 * whether the screen was opened to fill in data, inflates the layout, binds the toolbar, installs
 * the two buttons, then adds or recovers the fragment by tag. Done asks the fragment to update the
 * profile. Cancel closes the screen, also logging out and opening login when filling in data. When
 * the screen is told it has finished, it closes with RESULT_OK.
 */
package com.selvito.presenter.settings.edit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.qualarel.helper.ActionBarCustomHelper;
import com.google.common.base.Preconditions;
import com.selvito.R;
import com.selvito.content.helper.LoginHelper;
import com.selvito.helper.ResourceHelper;
import com.selvito.presenter.base.BaseActivity;
import com.selvito.presenter.login.LoginActivity;
import com.selvito.presenter.settings.OnActivityFinishListener;

import java.util.List;

import javax.inject.Inject;

/**
 * Activity for edit profile data
 */
public class EditProfileActivity extends BaseActivity
		implements OnActivityFinishListener {

	@Inject
	ResourceHelper mResourceHelper;
	@Inject
	LoginHelper mLoginHelper;

	private static final String EDIT_PROFILE_FRAGMENT_TAG = "edit_profile_fragment";
	/**
	 * Put only by newIntentForFillData; onCreate reads it with a default of false.
	 */
	private static final String EXTRA_EDIT_FOR_FILL_DATA = "edit_for_fill_data";

	@InjectView(R.id.toolbar) Toolbar toolbar;

	private EditProfileFragment mEditProfileFragment;
	private boolean mEditForFillData;

	public static Intent newIntent(Context context) {
		return new Intent(Preconditions.checkNotNull(context), EditProfileActivity.class);
	}

	public static Intent newIntentForFillData(Context context) {
		return new Intent(Preconditions.checkNotNull(context), EditProfileActivity.class)
				.putExtra(EXTRA_EDIT_FOR_FILL_DATA, true);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = Preconditions.checkNotNull(getIntent());
		mEditForFillData = intent.getBooleanExtra(EXTRA_EDIT_FOR_FILL_DATA, false);

		setContentView(R.layout.activity_edit_profile);
		// Must follow setContentView so the toolbar id exists in the view tree; injection throws
		// otherwise.
		ButterKnife.inject(this);
		setSupportActionBar(toolbar);
		loadCustomActionBar();
		FragmentManager fragmentManager = getSupportFragmentManager();
		// A new fragment is added only on first creation; after recreation the fragment manager
		// has already restored it, so it is found by tag instead of being replaced.
		if (savedInstanceState == null) {
			mEditProfileFragment = EditProfileFragment.getInstance();
			fragmentManager.beginTransaction()
					.replace(R.id.edit_profile_content, mEditProfileFragment, EDIT_PROFILE_FRAGMENT_TAG)
					.commit();
		} else {
			mEditProfileFragment = (EditProfileFragment) fragmentManager.
					findFragmentByTag(EDIT_PROFILE_FRAGMENT_TAG);
		}
	}

	@Override
	protected boolean isDisplayedAsDialog() {
		return mResourceHelper.isTablet();
	}

	@Override
	protected boolean requireLoggedIn() {
		return true;
	}

	public void loadCustomActionBar() {
		new ActionBarCustomHelper
				.Builder(this, getSupportActionBar())
				.addButton(R.drawable.ic_menu_cancel,
						R.string.custom_actionbar_cancel,
						new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								clickCancel();
							}
						})
				.addButton(R.drawable.ic_menu_done,
						R.string.custom_actionbar_done,
						new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// Guarded because the lookup by tag after recreation may return
								// null.
								if(mEditProfileFragment!=null){
									mEditProfileFragment.updateProfile();
								}
							}
						})
				.build();
	}

	protected void clickCancel(){
		// When the screen was opened to complete required data, cancelling signs the user out and
		// sends them to login before closing, rather than just returning.
		if(mEditForFillData){
			mLoginHelper.logout();
			startActivity(LoginActivity.newIntent(this, true));
		}
		finish();

	}

	@Override
	protected List<Object> getModules() {
		// Adds this activity's module so the graph can supply this activity as Context, Activity
		// and finish listener.
		List<Object> modules = super.getModules();
		modules.add(new EditProfileActivityModule(this));
		return modules;
	}

	@Override
	public void onActivityFinish() {
		// Reached through the injected OnActivityFinishListener; unlike clickCancel, this reports
		// success to the caller.
		setResult(RESULT_OK);
		finish();
	}
}
