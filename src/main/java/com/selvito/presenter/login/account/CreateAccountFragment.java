/*
 * Drives the account-creation step of login: collects a user name, gender and birth date,
 * validates them when Next is pressed, and hands an UpdateProfileType to AccountPresenter. Once
 * the presenter reports the update, it opens the avatar picker. Every click stream and presenter
 * stream is bound to the fragment lifecycle through LifecycleMainObservable, so the subscriptions
 * made in onViewCreated end with the view. The birth date lives in dateOfBirth: onDatePicked sets
 * it, onSaveInstanceState saves it, and onViewCreated restores it. getModules adds
 * CreateAccountFragmentModule so the fragment-level dependencies can be injected.
 */
package com.selvito.presenter.login.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.InjectView;

import com.qualarel.rx.android.LifecycleMainObservable;
import com.selvito.R;
import com.selvito.api.model.CurrentUserType;
import com.selvito.api.model.UpdateProfileType;
import com.selvito.content.task.base.MessageHelper;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.helper.SnackbarHelper;
import com.selvito.presenter.base.BaseFragment;
import com.selvito.presenter.login.AccountPresenter;
import com.selvito.presenter.login.LoginGenderSpinnerAdapter;
import com.selvito.presenter.login.avatar.PickAvatarActivity;
import com.selvito.presenter.settings.ProgressHelper;
import com.selvito.presenter.settings.edit.DatePickerFragment;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import rx.android.view.ViewObservable;
import rx.functions.Action1;
import rx.functions.Func1;

public class CreateAccountFragment extends BaseFragment implements DatePickerFragment.OnDatePickedListener {

    /**
     * The same tag is used to show the picker and to find it again after recreation, so both uses
     * must match.
     */
    private static final String TAG_DATE_PICKER = "date_picker";
    private static final int PICK_AVATAR_REQUEST_CODE = 1;

    public static final String STATE_BIRTH_DATE = "birth_date";

    @InjectView(R.id.create_account_username_date) Button dateButton;
    @InjectView(R.id.create_account_next_button) View nextButton;
    @InjectView(R.id.create_account_username) EditText userNameEditText;
    @InjectView(R.id.create_account_username_gender) Spinner genderSpinner;

    @Inject ProgressHelper progressHelper;
    @Inject MessageHelper messageHelper;
    @Inject AccountPresenter accountPresenter;
    @Inject @ForActivity Context context;
    @Inject LifecycleMainObservable lifecycleMainObservable;
    @Inject LoginGenderSpinnerAdapter genderAdapter;

    /**
     * Null until the user picks a date; while null, isUserValid rejects the Next click.
     */
    private Date dateOfBirth;

    @Nonnull
    public static CreateAccountFragment newInstance() {
        return new CreateAccountFragment();
    }

    @Override
    @Nullable
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_create_account, container, false);
    }

    @Override
    public void onViewCreated(@Nonnull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (savedInstanceState != null) {
            // A picker restored by the child fragment manager after recreation must have this new
            // fragment instance set as its listener, or picked dates would not reach onDatePicked.
            final DatePickerFragment datePickerFragment = (DatePickerFragment) getChildFragmentManager().findFragmentByTag(TAG_DATE_PICKER);
            if (datePickerFragment != null)
                datePickerFragment.setOnDatePickedListener(this);
            final long dateOfBirthMillis = savedInstanceState.getLong(STATE_BIRTH_DATE);
            // birth dates before 1970 have negative millis, so check for the key itself
            if (savedInstanceState.containsKey(STATE_BIRTH_DATE)) {
                dateOfBirth = new Date(dateOfBirthMillis);
                dateButton.setText(getResources().getString(R.string.settings_birth_text, formatDate(dateOfBirth)));
            } else
                dateOfBirth = null;
        }

        // Each Next click is dropped unless isUserValid passes, and that check also shows the
        // error. A click that passes is mapped to a fresh UpdateProfileType and sent to the
        // presenter's update action.
        ViewObservable.clicks(nextButton)
                .compose(lifecycleMainObservable.bindLifecycle())
                .filter(new Func1<Object, Boolean>() {
                    @Override
                    public Boolean call(Object o) {
                        return isUserValid();
                    }
                })
                .map(new ValidateUserDataFunc())
                .subscribe(accountPresenter.updateUserAction());

        // Date button clicks do not open the picker directly; they go to the presenter, which
        // answers through showDatePickerObservable below.
        ViewObservable.clicks(dateButton)
                .compose(lifecycleMainObservable.bindLifecycle())
                .subscribe(accountPresenter.dateActionObserver());

        accountPresenter.showDatePickerObservable()
                .compose(lifecycleMainObservable.bindLifecycle())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        final DatePickerFragment datePickerFragment = DatePickerFragment.newInstance();
                        datePickerFragment.setOnDatePickedListener(CreateAccountFragment.this);
                        // dateToCalendar returns null when no date has been picked yet, so in that
                        // case the picker receives null as its last date.
                        datePickerFragment.setLastPickedDate(dateToCalendar(dateOfBirth));
                        datePickerFragment.show(getChildFragmentManager(), TAG_DATE_PICKER);
                    }
                });

        accountPresenter.updateUserObservable()
                .compose(lifecycleMainObservable.bindLifecycle())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        // After a successful update, the current user is refreshed (the null sent
                        // is only a signal) before the avatar picker is launched. Its result
                        // arrives in onActivityResult under PICK_AVATAR_REQUEST_CODE.
                        accountPresenter.refreshCurrentUserObserver().onNext(null);
                        startActivityForResult(PickAvatarActivity.newIntent(context), PICK_AVATAR_REQUEST_CODE);
                    }
                });

        genderSpinner.setAdapter(genderAdapter);
    }

    /**
     * The name is checked before the date, so at most one error shows per click: an empty name
     * sets the field error and skips the date check. A name of only spaces passes, since
     * TextUtils.isEmpty only tests for null or zero length.
     */
    private Boolean isUserValid() {
        final Boolean isValid;
        if (TextUtils.isEmpty(userNameEditText.getText().toString())) {
            userNameEditText.setError(getString(R.string.create_account_empty_username));
            isValid = false;
        } else if (dateOfBirth == null) {
            SnackbarHelper.showError(getView(), getString(R.string.create_account_empty_date));
            isValid = false;
        } else {
            isValid = true;
        }
        return isValid;
    }

    /**
     * Runs for each click that passed validation. Besides building the payload, it subscribes the
     * progress and error streams for that payload, so every accepted Next press adds a new pair of
     * lifecycle-bound subscriptions.
     */
    private class ValidateUserDataFunc implements Func1<Object, UpdateProfileType> {

        @Override
        public UpdateProfileType call(Object o) {
            final UpdateProfileType updateProfileType = getUserDataFromView();
            initProgressAndErrorObservable(updateProfileType);
            return updateProfileType;
        }
    }

    private void initProgressAndErrorObservable(final UpdateProfileType updateProfileType) {
        accountPresenter.progressObservable(updateProfileType)
                .compose(lifecycleMainObservable.<Boolean>bindLifecycle())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean show) {
                        if (show) {
                            progressHelper.showIfCan();
                        } else {
                            progressHelper.hideIfCan();
                        }
                    }
                });

        // A null value shows nothing; otherwise MessageHelper turns the throwable into the
        // snackbar text.
        accountPresenter.errorObservable(updateProfileType)
                .compose(lifecycleMainObservable.<Throwable>bindLifecycle())
                .subscribe(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (throwable != null)
                            SnackbarHelper.showError(getView(), messageHelper.getMessage(throwable));
                    }
                });
    }

    @Nonnull
    private UpdateProfileType getUserDataFromView() {
        // Spinner position 0 maps to MALE and any other position maps to FEMALE, so the adapter
        // must keep male first. For example, position 1 gives FEMALE. Every argument that is not
        // from the form is passed as null.
        return new UpdateProfileType(null,
                userNameEditText.getText().toString(),
                genderSpinner.getSelectedItemPosition() == 0 ? CurrentUserType.Gender.MALE : CurrentUserType.Gender.FEMALE,
                dateOfBirth,
                null,
                null,
                null);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the avatar request is handled here; any other request code only reaches super.
        if (requestCode == PICK_AVATAR_REQUEST_CODE) {
            final FragmentActivity activity = getActivity();
            // Any result other than RESULT_OK, including a cancel, closes this activity and the
            // ones below it in its task through finishAffinity. RESULT_OK is passed on to the
            // caller, and only this activity finishes.
            if (resultCode != Activity.RESULT_OK) {
                ActivityCompat.finishAffinity(activity);
            } else {
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        }
    }

    @Nullable
    private static Calendar dateToCalendar(final Date date) {
        final Calendar cal;
        if (date == null) {
            cal = null;
        } else {
            cal = Calendar.getInstance();
            cal.setTime(date);
        }
        return cal;
    }

    @Override
    public void onDatePicked(@Nonnull final Calendar dateOfBirth) {
        // Copies the millis into a new Date, so later changes to the Calendar do not alter the
        // stored date.
        final Date date = new Date(dateOfBirth.getTimeInMillis());
        this.dateOfBirth = date;
        dateButton.setText(getResources().getString(R.string.settings_birth_text, formatDate(date)));
    }

    @Nonnull
    private String formatDate(@Nonnull final Date date) {
        // Uses the short date format from the ForActivity context, so the button text follows the
        // device's locale and date settings.
        return DateFormat.getDateFormat(context).format(date);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key is written only when a date exists, which lets onViewCreated tell "no date"
        // apart from a stored value such as 0 for 1 January 1970.
        if (dateOfBirth != null)
            outState.putLong(STATE_BIRTH_DATE, dateOfBirth.getTime());
    }

    @Nonnull
    @Override
    protected List<Object> getModules() {
        // Appends to the list from BaseFragment, so this fragment's module is added on top of the
        // modules the base class supplies.
        final List<Object> modules = super.getModules();
        modules.add(new CreateAccountFragmentModule(this));
        return modules;
    }
}
