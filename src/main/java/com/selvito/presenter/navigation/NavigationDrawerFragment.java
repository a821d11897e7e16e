/*
 * Runs the app's navigation drawer. It shows a column of section buttons, a user header with an
 * avatar and name, and two badge counters, and it reports the chosen section to an injected
 * NavigationDrawerCallbacks. onViewCreated wires clicks, typefaces and presenter streams, each
 * composed with the lifecycle transformer from mLifecycleMainObservable. The host must then call
 * setUp with its DrawerLayout; the ActionBarDrawerToggle installed there animates the section
 * buttons in as the drawer moves and hides them again once it closes. The selected button's
 * resource id is saved in the instance-state Bundle, and restoreFragment reapplies it as the
 * selected state.
 */
package com.selvito.presenter.navigation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.qualarel.rx.android.LifecycleMainObservable;
import com.google.api.client.util.Lists;
import com.google.common.base.Function;
import com.google.common.base.Optional;
import com.selvito.R;
import com.selvito.api.presenter.navigationdrawer.NavigationDrawerPresenter;
import com.selvito.content.task.VersionCheckTask;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.dagger.annotation.RequestManagerProvider;
import com.selvito.dagger.annotation.RobotoLight;
import com.selvito.presenter.base.BaseFragment;
import com.selvito.presenter.info.InfoActivity;
import com.selvito.presenter.login.LoginActivity;
import com.selvito.presenter.profile.ProfileActivity;
import com.selvito.presenter.settings.SettingsActivity;

import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Provider;

import rx.android.view.ViewActions;
import rx.android.view.ViewObservable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Fragment used for managing interactions for and presentation of a navigation drawer.
 */
public class NavigationDrawerFragment extends BaseFragment {

	/**
	 * Bundle key for mCurrentSelectedButton.
	 */
	private static final String STATE_SELECTED_BUTTON = "selected_navigation_drawer_button";

	/**
	 * The six section buttons. They are used for click wiring, selection highlighting and the
	 * show/hide animation, and their order sets the stagger in showButtons. Every id must exist in
	 * the layout, because the lookups below call methods on the result without a null check.
	 */
	private static final int[] BUTTONS_IDS = {R.id.navigation_drawer_home_button, R.id.navigation_drawer_notifications_button,
			R.id.navigation_drawer_browse_button, R.id.navigation_drawer_favorites_button, R.id.navigation_drawer_friends_button,
			R.id.navigation_drawer_stacks_button};

	/**
	 * Receives the selected button's resource id from filFragment, which checks it for null before
	 * use.
	 */
	@Inject
	NavigationDrawerCallbacks mCallbacks;

	@Inject @ForActivity
	Context mContext;

	@Inject
	RequestManagerProvider mRequestManagerProvider;

	@Inject
	Provider<VersionCheckTask> mVersionCheckTaskProvider;

	@Inject
	NavigationDrawerPresenter mNavigationDrawerPresenter;

	@Inject
	LifecycleMainObservable mLifecycleMainObservable;

	@RobotoLight
	@Inject
	Typeface mRobotoLight;

	@InjectView(R.id.navigation_drawer_user_icon)
	ImageView mUserImageView;

	@InjectView(R.id.navigation_drawer_user_text)
	TextView mUserTextView;

	@InjectView(R.id.navigation_drawer_user_button)
	View mUserButton;

	@InjectView(R.id.navigation_drawer_create_account)
	View mCreateAccountButton;

	@InjectView(R.id.navigation_drawer_settings)
	View mSeetingsButton;

	@InjectView(R.id.navigation_drawer_counter)
	TextView mNavigationDrawerCounter;

	@InjectView(R.id.navigation_drawer_notifications_counter)
	TextView mNavigationDrawerNotificationsCounter;

	/**
	 * Helper component that ties the action bar to the navigation drawer.
	 */
	private ActionBarDrawerToggle mDrawerToggle;

	/**
	 * Both stay null until setUp runs; isDrawerOpen and onCreateOptionsMenu guard against that,
	 * but closeDrawer does not.
	 */
	private DrawerLayout mDrawerLayout;
	private View mFragmentContainerView;

	/**
	 * Holds a resource id from BUTTONS_IDS, not an index. It defaults to the home button and is
	 * restored from savedInstanceState.
	 */
	private int mCurrentSelectedButton;

	/**
	 * Root view saved in onViewCreated. restoreFragment, showButtons and hideButtons search it for
	 * buttons, so they must not run before onViewCreated.
	 */
	private View mView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (savedInstanceState != null) {
			mCurrentSelectedButton = savedInstanceState
					.getInt(STATE_SELECTED_BUTTON);
		}else{
			mCurrentSelectedButton = R.id.navigation_drawer_home_button;
		}

		// The version check runs only on a fresh creation. A fragment recreated from saved state,
		// for example after rotation, skips it.
		if (savedInstanceState == null) {
			mVersionCheckTaskProvider
					.get()
					.withFragment(this)
					.execute();
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Makes the fragment take part in the options menu, so onCreateOptionsMenu is called.
		setHasOptionsMenu(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager attaches the returned view itself.
		return inflater.inflate(R.layout.fragment_navigation_drawer, container,
				false);
	}

	@Override
	public void onViewCreated(@Nonnull final View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		mView = view;

		// One listener is shared by all section buttons and passes the clicked view's id to
		// filFragment.
		View.OnClickListener clickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				filFragment(v.getId());
			}
		};

		// These ids only receive the Roboto Light typeface, and each must be a TextView or the
		// cast throws. The list differs from BUTTONS_IDS, mixing button ids with two text ids.
		int[] ids = {R.id.navigation_drawer_home_button,
				R.id.navigation_drawer_notifications_text, R.id.navigation_drawer_browse_button,
				R.id.navigation_drawer_favorites_text,
				R.id.navigation_drawer_friends_button,
				R.id.navigation_drawer_stacks_button};

		for (int id : ids) {
			TextView textView = (TextView) view.findViewById(id);
			textView.setTypeface(mRobotoLight);
		}

		for (int buttonId : BUTTONS_IDS) {
			final View button = view.findViewById(buttonId);
			button.setOnClickListener(clickListener);
		}

		mUserTextView.setTypeface(mRobotoLight);

		// Clicks on the user header are passed to the presenter's action, subject to the lifecycle
		// transformer.
		ViewObservable.clicks(mUserButton)
				.compose(mLifecycleMainObservable.bindLifecycle())
				.subscribe(mNavigationDrawerPresenter.displayUserProfile());

		// The presenter emits a user guid when the profile should open; each emission starts
		// ProfileActivity for that guid.
		mNavigationDrawerPresenter.shouldDisplayUserProfile()
				.compose(mLifecycleMainObservable.bindLifecycle())
				.subscribe(new Action1<String>() {
					@Override
					public void call(@Nonnull String userGuid) {
						startActivity(ProfileActivity.newIntent(mContext, userGuid));
					}
				});

		mNavigationDrawerPresenter.imageUrl()
				.compose(mLifecycleMainObservable.bindLifecycle())
				.subscribe(new Action1<Optional<String>>() {
					@Override
					public void call(Optional<String> imageUrl) {
						// The load runs even when the Optional is absent, passing null, with the
						// placeholder as the error image. An absent URL then also sets the
						// placeholder directly.
						mRequestManagerProvider.get()
								.load(imageUrl.orNull())
								.error(R.drawable.img_placeholder)
								.into(mUserImageView);

						if (!imageUrl.isPresent()) {
							mUserImageView.setImageResource(R.drawable.img_placeholder);
						}
					}
				});

		// ViewActions.setVisibility shows the view when the stream emits true and applies the
		// given visibility, GONE, when it emits false.
		mNavigationDrawerPresenter.userButtonVisible()
				.compose(mLifecycleMainObservable.bindLifecycle())
				.subscribe(ViewActions.setVisibility(mUserButton, View.GONE));

		// The settings button follows the same userButtonVisible stream as the user header.
		mNavigationDrawerPresenter.userButtonVisible()
				.compose(mLifecycleMainObservable.bindLifecycle())
				.subscribe(ViewActions.setVisibility(mSeetingsButton, View.GONE));

		mNavigationDrawerPresenter.userButtonNegVisible()
				.compose(mLifecycleMainObservable.bindLifecycle())
				.subscribe(ViewActions.setVisibility(mCreateAccountButton, View.GONE));

		// Each emitted badge count is turned into text: a present value gives its decimal digits
		// and an absent one gives an empty string.
		mNavigationDrawerPresenter.favoritesBadgesObservable()
				.compose(mLifecycleMainObservable.bindLifecycle())
				.map(formatOptionalIntegerToStringOrEmpty())
				.subscribe(ViewActions.setText(mNavigationDrawerCounter));

		mNavigationDrawerPresenter.favoritesBadgeVisibleObservable()
				.compose(mLifecycleMainObservable.bindLifecycle())
				.subscribe(ViewActions.setVisibility(mNavigationDrawerCounter, View.GONE));

		mNavigationDrawerPresenter.notificationsBadgesObservable()
				.compose(mLifecycleMainObservable.bindLifecycle())
				.map(formatOptionalIntegerToStringOrEmpty())
				.subscribe(ViewActions.setText(mNavigationDrawerNotificationsCounter));

		mNavigationDrawerPresenter.notificationsBadgeVisibleObservable()
				.compose(mLifecycleMainObservable.bindLifecycle())
				.subscribe(ViewActions.setVisibility(mNavigationDrawerNotificationsCounter, View.GONE));

	}

	/**
	 * For example, Optional.of(7) gives "7" and Optional.absent() gives "".
	 */
	private static Func1<Optional<Integer>, CharSequence> formatOptionalIntegerToStringOrEmpty() {
		return new Func1<Optional<Integer>, CharSequence>() {
			@Override
			public CharSequence call(Optional<Integer> integerOptional) {
				return integerOptional
						.transform(formatIntegerToString())
						.or("");
			}
		};
	}

	private static Function<Integer, CharSequence> formatIntegerToString() {
		return new Function<Integer, CharSequence>() {
			@Override
			public CharSequence apply(Integer input) {
				// "%d" formats the Integer in decimal using the default locale.
				return String.format("%d", input);
			}
		};
	}

	/**
	 * Requires setUp to have run first, since it uses mDrawerLayout directly.
	 */
	public void closeDrawer() {
		mDrawerLayout.closeDrawer(mFragmentContainerView);
	}

	public boolean isDrawerOpen() {
		// Returns false before setUp, because mDrawerLayout is still null.
		return mDrawerLayout != null && mDrawerLayout.isDrawerOpen(mFragmentContainerView);
	}

	/**
	 * Users of this fragment must call this method to set up the navigation
	 * drawer interactions.
	 *
	 * @param fragmentId
	 *            The android:id of this fragment in its activity's layout.
	 * @param drawerLayout
	 *            The DrawerLayout containing this fragment's UI.
	 */
	public void setUp(int fragmentId, DrawerLayout drawerLayout) {
		// Needs the host activity to contain the fragment's container view by this id and to be an
		// AppCompatActivity with a support action bar; getActionBar casts to that type.
		mFragmentContainerView = getActivity().findViewById(fragmentId);
		mDrawerLayout = drawerLayout;

		mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow,
				Gravity.START);

		ActionBar actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setHomeButtonEnabled(true);

		// The toggle's overrides keep the buttons and the options menu in step with the drawer.
		// The isAdded checks skip the work when a callback arrives after the fragment has been
		// detached.
		mDrawerToggle = new ActionBarDrawerToggle(getActivity(),
				mDrawerLayout,
				R.string.navigation_drawer_open,
				R.string.navigation_drawer_close) {
			@Override
			public void onDrawerClosed(View drawerView) {
				super.onDrawerClosed(drawerView);
				if (isAdded()) {
					hideButtons();
					getActivity().supportInvalidateOptionsMenu();
				}
			}

			@Override
			public void onDrawerStateChanged(int newState) {
				// Dragging or settling shows the buttons so they slide in as the drawer moves.
				// Because showButtons animates only buttons that are not yet visible, repeated
				// calls do not restart the animation.
				if (newState == DrawerLayout.STATE_DRAGGING || newState == DrawerLayout.STATE_SETTLING) {
					showButtons();
				}
				// Reaching idle while closed hides the buttons, so the next opening animates them
				// again.
				if (newState == DrawerLayout.STATE_IDLE && !isDrawerOpen()) {
					hideButtons();
				}
				super.onDrawerStateChanged(newState);
			}

			@Override
			public void onDrawerOpened(View drawerView) {
				super.onDrawerOpened(drawerView);
				if (isAdded()) {
					showButtons();
					getActivity().supportInvalidateOptionsMenu();
				}
			}
		};

		mDrawerToggle.syncState();
		// A second syncState is posted to the layout's message queue so the indicator matches the
		// drawer's state once the view hierarchy has settled. isResumed prevents it running after
		// the fragment has paused.
		mDrawerLayout.post(new Runnable() {
			@Override
			public void run() {
				if (isResumed()) {
					mDrawerToggle.syncState();
					if (isDrawerOpen()) {
						showButtons();
					}
				}
			}
		});

		// Registers the toggle so that it, and its overrides above, receive the drawer events.
		mDrawerLayout.setDrawerListener(mDrawerToggle);
	}

	/**
	 * Records the choice, updates the highlight, closes the drawer if setUp has run, and then
	 * notifies the callbacks if they are set.
	 */
	public void filFragment(@IdRes int buttonId) {
		mCurrentSelectedButton = buttonId;
		restoreFragment();
		if (mDrawerLayout != null) {
			mDrawerLayout.closeDrawer(mFragmentContainerView);
		}
		if (mCallbacks != null) {
			mCallbacks.onNavigationDrawerSelectedButton(buttonId);
		}
	}

	public void restoreFragment() {
		for (int buttonId : BUTTONS_IDS) {
			View button = mView.findViewById(buttonId);
			// Exactly one button is selected when mCurrentSelectedButton is one of BUTTONS_IDS; if
			// it holds any other id, none is selected.
			button.setSelected(buttonId == mCurrentSelectedButton);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt(STATE_SELECTED_BUTTON, mCurrentSelectedButton);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// mDrawerToggle is created only in setUp, so a configuration change before setUp would
		// dereference null.
		super.onConfigurationChanged(newConfig);
		// Forward the new configuration the drawer toggle component.
		mDrawerToggle.onConfigurationChanged(newConfig);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// The global menu is added only while the drawer is open. The supportInvalidateOptionsMenu
		// calls in the toggle rebuild the menu on each open and close.
		if (mDrawerLayout != null && isDrawerOpen()) {
			inflater.inflate(R.menu.global, menu);
		}
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toggle consumes the home/up item that opens and closes the drawer; other items go to
		// the superclass.
		if (mDrawerToggle.onOptionsItemSelected(item)) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	private ActionBar getActionBar() {
		return ((AppCompatActivity) getActivity()).getSupportActionBar();
	}

	@Nonnull
	@Override
	protected List<Object> getModules() {
		List<Object> modules = super.getModules();
		// Adds a module built around this fragment to those supplied by BaseFragment.
		modules.add(new NavigationDrawerFragmentModule(this));
		return modules;
	}

	/**
	 * Callbacks interface for navigation drawer button selection.
	 */
	public static interface NavigationDrawerCallbacks {
		/**
		 * Called when an item in the navigation drawer is selected.
		 */
		public void onNavigationDrawerSelectedButton(int id);
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void showButtons() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			int width = mView.getWidth();
			List<Animator> animators = Lists.newArrayList();
			int animationStartDelay = 0;
			for (int buttonId : BUTTONS_IDS) {
				View button = mView.findViewById(buttonId);
				if (button.getVisibility() != View.VISIBLE) {
					button.setVisibility(View.VISIBLE);
					button.setTranslationX(-width);
					ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(button, "translationX", 0f);
					objectAnimator.setDuration(400);
					objectAnimator.setStartDelay(animationStartDelay);

					objectAnimator.setInterpolator(new AnticipateOvershootInterpolator(0.5f, 2.7f));

					animators.add(objectAnimator);
					animationStartDelay += 50;
				}
			}
			AnimatorSet animatorSet = new AnimatorSet();
			animatorSet.playTogether(animators);
			animatorSet.start();
		}
	}

	/**
	 * Sets the buttons to INVISIBLE, not GONE, which keeps their layout space and lets
	 * showButtons' visibility check animate them in again. Below Honeycomb the buttons stay as
	 * they are, matching showButtons.
	 */
	private void hideButtons() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			for (int buttonId : BUTTONS_IDS) {
				View button = mView.findViewById(buttonId);
				button.setVisibility(View.INVISIBLE);
			}
		}
	}

	/**
	 * Bound by the view injector to the settings view. The intent is built without the injected
	 * Context.
	 */
	@OnClick(R.id.navigation_drawer_settings)
	public void onSettingsButtonClick(View view){
		startActivity(SettingsActivity.newIntent());
	}

	@OnClick(R.id.navigation_drawer_create_account)
	public void onCreateAccountClick(View view){
		startActivity(LoginActivity.newIntent(mContext, false));
	}

	@OnClick(R.id.navigation_drawer_info)
	public void onInfoButtonClick(View view){
		startActivity(InfoActivity.newIntent(mContext));
	}
}
