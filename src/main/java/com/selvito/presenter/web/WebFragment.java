/*
 * Shows one web page in a WebView and keeps a progress display up until the page finishes loading.
 * newInstance stores the URL and title as arguments, and onCreate parses the URL back.
 * onViewCreated makes the view transparent, starts the progress display, and installs a client
 * that calls dataLoaded(true) at 100 percent before it loads the URL. getModules adds
 * WebFragmentModule to the base modules.
 */
package com.selvito.presenter.web;

import android.annotation.TargetApi;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import butterknife.InjectView;

import com.google.common.base.Preconditions;
import com.selvito.R;
import com.selvito.presenter.base.ApiLoaderFragment;

import java.util.List;

import javax.annotation.Nonnull;

import junit.framework.Assert;

public class WebFragment extends ApiLoaderFragment {

    private static final String EXTRA_URL = "url";
    private static final String EXTRA_TITLE = "title";

    /**
     * The URL travels as its string form and is rebuilt with Uri.parse in onCreate, while null
     * arguments fail here with NullPointerException.
     */
    public static WebFragment newInstance(Uri url, String title) {
        Bundle args = new Bundle();
        args.putString(EXTRA_URL, Preconditions.checkNotNull(url).toString());
        args.putString(EXTRA_TITLE, Preconditions.checkNotNull(title));

        WebFragment fragment = new WebFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @InjectView(R.id.web_web_view) WebView mWebView;

    private Uri mUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        Assert.assertNotNull(args);
        String urlStr = args.getString(EXTRA_URL);
        String title = args.getString(EXTRA_TITLE);
        Assert.assertNotNull(urlStr);
        Assert.assertNotNull(title);
        mUrl = Uri.parse(urlStr);
        Assert.assertNotNull(mUrl);
    }

    @Override
    protected View onCreateSubView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the returned view is not yet added to container.
        return inflater.inflate(R.layout.fragment_web, container, false);
    }

    @Override
    public void onViewCreated(@Nonnull View view, Bundle savedInstanceState) {
        // mWebView is used right after this call, so it has to be bound by then.
        super.onViewCreated(view, savedInstanceState);

        setBackgroundColor();

        showProgress();
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress runs from 0 to 100, so 100 means the page has finished. mWebView is
                // null after reset, so reports arriving once the views are released do nothing.
                if (newProgress == 100 && mWebView != null) {
                    // Posting runs dataLoaded on the view's message queue, and the field is
                    // checked again inside because it can be cleared between posting and running.
                    mWebView.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mWebView != null) {
                                dataLoaded(true);
                            }
                        }
                    });
                }
            }
        });
        // Loading starts only after the client is set, so no progress report is missed.
        mWebView.loadUrl(mUrl.toString());
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void setBackgroundColor() {
        // Colour 0 is fully transparent in ARGB, so whatever lies behind the WebView shows
        // through.
        mWebView.setBackgroundColor(0);
        // setLayerType exists only from Honeycomb on, so the runtime check keeps older devices
        // from calling it, and @TargetApi lets lint accept the call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            mWebView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    protected @Nonnull List<Object> getModules() {
        List<Object> modules = super.getModules();
        modules.add(new WebFragmentModule(this));
        return modules;
    }
}
