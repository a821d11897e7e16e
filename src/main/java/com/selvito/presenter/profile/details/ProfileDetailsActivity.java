/*
 * Shows one user's profile and follow buttons as the passive view of ProfileDetailsPresenter.
 * onCreate reads the user id from the launching Intent, restores any saved presenter State, binds
 * the layout, then registers a Listener through which the presenter pushes the title, website,
 * gender icon, description, image and which button set to show. Button clicks are forwarded back
 * to the presenter. The presenter's State is written on save, and the presenter is unregistered on
 * destroy. An error dialog closes the activity, and getModules adds ProfileDetailsActivityModule
 * to the injection graph.
 */
package com.selvito.presenter.profile.details;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewAnimator;
import android.widget.ViewSwitcher;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.qualarel.helper.FadeAnimationHelper;
import com.google.api.client.repackaged.com.google.common.base.Strings;
import com.google.common.base.Preconditions;
import com.selvito.R;
import com.selvito.api.model.CurrentUserType;
import com.selvito.api.presenter.profile.details.ProfileDetailsPresenter;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.dagger.annotation.RequestManagerProvider;
import com.selvito.helper.animation.TransitionsHelper;
import com.selvito.presenter.base.BaseActivity;
import com.selvito.presenter.message.MessageDialogFragment;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;

public class ProfileDetailsActivity extends BaseActivity {
    /**
     * Extra key written by newIntent and required by onCreate.
     */
    private static final String EXTRA_USER_ID = "user_id";
    private static final String STATE = "state";
    /**
     * The same tag is passed to setTagListener in onCreate and to show in displayErrorAndExit,
     * which links the dialog listener to the dialog by tag.
     */
    private static final String TAG_MESSAGE_DIALOG = "tag_message_dialog";


    /**
     * Both arguments are checked, so a null context or user id throws NullPointerException here
     * rather than when the activity starts.
     */
    public static Intent newIntent(@Nonnull Context packageContext, @Nonnull String userId) {
        Preconditions.checkNotNull(packageContext);

        return new Intent(packageContext, ProfileDetailsActivity.class)
                .putExtra(EXTRA_USER_ID, Preconditions.checkNotNull(userId));
    }

    /**
     * Cancelling or dismissing the error dialog both end the activity, so an error shown through
     * displayErrorAndExit always leads out of this screen.
     */
    private MessageDialogFragment.OnDialogListener mDialogListener = new MessageDialogFragment.OnDialogListener() {
        @Override
        public void onCancelDialog() {
            finish();
        }

        @Override
        public void onDismissDialog() {
            finish();
        }
    };
    /**
     * Fields are package-private so the generated view injector and inject adapter can assign them
     * directly.
     */
    @InjectView(R.id.profile_details_content_title)
    TextView mTitle;
    @InjectView(R.id.profile_details_content_website)
    TextView mWebsite;
    @InjectView(R.id.profile_details_content_website_label)
    View websiteLabel;
    @InjectView(R.id.profile_details_content_text)
    TextSwitcher mTextSwitcher;
    @InjectView(R.id.profile_details_image)
    ImageView mImageView;
    @InjectView(R.id.profile_details_buttons_switcher)
    ViewAnimator mButtonsSwitcher;
    @Inject
    FadeAnimationHelper mFadeAnimationHelper;
    @Inject
    LayoutInflater mInflater;
    @Inject
    @ForActivity
    RequestManagerProvider mRequestManagerProvider;
    @Inject
    ProfileDetailsPresenter mPresenter;

    @Override
    protected boolean requireLoggedIn() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TransitionsHelper.setupSlideBottomWithoutStatusBarsTransition(getWindow());

        // Registered on every create, including recreation, so a dialog that is still tagged
        // TAG_MESSAGE_DIALOG can be matched to mDialogListener again.
        MessageDialogFragment.setTagListener(getSupportFragmentManager(), TAG_MESSAGE_DIALOG, mDialogListener);

        // A launch without the user id extra throws here, so the activity must be started with an
        // Intent from newIntent.
        final String userId = Preconditions.checkNotNull(getIntent().getStringExtra(EXTRA_USER_ID));
        // This is null on a first launch, so the presenter starts fresh. After recreation it is
        // the State stored by onSaveInstanceState.
        final ProfileDetailsPresenter.State state = savedInstanceState == null ? null :
                (ProfileDetailsPresenter.State) savedInstanceState.getSerializable(STATE);


        setContentView(R.layout.fragment_profile_details);
        // Binding must follow setContentView because the views are looked up in the content just
        // set. mTextSwitcher is used immediately after.
        ButterKnife.inject(this);

        // The factory passes mTextSwitcher as parent only for layout params, with attachToRoot
        // false, because the switcher adds the views it makes itself.
        mTextSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                return mInflater.inflate(R.layout.fragment_profile_details_content_text, mTextSwitcher, false);
            }
        });

        // Registered only after the views are bound, since every listener callback writes to them.
        mPresenter.register(userId, state, new ProfileDetailsPresenter.Listener() {
            @Override
            public void setTitle(@Nullable String title, CurrentUserType.Gender gender, @Nullable final String website) {
                mTitle.setText(title);
                // A null or empty website hides both the link and its label, and they are shown
                // again for a non-empty one.
                if (Strings.isNullOrEmpty(website)) {
                    mWebsite.setVisibility(View.GONE);
                    websiteLabel.setVisibility(View.GONE);
                } else {
                    mWebsite.setText(website);
                    mWebsite.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String url = website;
                            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                                url = "http://" + url;
                            }
                            startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url)));
                        }
                    });
                    mWebsite.setVisibility(View.VISIBLE);
                    websiteLabel.setVisibility(View.VISIBLE);
                }
                // The gender icon goes in the right drawable slot. Any other gender, or null,
                // clears all four slots.
                if (CurrentUserType.Gender.MALE.equals(gender)) {
                    mTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_settings_sex_male, 0);
                } else if (CurrentUserType.Gender.FEMALE.equals(gender)) {
                    mTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_settings_sex_female, 0);
                } else {
                    mTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
            }

            @Override
            public void setTitleVisible(boolean visible) {
                // INVISIBLE rather than GONE keeps the title's space in the layout while it fades.
                mFadeAnimationHelper.setVisibility(mTitle, visible ? View.VISIBLE : View.INVISIBLE);
            }

            @Override
            public void setContentDescription(@Nullable String description) {
                mTextSwitcher.setText(description);
            }

            @Override
            public void setContentDescriptionDisplayQuestion(@Nonnull String description) {
                mTextSwitcher.setText(getString(R.string.profile_details_un_follow_confirmation_text, description));
            }

            @Override
            public void setButtonsType(@Nonnull ProfileDetailsPresenter.ButtonsType buttonsType) {
                // These indices must match the order of children inside the buttons switcher in
                // the layout: follow, following, then confirmation.
                switch (buttonsType) {
                    case FOLLOW:
                        mButtonsSwitcher.setDisplayedChild(0);
                        break;
                    case FOLLOWING:
                        mButtonsSwitcher.setDisplayedChild(1);
                        break;
                    case CONFIRMATION:
                        mButtonsSwitcher.setDisplayedChild(2);
                        break;
                    default:
                        throw new RuntimeException("Unknown buttons types: " + buttonsType);
                }
            }

            @Override
            public void setButtonsVisible(boolean buttonsVisible) {
                mFadeAnimationHelper.setVisibility(mButtonsSwitcher, buttonsVisible ? View.VISIBLE : View.INVISIBLE);
            }

            @Override
            public void setImage(@Nullable String imageUrl) {
                // The same placeholder drawable is shown while loading and if loading fails.
                mRequestManagerProvider.get().load(imageUrl)
                        .placeholder(R.drawable.img_placeholder_large)
                        .error(R.drawable.img_placeholder_large)
                        .into(mImageView);
            }

            @Override
            public void displayErrorAndExit(@Nonnull Throwable error) {
                final MessageDialogFragment dialogFragment = MessageDialogFragment.newInstance(error);
                dialogFragment.show(getSupportFragmentManager(), TAG_MESSAGE_DIALOG);
                // The listener is also set directly on the new instance, in addition to the
                // tag-based registration made in onCreate.
                dialogFragment.setOnDialogListener(mDialogListener);
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Adds the presenter's State under STATE. onCreate reads it back on recreation.
        outState.putSerializable(STATE, mPresenter.onSaveInstanceState());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        mPresenter.unregister();
    }

    /**
     * The four click handlers are wired by the view injector and only forward to the presenter.
     */
    @OnClick(R.id.profile_details_buttons_confirmation_un_follow)
    public void onConfirmationUnFollowClick(View v) {
        mPresenter.onConfirmationUnFollowClick();
    }

    @OnClick(R.id.profile_details_buttons_confirmation_cancel)
    public void onConfirmationCancelClick(View v) {
        mPresenter.onConfirmationCancelClick();
    }

    @OnClick(R.id.profile_details_buttons_following)
    public void onFollowingClick(View view) {
        mPresenter.onFollowingClick();
    }

    @OnClick(R.id.profile_details_buttons_follow)
    public void onFollowClick(View view) {
        mPresenter.onFollowClick();
    }

    @Override
    protected List<Object> getModules() {
        // Appends this activity's module to the modules from the base class, so its bindings join
        // the graph that injects this activity.
        List<Object> objects = super.getModules();
        objects.add(new ProfileDetailsActivityModule(this));
        return objects;
    }
}
