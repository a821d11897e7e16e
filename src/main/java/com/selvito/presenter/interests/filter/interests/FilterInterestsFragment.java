/*
 * Shows the interests of one category as a list of checkboxes and lets the user change which are
 * selected. After the view is created, two executor managers load the interest catalogue and the
 * current user. Each callback unregisters its manager, stores its result and calls updateData,
 * which sets the title once the catalogue is there and fills the list once both have arrived. The
 * selected guids live in one set shared by reference with the adapter, restored from saved state
 * or seeded from the user, and performSave sends it through a fresh
 * SelvitoApiInterestsExecutorManager.
 */
package com.selvito.presenter.interests.filter.interests;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.qualarel.cache.ListenerCallback;
import com.qualarel.cache.ListenerCallbackAdapter;
import com.qualarel.helper.FadeAnimationHelper;
import com.google.api.client.util.Lists;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.Sets;
import com.selvito.R;
import com.selvito.api.async.CurrentUserExecutorManager;
import com.selvito.api.async.InterestsExecutorManager;
import com.selvito.api.async.SelvitoApiInterestsExecutorManager;
import com.selvito.api.model.ResponseCurrentUser;
import com.selvito.api.model.ResponseInterests;
import com.selvito.api.model.ResponseInterests.CategoryType;
import com.selvito.api.model.ResponseInterests.CategoryType.InterestType;
import com.selvito.presenter.base.ApiLoaderFragment;
import com.selvito.presenter.base.BaseArrayAdapter;
import com.selvito.presenter.main.TitleSetter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Provider;

public class FilterInterestsFragment extends ApiLoaderFragment
		implements OnInterestCheckboxClick {

	/**
	 * Key under which newInstance stores the category guid that onCreate requires.
	 */
	private static final String ARG_CATEGORY_GUID = "category_guid";
	/**
	 * Bundle key for the selected guids, so edits survive recreation of the fragment.
	 */
	private static final String STATE_USER_INTERESTS = "user_interests";

	@Inject
	InterestsAdapter mAdapter;

	@Inject
	Provider<CurrentUserExecutorManager> mCurrentUserExecutorManagerProvider;
	@Inject
	Provider<InterestsExecutorManager> mInterestsExecutorManagerProvider;
	@Inject
	Provider<SelvitoApiInterestsExecutorManager> mSelvitoApiInterestsExecutorManagerProvider;
	@Inject
	FadeAnimationHelper mFadeAnimationHelper;
	@Inject
	OnFiltersCloseListener mOnFiltersCloseListener;
	@Inject
	TitleSetter mTitleSetter;

	@InjectView(R.id.filter_interests_snackbar)
	View mSnackBar;
	@InjectView(R.id.filter_interests_list)
	ListView mListView;
	@InjectView(R.id.fragment_filter_content)
	View mContent;

	private String mCategoryGuid;
	private CurrentUserExecutorManager mCurrentUserExecutorManager;
	private InterestsExecutorManager mInterestsExecutorManager;
	private ResponseInterests mInterests;
	private ResponseCurrentUser mUser;
	/**
	 * Guids of selected interests across all categories; null until restored in onCreate or seeded
	 * in updateData.
	 */
	private Set<String> mUserInterests;

	public static FilterInterestsFragment newInstance(String categoryGuid) {
		final Bundle args = new Bundle();
		// A null guid fails here with NullPointerException instead of later in onCreate.
		args.putString(ARG_CATEGORY_GUID, Preconditions.checkNotNull(categoryGuid));
		final FilterInterestsFragment fragment = new FilterInterestsFragment();
		fragment.setArguments(args);
		return fragment;
	}

	public interface OnFiltersCloseListener {
		void onFinish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both the arguments and the guid are required, so a fragment built without newInstance
		// fails here.
		this.mCategoryGuid = Preconditions.checkNotNull(Preconditions.checkNotNull(getArguments()).getString(ARG_CATEGORY_GUID));
		if(savedInstanceState != null) {
			final ArrayList<String> userInterests = savedInstanceState.getStringArrayList(STATE_USER_INTERESTS);
			// A restored set takes precedence, because updateData seeds from the user only while
			// the set is still null.
			if(userInterests != null) {
				mUserInterests = Sets.newHashSet(userInterests);
			}
		}
	}

	@Override
	protected View onCreateSubView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_filter_interests, container, false);
	}

	@Override
	public void onViewCreated(@Nonnull View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		mListView.setAdapter(mAdapter);

		// The manager is kept in a field so that the callback and onDestroyView can unregister it.
		mInterestsExecutorManager = mInterestsExecutorManagerProvider.get();
		mInterestsExecutorManager.register(new ListenerCallback<ResponseInterests>() {
			@Override
			public void onError(Throwable e) {
				loadError(e);
			}

			@Override
			public void onNewData(ResponseInterests data) {
				// Unregistering first means only the first response is used, and the field is
				// nulled before updateData runs.
				unregisterInterestsExecutorManager();
				mInterests = data;
				updateData();
			}
		});

		mCurrentUserExecutorManager = mCurrentUserExecutorManagerProvider.get();
		mCurrentUserExecutorManager.register(new ListenerCallback<ResponseCurrentUser>() {
			@Override
			public void onError(Throwable e) {
				loadError(e);
			}

			@Override
			public void onNewData(ResponseCurrentUser data) {
				unregisterCurrentUserExecutorManager();
				mUser = data;
				updateData();
			}
		});

		// Any touch on the list hides the snackbar, but returning false lets scrolling and item
		// clicks go on as usual.
		mListView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					hideSnack();
				}
				return false;
			}
		});

		mSnackBar.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				boolean ret = false;
				// The snackbar consumes the press only while it is visible; otherwise the touch
				// passes through.
				if (event.getAction() == MotionEvent.ACTION_DOWN
						&& mSnackBar.getVisibility() == View.VISIBLE) {
					hideSnack();
					ret = true;
				}
				return ret;
			}
		});
	}

	private void unregisterInterestsExecutorManager() {
		// The null check makes a second call harmless, as when onNewData has already unregistered
		// and onDestroyView calls again.
		if (this.mInterestsExecutorManager != null) {
			this.mInterestsExecutorManager.unregister();
			this.mInterestsExecutorManager = null;
		}
	}

	private void unregisterCurrentUserExecutorManager() {
		if (this.mCurrentUserExecutorManager != null) {
			this.mCurrentUserExecutorManager.unregister();
			this.mCurrentUserExecutorManager = null;
		}
	}

	protected void hideSnack() {
		this.mFadeAnimationHelper
				.setLongVisibility(mSnackBar, View.GONE, true);
	}

	/**
	 * Runs after each of the two loads, so it must handle either one arriving first. For example,
	 * if the catalogue comes first only the title is set; when the user arrives, the second call
	 * fills the list and the selection.
	 */
	private void updateData() {
		if(mInterests != null) {
			final Optional<CategoryType> currentCategory = getCategory();
			if(currentCategory.isPresent()) {
				mTitleSetter.setActionBarTitle(currentCategory.get().title);
			}
			if(mUser != null) {
				final List<InterestType> interestsForCategory = getInterestsForCategory();
				mAdapter.swapData(interestsForCategory);
				final boolean hasData = !interestsForCategory.isEmpty();
				dataLoaded(hasData);
				// An unknown category, or one without interests, hides the content area.
				mContent.setVisibility(!hasData ? View.GONE : View.VISIBLE);

				// The set is seeded only once, so later calls such as the second load do not
				// overwrite a restored or edited selection.
				if(mUserInterests == null) {
					// copy current user interests
					mUserInterests = Sets.newHashSet(mUser.user().interest().getInterestsGuids());

					// A user with no saved interests is treated as having every interest of every
					// category selected, not only those of this category.
					if(mUserInterests.isEmpty()) {
						// select all interests for this user
						for (final CategoryType category : mInterests.categories) {
							for (final InterestType interest : category.interests) {
								mUserInterests.add(interest.guid);
							}
						}
					}
				}

				// The adapter gets the same set instance, so later changes to mUserInterests show
				// once it is notified again.
				mAdapter.swapUserInterests(mUserInterests);
			}
		}
	}

	private Optional<CategoryType> getCategory() {
		Preconditions.checkState(mInterests != null);
		// checkState fails with IllegalStateException if the catalogue is not loaded yet;
		// firstMatch yields absent when no category has this guid.
		return FluentIterable.from(mInterests.categories).firstMatch(CategoryType.withGuid(mCategoryGuid));
	}

	private List<InterestType> getInterestsForCategory() {
		final Optional<CategoryType> category = getCategory();
		// An absent category gives an empty immutable list, so callers loop over nothing.
		return category.isPresent() ? category.get().interests : Collections.<InterestType>emptyList();
	}

	@OnClick(R.id.filter_interests_select_all)
	public void onSelectAllClick(View view) {
		final List<InterestType> interestsForCategory = getInterestsForCategory();
		// Only guids of this category are added; selections in other categories are left as they
		// are.
		for (InterestType interestType : interestsForCategory) {
			mUserInterests.add(interestType.guid);
		}
		mAdapter.swapUserInterests(mUserInterests);

		performSave();

		// The close listener is called only after the save request has been started.
		mOnFiltersCloseListener.onFinish();
	}

	@OnClick(R.id.filter_interests_deselect_all)
	public void onDeselectAllClick(View view) {
		final List<InterestType> interestsForCategory = getInterestsForCategory();
		for (InterestType interestType : interestsForCategory) {
			// Removes only this category's guids; other categories stay selected.
			mUserInterests.remove(interestType.guid);
		}
		mAdapter.swapUserInterests(mUserInterests);

		performSave();

		mOnFiltersCloseListener.onFinish();
	}

	@OnItemClick(R.id.filter_interests_list)
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The row position maps directly to the adapter item, so a click on the row toggles the
		// same way as a click on its checkbox.
		final InterestType interest = mAdapter.getItem(position);
		toggleInterest(interest);
	}

	protected void toggleInterest(InterestType interest) {
		// The new state comes from membership, not from the checkbox: a selected guid is removed,
		// an unselected one is added, and then the rows are rebound.
		if(mUserInterests.contains(interest.guid)) {
			mUserInterests.remove(interest.guid);
		} else {
			mUserInterests.add(interest.guid);
		}
		mAdapter.swapUserInterests(mUserInterests);
	}

	@Override
	public void onInterestCheckboxClick(CompoundButton buttonView, InterestType item, boolean isChecked) {
		// isChecked is ignored; toggleInterest flips the guid by membership, which matches the
		// checkbox as long as the row was bound from the same set.
		toggleInterest(item);
	}

	@Override
	public void onDestroyView() {
		// Detaches any manager whose data has not yet arrived; a manager already unregistered in
		// onNewData is skipped.
		unregisterInterestsExecutorManager();
		unregisterCurrentUserExecutorManager();
		super.onDestroyView();
	}

	public void onSave() {
		// Nothing is saved before the selection exists, since performSave copies the set.
		if(mUserInterests != null) {
			performSave();
		}
	}

	protected void performSave() {

		// A new manager is taken from the provider for each save, with an empty category list and
		// a copy of every selected guid across all categories.
		final SelvitoApiInterestsExecutorManager executorManager = mSelvitoApiInterestsExecutorManagerProvider
				.get()
				.withCategoriesGuids(Collections.<String>emptyList())
				.withInterestsGuids(Lists.newArrayList(mUserInterests));
		// The listener is the plain ListenerCallbackAdapter and is unregistered right after
		// registering, so this fragment does not act on the result.
		executorManager.register(new ListenerCallbackAdapter<>());
		executorManager.unregister();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// A null set is stored as null; onCreate then leaves mUserInterests null, and updateData
		// seeds it from the user again.
		outState.putStringArrayList(STATE_USER_INTERESTS, mUserInterests == null ? null
				: Lists.newArrayList(mUserInterests));
		super.onSaveInstanceState(outState);
	}

	@Nonnull
	@Override
	protected List<Object> getModules() {
		// Extends the parent's module list with one built around this fragment instance.
		final List<Object> modules = super.getModules();
		modules.add(new FilterInterestsFragmentModule(this));
		return modules;
	}

	public static class InterestsAdapter extends BaseArrayAdapter<InterestType> {
		@Inject Provider<ViewHolder> mViewHolderProvider;
		/**
		 * The fragment's set, shared by reference; it is null until the first swap, and while it
		 * is null every row shows unchecked.
		 */
		private Set<String> mUserInterests;

		@Inject
		public InterestsAdapter() {
		}

		public void swapUserInterests(Set<String> userInterests) {
			mUserInterests = userInterests;
			// Replaces the reference and asks the base class to refresh its rows.
			notifyChange();
		}

		@Override
		protected long getItemId(int position, @Nonnull InterestType item) {
			// Row ids are derived from the interest guid through the base class helper.
			return getIdFromGuid(item.guid);
		}

		@Override
		protected View getView(
				int position, @Nonnull InterestType item, View convertView,
				@Nonnull ViewGroup parent
		) {
			final ViewHolder viewHolder;
			// A new row gets a fresh holder from the provider, inflates its layout and stores the
			// holder in the tag; a recycled row reuses the holder from its tag.
			if(convertView == null) {
				viewHolder = mViewHolderProvider.get();
				convertView = viewHolder.newView(parent);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			// A null set means no interest counts as selected.
			viewHolder.bindView(item, mUserInterests != null && mUserInterests.contains(item.guid));

			return convertView;
		}

		static class ViewHolder {

			@Inject
			OnInterestCheckboxClick mOnInterestCheckboxClick;
			@Inject
			LayoutInflater mInflater;
			@InjectView(R.id.filter_interests_item_checkbox)
			CheckBox mCheckBox;

			public View newView(ViewGroup parent) {
				// Inflated without attaching to parent; ButterKnife then fills mCheckBox from the
				// new view.
				final View view = mInflater.inflate(R.layout.filter_interests_item, parent, false);
				ButterKnife.inject(this, view);
				return view;
			}

			public void bindView(final InterestType item, boolean selected) {
				mCheckBox.setText(item.title);
				// The old listener is removed before setChecked, so restoring a recycled row's
				// state does not fire a click for the previous item; the new listener captures
				// this row's item.
				mCheckBox.setOnCheckedChangeListener(null);
				mCheckBox.setChecked(selected);
				mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						mOnInterestCheckboxClick.onInterestCheckboxClick(buttonView, item, isChecked);
					}
				});
			}
		}
	}
}
