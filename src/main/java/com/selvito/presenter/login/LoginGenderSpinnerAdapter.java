/*
 * Gender spinner adapter for the login screen that reuses the parent's getUniversalView but passes
 * login-specific layouts, one for the closed spinner and another for drop-down rows.
 */
package com.selvito.presenter.login;

import android.view.View;
import android.view.ViewGroup;

import com.selvito.R;
import com.selvito.presenter.settings.edit.GenderSpinnerAdapter;

import javax.inject.Inject;

public class LoginGenderSpinnerAdapter extends GenderSpinnerAdapter{
    @Inject
    public LoginGenderSpinnerAdapter() {
        super();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getUniversalView(position, convertView, parent, R.layout.fragment_login_gender_spinner_item);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getUniversalView(position, convertView, parent, R.layout.spinner_login_drop_down_layout);
    }

}
