/*
 * Shows a titleless dialog that offers to merge the current account with its other login
 * providers. Once the view exists, it registers for current-user data. Each delivery builds a
 * DuplicateFinder from the user's duplicates and chosen login option, sets the header image or
 * dismisses the dialog, and then shows only the buttons for mergeable providers. Button handlers
 * open an email merge dialog, ask MergeWithFacebookProvider to merge, or start a Twitter
 * authorization task; skipping records the choice in app preferences.
 */
package com.selvito.presenter.mergeaccounts;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.qualarel.cache.ListenerCallbackAdapter;
import com.google.common.collect.ImmutableSet;
import com.selvito.R;
import com.selvito.api.async.CurrentUserExecutorManager;
import com.selvito.api.async.MergeAccountsExecutorManager;
import com.selvito.api.model.Duplicate;
import com.selvito.api.model.ResponseCurrentUser;
import com.selvito.content.AppPreferences;
import com.selvito.content.UserPreferences;
import com.selvito.content.task.base.ProgressBarBackgroundTask;
import com.selvito.presenter.base.BaseDialogFragment;
import com.selvito.presenter.login.TwitterHelper;
import com.selvito.presenter.main.MergeWithFacebookProvider;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

public class MergeAccountsDialogFragment extends BaseDialogFragment {

	@Inject
	UserPreferences mUserPreferences;
	@Inject
	AppPreferences mAppPreferences;
	/**
	 * A Provider rather than an instance, so a manager is obtained only when the view is created.
	 */
	@Inject
	Provider<CurrentUserExecutorManager> mCurrentUserExecutorManagerProvider;
	@Inject
	MergeWithFacebookProvider mMergeWithFacebookProvider;
	/**
	 * Each get returns a new task, so every Twitter click runs its own task.
	 */
	@Inject
	Provider<LoginWithTwitterAsyncTask> mLoginWithTwitterAsyncTaskProvider;

	@Inject
	LayoutInflater mInflater;

	@InjectView(R.id.merge_accounts_email_button)
	Button mMergeEmailButton;
	@InjectView(R.id.merge_accounts_facebook_button)
	Button mMergeFacebookButton;
	@InjectView(R.id.merge_accounts_twitter_button)
	Button mMergeTwitterButton;
	@InjectView(R.id.merge_accounts_header_image_view)
	ImageView mImageView;

	private CurrentUserExecutorManager mCurrentUserExecutorManager;
	private DuplicateFinder mDuplicateFinder;
	private MergeAccountsExecutorManager mMergeAccountsExecutorManager;

	public static MergeAccountsDialogFragment newInstance() {
		return new MergeAccountsDialogFragment();
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		return dialog;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
		// Inflates with the injected LayoutInflater instead of the one passed in, and does not
		// attach to container because the dialog attaches the view itself.
		return mInflater.inflate(R.layout.dialog_merge_accounts, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		mCurrentUserExecutorManager = mCurrentUserExecutorManagerProvider.get();
		mCurrentUserExecutorManager.register(new ListenerCallbackAdapter<ResponseCurrentUser>() {
			@Override
			public void onNewData(ResponseCurrentUser data) {
				// The finder is rebuilt on every delivery, so the image and buttons follow the
				// latest duplicates list.
				mDuplicateFinder = new DuplicateFinder(data.user()
						.duplicates(), mUserPreferences.getChosenLoginOption()
						.get());
				// The image step may dismiss the dialog when no mergeable combination exists; the
				// buttons are still updated afterwards.
				setupImageOrDismiss();
				setupButtons();
			}
		});
	}

	private void setupButtons() {
		// The merging set excludes the chosen login option, so no button appears for the provider
		// already in use; e.g. login FACEBOOK with duplicates {FACEBOOK, TWITTER} shows only the
		// Twitter button.
		ImmutableSet<Duplicate> mergingItems = mDuplicateFinder.getMergingItems();
		mMergeEmailButton.setVisibility(mergingItems.contains(Duplicate.EMAIL) ?
				View.VISIBLE :
				View.GONE);
		mMergeFacebookButton.setVisibility(mergingItems.contains(Duplicate.FACEBOOK) ?
				View.VISIBLE :
				View.GONE);
		mMergeTwitterButton.setVisibility(mergingItems.contains(Duplicate.TWITTER) ?
				View.VISIBLE :
				View.GONE);
	}

	private void setupImageOrDismiss() {
		final DuplicateFinder.TypeOfJoin type = mDuplicateFinder.getType();
		// The switch lists every TypeOfJoin value, so the default branch fires only if the enum
		// gains a value not handled here.
		switch (type) {
			case EMAIL_FACEBOOK_TWITTER:
				mImageView.setImageResource(R.drawable.img_merge_logo_fmt);
				break;
			case FACEBOOK_EMAIL:
				mImageView.setImageResource(R.drawable.img_merge_logo_fm);
				break;
			case FACEBOOK_TWITTER:
				mImageView.setImageResource(R.drawable.img_merge_logo_ft);
				break;
			case EMAIL_TWITTER:
				mImageView.setImageResource(R.drawable.img_merge_logo_mt);
				break;
			case UNKNOWN:
				dismiss();
				break;
			default:
				throw new RuntimeException("Unknown type: " + type);
		}
	}

	private void unregisterIfRegisteredCurrentUserExecutorManager() {
		if (mMergeAccountsExecutorManager !=
				null) {
			mMergeAccountsExecutorManager.unregister();
			mMergeAccountsExecutorManager = null;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		unregisterIfRegisteredCurrentUserExecutorManager();
		// Stops the current-user listener registered in onViewCreated, so it no longer calls back
		// into this fragment.
		mCurrentUserExecutorManager.unregister();
	}

	@OnClick(R.id.merge_accounts_email_button)
	public void onMergeEmailClick() {
		MergeEmailDialogFragment.newInstance()
				.show(getChildFragmentManager(), null);
	}

	@OnClick(R.id.merge_accounts_facebook_button)
	public void onMergeFacebookClick() {
		mMergeWithFacebookProvider.requestMergeFacebook();
	}

	@OnClick(R.id.merge_accounts_twitter_button)
	public void onMergeTwitterClick() {
		// The merging flag is committed before the task starts, so it is already stored before the
		// authorization page opens.
		mUserPreferences.edit()
				.setIsMerging(true)
				.commit();
		mLoginWithTwitterAsyncTaskProvider.get()
				.withFragment(this)
				.execute();
	}

	@OnClick(R.id.merge_accounts_skip_button)
	public void onMergeAccountsSkipButtonClick() {
		mAppPreferences.edit()
				.setMergeAccountsDialogDismissed(true)
				.commit();
		dismiss();
	}

	@Override
	protected List<Object> getModules() {
		// Extends the parent's module list so the graph built from it can inject this fragment
		// through MergeAccountsDialogFragmentModule.
		List<Object> modules = super.getModules();
		modules.add(new MergeAccountsDialogFragmentModule());
		return modules;
	}

	public static class LoginWithTwitterAsyncTask
			extends ProgressBarBackgroundTask<Uri, MergeAccountsDialogFragment> {

		@Inject
		TwitterHelper mTwitterHelper;

		@Override
		protected void onShowFragmentSuccess(MergeAccountsDialogFragment fragment, Uri value) {
			// Opens the authorization Uri with ACTION_VIEW in whichever app handles it.
			fragment.startActivity(new Intent(Intent.ACTION_VIEW, value).addCategory(Intent
					.CATEGORY_DEFAULT));
		}

		@Override
		public Uri call() throws Exception {
			// Produces the Uri that the base task later passes to onShowFragmentSuccess along with
			// the fragment.
			return mTwitterHelper.createAuthUri();
		}
	}
}
