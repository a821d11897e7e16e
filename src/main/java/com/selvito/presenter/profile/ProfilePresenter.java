/*
 * Empty presenter whose @Inject constructor makes it buildable by Dagger.
 */
package com.selvito.presenter.profile;

import javax.inject.Inject;

public class ProfilePresenter{
	@Inject
	public ProfilePresenter() {

	}

}
