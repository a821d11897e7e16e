/*
 * Builds and fills NewPostsViewPagerAdapter instances for a Dagger 1 object graph. attach asks the
 * Linker for three bindings: the layout inflater, a provider of ViewHolders, and the member
 * injector of ArrayViewPagerAdapter. get calls the no-argument constructor and then runs
 * injectMembers. attach must run before get or injectMembers, because the binding fields stay null
 * until it does.
 */
package com.selvito.presenter.newstream;

import android.view.LayoutInflater;

import com.selvito.presenter.base.post.ArrayViewPagerAdapter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class NewPostsViewPagerAdapter$$InjectAdapter extends Binding<NewPostsViewPagerAdapter> implements Provider<NewPostsViewPagerAdapter>, MembersInjector<NewPostsViewPagerAdapter> {
  private Binding<LayoutInflater> layoutInflater;
  private Binding<Provider<NewPostsViewPagerAdapter.ViewHolder>> viewHolderProvider;
  private Binding<ArrayViewPagerAdapter> supertype;

  public NewPostsViewPagerAdapter$$InjectAdapter() {
    // The arguments are the provide key, the members key, the singleton flag and the required-by
    // class; false means each get() builds a new adapter.
    super("com.selvito.presenter.newstream.NewPostsViewPagerAdapter", "members/com.selvito.presenter.newstream.NewPostsViewPagerAdapter", false, NewPostsViewPagerAdapter.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    layoutInflater = (Binding<LayoutInflater>) linker.requestBinding("android.view.LayoutInflater", NewPostsViewPagerAdapter.class, getClass().getClassLoader());
    viewHolderProvider = (Binding<Provider<NewPostsViewPagerAdapter.ViewHolder>>) linker.requestBinding("javax.inject.Provider<com.selvito.presenter.newstream.NewPostsViewPagerAdapter$ViewHolder>", NewPostsViewPagerAdapter.class, getClass().getClassLoader());
    // The members/ key injects only the superclass's @Inject fields; the two trailing flags mark
    // this binding as not requiring injections of its own and as a library binding.
    supertype = (Binding<ArrayViewPagerAdapter>) linker.requestBinding("members/com.selvito.presenter.base.post.ArrayViewPagerAdapter", NewPostsViewPagerAdapter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three are used only for field injection, so they go to the members set and getBindings
    // is left untouched.
    injectMembersBindings.add(layoutInflater);
    injectMembersBindings.add(viewHolderProvider);
    injectMembersBindings.add(supertype);
  }

  @Override
  public NewPostsViewPagerAdapter get() {
    NewPostsViewPagerAdapter result = new NewPostsViewPagerAdapter();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(NewPostsViewPagerAdapter object) {
    object.layoutInflater = layoutInflater.get();
    object.viewHolderProvider = viewHolderProvider.get();
    // Sets the subclass fields first, then hands the same object to the superclass injector for
    // its inherited fields.
    supertype.injectMembers(object);
  }
}
