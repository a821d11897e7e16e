/*
 * Empty module so that CreateStackFragment can be injected within a graph extending
 * MainActivityModule.
 */
package com.selvito.presenter.main.mystacks;

import com.selvito.presenter.main.MainActivityModule;

import dagger.Module;

@Module(
		injects = CreateStackFragment.class,
		addsTo = MainActivityModule.class
)
public class CreateStackFragmentModule {
}
