/*
 * Dagger 1 module scoped to one ProfileFragment that extends the graph built from
 * ProfileActivityModule. It supplies the fragment itself as both Fragment and
 * OffsetFragmentManager, its child FragmentManager, and header dimensions built from Resources,
 * and as a library module its unused providers are not flagged.
 */
package com.selvito.presenter.profile;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.google.common.base.Preconditions;
import com.selvito.dagger.ErrorMessagePresenterModule;
import com.selvito.dagger.GlideFragmentModule;
import com.selvito.presenter.base.FragmentModule;
import com.selvito.presenter.base.HeaderHelper;
import com.selvito.presenter.base.header.OffsetFragmentManager;

import dagger.Module;
import dagger.Provides;

import javax.annotation.Nonnull;

@Module(
		injects = {
				ProfileFragment.class,
		},
		includes = {
				FragmentModule.class,
				GlideFragmentModule.class,
				ErrorMessagePresenterModule.class
		},
		addsTo = ProfileActivityModule.class,
		library = true
)
public class ProfileFragmentModule {
	// Fragment whose graph this module builds; the constructor check keeps it non-null.
	private final ProfileFragment mFragment;

	public ProfileFragmentModule(@Nonnull final ProfileFragment fragment) {
		// Fails at construction with NullPointerException rather than later, when a provider first
		// runs.
		mFragment = Preconditions.checkNotNull(fragment);
	}

	@Provides
	FragmentManager provideFragmentManager() {
		// Child manager, so fragments added through it are nested inside this fragment.
		return mFragment.getChildFragmentManager();
	}

	@Provides
	@Nonnull
	Fragment provideFragment() {
		return mFragment;
	}

	@Provides
	OffsetFragmentManager provideOffsetFragmentManager() {
		// ProfileFragment itself serves as the OffsetFragmentManager, so it must implement that
		// type.
		return mFragment;
	}

	@Provides
	@Nonnull
	HeaderHelper.Dimensions provideDimensions(@Nonnull final Resources resources) {
		// Resources comes from the parent graph or an included module, since this module does not
		// provide it.
		return new ProfileFragment.MyDimensions(resources);
	}
}
