/*
 * Displays one stream screen whose content, title, avatar, follow state, progress and errors come
 * from a presenter chosen by the stream guid and reference passed to newInstance. onCreateView
 * reads those arguments and fetches the presenter before the layout is inflated, and onViewCreated
 * then subscribes each presenter observable to its view through lifecycleMainObservable. List
 * scrolling moves the header through HeaderHelper, and list taps open link URLs with an
 * ACTION_VIEW intent. MyDimensions supplies HeaderHelper.Dimensions values in pixels from
 * resources.
 */
package com.selvito.presenter.newstream;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.InjectView;

import com.qualarel.helper.FadeAnimationHelper;
import com.qualarel.helper.OverlayTransform;
import com.qualarel.list.AdapterView;
import com.qualarel.rx.android.LifecycleMainObservable;
import com.qualarel.rx.android.MoreViewActions;
import com.google.common.base.Preconditions;
import com.selvito.R;
import com.selvito.api.model.ResponseStream;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.dagger.annotation.RequestManagerProvider;
import com.selvito.presenter.base.BaseFragment;
import com.selvito.presenter.base.ErrorActionProvider;
import com.selvito.presenter.base.HeaderHelper;
import com.selvito.view.checkable.CheckableImageButton;
import com.selvito.view.masked.MaskedImageView;
import com.selvito.view.observable.ObservableListView;
import com.selvito.view.observable.OnScrollChangedListener;
import com.selvito.view.textview.MediumTextView;

import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import junit.framework.Assert;

import rx.android.view.OnClickEvent;
import rx.android.view.ViewObservable;
import rx.functions.Action1;

public class NewStreamAtFragment extends BaseFragment {

    /**
     * Bundle keys written by newInstance and read back in onCreateView; both sides must use these
     * constants for the lookup to succeed.
     */
    private static final String ARGS_REFERENCE = "reference";
    private static final String ARGS_STREAM_GUID = "interest_guid";

    @Inject
    StreamAtAdapter adapter;

    @Inject
    FadeAnimationHelper fadeAnimationHelper;

    @InjectView(R.id.stream_content_view)
    FrameLayout contentView;

    @InjectView(R.id.stream_at_list)
    ObservableListView listView;

    @InjectView(R.id.stream_progress_bar)
    ProgressBar progressBar;

    @InjectView(R.id.stream_notifications)
    FrameLayout notificationsView;

    @InjectView(R.id.stream_title)
    MediumTextView title;

    @InjectView(R.id.stream_follow)
    CheckableImageButton follow;

    @InjectView(R.id.stream_pager_header_background)
    ImageView headerBackground;

    @InjectView(R.id.stream_pager_avatar)
    MaskedImageView avatar;

    @InjectView(R.id.stream_pager_header)
    FrameLayout header;

    @Inject
    HeaderHelper headerHelper;

    @InjectView(R.id.toolbar_up)
    View toolbarUp;

    @Inject
    ErrorActionProvider errorActionProvider;

    @Inject
    OverlayTransform mOverlayTransform;

    @Inject
    NewStreamPresenters newStreamPresenters;

    @Inject
    RequestManagerProvider requestManagerProvider;

    @ForActivity
    @Inject
    Context mContext;

    @Inject
    LifecycleMainObservable lifecycleMainObservable;

    /**
     * Both are set in onCreateView and read by the listeners and subscriptions set up in
     * onViewCreated, so they are non-null only once the view has been created.
     */
    private String streamGuid;
    private NewStreamPresenters.NewStreamPresenter presenter;

    /**
     * Factory that puts the two non-null strings into the arguments bundle; creating the fragment
     * any other way leaves the arguments null and trips the assertion in onCreateView.
     */
    @Nonnull
    public static NewStreamAtFragment newInstance(@Nonnull String streamGuid,
                                                  @Nonnull String reference) {
        final Bundle args = new Bundle();
        args.putString(ARGS_STREAM_GUID, Preconditions.checkNotNull(streamGuid));
        args.putString(ARGS_REFERENCE, Preconditions.checkNotNull(reference));
        final NewStreamAtFragment fragment = new NewStreamAtFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads each header measurement from dimension resources on every call, so values follow the
     * current configuration and nothing is cached.
     */
    public static class MyDimensions implements HeaderHelper.Dimensions {

        @Nonnull
        private final Resources mResources;

        public MyDimensions(@Nonnull Resources resources) {
            mResources = Preconditions.checkNotNull(resources);
        }

        @Override
        public int getHeaderAvatarPaddingTop() {
            return mResources.getDimensionPixelSize(R.dimen.stream_pager_avatar_margin_top);
        }

        @Override
        public int getAvatarSizeInToolbar() {
            return mResources.getDimensionPixelSize(R.dimen.stream_pager_avatar_size_in_toolbar);
        }

        @Override
        public int getAvatarPaddingLeftToolbar() {
            // Offsets use getDimensionPixelOffset, which truncates, whereas the size getters use
            // getDimensionPixelSize, which rounds and keeps any non-zero size at least one pixel;
            // for example, 10.6px gives 10 here but 11 as a size.
            return mResources.getDimensionPixelOffset(R.dimen.stream_pager_avatar_margin_left_in_toolbar);
        }

        @Override
        public int getAvatarPaddingTopToolbar() {
            return mResources.getDimensionPixelOffset(R.dimen.stream_pager_avatar_margin_top_in_toolbar);
        }

        @Override
        public int getTitleMarginLeftInToolbar() {
            return mResources.getDimensionPixelOffset(R.dimen.stream_pager_title_margin_left_toolbar);
        }

        @Override
        public int getToolbarHeight() {
            return mResources.getDimensionPixelSize(R.dimen.toolbar_height);
        }

        @Override
        public int getHeaderImageHeight() {
            return mResources.getDimensionPixelSize(R.dimen.stream_at_header_image_height);
        }

        @Override
        public int getHeaderHeight() {
            return mResources.getDimensionPixelSize(R.dimen.stream_pager_header_height);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        final Bundle arguments = getArguments();
        // junit's Assert throws AssertionFailedError when the fragment was not created through
        // newInstance.
        Assert.assertNotNull(arguments);
        streamGuid = arguments.getString(ARGS_STREAM_GUID);
        final String reference = arguments.getString(ARGS_REFERENCE);
        Assert.assertNotNull(streamGuid);
        Assert.assertNotNull(reference);

        // The presenter must exist before onViewCreated, which subscribes to it immediately; it is
        // fetched again each time the view is recreated.
        presenter = newStreamPresenters.getPresenterFor(streamGuid, reference);

        return inflater.inflate(R.layout.fragment_new_stream_at, container, false);
    }

    @Override
    public void onViewCreated(@Nonnull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Lets a postponed activity enter transition start now that the fragment's views exist.
        ActivityCompat.startPostponedEnterTransition(getActivity());

        setHasOptionsMenu(true);

        // HeaderHelper gets these views before the scroll listener below calls moveHeaderTo.
        headerHelper.init(header, avatar, headerBackground, contentView);

        // The star state drives the follow button's checked state; like the other streams here, it
        // is composed with bindLifecycle before it reaches a view.
        presenter.starCheckedObservable()
                .compose(lifecycleMainObservable.<Boolean>bindLifecycle())
                .subscribe(MoreViewActions.setChecked(follow));

        // Taps on follow go to the presenter's starClickAction, while the checked state shown
        // comes from starCheckedObservable above.
        ViewObservable.clicks(follow)
                .compose(lifecycleMainObservable.<OnClickEvent>bindLifecycle())
                .subscribe(presenter.starClickAction());

        listView.setAdapter(adapter);
        listView.setOnScrollChangedListener(new OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // On any scroll, the offset is recomputed from the first visible position and the
                // list itself, ignoring the pixel deltas passed in.
                headerHelper.moveHeaderTo(headerHelper.calculateOffset(listView.getFirstVisiblePosition(), listView));
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The clicked position i is mapped to a link through the adapter, and its URL is
                // logged to analytics before it is opened.
                final ResponseStream.StreamTypeOld.AttributionType.GroupType.LinkType linkType = adapter.getChildItem(i);

                getAnalytics().clickStreamAtFragmentOpenLink(streamGuid, linkType.url());
                // Opens the link in whichever app handles ACTION_VIEW for that URI.
                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkType.url()))
                        .addCategory(Intent.CATEGORY_DEFAULT);
                startActivity(intent);
            }
        });

        ViewObservable.clicks(toolbarUp)
                .compose(lifecycleMainObservable.<OnClickEvent>bindLifecycle())
                .subscribe(new Action1<OnClickEvent>() {
                    @Override
                    public void call(OnClickEvent onClickEvent) {
                        // The up button closes the whole hosting activity rather than only this
                        // fragment.
                        getActivity().finish();
                    }
                });

        // The adapter itself is the subscriber and receives each attribution the presenter emits.
        presenter.attributionObservable()
                .compose(lifecycleMainObservable.<ResponseStream.StreamTypeOld.AttributionType>bindLifecycle())
                .subscribe(adapter);

        presenter.titleObservable()
                .compose(lifecycleMainObservable.<String>bindLifecycle()).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                title.setText(s);
            }
        });

        final ErrorActionProvider.ErrorAction errorAction = errorActionProvider.forView(notificationsView);
        // startWith(null) emits a no-error value first, so the error view begins cleared, and
        // distinctUntilChanged drops repeats so the same error is not applied twice in a row; for
        // example, null, E, E, null reaches errorAction as null, E, null.
        presenter.errorObservable()
                .compose(lifecycleMainObservable.<Throwable>bindLifecycle())
                .startWith((Throwable) null)
                .distinctUntilChanged()
                .subscribe(errorAction);
        errorAction.errorClickObservable()
                .subscribe(presenter.errorClickAction());

        presenter.progressVisibleObservable()
                .compose(lifecycleMainObservable.<Boolean>bindLifecycle())
                .subscribe(fadeAnimationHelper.visibilityAction(progressBar, View.INVISIBLE));

        presenter.avatarUrlObservable()
                .compose(lifecycleMainObservable.<String>bindLifecycle())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String avatarUrl) {
                        // Each avatar URL is loaded twice: as-is into the avatar view and, through
                        // mOverlayTransform, into the header background; both show img_placeholder
                        // while loading and on failure.
                        requestManagerProvider.get()
                                .load(avatarUrl)
                                .error(R.drawable.img_placeholder)
                                .placeholder(R.drawable.img_placeholder)
                                .into(avatar);
                        requestManagerProvider.get()
                                .load(avatarUrl)
                                .transform(mOverlayTransform)
                                .error(R.drawable.img_placeholder)
                                .placeholder(R.drawable.img_placeholder)
                                .into(headerBackground);
                    }
                });

        // Logged once per view creation, after all bindings are in place.
        getAnalytics().openStreamAtFragment(streamGuid);
    }

    @Nonnull
    @Override
    protected List<Object> getModules() {
        // Adds this fragment's module to the list from BaseFragment, so that list must accept
        // additions.
        final List<Object> modules = super.getModules();
        modules.add(new NewStreamAtFragmentModule(this));
        return modules;
    }
}
