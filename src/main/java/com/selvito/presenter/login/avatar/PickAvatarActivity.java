/*
 * Screen for picking an avatar during login, hosting PickAvatarFragment inside the shared
 * BaseVideoLoginActivity shell and adding its own dependency module to the base module list.
 */
package com.selvito.presenter.login.avatar;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.google.common.base.Preconditions;
import com.selvito.presenter.login.BaseVideoLoginActivity;

import java.util.List;

import javax.annotation.Nonnull;

public class PickAvatarActivity extends BaseVideoLoginActivity {

    @Override
    protected Fragment getContentFragment() {
        return PickAvatarFragment.newInstance();
    }

    @Nonnull
    public static Intent newIntent(@Nonnull Context context) {
        // Fails fast with a NullPointerException on a null context rather than building an
        // unusable Intent.
        return new Intent(Preconditions.checkNotNull(context), PickAvatarActivity.class);
    }

    @Override
    protected List<Object> getModules() {
        // Appends to the base list so the inherited modules stay in the graph alongside this
        // activity's module.
        final List<Object> modules = super.getModules();
        modules.add(new PickAvatarActivityModule(this));
        return modules;
    }
}
