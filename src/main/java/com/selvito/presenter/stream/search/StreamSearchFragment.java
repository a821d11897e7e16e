/*
 * Shows a stream search screen. Each search text from onSearchChanged drops the current
 * StreamsExecutorManager, takes a new one from the provider with the query and a name-ascending
 * sort, and registers a callback. That callback swaps results into SearchResultAdapter and moves
 * ApiLoaderHelper between progress, error and loaded states. Scroll events and each arriving page
 * call loadMoreIfNeeded, so the current manager fetches further pages. The manager is unregistered
 * on every new search and in onDestroyView, so only the latest query's manager stays registered.
 * SearchResultAdapter reuses row views by keeping an injected ViewHolder in each row's tag.
 */
package com.selvito.presenter.stream.search;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.qualarel.cache.ListenerCallback;
import com.google.common.base.Preconditions;
import com.selvito.R;
import com.selvito.api.SelvitoApi;
import com.selvito.api.async.StreamsExecutorManager;
import com.selvito.api.model.BaseStreamTypeOld;
import com.selvito.api.model.ResponseStreams;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.dagger.annotation.RequestManagerProvider;
import com.selvito.helper.FeedbackHelper;
import com.selvito.helper.LoadMoreHelper;
import com.selvito.presenter.base.ApiLoaderHelper;
import com.selvito.presenter.base.BaseArrayAdapter;
import com.selvito.presenter.base.BaseFragment;
import com.selvito.presenter.newstream.NewStreamActivity;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

public class StreamSearchFragment extends BaseFragment {

	@InjectView(R.id.stream_search_list_view)
	ListView mListView;
	@InjectView(R.id.stream_search_base)
	FrameLayout mBaseLayout;

	@Inject
	ApiLoaderHelper mApiLoaderHelper;
	@Inject
	SearchResultAdapter mAdapter;
	@Inject
	LoadMoreHelper mLoadMoreHelper;
	@Inject
	FeedbackHelper mFeedbackHelper;
	/**
	 * The activity-scoped Context used to build the intent that opens a stream.
	 */
	@Inject
	@ForActivity
	Context mContext;
	@Inject
	Provider<StreamsExecutorManager> mStreamsExecutorManagerProvider;
	/**
	 * The last query whose results actually arrived. It is passed to the feedback action on the
	 * empty view.
	 */
	private String mSearchQuery;
	/**
	 * Null whenever no search is running, for example after an empty query or after the view is
	 * destroyed. loadMore checks for this.
	 */
	private StreamsExecutorManager mStreamsExecutorManager;


	public static StreamSearchFragment newInstance() {
		return new StreamSearchFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_stream_search, container, false);
	}

	@Override
	public void onViewCreated(@Nonnull View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Reports the screen opening only on a fresh creation, not when restoring from saved
		// state.
		if (savedInstanceState == null) {
			getAnalytics().openStreamSearchFragment();
		}
		mApiLoaderHelper.init(mBaseLayout, new ApiLoaderHelper.ViewCreator() {
			@Nonnull
			@Override
			public View createView(@Nonnull LayoutInflater inflater, @Nonnull final ViewGroup rootView) {
				final View view = inflater.inflate(R.layout.stream_search_empty, rootView, false);
				View viewById = view.findViewById(R.id.stream_search_empty_button);
				viewById.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						getAnalytics().clickStreamSearchFragmentFeedback();
						// Sends mSearchQuery, the last query that returned data, not necessarily
						// the text currently typed.
						mFeedbackHelper.sendFeedbackForSearch(mSearchQuery);
					}
				});
				return view;
			}
		}, new ApiLoaderHelper.DefaultProgressViewCreator(), new ApiLoaderHelper.RefreshCallback() {
			@Override
			public void onApiRefresh() {
				mStreamsExecutorManager.refresh();
			}
		});
		mListView.setAdapter(mAdapter);
		mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// Runs on every scroll callback. The helper decides whether the end of the list is
				// near enough to fetch more.
				loadMoreIfNeeded();
			}
		});
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The list position is used directly as the adapter index.
				BaseStreamTypeOld stream = mAdapter.getItem(position);
				getAnalytics().clickStreamSearchFragmentOnStream(stream.guid());
				startActivity(NewStreamActivity.newIntent(mContext, stream.guid(), "search", view));
			}
		});

		// Starts in the empty-query state: no request, an empty list and the loaded view showing.
		search(null);
	}

	@Override
	public void onDestroyView() {
		// Releases the manager's registration before the base class tears the view down.
		unregisterIfRegistered();
		super.onDestroyView();
	}


	@Nonnull
	@Override
	protected List<Object> getModules() {
		List<Object> modules = super.getModules();
		// Adds this fragment's module, so the graph can supply the Fragment binding and the Glide
		// module bindings.
		modules.add(new StreamSearchFragmentModule(this));
		return modules;
	}

	private void unregisterIfRegistered() {
		if (mStreamsExecutorManager != null) {
			mStreamsExecutorManager.unregisterIfRegistered();
			mStreamsExecutorManager = null;
		}
	}

	public void onSearchChanged(@Nullable Editable text) {
		search(String.valueOf(text));
	}

	private void search(@Nullable final String searchText) {
		// Stops the previous query's manager first, so results from an older search cannot replace
		// newer ones.
		unregisterIfRegistered();
		// Null or "" clears the list without a network request.
		if (TextUtils.isEmpty(searchText)) {
			mApiLoaderHelper.showDataLoaded();
			mAdapter.swapData(Collections.<BaseStreamTypeOld>emptyList());
		} else {
			mApiLoaderHelper.showProgress();
			// Asks the provider for a manager and configures it with the query and sorting by
			// name, ascending.
			mStreamsExecutorManager = mStreamsExecutorManagerProvider.get()
					.withSearchQuery(searchText)
					.withSort(SelvitoApi.Field.NAME, SelvitoApi.Sort.ASC);

			mStreamsExecutorManager.register(new ListenerCallback<ResponseStreams>() {
				@Override
				public void onError(Throwable e) {
					mApiLoaderHelper.showError(e);
				}

				@Override
				public void onNewData(@Nonnull ResponseStreams data) {
					mAdapter.swapData(data.streams());
					// The query is recorded only once its data arrives, so a failed search leaves
					// the previous value.
					mSearchQuery = searchText;
					// Passes whether any stream came back, so the helper can choose between the
					// list and the empty view.
					mApiLoaderHelper.showDataLoaded(!data.streams().isEmpty());
					// Checked again after new data, because a page too short to fill the screen
					// causes no scroll events that would trigger more loading.
					loadMoreIfNeeded();
				}
			});
		}
	}

	private void loadMoreIfNeeded() {
		// The helper decides from the first visible position, the number of rows on screen and the
		// total item count.
		final boolean needLoadMore = mLoadMoreHelper
				.isNeedLoadMore(
						mListView.getFirstVisiblePosition(),
						mListView.getChildCount(),
						mAdapter.getCount());
		if (needLoadMore) {
			loadMore();
		}
	}

	private void loadMore() {
		if (mStreamsExecutorManager != null) {
			mStreamsExecutorManager.loadMoreIfCan();
		}
	}

	static class SearchResultAdapter extends BaseArrayAdapter<BaseStreamTypeOld> {

		@Inject
		Provider<ViewHolder> mViewHolderProvider;

		@Inject
		public SearchResultAdapter() {
		}

		@Override
		protected long getItemId(int position, @Nonnull BaseStreamTypeOld item) {
			// Derives the stable row id from the stream's guid through the base adapter's helper.
			return getIdFromGuid(item.guid());
		}

		@Override
		protected View getView(int position, @Nonnull BaseStreamTypeOld item, View convertView, @Nonnull ViewGroup parent) {
			final ViewHolder holder;

			// A recycled row already carries its holder in its tag, so only new rows get a holder
			// from the provider and a freshly inflated view.
			if (convertView == null) {
				holder = mViewHolderProvider.get();
				convertView = holder.newView(parent);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			holder.bindView(item);

			return convertView;
		}

		static class ViewHolder {
			@Inject
			LayoutInflater mInflater;
			@InjectView(R.id.stream_search_item_icon)
			ImageView mImageView;
			@InjectView(R.id.stream_search_item_text)
			TextView mTextView;
			@Inject
			RequestManagerProvider mRequestManagerProvider;

			public View newView(ViewGroup parent) {
				// Inflates without attaching to the parent, then binds the ImageView and TextView
				// fields from the new row.
				final View view = Preconditions.checkNotNull(mInflater.inflate(R.layout.stream_search_item, parent, false));
				ButterKnife.inject(this, view);
				return view;
			}

			public void bindView(BaseStreamTypeOld item) {
				final String thumbUrl = item.getAvatarThumbUrl();
				// Starts an image load for the thumbnail that shows the placeholder on error.
				mRequestManagerProvider.get()
						.load(thumbUrl)
						.error(R.drawable.img_placeholder)
						.into(mImageView);

				// With no thumbnail URL, the placeholder is also set directly, so a recycled row
				// does not keep the previous item's image.
				if(thumbUrl == null){
					mImageView.setImageResource(R.drawable.img_placeholder);
				}

				mTextView.setText(item.name());
			}
		}
	}
}
