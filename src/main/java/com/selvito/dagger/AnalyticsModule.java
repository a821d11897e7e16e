/*
 * Supplies Analytics as a compound of two backends, AnalyticsJalrolio and AnalyticsGoogle. The
 * Jalrolio backend gets its event sender only wrapped in a delegate, and the module builds its
 * UserPreferences from the application Context. Each backend is registered once as a scoped
 * singleton.
 */
package com.selvito.dagger;

import android.content.Context;

import com.google.android.gms.analytics.Tracker;
import com.selvito.api.async.CurrentUserExecutorManager;
import com.selvito.api.dao.UserDao;
import com.selvito.content.UserPreferences;
import com.selvito.dagger.annotation.ForApplication;
import com.selvito.helper.PackageHelper;
import com.selvito.helper.analytics.Analytics;
import com.selvito.helper.analytics.AnalyticsJalrolio;
import com.selvito.helper.analytics.AnalyticsGoogle;
import com.selvito.helper.analytics.AnalyticsHelper;
import com.selvito.helper.analytics.CompundAnalytics;

import dagger.Provides;

import javax.annotation.Nonnull;
import javax.inject.Singleton;

/**
 * {@linkplain dagger.Module Dagger Module} που παρέχει την υλοποίηση του interface {@link Analytics}.
 */
@dagger.Module(complete = false, library = true)
public class AnalyticsModule {

	/**
	 * Scoped so that the delegate, and through it AnalyticsJalrolio, always wraps one sender
	 * instance.
	 */
	@Provides
	@Singleton
	AnalyticsJalrolio.JalrolioEventSender provideApsalarEventSender(@ForApplication @Nonnull Context context, @Nonnull PackageHelper packageHelper) {
		return new AnalyticsJalrolio.JalrolioEventSenderImpl(context, packageHelper);
	}

	/**
	 * The sender reaches AnalyticsJalrolio only through this wrapper.
	 */
	@Provides
	@Singleton
	AnalyticsJalrolio.JalrolioEventSenderDelegate provideApsalarEventSenderDelegate(@Nonnull AnalyticsJalrolio.JalrolioEventSender jalrolioEventSender) {
		return new AnalyticsJalrolio.JalrolioEventSenderDelegate(jalrolioEventSender);
	}

	@Provides
	@Nonnull
	@Singleton
	AnalyticsJalrolio provideAnalyticsApsalar(@Nonnull AnalyticsHelper analyticsHelper, @Nonnull AnalyticsJalrolio.JalrolioEventSenderDelegate apsalarEventSender, @Nonnull CurrentUserExecutorManager currentUserExecutorManager, @ForApplication @Nonnull Context context) {
		// UserPreferences is created here from the application Context instead of being injected.
		AnalyticsJalrolio analyticsJalrolio = new AnalyticsJalrolio(analyticsHelper, apsalarEventSender, currentUserExecutorManager, new UserPreferences(context));
		// Runs exactly once per graph because the binding is @Singleton; dropping that scope would
		// register a new instance on each injection.
		analyticsJalrolio.register();
		return analyticsJalrolio;
	}

	/**
	 * Scoped for the same reason as the Jalrolio provider: register() must happen only once.
	 */
	@Provides
	@Nonnull
	@Singleton
	AnalyticsGoogle provideAnalyticsGoogle(@Nonnull Tracker tracker, @Nonnull UserDao userDao) {
		AnalyticsGoogle analyticsGoogle = new AnalyticsGoogle(tracker, userDao);
		analyticsGoogle.register();
		return analyticsGoogle;
	}

	@Provides
	@Nonnull
	Analytics provideAnalytics(@Nonnull AnalyticsJalrolio analyticsJalrolio, @Nonnull AnalyticsGoogle analyticsGoogle) {
		// Not scoped, so each injection gets a new compound, but both elements are the shared
		// singleton backends.
		return new CompundAnalytics(new Analytics[]{analyticsJalrolio, analyticsGoogle});
	}
}
