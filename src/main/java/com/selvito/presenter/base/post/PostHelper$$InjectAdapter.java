package com.selvito.presenter.base.post;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.selvito.helper.analytics.Analytics;
import com.selvito.helper.model.VideoHelper;
import com.selvito.helper.presenter.ShareHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<T>} implementation which satisfies a Dagger dependency by
 * injecting a value with fields.
 */
public final class PostHelper$$InjectAdapter extends Binding<PostHelper> implements Provider<PostHelper>, MembersInjector<PostHelper> {
  /**
   * One binding per injected PostHelper field. Each stays null until attach runs, so injectMembers
   * before attach throws NullPointerException.
   */
  private Binding<Context> mContext;
  private Binding<ShareHelper> mShareHelper;
  private Binding<RelativeDateHelper> mRelativeDateHelper;
  private Binding<FragmentManager> mFragmentManager;
  private Binding<VideoHelper> mVideoHelper;
  private Binding<Analytics> mAnalytics;

  public PostHelper$$InjectAdapter() {
    // false marks the binding as not singleton, so every get() builds a fresh PostHelper.
    super("com.selvito.presenter.base.post.PostHelper", "members/com.selvito.presenter.base.post.PostHelper", false, PostHelper.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    // The key must name the ForActivity qualifier and the type exactly as bound. A plain Context
    // binding would not satisfy it.
    mContext = (Binding<Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", PostHelper.class, getClass().getClassLoader());
    mShareHelper = (Binding<ShareHelper>) linker.requestBinding("com.selvito.helper.presenter.ShareHelper", PostHelper.class, getClass().getClassLoader());
    mRelativeDateHelper = (Binding<RelativeDateHelper>) linker.requestBinding("com.selvito.presenter.base.post.RelativeDateHelper", PostHelper.class, getClass().getClassLoader());
    mFragmentManager = (Binding<FragmentManager>) linker.requestBinding("android.support.v4.app.FragmentManager", PostHelper.class, getClass().getClassLoader());
    mVideoHelper = (Binding<VideoHelper>) linker.requestBinding("com.selvito.helper.model.VideoHelper", PostHelper.class, getClass().getClassLoader());
    mAnalytics = (Binding<Analytics>) linker.requestBinding("com.selvito.helper.analytics.Analytics", PostHelper.class, getClass().getClassLoader());
  }

  /**
   * Used internally to get dependencies of a Binding as Class-Binding pairs.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every dependency is a field injection and none is a constructor argument, so getBindings
    // stays empty.
    injectMembersBindings.add(mContext);
    injectMembersBindings.add(mShareHelper);
    injectMembersBindings.add(mRelativeDateHelper);
    injectMembersBindings.add(mFragmentManager);
    injectMembersBindings.add(mVideoHelper);
    injectMembersBindings.add(mAnalytics);
  }

  /**
   * Injects the fields on the specified instance.
   */
  @Override
  public void injectMembers(PostHelper object) {
    // Writes straight into PostHelper's package-private fields. Making those fields private would
    // break these assignments.
    object.mContext = mContext.get();
    object.mShareHelper = mShareHelper.get();
    object.mRelativeDateHelper = mRelativeDateHelper.get();
    object.mFragmentManager = mFragmentManager.get();
    object.mVideoHelper = mVideoHelper.get();
    object.mAnalytics = mAnalytics.get();
  }

  /**
   * Returns a newly-created instance satisfying the declared dependencies of this
   * binding, with its individual members further injected.
   */
  @Override
  public PostHelper get() {
    // Fields are set only after the no-arg constructor returns, so the constructor cannot use
    // them.
    PostHelper result = new PostHelper();
    injectMembers(result);
    return result;
  }

}
