/*
 * Shows the option screen for one post: a comments switch and a delete button, wired through
 * RxJava to a per-post presenter. newInstance stores the post id in the arguments, and
 * onCreateView reads it back and asks OptionPresenter for a ReportStatusPresenter. onViewCreated
 * then subscribes view clicks to the presenter and presenter results back to the views, each bound
 * to the fragment lifecycle. getModules adds OptionFragmentModule so the fragment's graph can
 * supply it as a Fragment and as a lifecycle provider.
 */
package com.selvito.presenter.post.option;

import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.InjectView;

import com.qualarel.rx.android.LifecycleMainObservable;
import com.google.common.base.Preconditions;
import com.selvito.R;
import com.selvito.helper.presenter.Toaster;
import com.selvito.presenter.base.BaseFragment;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;

import rx.android.view.ViewObservable;
import rx.functions.Action1;
import rx.functions.Func1;

public class OptionFragment extends BaseFragment {
    private static final String ARG_POST_ID = "post_id";

    @InjectView(R.id.option_comments_switch)
    SwitchCompat commentsSwitch;
    @InjectView(R.id.option_delete_button)
    Button deleteButton;

    @Inject
    OptionPresenter optionPresenter;
    @Inject
    LifecycleMainObservable lifecycleMainObservable;
    @Inject
    Toaster toaster;

    /**
     * Assigned in onCreateView, so it is null until then; onViewCreated relies on that call order.
     */
    private OptionPresenter.ReportStatusPresenter presenter;

    public static OptionFragment newInstance(@Nonnull String postId) {
        // Instantiate a new fragment.
        final Bundle args = new Bundle();
        args.putString(ARG_POST_ID, Preconditions.checkNotNull(postId));
        final OptionFragment fragment = new OptionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Either check throws NullPointerException if the fragment was built without newInstance
        // or the post id argument is absent.
        final String postId = Preconditions.checkNotNull(Preconditions.checkNotNull(getArguments()).getString(ARG_POST_ID));
        presenter = optionPresenter.getPresenterFor(postId);
        return inflater.inflate(R.layout.fragment_option, container, false);
    }

    @Override
    public void onViewCreated(@Nonnull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        presenter.deletePostObservable()
                .compose(lifecycleMainObservable.<Object>bindLifecycle())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        // On a successful delete the hosting activity is finished and a toast
                        // confirms it; 0 is passed as the toast's second argument.
                        getActivity().finish();
                        toaster.showToast(getString(R.string.option_deleted_photo_text), 0);
                    }
                });

        ViewObservable.clicks(commentsSwitch)
                .compose(lifecycleMainObservable.bindLifecycle())
                .map(new Func1<Object, Boolean>() {
                         @Override
                         public Boolean call(Object object) {
                             // Click events carry no state, so the switch's checked value after
                             // the click is read here and forwarded to the presenter.
                             return commentsSwitch.isChecked();
                         }
                     }
                )
                .subscribe(presenter.changeCommentOptionAction());

        ViewObservable.clicks(deleteButton)
                .compose(lifecycleMainObservable.bindLifecycle())
                .subscribe(presenter.clickDeleteAction());

        presenter.allowsCommentsObservable()
                .compose(lifecycleMainObservable.bindLifecycle())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean isChecked) {
                        // Sets the switch from the server's allows-comments flag; setChecked does
                        // not fire a click, so this does not loop back into
                        // changeCommentOptionAction.
                        commentsSwitch.setChecked(isChecked);
                    }
                });

    }

    @Override
    @Nonnull
    protected List<Object> getModules() {
        final List<Object> modules = super.getModules();
        modules.add(new OptionFragmentModule(this));
        return modules;
    }
}
