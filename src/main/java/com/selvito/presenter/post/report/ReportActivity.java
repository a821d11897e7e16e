/*
 * Hosts the screen for reporting one post. newIntent packs the post id into the launching Intent.
 * onCreate inflates the layout, binds the toolbar and, only on first creation, places a
 * ReportFragment built from that id into the content container. getModules adds
 * ReportActivityModule to the inherited list so injection can supply this activity as Context,
 * Activity and UpListener, and onUp closes the screen.
 */
package com.selvito.presenter.post.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.selvito.R;
import com.selvito.presenter.base.BaseActivity;
import com.selvito.presenter.base.post.UpListener;

import java.util.List;

import javax.annotation.Nonnull;

import static com.google.common.base.Preconditions.checkNotNull;

public class ReportActivity extends BaseActivity implements UpListener{

    private static final String EXTRA_POST_ID = "post_id";

    @InjectView(R.id.report_toolbar)
    Toolbar fragmentReportToolbar;

    private static final String TAG_REPORT_FRAGMENT = "report_fragment";

    public static Intent newIntent(@Nonnull Context context, @Nonnull String postId) {
        return new Intent(checkNotNull(context), ReportActivity.class)
                .putExtra(EXTRA_POST_ID, checkNotNull(postId));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);

        // Must follow setContentView, because the toolbar lookup throws when the layout is not yet
        // inflated.
        ButterKnife.inject(this);

        setSupportActionBar(fragmentReportToolbar);

        final FragmentManager fragmentManager = getSupportFragmentManager();

        // Skipped on recreation because the fragment manager restores the existing fragment under
        // its tag. Replacing it again would discard that restored fragment and its state.
        if (savedInstanceState == null) {
            final String postId = checkNotNull(checkNotNull(getIntent())
                    .getStringExtra(EXTRA_POST_ID));

            fragmentManager.beginTransaction()
                    .replace(R.id.report_content, ReportFragment.newInstance(postId),
                            TAG_REPORT_FRAGMENT)
                    .commit();
        }

    }

    @Override
    protected boolean requireLoggedIn() {
        return false;
    }

    @Override
    protected List<Object> getModules() {
        final List<Object> modules = super.getModules();

        modules.add(new ReportActivityModule(this));

        return modules;
    }

    @Override
    public void onUp(View view) {
        finish();
    }

}
