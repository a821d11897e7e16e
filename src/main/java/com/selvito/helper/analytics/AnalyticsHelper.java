package com.selvito.helper.analytics;

import android.content.Context;
import android.content.SharedPreferences;

import com.qualarel.cache.CacheInvalidationListener;
import com.qualarel.cache.CacheKey;
import com.google.common.base.Preconditions;
import com.selvito.api.async.SelvitoDescription;
import com.selvito.api.model.CurrentUserType;
import com.selvito.api.model.ResponseCurrentUser;
import com.selvito.dagger.annotation.ForApplication;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Keeps the current user's gender and date of birth in private preferences. They are refreshed
 * from the current-user cache only while registered.
 */
public class AnalyticsHelper {

	private final SharedPreferences mSharedPreferences;
	private boolean mRegistered;
	@Nonnull
	private SelvitoDescription mSelvitoDescription;
	@Nonnull
	private CacheKey<ResponseCurrentUser> mCacheKey;
	@Nonnull
	private CacheInvalidationListener<ResponseCurrentUser> mListener;

	@Inject
	public AnalyticsHelper(@ForApplication @Nonnull Context context,
						   @Nonnull SelvitoDescription selvitoDescription) {
		Preconditions.checkNotNull(context);
		mSelvitoDescription = Preconditions.checkNotNull(selvitoDescription);

		// This file name is what locates earlier stored values; changing it loses them.
		mSharedPreferences = context.getSharedPreferences("analitics_helper",
				Context.MODE_PRIVATE);
		mCacheKey = SelvitoDescription.forCurrentUser();
		mListener = new CacheInvalidationListener<ResponseCurrentUser>() {
			@Override
			public void onInvalidated() {
			}

			@Override
			public void onChanged(@Nonnull ResponseCurrentUser object) {
				// Only changes are stored. On invalidation the previously stored values stay.
				storeUserData(object.user().gender(), object.user().dob());
			}
		};
	}

	/**
	 * Gender is stored by enum name and read back with valueOf, so renaming a constant makes
	 * getGender throw on old data. A null date of birth is stored as -1.
	 */
	private void storeUserData(@Nullable CurrentUserType.Gender gender, @Nullable Date dob) {
		mSharedPreferences.edit()
				.putString("gender", gender == null ? null : gender.name())
				.putLong("dob", dob == null ? -1L : dob.getTime())
				.apply();
	}

	public void register() {
		// register and unregister must alternate; a repeated call in either direction throws.
		Preconditions.checkState(!mRegistered);
		mRegistered = true;

		mSelvitoDescription.register(mCacheKey, mListener);
	}

	public void unregister() {
		Preconditions.checkState(mRegistered);
		mRegistered = false;

		mSelvitoDescription.unregister(mCacheKey, mListener);
	}

	@Nonnegative
	public int getAge() {
		// Both getters throw unless registered.
		Preconditions.checkState(mRegistered);
		final long dob = mSharedPreferences.getLong("dob", -1);
		// Stored -1 (null) and the 0 default both mean unknown and give 0, keeping the result
		// non-negative. A birth time of exactly the epoch also reads as unknown.
		return dob == -1 || dob == 0 ? 0 : getDiffYears(new Date(dob));
	}

	@Nullable
	public CurrentUserType.Gender getGender() {
		Preconditions.checkState(mRegistered);
		final String gender = mSharedPreferences.getString("gender", null);
		return gender != null ? CurrentUserType.Gender.valueOf(gender) : null;
	}

	// Full years elapsed since the given date, or -1 when it is unknown
	private static int getDiffYears(Date birth) {
		if (birth == null) {
			return -1;
		} else {
			Calendar birthCalendar = getCalendar(birth);
			Calendar nowCalendar = getCalendar(new Date());

			int diff = nowCalendar.get(Calendar.YEAR) - birthCalendar.get(Calendar.YEAR);
			if (birthCalendar.get(Calendar.MONTH) > nowCalendar.get(Calendar.MONTH) ||
					(birthCalendar.get(Calendar.MONTH) == nowCalendar.get(Calendar.MONTH) && birthCalendar.get(Calendar.DATE) > nowCalendar.get(Calendar.DATE))) {
				diff--;
			}

			return diff;
		}
	}

	private static Calendar getCalendar(Date date) {
		Calendar cal = Calendar.getInstance(Locale.US);
		cal.setTime(date);
		return cal;
	}
}
