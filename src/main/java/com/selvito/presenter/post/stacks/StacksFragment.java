/*
 * Fragment that shows the current user's stacks in a grid so the post element from its arguments
 * can be added to one of them. A tile at the end of the grid opens a dialog to create a new stack.
 * onViewCreated registers a recent-stacks manager whose results replace the adapter data, and
 * scrolling asks that manager for more pages. Tapping a stack starts an add request through a
 * separate manager. Both an add and a new stack end in addedToStack(). On API 15 and above a
 * PrettyAnimator drives the sliding container and every close. onDestroyView unregisters both
 * managers.
 */
package com.selvito.presenter.post.stacks;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.qualarel.cache.ListenerCallback;
import com.qualarel.list.AbsListView;
import com.qualarel.list.AdapterView;
import com.qualarel.list.GridView;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.selvito.R;
import com.selvito.api.SelvitoApi;
import com.selvito.api.async.StackItemAddExecutorManager;
import com.selvito.api.async.UserRecentStacksExecutorManager;
import com.selvito.api.model.BaseStackType;
import com.selvito.api.model.CurrentUserResponseStacks;
import com.selvito.api.model.ResponseStacksPosts;
import com.selvito.helper.LoadMoreHelper;
import com.selvito.helper.presenter.Toaster;
import com.selvito.presenter.base.ApiLoaderHelper;
import com.selvito.presenter.base.BaseFragment;
import com.selvito.presenter.base.StacksAdapter;
import com.selvito.presenter.base.bottomactivity.InterceptableFrameLayout;
import com.selvito.presenter.base.bottomactivity.PrettyAnimator;
import com.selvito.presenter.base.post.UpListener;
import com.selvito.presenter.main.mystacks.CreateStackFragment;
import com.selvito.presenter.message.MessageDialogFragment;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

import junit.framework.Assert;

public class StacksFragment extends BaseFragment {

	private static final String TAG_CREATE_STACK_FRAGMENT = "create_stack_fragment";
	private static final String ARG_STACK_ELEMENT = "stack_element";
	private static final String ARG_REFERENCE = "reference";

	@Inject
	StacksAdapter mAdapter;
	@InjectView(R.id.stacks_grid)
	GridView mGridView;
	@Inject
	OnAddToStackResultListener mAddToStackResultListener;
	@Inject
	UpListener mUpListener;
	@Inject
	Toaster mToaster;
	@Inject
	LoadMoreHelper mLoadMoreHelper;
	@Inject
	@Nullable
	PrettyAnimator mPrettyAnimator;
	@Inject
	ApiLoaderHelper mApiLoaderHelper;
	@Inject
	Provider<UserRecentStacksExecutorManager> mUserRecentStacksExecutorManagerProvider;
	@Inject
	Provider<StackItemAddExecutorManager> mStackItemAddExecutorManagerProvider;

	@InjectView(R.id.stacks_drag_view)
	View mDragView;
	@InjectView(R.id.stacks_list_container)
	InterceptableFrameLayout mContainer;
	@InjectView(R.id.progress_layout)
	View mProgress;
	@InjectView(R.id.stacks_notifications_view)
	FrameLayout mNotificationsView;

	private SelvitoApi.StackElement mStackElement;
	private UserRecentStacksExecutorManager mExecutorManager;
	@Nullable
	private StackItemAddExecutorManager mStackItemAddExecutorManager;
	private CreateStackFragment.OnStackCreatedListener mOnStackCreatedListener;
	private String mReference;

	/**
	 * Both arguments are checked for null and stored in a Bundle, so a fragment the system
	 * recreates gets them back in onCreate.
	 */
	@Nonnull
	public static StacksFragment newInstance(@Nonnull SelvitoApi.StackElement stackElement,
			@Nonnull String reference) {
		final Bundle args = new Bundle();
		args.putSerializable(ARG_STACK_ELEMENT, Preconditions.checkNotNull(stackElement));
		args.putString(ARG_REFERENCE, Preconditions.checkNotNull(reference));
		final StacksFragment stacksFragment = new StacksFragment();
		stacksFragment.setArguments(args);
		return stacksFragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		final Bundle args = getArguments();
		Assert.assertNotNull(args);
		// Fails here if the fragment was built without newInstance, since then the arguments or
		// either value are missing.
		mStackElement = Preconditions.checkNotNull((SelvitoApi.StackElement) args.getSerializable(ARG_STACK_ELEMENT));
		mReference = Preconditions.checkNotNull(args.getString(ARG_REFERENCE));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_stacks_bottom, container, false);
	}

	@Override
	public void onViewCreated(@Nonnull View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// The refresh callback reads mExecutorManager only when it is invoked, so it refreshes the
		// manager assigned further down.
		mApiLoaderHelper.initWithoutEmptyView(mNotificationsView, new ApiLoaderHelper.RefreshCallback() {
			@Override
			public void onApiRefresh() {
				mExecutorManager.refresh();
			}
		});

		mOnStackCreatedListener = new CreateStackFragment.OnStackCreatedListener() {
			@Override
			public void onStackCreated(ResponseStacksPosts data) {
				getAnalytics().actionStacksFragmentStackCreated(data.getStack().getGuid());
				addedToStack();
			}
		};

		final FragmentManager fragmentManager = getChildFragmentManager();
		// After recreation the child FragmentManager restores the create-stack dialog, but not its
		// listener, so the dialog is pointed at this instance's listener.
		if (savedInstanceState != null) {
			final CreateStackFragment createStackFragment = (CreateStackFragment) fragmentManager
					.findFragmentByTag(TAG_CREATE_STACK_FRAGMENT);
			if (createStackFragment != null) {
				createStackFragment.setOnStackCreatedListener(mOnStackCreatedListener);
			}
		}

		// mPrettyAnimator is marked @Nullable and is dereferenced only behind this same version
		// check throughout the class.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
			//noinspection ConstantConditions
			mPrettyAnimator.onViewCreated(savedInstanceState, mContainer, mDragView,
					Optional.of(mNotificationsView), new PrettyAnimator.OnPrettyAnimatorListener() {
						@Override
						public boolean childAtTheTop() {
							// Reports true only when the grid is scrolled fully to the top, and
							// also when the grid is empty. Example: with paddingTop 8 and position
							// 0 first, a first child whose top is 8 gives true and one whose top
							// is 3 gives false.
							boolean onBaseLevel = true;
							if (mGridView.getFirstVisiblePosition() != 0) {
								onBaseLevel = false;
							} else if (mGridView.getCount() != 0) {
								final int paddingTop = mGridView.getPaddingTop();
								final View firstView = mGridView.getChildAt(0);
								if (firstView.getTop() < paddingTop) {
									onBaseLevel = false;
								}
							}
							return onBaseLevel;
						}

						@Override
						public void closeView(View view) {
							mUpListener.onUp(view);
						}
					});
		}

		mGridView.setAdapter(mAdapter);

		mExecutorManager = mUserRecentStacksExecutorManagerProvider.get();
		mExecutorManager.register(new ListenerCallback<CurrentUserResponseStacks>() {

			@Override
			public void onError(@Nonnull Throwable e) {
				mApiLoaderHelper.showError(e);
				// On error the loader shows the error and the grid is cleared by passing null
				// data.
				mAdapter.swapData(null);
			}

			@Override
			public void onNewData(@Nonnull CurrentUserResponseStacks data) {
				// The empty-stack item is always appended after the loaded stacks, so 3 stacks
				// become 4 grid items and the last one opens the create dialog.
				ImmutableList.Builder<BaseStackType> builder = ImmutableList.builder();
				builder.addAll(data.getStacks());
				builder.add(BaseStackType.emptyStack());
				mAdapter.swapData(builder.build());
				mApiLoaderHelper.showDataLoaded();
				// Checks again after new data, because a page that does not fill the grid may
				// cause no further scroll events.
				loadMoreDataIfNeeded();
			}
		});

		mGridView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView absListView, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView absListView, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				loadMoreDataIfNeeded();
			}
		});

		mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				final BaseStackType item = mAdapter.getItem(position);
				// The create dialog gets the same post element; its listener is set right after
				// show() so a created stack runs addedToStack().
				if (item.isEmptyStack()) {
					final CreateStackFragment createStackFragment = CreateStackFragment
							.newInstance(Optional.of(mStackElement));
					createStackFragment.show(fragmentManager, TAG_CREATE_STACK_FRAGMENT);
					createStackFragment.setOnStackCreatedListener(mOnStackCreatedListener);
				} else {
					addToStack(item);
				}
			}
		});
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
			//noinspection ConstantConditions
			mPrettyAnimator.onSaveInstanceState(outState);
		}
	}

	@Override
	public void onDestroyView() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
			//noinspection ConstantConditions
			mPrettyAnimator.onDestroyView();
		}
		// Both managers are unregistered so their callbacks do not touch views after they are
		// destroyed.
		unregisterStackItemAddExecutorManager();
		mExecutorManager.unregister();
		super.onDestroyView();
	}

	protected void loadMoreDataIfNeeded() {
		// The helper decides from the first visible position, the number of visible children and
		// the adapter's total count.
		if (mLoadMoreHelper.isNeedLoadMore(mGridView.getFirstVisiblePosition(),
				mGridView.getChildCount(), mAdapter.getCount())) {
			loadMoreData();
		}
	}

	private void loadMoreData() {
		// Calls made before the manager is assigned in onViewCreated do nothing.
		if (mExecutorManager != null) {
			mExecutorManager.loadMoreIfCan();
		}
	}

	/**
	 * Returns true once the animated close has started; false on older versions tells the caller
	 * to handle back itself.
	 */
	public boolean onBackPressed() {
		boolean handledHere = true;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
			//noinspection ConstantConditions
			mPrettyAnimator.doClose();
		} else {
			handledHere = false;
		}
		return handledHere;
	}

	private void addToStack(BaseStackType item) {
		// A pending add is dropped before a new one starts, so only the latest add's callbacks
		// act. Each add uses a new manager from the provider, set up with the post and the chosen
		// stack's guid.
		unregisterStackItemAddExecutorManager();
		mStackItemAddExecutorManager = mStackItemAddExecutorManagerProvider.get()
				.withPost(mStackElement).withStackGuid(item.getGuid());
		mProgress.setVisibility(View.VISIBLE);
		mStackItemAddExecutorManager.register(new ListenerCallback<ResponseStacksPosts>() {
			@Override
			public void onError(Throwable e) {
				unregisterStackItemAddExecutorManager();
				// Allows state loss because the error can arrive after the fragment's state has
				// been saved.
				MessageDialogFragment.newInstance(e).showAllowingStateLoss(getChildFragmentManager());
				mProgress.setVisibility(View.INVISIBLE);
			}

			@Override
			public void onNewData(ResponseStacksPosts data) {
				unregisterStackItemAddExecutorManager();
				mProgress.setVisibility(View.INVISIBLE);
				addedToStack();
			}
		});
	}

	/**
	 * Shared end point for adding to an existing stack and for creating a new one: logs analytics,
	 * shows a toast and notifies the result listener.
	 */
	protected void addedToStack() {
		getAnalytics().actionAddedToStack(mReference, mStackElement.getPostGuid(),
				mStackElement.getStreamGuid());
		mToaster.showToast(R.string.stacks_added_item_toast, Toast.LENGTH_SHORT);
		mAddToStackResultListener.onAddedToStack();
	}

	/**
	 * Safe to call repeatedly; the field is null afterwards, so a second call does nothing.
	 */
	private void unregisterStackItemAddExecutorManager() {
		if (mStackItemAddExecutorManager != null) {
			mStackItemAddExecutorManager.unregister();
			mStackItemAddExecutorManager = null;
		}
	}

	@OnClick(R.id.toolbar_up)
	public void onUpClick(View view) {
		// With the animator the close is animated; on older versions the up listener is called
		// straight away.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
			//noinspection ConstantConditions
			mPrettyAnimator.doClose();
		} else {
			mUpListener.onUp(view);
		}
	}

	@Nonnull
	@Override
	protected List<Object> getModules() {
		// Adds this fragment's module so the graph can provide the fragment and its Glide
		// bindings.
		List<Object> modules = super.getModules();
		modules.add(new StacksFragmentModule(this));
		return modules;
	}

	/**
	 * The runnable runs after the animated close on API 15 and above, and at once on older
	 * versions.
	 */
	public void onMakeClose(Runnable runnable) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
			//noinspection ConstantConditions
			mPrettyAnimator.doClose(runnable);
		} else {
			runnable.run();
		}
	}
}
