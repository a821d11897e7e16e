/*
 * Works out which of an account's duplicate login providers can be merged, given the provider the
 * user chose to log in with. getMergingItems returns the duplicates minus that chosen option.
 * getType looks at the union of both to pick a TypeOfJoin, and hasDuplicates is true whenever that
 * choice is not UNKNOWN.
 */
package com.selvito.presenter.mergeaccounts;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Sets;
import com.selvito.api.model.Duplicate;

import java.util.HashSet;

import javax.annotation.Nonnull;

public class DuplicateFinder {

	@Nonnull
	private final ImmutableSet<Duplicate> mDuplicates;
	@Nonnull
	private final Duplicate mUserLoginOption;

	public DuplicateFinder(@Nonnull ImmutableSet<Duplicate> duplicates,
	                       @Nonnull Duplicate userLoginOption) {
		mDuplicates = Preconditions.checkNotNull(duplicates);
		mUserLoginOption = Preconditions.checkNotNull(userLoginOption);
	}

	@Nonnull
	public ImmutableSet<Duplicate> getMergingItems() {
		// Copied into a mutable set because the stored ImmutableSet cannot have the chosen option
		// removed; e.g. duplicates {EMAIL, FACEBOOK} with login EMAIL gives {FACEBOOK}.
		HashSet<Duplicate> duplicatesCopy = Sets.newHashSet(mDuplicates);
		duplicatesCopy.remove(mUserLoginOption);
		return ImmutableSet.copyOf(duplicatesCopy);
	}

	@Nonnull
	private ImmutableSet<Duplicate> getAllItems() {
		return ImmutableSet.<Duplicate>builder()
				.addAll(mDuplicates)
				.add(mUserLoginOption)
				.build();
	}

	@Nonnull
	public TypeOfJoin getType() {
		// Checks run from the three-provider case down, so a set holding all three never stops at
		// a pair; e.g. {FACEBOOK, EMAIL} gives FACEBOOK_EMAIL, while a lone provider gives
		// UNKNOWN.
		ImmutableSet<Duplicate> items = getAllItems();
		return items.containsAll(ImmutableList.of(Duplicate.EMAIL, Duplicate.FACEBOOK, Duplicate.TWITTER)) ?
				TypeOfJoin.EMAIL_FACEBOOK_TWITTER :
				items.containsAll(ImmutableList.of(Duplicate.FACEBOOK, Duplicate.EMAIL)) ?
						TypeOfJoin.FACEBOOK_EMAIL :
						items.containsAll(ImmutableList.of(Duplicate.FACEBOOK, Duplicate.TWITTER)) ?
								TypeOfJoin.FACEBOOK_TWITTER :
								items.containsAll(ImmutableList.of(Duplicate.EMAIL, Duplicate.TWITTER)) ?
										TypeOfJoin.EMAIL_TWITTER :
										TypeOfJoin.UNKNOWN;
	}

	public boolean hasDuplicates() {
		return !TypeOfJoin.UNKNOWN.equals(getType());
	}

	enum TypeOfJoin {
		EMAIL_FACEBOOK_TWITTER,
		FACEBOOK_EMAIL,
		FACEBOOK_TWITTER,
		EMAIL_TWITTER,
		UNKNOWN,
	}

}
