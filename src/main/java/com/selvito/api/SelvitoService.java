/*
 * Declares the v2 HTTP endpoints as a Retrofit interface, and Retrofit builds the implementation.
 * It fills {placeholders} from @Path arguments, adds @Query values to the query string and
 * converts @Body objects with its converter. Every method except listNotifications returns an
 * RxJava Observable, so the request runs only when subscribed. The paged endpoints take an
 * optional next_token, and a null token is left out of the query string.
 */
package com.selvito.api;

import com.selvito.api.model.AvatarsResponse;
import com.selvito.api.model.NewResponsePosts;
import com.selvito.api.model.RequestNotificationOptions;
import com.selvito.api.model.ResponseCurrentUser;
import com.selvito.api.model.ResponseEvents;
import com.selvito.api.model.ResponseNotifications;
import com.selvito.api.model.ResponsePost;
import com.selvito.api.model.ResponseStream;
import com.selvito.api.model.ResponseStreamWithPosts;
import com.selvito.api.model.ResponseStreamWithTopFanPosts;
import com.selvito.api.model.ResponseStreamWithTopFans;
import com.selvito.api.model.SingleNotificationType;
import com.selvito.api.model.UpdateProfileType;
import com.selvito.firebase.FirebaseMessage;

import java.io.IOException;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.http.Query;

import rx.Observable;

public interface SelvitoService {

    /**
     * These are the values declared for the "why" field of postReport. That parameter is a plain
     * String, so nothing enforces this set.
     */
    String REPORT_OPTION_SPAM = "spam";
    String REPORT_OPTION_EXPLICIT = "explicit";
    String REPORT_OPTION_GRAPHIC = "graphic";
    String REPORT_OPTION_HATEFUL = "hateful";
    String REPORT_OPTION_HARMFUL = "harmful";
    String REPORT_OPTION_ATTACKS = "attacks";
    String REPORT_OPTION_OTHER = "other";

    @GET("/v2/user/")
    Observable<ResponseCurrentUser> getUser();

    /**
     * The fixed query parameter in the path is kept, and next_token is appended after it.
     */
    @Nonnull
    @GET("/v2/posts?filter=trending")
    Observable<NewResponsePosts> getTrendingFeed(@Nullable @Query("next_token") String nextToken);

    @GET("/v2/user/loves/")
    Observable<NewResponsePosts> getLovesPosts(@Nullable @Query("next_token") String nextToken);

    @GET("/v2/user/posts/")
    Observable<NewResponsePosts> getUploadPosts(@Nullable @Query("next_token") String nextToken);

    /**
     * The argument order differs from the path: the token comes first and the user id second, and
     * both are Strings, so a swap compiles silently.
     */
    @GET("/v2/users/{id}/loves/")
    Observable<NewResponsePosts> getFriendLovesPosts(@Nullable @Query("next_token") String nextToken,
                                                     @Nonnull @Path("id") String friendId);

    @GET("/v2/users/{id}/uploads/")
    Observable<NewResponsePosts> getFriendUploadPosts(@Nullable @Query("next_token") String nextToken,
                                                      @Nonnull @Path("id") String friendId);

    @Nonnull
    @GET("/v2/streams/{streamId}")
    Observable<ResponseStream> getStream(@Nonnull @Path("streamId") String streamId);

    @Nonnull
    @GET("/v2/streams/{streamId}/posts")
    Observable<ResponseStreamWithPosts> getStreamWithPosts(@Nonnull @Path("streamId") String streamId,
                                                           @Nullable @Query("next_token") String nextToken);

    /**
     * Differs from getStream only by the fixed fields parameter and the optional next_token.
     */
    @Nonnull
    @GET("/v2/streams/{streamId}?fields=top_fan_posts")
    Observable<ResponseStreamWithTopFanPosts> getStreamWithTopFanPosts(@Nonnull @Path("streamId") String streamId,
                                                                       @Nullable @Query("next_token") String nextToken);

    @Nonnull
    @GET("/v2/streams/{streamId}?fields=top_fans")
    Observable<ResponseStreamWithTopFans> getStreamWithTopFans(@Nonnull @Path("streamId") String streamId);

    /**
     * The response body is converted to a plain Object, so no typed model is produced.
     */
    @POST("/v2/streams/{streamId}/love")
    Observable<Object> postStreamLove(@Nonnull @Path("streamId") String streamId);

    /**
     * Runs synchronously and blocks the calling thread until the reply arrives. Retrofit lets an
     * error handler's checked exception escape only when the method declares it, so declaring
     * IOException allows the IOException subclasses built by SelvitoErrorHandler to surface here.
     */
    @Nonnull
    @GET("/v2/notifications")
    ResponseNotifications listNotifications() throws IOException;

    /**
     * source and limit are fixed in the path, so every request carries limit=20 along with any
     * next_token.
     */
    @Nonnull
    @GET("/v2/streams/{streamId}/posts?source=fans&limit=20")
    Observable<ResponseStreamWithPosts> getStreamWithLatestFanPosts(@Nonnull @Path("streamId") String streamId,
                                                                    @Nullable @Query("next_token") String nextToken);

    @GET("/v2/posts/{postId}")
    Observable<ResponsePost> getPost(@Nonnull @Path("postId") String postId);

    @DELETE("/v2/posts/{postId}")
    Observable<Object> deletePost(@Nonnull @Path("postId") String postId);

    @GET("/v2/user/events/")
    Observable<ResponseEvents> getEvents();

    /**
     * options is serialised by the configured converter as the request body.
     */
    @PUT("/v2/user/events/")
    Observable<Object> putNotificationsOptions(@Body RequestNotificationOptions options);

    @GET("/v2/notifications/{notificationId}")
    Observable<SingleNotificationType> getNotification(@Path("notificationId") String notificationId);

    @POST("/v2/streams/{id}/channel_push")
    Observable<Object> streamMessage(@Path("id") String streamId,
                                     @Body FirebaseMessage message);

    @GET("/v2/user/avatars")
    Observable<AvatarsResponse> avatars();

    /**
     * Form-encoded, so allowsComments is sent as the field allows_comments with the text true or
     * false.
     */
    @FormUrlEncoded
    @PUT("/v2/posts/{postId}")
    Observable<Object> updatePost(@Nonnull @Path("postId") String postId,
                                  @Field("allows_comments") boolean allowsComments);

    @POST("/v2/posts/{postId}/love")
    Observable<ResponsePost> postPostLove(@Nonnull @Path("postId") String postId);

    /**
     * reportWhy is sent as the form field why; the REPORT_OPTION_ constants hold the values
     * declared for it.
     */
    @FormUrlEncoded
    @POST("/v2/posts/{postId}/report")
    Observable<ResponsePost> postReport(@Nonnull @Path("postId") String postId,
                                        @Field("why") String reportWhy);

    /**
     * Uses the same path as getUser but with PUT, and parses the reply as ResponseCurrentUser just
     * as getUser does.
     */
    @PUT("/v2/user/")
    Observable<ResponseCurrentUser> updateUser(@Body UpdateProfileType request);
}
