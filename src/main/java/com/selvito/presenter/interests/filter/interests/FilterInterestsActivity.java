/*
 * Hosts a single FilterInterestsFragment for one category, whose guid arrives as an Intent extra
 * set by newIntent. onCreate adds the fragment on first creation and looks it up by tag after
 * recreation. Both the toolbar up click and the back press call the fragment's onSave before
 * leaving. The activity also acts as the fragment's close listener and as the title setter, and it
 * adds FilterInterestsActivityModule to the inherited module list.
 */
package com.selvito.presenter.interests.filter.interests;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.common.base.Preconditions;
import com.selvito.R;
import com.selvito.presenter.base.BaseActivity;
import com.selvito.presenter.main.TitleSetter;

import java.util.List;

public class FilterInterestsActivity extends BaseActivity implements FilterInterestsFragment.OnFiltersCloseListener,
    TitleSetter {
  private static final String TAG_FILTER_INTERESTS_FRAGMENT = "filter_interests_fragment";
  private static final String EXTRA_CATEGORY_GUID = "category_guid";

  @InjectView(R.id.toolbar_title)
  TextView mTitleView;

  private FilterInterestsFragment mFragment;

  public static Intent newIntent(Context packageContext, String categoryGuid) {
    // A null guid fails here, at the caller, rather than later in onCreate.
    return new Intent(packageContext, FilterInterestsActivity.class)
        .putExtra(EXTRA_CATEGORY_GUID, Preconditions.checkNotNull(categoryGuid));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Throws if the activity was started without the extra, for example without going through
    // newIntent.
    final String categoryGuid = Preconditions.checkNotNull(getIntent().getStringExtra(EXTRA_CATEGORY_GUID));

    setContentView(R.layout.activity_filter_interests);
    // This must follow setContentView so that toolbar_title and toolbar_up exist; otherwise the
    // view injector throws IllegalStateException.
    ButterKnife.inject(this);

    FragmentManager fragmentManager = getSupportFragmentManager();

    // On recreation the fragment manager restores the fragment itself, so only its reference is
    // recovered, using the same tag the replace call used.
    if (savedInstanceState == null) {
      mFragment = FilterInterestsFragment.newInstance(categoryGuid);
      fragmentManager.beginTransaction()
          .replace(R.id.filter_interests_content, mFragment, TAG_FILTER_INTERESTS_FRAGMENT)
          .commit();
    } else {
      mFragment = (FilterInterestsFragment) fragmentManager.findFragmentByTag(TAG_FILTER_INTERESTS_FRAGMENT);
    }
  }

  @OnClick(R.id.toolbar_up)
  public void onUpClick(View view) {
    // Saves before finish, while the fragment is still attached.
    mFragment.onSave();
    finish();
  }

  @Override
  public void onBackPressed() {
    mFragment.onSave();
    super.onBackPressed();
  }

  @Override
  protected boolean requireLoggedIn() {
    return true;
  }

  @Override
  protected List<Object> getModules() {
    List<Object> modules = super.getModules();
    modules.add(new FilterInterestsActivityModule(this));
    return modules;
  }

  @Override
  public void onFinish() {
    finish();
  }

  @Override
  public void setActionBarTitle(CharSequence title) {
    mTitleView.setText(title);
  }

  @Override
  public void setActionBarTitle(int titleId) {
    mTitleView.setText(titleId);
  }
}
