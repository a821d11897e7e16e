/*
 * Dagger module that extends the ShareActivityModule graph so ShareFragment can be injected.
 */
package com.selvito.presenter.post.share;

import dagger.Module;

@Module(
		addsTo = ShareActivityModule.class,
		injects = ShareFragment.class
)
public class ShareFragmentModule {
}
