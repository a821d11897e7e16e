/*
 * Builds and fills a ShareFragment for Dagger's object graph. attach asks the Linker for one
 * binding per injected field and for the members binding of BaseFragment. getDependencies reports
 * those bindings so the graph can check and link them. get or injectMembers then reads a value
 * from each binding. attach must run before get or injectMembers, because every Binding field
 * stays null until then. Each binding names ShareFragment as the class that requires it, so a
 * missing binding points back to it.
 */
package com.selvito.presenter.post.share;

import com.selvito.helper.model.PackageResolverHelper;
import com.selvito.presenter.base.BaseFragment;
import com.selvito.presenter.base.bottomactivity.PrettyAnimator;
import com.selvito.presenter.base.post.UpListener;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing an object's inject() method.
 */
public final class ShareFragment$$InjectAdapter extends Binding<ShareFragment> implements Provider<ShareFragment>, MembersInjector<ShareFragment> {
	private Binding<ShareFragment.ShareAdapter> mAdapter;
	private Binding<PrettyAnimator> mPrettyAnimator;
	private Binding<UpListener> mUpListener;
	private Binding<PackageResolverHelper> mPackageResolverHelper;
	private Binding<ShareActivityResult> mShareActivityResult;
	/**
	 * Members binding for BaseFragment, used to fill the fields ShareFragment inherits.
	 */
	private Binding<BaseFragment> supertype;

	public ShareFragment$$InjectAdapter() {
		// The first key lets the graph provide a new ShareFragment. The "members/" key lets it
		// inject one that already exists. false marks the binding as not a singleton, so each get
		// creates a new fragment.
		super("com.selvito.presenter.post.share.ShareFragment", "members/com.selvito.presenter.post.share.ShareFragment", false, ShareFragment.class);
	}

	/**
	 * Used internally to link bindings/providers together at run time
	 * according to their dependency graph.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void attach(Linker linker) {
		mAdapter = (Binding<ShareFragment.ShareAdapter>) linker.requestBinding("com.selvito.presenter.post.share.ShareFragment$ShareAdapter", ShareFragment.class, getClass().getClassLoader());
		mPrettyAnimator = (Binding<PrettyAnimator>) linker.requestBinding("com.selvito.presenter.base.bottomactivity.PrettyAnimator", ShareFragment.class, getClass().getClassLoader());
		mUpListener = (Binding<UpListener>) linker.requestBinding("com.selvito.presenter.base.post.UpListener", ShareFragment.class, getClass().getClassLoader());
		mPackageResolverHelper = (Binding<PackageResolverHelper>) linker.requestBinding("com.selvito.helper.model.PackageResolverHelper", ShareFragment.class, getClass().getClassLoader());
		mShareActivityResult = (Binding<ShareActivityResult>) linker.requestBinding("com.selvito.presenter.post.share.ShareActivityResult", ShareFragment.class, getClass().getClassLoader());
		// The two extra flags mean BaseFragment need not have injectable members of its own, and
		// its binding is treated as a library binding.
		supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.selvito.presenter.base.BaseFragment", ShareFragment.class, getClass().getClassLoader(), false, true);
	}

	/**
	 * Used internally to gather the complete list of provided values,
	 * injected members and superclasses' injected members.
	 */
	@Override
	public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
		// All six go into the members set and none into getBindings, because the fragment is built
		// with its no-argument constructor and has no constructor dependencies.
		injectMembersBindings.add(mAdapter);
		injectMembersBindings.add(mPrettyAnimator);
		injectMembersBindings.add(mUpListener);
		injectMembersBindings.add(mPackageResolverHelper);
		injectMembersBindings.add(mShareActivityResult);
		injectMembersBindings.add(supertype);
	}

	@Override
	public ShareFragment get() {
		// Creates the fragment with the no-argument constructor, then fills it exactly as
		// injectMembers fills an existing instance.
		final ShareFragment result = new ShareFragment();
		injectMembers(result);
		return result;
	}

	@Override
	public void injectMembers(ShareFragment object) {
		object.mAdapter = mAdapter.get();
		object.mPrettyAnimator = mPrettyAnimator.get();
		object.mUpListener = mUpListener.get();
		object.mPackageResolverHelper = mPackageResolverHelper.get();
		object.mShareActivityResult = mShareActivityResult.get();
		// Inherited BaseFragment fields are injected last, after this class's own five fields.
		supertype.injectMembers(object);
	}

}
