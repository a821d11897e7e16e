/*
 * Shows a grid of avatars to pick from, lets the user take a photo instead, and sends the chosen
 * avatar through PickAvatarPresenter. onViewCreated uses a presenter kept by a retained headless
 * fragment when one exists. It then sets up the RecyclerView and toolbar and subscribes views and
 * the adapter to the presenter's streams, each composed through the injected lifecycle binding.
 * Photo results arrive in onActivityResult and are pushed into a subject the presenter observes,
 * and onPause stores the presenter in the retained fragment for the next view creation. Both the
 * injected fields and the view fields must be set before onViewCreated runs.
 */
package com.selvito.presenter.login.avatar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.InjectView;
import butterknife.OnClick;

import com.qualarel.animation.MyItemAnimator;
import com.qualarel.helper.CircleWithShadowTransform;
import com.qualarel.rx.android.LifecycleMainObservable;
import com.qualarel.rx.android.MoreViewObservables;
import com.google.common.base.Preconditions;
import com.selvito.R;
import com.selvito.api.model.AvatarsResponse;
import com.selvito.content.task.base.MessageHelper;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.dagger.annotation.RequestManagerProvider;
import com.selvito.helper.ImageUtil;
import com.selvito.helper.SnackbarHelper;
import com.selvito.presenter.base.BaseFragment;
import com.selvito.presenter.base.ErrorActionProvider;
import com.selvito.presenter.login.PickAvatarPresenter;
import com.selvito.presenter.login.avatar.photo.TakePhotoActivity;
import com.selvito.presenter.main.MainActivity;

import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import rx.Observer;
import rx.android.view.ViewActions;
import rx.functions.Action1;
import rx.subjects.PublishSubject;

public class PickAvatarFragment extends BaseFragment implements PickAvatarAdapter.OnPickAvatarClickListener {

    /**
     * Request code passed to startActivityForResult for the photo screen and matched again in
     * onActivityResult.
     */
    public static final int PICK_AVATAR_REQUEST_CODE = 1;
    @Inject
    LifecycleMainObservable lifecycleMainObservable;
    @Inject
    PickAvatarPresenter pickAvatarPresenter;
    /**
     * Subscribed to both the avatar list stream and the selection stream in onViewCreated, so it
     * acts as an Observer of each.
     */
    @Inject
    PickAvatarAdapter pickAvatarAdapter;
    @Inject
    @ForActivity
    Context context;
    @Inject
    RequestManagerProvider requestManagerProvider;
    @Inject
    CircleWithShadowTransform circleWithShadowTransform;
    @Inject
    ErrorActionProvider errorActionProvider;
    @Inject
    MessageHelper messageHelper;

    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.fragment_pick_avatar_toolbar)
    Toolbar toolbar;
    @InjectView(R.id.fragment_pick_avatar_button)
    ImageView avatarImageView;
    @InjectView(R.id.fragment_pick_avatar_error_view_group)
    ViewGroup errorView;
    @InjectView(R.id.fragment_pick_avatar_progress_view)
    ProgressBar progressBar;

    /**
     * Carries file names from the photo screen; a PublishSubject keeps no history, so a name
     * pushed before the subscription in onViewCreated never reaches the presenter.
     */
    private final PublishSubject<String> pickedAvatarName = PublishSubject.create();
    /**
     * Headless fragment that outlives configuration changes; set in onViewCreated and read in
     * onPause.
     */
    private RetainFragment retainFragment;
    private static final String RETAIN_FRAGMENT_TAG = "retain_fragment";

    @Nonnull
    public static PickAvatarFragment newInstance() {
        return new PickAvatarFragment();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //noinspection ConstantConditions
        return Preconditions.checkNotNull(
                inflater.inflate(R.layout.fragment_pick_avatar, container, false));
    }

    @Override
    public void onViewCreated(@Nonnull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Reuse the presenter kept across configuration changes, if any
        retainFragment = getRetainFragment();
        // On first creation the retained fragment holds no presenter yet, so the injected one is
        // kept; after a recreation the stored presenter replaces the fresh one, so its state and
        // streams carry on.
        PickAvatarPresenter pickAvatarPresenter = retainFragment.getPresenter();
        if (pickAvatarPresenter == null) {
            pickAvatarPresenter = this.pickAvatarPresenter;
        }
        this.pickAvatarPresenter = pickAvatarPresenter;

        // The column count comes from resources, so it can differ per screen configuration; the
        // layout manager arranges items vertically in that many spans.
        final int columnCount = getResources().getInteger(R.integer.pick_avatar_grid_columns);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(columnCount, StaggeredGridLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new MyItemAnimator());
        recyclerView.setAdapter(pickAvatarAdapter);

        toolbar.inflateMenu(R.menu.pick_avatar_menu);

        // The avatar list and the selection updates both feed the same adapter.
        pickAvatarPresenter.avatarsObservable().
        compose(lifecycleMainObservable.bindLifecycle())
                .subscribe(pickAvatarAdapter);

        pickAvatarPresenter.avatarWithSelectionObservable()
                .compose(lifecycleMainObservable.bindLifecycle())
                .subscribe(pickAvatarAdapter);

        pickAvatarPresenter.finishActivityObservable()
                .compose(lifecycleMainObservable.bindLifecycle())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(final Object ignore) {
                        // finishAffinity closes this activity and the activities below it in the
                        // task that share its affinity; MainActivity is then started from the
                        // injected activity context.
                        ActivityCompat.finishAffinity(getActivity());
                        startActivity(MainActivity.newIntent(context));
                    }
                });

        // One error action tied to errorView handles every error emitted while loading avatars.
        final ErrorActionProvider.ErrorAction errorAction = errorActionProvider.forView(errorView);

        pickAvatarPresenter.avatarErrorObservable()
                .compose(lifecycleMainObservable.<Throwable>bindLifecycle())
                .subscribe(errorAction);

        // Boolean values from the presenter drive the progress bar's visibility through
        // ViewActions.setVisibility.
        pickAvatarPresenter.avatarProgressObservable()
                .compose(lifecycleMainObservable.<Boolean>bindLifecycle())
                .subscribe(ViewActions.setVisibility(progressBar));

        // Taps on the toolbar's accept item are forwarded to the presenter's send action.
        MoreViewObservables.toolbarMenuClick(toolbar, R.id.action_accept)
                .compose(lifecycleMainObservable.bindLifecycle())
                .subscribe(pickAvatarPresenter.sendAvatarAction());
        pickAvatarPresenter.displayUpdateAvatarErrorDialog()
                .compose(lifecycleMainObservable.bindLifecycle())
                .subscribe(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The snackbar is attached to this fragment's root view, and its text
                        // comes from messageHelper for the given throwable.
                        View view = getView();
                        assert view != null;
                        SnackbarHelper.showError(view, messageHelper.getMessage(throwable));
                    }
                });

        // The same progress bar shows both the avatar loading and the avatar update.
        pickAvatarPresenter.displayUpdateAvatarProgress()
                .compose(lifecycleMainObservable.bindLifecycle())
                .subscribe(ViewActions.setVisibility(progressBar));

        pickAvatarPresenter.avatarChangeObservable()
                .compose(lifecycleMainObservable.bindLifecycle())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String avatar) {
                        // Loads the avatar string through the request manager, centre-cropped and
                        // shaped by circleWithShadowTransform, showing the mask drawable until the
                        // image arrives.
                        requestManagerProvider
                                .get()
                                .fromString()
                                .load(avatar)
                                .centerCrop()
                                .placeholder(R.drawable.ic_profile_friends_item_avatar_mask)
                                .transform(circleWithShadowTransform)
                                .into(avatarImageView);
                    }
                });

        // Names emitted by onActivityResult reach the presenter only through this subscription.
        pickedAvatarName.compose(lifecycleMainObservable
                .bindLifecycle())
                .subscribe(pickAvatarPresenter.pickedAvatarObserver());
    }



    @Override
    @Nonnull
    public Observer<? super AvatarsResponse.Avatar> onAvatarClick() {
        // Reads the field at call time, so after onViewCreated it returns the observer of
        // whichever presenter was kept there, retained or injected.
        return pickAvatarPresenter.avatarClickAction();
    }


    @OnClick(R.id.fragment_pick_avatar_button)
    public void onAvatarButtonClick() {
        // The result comes back to onActivityResult with PICK_AVATAR_REQUEST_CODE.
        startActivityForResult(TakePhotoActivity.newIntent(getActivity()), PICK_AVATAR_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for this request code is handled here, and any other combination goes
        // to the superclass. For example, requestCode 1 with RESULT_OK and data holding
        // arg_file_name emits that name, while requestCode 1 with RESULT_CANCELED falls through to
        // super.
        if (requestCode == PICK_AVATAR_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // An OK result with null data is dropped without reaching super.
            if (data != null) {
                pickedAvatarName.onNext(data.getStringExtra("arg_file_name"));
                // The taken photo replaces any grid choice, so the presenter's selection is
                // cleared after the name is sent.
                pickAvatarPresenter.clearAvatarSelectionAction();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Storing on every pause means the retained fragment holds the current presenter before a
        // configuration change destroys this instance.
        retainFragment.setPresenter(pickAvatarPresenter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the image cache for the activity context once the view is gone.
        ImageUtil.clearCache(context);
    }

    @Nonnull
    public RetainFragment getRetainFragment() {
        // Looks up the retained fragment by tag and adds a new one only when none is found;
        // commitAllowingStateLoss lets the add go through even after state has been saved.
        final FragmentManager fm = getFragmentManager();
        RetainFragment fragment = (RetainFragment) fm.findFragmentByTag(RETAIN_FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new RetainFragment();
            fm.beginTransaction()
                    .add(fragment, RETAIN_FRAGMENT_TAG)
                    .commitAllowingStateLoss();
        }

        return fragment;
    }

    /**
     * Has no view and only holds the presenter; setRetainInstance keeps this instance alive when
     * its activity is recreated.
     */
    @SuppressWarnings("unchecked")
    public static class RetainFragment<T> extends Fragment{

        private PickAvatarPresenter pickAvatarPresenter;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Without this call the stored presenter would be lost on each configuration change.
            setRetainInstance(true);
        }

        public void setPresenter(@Nonnull PickAvatarPresenter pickAvatarPresenter){
            this.pickAvatarPresenter = pickAvatarPresenter;
        }

        /**
         * Null until setPresenter is first called.
         */
        @Nullable
        public PickAvatarPresenter getPresenter() {
            return pickAvatarPresenter;
        }
    }

    @Override
    @Nonnull
    protected List<Object> getModules() {
        // Adds this fragment's module to the list from BaseFragment, so the graph can supply the
        // Fragment, the lifecycle provider, the click listener and the ImageUtility bound there.
        final List<Object> modules = super.getModules();
        modules.add(new PickAvatarFragmentModule(this));
        return modules;
    }

}
