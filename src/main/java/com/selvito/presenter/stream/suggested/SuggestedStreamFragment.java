/*
 * Shows a grid of suggested streams with a search field, a subtitle that changes with a count, and
 * a done button, and passes all decisions to SuggestedStreamPresenter. onViewCreated sets up the
 * views and then registers a Listener through which the presenter pushes data, errors, progress
 * and visibility changes back into the views. onDestroyView unregisters that listener. The search
 * text is saved in onSaveInstanceState and handed back to register when the view is recreated.
 * More items are requested after every data swap and on every scroll whenever LoadMoreHelper
 * decides the grid needs more. A span lookup makes header rows fill a whole grid row.
 */
package com.selvito.presenter.stream.suggested;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.InjectView;
import butterknife.OnClick;

import com.qualarel.animation.MyItemAnimator;
import com.qualarel.helper.EditorActionImeHelper;
import com.qualarel.helper.FadeAnimationHelper;
import com.qualarel.helper.KeyboardHelper;
import com.qualarel.helper.SlideAnimationHelper;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.selvito.R;
import com.selvito.api.model.HeaderStreamTypeWithFavorite;
import com.selvito.api.model.StreamTypeWithFavorite;
import com.selvito.api.presenter.SuggestedStreamPresenter;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.helper.LoadMoreHelper;
import com.selvito.presenter.base.ApiLoaderHelper;
import com.selvito.presenter.base.BaseFragment;
import com.selvito.presenter.stream.search.StreamSearchActivity;

import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;

public class SuggestedStreamFragment extends BaseFragment implements SuggestedStreamAdapter.OnStreamClickListener {

	/**
	 * Bundle key under which onSaveInstanceState stores the presenter's search text and
	 * onViewCreated reads it back.
	 */
	private static final String STATE_SEARCH_TEXT = "search_text";

	@Inject
	@ForActivity
	Context mContext;
	@Inject
	SuggestedStreamPresenter mSuggestedStreamPresenter;

	@InjectView(R.id.suggested_stream_recycle_view)
	RecyclerView mRecyclerView;
	@Inject
	ApiLoaderHelper mApiLoaderHelper;
	@InjectView(R.id.suggested_stream_notifications)
	FrameLayout mNotificationsLayout;
	@Inject
	SuggestedStreamAdapter mAdapter;
	@Inject
	LoadMoreHelper mLoadMoreHelper;
	@Inject
	Resources mResources;
	@Inject
	SuggestedStreamSuccessListener mSuggestedStreamSuccessListener;
	@InjectView(R.id.suggested_stream_subtitle)
	TextSwitcher mButton;
	@InjectView(R.id.suggested_stream_done)
	FloatingActionButton mFloatingActionButton;
	@Inject
	SlideAnimationHelper mSlideAnimationHelper;
	@Inject
	FadeAnimationHelper mFadeAnimationHelper;
	@Inject
	KeyboardHelper mKeyboardHelper;
	@Inject
	EditorActionImeHelper mEditorActionImeHelper;
	@InjectView(R.id.suggested_stream_toolbar)
	Toolbar mToolbar;
	@Inject
	LayoutInflater mInflater;
	@InjectView(R.id.suggested_stream_search_field)
	EditText mSearchEditText;
	@InjectView(R.id.suggested_stream_cancel_search_button)
	ImageButton mCancelButton;

	/**
	 * Created in onViewCreated and shared between the grid layout manager and the presenter
	 * listener, which feeds it each new item list.
	 */
	private SuggestedStreamSpanSizeLookup mSpanSizeLookup;
	private GridLayoutManager mGridLayoutManager;

	public static SuggestedStreamFragment newInstance() {
		return new SuggestedStreamFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
							 @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_suggested_stream, container, false);
	}

	@Override
	public void onViewCreated(@Nonnull View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		mToolbar.setTitle(R.string.suggested_stream_title);

		// A TextSwitcher needs a factory for its two child views. Each one is inflated with
		// attachToRoot false, so the switcher adds the view itself.
		mButton.setFactory(new ViewSwitcher.ViewFactory() {
			@Override
			public View makeView() {
				return mInflater.inflate(R.layout.fragment_suggested_stream_text, mButton, false);
			}
		});
		// The new text slides in from the right and the old text slides out to the left whenever
		// setText is called in swapRequiredStreams.
		mButton.setInAnimation(mContext, R.anim.slide_in_right);
		mButton.setOutAnimation(mContext, R.anim.slide_out_left);

		mApiLoaderHelper.initWithoutEmptyView(mNotificationsLayout, new ApiLoaderHelper.RefreshCallback() {
			@Override
			public void onApiRefresh() {
				// Retrying from the notifications area just asks the presenter to reload.
				mSuggestedStreamPresenter.refresh();
			}
		});

		// The column count comes from resources. For example, with 3 columns a header item spans 3
		// and every other item spans 1.
		final int spanCount = mResources.getInteger(R.integer.suggested_stream_columns);
		mGridLayoutManager = new GridLayoutManager(mContext, spanCount);
		mSpanSizeLookup = new SuggestedStreamSpanSizeLookup(spanCount);
		mGridLayoutManager.setSpanSizeLookup(mSpanSizeLookup);
		mRecyclerView.setLayoutManager(mGridLayoutManager);
		mRecyclerView.setItemAnimator(new MyItemAnimator());
		mRecyclerView.setAdapter(mAdapter);
		// Null on first creation. After recreation it holds whatever getSearchText returned when
		// state was saved.
		final String searchText = savedInstanceState == null
				? null
				: savedInstanceState.getString(STATE_SEARCH_TEXT);

		// The listener methods use mSpanSizeLookup, mAdapter, mGridLayoutManager and the switcher,
		// so all of them are set up before registering.
		mSuggestedStreamPresenter.register(searchText, new SuggestedStreamPresenter.Listener() {
			@Override
			public void swapData(@Nonnull ImmutableList<HeaderStreamTypeWithFavorite> items) {
				// The span lookup receives the same list as the adapter, so header positions match
				// the adapter's positions.
				mSpanSizeLookup.swapData(items);
				mAdapter.swapData(items);
				// Checks right after new data arrives, because a short list may not scroll at all
				// and would otherwise never trigger a load.
				callMoreIfNeeded();
			}

			@Override
			public void showError(@Nonnull Throwable throwable) {
				mApiLoaderHelper.showError(throwable);
			}

			@Override
			public void showDataLoaded() {
				mApiLoaderHelper.showDataLoaded();
			}

			@Override
			public void swapRequiredStreams(int leftOff) {
				// Turns the count of streams still to pick into a message. For example, leftOff 2
				// shows suggested_stream_2_left.
				mButton.setText(mResources.getText(getLeftOffMessage(leftOff)));
			}

			@Override
			public void setTitleVisible(boolean visible) {
				// INVISIBLE rather than GONE keeps the subtitle's space in the layout while it is
				// hidden.
				mFadeAnimationHelper.setVisibility(mButton, visible ? View.VISIBLE : View.INVISIBLE);
			}

			@Override
			public void setDoneButtonVisible(boolean visible) {
				mSlideAnimationHelper.setVisibility(mFloatingActionButton, SlideAnimationHelper.Slide.END,
						SlideAnimationHelper.Slide.NO_SLIDE,
						visible ? View.VISIBLE : View.INVISIBLE);
			}

			@Override
			public void showProgress() {
				mApiLoaderHelper.showProgress();
			}

			@Override
			public void clearTextEntry() {
				mSearchEditText.setText(null);
			}

			@Override
			public void closeKeyboard() {
				mKeyboardHelper.hideKeyboard(mSearchEditText);
			}

			@Override
			public void setClearButtonVisible(boolean visible) {
				mFadeAnimationHelper.setVisibility(mCancelButton, visible
						? View.VISIBLE
						: View.INVISIBLE);
			}

			@StringRes
			private int getLeftOffMessage(int leftOff) {
				final int messageRes;
				// Only counts from 0 to 5 have a message.
				switch (leftOff) {
					case 0:
						messageRes = R.string.suggested_stream_0_left;
						break;
					case 1:
						messageRes = R.string.suggested_stream_1_left;
						break;
					case 2:
						messageRes = R.string.suggested_stream_2_left;
						break;
					case 3:
						messageRes = R.string.suggested_stream_3_left;
						break;
					case 4:
						messageRes = R.string.suggested_stream_4_left;
						break;
					case 5:
						messageRes = R.string.suggested_stream_5_left;
						break;
					default:
						// A negative count or one above 5 throws and does not fall back to a
						// default text.
						throw new RuntimeException("unknown left off count: " + leftOff);
				}
				return messageRes;
			}
		});

		// Every scroll event re-runs the load-more check. loadMoreIfCan is left to decide whether
		// a load is actually started.
		mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				callMoreIfNeeded();
			}
		});
		mSearchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(final TextView v, int actionId, KeyEvent event) {
				// The helper decides from actionId and event whether the action is handled and
				// what is returned. The Runnable hides the keyboard for the field that fired the
				// action.
				return mEditorActionImeHelper.onEditorActionIme(
						actionId, event, new Runnable() {
							@Override
							public void run() {
								mKeyboardHelper.hideKeyboard(v);
							}
						});
			}
		});
		mSearchEditText.addTextChangedListener(new StreamSearchActivity.TextWatcherAdapter() {
			@Override
			public void afterTextChanged(Editable s) {
				// Text changes while the fragment is not resumed, such as restored field state, do
				// not start a search. The saved search text reaches the presenter through register
				// instead.
				if (isResumed()) {
					mSuggestedStreamPresenter.search(String.valueOf(s));
				}
			}
		});
	}

	@OnClick(R.id.suggested_stream_done)
	public void onButtonClick(View view) {
		// The done button reports completion to the injected success listener.
		mSuggestedStreamSuccessListener.onSuccessfullySelectedFiveStreams();
	}

	@OnClick(R.id.suggested_stream_cancel_search_button)
	public void onCancelSearchClick(View view) {
		mSuggestedStreamPresenter.onCancelSearch();
	}

	/**
	 * Asks the presenter for more items only when LoadMoreHelper judges the grid's visible
	 * position against the adapter to need it.
	 */
	private void callMoreIfNeeded() {
		if (mLoadMoreHelper.isNeedLoadMore(mGridLayoutManager, mAdapter)) {
			mSuggestedStreamPresenter.loadMoreIfCan();
		}
	}

	@Override
	public void onDestroyView() {
		// Unregisters before the base teardown so the presenter stops sending updates to views
		// that are about to be released.
		mSuggestedStreamPresenter.unregister();
		super.onDestroyView();
	}

	@Override
	@Nonnull
	protected List<Object> getModules() {
		// Adds a module built with this fragment to the base modules. The object graph for this
		// screen can therefore provide objects bound to this instance, such as the adapter's click
		// listener.
		final List<Object> modules = super.getModules();
		modules.add(new SuggestedStreamFragmentModule(this));
		return modules;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stores the presenter's current search text, which may be null, so a recreated view can
		// restore the search.
		outState.putString(STATE_SEARCH_TEXT, mSuggestedStreamPresenter.getSearchText());
	}

	/**
	 * Returns the presenter's answer. Callers can treat true as the back press having been handled
	 * here.
	 */
	public boolean onBackPressed() {
		return mSuggestedStreamPresenter.onBackPressed();
	}

	@Override
	public Action1<? super StreamTypeWithFavorite> makeFavoriteAction() {
		// Favorite handling for adapter items is delegated to the presenter.
		return mSuggestedStreamPresenter.makeFavoriteAction();
	}

	@Override
	public Observable<Boolean> favoriteButtonEnabledObservable(@Nonnull StreamTypeWithFavorite item) {
		return mSuggestedStreamPresenter.favoriteButtonEnabledObservable(item);
	}

	/**
	 * Gives header items the full row width and every other item one column.
	 */
	public static class SuggestedStreamSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

		private final int mSpanCount;
		private ImmutableList<HeaderStreamTypeWithFavorite> mItems = ImmutableList.of();

		public SuggestedStreamSpanSizeLookup(int spanCount) {
			// Throws IllegalArgumentException for zero or a negative column count.
			Preconditions.checkArgument(spanCount > 0);
			this.mSpanCount = spanCount;
		}

		@Override
		public int getSpanSize(int position) {
			// Positions past the end of the current list get span 1 instead of throwing. For
			// example, with 4 items, position 4 returns 1.
			return mItems.size() > position && mItems.get(position).isHeader()
					? mSpanCount
					: 1;
		}

		public void swapData(@Nonnull ImmutableList<HeaderStreamTypeWithFavorite> items) {
			mItems = items;
			// Clears the cached span indices of the old list, which would otherwise be reused for
			// positions whose header status may have changed.
			invalidateSpanIndexCache();
		}
	}
}
