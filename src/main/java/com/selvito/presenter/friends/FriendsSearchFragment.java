/*
 * Screen that searches users as text is typed and lists the results with a follow toggle per row.
 * onViewCreated wires the injected loader helper, adapter, list and search field, then calls
 * search(null) to start in the inactive state. Each text change calls search, which drops the
 * previous UsersSearchExecutorManager and registers a new one for the query; its callbacks swap
 * the adapter data and update the loader state. Scrolling and each arriving page call
 * loadMoreIfNeeded, which asks the current manager for another page. mStreamsExecutorManager is
 * the shared state: null means no query is running.
 */
package com.selvito.presenter.friends;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.qualarel.cache.ListenerCallback;
import com.qualarel.helper.EditorActionImeHelper;
import com.qualarel.helper.ScaleAnimationHelper;
import com.qualarel.list.AbsListView;
import com.qualarel.list.AdapterView;
import com.google.common.base.Preconditions;
import com.selvito.R;
import com.selvito.api.async.UsersSearchExecutorManager;
import com.selvito.api.model.ResponseUsers;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.dagger.annotation.RequestManagerProvider;
import com.selvito.helper.LoadMoreHelper;
import com.selvito.presenter.base.ApiLoaderHelper;
import com.selvito.presenter.base.BaseArrayAdapter;
import com.selvito.presenter.base.BaseFragment;
import com.selvito.presenter.profile.FriendHelper;
import com.selvito.presenter.profile.ProfileActivity;
import com.selvito.presenter.stream.search.StreamSearchActivity;
import com.selvito.view.checkable.CheckableImageButton;
import com.selvito.view.observable.ObservableListView;

import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Provider;

public class FriendsSearchFragment extends BaseFragment {

	public static Fragment newInstance() {
		return new FriendsSearchFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_friends_search, container, false);
	}

	@Inject
	SearchAdapter mAdapter;
	@ForActivity
	@Inject
	Context mContext;
	@Inject
	LoadMoreHelper mLoadMoreHelper;
	@Inject
	ApiLoaderHelper mApiLoaderHelper;
	@Inject
	Provider<UsersSearchExecutorManager> mUsersSearchExecutorManagerProvider;
	@Inject
	EditorActionImeHelper mEditorActionImeHelper;
	@Inject
	InputMethodManager mInputMethodManager;
	@Inject
	FriendHelper mFriendHelper;
	/**
	 * Manager for the running query. It is null while the field is empty and after the view is
	 * destroyed, and every use checks for null first.
	 */
	private UsersSearchExecutorManager mStreamsExecutorManager;
	@InjectView(R.id.friends_search_field)
	EditText mSearchEditText;
	@InjectView(R.id.fragment_friends_search_content)
	FrameLayout mSearchContent;
	@InjectView(R.id.friends_search_list)
	ObservableListView mListView;
	@InjectView(R.id.fragment_friends_inactive)
	View mInactiveView;

	@Override
	public void onViewCreated(@Nonnull View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Saved state is null only on a fresh start, so the opening is not logged again when the
		// fragment is recreated from saved state.
		if (savedInstanceState == null) {
			getAnalytics().openFriendsSearchFragment();
		}

		// A retry from the loader calls refresh, which reruns the current manager; if no query is
		// running, nothing happens.
		this.mApiLoaderHelper.init(mSearchContent, R.string.friends_search_not_found,
				new ApiLoaderHelper.RefreshCallback() {
					@Override
					public void onApiRefresh() {
						refresh();
					}
				});

		this.mAdapter.setListener(new SearchAdapter.OnFriendButtonClickListener() {
			@Override
			public void onFriendButtonClick(@Nonnull View view, @Nonnull ResponseUsers.UserType item, boolean checked) {
				// The user's guid and the button's checked state go to FriendHelper, tagged with
				// the "friends_search" source string.
				mFriendHelper.onFriendClick(item.guid(), checked, "friends_search");
			}
		});
		this.mListView.setAdapter(this.mAdapter);
		this.mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// Runs on every scroll callback; loadMoreIfNeeded decides from the visible
				// positions whether another page is due.
				loadMoreIfNeeded();
			}
		});
		this.mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				final ResponseUsers.UserType item = mAdapter.getItem(position);
				// A click on a row opens the profile of the user at that adapter position.
				startActivity(ProfileActivity.newIntent(mContext, item.guid()));
			}
		});
		mSearchEditText.addTextChangedListener(new StreamSearchActivity.TextWatcherAdapter() {
			public void afterTextChanged(Editable s) {
				// Text changes made while the fragment is not resumed start no search.
				if (isResumed()) {
					search(String.valueOf(s));
				}
			}
		});
		mSearchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// The helper gets the action id, the key event and a runnable that hides the soft
				// keyboard for this field's window; its result is returned as whether the action
				// was handled.
				return mEditorActionImeHelper.onEditorActionIme(actionId, event, new Runnable() {
					@Override
					public void run() {
						mInputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
					}
				});
			}
		});

		// Starts empty: the list is cleared and the inactive placeholder is shown.
		this.search(null);
	}

	protected void refresh() {
		if (this.mStreamsExecutorManager != null) {
			this.mStreamsExecutorManager.refresh();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		// The query manager is unregistered and dropped and the friend helper unregistered as the
		// view goes away, since the registered callbacks act on this fragment's views and adapter.
		unregisterIfRegistered();
		this.mFriendHelper.unregister();
	}

	private void unregisterIfRegistered() {
		if (this.mStreamsExecutorManager != null) {
			this.mStreamsExecutorManager.unregisterIfRegistered();
			this.mStreamsExecutorManager = null;
		}
	}

	private void search(@Nullable String searchText) {
		// Every search first drops the previous manager, so only the latest query's callback stays
		// registered. For example, typing "ab" after "a" unregisters the "a" manager before the
		// "ab" one is created.
		unregisterIfRegistered();

		// Null or empty text sends no request: the list is emptied, the loader is set to its
		// loaded state and the inactive view is shown.
		if (TextUtils.isEmpty(searchText)) {
			mApiLoaderHelper.showDataLoaded();
			mAdapter.swapData(null);
			mInactiveView.setVisibility(View.VISIBLE);
			return;
		}

		mInactiveView.setVisibility(View.GONE);
		mApiLoaderHelper.showProgress();
		// A new manager comes from the Provider for every query and is configured with withQuery
		// before it is registered.
		this.mStreamsExecutorManager = this.mUsersSearchExecutorManagerProvider.get().withQuery(searchText);
		this.mStreamsExecutorManager.register(new ListenerCallback<ResponseUsers>() {
			@Override
			public void onError(@Nonnull Throwable e) {
				mApiLoaderHelper.showError(e);
			}

			@Override
			public void onNewData(@Nonnull ResponseUsers data) {
				mAdapter.swapData(data.users());
				// The flag tells the loader whether any users came back; an empty list passes
				// false.
				mApiLoaderHelper.showDataLoaded(!data.users().isEmpty());

				// Checked again after each page, so a page too short to fill the list can pull the
				// next one without waiting for a scroll.
				loadMoreIfNeeded();
			}
		});
	}

	private void loadMoreIfNeeded() {
		// LoadMoreHelper receives the first visible position, the number of row views on screen
		// and the adapter's total count.
		final boolean needLoadMore = this.mLoadMoreHelper.isNeedLoadMore(
				mListView.getFirstVisiblePosition(), mListView.getChildCount(),
				this.mAdapter.getCount());
		if (needLoadMore) {
			loadMore();
		}
	}

	private void loadMore() {
		// With no running query there is nothing to page.
		if (this.mStreamsExecutorManager != null) {
			this.mStreamsExecutorManager.loadMoreIfCan();
		}
	}

	@OnClick(R.id.friends_search_clear)
	public void onClearClick(View view) {
		// Clearing the text also fires afterTextChanged, which searches only when resumed; the
		// explicit search(null) below applies the cleared state in any case.
		this.mSearchEditText.setText(null);
		this.mSearchEditText.requestFocus();
		this.search(null);
	}

	@Nonnull
	@Override
	protected List<Object> getModules() {
		// Appends this fragment's module to the list from BaseFragment, so that list must be
		// mutable.
		final List<Object> modules = super.getModules();
		modules.add(new FriendsSearchFragmentModule(this));
		return modules;
	}

	static class SearchAdapter extends BaseArrayAdapter<ResponseUsers.UserType> {

		@Inject
		Provider<ViewHolder> mViewHolderProvider;

		private OnFriendButtonClickListener mListener;

		@Override
		protected long getItemId(int position, @Nonnull ResponseUsers.UserType item) {
			return getIdFromGuid(item.guid());
		}

		@Override
		protected View getView(int position, @Nonnull ResponseUsers.UserType item, View view, @Nonnull ViewGroup parent) {
			final ViewHolder holder;
			// A null view means a new row: a fresh holder is built, it inflates the row with the
			// listener, and the holder is stored as the view's tag. A recycled row gets its holder
			// back from the tag instead.
			if (view == null) {
				holder = this.mViewHolderProvider.get();
				// setListener must run before the list asks for its first row; onViewCreated does
				// this before setAdapter.
				Preconditions.checkState(this.mListener != null);
				view = holder.newView(this.mListener, parent);
				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}

			holder.bindView(item);

			return view;
		}

		public void setListener(OnFriendButtonClickListener listener) {
			// A null listener is rejected here rather than on the first row.
			this.mListener = Preconditions.checkNotNull(listener);
		}

		static class ViewHolder {
			@InjectView(R.id.friend_search_user_icon)
			ImageView mImageView;
			@InjectView(R.id.friend_search_user_name)
			TextView mTextView;
			@InjectView(R.id.friend_search_user_button)
			CheckableImageButton mCheckableImageButton;

			@Inject
			LayoutInflater mInflater;
			@Inject
			RequestManagerProvider mRequestManagerProvider;
			@Inject
			ScaleAnimationHelper mScaleAnimationHelper;
			private OnFriendButtonClickListener mItemListener;
			private ResponseUsers.UserType mItem;

			@OnClick(R.id.friend_search_user_button)
			public void onClick(View view) {
				// A click before bindView has given the holder an item fails this check.
				Preconditions.checkState(this.mItem != null);
				this.mItemListener.onFriendButtonClick(view, this.mItem, this.mCheckableImageButton.isChecked());
				this.mScaleAnimationHelper.scaleAnimation(view);
			}

			public View newView(OnFriendButtonClickListener listener, ViewGroup parent) {
				this.mItemListener = Preconditions.checkNotNull(listener);
				// The row is inflated with the parent but not attached to it, so the list attaches
				// the row itself while the parent's layout params still apply.
				final View view = Preconditions.checkNotNull(this.mInflater.inflate(R.layout.friends_search_item, parent, false));
				ButterKnife.inject(this, view);
				return view;
			}

			public void bindView(ResponseUsers.UserType item) {
				this.mItem = Preconditions.checkNotNull(item);

				// The avatar shows the same placeholder both while loading and on error.
				this.mRequestManagerProvider.get()
						.load(item.thumbAvatarUrl())
						.placeholder(R.drawable.img_placeholder)
						.error(R.drawable.img_placeholder)
						.into(mImageView);
				this.mTextView.setText(item.username());
				// The button starts out checked when the user is already followed.
				this.mCheckableImageButton.setChecked(item.following());
			}
		}

		interface OnFriendButtonClickListener {
			void onFriendButtonClick(@Nonnull View view, @Nonnull ResponseUsers.UserType item, boolean checked);
		}
	}
}
