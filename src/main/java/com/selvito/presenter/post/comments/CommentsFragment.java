/*
 * Shows the comments of one post in an animated panel and lets the user add a comment, report one,
 * and load more while scrolling. newInstance stores the post guid and an optional stream guid as
 * arguments, and onCreate reads them back. onViewCreated connects the list, the adapter and a
 * comments executor manager whose callbacks feed the adapter and drive the loading, error and
 * empty states. Sending and reporting each keep at most one registered executor manager,
 * unregistered before a new one starts, when it finishes, and in onDestroyView. From API 15 on,
 * the panel's drag and close go through PrettyAnimator.
 */
package com.selvito.presenter.post.comments;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.PopupMenu;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.qualarel.list.ListView;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.Sets;
import com.selvito.R;
import com.selvito.api.async.AddCommentExecutorManager;
import com.selvito.api.async.CommentsExecutorManager;
import com.selvito.api.async.ReportCommentExecutorManager;
import com.selvito.api.exceptions.UnauthorizedServerException;
import com.selvito.api.model.ResponseComment;
import com.selvito.api.model.ResponseComments;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.dagger.annotation.RequestManagerProvider;
import com.selvito.helper.LoadMoreHelper;
import com.selvito.helper.presenter.Toaster;
import com.selvito.presenter.base.ApiLoaderHelper;
import com.selvito.presenter.base.BaseArrayAdapter;
import com.selvito.presenter.base.BaseFragment;
import com.selvito.presenter.base.bottomactivity.InterceptableFrameLayout;
import com.selvito.presenter.base.bottomactivity.PrettyAnimator;
import com.selvito.presenter.base.post.RelativeDateHelper;
import com.selvito.presenter.base.post.UpListener;
import com.selvito.presenter.login.LoginActivity;
import com.selvito.presenter.message.MessageDialogFragment;
import com.selvito.presenter.profile.ProfileActivity;
import com.selvito.presenter.stream.search.StreamSearchActivity;

import java.util.List;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Provider;

import junit.framework.Assert;

public class CommentsFragment extends BaseFragment {
    /**
     * Argument keys. The stream guid is stored as a nullable string because a Bundle cannot hold
     * an Optional; onCreate turns it back into one.
     */
    private static final String ARG_POST_GUID = "post_guid";
    private static final String ARG_OPTIONAL_STREAM_GUID = "optional_stream_guid";

    @Inject
    LoadMoreHelper mLoadMoreHelper;
    @Inject
    EditorActionImeHelper mEditorActionImeHelper;
    @Inject
    PrettyAnimator mPrettyAnimator;
    @Inject
    CommentsAdapter mAdapter;
    @Inject
    Provider<CommentsExecutorManager> mCommentsExecutorManagerProvider;
    @Inject
    Provider<AddCommentExecutorManager> mAddCommentExecutorManagerProvider;
    @Inject
    Provider<ReportCommentExecutorManager> mReportCommentExecutorManagerProvider;
    @Inject
    UpListener mUpListener;
    @Inject
    FadeAnimationHelper mFadeAnimationHelper;
    @Inject
    @ForActivity
    Context mContext;
    @Inject
    Toaster mToaster;
    @Inject
    ApiLoaderHelper mApiLoaderHelper;

    @InjectView(R.id.comments_list)
    ListView mListView;
    @InjectView(R.id.comments_edit_field)
    EditText mEditText;
    @InjectView(R.id.comments_list_container)
    InterceptableFrameLayout mListContainer;
    @InjectView(R.id.comments_notifications_view)
    FrameLayout mNotificationsView;
    @InjectView(R.id.comments_drag_view)
    View mDragView;
    @InjectView(R.id.toolbar_done)
    View mDoneButton;
    @InjectView(R.id.comments_send_button)
    View mSendButton;
    @InjectView(R.id.progress_layout)
    View mProgressLayout;

    /**
     * Set only while a report request is pending. flagComment replaces it and its callbacks clear
     * it, so at most one report is listened to at a time.
     */
    private ReportCommentExecutorManager mReportCommentExecutorManager;
    /**
     * Absent when the fragment was created without a stream; it is passed to analytics when a
     * comment is sent.
     */
    private Optional<String> mStreamGuid;

    @Nonnull
    public static CommentsFragment newInstance(@Nonnull String postGuid, @Nonnull Optional<String> optionalStreamGuid) {
        Bundle arguments = new Bundle();
        // checkNotNull rejects a null post guid when the fragment is created rather than later in
        // onCreate. orNull stores an absent stream guid as a null entry.
        arguments.putString(ARG_POST_GUID, Preconditions.checkNotNull(postGuid));
        arguments.putString(ARG_OPTIONAL_STREAM_GUID, Preconditions.checkNotNull(optionalStreamGuid).orNull());
        CommentsFragment fragment = new CommentsFragment();
        fragment.setArguments(arguments);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle arguments = getArguments();
        // Arguments are required, so a fragment built without newInstance fails here.
        Assert.assertNotNull(arguments);
        mPostGuid = Preconditions.checkNotNull(arguments.getString(ARG_POST_GUID));
        // fromNullable maps the null stored for an absent stream back to Optional.absent.
        mStreamGuid = Optional.fromNullable(arguments.getString(ARG_OPTIONAL_STREAM_GUID));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.comments_fragment, container, false);
    }

    @Override
    public void onViewCreated(@Nonnull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The text watcher added below updates the button on every text change, including restored
        // text. Only a fresh view, whose field starts empty, needs the explicit disable.
        if (savedInstanceState == null) {
            mSendButton.setEnabled(false);
        }
        // The refresh callback reads mExecutorManager when it is invoked rather than now, so it
        // works even though the manager is created further down this method.
        mApiLoaderHelper.initLayout(mNotificationsView, R.layout.comments_empty, new ApiLoaderHelper.RefreshCallback() {
                    @Override
                    public void onApiRefresh() {
                        mExecutorManager.refresh();
                    }
                }
        );

        // PrettyAnimator is used only from API 15 on. The save, destroy, back and up paths check
        // the same version, so on older versions the panel has no drag and no animated close.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            mPrettyAnimator.onViewCreated(savedInstanceState, mListContainer, mDragView, Optional.<View>of(mNotificationsView),
                    new PrettyAnimator.OnPrettyAnimatorListener() {
                        @Override
                        public boolean childAtTheTop() {
                            // The list counts as at the top when it is empty, or when position 0
                            // is showing and the first child's top edge is not above the top
                            // padding. For example, with first position 0 and padding 8, a child
                            // top of 8 gives true and a child top of 4 gives false. A missing
                            // first child also counts as top.
                            boolean isAtTop;
                            if (mListView.getFirstVisiblePosition() != 0) {
                                isAtTop = false;
                            } else if (mListView.getCount() == 0) {
                                isAtTop = true;
                            } else {
                                int listTop = mListView.getPaddingTop();
                                final View firstChild = mListView.getChildAt(0);
                                isAtTop = firstChild == null || firstChild.getTop() >= listTop;
                            }
                            return isAtTop;
                        }


                        @Override
                        public void closeView(View v) {
                            mUpListener.onUp(v);
                        }
                    });
        }

        mListView.setAdapter(mAdapter);

        // Each new view takes a manager from the provider and binds it to this post. onDestroyView
        // unregisters it, so a recreated view registers a fresh one.
        mExecutorManager = mCommentsExecutorManagerProvider.get().withPostGuid(mPostGuid);
        mExecutorManager.register(new ListenerCallback<ResponseComments>() {
            @Override
            public void onError(@Nonnull Throwable e) {
                // On a load error the field is disabled and the list is emptied, so nothing can be
                // typed against a post that failed to load.
                mEditText.setEnabled(false);
                mAdapter.swapData(null);
                mApiLoaderHelper.showError(e);
            }

            @Override
            public void onNewData(@Nonnull ResponseComments data) {
                // mPost is what doSend requires before sending; it stays null until the first
                // successful load.
                mPost = data.getPost();
                mAdapter.swapData(mPost.getComments());
                mEditText.setEnabled(true);
                // The flag tells the loader helper whether the post has any comments. The
                // load-more check runs after each page arrives, not only on scroll events.
                mApiLoaderHelper.showDataLoaded(!mPost.getComments().isEmpty());
                loadMoreDataIfNeeded();
            }

        });

        mEditText.addTextChangedListener(new StreamSearchActivity.TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text enables sending, and clearing the field disables it again.
                setSendButtonState(!TextUtils.isEmpty(s));
            }
        });
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Runs on every scroll callback; LoadMoreHelper decides from the visible range and
                // item count whether to ask for more.
                loadMoreDataIfNeeded();
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                final ResponseComments.PostType.CommentType commentType = mAdapter.getItem(position);
                startActivity(ProfileActivity.newIntent(mContext, commentType.author.guid()));
            }
        });
        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
                final ResponseComments.PostType.CommentType commentType = mAdapter.getItem(position);
                // Returns the popup handler's true, so the long press is consumed.
                return onCommentLongClick(view, commentType);
            }
        });
    }

    protected void setSendButtonState(boolean enable) {
        // The toolbar done button fades in or out, while the send button stays visible and only
        // changes its enabled state.
        mFadeAnimationHelper.setVisibility(mDoneButton, enable ? View.VISIBLE : View.INVISIBLE, true);
        mSendButton.setEnabled(enable);
    }

    protected void doSend() {
        final ResponseComments.PostType post = mPost;
        // A send before the first successful load fails here with IllegalStateException.
        Preconditions.checkState(post != null);

        assert post != null;
        final String body = String.valueOf(mEditText.getText());
        if (TextUtils.isEmpty(body)) {
            mEditText.setError(getText(R.string.comments_empty_comment));
        } else {
            mProgressLayout.setVisibility(View.VISIBLE);
            setSendButtonState(false);
            // Any earlier add request is dropped before the new one registers, so only the latest
            // request's callbacks act on the UI.
            unregisterAddBodyExecutorManager();

            mAddCommentExecutorManager = mAddCommentExecutorManagerProvider.get().withPostGuid(mPostGuid).withBody(body);
            mAddCommentExecutorManager.register(new ListenerCallback<ResponseComment>() {
                @Override
                public void onError(Throwable e) {
                    if (e instanceof UnauthorizedServerException) {
                        // On an unauthorized error the login screen is opened; any other error is
                        // shown in a dialog.
                        startActivity(LoginActivity.newIntent(mContext, false));
                    } else {
                        MessageDialogFragment.newInstance(e).showAllowingStateLoss(getChildFragmentManager());
                    }
                    // Both branches restore the progress view and the send button, so the comment
                    // can be sent again on return.
                    unregisterAddBodyExecutorManager();
                    mProgressLayout.setVisibility(View.INVISIBLE);
                    setSendButtonState(true);
                }

                @Override
                public void onNewData(ResponseComment data) {
                    // Clearing the field triggers the text watcher, which disables sending again;
                    // the buttons are not touched directly on success.
                    mEditText.setText(null);
                    unregisterAddBodyExecutorManager();
                    mProgressLayout.setVisibility(View.INVISIBLE);
                    // The new comment is not inserted into the adapter here; the list only changes
                    // if the load-more check triggers another load.
                    loadMoreDataIfNeeded();
                    // post is the snapshot taken at the start of doSend, so the source name comes
                    // from the post as it was when sending began.
                    getAnalytics().actionCommentsFragmentSentComment(mStreamGuid, mPostGuid, post.getSourceName());
                }
            });
        }
    }

    /**
     * Always returns true, so the long press is consumed even if no menu item is chosen
     * afterwards.
     */
    protected boolean onCommentLongClick(View view, final ResponseComments.PostType.CommentType item) {
        final PopupMenu popupMenu = new PopupMenu(mContext, view);

        popupMenu.inflate(R.menu.comments_popup_menu);

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                final int id = menuItem.getItemId();
                switch (id) {
                    case R.id.comments_report:
                        flagComment(item);
                        return true;
                    default:
                        // The menu is expected to hold only comments_report; any other id throws.
                        throw new RuntimeException("Unknown menu item id: " + id);
                }
            }
        });
        popupMenu.show();

        return true;
    }

    private void flagComment(final ResponseComments.PostType.CommentType item) {
        // A pending report is unregistered first, so only the latest report's callbacks run.
        unregisterReportCommentExecutorManager();
        // The guid is marked before the request starts so the row's progress view shows the next
        // time it is bound. Both callbacks remove the mark again.
        mAdapter.setProgress(item, true);
        mReportCommentExecutorManager = mReportCommentExecutorManagerProvider.get().withCommentGuid(item.guid);
        mReportCommentExecutorManager.register(new ListenerCallback<Object>() {
            @Override
            public void onError(@Nonnull Throwable e) {
                unregisterReportCommentExecutorManager();
                MessageDialogFragment.newInstance(e).showAllowingStateLoss(getChildFragmentManager());
                mAdapter.setProgress(item, false);
            }

            @Override
            public void onNewData(@Nonnull Object data) {
                unregisterReportCommentExecutorManager();
                mToaster.showToast(R.string.comments_report_sent, Toast.LENGTH_SHORT);
                mAdapter.setProgress(item, false);
            }
        });
    }

    private void unregisterReportCommentExecutorManager() {
        // The null check allows this to be called before any report and more than once in a row.
        if (mReportCommentExecutorManager != null) {
            mReportCommentExecutorManager.unregister();
            mReportCommentExecutorManager = null;
        }
    }

    protected void loadMoreDataIfNeeded() {
        // Passes the first visible position, the number of child views on screen and the adapter
        // size; the threshold itself lives in LoadMoreHelper.
        if (mLoadMoreHelper.isNeedLoadMore(mListView.getFirstVisiblePosition(), mListView.getChildCount(), mAdapter.getCount())) {
            loadMoreData();
        }
    }

    private void loadMoreData() {
        // Guards against calls before onViewCreated has created the manager.
        if (mExecutorManager != null) {
            mExecutorManager.loadMoreIfCan();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            mPrettyAnimator.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroyView() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            mPrettyAnimator.onDestroyView();
        }
        unregisterReportCommentExecutorManager();
        unregisterAddBodyExecutorManager();
        // Requires onViewCreated to have run, since mExecutorManager is used here without a null
        // check.
        mExecutorManager.unregister();
        // All listeners are removed before the superclass tears down the view.
        super.onDestroyView();
    }

    protected void unregisterAddBodyExecutorManager() {
        if (mAddCommentExecutorManager != null) {
            mAddCommentExecutorManager.unregister();
            mAddCommentExecutorManager = null;
        }
    }

    /**
     * True tells the caller the animator handled the back press. Below API 15, false leaves the
     * back press to the caller.
     */
    public boolean onBackPressed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            mPrettyAnimator.doClose();
            return true;
        } else {
            return false;
        }
    }

    @OnEditorAction(R.id.comments_edit_field)
    public boolean onCommentFieldEditorAction(TextView v, int actionId, KeyEvent event) {
        // The helper decides from the action id and key event whether this counts as a send and
        // runs doSend if so. Its result is returned as the handled flag.
        return mEditorActionImeHelper.onEditorActionIme(actionId, event, new Runnable() {
            @Override
            public void run() {
                doSend();
            }
        });
    }

    @OnFocusChanged(R.id.comments_edit_field)
    public void onFieldsFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Posted so the check runs after the focus change completes. By then the view may be
            // gone or the fragment paused, hence the null and resumed checks before showFull.
            v.post(new Runnable() {
                @Override
                public void run() {
                    if (mEditText != null && isResumed()) {
                        mPrettyAnimator.showFull();
                    }
                }
            });
        }
    }

    /**
     * mExecutorManager and mPost are set in onViewCreated and its load callback; mPostGuid is set
     * in onCreate.
     */
    private CommentsExecutorManager mExecutorManager;
    private ResponseComments.PostType mPost;
    private String mPostGuid;
    /**
     * Non-null only while a comment send is pending.
     */
    private AddCommentExecutorManager mAddCommentExecutorManager;

    @OnClick({R.id.toolbar_done, R.id.comments_send_button})
    public void onDoneClick(View v) {
        doSend();
    }

    @OnClick(R.id.toolbar_up)
    public void onUpClick(View v) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            mPrettyAnimator.doClose();
        } else {
            // Below API 15 there is no animator, so UpListener is called directly.
            mUpListener.onUp(v);
        }
    }

    @Override
    @Nonnull
    protected List<Object> getModules() {
        List<Object> modules = super.getModules();
        modules.add(new CommentsFragmentModule(this));
        return modules;
    }

    static class CommentsAdapter extends BaseArrayAdapter<ResponseComments.PostType.CommentType> {

        @Inject
        Provider<ViewHolder> mViewHolderProvider;
        /**
         * Guids of comments with a pending report; rows for these show the progress view. Being a
         * set, marking the same comment twice keeps one entry.
         */
        private Set<String> mProgressComments = Sets.newHashSet();

        @Inject
        CommentsAdapter() {
        }

        @Override
        protected long getItemId(int position, @Nonnull ResponseComments.PostType.CommentType responseCommentType) {
            // The item id is derived from the comment guid, not from the position.
            return getIdFromGuid(responseCommentType.guid);
        }

        @Override
        protected View getView(int position, @Nonnull ResponseComments.PostType.CommentType responseCommentType, View view,
                               @Nonnull ViewGroup viewGroup) {
            final ViewHolder viewHolder;
            // A null convertView means a new row: a holder comes from the provider, inflates the
            // row and is stored as the view's tag. Recycled rows reuse the tagged holder.
            if (view == null) {
                viewHolder = mViewHolderProvider.get();
                view = viewHolder.newView(viewGroup);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }

            // Progress is looked up by guid on each bind, so a recycled row reflects the report
            // state of whichever comment it now shows.
            boolean inProgress = mProgressComments.contains(responseCommentType.guid);
            viewHolder.bindView(responseCommentType, inProgress);

            return view;
        }

        public void setProgress(ResponseComments.PostType.CommentType item, boolean inProgress) {
            // Does not refresh the list itself; the change appears the next time the row is bound.
            if (inProgress) {
                mProgressComments.add(item.guid);
            } else {
                mProgressComments.remove(item.guid);
            }
        }


        static class ViewHolder {
            @InjectView(R.id.comment_item_avatar)
            ImageView mImageView;
            @InjectView(R.id.comments_item_author)
            TextView mTextView;
            @InjectView(R.id.comments_item_date)
            TextView mDateTextView;
            @InjectView(R.id.comments_item_body)
            TextView mBodyTextView;
            @InjectView(R.id.comments_item_progress)
            View mProgressView;

            @Inject
            LayoutInflater mLayoutInflater;
            @Inject
            RequestManagerProvider mRequestManagerProvider;
            @Inject
            RelativeDateHelper mRelativeDateHelper;

            public View newView(ViewGroup viewGroup) {
                // Inflated with the parent for its layout params but not attached, since the list
                // attaches rows itself. ButterKnife then fills the view fields from this row.
                final View view = mLayoutInflater.inflate(R.layout.comment_item, viewGroup, false);
                Assert.assertNotNull(view);
                ButterKnife.inject(this, view);
                return view;
            }

            public void bindView(ResponseComments.PostType.CommentType commentType, boolean isProgress) {
                // The same placeholder is shown while the avatar loads and when it fails to load.
                mRequestManagerProvider.get()
                        .load(commentType.author.thumbAvatarUrl())
                        .placeholder(R.drawable.img_placeholder)
                        .error(R.drawable.img_placeholder)
                        .into(mImageView);
                mTextView.setText(commentType.author.username());
                // The creation time in milliseconds goes through RelativeDateHelper to produce the
                // shown text.
                mDateTextView.setText(mRelativeDateHelper.getFormattedDateTime(commentType.getCreatedAtMs()));
                mBodyTextView.setText(commentType.body);
                // GONE rather than INVISIBLE, so a row without a pending report leaves no space
                // for the progress view.
                mProgressView.setVisibility(isProgress ? View.VISIBLE : View.GONE);
            }
        }
    }
}
