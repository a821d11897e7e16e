/*
 * Builds ErrorActionProvider instances for Dagger's object graph through constructor injection.
 * The linker first calls attach, which looks up bindings for the three constructor arguments by
 * their type keys. getDependencies then reports those bindings so the graph can link and validate
 * them. get asks each binding for a value and passes the values to the constructor, so it depends
 * on attach having run, because the fields stay null until then.
 */
package com.selvito.presenter.base;

import android.view.LayoutInflater;

import com.qualarel.helper.FadeAnimationHelper;
import com.selvito.content.task.base.MessageHelper;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<ErrorActionProvider>} implementation which satisfies
 * JIT bindings using constructor injection.
 */
public final class ErrorActionProvider$$InjectAdapter extends Binding<ErrorActionProvider>
    implements Provider<ErrorActionProvider>
{
  private Binding<LayoutInflater> inflater;
  private Binding<MessageHelper> messageHelper;
  private Binding<FadeAnimationHelper> fadeAnimationHelper;

  public ErrorActionProvider$$InjectAdapter()
  {
    // The false flag marks the binding as not a singleton, so each get call builds a new provider.
    super("com.selvito.presenter.base.ErrorActionProvider", "members/com.selvito.presenter.base.ErrorActionProvider", false, ErrorActionProvider.class);
  }

  @Override
  public void attach(Linker linker)
  {
    inflater = (Binding<LayoutInflater>)linker.requestBinding("android.view.LayoutInflater", ErrorActionProvider.class, getClass().getClassLoader());
    messageHelper = (Binding<MessageHelper>)linker.requestBinding("com.selvito.content.task.base.MessageHelper", ErrorActionProvider.class, getClass().getClassLoader());
    fadeAnimationHelper = (Binding<FadeAnimationHelper>)linker.requestBinding("com.qualarel.helper.FadeAnimationHelper", ErrorActionProvider.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
  {
    getBindings.add(inflater);
    getBindings.add(messageHelper);
    getBindings.add(fadeAnimationHelper);
  }

  @Override
  public ErrorActionProvider get()
  {
    ErrorActionProvider result = new ErrorActionProvider(inflater.get(), messageHelper.get(), fadeAnimationHelper.get());
    return result;
  }

}
