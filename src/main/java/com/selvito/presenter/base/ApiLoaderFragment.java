/*
 * A base fragment that wraps a subclass's content view in a shared loader layout and switches
 * between progress, content and error states through ApiLoaderHelper. onCreateView() is final and
 * asks onCreateSubView() for the subclass view. onViewCreated() sets up the helper and starts in
 * progress with the content hidden. Subclasses then call dataLoaded() or one of the loadError
 * methods.
 */
package com.selvito.presenter.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.InjectView;

import com.selvito.R;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public abstract class ApiLoaderFragment extends BaseFragment {

    @InjectView(R.id.api_base_content)
    FrameLayout mBaseContent;
    @InjectView(R.id.api_loader_content)
    View mContent;

    @Inject
    ApiLoaderHelper mApiLoaderHelper;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_api_loader, container, false);
        // These asserts run only when assertions are enabled. Otherwise a null result fails later
        // with NullPointerException.
        assert root != null;
        ViewGroup contentHolder = (ViewGroup) root.findViewById(R.id.api_loader_content);
        assert contentHolder != null;
        View subView = onCreateSubView(inflater, contentHolder, savedInstanceState);
        assert subView != null;
        contentHolder.addView(subView);
        return root;
    }

    @Override
    public void onViewCreated(@Nonnull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mBaseContent and mContent must already be bound when this runs, since both are read in
        // this method.
        mApiLoaderHelper.init(mBaseContent, R.string.api_loader_empty_view_title, new ApiLoaderHelper.RefreshCallback() {
            @Override
            public void onApiRefresh() {

            }
        });
        // In dialog mode the content height becomes WRAP_CONTENT, so the content area sizes to the
        // sub-view.
        if (isDisplayedAsDialog()) {
            ViewGroup.LayoutParams layoutParams = mContent.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            mContent.setLayoutParams(layoutParams);
        }
        showProgress();
    }

    /**
     * The content is made visible before the helper is told whether data arrived.
     */
    protected void dataLoaded(boolean hasData) {
        mContent.setVisibility(View.VISIBLE);
        mApiLoaderHelper.showDataLoaded(hasData);
    }

    protected void loadError(Throwable throwable) {
        mApiLoaderHelper.showError(throwable);
        mContent.setVisibility(View.GONE);
    }

    /**
     * Works like loadError() but leaves the content visible under the error.
     */
    protected void loadErrorDoNotHideContent(Throwable throwable) {
        mApiLoaderHelper.showError(throwable);
        mContent.setVisibility(View.VISIBLE);
    }

    protected void showProgress() {
        mApiLoaderHelper.showProgress();
        mContent.setVisibility(View.GONE);
    }

    protected boolean isDisplayedAsDialog() {
        return false;
    }

    protected abstract View onCreateSubView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);
}
