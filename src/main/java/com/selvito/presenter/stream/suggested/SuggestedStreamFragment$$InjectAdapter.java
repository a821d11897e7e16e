/*
 * Builds and fills a SuggestedStreamFragment for the Dagger 1 object graph. attach resolves one
 * binding per injected field, plus the BaseFragment members binding, through the Linker.
 * getDependencies reports those bindings so the graph can check and link them. get creates the
 * fragment with its no-argument constructor and hands it to injectMembers. injectMembers copies
 * each resolved value into the matching field and then lets the BaseFragment binding fill the
 * inherited fields. attach must have run before get or injectMembers, because until then every
 * Binding field is null.
 */
package com.selvito.presenter.stream.suggested;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;

import com.qualarel.helper.EditorActionImeHelper;
import com.qualarel.helper.FadeAnimationHelper;
import com.qualarel.helper.KeyboardHelper;
import com.qualarel.helper.SlideAnimationHelper;
import com.selvito.api.presenter.SuggestedStreamPresenter;
import com.selvito.helper.LoadMoreHelper;
import com.selvito.presenter.base.ApiLoaderHelper;
import com.selvito.presenter.base.BaseFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Acts as the fragment's Binding, as its Provider (get) and as its MembersInjector
 * (injectMembers), so one object serves both creating a fragment and injecting an existing one.
 */
public final class SuggestedStreamFragment$$InjectAdapter extends Binding<SuggestedStreamFragment> implements Provider<SuggestedStreamFragment>, MembersInjector<SuggestedStreamFragment> {
  /**
   * Each Binding field stays null until attach runs, and injectMembers calls get() on it without
   * checking.
   */
  private Binding<Context> mContext;
  private Binding<SuggestedStreamPresenter> mSuggestedStreamPresenter;
  private Binding<ApiLoaderHelper> mApiLoaderHelper;
  private Binding<SuggestedStreamAdapter> mAdapter;
  private Binding<LoadMoreHelper> mLoadMoreHelper;
  private Binding<Resources> mResources;
  private Binding<SuggestedStreamSuccessListener> mSuggestedStreamSuccessListener;
  private Binding<SlideAnimationHelper> mSlideAnimationHelper;
  private Binding<FadeAnimationHelper> mFadeAnimationHelper;
  private Binding<KeyboardHelper> mKeyboardHelper;
  private Binding<EditorActionImeHelper> mEditorActionImeHelper;
  private Binding<LayoutInflater> mInflater;
  /**
   * Binding for BaseFragment's own injected members. It is requested under a "members/" key, so it
   * injects fields into an existing object and does not create one.
   */
  private Binding<BaseFragment> supertype;

  public SuggestedStreamFragment$$InjectAdapter() {
    // Passes the provider key, the "members/" key used to inject an existing instance, false for
    // not singleton, and the class the binding is for. Each get therefore returns a new fragment.
    super("com.selvito.presenter.stream.suggested.SuggestedStreamFragment", "members/com.selvito.presenter.stream.suggested.SuggestedStreamFragment", false, com.selvito.presenter.stream.suggested.SuggestedStreamFragment.class);
  }

  @Override @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // The key carries the ForActivity qualifier, so only a Context bound under that qualifier
    // satisfies it. A plain Context binding would not match.
    mContext = (Binding<Context>)linker.requestBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", com.selvito.presenter.stream.suggested.SuggestedStreamFragment.class, getClass().getClassLoader());
    mSuggestedStreamPresenter = (Binding<SuggestedStreamPresenter>)linker.requestBinding("com.selvito.api.presenter.SuggestedStreamPresenter", com.selvito.presenter.stream.suggested.SuggestedStreamFragment.class, getClass().getClassLoader());
    mApiLoaderHelper = (Binding<ApiLoaderHelper>)linker.requestBinding("com.selvito.presenter.base.ApiLoaderHelper", com.selvito.presenter.stream.suggested.SuggestedStreamFragment.class, getClass().getClassLoader());
    mAdapter = (Binding<SuggestedStreamAdapter>)linker.requestBinding("com.selvito.presenter.stream.suggested.SuggestedStreamAdapter", com.selvito.presenter.stream.suggested.SuggestedStreamFragment.class, getClass().getClassLoader());
    mLoadMoreHelper = (Binding<LoadMoreHelper>)linker.requestBinding("com.selvito.helper.LoadMoreHelper", com.selvito.presenter.stream.suggested.SuggestedStreamFragment.class, getClass().getClassLoader());
    mResources = (Binding<Resources>)linker.requestBinding("android.content.res.Resources", com.selvito.presenter.stream.suggested.SuggestedStreamFragment.class, getClass().getClassLoader());
    mSuggestedStreamSuccessListener = (Binding<SuggestedStreamSuccessListener>)linker.requestBinding("com.selvito.presenter.stream.suggested.SuggestedStreamSuccessListener", com.selvito.presenter.stream.suggested.SuggestedStreamFragment.class, getClass().getClassLoader());
    mSlideAnimationHelper = (Binding<SlideAnimationHelper>)linker.requestBinding("com.qualarel.helper.SlideAnimationHelper", com.selvito.presenter.stream.suggested.SuggestedStreamFragment.class, getClass().getClassLoader());
    mFadeAnimationHelper = (Binding<FadeAnimationHelper>)linker.requestBinding("com.qualarel.helper.FadeAnimationHelper", com.selvito.presenter.stream.suggested.SuggestedStreamFragment.class, getClass().getClassLoader());
    mKeyboardHelper = (Binding<KeyboardHelper>)linker.requestBinding("com.qualarel.helper.KeyboardHelper", com.selvito.presenter.stream.suggested.SuggestedStreamFragment.class, getClass().getClassLoader());
    mEditorActionImeHelper = (Binding<EditorActionImeHelper>)linker.requestBinding("com.qualarel.helper.EditorActionImeHelper", com.selvito.presenter.stream.suggested.SuggestedStreamFragment.class, getClass().getClassLoader());
    mInflater = (Binding<LayoutInflater>)linker.requestBinding("android.view.LayoutInflater", com.selvito.presenter.stream.suggested.SuggestedStreamFragment.class, getClass().getClassLoader());
    // Unlike the field requests, this one passes two extra flags and asks for the superclass
    // members binding by its "members/" key.
    supertype = (Binding<BaseFragment>)linker.requestBinding("members/com.selvito.presenter.base.BaseFragment", com.selvito.presenter.stream.suggested.SuggestedStreamFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every binding goes into injectMembersBindings and none into getBindings. Construction uses
    // the no-argument constructor, so all dependencies are needed only for field injection.
    injectMembersBindings.add(mContext);
    injectMembersBindings.add(mSuggestedStreamPresenter);
    injectMembersBindings.add(mApiLoaderHelper);
    injectMembersBindings.add(mAdapter);
    injectMembersBindings.add(mLoadMoreHelper);
    injectMembersBindings.add(mResources);
    injectMembersBindings.add(mSuggestedStreamSuccessListener);
    injectMembersBindings.add(mSlideAnimationHelper);
    injectMembersBindings.add(mFadeAnimationHelper);
    injectMembersBindings.add(mKeyboardHelper);
    injectMembersBindings.add(mEditorActionImeHelper);
    injectMembersBindings.add(mInflater);
    injectMembersBindings.add(supertype);
  }

  @Override
  public SuggestedStreamFragment get() {
    // The fragment is made directly with new, so newInstance in the fragment and this provider
    // produce the same bare object before injection.
    SuggestedStreamFragment result = new SuggestedStreamFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SuggestedStreamFragment object) {
    // Each get() on a binding happens at injection time, so a non-singleton dependency such as the
    // adapter gives this fragment its own instance.
    object.mContext = mContext.get();
    object.mSuggestedStreamPresenter = mSuggestedStreamPresenter.get();
    object.mApiLoaderHelper = mApiLoaderHelper.get();
    object.mAdapter = mAdapter.get();
    object.mLoadMoreHelper = mLoadMoreHelper.get();
    object.mResources = mResources.get();
    object.mSuggestedStreamSuccessListener = mSuggestedStreamSuccessListener.get();
    object.mSlideAnimationHelper = mSlideAnimationHelper.get();
    object.mFadeAnimationHelper = mFadeAnimationHelper.get();
    object.mKeyboardHelper = mKeyboardHelper.get();
    object.mEditorActionImeHelper = mEditorActionImeHelper.get();
    object.mInflater = mInflater.get();
    // Runs after the subclass fields are set, so BaseFragment's injected fields are filled last on
    // the same object.
    supertype.injectMembers(object);
  }

}
