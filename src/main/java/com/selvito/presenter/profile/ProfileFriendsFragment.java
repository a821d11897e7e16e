/*
 * Shows the friends of one user, whose guid comes from the fragment's arguments, in a scrollable
 * list. onViewCreated connects the list to FriendsAdapter, obtains a UsersFriendsExecutorManager
 * scoped to that guid, and registers a callback that replaces the adapter data and updates the
 * notification area. Scrolling repositions the shared header and asks LoadMoreHelper whether the
 * next page is needed. Each row also registers with UserListExecutorManager to receive that user's
 * counters later. onDestroyView unregisters both managers so callbacks stop reaching the discarded
 * views.
 */
package com.selvito.presenter.profile;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.qualarel.cache.ListenerCallback;
import com.qualarel.cache.ListenerCallbackAdapter;
import com.qualarel.helper.FadeAnimationHelper;
import com.qualarel.list.AdapterView;
import com.google.common.base.Preconditions;
import com.selvito.R;
import com.selvito.api.async.UserListExecutorManager;
import com.selvito.api.async.UsersFriendsExecutorManager;
import com.selvito.api.model.ResponseUser;
import com.selvito.api.model.ResponseUsers;
import com.selvito.api.model.UserTypeWithCounter;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.dagger.annotation.RequestManagerProvider;
import com.selvito.helper.LoadMoreHelper;
import com.selvito.helper.presenter.SmartCounter;
import com.selvito.presenter.base.ApiLoaderHelper;
import com.selvito.presenter.base.BaseArrayAdapter;
import com.selvito.presenter.base.BaseFragment;
import com.selvito.presenter.base.header.OffsetFragment;
import com.selvito.presenter.base.header.OffsetFragmentHelper;
import com.selvito.view.observable.ObservableListView;
import com.selvito.view.observable.OnScrollChangedListener;

import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Provider;

import junit.framework.Assert;

public class ProfileFriendsFragment extends BaseFragment implements OffsetFragment {

    /**
     * Set as the root view's tag in onViewCreated.
     */
    public static final String THIS_TAG = "profile_friends_fragment";
    private static final String ARG_USER_GUID = "user_guid";

    @Inject
    OffsetFragmentHelper mOffsetFragmentHelper;
    @Inject
    Provider<UsersFriendsExecutorManager> mExecutorManagerProvider;
    @Inject
    FriendsAdapter mAdapter;
    @Inject
    LoadMoreHelper mLoadMoreHelper;
    @Inject
    @ForActivity
    Context mContext;
    @InjectView(R.id.profile_friends_list)
    ObservableListView mListView;
    @Inject
    UserListExecutorManager mUserListExecutorManager;
    @InjectView(R.id.profile_friends_notifications)
    FrameLayout mNotificationsLayout;
    @Inject
    ApiLoaderHelper mApiLoaderHelper;

    /**
     * Assigned in onViewCreated and null before that; loadMoreData checks for null before using
     * it.
     */
    private UsersFriendsExecutorManager mExecutorManager;
    private String mUserGuid;

    /**
     * This is the only path shown that stores the user guid; onCreate asserts it is present.
     */
    public static ProfileFriendsFragment newInstance(String userGuid) {

        Bundle args = new Bundle();
        args.putString(ARG_USER_GUID, userGuid);
        ProfileFriendsFragment fragment = new ProfileFriendsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle arguments = getArguments();
        // junit Assert throws AssertionFailedError when the value is null, so a fragment missing
        // its arguments or guid fails right in onCreate.
        Assert.assertNotNull(arguments);
        mUserGuid = arguments.getString(ARG_USER_GUID);
        Assert.assertNotNull(mUserGuid);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_profile_friends, container, false);
    }

    @Override
    public void onViewCreated(@Nonnull final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setTag(THIS_TAG);

        // The refresh callback dereferences mExecutorManager only when it is invoked, and that
        // field is assigned further down in this same method.
        mApiLoaderHelper.init(mNotificationsLayout, R.string.profile_friends_no_friends, new ApiLoaderHelper.RefreshCallback() {
            @Override
            public void onApiRefresh() {
                mExecutorManager.refresh();
            }
        });
        // This must come before the list asks for rows, because getView checks that the manager is
        // set and throws IllegalStateException otherwise.
        mAdapter.setUserListExecutorManager(mUserListExecutorManager);
        mListView.setAdapter(mAdapter);
        // Every scroll change both moves the header and re-checks whether another page should be
        // requested.
        mListView.setOnScrollChangedListener(new OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                setupHeaderPosition();
                loadMoreDataIfNeeded();
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // getItem returns the tapped row's UserType, and its guid opens that user's
                // profile.
                final ResponseUsers.UserType item = mAdapter.getItem(position);
                startActivity(ProfileActivity.newIntent(mContext, item.guid()));
            }
        });
        // Each view creation gets a new manager from the Provider, bound to this fragment's user
        // guid.
        mExecutorManager = mExecutorManagerProvider.get().withUserGuid(mUserGuid);
        mExecutorManager.register(new ListenerCallback<ResponseUsers>() {
            @Override
            public void onError(@Nonnull Throwable e) {
                mApiLoaderHelper.showError(e);
                // On error the adapter is given null data while ApiLoaderHelper shows the error.
                mAdapter.swapData(null);
            }

            @Override
            public void onNewData(@Nonnull ResponseUsers data) {
                // The whole user list replaces the adapter's data on each delivery. showDataLoaded
                // is told whether any users came back.
                mAdapter.swapData(data.users());
                mApiLoaderHelper.showDataLoaded(!data.users().isEmpty());
                // New rows change the visible range without any scrolling, so the header and the
                // load-more check are re-run here. For example, a first page too short to fill the
                // screen can trigger the next page at once.
                setupHeaderPosition();
                loadMoreDataIfNeeded();
            }
        });
    }

    /**
     * LoadMoreHelper receives the first visible position, the number of visible children and the
     * total item count. For example, 12, 8 and 20 mean the last item is on screen; the helper
     * alone decides whether that warrants loading.
     */
    protected void loadMoreDataIfNeeded() {
        if (mLoadMoreHelper.isNeedLoadMore(
                mListView.getFirstVisiblePosition(),
                mListView.getChildCount(),
                mAdapter.getCount())) {
            loadMoreData();
        }
    }

    protected void loadMoreData() {
        if (mExecutorManager != null)
            mExecutorManager.loadMoreIfCan();
    }

    @Override
    public void onDestroyView() {
        // Both managers are unregistered before super.onDestroyView, so neither page callbacks nor
        // row counter listeners touch views after teardown. mExecutorManager is dereferenced
        // directly here, so onViewCreated must have run.
        mExecutorManager.unregister();
        mUserListExecutorManager.unregister();
        super.onDestroyView();
    }

    private void setupHeaderPosition() {
        mOffsetFragmentHelper.setupHeaderPosition(this, mListView.getFirstVisiblePosition(), mListView);
    }

    @Override
    public int calculateOffset() {
        return mOffsetFragmentHelper.calculateOffset(mListView.getFirstVisiblePosition(), mListView);
    }

    @Nonnull
    @Override
    protected List<Object> getModules() {
        // Adds a ProfileFriendsFragmentModule holding this fragment to the superclass's module
        // list.
        List<Object> modules = super.getModules();
        modules.add(new ProfileFriendsFragmentModule(this));
        return modules;
    }

    /**
     * Renders each UserType row with an avatar and username, then registers the row with
     * UserListExecutorManager so that user's counters arrive later through the row holder's
     * mListener.
     */
    public static class FriendsAdapter extends BaseArrayAdapter<ResponseUsers.UserType> {

        @Inject
        RequestManagerProvider mRequestManagerProvider;
        @Inject
        LayoutInflater mInflater;
        @Inject
        Provider<ViewHolder> mViewHolderProvider;
        private UserListExecutorManager mUserListExecutorManager;
        /**
         * Incremented once per newly inflated row, so holders get distinct numbers starting at 0;
         * the number is passed to register as its first argument.
         */
        private int mViewHoldersCounter = 0;

        @Inject
        public FriendsAdapter() {
        }

        public void setUserListExecutorManager(UserListExecutorManager userListExecutorManager) {
            this.mUserListExecutorManager = Preconditions.checkNotNull(userListExecutorManager);
        }

        @Override
        protected long getItemId(int position, @Nonnull ResponseUsers.UserType item) {
            // The row id is derived from the user's guid through getIdFromGuid.
            return getIdFromGuid(item.guid());
        }

        @Override
        protected View getView(int position, @Nonnull ResponseUsers.UserType item, View convertView, @Nonnull ViewGroup parent) {
            Preconditions.checkState(mUserListExecutorManager != null);
            ViewHolder viewHolder;
            // A new row inflates friends_item, gets a holder from the Provider, stores it as the
            // view's tag and binds its views; a recycled row reuses the holder stored in its tag.
            if (convertView == null) {
                viewHolder = mViewHolderProvider.get();
                viewHolder.mNumber = mViewHoldersCounter++;
                convertView = mInflater.inflate(R.layout.friends_item, parent, false);
                Assert.assertNotNull(convertView);
                convertView.setTag(viewHolder);
                ButterKnife.inject(viewHolder, convertView);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            mRequestManagerProvider.get().load(item.thumbAvatarUrl())
                    .centerCrop()
                    .placeholder(R.drawable.img_placeholder)
                    .error(R.drawable.img_placeholder)
                    .into(viewHolder.mImageView);

            viewHolder.mTextView.setText(item.username());

            // Counters are hidden on every bind, including for recycled rows, so a reused row does
            // not show the previous user's numbers until this user's data arrives.
            viewHolder.mCounters.setVisibility(View.GONE);
            viewHolder.mLovesCounter.setVisibility(View.GONE);

            // A recycled row registers again with the same holder number but the guid of the item
            // it now shows.
            mUserListExecutorManager.register(viewHolder.mNumber, item.guid(), viewHolder.mListener);

            return convertView;
        }

        /**
         * Holds one row's views and injected helpers, plus the listener that fills in the counters
         * when that user's data arrives.
         */
        public static class ViewHolder {

            @Inject
            SmartCounter mSmartCounter;
            @Inject
            FadeAnimationHelper mFadeAnimationHelper;
            @InjectView(R.id.profile_friends_item_icon)
            ImageView mImageView;
            @InjectView(R.id.profile_friends_item_text)
            TextView mTextView;
            @InjectView(R.id.friends_item_counters)
            ViewGroup mCounters;
            @InjectView(R.id.friends_item_counter_stacks)
            TextView mStacksCounter;
            @InjectView(R.id.friends_item_counter_stars)
            TextView mStarsCounter;
            @InjectView(R.id.friends_item_counter_friends)
            TextView mFiendsCounter;
            @InjectView(R.id.friends_item_counter_loves)
            TextView mLovesCounter;

            /**
             * Set once by the adapter when the row is first inflated and reused on every later
             * bind of that row.
             */
            public int mNumber;

            /**
             * The listener fades the counters back in and fills them through SmartCounter; it
             * reads the injected fields only when data arrives.
             */
            public ListenerCallback<ResponseUser> mListener = new ListenerCallbackAdapter<ResponseUser>() {

                @Override
                public void onNewData(@Nonnull ResponseUser data) {
                    mFadeAnimationHelper.setVisibility(mCounters, View.VISIBLE);
                    mFadeAnimationHelper.setVisibility(mLovesCounter, View.VISIBLE);

                    UserTypeWithCounter.CountersType counters = data.user().counters();

                    mStacksCounter.setText(mSmartCounter.getCount(counters.stacks()));
                    // The stars view shows the favorites count.
                    mStarsCounter.setText(mSmartCounter.getCount(counters.favorites()));
                    mFiendsCounter.setText(mSmartCounter.getCount(counters.friends()));
                    mLovesCounter.setText(mSmartCounter.getCount(counters.love()));
                }

            };

            @Inject
            public ViewHolder() {
            }
        }

    }
}
