/*
 * Lets the user pick friends from a grid, type an optional message and share a post from a stream
 * with them. Post and stream guids come from the arguments built by newInstance, and the chosen
 * friend guids live in a set that survives saved state. The friend list loads through a
 * UserFriendsExecutorManager registered in onViewCreated, feeds FriendsAdapter and asks for more
 * pages while scrolling. Each send builds its own UserFriendsShareExecutorManager and reports
 * success to SentToFriendsListener. On API 15 and above PrettyAnimator drives drag-to-close and
 * the close animation; below it UpListener is called directly.
 */
package com.selvito.presenter.post.message;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnFocusChanged;

import com.qualarel.cache.ListenerCallback;
import com.qualarel.helper.EditorActionImeHelper;
import com.qualarel.helper.FadeAnimationHelper;
import com.qualarel.list.AbsListView;
import com.qualarel.list.AdapterView;
import com.qualarel.list.GridView;
import com.google.api.client.util.Lists;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Sets;
import com.selvito.R;
import com.selvito.api.async.UserFriendsExecutorManager;
import com.selvito.api.async.UserFriendsShareExecutorManager;
import com.selvito.api.model.ResponseUsers;
import com.selvito.dagger.annotation.RequestManagerProvider;
import com.selvito.helper.LoadMoreHelper;
import com.selvito.helper.presenter.Toaster;
import com.selvito.presenter.base.ApiLoaderHelper;
import com.selvito.presenter.base.BaseArrayAdapter;
import com.selvito.presenter.base.BaseFragment;
import com.selvito.presenter.base.bottomactivity.InterceptableFrameLayout;
import com.selvito.presenter.base.bottomactivity.PrettyAnimator;
import com.selvito.presenter.base.post.UpListener;
import com.selvito.presenter.message.MessageDialogFragment;
import com.selvito.view.checkable.CheckableOverlayImageView;

import java.util.List;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Provider;

import static com.google.common.base.Preconditions.checkNotNull;

public class SendToFriendsFragment extends BaseFragment {
    /**
     * Both arguments are required: newInstance rejects null values and onCreate rejects missing
     * ones.
     */
    private static final String ARG_POST_GUID = "post_guid";
    private static final String ARG_STREAM_GUID = "stream_guid";

    /**
     * View fields filled by the view injector; they are null whenever no view is bound.
     */
    @InjectView(R.id.send_to_friends_grid)
    GridView mGridView;
    @InjectView(R.id.send_to_friends_edit_field)
    EditText mEditText;
    @InjectView(R.id.send_to_friends_grid_container)
    InterceptableFrameLayout mGridContainer;
    @InjectView(R.id.send_to_friends_drag_view)
    View mDragView;
    @InjectView(R.id.toolbar_done)
    View mDoneButton;
    @InjectView(R.id.send_to_friends_send_button)
    View mSendButton;
    @InjectView(R.id.progress_layout)
    View mProgressLayout;
    @InjectView(R.id.send_to_friend_grid_view)
    FrameLayout mNotificationsView;
    @Inject
    LoadMoreHelper mLoadMoreHelper;
    @Inject
    EditorActionImeHelper mEditorActionImeHelper;
    @Inject
    PrettyAnimator mPrettyAnimator;
    @Inject
    FriendsAdapter mAdapter;
    @Inject
    UpListener mUpListener;
    @Inject
    FadeAnimationHelper mFadeAnimationHelper;

    @Inject
    Toaster mToaster;
    /**
     * Providers let the fragment take a friends manager only in onViewCreated and a fresh share
     * manager for each send.
     */
    @Inject
    Provider<UserFriendsExecutorManager> mUserFriendsExecutorManagerProvider;
    @Inject
    Provider<UserFriendsShareExecutorManager> mUserFriendsShareExecutorManagerProvider;
    @Inject
    SentToFriendsListener mSentToFriendsListener;
    @Inject
    ApiLoaderHelper mApiLoaderHelper;

    private String mPostGuid;
    private String mStreamGuid;
    /**
     * Set in onViewCreated and unregistered in onDestroyView.
     */
    private UserFriendsExecutorManager mExecutorManager;
    /**
     * Non-null only while a send is registered; unregisterUserFriendsShareExecutorManager
     * unregisters it and sets it back to null.
     */
    private UserFriendsShareExecutorManager mUserFriendsShareExecutorManager;
    /**
     * Guids of the selected friends; a set, so a friend can be selected at most once. The adapter
     * holds the same set object after swapSelected.
     */
    private Set<String> mFriendsGuids;
    /**
     * Saved as an ArrayList because Bundle has no set type; onCreate rebuilds the set from it.
     */
    private static final String STATE_FRIENDS_GUIDS = "friends_guids";

    public static SendToFriendsFragment newInstance(
            String postGuid,
            String streamGuid
    ) {
        final Bundle args = new Bundle();
        // checkNotNull throws NullPointerException here, at creation, instead of later when the
        // fragment reads its arguments.
        args.putString(ARG_POST_GUID, checkNotNull(postGuid));
        args.putString(ARG_STREAM_GUID, checkNotNull(streamGuid));
        final SendToFriendsFragment fragment = new SendToFriendsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle arguments = checkNotNull(getArguments());
        mPostGuid = checkNotNull(arguments.getString(ARG_POST_GUID));
        mStreamGuid = checkNotNull(arguments.getString(ARG_STREAM_GUID));

        // A fresh start begins with no friends selected; a restore rebuilds the selection from the
        // saved list.
        if (savedInstanceState == null) {
            mFriendsGuids = Sets.newHashSet();
        } else {
            mFriendsGuids = Sets.newHashSet(
                    savedInstanceState.getStringArrayList(STATE_FRIENDS_GUIDS));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_send_to_friends, container, false);
    }

    @Override
    public void onViewCreated(@Nonnull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The empty layout is shown inside mNotificationsView. The retry callback reads
        // mExecutorManager only when a refresh fires, so assigning it further down this method is
        // enough.
        mApiLoaderHelper.initLayout(
                mNotificationsView,
                R.layout.send_to_friends_empty,
                new ApiLoaderHelper.RefreshCallback() {
                    @Override
                    public void onApiRefresh() {
                        mExecutorManager.refresh();
                    }
                });

        // ICE_CREAM_SANDWICH_MR1 is API 15; every PrettyAnimator call in this class sits behind
        // the same check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            mPrettyAnimator.onViewCreated(
                    savedInstanceState,
                    mGridContainer,
                    mDragView,
                    Optional.<ViewGroup>of(mNotificationsView),
                    new PrettyAnimator.OnPrettyAnimatorListener() {
                        @Override
                        public boolean childAtTheTop() {
                            // Tells the animator whether the grid is scrolled to its very top. An
                            // empty grid counts as at the top; otherwise position 0 must be first
                            // visible and its child must not start above the top padding. Example:
                            // padding 16 and child top 10 gives false, child top 16 gives true.
                            final boolean firstChildVisible;
                            if (mGridView
                                    .getFirstVisiblePosition() == 0) {
                                if (mGridView.getCount() == 0) {
                                    firstChildVisible = true;
                                } else {
                                    final int topPadding = mGridView.getPaddingTop();
                                    final View firstChld = mGridView.getChildAt(0);
                                    firstChildVisible = !(firstChld.getTop() < topPadding);
                                }
                            } else {
                                firstChildVisible = false;
                            }
                            return firstChildVisible;
                        }

                        // After the animator closes the view, leaving goes through UpListener, the
                        // same as the non-animated path.
                        @Override
                        public void closeView(View view) {
                            mUpListener.onUp(view);
                        }
                    });
        }

        // The adapter gets the selection at once, so a restored selection is drawn as soon as data
        // arrives; typing stays disabled until the first data callback.
        mGridView.setAdapter(mAdapter);

        mAdapter.swapSelected(mFriendsGuids);
        // With a restored non-empty selection the send controls start enabled; with an empty one
        // Done is hidden and Send is disabled.
        updateDoneButtonState(false);
        mEditText.setEnabled(false);

        // On error the grid is emptied and the error shown; on data the grid is replaced, typing
        // is enabled only if there are users, and another page is checked for in case this one did
        // not fill the screen.
        mExecutorManager = mUserFriendsExecutorManagerProvider.get();
        mExecutorManager.register(new ListenerCallback<ResponseUsers>() {

            @Override
            public void onError(@Nonnull Throwable e) {
                mAdapter.swapData(null);
                mApiLoaderHelper.showError(e);
                mEditText.setEnabled(false);
            }

            @Override
            public void onNewData(@Nonnull ResponseUsers data) {
                mAdapter.swapData(data.users());
                final boolean empty = data.users().isEmpty();
                mApiLoaderHelper.showDataLoaded(!empty);
                mEditText.setEnabled(!empty);

                loadMoreDataIfNeeded();
            }
        });

        // Every scroll callback asks LoadMoreHelper whether to fetch the next page; scroll state
        // changes are ignored.
        mGridView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                loadMoreDataIfNeeded();
            }
        });

        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping toggles the friend: with an empty set, tapping A gives {A} and shows
                // Done; tapping A again gives {} and hides it. The adapter then redraws from the
                // same set.
                final ResponseUsers.UserType user = mAdapter.getItem(position);
                if (mFriendsGuids.contains(user.guid())) {
                    mFriendsGuids.remove(user.guid());
                } else {
                    mFriendsGuids.add(user.guid());
                }

                mAdapter.swapSelected(mFriendsGuids);
                updateDoneButtonState(true);
            }
        });
    }

    /**
     * Send is enabled only when at least one friend is selected.
     */
    private void updateDoneButtonState(boolean withAnimation) {
        boolean enabled = !mFriendsGuids.isEmpty();
        setSendButtonState(enabled);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            mPrettyAnimator.onSaveInstanceState(outState);
        }
        // The set is copied into a list because a Bundle cannot hold a set directly.
        outState.putStringArrayList(STATE_FRIENDS_GUIDS, Lists.newArrayList(mFriendsGuids));
    }

    @Override
    public void onDestroyView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            mPrettyAnimator.onDestroyView();
        }
        // Both managers are unregistered so their callbacks cannot touch views after this point;
        // mExecutorManager was set in onViewCreated.
        mExecutorManager.unregister();
        unregisterUserFriendsShareExecutorManager();
        super.onDestroyView();
    }

    @OnClick({R.id.toolbar_done, R.id.send_to_friends_send_button})
    public void onDoneClick(View view) {
        doSend();
    }

    @OnClick(R.id.toolbar_up)
    public void onUpClick(View view) {
        // On API 15 and above closing goes through the animator, which calls UpListener when done;
        // below it the fragment leaves at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            mPrettyAnimator.doClose();
        } else {
            mUpListener.onUp(view);
        }
    }


    @OnEditorAction(R.id.send_to_friends_edit_field)
    public boolean onCommentFieldEditorAction(TextView v, int actionId, KeyEvent event) {
        // EditorActionImeHelper decides which IME actions or key events count as send; the
        // returned boolean tells the TextView whether the action was consumed.
        return mEditorActionImeHelper.onEditorActionIme(actionId, event, new Runnable() {
            @Override
            public void run() {
                doSend();
            }
        });
    }

    @OnFocusChanged(R.id.send_to_friends_edit_field)
    public void onFieldsFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            // Posting defers the expansion until the focus change has been handled; the check
            // skips it if the views were reset or the fragment is no longer resumed by then.
            view.post(new Runnable() {
                @Override
                public void run() {
                    if (mEditText != null && isResumed()) {
                        mPrettyAnimator.showFull();
                    }
                }
            });
        }
    }

    protected void setSendButtonState(boolean enabled) {
        // Done fades between VISIBLE and INVISIBLE, so it keeps its layout space, while Send only
        // changes its enabled state.
        mFadeAnimationHelper.setVisibility(mDoneButton, enabled ? View.VISIBLE : View.INVISIBLE, true);
        mSendButton.setEnabled(enabled);
    }

    protected void doSend() {
        final String message = String.valueOf(mEditText.getText());

        // With no friends selected, nothing is sent and only a toast is shown.
        if (mFriendsGuids.isEmpty()) {
            mToaster.showToast(R.string.send_to_friends_no_friends_selected_toast, Toast.LENGTH_SHORT);
        } else {
            // The progress layout and disabled send controls stop a second send while this request
            // runs.
            mProgressLayout.setVisibility(View.VISIBLE);
            setSendButtonState(false);

            // Any earlier share manager is dropped first, so at most one send callback is
            // registered.
            unregisterUserFriendsShareExecutorManager();
            mUserFriendsShareExecutorManager = mUserFriendsShareExecutorManagerProvider.get()
                    .withPostGuid(mPostGuid)
                    .withStreamGuid(mStreamGuid)
                    .withFriendsGuids(ImmutableList.copyOf(mFriendsGuids))
                    .withMessage(message);
            mUserFriendsShareExecutorManager.register(new ListenerCallback<Object>() {
                @Override
                public void onError(@Nonnull Throwable e) {
                    // showAllowingStateLoss lets the error dialog appear even after state was
                    // saved; the send controls are re-enabled so the user can retry.
                    MessageDialogFragment.newInstance(e)
                            .showAllowingStateLoss(getChildFragmentManager());
                    unregisterUserFriendsShareExecutorManager();
                    mProgressLayout.setVisibility(View.INVISIBLE);
                    setSendButtonState(true);
                }

                @Override
                public void onNewData(@Nonnull Object data) {
                    // On success the message field is cleared, the progress hidden, a toast shown,
                    // the listener given the edit field and the send logged with both guids.
                    unregisterUserFriendsShareExecutorManager();
                    mEditText.setText(null);
                    mProgressLayout.setVisibility(View.INVISIBLE);
                    mToaster.showToast(R.string.send_to_friends_success_toast, Toast.LENGTH_SHORT);
                    mSentToFriendsListener.onSentToFriend(mEditText);

                    getAnalytics().actionSendAMessage(
                            mPostGuid,
                            mStreamGuid
                    );
                }
            });
        }
    }

    /**
     * Safe to call repeatedly: a null manager means nothing is registered.
     */
    private void unregisterUserFriendsShareExecutorManager() {
        if (mUserFriendsShareExecutorManager != null) {
            mUserFriendsShareExecutorManager.unregister();
            mUserFriendsShareExecutorManager = null;
        }
    }

    protected void loadMoreDataIfNeeded() {
        // Passes the first visible position, the number of item views on screen and the total item
        // count.
        if (mLoadMoreHelper.isNeedLoadMore(
                mGridView.getFirstVisiblePosition(),
                mGridView.getChildCount(),
                mAdapter.getCount())) {
            loadMoreData();
        }
    }

    private void loadMoreData() {
        // Does nothing before onViewCreated has taken a manager from the provider.
        if (mExecutorManager != null) {
            mExecutorManager.loadMoreIfCan();
        }
    }

    @Nonnull
    @Override
    protected List<Object> getModules() {
        // Adds a module built with this fragment to the base modules.
        final List<Object> objects = super.getModules();
        objects.add(new SendToFriendsFragmentModule(this));
        return objects;
    }

    public boolean onBackPressed() {
        // On API 15 and above back is consumed and the animator closes the view; otherwise false
        // leaves back handling to the caller.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            mPrettyAnimator.doClose();
            return true;
        }
        return false;
    }

    public void onMakeClose(Runnable runnable) {
        // On API 15 and above the runnable goes to the animator's close; otherwise it runs at
        // once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            mPrettyAnimator.doClose(runnable);
        } else {
            runnable.run();
        }
    }

    /**
     * Grid adapter of users; a user's cell is drawn checked when the guid set from swapSelected
     * contains the user's guid.
     */
    static class FriendsAdapter extends BaseArrayAdapter<ResponseUsers.UserType> {

        @Inject
        Provider<ViewHolder> mViewHolderProvider;
        private Set<String> mFriendsGuids;

        @Inject
        FriendsAdapter() {

        }

        @Override
        protected long getItemId(int position, @Nonnull ResponseUsers.UserType item) {
            // Item ids come from the user's guid rather than the position.
            return getIdFromGuid(item.guid());
        }

        @Override
        protected View getView(int position, @Nonnull ResponseUsers.UserType item, View convertView, @Nonnull ViewGroup parent) {
            ViewHolder viewHolder;
            // A new cell takes a fresh holder from the provider and keeps it in the view's tag; a
            // recycled cell reuses the holder from its tag.
            if (convertView == null) {
                viewHolder = mViewHolderProvider.get();
                convertView = viewHolder.newView(parent);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // A null set, before swapSelected is first called, shows every cell unchecked.
            viewHolder.bind(item, mFriendsGuids != null && mFriendsGuids.contains(item.guid()));

            return convertView;
        }

        /**
         * Keeps the caller's set object rather than a copy, so the fragment changes it in place
         * and calls this again to redraw.
         */
        public void swapSelected(Set<String> friendsGuids) {
            mFriendsGuids = friendsGuids;
            notifyChange();
        }

        static class ViewHolder {
            @Inject
            LayoutInflater mInflater;
            @InjectView(R.id.send_to_fiends_item_image)
            CheckableOverlayImageView mCheckableOverlayImageView;
            @InjectView(R.id.send_to_fiends_item_friend)
            TextView mTextView;
            @Inject
            RequestManagerProvider mRequestManagerProvider;

            /**
             * The avatar loads through the request manager, uses the placeholder while loading and
             * on error, and is center-cropped into the image view.
             */
            public void bind(ResponseUsers.UserType item, boolean isSelected) {
                mTextView.setText(item.username());
                mCheckableOverlayImageView.setContentDescription(item.username());
                mRequestManagerProvider.get()
                        .load(item.thumbAvatarUrl())
                        .placeholder(R.drawable.img_placeholder)
                        .error(R.drawable.img_placeholder)
                        .centerCrop()
                        .into(mCheckableOverlayImageView);

                mCheckableOverlayImageView.setChecked(isSelected);
            }

            public View newView(ViewGroup parent) {
                // Inflated without attaching to parent, then its views are bound into this
                // holder's fields.
                final View view = mInflater.inflate(R.layout.send_to_friends_item, parent, false);
                ButterKnife.inject(this, view);
                return view;
            }
        }
    }

    /**
     * Called after a successful send with the message field, which has just been cleared.
     */
    public interface SentToFriendsListener {
        void onSentToFriend(EditText view);
    }
}
