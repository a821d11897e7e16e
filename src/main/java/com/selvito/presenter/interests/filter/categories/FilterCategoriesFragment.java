/*
 * Shows the interest categories as a list, each row with an icon, a title and how many of its
 * interests the current user has liked. Two executor managers, obtained from injected providers,
 * deliver the interests catalog and the current user through callbacks. Each callback stores its
 * response and calls updateData, which builds rows only once both responses are present and then
 * swaps them into the adapter. Tapping a row opens FilterInterestsActivity for that category's
 * guid. The callbacks are registered in onViewCreated and unregistered in onDestroyView. A touch
 * on the list, or on a visible snackbar, fades the snackbar out.
 */
package com.selvito.presenter.interests.filter.categories;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnItemClick;

import com.qualarel.cache.ListenerCallback;
import com.qualarel.helper.FadeAnimationHelper;
import com.google.api.client.util.Lists;
import com.google.common.collect.Sets;
import com.selvito.R;
import com.selvito.api.async.CurrentUserExecutorManager;
import com.selvito.api.async.InterestsExecutorManager;
import com.selvito.api.model.ResponseCurrentUser;
import com.selvito.api.model.ResponseInterests;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.dagger.annotation.RequestManagerProvider;
import com.selvito.presenter.base.ApiLoaderFragment;
import com.selvito.presenter.base.BaseArrayAdapter;
import com.selvito.presenter.interests.filter.interests.FilterInterestsActivity;

import java.util.List;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Provider;

public class FilterCategoriesFragment extends ApiLoaderFragment {

	@InjectView(R.id.filter_categories_list)
	ListView mListView;

	@Inject
	FadeAnimationHelper mFadeAnimationHelper;
	@Inject
	CategoriesAdapter mAdapter;
	@Inject
	Provider<InterestsExecutorManager> mInterestsExecutorManagerProvider;
	@Inject
	Provider<CurrentUserExecutorManager> mCurrentUserExecutorManagerProvider;
	@InjectView(R.id.filter_categories_snackbar)
	View mSnackBar;
	@Inject
	@ForActivity
	Context mContext;
	/**
	 * These keep the managers obtained in onViewCreated, so onDestroyView unregisters the same
	 * instances that were registered.
	 */
	private CurrentUserExecutorManager mCurrentUserExecutorManager;
	private InterestsExecutorManager mInterestsExecutorManager;
	/**
	 * Both responses stay null until their first delivery, and updateData does nothing while
	 * either one is still null.
	 */
	private ResponseInterests mInterests;
	private ResponseCurrentUser mUser;

	public static Fragment newInstance() {
		return new FilterCategoriesFragment();
	}

	@Override
	protected View onCreateSubView(LayoutInflater inflater, ViewGroup container,
								   Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_filter_categories, container, false);
	}

	@Override
	public void onViewCreated(@Nonnull View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		mListView.setAdapter(mAdapter);

		mInterestsExecutorManager = mInterestsExecutorManagerProvider.get();
		mInterestsExecutorManager.register(new ListenerCallback<ResponseInterests>() {
			@Override
			public void onError(@Nonnull Throwable e) {
				loadError(e);
			}

			@Override
			public void onNewData(@Nonnull ResponseInterests data) {
				mInterests = data;
				// Either callback may arrive first. The earlier one leaves updateData with nothing
				// to do, and the later one builds the rows, so the arrival order does not matter.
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
				mUser = data;
				updateData();
			}
		});

		mListView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning false leaves the event unconsumed, so the list still scrolls and
				// reports item clicks after hiding the snackbar.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					hideSnack();
				}
				return false;
			}
		});

		mSnackBar.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					// The touch is consumed only while the snackbar is visible. Once the snackbar
					// is hidden, touches on it pass through to whatever lies beneath.
					if (mSnackBar.getVisibility() == View.VISIBLE) {
						hideSnack();
						return true;
					}
				}
				return false;
			}
		});

	}

	protected void hideSnack() {
		mFadeAnimationHelper.setLongVisibility(mSnackBar, View.GONE, true);
	}

	private void updateData() {
		if (mInterests != null && mUser != null) {
			List<ResponseInterests.CategoryType> categories = mInterests.categories;
			// An empty category list reports false to dataLoaded, yet the empty row list is still
			// swapped into the adapter below.
			dataLoaded(!categories.isEmpty());

			// The user's interest guids go into a hash set, so each lookup in getCategoryItem is a
			// set membership test and duplicate guids collapse into one.
			Set<String> userInterests = Sets.newHashSet(mUser.user().interest().getInterestsGuids());
			List<CategoryItem> categoryItems = Lists.newArrayList();
			// One row is built per category, in the order the catalog lists them.
			for (ResponseInterests.CategoryType category : categories) {
				categoryItems.add(getCategoryItem(userInterests, category));
			}

			mAdapter.swapData(categoryItems);
		}
	}

	/**
	 * Counts how many of the category's interests appear in the user's set. For example, with 4
	 * interests of which 2 are liked, the result is likedInterests 2 and likedAll false. With an
	 * empty user set, the result is 4 and true. A category with no interests and a non-empty user
	 * set skips the loop and gives 0 and true.
	 */
	private CategoryItem getCategoryItem(Set<String> userInterests, ResponseInterests.CategoryType category) {
		boolean likedAll;
		int likedInterests;
		// No interests selected by the user counts as liking everything
		if (userInterests.isEmpty()) {
			likedAll = true;
			likedInterests = category.interests.size();
		} else {
			likedInterests = 0;
			likedAll = true;
			for (ResponseInterests.CategoryType.InterestType interest : category.interests) {
				if (userInterests.contains(interest.guid)) {
					likedInterests++;
				} else {
					likedAll = false;
				}
			}
		}

		return new CategoryItem(
				category.guid,
				category.icon.images.getThumbUrl(),
				category.title,
				likedInterests,
				likedAll);
	}

	@OnItemClick(R.id.filter_categories_list)
	public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
		// position indexes the adapter's current rows, and only the category guid is passed on to
		// the next screen.
		CategoryItem item = mAdapter.getItem(position);
		startActivity(FilterInterestsActivity.newIntent(mContext, item.getGuid()));
	}

	@Override
	public void onDestroyView() {
		// The managers are only set once onViewCreated has run. Unregistering them before super
		// stops callbacks that target this view.
		mInterestsExecutorManager.unregister();
		mCurrentUserExecutorManager.unregister();
		super.onDestroyView();
	}

	@Nonnull
	@Override
	protected List<Object> getModules() {
		List<Object> modules = super.getModules();
		// Appends a module built around this fragment to whatever modules the superclass supplies.
		modules.add(new FilterCategoriesFragmentModule(this));
		return modules;
	}

	/**
	 * An immutable snapshot of what one row displays, computed once in getCategoryItem.
	 */
	static class CategoryItem {
		private final String mGuid;
		private final String mIcon;
		private final int mLikedInterests;
		private final boolean mLikedAll;
		private final String mName;

		CategoryItem(String guid, String icon, String name, int likedInterests, boolean likedAll) {
			mGuid = guid;
			mIcon = icon;
			mName = name;
			mLikedInterests = likedInterests;
			mLikedAll = likedAll;
		}

		public String getIcon() {
			return mIcon;
		}

		public String getName() {
			return mName;
		}

		public int getLikedInterests() {
			return mLikedInterests;
		}

		public boolean getLikedAll() {
			return mLikedAll;
		}

		public String getGuid() {
			return mGuid;
		}
	}

	public static class CategoriesAdapter extends BaseArrayAdapter<CategoryItem> {

		@Inject
		Provider<ViewHolder> mViewHolderProvider;

		@Inject
		public CategoriesAdapter() {
		}

		@Override
		protected long getItemId(int position, @Nonnull CategoryItem item) {
			// The id is derived from the category guid instead of the position, so it stays tied
			// to the category when the rows change.
			return getIdFromGuid(item.getGuid());
		}

		@Override
		protected View getView(int position, @Nonnull CategoryItem item, View convertView, @Nonnull ViewGroup parent) {
			ViewHolder viewHolder;
			// A newly inflated row gets a fresh holder, which is stored in the view's tag. A
			// recycled row reads its holder back from the tag, so each view keeps the same holder
			// for its whole life.
			if (convertView == null) {
				viewHolder = mViewHolderProvider.get();
				convertView = viewHolder.newView(parent);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}

			viewHolder.bindView(item);

			return convertView;
		}

		static class ViewHolder {
			@InjectView(R.id.filter_categories_item_image)
			ImageView mImageView;
			@InjectView(R.id.filter_categories_item_name)
			TextView mNameTextView;
			@InjectView(R.id.filter_categories_item_description)
			TextView mDescriptionTextView;

			@Inject
			RequestManagerProvider mRequestManagerProvider;

			@Inject
			LayoutInflater mInflater;

			@Inject
			Resources mResources;

			public View newView(ViewGroup parent) {
				View view = mInflater.inflate(R.layout.filter_categories_item, parent, false);
				ButterKnife.inject(this, view);
				return view;
			}

			public void bindView(CategoryItem item) {
				// The icon URL is loaded into the image view through the request manager obtained
				// from the provider.
				mRequestManagerProvider.get()
						.load(item.getIcon())
						.into(mImageView);
				mNameTextView.setText(item.getName());

				// likedAll takes precedence over the count. A user with no interests, or a user
				// who liked every interest in the category, sees the "all" text.
				if (item.getLikedAll()) {
					mDescriptionTextView.setText(R.string.filter_categories_description_all);
				} else {
					int likedInterests = item.getLikedInterests();
					// The count selects the plural form and also fills the format argument. For
					// example, 1 and 3 may pick different forms of the same message.
					String description = mResources.getQuantityString(R.plurals.filter_categories_description_counter, likedInterests, likedInterests);
					mDescriptionTextView.setText(description);
				}
			}
		}
	}
}
