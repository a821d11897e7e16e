/*
 * Lets the signed-in user edit their profile and upload new banner and avatar images. When the
 * view is created, a current-user manager delivers user data: header images are loaded on every
 * delivery, while the form fields are filled only once, guarded by mDataLoaded, which is saved
 * with the birth date across recreation. Picking a banner or avatar opens the chosen image and
 * uploads it at once through a fresh manager from its provider; updateProfile reads the form,
 * validates it and submits it, then finishes the activity on success. Every manager's listener is
 * dropped in onDestroyView so callbacks stop reaching the destroyed views.
 */
package com.selvito.presenter.settings.edit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.qualarel.cache.ListenerCallback;
import com.qualarel.cache.ListenerCallbackAdapter;
import com.qualarel.helper.EditorActionImeHelper;
import com.qualarel.helper.OverlayTransform;
import com.google.common.base.Optional;
import com.google.common.base.Strings;
import com.selvito.R;
import com.selvito.api.async.AvatarUpdateExecutorManager;
import com.selvito.api.async.BannerUpdateExecutorManager;
import com.selvito.api.async.CurrentUserExecutorManager;
import com.selvito.api.async.UpdateProfileExecutorManager;
import com.selvito.api.async.SelvitoSimpleExecutorManager;
import com.selvito.api.model.CurrentUserType;
import com.selvito.api.model.ResponseCurrentUser;
import com.selvito.api.model.UpdateProfileType;
import com.selvito.content.task.base.MessageHelper;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.dagger.annotation.ForApplication;
import com.selvito.dagger.annotation.RequestManagerProvider;
import com.selvito.helper.ImageVideoCaptureHelper;
import com.selvito.helper.ResourceHelper;
import com.selvito.helper.WebsiteUtil;
import com.selvito.helper.presenter.Toaster;
import com.selvito.presenter.base.ApiLoaderFragment;
import com.selvito.presenter.message.MessageDialogFragment;
import com.selvito.presenter.settings.OnActivityFinishListener;
import com.selvito.view.masked.MaskedImageView;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

public class EditProfileFragment extends ApiLoaderFragment implements DatePickerFragment.OnDatePickedListener {

    /**
     * Holds the birth date as epoch milliseconds, or -1 when no date is set.
     */
    public static final String STATE_BIRTH_DATE = "birth_date";
    private static final String STATE_DATA_LOADED = "data_loaded";

    /**
     * Request codes passed to startActivityForResult; onActivityResult uses them to decide whether
     * a returned image becomes the banner or the avatar.
     */
    private static final int CAPTURE_IMAGE_FOR_BANNER = 0;
    private static final int CAPTURE_IMAGE_FOR_PROFILE = 1;

    /**
     * The tag lets onViewCreated find a date picker that the child fragment manager restored after
     * recreation.
     */
    private static final String TAG_DATE_PICKER = "date_picker";

    @InjectView(R.id.edit_profile_date_of_birth_button)
    Button mDateOfBirthBtn;
    @InjectView(R.id.edit_profile_display_name_edit_text)
    EditText mDisplayNameEditText;
    @InjectView(R.id.edit_profile_gender_spinner)
    Spinner mGenderSpinner;
    @InjectView(R.id.edit_profile_headline)
    EditText mHeadlineEditText;
    @InjectView(R.id.edit_profile_banner)
    MaskedImageView mBannerImageView;
    @InjectView(R.id.edit_profile_avatar)
    MaskedImageView mAvatarImageView;
    @InjectView(R.id.edit_profile_update_progress)
    View mUpdateProgressView;
    @InjectView(R.id.edit_profile_load_image_progress)
    View mLoadImageProgressView;
    @InjectView(R.id.edit_profile_website)
    EditText websiteEditText;

    @Inject
    @ForActivity
    Context mContext;

    @Inject
    @ForApplication
    Context mAppContext;

    @Inject
    RequestManagerProvider mRequestManagerProvider;

    @Inject
    OverlayTransform mOverlayTransform;

    @Inject
    ImageVideoCaptureHelper mImageCaptureHelper;

    @Inject
    Provider<CurrentUserExecutorManager> mCurrentUserExecutorManagerProvider;

    @Inject
    Provider<UpdateProfileExecutorManager> mUpdateProfileExecutorManagerProvider;

    @Inject
    Provider<AvatarUpdateExecutorManager> mAvatarUpdateExecutorManagerProvider;

    @Inject
    Provider<BannerUpdateExecutorManager> mBannerUpdateExecutorManagerProvider;

    @Inject
    GenderSpinnerAdapter mAdapter;

    @Inject
    Toaster mToaster;

    @Inject
    OnActivityFinishListener mOnActivityFinishListener;

    @Inject
    EditorActionImeHelper mEditorActionImeHelper;

    @Inject
    ResourceHelper mResourceHelper;

    /**
     * Each of the three update managers stays null until its first operation and is replaced by a
     * new provider instance on each later one.
     */
    private CurrentUserExecutorManager mCurrentUserExecutorManager;
    private UpdateProfileExecutorManager mUpdateProfileExecutorManager;
    private AvatarUpdateExecutorManager mAvatarUpdateExecutorManager;
    private BannerUpdateExecutorManager mBannerUpdateExecutorManager;

    /**
     * True once the form has been filled from user data; later deliveries then leave the user's
     * edits in place.
     */
    private boolean mDataLoaded;
    /**
     * Set when a chosen image cannot be opened; onResume shows the error dialog and clears the
     * flag.
     */
    private boolean mShouldShowDialog;
    /**
     * Null means no birth date is set; this is what the form submits, rather than the button text.
     */
    private Date mDateOfBirth;

    public static EditProfileFragment getInstance() {
        return new EditProfileFragment();
    }

    @Override
    protected View onCreateSubView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_edit_profile, container, false);
    }

    @Override
    public void onViewCreated(@Nonnull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (savedInstanceState != null) {
            // if has opened dialog
            final DatePickerFragment dateFragment = (DatePickerFragment)
                    getChildFragmentManager().findFragmentByTag(TAG_DATE_PICKER);
            if (dateFragment != null) {
                dateFragment.setOnDatePickedListener(this);
            }

            final long birthDate = savedInstanceState.getLong(STATE_BIRTH_DATE);
            if (birthDate > 0){
                this.mDateOfBirth = new Date(birthDate);
                mDateOfBirthBtn.setText(getString(R.string.settings_birth_text, formatDate(mDateOfBirth)));
            } else {
                this.mDateOfBirth = null;
            }
            // Restoring this as true keeps loadContentData from overwriting text the user typed
            // before the view was recreated.
            mDataLoaded = savedInstanceState.getBoolean(STATE_DATA_LOADED);
        } else {
            mDataLoaded = false;
        }

        // The capture helper restores its own saved state here, before any image result is handled
        // in onActivityResult.
        mImageCaptureHelper.onCreate(savedInstanceState);

        setImeListener();

        mGenderSpinner.setAdapter(mAdapter);

        // The manager is kept so onDestroyView can unregister it.
        mCurrentUserExecutorManager = mCurrentUserExecutorManagerProvider.get();
        mCurrentUserExecutorManager.register(new ListenerCallbackAdapter<ResponseCurrentUser>() {
            @Override
            public void onNewData(@Nonnull ResponseCurrentUser data) {
                // Header images are refreshed on every delivery, while the form is filled only on
                // the first one.
                loadHeaderData(data);
                if (!mDataLoaded) {
                    mDataLoaded = true;
                    loadContentData(data);
                }
                // Reports the finished load to the superclass.
                dataLoaded(true);
            }

            @Override
            public void onError(@Nonnull Throwable e) {
                loadError(e);
            }
        });
    }

    @Override
    protected boolean isDisplayedAsDialog() {
        // The fragment is shown as a dialog only when the resource helper reports a tablet.
        return mResourceHelper.isTablet();
    }

    @Override
    public void onDestroyView() {
        // All four listeners are dropped before the superclass tears down the view, so a late
        // result cannot update views that no longer exist.
        SelvitoSimpleExecutorManager.unregisterIfRegistered(mUpdateProfileExecutorManager);
        SelvitoSimpleExecutorManager.unregisterIfRegistered(mAvatarUpdateExecutorManager);
        SelvitoSimpleExecutorManager.unregisterIfRegistered(mBannerUpdateExecutorManager);
        mCurrentUserExecutorManager.unregister();
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // A null date is saved as -1; onViewCreated treats any value not above zero as unset.
        outState.putLong(STATE_BIRTH_DATE, mDateOfBirth == null ? -1 : mDateOfBirth.getTime());
        outState.putBoolean(STATE_DATA_LOADED, mDataLoaded);
        mImageCaptureHelper.onSaveInstanceState(outState);
    }

    private void loadHeaderData(ResponseCurrentUser data) {
        final CurrentUserType user = data.user();

        loadAvatar(user.normalAvatarUrl());
        // The avatar URL is passed as a fallback image for the banner.
        loadBanner(user.normalBannerUrl(), user.normalAvatarUrl());
    }

    private void loadAvatar(String imageUrl) {
        mRequestManagerProvider.get()
                .load(imageUrl)
                .placeholder(R.drawable.img_placeholder)
                .error(R.drawable.img_placeholder)
                .into(mAvatarImageView);
    }

    private void loadBanner(String bannerUrl, String avatarUrl) {
        // Both a null and an empty banner URL fall back to the avatar drawn with the overlay
        // transform.
        if (!Strings.isNullOrEmpty(bannerUrl)) {
            mRequestManagerProvider.get()
                    .load(bannerUrl)
                    .placeholder(R.drawable.img_placeholder)
                    .error(R.drawable.img_placeholder)
                    .into(mBannerImageView);
        } else {
            mRequestManagerProvider.get()
                    .load(avatarUrl)
                    .transform(mOverlayTransform)
                    .placeholder(R.drawable.img_placeholder)
                    .error(R.drawable.img_placeholder)
                    .into(mBannerImageView);
        }
    }

    private void loadContentData(ResponseCurrentUser data) {
        final CurrentUserType user = data.user();

        mDisplayNameEditText.setText(user.username());
        mHeadlineEditText.setText(user.headline());
        websiteEditText.setText(user.getWebsite());
        mDateOfBirth = user.dob();
        if (mDateOfBirth != null) {
            mDateOfBirthBtn.setText(getString(R.string.settings_birth_text, formatDate(mDateOfBirth)));
        } else {
            mDateOfBirthBtn.setText(null);
        }
        // Any gender other than MALE or FEMALE, including null, selects position 2; these
        // positions must stay in step with getUserDataFromView and the adapter's item order.
        if (CurrentUserType.Gender.MALE.equals(user.gender())) {
            mGenderSpinner.setSelection(0);
        } else if (CurrentUserType.Gender.FEMALE.equals(user.gender())) {
            mGenderSpinner.setSelection(1);
        } else {
            mGenderSpinner.setSelection(2);
        }
    }

    @OnClick(R.id.edit_profile_set_banner_text_view)
    public void setBanner() {
        captureImage(CAPTURE_IMAGE_FOR_BANNER);
    }

    @OnClick(R.id.edit_profile_set_profile_photo_text_view)
    public void setProfilePhoto() {
        captureImage(CAPTURE_IMAGE_FOR_PROFILE);
    }

    /**
     * If the helper returns no intent, the tap does nothing and the user gets no message.
     */
    private void captureImage(int requestCode) {
        Optional<Intent> intent = mImageCaptureHelper.createSelectOrCaptureImageIntent();
        if (intent.isPresent()) {
            startActivityForResult(intent.get(), requestCode);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the two capture request codes are handled here; any other code goes to the
        // superclass.
        switch(requestCode) {
            case CAPTURE_IMAGE_FOR_BANNER:
                // The helper turns the result into an image Uri; a cancelled or empty result gives
                // an absent value and no upload starts.
                Optional<Uri> bannerUri = mImageCaptureHelper.onResult(resultCode, data);
                if (bannerUri.isPresent()){
                    updateBanner(bannerUri.get());
                }
                break;
            case CAPTURE_IMAGE_FOR_PROFILE:
                Optional<Uri> avatarUri = mImageCaptureHelper.onResult(resultCode, data);
                if (avatarUri.isPresent()){
                    updateAvatar(avatarUri.get());
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The dialog is shown here rather than in onActivityResult, which can run before the
        // fragment has resumed.
        if (mShouldShowDialog) {
            MessageDialogFragment.newInstance(new MessageHelper.CouldNotReadPhotoException())
                    .showAllowingStateLoss(getChildFragmentManager());
            mShouldShowDialog = false;
        }
    }

    private void updateBanner(Uri uri) {
        // An earlier banner upload loses its listener first, so only the newest upload updates the
        // progress view.
        SelvitoSimpleExecutorManager.unregisterIfRegistered(mBannerUpdateExecutorManager);

        final InputStream inputStream;
        try {
            inputStream = mContext.getContentResolver().openInputStream(uri);
        } catch (FileNotFoundException e) {
            // On failure nothing is uploaded and the progress view stays hidden; the flag makes
            // onResume show the error dialog.
            mShouldShowDialog = true;
            return;
        }

        mLoadImageProgressView.setVisibility(View.VISIBLE);
        // A fresh manager from the provider is bound to this stream, with the Uri string passed
        // alongside it.
        mBannerUpdateExecutorManager = mBannerUpdateExecutorManagerProvider.get()
                .withImage(inputStream, uri.toString());
        mBannerUpdateExecutorManager.register(new ListenerCallback<Object>() {
            @Override
            public void onError(@Nonnull Throwable e) {
                mLoadImageProgressView.setVisibility(View.GONE);
                MessageDialogFragment.newInstance(e)
                        .showAllowingStateLoss(getChildFragmentManager());
                // Both outcomes hide the progress view and unregister, so each upload's callbacks
                // are handled once.
                SelvitoSimpleExecutorManager.unregisterIfRegistered(mBannerUpdateExecutorManager);
            }

            @Override
            public void onNewData(@Nonnull Object data) {
                mLoadImageProgressView.setVisibility(View.GONE);
                SelvitoSimpleExecutorManager.unregisterIfRegistered(mBannerUpdateExecutorManager);
            }
        });
    }

    private void updateAvatar(Uri uri) {
        // Works like updateBanner with the avatar manager; the progress view is shared, so
        // whichever upload finishes first hides it.
        SelvitoSimpleExecutorManager.unregisterIfRegistered(mAvatarUpdateExecutorManager);

        final InputStream inputStream;
        try {
            inputStream = mContext.getContentResolver().openInputStream(uri);
        } catch (FileNotFoundException e) {
            mShouldShowDialog = true;
            return;
        }

        mLoadImageProgressView.setVisibility(View.VISIBLE);
        mAvatarUpdateExecutorManager = mAvatarUpdateExecutorManagerProvider.get()
                .withImage(inputStream, uri.toString());
        mAvatarUpdateExecutorManager.register(new ListenerCallback<Object>() {
            @Override
            public void onError(@Nonnull Throwable e) {
                mLoadImageProgressView.setVisibility(View.GONE);
                MessageDialogFragment.newInstance(e)
                        .showAllowingStateLoss(getChildFragmentManager());
                SelvitoSimpleExecutorManager.unregisterIfRegistered(mAvatarUpdateExecutorManager);
            }

            @Override
            public void onNewData(@Nonnull Object data) {
                mLoadImageProgressView.setVisibility(View.GONE);
                SelvitoSimpleExecutorManager.unregisterIfRegistered(mAvatarUpdateExecutorManager);
            }
        });
    }

    /**
     * Validates the form first; nothing is sent and no progress is shown when validation fails.
     */
    public void updateProfile(){
        UpdateProfileType userData = getUserDataFromView();
        if (verifyData(userData)) {
            mUpdateProgressView.setVisibility(View.VISIBLE);
            // A previous submission's listener is dropped so only the newest request's result is
            // handled.
            SelvitoSimpleExecutorManager.unregisterIfRegistered(mUpdateProfileExecutorManager);
            mUpdateProfileExecutorManager = mUpdateProfileExecutorManagerProvider.get()
                    .withUserData(userData);
            mUpdateProfileExecutorManager.register(new ListenerCallback<ResponseCurrentUser>() {
                @Override
                public void onError(@Nonnull Throwable e) {
                    mUpdateProgressView.setVisibility(View.GONE);
                    MessageDialogFragment.newInstance(e)
                            .showAllowingStateLoss(getChildFragmentManager());
                    SelvitoSimpleExecutorManager.unregisterIfRegistered(mUpdateProfileExecutorManager);
                }

                @Override
                public void onNewData(@Nonnull ResponseCurrentUser data) {
                    mUpdateProgressView.setVisibility(View.GONE);
                    // On success the user gets a short toast, the listener is removed, and the
                    // activity is then told to finish.
                    mToaster.showToast(getString(R.string.edit_profile_success), Toast.LENGTH_SHORT);
                    SelvitoSimpleExecutorManager.unregisterIfRegistered(mUpdateProfileExecutorManager);
                    mOnActivityFinishListener.onActivityFinish();
                }
            });
        }
    }

    /**
     * Spinner position 0 maps to male, 1 to female, and the third, unset position to null, which
     * is left out of the request. The two null arguments are values this screen does not set.
     */
    private UpdateProfileType getUserDataFromView() {
        return new UpdateProfileType(
                null,
                mDisplayNameEditText.getText().toString(),
                mGenderSpinner.getSelectedItemPosition() == 0 ? CurrentUserType.Gender.MALE
                        : mGenderSpinner.getSelectedItemPosition() == 1 ? CurrentUserType.Gender.FEMALE : null,
                mDateOfBirth,
                mHeadlineEditText.getText().toString(),
                null,
                websiteEditText.getText().toString()
                );
    }

    /**
     * Both rules are always checked, so an empty name and a bad website show both errors at once,
     * and false is returned. An empty website passes; only a non-empty one must satisfy
     * WebsiteUtil.isCorrectWebSite.
     */
    private boolean verifyData(UpdateProfileType data) {
        boolean isCorrect = true;
        if (Strings.isNullOrEmpty(data.username())) {
            mDisplayNameEditText.setError(getString(R.string.edit_profile_fill_required_fields));
            isCorrect = false;
        }
        if (!Strings.isNullOrEmpty(data.getWebsite()) && !WebsiteUtil.isCorrectWebSite(data.getWebsite())) {
            websiteEditText.setError(getString(R.string.edit_profile_website_invalid));
            isCorrect = false;
        }
        return isCorrect;
    }

    @OnClick(R.id.edit_profile_date_of_birth_button)
    public void pickDate() {
        // The picker starts at the current birth date, or gets null when none is set; the tag lets
        // onViewCreated find it again after recreation.
        final DatePickerFragment fragment = DatePickerFragment.newInstance();
        fragment.setOnDatePickedListener(this);
        fragment.setLastPickedDate(dateToCalendar(mDateOfBirth));
        fragment.show(getChildFragmentManager(), TAG_DATE_PICKER);
    }

    @Override
    public void onDatePicked(Calendar dateOfBirth) {
        // Only the calendar's instant is kept; its time zone is not stored.
        final Date date = new Date(dateOfBirth.getTimeInMillis());
        mDateOfBirth = date;
        mDateOfBirthBtn.setText(getResources().getString(R.string.settings_birth_text, formatDate(date)));
    }

    private String formatDate(Date date) {
        // Formats using the application context's date format for the device locale and user
        // settings.
        final java.text.DateFormat format = android.text.format.DateFormat.getDateFormat(mAppContext);
        return format.format(date);
    }

    private void setImeListener() {
        mDisplayNameEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // The helper receives a Runnable that hides the soft keyboard for the display-name
                // field, and its return value reports whether the editor action was consumed.
                return mEditorActionImeHelper.onEditorActionIme(actionId, keyEvent, new Runnable() {
                    @Override
                    public void run() {
                        final InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(mDisplayNameEditText.getWindowToken(), 0);
                    }
                });
            }
        });
    }

    @Nullable
    public static Calendar dateToCalendar(Date date) {
        final Calendar cal;
        // A null date gives a null calendar, which pickDate passes on as "no previous date".
        if (date == null) {
            cal = null;
        } else {
            // Otherwise the calendar uses the default time zone and locale, set to the same
            // instant as the date.
            cal = Calendar.getInstance();
            cal.setTime(date);
        }
        return cal;
    }

    @Nonnull
    @Override
    protected List<Object> getModules() {
        // The superclass's list must be mutable, because this fragment's module is added to it.
        final List<Object> modules = super.getModules();
        modules.add(new EditProfileFragmentModule(this));
        return modules;
    }
}
