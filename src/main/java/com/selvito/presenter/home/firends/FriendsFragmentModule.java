/*
 * Extends the activity's object graph with bindings for one FriendsFragment: the fragment itself
 * as a Fragment and its child FragmentManager. addsTo ties it to the graph built from
 * MainActivityModule, and includes brings in the Glide and error-message modules.
 * FriendsFragment.getModules creates one instance for the fragment.
 */
package com.selvito.presenter.home.firends;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.selvito.dagger.ErrorMessagePresenterModule;
import com.selvito.dagger.GlideFragmentModule;
import com.selvito.presenter.main.MainActivityModule;

import dagger.Module;
import dagger.Provides;

import javax.annotation.Nonnull;

@Module(addsTo = MainActivityModule.class,
        includes = {
                GlideFragmentModule.class,
                ErrorMessagePresenterModule.class
        },
        injects = FriendsFragment.class
)
public class FriendsFragmentModule {

	// The module keeps a strong reference to its fragment for as long as the module lives.
	private FriendsFragment mFragment;

	public FriendsFragmentModule(FriendsFragment fragment) {
		mFragment = fragment;
	}

	@Provides
	FragmentManager provideFragmentManager() {
		// The child manager is returned, not the activity's, so fragments added through it are
		// nested in this fragment.
		return mFragment.getChildFragmentManager();
	}

	@Provides
	@Nonnull
	Fragment provideFragment() {
		// Anything asking for a plain Fragment receives this exact FriendsFragment instance.
		return mFragment;
	}
}
