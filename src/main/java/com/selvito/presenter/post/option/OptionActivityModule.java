/*
 * Presents the one OptionActivity under three types: a ForActivity-qualified Context,
 * NavUpClickListener and Activity. These bindings sit on top of the application graph with
 * ActivityModule included, so anything injected into OptionActivity reaches the activity through
 * the interface it asks for.
 */
package com.selvito.presenter.post.option;

import android.app.Activity;
import android.content.Context;

import com.selvito.dagger.ApplicationModule;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.presenter.base.ActivityModule;
import com.selvito.presenter.newstream.NavUpClickListener;

import dagger.Module;
import dagger.Provides;

@Module(
		addsTo = ApplicationModule.class, library = true,
		includes = {
				ActivityModule.class,
		},
		injects = {
				OptionActivity.class,
		}
)
public class OptionActivityModule {

	private final OptionActivity activity;

	public OptionActivityModule(OptionActivity activity) {
		this.activity = activity;
	}

	@Provides
	@ForActivity
	Context provideContext() {
		return activity;
	}

	@Provides
	NavUpClickListener provideNavStreamUpClickListener() {
		return activity;
	}

	@Provides
	Activity provideActivity() {
		return activity;
	}

}
