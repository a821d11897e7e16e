package com.selvito.content;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.selvito.dagger.annotation.ForApplication;
import com.selvito.helper.PackageHelper;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Class that provides a convenient, type-safe way to edit the app shared preferences
 */
@Singleton
public class AppPreferences {

  /**
   * All keys below live in one private store named "app", except the old "device" store read
   * during migration.
   */
  private static final String PREFERENCES_NAME = "app";

  public static final String ANIMATE_ACTION_BUTTONS = "animate_action_buttons";
  private static final String BROWSE_SELECTED_CATEGORY = "browse_selected_category";
  private static final String BROWSE_SELECTED_INTEREST = "browse_selected_interest";
  private static final String AUTO_INCLUDE_SHARE_TEXT = "auto_include_share_text";
  private static final String GCM_REGISTRATION_ID = "gcm_registration_id";
  private static final String GCM_REGISTRATION_APP_VERSION = "gcm_registration_id_app_version";
  private static final String NEW_POSTS_JSON = "new_posts_json";
  private static final String REGISTERED_APP_VERSION = "registered_app_version";
  private static final String FRIEND_JOINS_JSON = "friend_joins_json";
  private static final String HOME_VIEW_PAGER_POSITION = "home_view_pager_position";
  private static final String NOTIFICATIONS_FOR_POST = "notifications_for_post";
  private static final String NOTIFICATIONS_FOR_SHARE = "notifications_for_share";
  private static final String NOTIFICATIONS_FOR_JOINED = "notifications_for_joined";
  private static final String USER_LOVE_TUTORIAL_DISPLAYED = "user_love_tutorial_displayed";
  private static final String SHOULD_SHOW_TRENDING_TUTORIAL = "should_show_trending_tutorial";
  private static final String NEW_STREAM_TUTORIAL_DISPLAYED = "new_stream_tutorial_displayed";
  private static final String MERGE_ACCOUNTS_DIALOG_DISMISSED = "merge_accounts_dialog_dismissed";
  private static final String NEW_POST_TUTORIAL_DISPLAYED = "new_post_tutorial_displayed";
  private static final String SHARED_POSTS_JSON = "shared_posts_json";
  private static final String MY_FAVORITES_SORT_ORDER = "my_favorites_sort_order";
  private static final String INTERESTS_STREAMS_SORT_ORDER = "interests_streams_sort_order";
  private static final String LOVES_JSON = "loves_json";
  private static final String USER_LOVES_JSON = "user_loves_json";
  private static final String NOTIFICATIONS_JSON = "notifications_json";
  private static final String STREAM_LOVES_JSON = "stream_loves_json";

  private final Context mContext;
  private final PackageHelper mPackageHelper;
  private SharedPreferences mPreferences;

  @Inject
  public AppPreferences(@ForApplication Context context, PackageHelper packageHelper) {
    mContext = Preconditions.checkNotNull(context);
    mPackageHelper = Preconditions.checkNotNull(packageHelper);

    mPreferences = mContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
  }

  public AppPreferencesEditor edit() {
    return new AppPreferencesEditor(this);
  }

  /**
   * The id counts only while the app version stored with it equals the current one. After an app
   * update it reads as absent even though it is still stored. A missing version reads as 0.
   */
  public Optional<String> getGcmRegistrationId() {
    Optional<String> gcmRegistrationId;

    final String registrationId = mPreferences.getString(GCM_REGISTRATION_ID, null);
    if (registrationId == null) {
      gcmRegistrationId = Optional.absent();
    } else {
      final int registeredVersion = mPreferences.getInt(GCM_REGISTRATION_APP_VERSION, 0);
      final int currentVersion = mPackageHelper.getPackageVersion();
      if (registeredVersion != currentVersion) {
        gcmRegistrationId = Optional.absent();
      } else {
        gcmRegistrationId = Optional.of(registrationId);
      }
    }

    return gcmRegistrationId;
  }

  /**
   * Returns a JSON version of the loves cache.
   */
  public Optional<String> getLovesJson() {
    return Optional.fromNullable(mPreferences.getString(LOVES_JSON, null));
  }

  /**
   * Returns a JSON version of the stream loves cache.
   */
  public Optional<String> getStreamLovesJson() {
    return Optional.fromNullable(mPreferences.getString(STREAM_LOVES_JSON, null));
  }

  /**
   * Returns a JSON version of the new posts cache.
   */
  public Optional<String> getNewPostsJson() {
    return Optional.fromNullable(mPreferences.getString(NEW_POSTS_JSON, null));
  }

  /**
   * Returns a JSON version of the shared posts cache.
   */
  public Optional<String> getSharedPostsJson() {
    return Optional.fromNullable(mPreferences.getString(SHARED_POSTS_JSON, null));
  }

  /**
   * Returns a JSON version of the friend joins cache.
   */
  public Optional<String> getFriendJoinsJson() {
    return Optional.fromNullable(mPreferences.getString(FRIEND_JOINS_JSON, null));
  }

  /**
   * Returns a JSON version of the user loves cache.
   */
  public Optional<String> getUsersLovesJson() {
    return Optional.fromNullable(mPreferences.getString(USER_LOVES_JSON, null));
  }

  /**
   * Gets the last selected home view pager position
   */
  public int getHomeViewPagerPosition() {
    // Defaults to 1 when never set; clear() writes the same 1.
    return mPreferences.getInt(HOME_VIEW_PAGER_POSITION, 1);
  }

  /**
   * Determines whether or not the share text is automatically included
   */
  public boolean isAutoIncludedShareText() {
    return mPreferences.getBoolean(AUTO_INCLUDE_SHARE_TEXT, true);
  }

  /**
   * Returns the last selected browse category
   */
  public String getBrowseSelectedCategory() {
    return mPreferences.getString(BROWSE_SELECTED_CATEGORY, null);
  }

  /**
   * Returns the last selected browse interest
   */
  public String getBrowseSelectedInterest() {
    return mPreferences.getString(BROWSE_SELECTED_INTEREST, null);
  }

  /**
   * Determines whether or not notifications will be shown when new posts are available
   */
  public boolean isNotificationsForPost() {
    // Runs only while the new key is missing, including after clear() removes it. By then the old
    // key is gone, so the default true is saved.
    if (!mPreferences.contains(NOTIFICATIONS_FOR_POST)) {
      // Check if the old preference was set
      final SharedPreferences devicePreferences = mContext.getSharedPreferences("device", Context.MODE_PRIVATE);

      boolean oldShowNotifications = true;
      if (devicePreferences.contains("show_notifications")) {
        // The old value moves to the new key and is removed from the old store, so this migration
        // happens once.
        oldShowNotifications = devicePreferences.getBoolean("show_notifications", true);
        devicePreferences.edit().remove("show_notifications").apply();
      }
      // Save the old value to new key
      edit().setNotificationsForPost(oldShowNotifications).commit();
    }
    return mPreferences.getBoolean(NOTIFICATIONS_FOR_POST, true);
  }

  /**
   * Determines whether or not notifications will be shown when new shares are available
   */
  public boolean isNotificationsForShare() {
    return mPreferences.getBoolean(NOTIFICATIONS_FOR_SHARE, true);
  }

  /**
   * Determines whether or not notifications will be shown when new joins are available
   */
  public boolean isNotificationsForJoined() {
    return mPreferences.getBoolean(NOTIFICATIONS_FOR_JOINED, true);
  }

  /**
   * Checks to see if the action buttons should be animated
   */
  public boolean isAnimateActionButtons() {
    return mPreferences.getBoolean(ANIMATE_ACTION_BUTTONS, true);
  }

  /**
   * Checks to see if the merge accounts dialog has been dismissed.
   */
  public boolean isMergeAccountsDialogDismissed() {
    return mPreferences.getBoolean(MERGE_ACCOUNTS_DIALOG_DISMISSED, false);
  }


  /**
   * A stored 0 means unregistered, so is what setDeviceRegistered(false) and a missing key give.
   * Any app update also makes this false.
   */
  public boolean isDeviceRegistered() {
    return mPreferences.getInt(REGISTERED_APP_VERSION, 0) == mPackageHelper.getPackageVersion();
  }

  @Nonnull
  public SortOrder getMyFavoritesSortOrder() {
    // Stored as an ordinal: 0 NAME_ASC, 1 NAME_DESC, 2 RECENT. A stored 3 throws
    // ArrayIndexOutOfBoundsException. Reordering SortOrder changes what saved values mean.
    return SortOrder.values()[mPreferences.getInt(MY_FAVORITES_SORT_ORDER, 0)];
  }

  @Nonnull
  public SortOrder getInterestsStreamsSortOrder() {
    return SortOrder.values()[mPreferences.getInt(INTERESTS_STREAMS_SORT_ORDER, 0)];
  }

  /**
   * Checks if we should show the user love tutorial. Returns true only once.
   *
   * @return true if user love tutorial should be displayed.
   */
  public boolean checkIfUserLoveTutorialShouldBeDisplayed() {
    // A true value here means not yet shown, despite the key name. The default true makes the
    // first call return true and store false, and every later call returns false. apply() writes
    // asynchronously.
    final boolean userLoveTutorialDisplayed = mPreferences.getBoolean(USER_LOVE_TUTORIAL_DISPLAYED, true);
    if (userLoveTutorialDisplayed) {
      mPreferences.edit().putBoolean(USER_LOVE_TUTORIAL_DISPLAYED, false).apply();
      return true;
    }
    return false;
  }

  /**
   * Checks if we should show the new trending streams tutorial. Returns true only once.
   *
   * @return true if new trending tutorial should be displayed.
   */
  public boolean checkIfNewTrendingTutorialShouldBeDisplayed() {
    final boolean newTrendingTutorialDisplayed = mPreferences.getBoolean(NEW_STREAM_TUTORIAL_DISPLAYED, true);
    if (newTrendingTutorialDisplayed) {
      mPreferences.edit().putBoolean(NEW_STREAM_TUTORIAL_DISPLAYED, false).apply();
      return true;
    }
    return false;
  }

  /**
   * Checks if we should show the send first post tutorial. Returns true only once.
   *
   * @return true if new post tutorial should be displayed.
   */
  public boolean checkIfNewPostTutorialShouldBeDisplayed() {
    final boolean newPostTutorialDisplayed = mPreferences.getBoolean(NEW_POST_TUTORIAL_DISPLAYED, true);
    if (newPostTutorialDisplayed) {
      mPreferences.edit().putBoolean(NEW_POST_TUTORIAL_DISPLAYED, false).apply();
      return true;
    }
    return false;
  }

  /**
   * Checks if we should show the trending stream tutorial, and resets the flag once it has been read
   */
  public boolean shouldShowTrendingTutorial() {
    // Unlike the tutorials above, this defaults to false. It shows only after
    // setShouldShowTrendingTutorial() has been committed, and reading resets it with a synchronous
    // commit.
    final boolean shouldDisplayTrendingTutorial = mPreferences.getBoolean(SHOULD_SHOW_TRENDING_TUTORIAL, false);
    if (shouldDisplayTrendingTutorial) {
      mPreferences.edit().putBoolean(SHOULD_SHOW_TRENDING_TUTORIAL, false).commit();
    }
    return shouldDisplayTrendingTutorial;
  }

  @Nonnull
  public Optional<String> getNotificationsJson() {
    return Optional.fromNullable(mPreferences.getString(NOTIFICATIONS_JSON, null));
  }

  /**
   * The returned SmartPreferenceListener is the handle that unregisterOnPreferencesChangedListener
   * needs.
   */
  public SmartPreferenceListener registerOnPreferencesChangedListener(
      SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
    return SmartPreferenceListener.register(mPreferences, onSharedPreferenceChangeListener);
  }

  public void unregisterOnPreferencesChangedListener(SmartPreferenceListener smartPreferenceListener) {
    SmartPreferenceListener.unregister(mPreferences, smartPreferenceListener);
  }

  /**
   * Constants are persisted by ordinal, so add new ones only at the end.
   */
  public enum SortOrder {
    NAME_ASC, NAME_DESC, RECENT
  }

  /**
   * Buffers changes in a single SharedPreferences.Editor. Nothing is written until commit() is
   * called on this object.
   */
  public static class AppPreferencesEditor {
    private SharedPreferences.Editor mEditor;
    private final PackageHelper mPackageHelper;

    /**
     * The editor is committed later through commit(), not here.
     */
    @SuppressLint("CommitPrefEdits")
    AppPreferencesEditor(AppPreferences appPreferences) {
      mEditor = appPreferences.mPreferences.edit();
      mPackageHelper = appPreferences.mPackageHelper;
    }

    public boolean commit() {
      return mEditor.commit();
    }

    /**
     * Resets each known key instead of calling Editor.clear(). Nothing takes effect until
     * commit().
     */
    public AppPreferencesEditor clear() {
      // Absent stores null, which removes the key. The current app version is still written
      // alongside it.
      setGcmRegistrationId(Optional.<String>absent());
      setNewPostsJson(Optional.<String>absent());
      setSharedPostsJson(Optional.<String>absent());
      setFriendJoinsJson(Optional.<String>absent());
      setLovesJson(Optional.<String>absent());

      setHomeViewPagerPosition(1);
      setAutoIncludeShareText(true);
      setBrowseSelectedInterest(null);
      setBrowseSelectedCategory(null);
      setMergeAccountsDialogDismissed(false);
      setMyFavoritesSortOrder(SortOrder.NAME_ASC);
      setInterestsStreamsSortOrder(SortOrder.NAME_ASC);

      // Removed instead of set, so the getters fall back to their defaults. For the tutorials that
      // means they show again.
      mEditor.remove(NOTIFICATIONS_FOR_POST);
      mEditor.remove(NOTIFICATIONS_FOR_SHARE);
      mEditor.remove(NOTIFICATIONS_FOR_JOINED);
      mEditor.remove(ANIMATE_ACTION_BUTTONS);
      mEditor.remove(USER_LOVE_TUTORIAL_DISPLAYED);
      mEditor.remove(NEW_STREAM_TUTORIAL_DISPLAYED);
      mEditor.remove(NEW_POST_TUTORIAL_DISPLAYED);
      mEditor.remove(SHOULD_SHOW_TRENDING_TUTORIAL);

      // Writes 0, so isDeviceRegistered() returns false.
      setDeviceRegistered(false);

      setUserLovesJson(Optional.<String>absent());
      setNotificationsJson(Optional.<String>absent());
      setStreamLovesJson(Optional.<String>absent());

      return this;
    }

    public AppPreferencesEditor setGcmRegistrationId(@Nonnull Optional<String> registrationId) {
      Preconditions.checkNotNull(registrationId);
      mEditor.putString(GCM_REGISTRATION_ID, registrationId.orNull());
      // The version is saved with the id so getGcmRegistrationId() can reject ids from an older
      // app version.
      mEditor.putInt(GCM_REGISTRATION_APP_VERSION, mPackageHelper.getPackageVersion());
      return this;
    }

    public AppPreferencesEditor setNewPostsJson(@Nonnull Optional<String> newPostsJson) {
      Preconditions.checkNotNull(newPostsJson);
      mEditor.putString(NEW_POSTS_JSON, newPostsJson.orNull());
      return this;
    }

    public AppPreferencesEditor setSharedPostsJson(@Nonnull Optional<String> sharedPostsJson) {
      Preconditions.checkNotNull(sharedPostsJson);
      mEditor.putString(SHARED_POSTS_JSON, sharedPostsJson.orNull());
      return this;
    }

    public AppPreferencesEditor setFriendJoinsJson(@Nonnull Optional<String> friendJoinsJson) {
      Preconditions.checkNotNull(friendJoinsJson);
      mEditor.putString(FRIEND_JOINS_JSON, friendJoinsJson.orNull());
      return this;
    }

    public AppPreferencesEditor setHomeViewPagerPosition(int homeViewPagerPosition) {
      mEditor.putInt(HOME_VIEW_PAGER_POSITION, homeViewPagerPosition);
      return this;
    }

    public AppPreferencesEditor setAutoIncludeShareText(boolean autoIncludeShareText) {
      mEditor.putBoolean(AUTO_INCLUDE_SHARE_TEXT, autoIncludeShareText);
      return this;
    }

    public AppPreferencesEditor setBrowseSelectedCategory(@Nullable String category) {
      mEditor.putString(BROWSE_SELECTED_CATEGORY, category);
      return this;
    }

    public AppPreferencesEditor setBrowseSelectedInterest(@Nullable String interest) {
      mEditor.putString(BROWSE_SELECTED_INTEREST, interest);
      return this;
    }

    public AppPreferencesEditor setNotificationsForPost(boolean enabled) {
      mEditor.putBoolean(NOTIFICATIONS_FOR_POST, enabled);
      return this;
    }

    public AppPreferencesEditor setNotificationsForShare(boolean enabled) {
      mEditor.putBoolean(NOTIFICATIONS_FOR_SHARE, enabled);
      return this;
    }

    public AppPreferencesEditor setNotificationsForJoined(boolean enabled) {
      mEditor.putBoolean(NOTIFICATIONS_FOR_JOINED, enabled);
      return this;
    }

    public AppPreferencesEditor setAnimateActionButtons(boolean animate) {
      mEditor.putBoolean(ANIMATE_ACTION_BUTTONS, animate);
      return this;
    }

    public AppPreferencesEditor setMergeAccountsDialogDismissed(boolean isDismissed) {
      mEditor.putBoolean(MERGE_ACCOUNTS_DIALOG_DISMISSED, isDismissed);
      return this;
    }

    public AppPreferencesEditor setMyFavoritesSortOrder(@Nonnull SortOrder sortOrder) {
      // Saves the ordinal that getMyFavoritesSortOrder() indexes into SortOrder.values().
      mEditor.putInt(MY_FAVORITES_SORT_ORDER, Preconditions.checkNotNull(sortOrder).ordinal());
      return this;
    }

    @Nonnull
    public AppPreferencesEditor setInterestsStreamsSortOrder(@Nonnull SortOrder sortOrder) {
      mEditor.putInt(INTERESTS_STREAMS_SORT_ORDER, Preconditions.checkNotNull(sortOrder).ordinal());
      return this;
    }

    /**
     * Updates the cache for loves as JSON.
     *
     * @param lovesJson should be absent if no cache.
     */
    public AppPreferencesEditor setLovesJson(@Nonnull Optional<String> lovesJson) {
      mEditor.putString(LOVES_JSON, Preconditions.checkNotNull(lovesJson).orNull());
      return this;
    }

    public AppPreferencesEditor setDeviceRegistered(boolean deviceRegistered) {
      if (deviceRegistered) {
        mEditor.putInt(REGISTERED_APP_VERSION, mPackageHelper.getPackageVersion());
      } else {
        // 0 is the unregistered marker that isDeviceRegistered() compares against.
        mEditor.putInt(REGISTERED_APP_VERSION, 0);
      }
      return this;
    }

    /**
     * @param json should be absent if no cache.
     */
    public AppPreferencesEditor setUserLovesJson(@Nonnull Optional<String> json) {
      mEditor.putString(USER_LOVES_JSON,Preconditions.checkNotNull(json).orNull());
      return this;
    }

    /**
     * @param json should be absent if no cache.
     */
    public AppPreferencesEditor setNotificationsJson(@Nonnull Optional<String> json) {
      mEditor.putString(NOTIFICATIONS_JSON, Preconditions.checkNotNull(json).orNull());
      return this;
    }

    /**
     * Updates the cache for stream loves as JSON.
     *
     * @param json should be absent if no cache.
     */
    public AppPreferencesEditor setStreamLovesJson(@Nonnull Optional<String> json) {
      mEditor.putString(STREAM_LOVES_JSON, Preconditions.checkNotNull(json).orNull());
      return this;
    }

    /**
     * Only sets the flag; shouldShowTrendingTutorial() clears it on read.
     */
    public AppPreferencesEditor setShouldShowTrendingTutorial() {
        mEditor.putBoolean(SHOULD_SHOW_TRENDING_TUTORIAL, true);
        return this;
    }
  }
}
