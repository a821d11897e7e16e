/*
 * Binds the fragment's four view fields to views found under the given source by resource id, and
 * clears them again. inject throws IllegalStateException, naming the id and the field, at the
 * first required view that is absent; fields assigned before that point stay set. reset nulls all
 * four fields, so the fragment must not touch them after reset until inject runs again.
 */
package com.selvito.presenter.login.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.ButterKnife;

import com.selvito.R;

public class CreateAccountFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CreateAccountFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.create_account_username);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.create_account_username + "' for field 'userNameEditText' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.userNameEditText = (EditText) view;
    view = finder.findById(source, R.id.create_account_username_date);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.create_account_username_date + "' for field 'dateButton' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.dateButton = (Button) view;
    view = finder.findById(source, R.id.create_account_username_gender);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.create_account_username_gender + "' for field 'genderSpinner' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.genderSpinner = (Spinner) view;
    view = finder.findById(source, R.id.create_account_next_button);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.create_account_next_button + "' for field 'nextButton' was not found. If this view is optional add '@Optional' annotation.");
    }
    // nextButton is declared as a plain View, so no cast is made and a view of any type with this
    // id is accepted.
    target.nextButton = view;
  }

  public static void reset(CreateAccountFragment target) {
    target.userNameEditText = null;
    target.dateButton = null;
    target.genderSpinner = null;
    target.nextButton = null;
  }
}
