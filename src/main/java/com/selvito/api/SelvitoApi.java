/*
 * Builds and runs typed HTTP calls against a REST service from one injected SelvitoApi that holds
 * a request factory, a server base URL, an OVal validator, a JSON content provider and a network
 * scheduler. Accessor methods return small grouping objects, and their methods construct request
 * objects. These are inner classes, so every request reaches the enclosing instance's shared
 * collaborators. A request stores an HTTP method, a URI template and @Key fields. On execution
 * SelvitoBaseRequest expands the template against those fields, appends the leftover non-null
 * fields as query parameters and sends it. SelvitoRequest then parses and validates the body,
 * while SelvitoNoResponseRequest discards it and can wrap the call in an Observable.
 */
package com.selvito.api;

import com.qualarel.rx.ResponseOrError;
import com.qualarel.rx.dagger.NetworkScheduler;
import com.google.api.client.http.GenericUrl;
import com.google.api.client.http.HttpContent;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestFactory;
import com.google.api.client.http.HttpResponse;
import com.google.api.client.http.InputStreamContent;
import com.google.api.client.http.UrlEncodedContent;
import com.google.api.client.util.Key;
import com.google.common.base.MoreObjects;
import com.google.common.base.Optional;
import com.google.gson.annotations.SerializedName;
import com.selvito.api.content.GsonHttpContent;
import com.selvito.api.content.MultipartFormContent;
import com.selvito.api.model.CurrentUserResponseStacks;
import com.selvito.api.model.FavoritesPostResponse;
import com.selvito.api.model.ResponseAccessToken;
import com.selvito.api.model.ResponseActivities;
import com.selvito.api.model.ResponseComment;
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
import com.selvito.api.model.ResponseVersion;
import com.selvito.api.model.UpdateProfileType;
import com.selvito.api.validator.ValidationException;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

import net.sf.oval.ConstraintViolation;
import net.sf.oval.Validator;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;

import static com.google.api.client.http.UriTemplate.expand;
import static com.google.common.base.Preconditions.checkArgument;
import static com.google.common.base.Preconditions.checkNotNull;
import static com.google.common.base.Preconditions.checkState;

public class SelvitoApi {

    /**
     * Every request created from this instance reads these five collaborators through its
     * enclosing-instance reference when it is built or executed, rather than holding references of
     * its own.
     */
    @Nonnull
    private final HttpRequestFactory mRequestFactory;
    @Nonnull
    private final Server mServer;
    @Nonnull
    private final Validator mValidator;
    @Nonnull
    private final Provider<GsonHttpContent> mGsonHttpContentProvider;
    @Nonnull
    private final Scheduler mNetworkScheduler;


    @Inject
    public SelvitoApi(@Nonnull HttpRequestFactory requestFactory, @Nonnull Server server,
                     @Nonnull Validator validator,
                     @Nonnull Provider<GsonHttpContent> gsonHttpContentProvider,
                     @Nonnull @NetworkScheduler Scheduler networkScheduler) {
        // Each argument is null-checked before it is stored, so a missing dependency fails here
        // with a NullPointerException rather than later, on the first request that uses it.
        mRequestFactory = checkNotNull(requestFactory);
        mServer = checkNotNull(server);
        mValidator = checkNotNull(validator);
        mGsonHttpContentProvider = checkNotNull(gsonHttpContentProvider);
        mNetworkScheduler = checkNotNull(networkScheduler);
    }

    /**
     * Each accessor returns a new group object with no state of its own. The groups exist to reach
     * their request classes, which as inner classes of this instance share its factory, server,
     * validator and scheduler.
     */
    public UsersApi users() {
        return new UsersApi();
    }

    public VersionApi versions() {
        return new VersionApi();
    }

    public Activities activities() {
        return new Activities();
    }

    public UserApi user() {
        return new UserApi();
    }

    public PostsApi posts() {
        return new PostsApi();
    }

    public InterestsApi interests() {
        return new InterestsApi();
    }

    public StreamsApi streams() {
        return new StreamsApi();
    }

    public TokenApi token() {
        return new TokenApi();
    }

    public CommentsApi comments() {
        return new CommentsApi();
    }

    /**
     * Actions on a single comment. The guid passed to report() fills the {commentGuid} segment of
     * the path.
     */
    public class CommentsApi {
        public ReportApi report(String commentGuid) {
            return new ReportApi(commentGuid);
        }

        /**
         * Void is the declared response type, so process() lets a null parse result through and
         * skips validation for this call.
         */
        public class ReportApi extends SelvitoRequest<Void> {
            private static final String REST_PATH = "v2/comments/{commentGuid}/reports";

            @Key("commentGuid")
            final String mCommentGuid;

            public ReportApi(String commentGuid) {
                super("POST", REST_PATH, null, Void.class);
                this.mCommentGuid = checkNotNull(commentGuid);
            }
        }
    }

    /**
     * Every factory method returns a LoginApi subclass that POSTs to v2/token. The subclasses
     * differ only in their grant_type value and in the credential fields they add to the query.
     */
    public class TokenApi {
        TokenApi() {
        }

        public LoginWithEmailApi loginWithEmail(String email, String password) {
            return new LoginWithEmailApi(email, password);
        }

        public RegisterWithEmailApi registerWithEmail(String email, String password) {
            return new RegisterWithEmailApi(email, password);
        }

        public LoginWithResetPasswordApi loginWithResetPassord(String passwordToken,
                                                               String newPassword) {
            return new LoginWithResetPasswordApi(passwordToken, newPassword);
        }

        public LoginWithFacebook loginWithFacebook(String facebookToken) {
            return new LoginWithFacebook(facebookToken);
        }

        public LoginWithTwitterApi loginWithTwitter(String oauthToken, String oauthSecret) {
            return new LoginWithTwitterApi(oauthToken, oauthSecret);
        }

        public class LoginWithTwitterApi extends LoginApi {
            @Key("twitter_token[oauth_token]")
            final String oauthToken;

            @Key("twitter_token[oauth_token_secret]")
            final String oauthSecret;

            LoginWithTwitterApi(String oauthToken, String oauthSecret) {
                super("twitter_token");
                this.oauthToken = checkNotNull(oauthToken);
                this.oauthSecret = checkNotNull(oauthSecret);
            }
        }

        /**
         * Sends grant_type facebook_token, with the token itself under the facebook_token
         * parameter.
         */
        public class LoginWithFacebook extends LoginApi {

            @Key("facebook_token")
            final String facebookToken;

            LoginWithFacebook(final String facebookToken) {
                super("facebook_token");
                this.facebookToken = checkNotNull(facebookToken);
            }
        }

        /**
         * Sends grant_type password_token together with the reset token and the new password.
         */
        public class LoginWithResetPasswordApi extends LoginApi {

            @Key("reset_password_token")
            final String mPasswordToken;
            @Key("password")
            final String mNewPassword;
            @Key("password_confirmation")
            final String mNewPasswordConfirmation;

            LoginWithResetPasswordApi(final String passwordToken, final String newPassword) {
                super("password_token");
                mPasswordToken = checkNotNull(passwordToken);
                mNewPassword = checkNotNull(newPassword);
                // The confirmation is copied from the same argument, so password and
                // password_confirmation always carry identical values and the caller never
                // supplies a separate confirmation.
                mNewPasswordConfirmation = newPassword;
            }
        }

        public class RegisterWithEmailApi extends LoginApi {

            @Key("email")
            final String email;

            @Key
            final String password;

            RegisterWithEmailApi(final String email, final String password) {
                super("registration");
                this.email = checkNotNull(email);
                this.password = checkNotNull(password);
            }
        }

        /**
         * Base for every token request: a POST to v2/token with no JSON body whose response is
         * parsed into ResponseAccessToken and validated. grant_type is the one field that all
         * subclasses share, and it must not be null.
         */
        abstract public class LoginApi extends SelvitoRequest<ResponseAccessToken> {
            private static final String REST_PATH = "v2/token";

            @Key("grant_type")
            final String grantType;


            public LoginApi(final String grantType) {
                super("POST", REST_PATH, null, ResponseAccessToken.class);
                this.grantType = checkNotNull(grantType);
            }
        }

        /**
         * Sends grant_type password, with the email under the username key.
         */
        public class LoginWithEmailApi extends LoginApi {

            @Key("username")
            final String email;

            final String password;

            LoginWithEmailApi(final String email, final String password) {
                super("password");
                this.email = checkNotNull(email);
                this.password = checkNotNull(password);
                // The password goes in a form body, because the query string ends up in server and
                // proxy logs.
                setContent(new UrlEncodedContent(Collections.singletonMap("password", password)));
            }
        }
    }

    public class StreamsApi {
        StreamsApi() {
        }

        /**
         * A null nextToken is accepted. The field then stays null and expansion leaves next_token
         * off the URL.
         */
        public SuggestedApi suggested(@Nullable String nextToken) {
            return new SuggestedApi(nextToken);
        }

        public ListApi list() {
            return new ListApi();
        }

        public GetApi get(String streamGuid) {
            return new GetApi(streamGuid);
        }

        /**
         * All values end up in the query string. StreamPostsPostApi explains how the two boolean
         * flags are turned into strings.
         */
        public StreamPostsPostApi postsPost(@Nonnull String streamGuid,
                                            @Nonnull String body,
                                            @Nonnull String assertUrl,
                                            boolean isCommentEnable,
                                            boolean isOfficial) {
            return new StreamPostsPostApi(streamGuid, body, assertUrl, isCommentEnable, isOfficial);
        }

        /**
         * The guid is checked here and again in the constructor, so a null fails as soon as the
         * request is created.
         */
        public StreamPostsApi posts(String streamGuid) {
            return new StreamPostsApi(checkNotNull(streamGuid));
        }

        public FansApi fans(String streamGuid) {
            return new FansApi(checkNotNull(streamGuid));
        }

        public Partners partners() {
            return new Partners();
        }

        public class Partners {
            Partners() {
            }

            /**
             * The return type is the nested request class List, not java.util.List. Within
             * Partners the simple name List resolves to the inner class.
             */
            public List list() {
                return new List();
            }

            public class List extends SelvitoRequest<ResponsePartners> {
                private static final String REST_PATH = "v2/streams/partners";

                public List() {
                    super("GET", REST_PATH, null, ResponsePartners.class);
                }
            }
        }

        /**
         * A paged GET of a stream's fans. streamGuid fills the path, and next_token is appended as
         * a query parameter only after withNextToken sets it.
         */
        public class FansApi extends SelvitoRequest<ResponseStreamWithFans> {

            private static final String REST_PATH = "v2/streams/{streamGuid}/fans";

            @Key
            final String streamGuid;

            @Key("next_token")
            String nextToken;

            FansApi(String streamGuid) {
                super("GET", REST_PATH, null, ResponseStreamWithFans.class);
                this.streamGuid = checkNotNull(streamGuid);
            }

            /**
             * Returns the same instance so calls can be chained. Pass the token from the previous
             * response, or null to leave the parameter out.
             */
            public FansApi withNextToken(String nextToken) {
                this.nextToken = nextToken;
                return this;
            }
        }

        /**
         * A paged GET of a stream's posts, built the same way as FansApi: the guid goes into the
         * path and the optional next_token into the query.
         */
        public class StreamPostsApi extends SelvitoRequest<ResponseStreamWithPosts> {
            private static final String REST_PATH = "v2/streams/{streamGuid}/posts";

            @Key
            final String streamGuid;

            @Key("next_token")
            String nextToken;

            public StreamPostsApi(String streamGuid) {
                super("GET", REST_PATH, null, ResponseStreamWithPosts.class);
                this.streamGuid = checkNotNull(streamGuid);
            }

            /**
             * Mutates and returns this request, so the token is picked up by the next execute()
             * because the URL is rebuilt on every send.
             */
            public StreamPostsApi withNextToken(String nextToken) {
                this.nextToken = nextToken;
                return this;
            }
        }

        /**
         * Expects no response body. No content object is passed, so every field, including the
         * post text, is sent through the query string.
         */
        public class StreamPostsPostApi extends SelvitoNoResponseRequest {
            private static final String REST_PATH = "v2/streams/{streamGuid}/posts";

            @Key("body")
            @Nonnull
            private final String mBody;

            @Key("asset_url")
            @Nonnull
            final String mAssetUrl;

            @Key
            @Nonnull
            final String streamGuid;

            /**
             * Always set, and sent as the string true or false.
             */
            @Key("allows_comments")
            final String mIsCommentsEnable;

            /**
             * Set only when the flag is true. A false flag leaves the field null, so expansion
             * drops it and no official=false parameter is sent.
             */
            @Key("official")
            final String mIsOfficial;

            public StreamPostsPostApi(@Nonnull String streamGuid,
                                      @Nonnull String body,
                                      @Nonnull String assetUrl,
                                      boolean isCommentEnable,
                                      boolean isOfficial) {
                super("POST", REST_PATH, null);
                mBody = checkNotNull(body);
                mAssetUrl = checkNotNull(assetUrl);
                this.streamGuid = checkNotNull(streamGuid);
                this.mIsCommentsEnable = isCommentEnable ? "true" : "false";
                this.mIsOfficial = isOfficial ? "true" : null;
            }
        }

        /**
         * Fetches one stream. The guid is substituted into the {streamGuid} path segment.
         */
        public class GetApi extends SelvitoRequest<ResponseStream> {

            private static final String REST_PATH = "v2/streams/{streamGuid}";

            @Key
            String streamGuid;

            public GetApi(String streamGuid) {
                super("GET", REST_PATH, null, ResponseStream.class);
                this.streamGuid = streamGuid;
            }
        }

        /**
         * Every filter starts null and reaches the query only after a with* method sets it, so an
         * unconfigured ListApi requests v2/streams with no parameters.
         */
        public class ListApi extends SelvitoRequest<ResponseStreams> {

            private static final String REST_PATH = "v2/streams";

            @Key("interest_id")
            String mInterestGuid;

            @Key("next_token")
            String mNextToken;

            @Key("q")
            String mSearchQuery;

            @Key("sort")
            String mSort;

            ListApi() {
                super("GET", REST_PATH, null, ResponseStreams.class);
            }

            public ListApi withInterestGuid(String interestGuid) {
                mInterestGuid = interestGuid;
                return this;
            }

            public ListApi withSearchQeury(String searchQeury) {
                mSearchQuery = searchQeury;
                return this;
            }

            /**
             * Builds the sort value from the enums' toString overrides. For example,
             * Field.POSTED_AT with Sort.DESC yields sort=posted_at:desc. Both arguments must be
             * non-null or a NullPointerException is thrown.
             */
            public ListApi withSort(SelvitoApi.Field field, SelvitoApi.Sort asc) {
                checkNotNull(field);
                checkNotNull(asc);
                mSort = field.toString() + ":" + asc.toString();
                return this;
            }

            public ListApi withNextToken(String nextToken) {
                mNextToken = nextToken;
                return this;
            }
        }

        public class SuggestedApi extends SelvitoRequest<ResponseStreams> {
            private static final String REST_PATH = "v2/streams/suggested";

            @Key("next_token")
            @Nullable
            final String mNextToken;

            SuggestedApi(@Nullable String nextToken) {
                super("GET", REST_PATH, null, ResponseStreams.class);
                mNextToken = nextToken;
            }
        }
    }

    /**
     * Field names in the form the server expects. toString returns the lowercase wire name, such
     * as posted_at, instead of the constant name, and the sort builders depend on that.
     */
    public enum Field {
        NAME("name"),
        POSTED_AT("posted_at");

        private final String mName;

        Field(String name) {
            mName = name;
        }

        /**
         * Overridden so that string concatenation in withSort produces the wire name directly.
         */
        @Override
        public String toString() {
            return mName;
        }
    }

    /**
     * Sort directions in wire form. toString yields asc or desc for the second half of a
     * field:direction sort value.
     */
    public enum Sort {

        ASC("asc"),
        DESC("desc");

        private final String mOrder;

        Sort(String order) {
            mOrder = order;
        }

        @Override
        public String toString() {
            return mOrder;
        }
    }

    /**
     * Groups the single call that reads v2/interests.
     */
    public class InterestsApi {

        InterestsApi() {
        }

        public GetApi get() {
            return new GetApi();
        }

        /**
         * A GET with no parameters, parsed into ResponseInterests.
         */
        public class GetApi extends SelvitoRequest<ResponseInterests> {
            private static final String REST_PATH = "v2/interests";

            GetApi() {
                super("GET", REST_PATH, null, ResponseInterests.class);
            }
        }
    }

    /**
     * Post-level operations. Comment calls are nested one level deeper under comments().
     */
    public class PostsApi {

        PostsApi() {
        }

        public GetApi get(String postGuid) {
            return new GetApi(postGuid);
        }

        public PutApi put(@Nonnull String streamId, @Nonnull String postTitle,
                          @Nonnull String objectName) {
            return new PutApi(streamId, postTitle, objectName);
        }

        public CommentsApi comments() {
            return new CommentsApi();
        }

        /**
         * Separate from the top-level CommentsApi. These calls are scoped to a post through the
         * {postGuid} path variable.
         */
        public class CommentsApi {
            CommentsApi() {
            }

            public ListApi list(String postGuid) {
                return new ListApi(postGuid);
            }

            public AddApi add(String postGuid, String body) {
                return new AddApi(postGuid, body);
            }

            /**
             * POSTs a comment. No content object is passed, so the comment text travels as the
             * body query parameter and not as a JSON payload.
             */
            public class AddApi extends SelvitoRequest<ResponseComment> {
                public static final String REST_PATH = "v2/posts/{postGuid}/comments";

                @Key("postGuid")
                final String mPostGuid;

                @Key("body")
                final String mBody;

                public AddApi(String postGuid, String body) {
                    super("POST", REST_PATH, null, ResponseComment.class);
                    this.mPostGuid = checkNotNull(postGuid);
                    this.mBody = checkNotNull(body);
                }
            }

            /**
             * A paged GET of a post's comments, using the same template as AddApi but the GET
             * method.
             */
            public class ListApi extends SelvitoRequest<ResponseComments> {
                public static final String REST_PATH = "v2/posts/{postGuid}/comments";

                @Key("next_token")
                String mNextToken;

                @Key("postGuid")
                final String mPostGuid;

                ListApi(String postGuid) {
                    super("GET", REST_PATH, null, ResponseComments.class);
                    this.mPostGuid = checkNotNull(postGuid);
                }

                /**
                 * The same paging contract as withNextToken elsewhere under a different name: it
                 * stores the token and returns this request for chaining.
                 */
                public ListApi withLoadMore(String nextToken) {
                    this.mNextToken = nextToken;
                    return this;
                }
            }

        }

        /**
         * Fetches one post by guid.
         */
        public class GetApi extends SelvitoRequest<ResponsePost> {

            private static final String REST_PATH = "v2/posts/{postId}";

            @Key("postId")
            private final String mPostGuid;

            GetApi(String postGuid) {
                super("GET", REST_PATH, null, ResponsePost.class);
                this.mPostGuid = postGuid;
            }
        }

        public class PutApi extends SelvitoNoResponseRequest {
            private static final String REST_PATH = "v2/posts/{asdf}";

            PutApi(@Nonnull String streamId, @Nonnull String postTitle,
                   @Nonnull String objectName) {
                super("PUT", REST_PATH, null);
            }
        }
    }

    /**
     * Operations under the v2/user path. None of them carries a user id in the URL itself.
     */
    public class UserApi {

        UserApi() {
        }

        public FavoritesApi favorites() {
            return new FavoritesApi();
        }

        public GetApi get() {
            return new GetApi();
        }

        public UpdateProfileApi update(final UpdateProfileType data) {
            return new UpdateProfileApi(data);
        }

        public UpdateAvatarApi updateAvatar() {
            return new UpdateAvatarApi();
        }

        public UpdateBannerApi updateBanner() {
            return new UpdateBannerApi();
        }

        public ChangePasswordApi changePassword(String currentPassword, String newPassword) {
            return new ChangePasswordApi(currentPassword, newPassword);
        }

        public FriendsApi friends() {
            return new FriendsApi();
        }

        public StacksApi stacks() {
            return new StacksApi();
        }

        public PasswordApi password() {
            return new PasswordApi();
        }

        public InterestsApi interests() {
            return new InterestsApi();
        }

        public FacebookApi facebook() {
            return new FacebookApi();
        }

        public TwitterApi twitter() {
            return new TwitterApi();
        }

        public DevicesApi devices() {
            return new DevicesApi();
        }

        public VerifyApi verify(final String email, final String password,
                                final String facebookToken, final String twitterToken) {
            return new VerifyApi(email, password, facebookToken, twitterToken);
        }

        /**
         * POST to v2/user/verify, parsed into ResponseCurrentUser.
         */
        public class VerifyApi extends SelvitoRequest<ResponseCurrentUser> {
            private static final String REST_PATH = "v2/user/verify";

            @Key("email")
            final String mEmail;

            @Key("password")
            final String mPassword;

            @Key("facebook_token")
            final String mFacebookToken;

            @Key("twitter_token")
            final String mTwitterToken;

            /**
             * None of the four values is null-checked. Any null value is dropped from the query,
             * so a caller can send only the credentials that apply.
             */
            public VerifyApi(final String email, final String password,
                             final String facebookToken, final String twitterToken) {
                super("POST", REST_PATH, null, ResponseCurrentUser.class);
                this.mEmail = email;
                this.mPassword = password;
                this.mFacebookToken = facebookToken;
                this.mTwitterToken = twitterToken;
            }
        }

        /**
         * put() sends PUT with the device id in the path, and post() sends POST to the collection
         * with the id as a query parameter. Both share the device fields of PostPutApi.
         */
        public class DevicesApi {
            DevicesApi() {
            }

            public PutApi put(@Nonnull String id, @Nonnull String name,
                              @Nonnull String appVersion, @Nonnull String locale,
                              @Nullable String gcmToken) {
                return new PutApi(id, name, appVersion, locale, gcmToken);
            }

            public PostApi post(@Nonnull String id, @Nonnull String name,
                                @Nonnull String appVersion, @Nonnull String locale,
                                @Nullable String gcmToken) {
                return new PostApi(id, name, appVersion, locale, gcmToken);
            }

            public class PutApi extends PostPutApi {
                private static final String REST_PATH = "v2/user/devices/{id}";

                /**
                 * Matches the {id} template variable, so the value fills the path.
                 */
                @Key("id")
                final String mId;

                public PutApi(@Nonnull String id, @Nonnull String name,
                              @Nonnull String appVersion, @Nonnull String locale,
                              @Nullable String gcmToken) {
                    super("PUT", REST_PATH, name, appVersion, locale, gcmToken);
                    this.mId = checkNotNull(id);
                }
            }

            public class PostApi extends PostPutApi {
                private static final String REST_PATH = "v2/user/devices";

                /**
                 * This template has no {id} variable, so expansion appends the value as an id
                 * query parameter.
                 */
                @Key("id")
                final String mId;

                public PostApi(@Nonnull String id, @Nonnull String name,
                               @Nonnull String appVersion, @Nonnull String locale,
                               @Nullable String gcmToken) {
                    super("POST", REST_PATH, name, appVersion, locale, gcmToken);
                    this.mId = checkNotNull(id);
                }
            }

            /**
             * Device fields shared by both verbs. The wire names differ from the field names: the
             * locale is sent as location, the app version as api_version and the push token as
             * pn_token.
             */
            public abstract class PostPutApi extends SelvitoRequest<ResponseCurrentUser> {

                @Key("name")
                final String mName;

                @Key("location")
                final String mLocale;

                @Key("api_version")
                final String mAppVersion;

                /**
                 * Optional. A null token is omitted from the query.
                 */
                @Key("pn_token")
                final String mGcmToken;

                @Key("kind")
                final String mKind;

                public PostPutApi(@Nonnull String requestMethod, @Nonnull String restPath,
                                  @Nonnull String name, @Nonnull String appVersion,
                                  @Nonnull String locale, @Nullable String gcmToken) {
                    super(requestMethod, restPath, null, ResponseCurrentUser.class);
                    this.mName = checkNotNull(name);
                    this.mLocale = checkNotNull(locale);
                    this.mAppVersion = checkNotNull(appVersion);
                    this.mGcmToken = gcmToken;
                    // Fixed to android for every device request. No caller can change it.
                    this.mKind = "android";
                }
            }
        }

        /**
         * put() sends the OAuth token pair to v2/user/twitter and delete() sends DELETE to the
         * same path. Both parse the returned user.
         */
        public class TwitterApi {
            TwitterApi() {
            }

            public PutApi put(String oauthToken, String oauthSecret) {
                return new PutApi(oauthToken, oauthSecret);
            }

            public DeleteApi delete() {
                return new DeleteApi();
            }

            public class DeleteApi extends SelvitoRequest<ResponseCurrentUser> {
                private static final String REST_PATH = "v2/user/twitter";

                public DeleteApi() {
                    super("DELETE", REST_PATH, null, ResponseCurrentUser.class);
                }
            }

            public class PutApi extends SelvitoRequest<ResponseCurrentUser> {
                private static final String REST_PATH = "v2/user/twitter";

                /**
                 * The bracketed keys are used verbatim as query parameter names.
                 */
                @Key("token[oauth_token]")
                final String oauthToken;

                @Key("token[oauth_token_secret]")
                final String oauthSecret;

                PutApi(final String oauthToken, final String oauthSecret) {
                    super("PUT", REST_PATH, null, ResponseCurrentUser.class);
                    this.oauthToken = checkNotNull(oauthToken);
                    this.oauthSecret = checkNotNull(oauthSecret);
                }
            }
        }

        /**
         * put() sends the Facebook token as token to v2/user/facebook, and delete() sends DELETE
         * to the same path. Both parse the returned user.
         */
        public class FacebookApi {
            FacebookApi() {
            }

            public PutApi put(String facebookToken) {
                return new PutApi(facebookToken);
            }

            public DeleteApi delete() {
                return new DeleteApi();
            }

            public class DeleteApi extends SelvitoRequest<ResponseCurrentUser> {
                private static final String REST_PATH = "v2/user/facebook";

                public DeleteApi() {
                    super("DELETE", REST_PATH, null, ResponseCurrentUser.class);
                }
            }

            public class PutApi extends SelvitoRequest<ResponseCurrentUser> {
                private static final String REST_PATH = "v2/user/facebook";

                @Key("token")
                final String mFacebookToken;


                PutApi(final String facebookToken) {
                    super("PUT", REST_PATH, null, ResponseCurrentUser.class);
                    this.mFacebookToken = checkNotNull(facebookToken);
                }
            }
        }

        public class InterestsApi {
            InterestsApi() {
            }

            public UpdateApi update(final List<String> categoriesGuids, final List<String> interestsGuids) {
                return new UpdateApi(categoriesGuids, interestsGuids);
            }

            /**
             * PUT to v2/user/interests. Both lists are required to be non-null, but either may be
             * empty.
             */
            public class UpdateApi extends SelvitoRequest<ResponseCurrentUser> {

                private static final String REST_PATH = "v2/user/interests";

                /**
                 * The [] suffix is part of the literal key name. The list value is expanded into
                 * the query by the URL builder.
                 */
                @Key("category_ids[]")
                final List<String> mCategoriesGuids;

                @Key("interest_ids[]")
                final List<String> mInterestsGuids;

                UpdateApi(final List<String> categoriesGuids, final List<String> interestsGuids) {
                    super("PUT", REST_PATH, null, ResponseCurrentUser.class);
                    this.mCategoriesGuids = checkNotNull(categoriesGuids);
                    this.mInterestsGuids = checkNotNull(interestsGuids);
                }
            }
        }

        public class PasswordApi {
            PasswordApi() {
            }

            public ResetApi reset(final String email) {
                return new ResetApi(email);
            }

            /**
             * POST carrying only the email, and the response body is ignored.
             */
            public class ResetApi extends SelvitoNoResponseRequest {
                private static final String REST_PATH = "v2/user/password/reset";

                @Key("email")
                final String mEmail;

                ResetApi(String email) {
                    super("POST", REST_PATH, null);
                    this.mEmail = checkNotNull(email);
                }
            }
        }

        /**
         * Stack management for the current path: listing, reading, reordering, creating, editing
         * and deleting stacks, plus item add and remove through items().
         */
        public class StacksApi {
            StacksApi() {
            }


            public ListApi list() {
                return new ListApi();
            }

            public GetApi get(String stackGuid) {
                return new GetApi(stackGuid);
            }

            public OrderApi order(List<String> stacksGuids) {
                return new OrderApi(stacksGuids);
            }

            public DeleteApi delete(final String stackGuid) {
                return new DeleteApi(stackGuid);
            }

            public PutApi put(String stackGuid) {
                return new PutApi(stackGuid);
            }

            /**
             * The Optional decides whether the new stack is created with one element's ids. See
             * PostApi.
             */
            public PostApi post(@Nonnull String title,
                                final boolean secret,
                                @Nonnull Optional<StackElement> stackElement) {
                return new PostApi(title, secret, stackElement);
            }

            public ItemsApi items() {
                return new ItemsApi();
            }

            public class ItemsApi {
                public AddApi add(@Nonnull String stackGuid,
                                  @Nonnull StackElement stackElement) {
                    return new AddApi(stackGuid, stackElement);
                }

                public RemoveApi remove(String stackGuid, String itemGuid) {
                    return new RemoveApi(stackGuid, itemGuid);
                }

                /**
                 * Both guids fill path segments. For example, stack s1 and item i9 give
                 * v2/user/stacks/s1/items/i9.
                 */
                public class RemoveApi extends SelvitoNoResponseRequest {
                    private static final String REST_PATH =
                            "v2/user/stacks/{stackGuid}/items/{itemGuid}";

                    @Key("stackGuid")
                    final String mStackGuid;

                    @Key("itemGuid")
                    final String mItemGuid;

                    private RemoveApi(String stackGuid, String itemGuid) {
                        super("DELETE", REST_PATH, null);
                        this.mStackGuid = checkNotNull(stackGuid);
                        this.mItemGuid = checkNotNull(itemGuid);
                    }
                }

                /**
                 * POSTs one element into a stack, sending its post, stream and optional user ids
                 * as query parameters.
                 */
                public class AddApi extends SelvitoRequest<ResponseStacksPosts> {
                    private static final String REST_PATH = "v2/user/stacks/{stackGuid}/items";

                    @Key("stackGuid")
                    final String mStackGuid;

                    @Key("post_id")
                    final String mPostGuid;

                    @Key("stream_id")
                    final String mStreamGuid;

                    @Key("user_id")
                    final String mUserGuid;

                    private AddApi(@Nonnull String stackGuid,
                                   @Nonnull StackElement stackElement) {
                        super("POST", REST_PATH, null, ResponseStacksPosts.class);
                        this.mStackGuid = checkNotNull(stackGuid);
                        checkNotNull(stackElement);
                        // Reads the private fields of StackElement directly. That access compiles
                        // because both classes are nested in SelvitoApi.
                        this.mPostGuid = stackElement.mPostGuid;
                        this.mStreamGuid = stackElement.mStreamGuid;
                        // An absent user guid becomes null and is therefore left out of the query.
                        this.mUserGuid = stackElement.mUserGuid.orNull();
                    }
                }
            }

            /**
             * POST to v2/user/stacks with a title and a secret flag, and optionally the three ids
             * of a first element.
             */
            public class PostApi extends SelvitoRequest<ResponseStacksPosts> {
                private static final String REST_PATH = "v2/user/stacks";

                @Key("title")
                final String mTitle;

                /**
                 * Being a primitive, secret is sent on every call as true or false.
                 */
                @Key("secret")
                final boolean mSecret;

                @Key("post_id")
                final String mPostGuid;

                @Key("stream_id")
                final String mStreamGuid;

                @Key("user_id")
                final String mUserGuid;

                PostApi(@Nonnull String title, final boolean secret,
                        @Nonnull Optional<StackElement> stackElement) {
                    super("POST", REST_PATH, null, ResponseStacksPosts.class);
                    this.mTitle = checkNotNull(title);
                    this.mSecret = secret;
                    // With an absent Optional all three ids stay null, so only title and secret
                    // are sent.
                    if (stackElement.isPresent()) {
                        this.mPostGuid = stackElement.get().mPostGuid;
                        this.mStreamGuid = stackElement.get().mStreamGuid;
                        this.mUserGuid = stackElement.get().mUserGuid.orNull();
                    } else {
                        this.mPostGuid = null;
                        this.mStreamGuid = null;
                        this.mUserGuid = null;
                    }
                }
            }

            /**
             * title and secret start null, and only the values set through withTitle or withSecret
             * reach the query. An unconfigured PutApi sends just the path.
             */
            public class PutApi extends SelvitoNoResponseRequest {
                private static final String REST_PATH = "v2/user/stacks/{stackGuid}";

                /**
                 * Boxed so that null can mean "not set". A primitive would always be sent, as
                 * false by default.
                 */
                @Key("secret")
                Boolean mSecret;

                @Key("title")
                String mTitle;

                @Key
                String stackGuid;

                PutApi(String stackGuid) {
                    super("PUT", REST_PATH, null);
                    this.stackGuid = checkNotNull(stackGuid);
                }

                public PutApi withTitle(String title) {
                    this.mTitle = title;
                    return this;
                }

                public PutApi withSecret(boolean secret) {
                    this.mSecret = secret;
                    return this;
                }
            }

            public class DeleteApi extends SelvitoNoResponseRequest {
                private static final String REST_PATH = "v2/user/stacks/{stackGuid}";

                @Key
                String stackGuid;

                DeleteApi(String stackGuid) {
                    super("DELETE", REST_PATH, null);
                    this.stackGuid = checkNotNull(stackGuid);
                }
            }

            public class OrderApi extends SelvitoNoResponseRequest {
                private static final String REST_PATH = "v2/user/stacks/order";

                OrderApi(List<String> stacksGuids) {
                    super("PUT", REST_PATH, new StacksGuidsType(stacksGuids));
                    // These checks run after super() because Java requires the superclass
                    // constructor to run first. The body is already built by then, but a null or
                    // empty list still throws before the request object is returned.
                    checkNotNull(stacksGuids);
                    checkArgument(stacksGuids.size() > 0);
                }
            }

            /**
             * A paged GET of one stack's contents. The guid fills the path and next_token is
             * optional.
             */
            public class GetApi extends SelvitoRequest<ResponseStacksPosts> {
                private static final String REST_PATH = "v2/user/stacks/{stackGuid}";

                @Key("next_token")
                String nextToken;

                @Key
                String stackGuid;

                public GetApi(String stackGuid) {
                    super("GET", REST_PATH, null, ResponseStacksPosts.class);
                    this.stackGuid = checkNotNull(stackGuid);
                }

                public GetApi withNextToken(String nextToken) {
                    this.nextToken = nextToken;
                    return this;
                }
            }

            /**
             * With no sort set the parameter is omitted. withSortedByUpdatedAt adds
             * sort=updated_at.
             */
            public class ListApi extends SelvitoRequest<CurrentUserResponseStacks> {
                private static final String REST_PATH = "v2/user/stacks";

                @Key("sort")
                String mSort;

                @Key("next_token")
                private String nextToken;

                ListApi() {
                    super("GET", REST_PATH, null, CurrentUserResponseStacks.class);
                }

                public ListApi withNextToken(String nextToken) {
                    this.nextToken = nextToken;
                    return this;
                }

                public ListApi withSortedByUpdatedAt() {
                    this.mSort = "updated_at";
                    return this;
                }
            }

        }

        /**
         * follow() POSTs a JSON body holding user_id, and unfollow() DELETEs
         * v2/user/friends/{userGuid}. The list endpoints all send a fixed sort=love.
         */
        public class FriendsApi {
            FriendsApi() {
            }

            public PostApi follow(String userGuid) {
                return new PostApi(userGuid);
            }

            public DeleteApi unfollow(String userGuid) {
                return new DeleteApi(userGuid);
            }

            public ListApi list() {
                return new ListApi();
            }

            public Shares shares() {
                return new Shares();
            }

            public Following following() {
                return new Following();
            }

            public Followers followers() {
                return new Followers();
            }

            public class Followers {
                Followers() {
                }

                public GetApi get() {
                    return new GetApi();
                }

                /**
                 * Paged followers list. sort is fixed to love in the constructor and has no
                 * setter.
                 */
                public class GetApi extends SelvitoRequest<ResponseUsers> {
                    private static final String REST_PATH = "v2/user/friends/followers";

                    @Key("next_token")
                    private String mNextToken;

                    @Key("sort")
                    private final String mSort;

                    GetApi() {
                        super("GET", REST_PATH, null, ResponseUsers.class);
                        this.mSort = "love";
                    }

                    public GetApi withNextToken(String nextToken) {
                        this.mNextToken = nextToken;
                        return this;
                    }
                }

            }

            public class Following {
                Following() {
                }

                public GetApi get() {
                    return new GetApi();
                }

                /**
                 * Paged following list, parsed into ResponseUsersWithLoveMeta instead of
                 * ResponseUsers. Like the other friend lists, it sends sort=love.
                 */
                public class GetApi extends SelvitoRequest<ResponseUsersWithLoveMeta> {
                    private static final String REST_PATH = "v2/user/friends/following";

                    @Key("next_token")
                    private String mNextToken;

                    @Key("sort")
                    private final String mSort;

                    GetApi() {
                        super("GET", REST_PATH, null, ResponseUsersWithLoveMeta.class);
                        this.mSort = "love";
                    }

                    public GetApi withNextToken(String nextToken) {
                        this.mNextToken = nextToken;
                        return this;
                    }
                }
            }

            /**
             * Configured through builder methods rather than constructor arguments. The post guid,
             * stream guid and a non-empty friend list are required, and the message is optional.
             */
            public class Shares extends SelvitoNoResponseRequest {
                private static final String REST_PATH = "v2/user/friends/shares";

                @Key("post_id")
                String mPostGuid;

                @Key("stream_id")
                private String mStreamGuid;

                @Key("friend_ids[]")
                private List<String> mFriendsGuids;

                @Key("message")
                private String mMessage;

                Shares() {
                    super("POST", REST_PATH, null);
                }

                public Shares withPostGuid(String postGuid) {
                    this.mPostGuid = checkNotNull(postGuid);
                    return this;
                }

                public Shares withStreamGuid(String streamGuid) {
                    this.mStreamGuid = checkNotNull(streamGuid);
                    return this;
                }

                public Shares withFriendsGuids(List<String> friendsGuids) {
                    this.mFriendsGuids = checkNotNull(friendsGuids);
                    // The list is stored before the size check, so an empty list throws
                    // IllegalArgumentException but leaves this instance holding it.
                    checkArgument(friendsGuids.size() > 0);
                    return this;
                }

                /**
                 * The required fields are checked at send time because the builders can be called
                 * in any order. A missing field throws IllegalStateException before any network
                 * call, and both execute() and observable() pass through this override.
                 */
                @Override
                protected HttpResponse executeRequest() throws IOException {
                    checkState(mPostGuid != null);
                    checkState(mStreamGuid != null);
                    checkState(mFriendsGuids != null);
                    return super.executeRequest();
                }

                public Shares withMessage(String message) {
                    this.mMessage = message;
                    return this;
                }

            }

            /**
             * Paged list of friends, always sent with sort=love.
             */
            public class ListApi extends SelvitoRequest<ResponseUsers> {

                private static final String REST_PATH = "v2/user/friends.json";

                @Key("next_token")
                String nextToken;

                @Key("sort")
                private final String mSort;

                ListApi() {
                    super("GET", REST_PATH, null, ResponseUsers.class);
                    this.mSort = "love";
                }

                public ListApi withNextToken(String nextToken) {
                    this.nextToken = nextToken;
                    return this;
                }
            }

            public class DeleteApi extends SelvitoNoResponseRequest {
                private static final String REST_PATH = "v2/user/friends/{userGuid}";

                @Key
                final String userGuid;

                DeleteApi(String userGuid) {
                    super("DELETE", REST_PATH, null);
                    this.userGuid = checkNotNull(userGuid);
                }
            }

            /**
             * The user guid is sent as a JSON body through SimpleUserType, which produces user_id,
             * rather than as a query parameter.
             */
            public class PostApi extends SelvitoNoResponseRequest {
                private static final String REST_PATH = "v2/user/friends";

                PostApi(final String userGuid) {
                    super("POST", REST_PATH, new SimpleUserType(checkNotNull(userGuid)));
                }
            }
        }

        /**
         * PUT to v2/user/password with the current and the new password. Both values are required.
         */
        public class ChangePasswordApi extends SelvitoNoResponseRequest {
            private static final String REST_PATH = "v2/user/password";

            @Key("current_password")
            String currentPassword;

            @Key("new_password")
            String newPassword;

            ChangePasswordApi(String currentPassword, String newPassword) {
                super("PUT", REST_PATH, null);
                this.currentPassword = checkNotNull(currentPassword);
                this.newPassword = checkNotNull(newPassword);
            }
        }

        /**
         * The multipart body is created empty and installed as the request content in the
         * constructor. withImage adds parts to that same object, so images added later are still
         * sent.
         */
        public class UpdateBannerApi extends SelvitoNoResponseRequest {
            private static final String REST_PATH = "v2/user/banner";

            private MultipartFormContent mContent;

            public UpdateBannerApi() {
                super("PUT", REST_PATH, null);
                this.mContent = new MultipartFormContent();
                setContent(mContent);
            }

            public UpdateBannerApi withImage(final InputStream stream) {
                checkNotNull(stream);
                final InputStreamContent content = new InputStreamContent("image/*", stream);
                mContent.addPart(new MultipartFormContent.Part("banner", content).setFilename("banner.png"));
                return this;
            }
        }

        /**
         * Same shape as UpdateBannerApi: an empty multipart body is installed up front and filled
         * by withImage.
         */
        public class UpdateAvatarApi extends SelvitoNoResponseRequest {
            private static final String REST_PATH = "v2/user/avatar";

            private MultipartFormContent mContent;

            public UpdateAvatarApi() {
                super("PUT", REST_PATH, null);
                this.mContent = new MultipartFormContent();
                setContent(mContent);
            }

            public UpdateAvatarApi withImage(final InputStream stream) {
                checkNotNull(stream);
                final InputStreamContent content = new InputStreamContent("image/*", stream);
                // Each call appends another avatar part named avatar.png. Calling it twice sends
                // two parts.
                mContent.addPart(new MultipartFormContent.Part("avatar", content).setFilename("avatar.png"));
                return this;
            }
        }

        /**
         * The UpdateProfileType object becomes the JSON body through the content provider. A null
         * argument results in a request with no body.
         */
        public class UpdateProfileApi extends SelvitoRequest<ResponseCurrentUser> {

            private static final String REST_PATH = "v2/user";

            public UpdateProfileApi(final UpdateProfileType data) {
                super("PUT", REST_PATH, data, ResponseCurrentUser.class);
            }
        }

        /**
         * GET of v2/user, parsed into ResponseCurrentUser.
         */
        public class GetApi extends SelvitoRequest<ResponseCurrentUser> {

            private static final String REST_PATH = "v2/user";

            GetApi() {
                super("GET", REST_PATH, null, ResponseCurrentUser.class);
            }
        }

        /**
         * Favorites of the current path: list, add, remove, and a paged feed of favorite posts.
         */
        public class FavoritesApi {

            FavoritesApi() {
            }

            public PostsApi posts() {
                return new PostsApi();
            }

            public PostApi post(@Nonnull FavoriteElement favoriteElement) {
                return new PostApi(favoriteElement);
            }

            public DeleteApi delete(final String streamGuid) {
                return new DeleteApi(streamGuid);
            }

            public ListApi list() {
                return new ListApi();
            }

            /**
             * Paged list of favorite streams, with an optional sort checked against the Field
             * names.
             */
            public class ListApi extends SelvitoRequest<ResponseStreams> {

                private static final String REST_PATH = "v2/user/favorites";

                @Key("next_token")
                String nextToken;

                @Key("sort")
                String sort;

                ListApi() {
                    super("GET", REST_PATH, null, ResponseStreams.class);
                }

                /**
                 * Unlike StreamsApi.ListApi.withSort, the field arrives as a string and is checked
                 * against the two Field names. For example, name with Sort.ASC gives
                 * sort=name:asc, while any other field name throws IllegalStateException.
                 */
                public ListApi withSort(String fieldName, Sort sort) {
                    checkState(Field.NAME.toString().equals(fieldName) ||
                            Field.POSTED_AT.toString().equals(fieldName));
                    this.sort = fieldName + ":" + sort.toString();
                    return this;
                }

                public ListApi withNextToken(String nextToken) {
                    this.nextToken = nextToken;
                    return this;
                }

            }

            /**
             * DELETE with the stream guid in the path.
             */
            public class DeleteApi extends SelvitoNoResponseRequest {

                private static final String REST_PATH = "v2/user/favorites/{streamGuid}";

                @Key
                final String streamGuid;

                DeleteApi(String streamGuid) {
                    super("DELETE", REST_PATH, null);
                    this.streamGuid = checkNotNull(streamGuid);
                }
            }

            /**
             * The stream guid is sent as id and the user guid as user_id. The user guid is dropped
             * when the element holds an absent Optional.
             */
            public class PostApi extends SelvitoNoResponseRequest {

                private static final String REST_PATH = "v2/user/favorites";

                @Key("user_id")
                final String userGuid;

                @Key
                final String id;

                public PostApi(@Nonnull FavoriteElement favoriteElement) {
                    super("POST", REST_PATH, null);
                    this.userGuid = favoriteElement.userGuid().orNull();
                    this.id = favoriteElement.streamGuid();
                }
            }

            /**
             * A paged GET of favorite posts, parsed into FavoritesPostResponse.
             */
            public class PostsApi extends SelvitoRequest<FavoritesPostResponse> {

                private static final String REST_PATH = "v2/user/favorites/posts";

                @Key("next_token")
                private String mNextToken;

                public PostsApi() {
                    super("GET", REST_PATH, null, FavoritesPostResponse.class);
                }

                public PostsApi withNextToken(String nextToken) {
                    this.mNextToken = nextToken;
                    return this;
                }
            }

        }
    }

    /**
     * Two activity feeds. Each sends a fixed verb filter together with an optional next_token.
     */
    public class Activities {
        Activities() {

        }

        public Get get() {
            return new Get();
        }

        public Friends friends() {
            return new Friends();
        }

        public class Friends extends SelvitoRequest<ResponseActivities> {
            private static final String REST_PATH = "v2/activities/friends";

            @Key("next_token")
            private String mNextToken;

            /**
             * Fixed verb filter for the friends feed. There is no setter, so every request sends
             * these four verbs.
             */
            @Key("verb")
            private String mVerb = "stack,favorite,share,follow";

            Friends() {
                super("GET", REST_PATH, null, ResponseActivities.class);
            }

            /**
             * Despite the set prefix, it returns this request so it can be chained like the with*
             * methods.
             */
            public Friends setNextToken(String nextToken) {
                mNextToken = nextToken;
                return this;
            }
        }

        public class Get extends SelvitoRequest<ResponseActivities> {
            private static final String REST_PATH = "v2/activities.json";

            @Key("next_token")
            private String mNextToken;

            /**
             * The main feed filters to stack and favorite only.
             */
            @Key("verb")
            private String mVerb = "stack,favorite";

            public Get() {
                super("GET", REST_PATH, null, ResponseActivities.class);
            }

            public Get setNextToken(String nextToken) {
                mNextToken = nextToken;
                return this;
            }
        }
    }

    /**
     * A single GET of versions.json, which sits outside the v2 prefix used by the other calls.
     */
    public class VersionApi {
        public Get get() {
            return new Get();
        }

        public class Get extends SelvitoRequest<ResponseVersion> {
            private static final String REST_PATH = "versions.json";

            private Get() {
                super("GET", REST_PATH, null, ResponseVersion.class);
            }
        }

    }

    /**
     * Operations on a user addressed by guid in the path, plus a free-text user search.
     */
    public class UsersApi {
        public Get get(String userGuid) {
            return new Get(userGuid);
        }

        /**
         * The id is checked here and again in Love's constructor.
         */
        public Love love(@Nonnull String userId) {
            checkNotNull(userId);
            return new Love(userId);
        }

        public FriendsGetApi friends(String userGuid) {
            return new FriendsGetApi(userGuid);
        }

        public FavoritesGetApi favorites(String userGuid) {
            return new FavoritesGetApi(userGuid);
        }

        public StacksGetApi stacks(String userGuid) {
            return new StacksGetApi(userGuid);
        }

        public Search search(String query) {
            return new Search(query);
        }

        /**
         * Paged user search. The query is required and is sent as q.
         */
        public class Search extends SelvitoRequest<ResponseUsers> {
            private static final String REST_PATH = "v2/users";


            @Key("q")
            final String mQuery;

            @Key("next_token")
            private String mNextToken;

            Search(String query) {
                super("GET", REST_PATH, null, ResponseUsers.class);
                this.mQuery = checkNotNull(query);
            }

            public Search withNextToken(String nextToken) {
                this.mNextToken = nextToken;
                return this;
            }
        }


        /**
         * A paged GET of a user's stacks. The guid fills the path.
         */
        public class StacksGetApi extends SelvitoRequest<ResponseStacks> {

            private static final String REST_PATH = "v2/users/{userGuid}/stacks";

            @Key
            final String userGuid;

            @Key("next_token")
            String nextToken;

            public StacksGetApi(final String userGuid) {
                super("GET", REST_PATH, null, ResponseStacks.class);
                this.userGuid = checkNotNull(userGuid);
            }

            public StacksGetApi withNextToken(final String nextToken) {
                this.nextToken = nextToken;
                return this;
            }
        }

        /**
         * A paged GET of a user's favorite streams. The guid fills the path.
         */
        public class FavoritesGetApi extends SelvitoRequest<ResponseStreams> {

            private static final String REST_PATH = "v2/users/{userGuid}/favorites";

            @Key
            final String userGuid;

            @Key("next_token")
            String nextToken;

            FavoritesGetApi(String userGuid) {
                super("GET", REST_PATH, null, ResponseStreams.class);
                this.userGuid = checkNotNull(userGuid);
            }

            public FavoritesGetApi withNextToken(String nextToken) {
                this.nextToken = nextToken;
                return this;
            }
        }

        public class FriendsGetApi extends SelvitoRequest<ResponseUsers> {

            private static final String REST_PATH = "v2/users/{userGuid}/friends.json";

            @Key
            final String userGuid;

            @Key
            private final String sort;

            @Key("next_token")
            String nextToken;

            FriendsGetApi(String userGuid) {
                super("GET", REST_PATH, null, ResponseUsers.class);
                this.userGuid = checkNotNull(userGuid);
                this.sort = "love";
            }

            public FriendsGetApi withNextToken(String nextToken) {
                this.nextToken = nextToken;
                return this;
            }
        }

        /**
         * The guid fills {userGuid} and the .json suffix stays literal after it, so u1 gives
         * v2/users/u1.json.
         */
        public class Get extends SelvitoRequest<ResponseUser> {
            private static final String REST_PATH = "v2/users/{userGuid}.json";

            @Key
            private final String userGuid;

            private Get(String userGuid) {
                super("GET", REST_PATH, null, ResponseUser.class);
                this.userGuid = checkNotNull(userGuid);
            }
        }

        /**
         * POST with no body to v2/users/{userId}/love, parsed into ResponseUser.
         */
        public class Love extends SelvitoRequest<ResponseUser> {
            private static final String REST_PATH = "v2/users/{userId}/love";

            @Key
            private String userId;

            private Love(@Nonnull String userId) {
                super("POST", REST_PATH, null, ResponseUser.class);
                this.userId = checkNotNull(userId);
            }
        }

    }

    /**
     * Base for calls whose response body is parsed into T and then validated before it is returned
     * to the caller.
     */
    public abstract class SelvitoRequest<T> extends SelvitoBaseRequest {

        private final Class<T> mResponseClass;

        public SelvitoRequest(@Nonnull String requestMethod, @Nonnull String uriTemplate,
                             @Nullable Object content, @Nonnull Class<T> responseClass) {
            super(requestMethod, uriTemplate, content);
            this.mResponseClass = checkNotNull(responseClass);
        }

        /**
         * Runs synchronously on the caller's thread. executeRequest sends the call, parseAs
         * converts the body into T using the parser configured on the request, and process checks
         * the result. Any IOException propagates to the caller.
         */
        public T execute() throws IOException {
            final HttpResponse execute = executeRequest();
            final T parsedData = execute.parseAs(mResponseClass);
            return process(parsedData);
        }

        /**
         * A Void-typed request bypasses both checks. Any other type must parse to a non-null
         * object that passes the OVal constraints, or a ValidationException is thrown.
         */
        @SuppressWarnings("unchecked")
        protected T process(T data) throws IOException {
            final boolean isVoid = Void.class.equals(mResponseClass);
            if (!isVoid && data == null) {
                throw new ValidationException("Data could not be null");
            }

            if (!isVoid) {
                throwExceptionWhenInvalid(mValidator.validate(data));
            }
            return data;
        }

        /**
         * An empty violation list returns normally. Otherwise every violation, including nested
         * causes, is joined into the message of one ValidationException.
         */
        private void throwExceptionWhenInvalid(List<ConstraintViolation> violations)
                throws ValidationException {
            if (violations.size() > 0) {
                final StringBuilder sb = new StringBuilder();
                for (ConstraintViolation validation : violations) {
                    validationToString(sb, validation);
                }
                throw new ValidationException(sb.toString());
            }
        }

        /**
         * Writes the message, then the causes recursively in parentheses, then a comma. For
         * example, violation a with causes b and c yields "a (b,c,),".
         */
        private void validationToString(StringBuilder sb, ConstraintViolation validation) {
            sb.append(validation.getMessage());
            final ConstraintViolation[] causes = validation.getCauses();
            if (causes != null && causes.length > 0) {
                sb.append(" (");
                for (ConstraintViolation cause : causes) {
                    validationToString(sb, cause);
                }
                sb.append(")");
            }
            sb.append(",");
        }
    }

    /**
     * Base for calls whose response body is discarded. It adds an Observable wrapper for
     * asynchronous use.
     */
    public abstract class SelvitoNoResponseRequest extends SelvitoBaseRequest {
        public SelvitoNoResponseRequest(String requestMethod, String uriTemplate, Object content) {
            super(requestMethod, uriTemplate, content);
        }

        /**
         * ignore() closes the response content without reading it. Errors from sending the request
         * still arrive as IOException.
         */
        public void execute() throws IOException {
            executeRequest().ignore();
        }

        /**
         * The Observable does nothing until it is subscribed. Each subscription sends its own
         * request on mNetworkScheduler. A completed call emits a data item and an IOException
         * emits an error item; either way onCompleted follows, so network failures do not reach
         * onError.
         */
        public Observable<ResponseOrError<Object>> observable() {
            return Observable
                    .create(new Observable.OnSubscribe<ResponseOrError<Object>>() {
                        @Override
                        public void call(Subscriber<? super ResponseOrError<Object>> subscriber) {
                            try {
                                execute();
                                subscriber.onNext(ResponseOrError.fromData(new Object()));
                            } catch (IOException e) {
                                subscriber.onNext(ResponseOrError.fromError(e));
                            }
                            subscriber.onCompleted();
                        }
                    })
                    .subscribeOn(mNetworkScheduler);
        }
    }


    /**
     * Holds the HTTP method, the URI template and the optional body, and turns them into a sent
     * request. Both request kinds build on it.
     */
    public abstract class SelvitoBaseRequest {
        private final String mRequestMethod;
        private final String mUriTemplate;

        /**
         * Null means the request is sent without a body, as every GET here is.
         */
        @Nullable
        private HttpContent mContent;

        public SelvitoBaseRequest(@Nonnull String requestMethod,
                                 @Nonnull String uriTemplate,
                                 @Nullable Object content) {
            this.mRequestMethod = checkNotNull(requestMethod);
            this.mUriTemplate = checkNotNull(uriTemplate, "Uri could not be null");
            // Runs before any subclass field is initialized, so it relies only on base state and
            // the outer content provider. Subclasses that need other content call setContent
            // afterwards, which replaces this value.
            setObjectContent(content);
        }

        public void setContent(@Nullable HttpContent content) {
            this.mContent = content;
        }

        /**
         * Asks the provider for a content object for each non-null value. Passing null clears the
         * body.
         */
        public void setObjectContent(@Nullable Object content) {
            setContent(content == null ? null :
                    mGsonHttpContentProvider.get().setObject(content));
        }

        /**
         * Protected so that subclasses can add checks before sending, as Shares does. The URL is
         * rebuilt on every call, so field changes made after construction are picked up.
         */
        protected HttpResponse executeRequest() throws IOException {
            final GenericUrl url = getUrl();
            final HttpRequest request = mRequestFactory.buildRequest(mRequestMethod,
                    url,
                    mContent);
            return request.execute();
        }

        private GenericUrl getUrl() {
            final String baseUrl = mServer.getBaseUrl();
            // No template starts with a slash, so expand appends the template to the base URL as
            // it is. It then substitutes the variables from this object's @Key fields and adds the
            // remaining non-null ones as query parameters. For example, FansApi with guid abc and
            // token t1 yields v2/streams/abc/fans?next_token=t1 after the base URL.
            final String relativeUrl = expand(baseUrl, mUriTemplate, this, true);
            return new GenericUrl(relativeUrl);
        }
    }

    /**
     * An immutable pair of a stream guid and an optional user guid, used by FavoritesApi.post.
     * Equality and hashing cover both fields.
     */
    public static class FavoriteElement implements Serializable {

        @Nonnull
        private final String mStreamGuid;

        @Nonnull
        private final Optional<String> mUserGuid;

        public FavoriteElement(@Nonnull String streamGuid,
                               @Nonnull Optional<String> userGuid) {
            this.mStreamGuid = checkNotNull(streamGuid);
            this.mUserGuid = checkNotNull(userGuid);
        }

        public FavoriteElement(@Nonnull String streamGuid) {
            this(streamGuid, Optional.<String>absent());
        }

        @Nonnull
        public String streamGuid() {
            return mStreamGuid;
        }

        @Nonnull
        public Optional<String> userGuid() {
            return mUserGuid;
        }

        /**
         * Two elements are equal when their stream guids match and their Optionals are equal. An
         * absent user guid never equals a present one.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (o instanceof FavoriteElement) {
                final FavoriteElement that = (FavoriteElement) o;
                return mStreamGuid.equals(that.mStreamGuid) &&
                        mUserGuid.equals(that.mUserGuid);
            } else {
                return false;
            }
        }

        /**
         * Combines the two hashes with the usual 31 multiplier. It covers exactly the fields that
         * equals compares, so equal elements hash alike.
         */
        @Override
        public int hashCode() {
            int result = mStreamGuid.hashCode();
            result = 31 * result + mUserGuid.hashCode();
            return result;
        }

        @Override
        public String toString() {
            return MoreObjects.toStringHelper(this)
                    .add("mStreamGuid", mStreamGuid)
                    .add("mUserGuid", mUserGuid)
                    .toString();
        }
    }

    /**
     * Identifies one element for stack calls by post, stream and optional user guid. All three are
     * non-null, and the user guid may be an absent Optional.
     */
    public static class StackElement implements Serializable {
        @Nonnull
        private final String mPostGuid;

        @Nonnull
        private final String mStreamGuid;

        @Nonnull
        private final Optional<String> mUserGuid;

        public StackElement(@Nonnull String postGuid,
                            @Nonnull String streamGuid,
                            @Nonnull Optional<String> userGuid) {
            this.mPostGuid = checkNotNull(postGuid);
            this.mStreamGuid = checkNotNull(streamGuid);
            this.mUserGuid = checkNotNull(userGuid);
        }

        @Nonnull
        public String getPostGuid() {
            return mPostGuid;
        }

        @Nonnull
        public String getStreamGuid() {
            return mStreamGuid;
        }

        @Nonnull
        public Optional<String> getUserGuid() {
            return mUserGuid;
        }
    }

    public static class SimpleUserType {
        @SerializedName("user_id")
        private final String mUserGuid;

        public SimpleUserType(String userGuid) {
            this.mUserGuid = checkNotNull(userGuid);
        }
    }

    /**
     * JSON body for OrderApi. It serializes the guid list under stacks, in the order given.
     */
    private static class StacksGuidsType {
        @SerializedName("stacks")
        private List<String> mStackGuids;

        public StacksGuidsType(List<String> stackGuids) {
            this.mStackGuids = stackGuids;
        }
    }
}
