/*
 * Activity for creating an account. It shows a CreateAccountFragment and offers newIntent as its
 * launch intent. It adds a CreateAccountActivityModule bound to this activity to the base class's
 * list of modules.
 */
package com.selvito.presenter.login.account;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.google.common.base.Preconditions;
import com.selvito.presenter.login.BaseVideoLoginActivity;

import java.util.List;

import javax.annotation.Nonnull;

public class CreateAccountActivity extends BaseVideoLoginActivity {

	@Override
	protected Fragment getContentFragment() {
		return CreateAccountFragment.newInstance();
	}

	@Nonnull
	public static Intent newIntent(@Nonnull Context context) {
		return new Intent(Preconditions.checkNotNull(context), CreateAccountActivity.class);
	}

	@Override
	protected List<Object> getModules() {
		// The list returned by super is changed in place, so it must be mutable.
		final List<Object> list = super.getModules();
		list.add(new CreateAccountActivityModule(this));
		return list;
	}

}
