/*
 * Presents the report form for one post and drives it through ReportPresenter. newInstance stores
 * the post id in the arguments, and onCreate reads it back and enables the options menu.
 * onViewCreated forwards send-email clicks to the presenter and opens a mail composer whenever the
 * presenter emits. The submit menu item maps the checked radio button to a reason string and
 * obtains a status presenter for the post and reason. It then subscribes to that presenter's
 * result, error and progress streams and finishes the activity on success.
 */
package com.selvito.presenter.post.report;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import butterknife.InjectView;

import com.qualarel.helper.FadeAnimationHelper;
import com.qualarel.rx.android.LifecycleMainObservable;
import com.selvito.R;
import com.selvito.presenter.base.BaseFragment;
import com.selvito.presenter.base.ErrorActionProvider;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;

import rx.Subscription;
import rx.android.view.OnClickEvent;
import rx.android.view.ViewObservable;
import rx.functions.Action1;
import rx.subscriptions.Subscriptions;

import static com.google.common.base.Preconditions.checkNotNull;
import static com.google.common.base.Preconditions.checkState;

public class ReportFragment extends BaseFragment {

    private static final String ARG_POST_ID = "post_id";

    @Inject
    ReportPresenter reportPresenter;

    @InjectView(R.id.report_radio_group)
    RadioGroup reportRadioGroup;

    @InjectView(R.id.report_send_email)
    Button reportSendEmail;

    @Inject
    ErrorActionProvider errorActionProvider;


    @InjectView(R.id.fragment_report_progress_view)
    ProgressBar progressView;

    @InjectView(R.id.fragment_report_notifications_view)
    FrameLayout notificationsView;

    @Inject
    FadeAnimationHelper fadeAnimationHelper;


    @Inject
    LifecycleMainObservable lifecycleMainObservable;

    private String postId;
    /**
     * Starts as an empty subscription so that onPause can unsubscribe it without a null check.
     */
    private Subscription subscription = Subscriptions.empty();

    public static ReportFragment newInstance(@Nonnull String postId) {
        Bundle args = new Bundle();

        // A null id fails here with NullPointerException, before any fragment is created.
        args.putString(ARG_POST_ID, checkNotNull(postId));

        final ReportFragment fragment = new ReportFragment();

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Throws NullPointerException when the fragment was created without newInstance, because
        // the arguments or the id would then be null.
        postId = checkNotNull(checkNotNull(getArguments()).getString(ARG_POST_ID));

        // Without this call, onCreateOptionsMenu is never invoked and the submit item never
        // appears.
        setHasOptionsMenu(true);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_report, container, false);
    }

    @Override
    public void onViewCreated(@Nonnull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Clicks go to the presenter's action. The presenter decides when sendEmailObservable
        // emits, and the next block turns each emission into the mail intent.
        ViewObservable.clicks(reportSendEmail)
                .compose(lifecycleMainObservable.<OnClickEvent>bindLifecycle())
                .subscribe(reportPresenter.clickSendEmailAction());

        // Each emission starts an ACTION_SEND activity prefilled with a recipient and a subject.
        reportPresenter.sendEmailObservable()
                .compose(lifecycleMainObservable.<Object>bindLifecycle())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        // The message/rfc822 type limits the chooser to apps that handle email.
                        // startActivity throws ActivityNotFoundException when no such app is
                        // installed.
                        ReportFragment.this.startActivity(new Intent(Intent.ACTION_SEND)
                                        .setType("message/rfc822")
                                        .putExtra(Intent.EXTRA_EMAIL,
                                                new String[]{"support@mail.example"})
                                        .putExtra(Intent.EXTRA_SUBJECT,
                                                getString(R.string.report_email_title))
                        );
                    }
                });
    }

    void submit() {
        // postId is set in onCreate, so submit must not run before that.
        checkState(postId != null);

        String status;

        // Example: with the spam option checked, the status is "spam". When no button is checked,
        // getCheckedRadioButtonId returns -1, which matches no case and reaches the
        // RuntimeException in the default branch.
        switch (reportRadioGroup.getCheckedRadioButtonId()) {
            case R.id.report_explicit_option:
                status = "explicit";
                break;
            case R.id.report_attacks_option:
                status = "attacks";
                break;
            case R.id.report_graphic_option:
                status = "graphic";
                break;
            case R.id.report_hateful_option:
                status = "hateful";
                break;
            case R.id.report_spam_option:
                status = "spam";
                break;
            case R.id.report_harmful_option:
                status = "harmful";
                break;
            case R.id.report_other_option:
                status = "other";
                break;
            default:
                throw new RuntimeException("Illegal radio button id in ReportFragment");
        }

        // Each submit asks the presenter for a status presenter keyed by this post id and reason.
        final ReportPresenter.ReportStatusPresenter statusPresenter =
                reportPresenter.getPresenterFor(postId, status);

        statusPresenter.reportObservable()
                .compose(lifecycleMainObservable.<Object>bindLifecycle())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        // Any emission on the report stream counts as success and closes the
                        // hosting activity.
                        getActivity().finish();
                    }
                });

        // Show errors if any occur
        final ErrorActionProvider.ErrorAction errorAction =
                errorActionProvider.forView(notificationsView);

        // Seeding with null and dropping repeats means the error view first receives null and
        // afterwards only changes. Example: errors E1, E1, null are delivered as null, E1, null.
        statusPresenter.errorObservable()
                .compose(lifecycleMainObservable.<Throwable>bindLifecycle())
                .startWith((Throwable) null)
                .distinctUntilChanged()
                .subscribe(errorAction);

        // Taps on the shown error go back to the status presenter through its errorClickAction.
        errorAction.errorClickObservable()
                .subscribe(statusPresenter.errorClickAction());

        // Show/hide the progress bar appropriately
        statusPresenter.progressVisibleObservable()
                .compose(lifecycleMainObservable.<Boolean>bindLifecycle())
                .subscribe(fadeAnimationHelper.visibilityAction(progressView, View.INVISIBLE));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.report_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();
        switch (itemId) {
            // The toolbar's up arrow arrives as android.R.id.home and simply closes the activity.
            case android.R.id.home:
                getActivity().finish();
                break;

            case R.id.report_menu_submit:
                submit();
                break;

            default:
                // Unhandled items go to the superclass. Handled items fall through to return true,
                // which tells the framework the selection was consumed.
                return super.onOptionsItemSelected(item);

        }

        return true;
    }

    @Override
    public void onPause() {
        super.onPause();

        subscription.unsubscribe();
    }

    @Nonnull
    @Override
    protected List<Object> getModules() {
        final List<Object> modules = super.getModules();

        // Adding ReportFragmentModule lets injection provide this fragment, and a lifecycle
        // provider built from it, to the fields above.
        modules.add(new ReportFragmentModule(this));

        return modules;
    }
}
