/*
 * Fills the four injected fields of a BaseActivity from the object graph. attach looks up a
 * binding for each field by key, getDependencies reports them as members-injection dependencies,
 * and injectMembers copies each binding's value into the activity. attach must run before
 * injectMembers, because the binding fields are null until then.
 */
package com.selvito.presenter.base;

import android.content.Context;

import com.qualarel.helper.nfc.NfcHelper;
import com.selvito.content.UserPreferences;
import com.selvito.helper.analytics.Analytics;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@code Binding<BaseActivity>} implementation which injects the members of BaseActivity.
 */
public final class BaseActivity$$InjectAdapter extends Binding<BaseActivity>
		implements MembersInjector<BaseActivity> {
	private Binding<UserPreferences> mUserPreferences;
	private Binding<Context> mContext;
	private Binding<NfcHelper> mNfcHelper;
	private Binding<Analytics> mAnalytics;

	public BaseActivity$$InjectAdapter() {
		// The null provider key means this adapter can only inject members into an existing
		// activity; it cannot construct one.
		super(null, "members/com.selvito.presenter.base.BaseActivity", false, BaseActivity.class);
	}

	/**
	 * Used internally to link the bindings of the injected fields.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void attach(Linker linker) {
		mUserPreferences = (Binding<UserPreferences>) linker.requestBinding("com.selvito.content.UserPreferences", BaseActivity.class, getClass().getClassLoader());
		// The key carries the ForActivity qualifier, so it resolves to the activity-scoped Context
		// binding rather than an unqualified one.
		mContext = (Binding<Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", BaseActivity.class, getClass().getClassLoader());
		mNfcHelper = (Binding<NfcHelper>) linker.requestBinding("com.qualarel.helper.nfc.NfcHelper", BaseActivity.class, getClass().getClassLoader());
		mAnalytics = (Binding<Analytics>) linker.requestBinding("com.selvito.helper.analytics.Analytics", BaseActivity.class, getClass().getClassLoader());
	}

	/**
	 * Used internally to collect the bindings needed for member injection.
	 */
	@Override
	public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
		// All four bindings go into the members-injection set, matching the four fields written by
		// injectMembers.
		injectMembersBindings.add(mUserPreferences);
		injectMembersBindings.add(mContext);
		injectMembersBindings.add(mNfcHelper);
		injectMembersBindings.add(mAnalytics);
	}

	/**
	 * Injects any {@code @Inject} annotated fields in the given instance.
	 */
	@Override
	public void injectMembers(BaseActivity object) {
		// Writes the package-private fields directly, and each get call resolves through the
		// binding linked in attach.
		object.mUserPreferences = mUserPreferences.get();
		object.mContext = mContext.get();
		object.mNfcHelper = mNfcHelper.get();
		object.mAnalytics = mAnalytics.get();
	}
}
