/*
 * Runs Twitter's three-step OAuth 1.0a login through the signpost library. createAuthUri fetches a
 * request token, saves its token and secret in private preferences, and returns the authorization
 * page URI for the user to open. The app then hands the callback URI to loginWithTwitter. It
 * rebuilds a consumer from the saved pair, checks that the returned token matches it, and trades
 * the verifier for the user's access token. The preferences are the only state the two steps
 * share, so createAuthUri must complete first. Both steps make blocking network calls.
 */
package com.selvito.presenter.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import com.google.common.base.Preconditions;
import com.selvito.DeepLinking;
import com.selvito.dagger.annotation.ForApplication;

import javax.inject.Inject;

import oauth.signpost.AbstractOAuthProvider;
import oauth.signpost.OAuthConsumer;
import oauth.signpost.commonshttp.CommonsHttpOAuthConsumer;
import oauth.signpost.commonshttp.CommonsHttpOAuthProvider;
import oauth.signpost.exception.OAuthCommunicationException;
import oauth.signpost.exception.OAuthExpectationFailedException;
import oauth.signpost.exception.OAuthMessageSignerException;
import oauth.signpost.exception.OAuthNotAuthorizedException;

public class TwitterHelper {

	private final static String TAG = "TwitterHelper";
	private final static String PREFERENCES_TOKEN = "token";
	private final static String PREFERENCES_TOKEN_SECRET = "token_secret";

	private final static String TWITTER_CONSUMER_KEY = "TWITTER_CONSUMER_KEY_PLACEHOLDER";
	private final static String TWITTER_CONSUMER_SECRET = "TWITTER_CONSUMER_SECRET_PLACEHOLDER";

	/**
	 * Stores the request token pair between createAuthUri and loginWithTwitter, in the private
	 * "twitterPreferences" file.
	 */
	private final SharedPreferences mTwitterPreferences;

	@Inject
	public TwitterHelper(@ForApplication Context context) {
		mTwitterPreferences = context.getSharedPreferences(
				"twitterPreferences", Context.MODE_PRIVATE);
	}

	@SuppressLint("CommitPrefEdits")
	private void setTwitterToken(String token, String secret) {
		// commit() writes before returning, so the pair is already saved when createAuthUri hands
		// back its URI.
		mTwitterPreferences.edit().putString(PREFERENCES_TOKEN, token)
				.putString(PREFERENCES_TOKEN_SECRET, secret).commit();
	}

	/**
	 * Starts OAuth login with Twitter. This methods is blocking.
	 *
	 * @return URI that should be opened by the user
	 */
	public Uri createAuthUri() throws OAuthMessageSignerException,
			OAuthNotAuthorizedException, OAuthExpectationFailedException,
			OAuthCommunicationException {
		OAuthConsumer consumer = getConsumer();
		AbstractOAuthProvider authProvider = getAuthProvider();

		// Network call. On success signpost places the request token and secret on consumer. The
		// callback URI tells Twitter where to send the user afterwards.
		String authUrl = authProvider.retrieveRequestToken(consumer,
				DeepLinking.TWITTER_CALLBACK_URI);
		// The consumer is discarded after this method, so the saved pair is the only way
		// loginWithTwitter can rebuild it.
		setTwitterToken(consumer.getToken(), consumer.getTokenSecret());

		return Uri.parse(authUrl);
	}

	/**
	 * Gives a fresh consumer the saved request token. If either value is missing, for example when
	 * createAuthUri never ran, it throws TwitterTokenExpired.
	 */
	private OAuthConsumer getApplicationConsumer() throws TwitterTokenExpired {
		// get the OAuthConsumer
		OAuthConsumer consumer = getConsumer();
		String token = mTwitterPreferences.getString(PREFERENCES_TOKEN, null);
		if (token == null) {
			throw new TwitterTokenExpired();
		}
		String secret = mTwitterPreferences.getString(PREFERENCES_TOKEN_SECRET,
				null);
		if (secret == null) {
			throw new TwitterTokenExpired();
		}
		consumer.setTokenWithSecret(token, secret);

		return consumer;
	}

	/**
	 * Each call returns a new consumer that holds only the app key and secret. Tokens are set on
	 * it afterwards.
	 */
	private static OAuthConsumer getConsumer() {
		return new CommonsHttpOAuthConsumer(TWITTER_CONSUMER_KEY,
				TWITTER_CONSUMER_SECRET);
	}

	private static AbstractOAuthProvider getAuthProvider() {
		AbstractOAuthProvider aprovider = new CommonsHttpOAuthProvider(
				"https://twitter.com/oauth/request_token",
				"https://twitter.com/oauth/access_token",
				"https://twitter.com/oauth/authorize");
		// In 1.0a mode signpost sends the verifier when it asks for the access token.
		aprovider.setOAuth10a(true);
		return aprovider;
	}

	/**
	 * Performs login with OAuth. Blocking.
	 *
	 * @param uri Twitter callback uri
	 * @return Twitter user credentials
	 */
	public TwitterCredentials loginWithTwitter(Uri uri)
			throws OAuthNotAuthorizedException,
			OAuthExpectationFailedException, OAuthCommunicationException,
			OAuthMessageSignerException, UserCancelled, TwitterTokenExpired {
		// Any host other than "twitter" makes checkState throw IllegalStateException.
		Preconditions.checkState("twitter".equals(uri.getHost()));
		final String denied = uri.getQueryParameter("denied");
		// A non-empty "denied" parameter means the user declined. This is checked before the token
		// is read.
		if (!TextUtils.isEmpty(denied)) {
			throw new UserCancelled();
		}

		// A missing parameter gives null. With a saved token present, a null token fails the
		// equality check in the overload and ends in TwitterTokenExpired.
		final String token = uri.getQueryParameter("oauth_token");
		final String oauthVerifier = uri.getQueryParameter("oauth_verifier");

		return loginWithTwitter(token, oauthVerifier);
	}

	/**
	 * Performs login with OAuth. Blocking.
	 *
	 * @param token         Twitter oauth token
	 * @param oauthVerifier Twitter oauth verifier
	 * @return Twitter user credentials
	 */
	public TwitterCredentials loginWithTwitter(String token, String oauthVerifier)
			throws OAuthCommunicationException, OAuthExpectationFailedException,
			OAuthNotAuthorizedException, OAuthMessageSignerException,
			TwitterTokenExpired {
		OAuthConsumer consumer = getApplicationConsumer();
		String storedToken = mTwitterPreferences.getString(PREFERENCES_TOKEN,
				null);
		// TextUtils.equals is null-safe. A mismatch means the callback belongs to a different
		// request than the one last saved.
		if (!TextUtils.equals(storedToken, token)) {
			throw new TwitterTokenExpired();
		}

		AbstractOAuthProvider authProvider = getAuthProvider();
		// Exchanges the request token and verifier. On success the consumer's token and secret are
		// replaced by the user's access pair, which is read just below.
		authProvider.retrieveAccessToken(consumer, oauthVerifier);

		String userToken = consumer.getToken();
		String userTokenSecret = consumer.getTokenSecret();

		return new TwitterCredentials(userToken, userTokenSecret);
	}

	/**
	 * The user's access token pair, returned by loginWithTwitter.
	 */
	public static class TwitterCredentials {
		public final String token;
		public final String tokenSecret;

		public TwitterCredentials(String token, String tokenSecret) {
			this.token = token;
			this.tokenSecret = tokenSecret;
		}
	}

	public static class TwitterTokenExpired extends Exception {
	}

	public static class UserCancelled extends Exception {
	}
}
