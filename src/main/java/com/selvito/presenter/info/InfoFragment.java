/*
 * Shows the information screen: it inflates the info layout, fills in the installed version name
 * and routes taps on its entries to an external page, in-app web pages, help or feedback. Its
 * dependencies come from a graph that adds InfoFragmentModule to the parent's modules. The click
 * handlers are tied to the layout's view ids through the OnClick annotations.
 */
package com.selvito.presenter.info;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.selvito.AppConsts;
import com.selvito.R;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.helper.FeedbackHelper;
import com.selvito.helper.PackageHelper;
import com.selvito.presenter.base.BaseFragment;
import com.selvito.presenter.web.WebActivity;

import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class InfoFragment extends BaseFragment {
    @Inject
    FeedbackHelper mFeedbackHelper;
    @Inject
    PackageHelper mPackageHelper;
    @Inject @ForActivity
    Context mContext;

    @InjectView(R.id.info_version)
    TextView mVersionTextView;

    public static Fragment newInstance() {
        return new InfoFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_info, container, false);
    }

    @Override
    public void onViewCreated(@Nonnull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A null bundle means a fresh start rather than a recreation, so opening the screen is
        // logged once and not again after a restore.
        if (savedInstanceState == null) {
            getAnalytics().openInfoFragment();
        }

        // The version view must already be bound here; its text is the package version name from
        // the helper.
        mVersionTextView.setText(mPackageHelper.getPackageVersionName());
    }

    @OnClick(R.id.info_version)
    public void onInfoClick() {
        // Opens a fixed web address in whichever app handles viewing it; unlike help, this tap is
        // not logged.
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://code.example/project/android/commits/8fe34c5c200eb15c2f7ef1f85c2e55980db56973")));
    }

    @OnClick(R.id.info_help)
    public void onHelpClick() {
        getAnalytics().clickInfoFragmentHelp();
        startActivity(AppConsts.helpNewIntent());
    }

    @OnClick(R.id.info_open_source_licenses)
    public void onLicensesClick() {
        // Each legal page opens in WebActivity, built from the activity context, a page constant
        // and a localized title; the next three handlers follow the same shape.
        startActivity(WebActivity.newIntent(mContext, AppConsts.OPEN_SOURCE_LICENSES,
                getString(R.string.web_open_source_licenses_title)));
    }

    @OnClick(R.id.info_tos)
    public void onTermsOfServiceClick() {
        startActivity(WebActivity.newIntent(mContext, AppConsts.TERMS_OF_SERVICE,
                getString(R.string.web_terms_of_service_title)));
    }

    @OnClick(R.id.info_privacy_policy)
    public void onPrivacyPolicyClick() {
        startActivity(WebActivity.newIntent(mContext, AppConsts.PRIVACY_POLICY,
                getString(R.string.web_privacy_policy_title)));
    }

    @OnClick(R.id.info_usage_guidelines)
    public void onUsageGuidelinesClick() {
        startActivity(WebActivity.newIntent(mContext, AppConsts.USAGE_GUIDELINES,
                getString(R.string.web_usage_guidelines_title)));
    }

    @OnClick(R.id.info_feedback)
    public void onFeedbackClick() {
        mFeedbackHelper.sendFeedbackFromInfo();
    }

    @Nonnull
    @Override
    protected List<Object> getModules() {
        // The parent's list is extended in place, so it must be mutable; the added module makes
        // this fragment injectable on top of the activity graph.
        List<Object> modules = super.getModules();
        modules.add(new InfoFragmentModule());
        return modules;
    }
}
