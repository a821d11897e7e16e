/*
 * Opens the comments screen for one post: newIntent packs a required post GUID and an optional
 * stream GUID into extras, and onCreate reads them back and hosts one CommentsFragment in
 * R.id.comments_content. The fragment is created only on a fresh start and is found again by tag
 * after recreation. It gets the first chance to handle Back, and the activity adds its own module
 * to the object graph.
 */
package com.selvito.presenter.post.comments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.selvito.R;
import com.selvito.presenter.base.BaseActivity;
import com.selvito.presenter.base.post.UpListener;

import java.util.List;

import javax.annotation.Nonnull;

import junit.framework.Assert;

public class CommentsActivity extends BaseActivity implements UpListener {

  private static final String EXTRA_POST_GUID = "post_guid";
  private static final String EXTRA_OPTIONAL_STREAM_GUID = "optional_stream_guid";
  private static final String TAG_COMMENTS_FRAGMENT = "comments_fragment";

  private CommentsFragment mFragment;

  @Nonnull
  public static Intent newIntent(@Nonnull Context context,
                                 @Nonnull String postGuid,
                                 @Nonnull Optional<String> optionalStreamGuid) {
    // An absent stream GUID is stored as a null extra, which onCreate turns back into
    // Optional.absent() through fromNullable.
    return new Intent(Preconditions.checkNotNull(context), CommentsActivity.class)
        .putExtra(EXTRA_POST_GUID, Preconditions.checkNotNull(postGuid))
        .putExtra(EXTRA_OPTIONAL_STREAM_GUID, Preconditions.checkNotNull(optionalStreamGuid).orNull());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Intent intent = getIntent();
    Assert.assertNotNull(intent);
    // A missing post GUID fails here with a NullPointerException.
    String postGuid = Preconditions.checkNotNull(intent.getStringExtra(EXTRA_POST_GUID));
    Optional<String> optionalStreamGuid = Optional.fromNullable(intent.getStringExtra(EXTRA_OPTIONAL_STREAM_GUID));
    setContentView(R.layout.activity_comments);
    FragmentManager supportFragmentManager = getSupportFragmentManager();
    // On recreation the fragment manager restores the fragment itself, so adding another would
    // stack a second copy; the tag lets the restored one be found instead.
    if (savedInstanceState == null) {
      mFragment = CommentsFragment.newInstance(postGuid, optionalStreamGuid);
      FragmentTransaction transaction = supportFragmentManager.beginTransaction();
      transaction.replace(R.id.comments_content, mFragment, TAG_COMMENTS_FRAGMENT).commit();
    } else {
      mFragment = (CommentsFragment) supportFragmentManager.findFragmentByTag(TAG_COMMENTS_FRAGMENT);
    }
  }

  @Override
  protected boolean requireLoggedIn() {
    return true;
  }

  @Override
  protected List<Object> getModules() {
    // Appends this screen's module so the graph can supply the activity as Context, Activity and
    // UpListener.
    List<Object> modules = super.getModules();
    modules.add(new CommentsActivityModule(this));
    return modules;
  }

  @Override
  public void onUp(View view) {
    finish();
  }

  @Override
  public void onBackPressed() {
    // The fragment reports whether it consumed Back; only when it returns false does default
    // handling close the activity.
    if (!mFragment.onBackPressed()) {
      super.onBackPressed();
    }
  }
}
