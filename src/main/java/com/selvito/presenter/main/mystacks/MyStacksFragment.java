/*
 * Shows the user's stacks in a reorderable grid and keeps the server's order in step with drags.
 * onViewCreated wires everything: a stacks executor loads data into the adapter, scrolling asks
 * for more pages, tapping the trailing empty tile opens a create-stack dialog and tapping another
 * stack opens its screen. Each finished drag sends the new order of real stacks through a fresh
 * reorder executor. Both executors are unregistered in onDestroyView, and getModules adds the
 * module that exposes this fragment to the graph.
 */
package com.selvito.presenter.main.mystacks;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.InjectView;

import com.qualarel.cache.ListenerCallback;
import com.qualarel.cache.ListenerCallbackAdapter;
import com.qualarel.list.AdapterView;
import com.google.common.base.Predicates;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.selvito.R;
import com.selvito.api.async.UserStacksExecutorManager;
import com.selvito.api.async.UserStacksReorderExecutorManager;
import com.selvito.api.async.SelvitoSimpleExecutorManager;
import com.selvito.api.model.BaseStackType;
import com.selvito.api.model.CurrentUserResponseStacks;
import com.selvito.api.model.ResponseStacksPosts;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.helper.LoadMoreHelper;
import com.selvito.helper.presenter.Toaster;
import com.selvito.presenter.base.ApiLoaderHelper;
import com.selvito.presenter.base.BaseFragment;
import com.selvito.presenter.base.StacksAdapter;
import com.selvito.presenter.main.TitleSetter;
import com.selvito.presenter.message.MessageDialogFragment;
import com.selvito.presenter.stack.StackActivity;
import com.selvito.presenter.stack.UploadsActivity;
import com.selvito.view.grid.DynamicGridView;
import com.selvito.view.observable.OnScrollChangedListener;

import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Provider;

public class MyStacksFragment extends BaseFragment {

	/**
	 * Tag under which the create-stack dialog is shown and later found again after recreation.
	 */
	private static final String TAG_CREATE_STACK_FRAGMENT = "create_stack_fragment";
	@Inject
	TitleSetter mTitleSetter;
	@Inject
	Provider<UserStacksExecutorManager> mUserStacksExecutorManagerProvider;
	@Inject
	Provider<UserStacksReorderExecutorManager> mUserStacksReorderExecutorManagerProvider;
	@Inject
    StacksAdapter mAdapter;
	@Inject
	LoadMoreHelper mLoadMoreHelper;
	@InjectView(R.id.my_stacks_grid)
	DynamicGridView mGridView;
	@ForActivity
	@Inject
	Context mContext;
	@Inject
	Toaster mToaster;
	@Inject
	ApiLoaderHelper mApiLoaderHelper;
	@InjectView(R.id.my_stacks_content)
	FrameLayout mContentView;
	/**
	 * Created from the injected Provider in onViewCreated; refresh, load-more and onDestroyView
	 * all act on this instance.
	 */
	private UserStacksExecutorManager mExecutorManager;
	private CreateStackFragment.OnStackCreatedListener mOnStackCreatedListener;
	/**
	 * Replaced after each successful drag; the previous one is unregistered first.
	 */
	private UserStacksReorderExecutorManager mReorderExecutorManager;

	public static Fragment newInstance() {
		return new MyStacksFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		return inflater.inflate(R.layout.fragment_my_stacks, container, false);
	}

	@Override
	public void onViewCreated(@Nonnull View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Logs the screen opening only on a fresh start, not when the view is rebuilt from saved
		// state.
		if (savedInstanceState == null) {
			getAnalytics().openMyStacksFragment();
		}

		// The error view's refresh action reloads through the stacks executor assigned later in
		// this method.
		mApiLoaderHelper.initWithoutEmptyView(mContentView, new ApiLoaderHelper.RefreshCallback() {
			@Override
			public void onApiRefresh() {
				mExecutorManager.refresh();
			}
		});

		mGridView.setAdapter(mAdapter);
		mGridView.setOnScrollChangedListener(new OnScrollChangedListener() {
			@Override
			public void onScrollChanged(int l, int t, int oldl, int oldt) {
				loadMoreDataIfNeeded();
			}
		});
		// Shared by newly shown dialogs and by a dialog restored after recreation, so both report
		// creation the same way.
		mOnStackCreatedListener = new CreateStackFragment.OnStackCreatedListener() {
			@Override
			public void onStackCreated(ResponseStacksPosts data) {
				getAnalytics().actionMyStacksFragmentStackCreated(data.getStack().getGuid());
				mToaster.showToast(R.string.create_stack_created_toast, Toast.LENGTH_SHORT);
			}
		};
		// A dialog restored by the child fragment manager is given the listener created above,
		// since that listener object is created anew on every view creation.
		if (savedInstanceState != null) {
			CreateStackFragment fragment = (CreateStackFragment) getChildFragmentManager()
					.findFragmentByTag(TAG_CREATE_STACK_FRAGMENT);
			if (fragment != null) {
				fragment.setOnStackCreatedListener(mOnStackCreatedListener);
			}
		}
		mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
				BaseStackType item = mAdapter.getItem(position);
				// The empty tile is the last item added in onNewData and serves as the
				// create-stack button.
				if (item.isEmptyStack()) {
					FragmentManager fragmentManager = getChildFragmentManager();
					CreateStackFragment fragment = CreateStackFragment.newInstance();
					fragment.show(fragmentManager, TAG_CREATE_STACK_FRAGMENT);
					fragment.setOnStackCreatedListener(mOnStackCreatedListener);
				} else {
					final BaseStackType stack = mAdapter.getItem(position);
					// Standard stacks open the uploads screen; every other stack opens the stack
					// screen by its guid.
					startActivity(stack.isStandardStack() ? UploadsActivity.newIntent(
                            mContext, null, stack.isUploadStack())
                            : StackActivity.newIntent(mContext, stack.getGuid()));
				}
			}
		});

		mGridView.setOnDynamicDragListener(new DynamicGridView.OnDynamicDragListener() {
			@Override
			public boolean onTouchStart(DynamicGridView gridView, int position) {
				// Returning false stops a drag from starting on the empty tile.
				return allowDragAndDrop(position);
			}

			private boolean allowDragAndDrop(int position) {
				return !mAdapter.getItem(position).isEmptyStack();
			}

			@Override
			public void onDragCanceled(DynamicGridView gridView) {
			}

			@Override
			public void onElementsReordered(DynamicGridView gridView, int position, int newPosition) {
				// Only reorders when the target is not the empty tile, so the create tile stays
				// last.
				if (allowDragAndDrop(newPosition)) {
					mAdapter.swapData(reversePart(mAdapter.getData(), position, newPosition));
				}
			}

			@Override
			public void onDragSuccess(DynamicGridView gridView) {
				// Only real user stacks are sent: the empty tile and upload or heart stacks are
				// dropped before taking guids.
				FluentIterable<BaseStackType> stacks = FluentIterable.from(mAdapter.getData())
						.filter(Predicates.not(BaseStackType.IS_EMPTY_STACK))
						.filter(Predicates.not(BaseStackType.IS_UPLOAD_OR_HEART_STACK));
                List<String> guids = stacks.transform(BaseStackType.TO_GUID).toList();
                // Unregisters any earlier reorder request before its reference is replaced, so it
                // stops delivering results to the old callback.
                SelvitoSimpleExecutorManager.unregisterIfRegistered(mReorderExecutorManager);
                mReorderExecutorManager = mUserStacksReorderExecutorManagerProvider.get()
						.withStacksGuids(guids);
				// Success needs no handling here; only errors are shown, as a dialog that is
				// allowed after state loss.
				mReorderExecutorManager.register(new ListenerCallbackAdapter<Object>() {
					@Override
					public void onError(@Nonnull Throwable e) {
						MessageDialogFragment.newInstance(e).showAllowingStateLoss(getChildFragmentManager());
					}
				});
			}
		});


		// A new manager is taken from the Provider on each view creation, so a rebuilt view does
		// not reuse one unregistered in onDestroyView.
		mExecutorManager = mUserStacksExecutorManagerProvider.get();
		mExecutorManager.register(new ListenerCallback<CurrentUserResponseStacks>() {
			@Override
			public void onNewData(CurrentUserResponseStacks data) {
				// Grid order is the upload stack first, then the server's stacks, then the empty
				// tile; for 3 stacks the adapter holds 5 items.
				ImmutableList.Builder<BaseStackType> builder = ImmutableList.builder();
				builder.add(new BaseStackType.UploadStackType());
				builder.addAll(data.getStacks());
				builder.add(BaseStackType.emptyStack());

				mAdapter.swapData(builder.build());
				mApiLoaderHelper.showDataLoaded();
				// Checks right away whether the new data already fills the screen, so a further
				// page loads without waiting for a scroll.
				loadMoreDataIfNeeded();
				mGridView.setVisibility(View.VISIBLE);
			}

			@Override
			public void onError(Throwable e) {
				// Clears the adapter and hides the grid with INVISIBLE, which keeps its layout
				// space, while the error layout is shown.
				mAdapter.swapData(null);
				mApiLoaderHelper.showErrorWithUnauthorizedView(e, R.layout.error_stacks_layout,
						R.id.error_view_button);
				mGridView.setVisibility(View.INVISIBLE);
			}
		});
	}

    /**
     * Reverses the inclusive range between the two positions and keeps the rest in place, so an
     * adjacent move is a swap. Example: [A,B,C,D,E] with 1 and 3 keeps [A], reverses [B,C,D] to
     * [D,C,B] and keeps [E], giving [A,D,C,B,E]. The order of the two positions does not matter.
     * Both must be valid indices of data, or subList throws IndexOutOfBoundsException.
     */
    public static <T> ImmutableList<T> reversePart(List<T> data, int position, int newPosition) {
        int minPosition = Math.min(position, newPosition);
        int maxPosition = Math.max(position, newPosition);
        ImmutableList.Builder<T> newListBuilder = ImmutableList.builder();
        // With minPosition 0 there is no prefix to copy.
        if(minPosition > 0) {
            newListBuilder.addAll(data.subList(0, minPosition));
        }
        newListBuilder.addAll(Lists.reverse(data.subList(minPosition, maxPosition + 1)));
        int lastPosition = data.size() - 1;
        // When maxPosition is the last index there is no tail to copy.
        if(maxPosition < lastPosition){
            newListBuilder.addAll(data.subList(maxPosition + 1, lastPosition + 1));
        }
        return newListBuilder.build();
    }

    @Override
	public void onDestroyView() {
		// Both executors are detached before the view goes away so their callbacks no longer touch
		// the destroyed grid and adapter.
		mExecutorManager.unregister();
        SelvitoSimpleExecutorManager.unregisterIfRegistered(mReorderExecutorManager);
		super.onDestroyView();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		mTitleSetter.setActionBarTitle(R.string.my_stacks_title);
	}

	@Nonnull
	@Override
	protected List<Object> getModules() {
		// Extends the parent's module list so that this fragment's graph can also supply it as its
		// Fragment.
		List<Object> modules = super.getModules();
		modules.add(new MyStacksFragmentModule(this));
		return modules;
	}

	protected void loadMoreDataIfNeeded() {
		// Passes the first visible index, the number of visible children and the total item count
		// to the helper, which decides whether the end of the list is near.
		final boolean isLoadMore = mLoadMoreHelper.isNeedLoadMore(
				mGridView.getFirstVisiblePosition(), mGridView.getChildCount(), mAdapter.getCount());
		if (isLoadMore) loadMoreData();
	}

	private void loadMoreData() {
		// Skips the call when no stacks executor has been assigned yet.
		if (mExecutorManager != null) {
			mExecutorManager.loadMoreIfCan();
		}
	}
}
