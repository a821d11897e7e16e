/*
 * Dagger binding that builds UserDao instances through constructor injection. attach looks up each
 * of the seven constructor dependencies through the Linker by its string key. getDependencies
 * reports those same bindings to the graph. get pulls a value from each binding and calls the
 * constructor. attach must run before get, because get dereferences the fields that attach fills.
 */
package com.selvito.api.dao;

import com.selvito.api.AuthTokenFactory;
import com.selvito.api.SelvitoService;
import com.selvito.api.async.AvatarUpdateExecutorManager;
import com.selvito.api.async.CurrentUserExecutorManager;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import net.sf.oval.Validator;

import rx.Scheduler;

public final class UserDao$$InjectAdapter extends Binding<UserDao> implements Provider<UserDao>
{

    public UserDao$$InjectAdapter()
    {
        // Arguments are the provide key, the members-injection key, false for a non-singleton
        // binding so each get builds a new UserDao, and the class that requires it.
        super( "com.selvito.api.dao.UserDao", "members/com.selvito.api.dao.UserDao", false, UserDao.class );
    }


    @SuppressWarnings( "unchecked" )
    @Override
    public void attach( final Linker linker )
    {
        // Requests a Provider binding rather than the manager itself, so UserDao decides when to
        // obtain managers.
        currentUserExecutorManagerProvider = ( Binding<Provider<CurrentUserExecutorManager>> ) linker.requestBinding( "javax.inject.Provider<com.selvito.api.async.CurrentUserExecutorManager>", UserDao.class, getClass().getClassLoader() );
        avatarUpdateExecutorManagerProvider = ( Binding<Provider<AvatarUpdateExecutorManager>> ) linker.requestBinding( "javax.inject.Provider<com.selvito.api.async.AvatarUpdateExecutorManager>", UserDao.class, getClass().getClassLoader() );
        // The two Scheduler requests differ only by their qualifier prefix in the key, which keeps
        // the UI and network schedulers apart.
        uiScheduler = ( Binding<Scheduler> ) linker.requestBinding( "@com.qualarel.rx.dagger.UiScheduler()/rx.Scheduler", UserDao.class, getClass().getClassLoader() );
        authTokenFactory = ( Binding<AuthTokenFactory> ) linker.requestBinding( "com.selvito.api.AuthTokenFactory", UserDao.class, getClass().getClassLoader() );
        selvitoService = ( Binding<SelvitoService> ) linker.requestBinding( "com.selvito.api.SelvitoService", UserDao.class, getClass().getClassLoader() );
        networkScheduler = ( Binding<Scheduler> ) linker.requestBinding( "@com.qualarel.rx.dagger.NetworkScheduler()/rx.Scheduler", UserDao.class, getClass().getClassLoader() );
        validator = ( Binding<Validator> ) linker.requestBinding( "net.sf.oval.Validator", UserDao.class, getClass().getClassLoader() );
    }


    @Override
    public void getDependencies( final Set<Binding<?>> getBindings, final Set<Binding<?>> injectMembersBindings )
    {
        // Only getBindings is filled because UserDao takes everything through its constructor and
        // has no injected fields.
        getBindings.add( currentUserExecutorManagerProvider );
        getBindings.add( avatarUpdateExecutorManagerProvider );
        getBindings.add( uiScheduler );
        getBindings.add( authTokenFactory );
        getBindings.add( selvitoService );
        getBindings.add( networkScheduler );
        getBindings.add( validator );
    }


    @Override
    public UserDao get()
    {
        // Arguments follow the UserDao constructor order. Both schedulers share a type, so
        // swapping them would still compile but give each scheduler the other's role.
        final UserDao result = new UserDao( currentUserExecutorManagerProvider.get(), avatarUpdateExecutorManagerProvider.get(), uiScheduler.get(), authTokenFactory.get(), selvitoService.get(), networkScheduler.get(), validator.get() );
        return result;
    }

    private Binding<Provider<CurrentUserExecutorManager>> currentUserExecutorManagerProvider;
    private Binding<Provider<AvatarUpdateExecutorManager>> avatarUpdateExecutorManagerProvider;
    private Binding<Scheduler> uiScheduler;

    private Binding<AuthTokenFactory> authTokenFactory;
    private Binding<SelvitoService> selvitoService;
    private Binding<Scheduler> networkScheduler;
    private Binding<Validator> validator;


}
