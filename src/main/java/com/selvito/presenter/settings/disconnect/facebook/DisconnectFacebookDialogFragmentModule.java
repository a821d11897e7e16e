/*
 * Adds an entry point to the settings activity graph for injecting the Facebook disconnect dialog,
 * and provides nothing of its own.
 */
package com.selvito.presenter.settings.disconnect.facebook;

import com.selvito.presenter.settings.SettingsActivityModule;

import dagger.Module;

@Module(
        addsTo = SettingsActivityModule.class,
        injects = DisconnectFacebookDialogFragment.class
)
public class DisconnectFacebookDialogFragmentModule {

}
