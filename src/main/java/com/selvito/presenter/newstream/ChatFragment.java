/*
 * Displays a stream's chat: a message list, a text box with a send button, and progress, empty and
 * error states. onCreateView reads the stream guid and reference set by newInstance and asks
 * NewStreamPresenters for the matching presenter. onViewCreated then connects presenter
 * observables to the views and view events back to the presenter, most of them bound to the
 * fragment lifecycle through LifecycleMainObservable. getModules adds ChatFragmentModule, which
 * offers this fragment as ChatAdapter's listener, so chat item clicks reach clickChatItem and then
 * the presenter.
 */
package com.selvito.presenter.newstream;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.InjectView;

import com.qualarel.animation.MyItemAnimator;
import com.qualarel.helper.FadeAnimationHelper;
import com.qualarel.rx.android.LifecycleMainObservable;
import com.qualarel.rx.android.MoreViewObservables;
import com.google.common.base.Preconditions;
import com.selvito.R;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.presenter.base.BaseFragment;
import com.selvito.presenter.base.ErrorActionProvider;
import com.selvito.presenter.profile.ProfileActivity;

import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import junit.framework.Assert;

import rx.Observer;
import rx.android.view.ViewActions;
import rx.android.view.ViewObservable;
import rx.android.widget.OnTextChangeEvent;
import rx.android.widget.WidgetObservable;
import rx.functions.Action1;
import rx.functions.Func1;

public class ChatFragment extends BaseFragment implements ChatAdapter.Listener {
    /**
     * Bundle keys shared only by newInstance and onCreateView; changing one side alone makes
     * onCreateView fail its assertions.
     */
    private static final String ARGS_STREAM_GUID = "interest_guid";
    private static final String ARGS_REFERENCE = "reference";

    /**
     * Activity-qualified Context, used for the layout manager and for building the profile intent.
     */
    @Inject
    @ForActivity
    Context context;

    @Inject
    NewStreamPresenters newStreamPresenters;
    @Inject
    ChatAdapter chatAdapter;
    @Inject
    LifecycleMainObservable lifecycleMainObservable;
    @Inject
    NavUpClickListener navUpClickListener;
    @Inject
    FadeAnimationHelper fadeAnimationHelper;
    @Inject
    ErrorActionProvider errorActionProvider;

    @InjectView(R.id.fragment_new_stream_tab_recycler_view)
    RecyclerView recyclerView;

    @InjectView(R.id.fragment_fan_chat_edit_text)
    EditText editText;

    @InjectView(R.id.fragment_fan_chat_send_button)
    View sendButton;

    @InjectView(R.id.fragment_fan_chat_toolbar)
    Toolbar toolbar;

    @InjectView(R.id.fragment_chat_error_view_group)
    ViewGroup errorView;

    @InjectView(R.id.fragment_chat_progress_view)
    ProgressBar progressBar;

    @InjectView(R.id.fragment_new_stream_chat_tab_empty_view)
    View emptyView;

    /**
     * A null guid or reference throws NullPointerException here, not later in onCreateView.
     */
    @Nonnull
    public static ChatFragment newInstance(@Nonnull String streamGuid,
                                           @Nonnull String reference) {
        final Bundle args = new Bundle();
        args.putString(ARGS_STREAM_GUID, Preconditions.checkNotNull(streamGuid));
        args.putString(ARGS_REFERENCE, Preconditions.checkNotNull(reference));

        final ChatFragment fragment = new ChatFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Set in onCreateView and read by onViewCreated and clickChatItem, so those must run after
     * onCreateView.
     */
    private NewStreamPresenters.NewStreamPresenter presenter;
    private String streamGuid;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Arguments are required; a fragment created without newInstance fails these assertions.
        final Bundle args = getArguments();
        Assert.assertNotNull(args);
        streamGuid = args.getString(ARGS_STREAM_GUID);
        final String reference = args.getString(ARGS_REFERENCE);
        Assert.assertNotNull(streamGuid);
        Assert.assertNotNull(reference);

        // The presenter must exist before onViewCreated subscribes to it.
        presenter = newStreamPresenters.getPresenterFor(streamGuid, reference);

        return inflater.inflate(R.layout.fragment_chat, container, false);
    }

    @Override
    public void onViewCreated(@Nonnull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setItemAnimator(new MyItemAnimator());
        recyclerView.setAdapter(chatAdapter);

        // ChatAdapter itself is the Observer for messages, so each emission goes straight into the
        // list.
        presenter.chatMessagesObservable()
                .compose(lifecycleMainObservable.bindLifecycle())
                .subscribe(chatAdapter);

        // Any emission, whatever its value, scrolls the list to the top.
        presenter.scrollToFirstPositionObservable()
                .compose(lifecycleMainObservable.bindLifecycle())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        recyclerView.scrollToPosition(0);
                    }
                });

        // Boolean emissions from the presenter toggle the empty view's visibility.
        presenter.chatMesageEmptyObservable()
                .compose(lifecycleMainObservable.bindLifecycle())
                .subscribe(ViewActions.setVisibility(emptyView));

        ViewObservable.clicks(sendButton)
                .compose(lifecycleMainObservable.bindLifecycle())
                .subscribe(presenter.sendButtonClickObserver());

        // Each text change becomes a String, and empty strings are dropped, so the presenter never
        // receives cleared text; typing "hi" and then erasing it delivers "h", "hi", "h" and
        // nothing more.
        WidgetObservable.text(editText)
                .map(new OnTextChangeEventToStringFunc())
                .filter(new OnTextFilterFunc())
                .compose(lifecycleMainObservable.bindLifecycle())
                .subscribe(presenter.messageTextObserver());

        // The send observable is subscribed twice: once to write its string into the edit text,
        // and once to log a post event.
        presenter.sendMessageObservable()
                .compose(lifecycleMainObservable.bindLifecycle())
                .subscribe(ViewActions.setText(editText));
        presenter.sendMessageObservable()
                .compose(lifecycleMainObservable.bindLifecycle())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        getAnalytics().postToChat(streamGuid);
                    }
                });

        // Toolbar navigation clicks go to the up action supplied by the hosting graph.
        MoreViewObservables.navigationClick(toolbar)
                .subscribe(navUpClickListener.upAction());

        presenter.displayFanFromChatItemAction()
                .compose(lifecycleMainObservable.bindLifecycle())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String fanId) {
                        startActivity(ProfileActivity.newIntent(context, fanId));
                    }
                });

        // The hidden state is INVISIBLE, not GONE, so the progress bar keeps its layout space.
        presenter.progressVisibleForChatObservable()
                .compose(lifecycleMainObservable.bindLifecycle())
                .subscribe(fadeAnimationHelper.visibilityAction(progressBar, View.INVISIBLE));

        // startWith(null) first shows "no error", and distinctUntilChanged drops repeats; for
        // example null, E, E, null reaches errorAction as null, E, null.
        final ErrorActionProvider.ErrorAction errorAction = errorActionProvider.forView(errorView);
        presenter.chatErrorObservable()
                .compose(lifecycleMainObservable.bindLifecycle())
                .startWith((Throwable) null)
                .distinctUntilChanged()
                .subscribe(errorAction);
        // Clicks on the error view go to the presenter's error handler.
        errorAction.errorClickObservable().subscribe(presenter.errorClickAction());

        editText.requestFocus();

        // Logs one open event per view creation.
        getAnalytics().openChat(streamGuid);
    }

    @Nonnull
    @Override
    protected List<Object> getModules() {
        // Extends the parent's module list so the graph built for this fragment also includes
        // ChatFragmentModule.
        final List<Object> modules = super.getModules();
        modules.add(new ChatFragmentModule(this));
        return modules;
    }

    @Nonnull
    @Override
    public Observer<? super String> clickChatItem() {
        // Delegates to the presenter, so this works only after onCreateView has set it.
        return presenter.clickChatItem();
    }

    /**
     * Rejects null and empty strings; whitespace-only text still passes.
     */
    private static class OnTextFilterFunc implements Func1<String, Boolean> {
        @Override
        public Boolean call(String message) {
            return !TextUtils.isEmpty(message);
        }
    }

    private static class OnTextChangeEventToStringFunc implements Func1<OnTextChangeEvent, String> {
        @Override
        public String call(OnTextChangeEvent onTextChangeEvent) {
            // Copies the CharSequence into a String, so later edits to the field do not change
            // values already emitted.
            final String message = String.valueOf(onTextChangeEvent.text());
            return message;
        }
    }
}
