/*
 * Defines how cached API responses react to user actions, and the string cache keys under which
 * those responses are stored. The constructor registers one anonymous Command for each CommandName
 * into a single CommandsDescription, and every public instance method forwards to that same
 * object. Each command takes the action's parameter and one cached object, typed to match its
 * name, and returns an UpdateResult: a newly built response with the change applied, a
 * not-required result when the cached object is unaffected, or an invalidate result. The static
 * nested classes carry the values the commands match on. The reorder and undo-reorder commands
 * share state through the map held in a ReorderStacksParam.
 */
package com.selvito.api.async;

import com.qualarel.cache.CacheInvalidationListener;
import com.qualarel.cache.CacheKey;
import com.qualarel.cache.Command;
import com.qualarel.cache.CommandName;
import com.qualarel.cache.CommandsDescription;
import com.google.common.base.Function;
import com.google.common.base.Objects;
import com.google.common.base.Optional;
import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.google.common.base.Strings;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.selvito.api.LanguageProvider;
import com.selvito.api.SelvitoApi;
import com.selvito.api.model.BasePostType;
import com.selvito.api.model.BaseStackType;
import com.selvito.api.model.BaseStreamTypeOld;
import com.selvito.api.model.BaseUserType;
import com.selvito.api.model.CurrentUserResponseStacks;
import com.selvito.api.model.CurrentUserType;
import com.selvito.api.model.FavoritesPostResponse;
import com.selvito.api.model.IdType;
import com.selvito.api.model.ImageType;
import com.selvito.api.model.ResponseActivities;
import com.selvito.api.model.ResponseComments;
import com.selvito.api.model.ResponseCurrentUser;
import com.selvito.api.model.ResponseInterests;
import com.selvito.api.model.ResponsePartners;
import com.selvito.api.model.ResponsePost;
import com.selvito.api.model.ResponseStacks;
import com.selvito.api.model.ResponseStacksPosts;
import com.selvito.api.model.ResponseStream;
import com.selvito.api.model.ResponseStreamWithFans;
import com.selvito.api.model.ResponseStreamWithPosts;
import com.selvito.api.model.ResponseStreams;
import com.selvito.api.model.ResponseUser;
import com.selvito.api.model.ResponseUsers;
import com.selvito.api.model.ResponseUsersWithLoveMeta;
import com.selvito.api.model.UserType;
import com.selvito.api.model.UserTypeWithCounter;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Class that describes caches and data invalidation on selvito api
 */
@Singleton
public class SelvitoDescription {

	/**
	 * Register command that description commands for caching and data
	 * invalidation on {@link com.selvito.api.SelvitoApi}
	 */
	@Inject
	public SelvitoDescription() {

		// Removes the deleted stream from a cached stream list and keeps its paging; for example,
		// streams a, b and c with b deleted become a and c. The any-check runs first so that a
		// guid not in the list gives not-required rather than an equal copy.
		mCommandsDescription.addCommand(DELETE_STREAM, new Command<ResponseStreams, DeleteStreamParam>() {

			@Nonnull
			@Override
			public UpdateResult<ResponseStreams> apply(DeleteStreamParam deleteStreamParam,
			                                           @Nonnull ResponseStreams responseStreams) {
				UpdateResult<ResponseStreams> result;
				boolean found = Iterables.any(responseStreams.streams(), BaseStreamTypeOld.withGuid(deleteStreamParam.streamGuid));
				if (found) {
					Iterable<BaseStreamTypeOld> filtered = Iterables.filter(responseStreams.streams(),
							Predicates.not(BaseStreamTypeOld.withGuid(deleteStreamParam.streamGuid)));
					result = UpdateResult.forUpdate(new ResponseStreams(ImmutableList.copyOf(filtered), responseStreams.paging()));
				} else {
					result = UpdateResult.forUpdateNotRequired();
				}
				return result;
			}
		});

		//region favorite streams of current user
		mCommandsDescription.addCommand(STREAM_FAVORITE_MAKE, new Command<ResponseCurrentUser, SelvitoApi.FavoriteElement>() {
			@Nonnull
			@Override
			public UpdateResult<ResponseCurrentUser> apply(SelvitoApi.FavoriteElement streamFavoriteParam,
			                                               @Nonnull ResponseCurrentUser responseCurrentUser) {
				UpdateResult<ResponseCurrentUser> result;
				// Re-adding a stream that is already a favorite would add a second entry, so that
				// case leaves the cached user untouched.
				if (responseCurrentUser.user().hasFavorite(streamFavoriteParam.streamGuid())) {
					result = UpdateResult.forUpdateNotRequired();
				} else {
					// The new favorite goes after the existing ones and is built from the stream
					// guid alone: favorites s1 and s2 plus s3 become s1, s2, s3.
					ImmutableList<CurrentUserType.FavoriteType> favorites = ImmutableList.<CurrentUserType.FavoriteType>builder()
							.addAll(responseCurrentUser.user().favorites())
							.add(new CurrentUserType.FavoriteType(streamFavoriteParam.streamGuid()))
							.build();
					result = UpdateResult.forUpdate(new ResponseCurrentUser(responseCurrentUser.user().withNewFavorites(favorites)));
				}
				return result;
			}

		});

		mCommandsDescription.addCommand(STREAM_FAVORITE_UNMAKE, new Command<ResponseCurrentUser, String>() {
			@Nonnull
			@Override
			public UpdateResult<ResponseCurrentUser> apply(String unFavoriteGuid,
			                                               @Nonnull ResponseCurrentUser responseCurrentUser) {
				UpdateResult<ResponseCurrentUser> result;
				if (responseCurrentUser.user().hasFavorite(unFavoriteGuid)) {
					// The filter drops every favorite entry with that guid, and the rest keep
					// their order.
					Iterable<CurrentUserType.FavoriteType> filtered = Iterables.filter(responseCurrentUser.user().favorites(),
							Predicates.not(CurrentUserType.FavoriteType.withStreamGuid(unFavoriteGuid)));
					result = UpdateResult.forUpdate(
							new ResponseCurrentUser(responseCurrentUser.user().withNewFavorites(ImmutableList.copyOf(filtered))));
				} else {
					result = UpdateResult.forUpdateNotRequired();
				}
				return result;
			}
		});
		//endregion

		//region created stacks
		mCommandsDescription.addCommand(CREATE_STACK, new Command<ResponseStacks, ResponseStacksPosts>() {
			// Both create-stack commands ignore the new stack and the cached list, and always
			// return the invalidate result.
			@Nonnull
			@Override
			public UpdateResult<ResponseStacks> apply(ResponseStacksPosts param, @Nonnull ResponseStacks obj) {
				return UpdateResult.forInvalidate();
			}
		});
		mCommandsDescription.addCommand(CREATE_STACK2, new Command<CurrentUserResponseStacks, ResponseStacksPosts>() {
			@Nonnull
			@Override
			public UpdateResult<CurrentUserResponseStacks> apply(ResponseStacksPosts param,
			                                                     @Nonnull CurrentUserResponseStacks obj) {
				return UpdateResult.forInvalidate();
			}
		});
		//endregion

		mCommandsDescription.addCommand(COMMENT_ADDED, new Command<ResponseComments, ResponseComments.PostType.CommentType>() {
			@Nonnull
			@Override
			public UpdateResult<ResponseComments> apply(ResponseComments.PostType.CommentType param, @Nonnull ResponseComments obj) {
				UpdateResult<ResponseComments>result;
				ResponseComments.PostType post = obj.getPost();
				// Cached comments belong to one post, so a comment on any other post changes
				// nothing here.
				if (!Objects.equal(post.getGuid(), param.postGuid)) {
					result = UpdateResult.forUpdateNotRequired();
				} else {
					// The new comment is put first, ahead of the cached ones. The count is the
					// stored count plus one, not the list size: stored count 7 with two loaded
					// comments gives count 8 and three comments.
					ImmutableList<ResponseComments.PostType.CommentType> comments = ImmutableList
							.<ResponseComments.PostType.CommentType>builder()
							.add(param)
							.addAll(post.getComments()).build();
					result = UpdateResult.forUpdate(new ResponseComments(
							post.withComments((post.getCommentCount() + 1), comments)));
				}
				return result;
			}
		});


		mCommandsDescription.addCommand(COMMENT_ADDED2, new Command<FavoritesPostResponse, String>() {
			@Nonnull
			@Override
			public UpdateResult<FavoritesPostResponse> apply(String param, @Nonnull FavoritesPostResponse obj) {
				// The parameter is the commented post's guid. The list is rebuilt in its original
				// order, and each post with that guid gets its comment count raised by one.
				boolean updated = false;
				ImmutableList.Builder<FavoritesPostResponse.PostType> posts = ImmutableList.builder();
				for (FavoritesPostResponse.PostType postType: obj.getPosts()) {
					if (Objects.equal(postType.getGuid(), param)) {
						updated = true;
						posts.add(postType.withCommentsCount(postType.getCommentCount() + 1));
					} else {
						posts.add(postType);
					}
				}
				UpdateResult<FavoritesPostResponse> result;
				// The flag stays false when no post matched, so an unchanged favorites page
				// reports not-required instead of an equal copy.
				if (!updated) {
					result = UpdateResult.forUpdateNotRequired();
				} else {
					result = UpdateResult.forUpdate(new FavoritesPostResponse(
							obj.getPaging(), posts.build(), obj.getStreams()
					));
				}
				return result;
			}
		});

		mCommandsDescription.addCommand(COMMENT_ADDED3, new Command<ResponseStreamWithPosts, String>() {
			@Nonnull
			@Override
			public UpdateResult<ResponseStreamWithPosts> apply(String param, @Nonnull ResponseStreamWithPosts obj) {
				// Same counting as the favorites page, applied to the posts inside one cached
				// stream; the rebuilt list replaces the stream's posts through withPosts.
				boolean updated = false;
				ImmutableList.Builder<BasePostType> posts = ImmutableList.builder();
				ResponseStreamWithPosts.StreamWithPostOld stream = obj.stream();
				for (BasePostType postType: stream.posts()) {
					if (Objects.equal(postType.getGuid(), param)) {
						updated = true;
						posts.add(postType.withCommentsCount(postType.getCommentCount() + 1));
					} else {
						posts.add(postType);
					}
				}
				UpdateResult<ResponseStreamWithPosts> result;
				if (!updated) {
					result = UpdateResult.forUpdateNotRequired();
				} else {
					result = UpdateResult.forUpdate(
							new ResponseStreamWithPosts(stream.withPosts(posts.build())));
				}
				return result;
			}
		});

		mCommandsDescription.addCommand(COMMENT_ADDED4, new Command<ResponsePost, String>() {
			@Nonnull
			@Override
			public UpdateResult<ResponsePost> apply(String commentedPostGuid, @Nonnull ResponsePost obj) {
				UpdateResult<ResponsePost> result;
				if (Objects.equal(obj.getPost().getGuid(), commentedPostGuid)) {
					// The stored count plus one, so a post showing 4 comments shows 5 after this
					// update.
					long newCommentsCount = obj.getPost().getCommentCount() + 1;
					result = UpdateResult.forUpdate(new ResponsePost(obj.getPost().withCommentsCount(newCommentsCount)));
				} else {
					result = UpdateResult.forUpdateNotRequired();
				}
				return result;
			}
		});
		// Raises the comment count of the matching post in a cached stack page; the user, streams
		// and stack are passed through unchanged.
		mCommandsDescription.addCommand(COMMENT_ADDED5, new Command<ResponseStacksPosts, String>() {
			@Nonnull
			@Override
			public UpdateResult<ResponseStacksPosts> apply(String param, @Nonnull ResponseStacksPosts obj) {
				boolean updated = false;
				ImmutableList.Builder<BasePostType> posts = ImmutableList.builder();
				for (BasePostType postType: obj.getPosts()) {
					if (Objects.equal(postType.getGuid(), param)) {
						updated = true;
						posts.add(postType.withCommentsCount(postType.getCommentCount() + 1));
					} else {
						posts.add(postType);
					}
				}
				UpdateResult<ResponseStacksPosts> result;
				if (!updated) {
					result = UpdateResult.forUpdateNotRequired();
				} else {
					result = UpdateResult.forUpdate(new ResponseStacksPosts(
							obj.getUser(), posts.build(), obj.getStreams(), obj.getStack()));
				}
				return result;
			}
		});


		mCommandsDescription.addCommand(ADDED_ITEM_TO_STACK, new Command<ResponseStacksPosts, AddedItemToStackParam>() {
			@Nonnull
			@Override
			public UpdateResult<ResponseStacksPosts> apply(AddedItemToStackParam param,
			                                               @Nonnull ResponseStacksPosts obj) {
				UpdateResult<ResponseStacksPosts> result;
				// Only the cached page of the stack that received the item is invalidated; pages
				// of other stacks report not-required.
				if (!Objects.equal(obj.getStack().getGuid(), param.mStackGuid)) {
					result = UpdateResult.forUpdateNotRequired();
				} else {
					result = UpdateResult.forInvalidate();
				}
				return result;
			}
		});

		// Two checks are needed: the cached page must belong to the named stack, and the item must
		// be among its items. Otherwise the result is not-required.
		mCommandsDescription.addCommand(DELETED_ITEM_FROM_STACK, new Command<ResponseStacksPosts, DeletedItemFromStackParam>() {
			@Nonnull
			@Override
			public UpdateResult<ResponseStacksPosts> apply(DeletedItemFromStackParam param,
			                                               @Nonnull ResponseStacksPosts obj) {
				ResponseStacksPosts.StackType stack = obj.getStack();
				UpdateResult<ResponseStacksPosts> result;
				if (!Objects.equal(stack.getGuid(), param.mStackGuid)) {
					result = UpdateResult.forUpdateNotRequired();
				} else {
					List<ResponseStacksPosts.StackType.ItemType> items = stack.getItems();
					// One predicate serves both the presence check and the removal, so both use
					// the same item-guid match.
					Predicate<? super ResponseStacksPosts.StackType.ItemType> predicate = ResponseStacksPosts.StackType.ItemType.withItemGuid(param.mItemGuid);
					boolean found = Iterables.any(items, predicate);
					if (found) {
						// Only the stack's item list is rebuilt; for items i1 and i2 with i2
						// deleted it becomes i1. The page's posts list is passed through
						// unchanged.
						Iterable<ResponseStacksPosts.StackType.ItemType> newItems = Iterables.filter(items, Predicates.not(predicate));
						result = UpdateResult.forUpdate(new ResponseStacksPosts(
								obj.getUser(), obj.getPosts(), obj.getStreams(),
								stack.withItems(ImmutableList.copyOf(newItems))));
					} else {
						result = UpdateResult.forUpdateNotRequired();
					}
				}
				return result;
			}
		});

		// The current user's stack list always reports invalidate when an item is added to any
		// stack.
		mCommandsDescription.addCommand(ADDED_ITEM_TO_STACK2, new Command<CurrentUserResponseStacks, AddedItemToStackParam>() {
			@Nonnull
			@Override
			public UpdateResult<CurrentUserResponseStacks> apply(AddedItemToStackParam param,
			                                                     @Nonnull CurrentUserResponseStacks obj) {
				return UpdateResult.forInvalidate();
			}
		});

//UPDATE COMMANDS ON CHANGES START

		mCommandsDescription.addCommand(INTERESTS_UPDATED, new Command<ResponseCurrentUser, ResponseCurrentUser>() {
			// The parameter is a complete new current-user response, and it replaces the cached
			// one whole without being compared with it.
			@Nonnull
			@Override
			public UpdateResult<ResponseCurrentUser> apply(ResponseCurrentUser param,
			                                               @Nonnull ResponseCurrentUser obj) {
				return UpdateResult.forUpdate(param);
			}
		});

		// The parameter is typed Object, so any value may go with this name; the command reads
		// neither it nor the cached activities.
		mCommandsDescription.addCommand(INTERESTS_UPDATED2, new Command<ResponseActivities, Object>() {
			@Nonnull
			@Override
			public UpdateResult<ResponseActivities> apply(Object param,
			                                              @Nonnull ResponseActivities obj) {
				// xxx to fix updating activities, now just invalidate cache.
				return UpdateResult.forInvalidate();
			}
		});

		mCommandsDescription.addCommand(AVATAR_UPDATED, new Command<ResponseCurrentUser, String>() {
			@Override
			@Nonnull
			public UpdateResult<ResponseCurrentUser> apply(String url, @Nonnull ResponseCurrentUser obj) {
				// The same image URL fills both images of the avatar, and only the avatar of the
				// cached user changes.
				BaseUserType.Avatar avatar = new BaseUserType.Avatar(new BaseUserType.Avatar.AvatarImages(new ImageType(url), new ImageType(url)));
				return UpdateResult.forUpdate(new ResponseCurrentUser(obj.user().withNewAvatar(avatar)));
			}
		});
		mCommandsDescription.addCommand(BANNER_UPDATED, new Command<ResponseCurrentUser, String>() {
			@Override
			@Nonnull
			public UpdateResult<ResponseCurrentUser> apply(String url, @Nonnull ResponseCurrentUser obj) {
				// As with the avatar, one URL fills both banner images.
				UserType.Banner banner = new UserType.Banner(new UserType.Banner.BannerImages(new ImageType(url), new ImageType(url)));
				return UpdateResult.forUpdate(new ResponseCurrentUser(obj.user().withNewBanner(banner)));
			}
		});
		// Profile edits and connected accounts both replace the cached user whole with the
		// response passed in.
		mCommandsDescription.addCommand(PROFILE_UPDATED, new Command<ResponseCurrentUser, ResponseCurrentUser>() {
			@Override
			@Nonnull
			public UpdateResult<ResponseCurrentUser> apply(ResponseCurrentUser param,
			                                               @Nonnull ResponseCurrentUser obj) {
				return UpdateResult.forUpdate(param);
			}
		});

		mCommandsDescription.addCommand(ACCOUNT_CONNECTED, new Command<ResponseCurrentUser, ResponseCurrentUser>() {
			@Override
			@Nonnull
			public UpdateResult<ResponseCurrentUser> apply(ResponseCurrentUser param,
			                                               @Nonnull ResponseCurrentUser obj) {
				return UpdateResult.forUpdate(param);
			}
		});
		//UPDATE COMMANDS ON CHANGES END

		//region loved posts commands

		mCommandsDescription.addCommand(POST_LOVED2, new Command<ResponsePost, ResponsePost>() {
			// Replaces the cached post with the updated one only when both carry the same post
			// guid.
			@Override
			@Nonnull
			public UpdateResult<ResponsePost> apply(ResponsePost param,
			                                        @Nonnull ResponsePost obj) {
				UpdateResult<ResponsePost> result;
				if (!Objects.equal(param.getPost().getGuid(), obj.getPost().getGuid())) {
					result = UpdateResult.forUpdateNotRequired();
				} else {
					result = UpdateResult.forUpdate(param);
				}
				return result;
			}
		});

		// Swaps the updated post into a stack page through updatePost. It returns an update even
		// when no post matched, in which case the list equals the old one in content.
		mCommandsDescription.addCommand(POST_LOVED3, new Command<ResponseStacksPosts, ResponsePost>() {
			@Override
			@Nonnull
			public UpdateResult<ResponseStacksPosts> apply(ResponsePost param,
			                                               @Nonnull ResponseStacksPosts obj) {
				ImmutableList<BasePostType> posts = updatePost(obj.getPosts(), param);
				return UpdateResult.forUpdate(new ResponseStacksPosts(
						obj.getUser(), posts, obj.getStreams(), obj.getStack()));
			}
		});
		mCommandsDescription.addCommand(POST_LOVED4, new Command<ResponseStreamWithPosts, ResponsePost>() {
			@Override
			@Nonnull
			public UpdateResult<ResponseStreamWithPosts> apply(@Nullable ResponsePost param,
			                                                   @Nonnull ResponseStreamWithPosts obj) {
				// This assert runs only when assertions are enabled; without it, a null parameter
				// fails at param.getPost() inside updatePost.
				assert param != null;
				ImmutableList<BasePostType> posts = updatePost(obj.stream().posts(), param);
				return UpdateResult.forUpdate(
						new ResponseStreamWithPosts(obj.stream()
								.withPosts(posts)));
			}
		});

		mCommandsDescription.addCommand(POST_LOVED5, new Command<FavoritesPostResponse, ResponsePost>() {
			@Override
			@Nonnull
			public UpdateResult<FavoritesPostResponse> apply(@Nullable final ResponsePost param,
			                                                 @Nonnull FavoritesPostResponse obj) {
				assert param != null;
				final ResponsePost.PostType post = param.getPost();
				// Each favorites entry is rebuilt from the new post data, but the stream guid it
				// was shown under is kept from the old entry.
				ImmutableList<FavoritesPostResponse.PostType> posts = FluentIterable.from(obj.getPosts())
						.transform(new Function<FavoritesPostResponse.PostType, FavoritesPostResponse.PostType>() {
							@Nullable
							@Override
							public FavoritesPostResponse.PostType apply(@Nullable FavoritesPostResponse.PostType shownPostType) {
								assert shownPostType != null;
								if (Objects.equal(post.getGuid(), shownPostType.getGuid())) {
									return new FavoritesPostResponse.PostType(param.getPost(), shownPostType.getStreamGuid());
								} else {
									return shownPostType;
								}
							}
						})
						.toList();
				return UpdateResult.forUpdate(new FavoritesPostResponse(obj.getPaging(), posts, obj.getStreams()));
			}
		});
		//endregion

		mCommandsDescription.addCommand(FAVORITE_STREAMS_DOWNLOADED, new Command<ResponseCurrentUser, ResponseStreams>() {
			// The downloaded streams are not read and may be null; the cached user is replaced by
			// its withEmptyFavoriteBadge copy every time.
			@Nonnull
			@Override
			public UpdateResult<ResponseCurrentUser> apply(@Nullable ResponseStreams paramT, @Nonnull ResponseCurrentUser obj) {
				return UpdateResult.forUpdate(obj.withEmptyFavoriteBadge());
			}
		});

		//region FOLLOW/UNFOLLOW
		mCommandsDescription.addCommand(USER_LOVED1, new Command<ResponseUser, ResponseUser>() {
			// Replaces the cached user profile with the new one only when their guids match.
			@Override
			@Nonnull
			public UpdateResult<ResponseUser> apply(@Nullable ResponseUser param,
			                                        @Nonnull ResponseUser obj) {
				assert param != null;
				UpdateResult<ResponseUser> result;
				if (!Objects.equal(param.user().guid(), obj.user().guid())) {
					result = UpdateResult.forUpdateNotRequired();
				} else {
					result = UpdateResult.forUpdate(param);
				}
				return result;
			}
		});

		// Following from this list always invalidates, while unfollowing from a list of the same
		// type edits it in place through followUser.
		mCommandsDescription.addCommand(USER_FOLLOW1, new Command<ResponseUsers, IdType>() {
			@Nonnull
			@Override
			public UpdateResult<ResponseUsers> apply(IdType param, @Nonnull ResponseUsers obj) {
				// xxx to check Update result on same response now just invalidate cache.
				return UpdateResult.forInvalidate();
			}
		});

		// Sets the followed flag on the matching entry of a cached user list.
		mCommandsDescription.addCommand(USER_FOLLOW3, new Command<ResponseUsers, IdType>() {
			@Nonnull
			@Override
			public UpdateResult<ResponseUsers> apply(IdType param, @Nonnull ResponseUsers obj) {
				return followUser(param, obj, true);
			}
		});

		// The following list with love meta always invalidates when someone is followed, since the
		// new user is not in the cached list.
		mCommandsDescription.addCommand(USER_FOLLOW4, new Command<ResponseUsersWithLoveMeta, IdType>() {
			@Nonnull
			@Override
			public UpdateResult<ResponseUsersWithLoveMeta> apply(IdType param,
			                                                     @Nonnull ResponseUsersWithLoveMeta obj) {
				return UpdateResult.forInvalidate();
			}
		});

		mCommandsDescription.addCommand(USER_UN_FOLLOW1, new Command<ResponseUsers, IdType>() {
			@Nonnull
			@Override
			public UpdateResult<ResponseUsers> apply(IdType param, @Nonnull ResponseUsers obj) {
				return followUser(param, obj, false);
			}
		});

		// Unfollowing removes the user from the cached following list entirely instead of flipping
		// a flag. For example, following u1 and u2, unfollowing u1 leaves u2, with paging and meta
		// kept.
		mCommandsDescription.addCommand(USER_UN_FOLLOW3, new Command<ResponseUsersWithLoveMeta, IdType>() {
			@Nonnull
			@Override
			public UpdateResult<ResponseUsersWithLoveMeta> apply(IdType param,
			                                                     @Nonnull ResponseUsersWithLoveMeta obj) {
				UpdateResult<ResponseUsersWithLoveMeta> result;
				boolean found = Iterables.any(obj.users(), BaseUserType.withGuid(param.id));
				if (found) {
					// The filtered elements are ResponseUsers.UserType values, which is also the
					// type ResponseUsersWithLoveMeta is rebuilt from.
					ImmutableList<ResponseUsers.UserType> users = FluentIterable.from(obj.users())
							.filter(Predicates.not(BaseUserType.withGuid(param.id))).toList();
					result = UpdateResult.forUpdate(new ResponseUsersWithLoveMeta(obj.paging(), users, obj.meta()));
				} else {
					result = UpdateResult.forUpdateNotRequired();
				}
				return result;
			}
		});



		// Sets the following flag on a cached single-user profile when it is the followed user;
		// the unfollow command below clears it the same way.
		mCommandsDescription.addCommand(USER_FOLLOW2, new Command<ResponseUser, IdType>() {
			@Nonnull
			@Override
			public UpdateResult<ResponseUser> apply(IdType param, @Nonnull ResponseUser obj) {
				UpdateResult<ResponseUser> result;
				UserTypeWithCounter user = obj.user();
				if (Objects.equal(user.guid(), param.id)) {
					result = UpdateResult.forUpdate(new ResponseUser(user.withFollowing(true)));
				} else {
					result = UpdateResult.forUpdateNotRequired();
				}
				return result;
			}
		});

		mCommandsDescription.addCommand(USER_UN_FOLLOW2, new Command<ResponseUser, IdType>() {
			@Nonnull
			@Override
			public UpdateResult<ResponseUser> apply(IdType param, @Nonnull ResponseUser obj) {
				UpdateResult<ResponseUser> result;
				UserTypeWithCounter user = obj.user();
				if (Objects.equal(user.guid(), param.id)) {
					result = UpdateResult.forUpdate(new ResponseUser(user.withFollowing(false)));
				} else {
					result = UpdateResult.forUpdateNotRequired();
				}
				return result;
			}
		});
		//endregion

		//region streams lists
		mCommandsDescription.addCommand(STREAM_FAVORITE_MAKE2, new Command<ResponseStreams, SelvitoApi.FavoriteElement>() {
			// Cached stream lists always invalidate when a stream is made a favorite.
			@Nonnull
			@Override
			public UpdateResult<ResponseStreams> apply(SelvitoApi.FavoriteElement streamFavoriteParam,
			                                           @Nonnull ResponseStreams responseStreams) {
				return UpdateResult.forInvalidate();
			}

		});

		// Unfavoriting removes the stream from a cached stream list, and returns not-required when
		// the stream was not in it.
		mCommandsDescription.addCommand(STREAM_FAVORITE_UNMAKE2, new Command<ResponseStreams, String>() {
			@Nonnull
			@Override
			public UpdateResult<ResponseStreams> apply(String unFavoriteGuid,
			                                           @Nonnull ResponseStreams responseStreams) {
				UpdateResult<ResponseStreams> result;
				// The presence check is made first so an unrelated guid returns not-required
				// instead of an equal copy.
				boolean found = Iterables.any(responseStreams.streams(), BaseStreamTypeOld.withGuid(unFavoriteGuid));
				if (found) {
					ImmutableList<BaseStreamTypeOld> filtered = ImmutableList.copyOf(Iterables.filter(
							responseStreams.streams(),
							Predicates.not(BaseStreamTypeOld.withGuid(unFavoriteGuid))));
					result = UpdateResult.forUpdate(new ResponseStreams(filtered, responseStreams.paging()));
				} else {
					result = UpdateResult.forUpdateNotRequired();
				}
				return result;
			}
		});

		//endregion

		//region Favorite Page
		mCommandsDescription.addCommand(STREAM_FAVORITE_MAKE3, new Command<FavoritesPostResponse, SelvitoApi.FavoriteElement>() {
			// The favorites page invalidates on both making and removing a favorite, whatever
			// stream guid is passed, including null.
			@Nonnull
			@Override
			public UpdateResult<FavoritesPostResponse> apply(@Nullable SelvitoApi.FavoriteElement streamFavoriteParam,
			                                                 @Nonnull FavoritesPostResponse favoritesPostResponse) {
				return UpdateResult.forInvalidate();
			}
		});

		mCommandsDescription.addCommand(STREAM_FAVORITE_UNMAKE3, new Command<FavoritesPostResponse, String>() {
			@Nonnull
			@Override
			public UpdateResult<FavoritesPostResponse> apply(@Nullable String streamGuid,
			                                                 @Nonnull FavoritesPostResponse favoritesPostResponse) {
				return UpdateResult.forInvalidate();
			}
		});
		//endregion

		//region MARK AS READ
		mCommandsDescription.addCommand(MARK_STREAM_AS_READ, new Command<ResponseCurrentUser, IdType>() {
			// Resets the new-posts counter of the matching favorite to zero; for example, favorite
			// s1 with 5 new posts becomes s1 with 0. Other favorites keep their counts and order.
			@Nonnull
			@Override
			public UpdateResult<ResponseCurrentUser> apply(IdType param,
			                                               @Nonnull ResponseCurrentUser obj) {
				UpdateResult<ResponseCurrentUser> result;
				boolean found = Iterables.any(obj.user().favorites(), CurrentUserType.FavoriteType.withStreamGuid(param.id));
				if (found) {
					ImmutableList.Builder<CurrentUserType.FavoriteType> favorites = ImmutableList.builder();
					for (CurrentUserType.FavoriteType favoriteType: obj.user().favorites()) {
						if (Objects.equal(favoriteType.streamGuid(), param.id)) {
							favorites.add(favoriteType.withNewPosts(0));
						} else {
							favorites.add(favoriteType);
						}
					}
					result = UpdateResult.forUpdate(new ResponseCurrentUser(obj.user().withNewFavorites(favorites.build())));
				} else {
					result = UpdateResult.forUpdateNotRequired();
				}
				return result;
			}
		});
		//endregion

		//region REORDER STACKS
		mCommandsDescription.addCommand(REORDER_STACK, new Command<CurrentUserResponseStacks, ReorderStacksParam>() {
			// A caller can set mCanceled before the command runs, and the cached order then stays
			// as it is.
			@Nonnull
			@Override
			public UpdateResult<CurrentUserResponseStacks> apply(ReorderStacksParam reorderStacksParam, @Nonnull CurrentUserResponseStacks currentUserResponseStacks) {
				UpdateResult<CurrentUserResponseStacks> result;
				if (reorderStacksParam.mCanceled) {
					result = UpdateResult.forUpdateNotRequired();
				} else {
					// Lists.transform gives a lazy view that maps each current stack to its guid;
					// it is the order that undo will restore.
					List<String> originGuids = Lists.transform(currentUserResponseStacks.getStacks(), BaseStackType.TO_GUID);
					CurrentUserResponseStacks newObject = currentUserResponseStacks.reorder(reorderStacksParam.mStacksGuids);
					// The reordered object is the map key, so undo finds the old order only when
					// handed a cached object equal to this one. For example, stacks A, B, C
					// reordered to C, A, B stores C, A, B mapped to A, B, C. Each cached object
					// this command is applied to adds its own entry.
					reorderStacksParam.mUpdated.put(newObject, originGuids);
					result = UpdateResult.forUpdate(newObject);
				}
				return result;
			}
		});

		mCommandsDescription.addCommand(UNDO_REORDER_STACK, new Command<CurrentUserResponseStacks, UndoReorderStacksParam>() {
			@Nonnull
			@Override
			public UpdateResult<CurrentUserResponseStacks> apply(UndoReorderStacksParam undoReorderStacksParam, @Nonnull CurrentUserResponseStacks currentUserResponseStacks) {
				ReorderStacksParam reorderParameter = undoReorderStacksParam.mReorderStacksParam;
				// Undo has to be built around the same ReorderStacksParam used for the reorder. A
				// null lookup, as when the reorder was canceled or the cache has changed since,
				// gives not-required.
				List<String> previousStacksGuids = reorderParameter.mUpdated.get(currentUserResponseStacks);
				return previousStacksGuids == null
						? UpdateResult.<CurrentUserResponseStacks>forUpdateNotRequired()
						: UpdateResult.forUpdate(currentUserResponseStacks.reorder(previousStacksGuids));
			}
		});
		//endregion

		//region DELETE STACKS
		mCommandsDescription.addCommand(DELETE_STACK, new Command<ResponseStacksPosts, IdType>() {
			// Deleting a stack invalidates only that stack's own cached page.
			@Nonnull
			@Override
			public UpdateResult<ResponseStacksPosts> apply(IdType param,
			                                               @Nonnull ResponseStacksPosts obj) {
				UpdateResult<ResponseStacksPosts> result;
				if (Objects.equal(obj.getStack().getGuid(), param.id)) {
					result = UpdateResult.forInvalidate();
				} else {
					result = UpdateResult.forUpdateNotRequired();
				}
				return result;
			}
		});

		mCommandsDescription.addCommand(DELETE_STACK2, new Command<CurrentUserResponseStacks, IdType>() {
			@Nonnull
			@Override
			public UpdateResult<CurrentUserResponseStacks> apply(IdType param,
			                                                     @Nonnull CurrentUserResponseStacks obj) {
				UpdateResult<CurrentUserResponseStacks> result;
				// Removes the deleted stack from the current user's stack list and keeps paging;
				// an absent guid gives not-required.
				boolean found = Iterables.any(obj.getStacks(), BaseStackType.stackWithGuid(param.id));
				if (found) {
					ImmutableList<CurrentUserResponseStacks.CurrentUserStackType> filtered = ImmutableList.copyOf(
							Iterables.filter(obj.getStacks(),
									Predicates.not(BaseStackType.<CurrentUserResponseStacks.CurrentUserStackType>stackWithGuid(param.id))));
					result = UpdateResult.forUpdate(new CurrentUserResponseStacks(filtered, obj.getPaging()));
				} else {
					result = UpdateResult.forUpdateNotRequired();
				}
				return result;
			}
		});

		mCommandsDescription.addCommand(DELETE_STACK3, new Command<ResponseStacks, IdType>() {
			@Nonnull
			@Override
			public UpdateResult<ResponseStacks> apply(IdType param,
			                                          @Nonnull ResponseStacks obj) {
				UpdateResult<ResponseStacks> result;
				// Removes the stack from another user's cached stack list the same way, as
				// BaseStackType elements.
				if (Iterables.any(obj.getStacks(), BaseStackType.stackWithGuid(param.id))) {
					Iterable<BaseStackType> filtered = Iterables.filter(obj.getStacks(),
							Predicates.not(BaseStackType.stackWithGuid(param.id)));
					result = UpdateResult.forUpdate(new ResponseStacks(ImmutableList.copyOf(filtered),
							obj.getPaging()));
				} else {
					result = UpdateResult.forUpdateNotRequired();
				}
				return result;
			}
		});

		//endregion

		//region UPDATE STACK
		mCommandsDescription.addCommand(UPDATED_STACK, new Command<ResponseStacksPosts, UpdateStack>() {
			@Nonnull
			@Override
			public UpdateResult<ResponseStacksPosts> apply(UpdateStack param,
			                                               @Nonnull ResponseStacksPosts obj) {
				UpdateResult<ResponseStacksPosts> result;
				ResponseStacksPosts.StackType stack = obj.getStack();
				// Only the stack's title and secret flag change; its guid, covers, paging and
				// items are copied over. The secret flag is a Boolean, so null is passed through
				// as it is.
				if (Objects.equal(stack.getGuid(), param.mStackGuid)) {
					ResponseStacksPosts.StackType newStack = new ResponseStacksPosts.StackType(
							stack.getGuid(), param.mTitle, stack.getCovers(), stack.getPaging(), param.mSecret, stack.getItems());
					result = UpdateResult.forUpdate(new ResponseStacksPosts(
							obj.getUser(), obj.getPosts(), obj.getStreams(), newStack));
				} else {
					result = UpdateResult.forUpdateNotRequired();
				}
				return result;
			}
		});

		mCommandsDescription.addCommand(UPDATED_STACK2, new Command<CurrentUserResponseStacks, UpdateStack>() {
			@Nonnull
			@Override
			public UpdateResult<CurrentUserResponseStacks> apply(UpdateStack param,
			                                                     @Nonnull CurrentUserResponseStacks obj) {
				// Rebuilds each matching stack with the new title and secret flag and keeps the
				// rest; the flag tells whether anything changed.
				boolean updated = false;
				ImmutableList.Builder<CurrentUserResponseStacks.CurrentUserStackType> stacks = ImmutableList.builder();
				for (CurrentUserResponseStacks.CurrentUserStackType stack: obj.getStacks()) {
					if (Objects.equal(stack.getGuid(), param.mStackGuid)) {
						updated = true;
						stacks.add(new CurrentUserResponseStacks.CurrentUserStackType(
								stack.getGuid(),
								param.mTitle,
								stack.getCovers(),
								param.mSecret));
					} else {
						stacks.add(stack);
					}
				}
				return updated
						? UpdateResult.forUpdate(new CurrentUserResponseStacks(stacks.build(), obj.getPaging()))
						: UpdateResult.<CurrentUserResponseStacks>forUpdateNotRequired();
			}
		});

		// Other users' cached stack lists always invalidate when a stack's title or secret flag
		// changes.
		mCommandsDescription.addCommand(UPDATED_STACK3, new Command<ResponseStacks, UpdateStack>() {
			@Nonnull
			@Override
			public UpdateResult<ResponseStacks> apply(UpdateStack param, @Nonnull ResponseStacks obj) {
				return UpdateResult.forInvalidate();
			}
		});

		//endregion
	}


	/**
	 * Returns a new list in which each post whose guid equals the updated post's guid is replaced
	 * by that post, and all others are kept in place. The guid is read once into a final local, so
	 * the anonymous Function can capture it.
	 */
	private ImmutableList<BasePostType> updatePost(ImmutableList<BasePostType> oldPosts,
	                                               final ResponsePost param) {
		final String postGuid = param.getPost().getGuid();
		return FluentIterable.from(oldPosts)
				.transform(new Function<BasePostType, BasePostType>() {
					@Nullable
					@Override
					public BasePostType apply(BasePostType inputPost) {
						return Objects.equal(inputPost.getGuid(), postGuid)
								? param.getPost()
								: inputPost;
					}
				}).toList();
	}

	/**
	 * Rebuilds a user list with the follow flag set on each entry matching the guid, keeping guid,
	 * username and avatar. For example, u1 and u2 both unfollowed, with u2 followed, become u1
	 * false and u2 true. Returns not-required when no entry matched.
	 */
	private Command.UpdateResult<ResponseUsers> followUser(IdType param,
	                                                       ResponseUsers users,
	                                                       boolean follow) {
		ImmutableList.Builder<ResponseUsers.UserType> builder = ImmutableList.builder();
		boolean updated = false;
		for (ResponseUsers.UserType user : users.users()) {
			if (Objects.equal(user.guid(), param.id)) {
				updated = true;
				builder.add(new ResponseUsers.UserType(user.guid(), user.username(), user.avatar(), follow));
			} else {
				builder.add(user);
			}
		}
		return updated
				? Command.UpdateResult.forUpdate(new ResponseUsers(users.paging(), builder.build()))
				: Command.UpdateResult.<ResponseUsers>forUpdateNotRequired();
	}

	/**
	 * Field initializers run before the constructor body, so this instance already exists when the
	 * constructor's addCommand calls use it, even though it is declared after them.
	 */
	private CommandsDescription mCommandsDescription = new CommandsDescription();

	/**
	 * Mark stream as read by user
	 */
	public final static CommandName<ResponseCurrentUser, IdType> MARK_STREAM_AS_READ = CommandName.of("markStreamAsRead");

	/**
	 * Make stream favorite for current user
	 */
	public final static CommandName<ResponseCurrentUser, SelvitoApi.FavoriteElement> STREAM_FAVORITE_MAKE = CommandName
			.of("streamFavoriteMake");

	/**
	 * Each numbered variant carries the same user action for a different cached response type, and
	 * the constructor registers a separate command for each one.
	 */
	public final static CommandName<ResponseStreams, SelvitoApi.FavoriteElement> STREAM_FAVORITE_MAKE2 = CommandName
			.of("streamFavoriteMake2");

	public final static CommandName<FavoritesPostResponse, SelvitoApi.FavoriteElement> STREAM_FAVORITE_MAKE3 = CommandName
			.of("streamFavoriteMake3");

	/**
	 * unmake user favorite stream
	 */
	public final static CommandName<ResponseCurrentUser, String> STREAM_FAVORITE_UNMAKE = CommandName
			.of("streamFavoriteUnmake");

	public final static CommandName<ResponseStreams, String> STREAM_FAVORITE_UNMAKE2 = CommandName
			.of("streamFavoriteUnmake2");

	public final static CommandName<FavoritesPostResponse, String> STREAM_FAVORITE_UNMAKE3 = CommandName
			.of("streamFavoriteUnmake3");

	/**
	 * Delete stream command
	 */
	public final static CommandName<ResponseStreams, DeleteStreamParam> DELETE_STREAM = CommandName
			.of("updatedStream");

	/**
	 * Reorder user stacks
	 */
	public final static CommandName<CurrentUserResponseStacks, ReorderStacksParam> REORDER_STACK = CommandName
			.of("reorderStacks");

	/**
	 * undo user stacks order
	 */
	public final static CommandName<CurrentUserResponseStacks, UndoReorderStacksParam> UNDO_REORDER_STACK = CommandName
			.of("undoReorderStacks");

	/**
	 * Update stack private/title
	 */
	public final static CommandName<ResponseStacksPosts, UpdateStack> UPDATED_STACK= CommandName
			.of("updatedStack");

	public final static CommandName<CurrentUserResponseStacks, UpdateStack> UPDATED_STACK2= CommandName
			.of("updatedStack2");

	public final static CommandName<ResponseStacks, UpdateStack> UPDATED_STACK3 = CommandName
			.of("updatedStack3");

	public final static CommandName<ResponseStacksPosts, IdType> DELETE_STACK = CommandName
			.of("deletedStack");

	public final static CommandName<CurrentUserResponseStacks, IdType> DELETE_STACK2 = CommandName
			.of("deletedStack2");

	public final static CommandName<ResponseStacks, IdType> DELETE_STACK3 = CommandName
			.of("deletedStack3");

	/**
	 * Command invoked when user change interests
	 */
	public final static CommandName<ResponseCurrentUser, ResponseCurrentUser> INTERESTS_UPDATED = CommandName
			.of("interests_updated");

	public final static CommandName<ResponseActivities, Object> INTERESTS_UPDATED2 = CommandName
			.of("interests_updated2");

	public final static CommandName<ResponseCurrentUser, ResponseCurrentUser> ACCOUNT_CONNECTED = CommandName
			.of("account_connected");

	public final static CommandName<ResponseCurrentUser, String> AVATAR_UPDATED = CommandName
			.of("avatarUpdated");

	public final static CommandName<ResponseCurrentUser, String> BANNER_UPDATED = CommandName
			.of("bannerUpdated");

	public final static CommandName<ResponseCurrentUser, ResponseCurrentUser> PROFILE_UPDATED = CommandName
			.of("profileUpdated");

	/**
	 * After user deleted item from stack its fired
	 */
	public final static CommandName<ResponseStacksPosts, DeletedItemFromStackParam> DELETED_ITEM_FROM_STACK = CommandName
			.of("deleted_item_from_stack");

	/**
	 * After user added item to stack its fired
	 */
	public final static CommandName<ResponseStacksPosts, AddedItemToStackParam> ADDED_ITEM_TO_STACK = CommandName
			.of("added_item_to_stack");

	public final static CommandName<CurrentUserResponseStacks, AddedItemToStackParam> ADDED_ITEM_TO_STACK2 = CommandName
			.of("added_item_to_stack2");

	public final static CommandName<ResponseCurrentUser, ResponseStreams> FAVORITE_STREAMS_DOWNLOADED = CommandName
			.of("favorite_streams_downloaded");

	/**
	 * After adding new stack to user
	 */
	public final static CommandName<ResponseStacks, ResponseStacksPosts> CREATE_STACK = CommandName
			.of("create_stack");

	public final static CommandName<CurrentUserResponseStacks, ResponseStacksPosts> CREATE_STACK2 = CommandName
			.of("create_stack1");

	/**
	 * After adding new comment to post by user
	 */
	public final static CommandName<ResponseComments, ResponseComments.PostType.CommentType> COMMENT_ADDED = CommandName
			.of("comment_added");

	public final static CommandName<FavoritesPostResponse, String> COMMENT_ADDED2 = CommandName
			.of("comment_added2");

	public final static CommandName<ResponseStreamWithPosts, String> COMMENT_ADDED3 = CommandName
			.of("comment_added3");

	public final static CommandName<ResponsePost, String> COMMENT_ADDED4 = CommandName
			.of("comment_added4");

	public final static CommandName<ResponseStacksPosts, String> COMMENT_ADDED5 = CommandName
			.of("comment_added5");


	// Loved posts start
	public final static CommandName<ResponsePost, ResponsePost> POST_LOVED2 = CommandName
			.of("post_loved2");

	public final static CommandName<ResponseStacksPosts, ResponsePost> POST_LOVED3 = CommandName
			.of("post_loved3");

	public final static CommandName<ResponseStreamWithPosts, ResponsePost> POST_LOVED4 = CommandName
			.of("post_loved4");

	public final static CommandName<FavoritesPostResponse, ResponsePost> POST_LOVED5 = CommandName
			.of("post_loved5");

	// Loved posts end


	public final static CommandName<ResponseUser, ResponseUser> USER_LOVED1 = CommandName
			.of("user_loved1");

	//follow start

	public final static CommandName<ResponseUsers, IdType> USER_FOLLOW1 = CommandName
			.of("userFollow1");

	public final static CommandName<ResponseUser, IdType> USER_FOLLOW2 = CommandName
			.of("userFollow2");

	public final static CommandName<ResponseUsers, IdType> USER_FOLLOW3 = CommandName
			.of("userFollow3");

	public final static CommandName<ResponseUsersWithLoveMeta, IdType> USER_FOLLOW4 = CommandName
			.of("userFollow4");

	// follow end


	//unFollow start
	public final static CommandName<ResponseUsers, IdType> USER_UN_FOLLOW1 = CommandName
			.of("userUnFollow1");

	public final static CommandName<ResponseUser, IdType> USER_UN_FOLLOW2 = CommandName
			.of("userUnFollow2");

	public final static CommandName<ResponseUsersWithLoveMeta, IdType> USER_UN_FOLLOW3 = CommandName
			.of("userUnFollow3");

	//unFollow end

	public static CacheKey<ResponsePost> forPost(String postGuid) {
		// Cache keys are plain strings built from path-like parts, so responses of one type for
		// different guids land under different keys.
		return CacheKey.of("post/" + postGuid);
	}

	public static CacheKey<FavoritesPostResponse> forFavoritesPosts() {
		return CacheKey.of("favorites/posts");
	}

	public static CacheKey<ResponseActivities> forFriendsActivities() {
		return CacheKey.of("activities/friends");
	}

	public static CacheKey<ResponseInterests> forInterests(@Nonnull Locale locale) {
		// The interests key is passed through LanguageProvider for the given locale, so interest
		// lists for different locales can be cached apart.
		return new LanguageProvider(locale).localizeCacheKey(CacheKey.of("interests"));
	}

	public static CacheKey<ResponseStreams> forStreams(String interestGuid, String searchQuery,
			SelvitoApi.Field field, SelvitoApi.Sort sortOrder) {
		// nullToEmpty makes a null interest or search query give the same key as an empty one.
		// Field and sort enter through their string forms, so the key looks like
		// streams?interest_guid=&search_query=cats&sort= followed by field, a colon and the sort.
		return CacheKey.of("streams?" + "interest_guid=" +
				Strings.nullToEmpty(interestGuid) + "&" + "search_query=" +
				Strings.nullToEmpty(searchQuery) + "&sort=" + field +
				":" + sortOrder);
	}

	public static CacheKey<ResponseStreams> forSuggestedStreams() {
		return CacheKey.of("suggested/streams");
	}

	public static CacheKey<ResponseActivities> forActivities() {
		return CacheKey.of("activities");
	}

	public static CacheKey<ResponseStream> forStream(String streamGuid) {
		return CacheKey.of("stream/" + streamGuid);
	}

	public static CacheKey<ResponseStreamWithPosts> forStreamPosts(String streamGuid) {
		// Posts and fans of a stream get their own suffixed keys, apart from the stream's own
		// stream/ key.
		return CacheKey.of("stream/" + streamGuid + "/posts");
	}

	public static CacheKey<ResponseStreamWithFans> forStreamFans(String streamGuid) {
		return CacheKey.of("stream/" + streamGuid + "/fans");
	}

	public static CacheKey<ResponseCurrentUser> forCurrentUser() {
		return CacheKey.of("user");
	}

	public static CacheKey<ResponseUser> forUser(String userGuid) {
		return CacheKey.of("users/" + userGuid);
	}

	public static CacheKey<ResponseUsers> forUsersFriends(String userGuid) {
		return CacheKey.of("users/" + userGuid + "/friends");
	}

	public static CacheKey<ResponseUsers> forUserFriends() {
		return CacheKey.of("user/friends");
	}
	/**
	 * The following list is cached as a response with love meta, unlike the followers list below,
	 * which uses plain ResponseUsers.
	 */
	public static CacheKey<ResponseUsersWithLoveMeta> forUserFriendsFollowing() {
		return CacheKey.of("user/friends/following");
	}

	public static CacheKey<ResponseUsers> forUserFriendsFollowers() {
		return CacheKey.of("user/friends/followers");
	}

	public static CacheKey<ResponseStreams> forUsersFavorites(String userGuid) {
		return CacheKey.of("users/" + userGuid + "/favorites");
	}

	public static CacheKey<ResponseStacks> forUserStacks(String userGuid) {
		return CacheKey.of("users/" + userGuid + "/stacks");
	}

	public static CacheKey<CurrentUserResponseStacks> forCurrentUserRecentStacks() {
		// The recent-sorted stack list is keyed apart from the plain list, though both hold
		// CurrentUserResponseStacks and so both can take the current-user stack commands.
		return CacheKey.of("user/stacks?sort=recent");
	}

	public static CacheKey<CurrentUserResponseStacks> forCurrentUserStacks() {
		return CacheKey.of("user/stacks");
	}

	public static CacheKey<ResponseStacksPosts> forCurrentUserStacksPost(String stackGuid) {
		return CacheKey.of("user/stacks/" + stackGuid);
	}

	public static CacheKey<ResponseStreams> forUserFavorites(String field, SelvitoApi.Sort sort) {
		// The key is the fixed prefix, the field, a colon and the sort's toString; a null sort
		// throws NullPointerException here.
		return CacheKey.of("user/favorites?sort" + field + ":" + sort.toString());
	}

	public static CacheKey<ResponseComments> forPostComments(String postGuid) {
		return CacheKey.of("posts/" + postGuid + "/comments");
	}

	public static CacheKey<ResponseUsers> forUsersSearch(String search) {
		// The search text is appended unchanged, so a null search gives the key users?q=null.
		return CacheKey.of("users?q="+search);
	}

	public static CacheKey<ResponsePartners> forStreamsPartners() {
		return CacheKey.of("streams/partners");
	}
	/**
	 * Invalidate object described by command name
	 *
	 * @param commandName name of command that command execute will invalidate data in cache
	 * @param parameter command paramters
	 */
	public <T, K> void invalidate(CommandName<T, K> commandName, K parameter) {
		// The generic K ties the parameter to the command name's parameter type, so a mismatched
		// parameter does not compile.
		mCommandsDescription.invalidate(commandName, parameter);
	}

	/**
	 * Register listener that will be inform about data invalidation on specific {@link CacheKey}
	 *
	 * @param cacheKey cache key for register
	 * @param invalidationListener invalidation listener
	 * @param <T> type for cache key
	 */
	public <T> void register(CacheKey<T> cacheKey, CacheInvalidationListener<T> invalidationListener) {
		mCommandsDescription.register(cacheKey, invalidationListener);
	}

	/**
	 * Remove listener from specific {@link CacheKey} from invalidation information
	 *
	 * @param cacheKey cache key to unregister
	 * @param invalidationListener invalidation listener that should be unregistered
	 * @param <T> type for cache key
	 */
	public <T> void unregister(CacheKey<T> cacheKey, CacheInvalidationListener<T> invalidationListener) {
		mCommandsDescription.unregister(cacheKey, invalidationListener);
	}

	public <T> void putCache(CacheKey<T> cacheKey, T data, List<CommandName<T, ?>> commands) {
		// The command list is typed CommandName<T, ?>, so only commands declared for the same
		// cached type T can be attached to the data.
		mCommandsDescription.putCache(cacheKey, data, commands);
	}

	/**
	 * Get cached value if present
	 *
	 * @param cacheKey cache key description to load cache
	 * @param <T> type of data to cache
	 * @return return cache value if its cached
	 */
	public <T> Optional<T> getCacheIfPresent(final CacheKey<T> cacheKey) {
		return mCommandsDescription.getCacheIfPresent(cacheKey);
	}

	public void clearAll() {
		mCommandsDescription.clearAll();
	}

	/**
	 * The add-to-stack commands read only mStackGuid.
	 */
	public static class AddedItemToStackParam {
		public ResponseStacksPosts mResponseAddToStack;
		public String mStackGuid;

		public AddedItemToStackParam(ResponseStacksPosts responseAddToStack,
		                             String stackGuid) {
			mResponseAddToStack = responseAddToStack;
			mStackGuid = stackGuid;
		}
	}
	/**
	 * The private fields are still readable by the enclosing class's commands, because Java lets
	 * an outer class use a nested class's private members.
	 */
	public static class DeletedItemFromStackParam {
		private final String mStackGuid;
		private final String mItemGuid;

		public DeletedItemFromStackParam(String stackGuid, String itemGuid) {
			mStackGuid = stackGuid;
			mItemGuid = itemGuid;
		}
	}

	public static class DeleteStreamParam {
		public String streamGuid;

		public DeleteStreamParam(String streamGuid) {
			this.streamGuid = streamGuid;
		}
	}


	/**
	 * Carries the new stack order and the state that links a reorder to its undo.
	 */
	public static class ReorderStacksParam {

		private List<String> mStacksGuids;
		public boolean mCanceled;
		/**
		 * Starts as an empty HashMap, so lookups depend on CurrentUserResponseStacks equality and
		 * hashing.
		 */
		public Map<CurrentUserResponseStacks, List<String>> mUpdated;

		public ReorderStacksParam(List<String> stacksGuids) {
			mStacksGuids = stacksGuids;
			mCanceled = false;
			mUpdated = Maps.newHashMap();
		}
	}

	/**
	 * Must wrap the very ReorderStacksParam passed to the reorder; a new one would have an empty
	 * map, and undo would then always be not-required.
	 */
	public static class UndoReorderStacksParam {
		public ReorderStacksParam mReorderStacksParam;

		public UndoReorderStacksParam(ReorderStacksParam reorderStacksParam) {
			mReorderStacksParam = reorderStacksParam;
		}
	}

	/**
	 * Holds the new title and secret flag for one stack, which the update-stack commands copy into
	 * the matching stack.
	 */
	public static class UpdateStack {

		private final String mStackGuid;
		private final String mTitle;
		private final Boolean mSecret;

		public UpdateStack(String stackGuid, String title, Boolean secret) {
			mStackGuid = stackGuid;
			mTitle = title;
			mSecret = secret;
		}
	}
}
