/*
 * Shows the options screen for one post. newIntent stores the post id, and onCreate inflates the
 * layout, binds and installs the toolbar, and adds OptionFragment for that id on a first start. It
 * also wires the toolbar's navigation click to upAction, which finishes the activity. getModules
 * adds a module exposing this activity as Context, Activity and NavUpClickListener. Unlike the
 * send screen, requireLoggedIn returns false here.
 */
package com.selvito.presenter.post.option;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.qualarel.rx.android.MoreViewObservables;
import com.google.common.base.Preconditions;
import com.selvito.R;
import com.selvito.presenter.base.BaseActivity;
import com.selvito.presenter.newstream.NavUpClickListener;

import java.util.List;

import javax.annotation.Nonnull;

import rx.Observer;
import rx.functions.Action1;
import rx.observers.Observers;

public class OptionActivity extends BaseActivity implements
		NavUpClickListener {

	private static final String TAG_REPORT_FRAGMENT = "report_fragment";
	private static final String EXTRA_POST_ID = "post_id";

	@InjectView(R.id.option_toolbar)
	Toolbar fragmentReportToolbar;

	@Nonnull
	public static Intent newIntent(@Nonnull Context context, @Nonnull String postId) {
		return new Intent(Preconditions.checkNotNull(context), OptionActivity.class)
				.putExtra(EXTRA_POST_ID, Preconditions.checkNotNull(postId));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_option);
		// Must follow setContentView, since the lookup searches the inflated layout for
		// option_toolbar and throws if it is absent.
		ButterKnife.inject(this);

		setSupportActionBar(fragmentReportToolbar);

		FragmentManager fm = getSupportFragmentManager();
		// The post id is only read on a first start; after recreation the fragment manager
		// restores the fragment already added, so the extra is not needed again.
		if (savedInstanceState == null) {
			String postId = Preconditions.checkNotNull(Preconditions.checkNotNull(getIntent()).getStringExtra(EXTRA_POST_ID));
			fm.beginTransaction()
					.replace(R.id.option_content, OptionFragment.newInstance(postId),
							TAG_REPORT_FRAGMENT).commit();
		}

		// Subscribed on every onCreate, because after recreation the toolbar is a new view that
		// has no listener yet.
		MoreViewObservables.navigationClick(fragmentReportToolbar).subscribe(upAction());
	}

	@Override
	protected boolean requireLoggedIn() {
		return false;
	}

	@Override
	protected List<Object> getModules() {
		List<Object> mdules = super.getModules();
		mdules.add(new OptionActivityModule(this));
		return mdules;
	}

	@Override
	public Observer<Object> upAction() {
		return Observers.create(new Action1<Object>() {
			@Override
			public void call(Object o) {
				finish();
			}
		});
	}
}
