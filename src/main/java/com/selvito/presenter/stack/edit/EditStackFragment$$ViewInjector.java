/*
 * Binds EditStackFragment's views and click handlers from a source view, after first running
 * ApiLoaderFragment's own binder on the same target. The title, secret checkbox and progress
 * layout are stored in fields. The title and checkbox also call onCancelClick, and the delete
 * button only calls onDeleteClick. Each required view that is missing throws an
 * IllegalStateException. reset clears the stored fields, again starting with the superclass.
 */
package com.selvito.presenter.stack.edit;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selvito.R;
import com.selvito.presenter.base.ApiLoaderFragment$$ViewInjector;

public class EditStackFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.selvito.presenter.stack.edit.EditStackFragment target, Object source) {
    // The superclass views are bound first, so its fields are set even if a later lookup here
    // throws.
    ApiLoaderFragment$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findById(source, R.id.edit_stack_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624362' for field 'mTitleTextView' and method 'onCancelClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTitleTextView = (TextView) view;
    // The title and checkbox share one handler because onCancelClick lists both ids in its OnClick
    // annotation.
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(
        View p0) {
        target.onCancelClick(p0);
      }
    });
    view = finder.findById(source, R.id.edit_stack_secret);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624363' for field 'mSecretCheckBox' and method 'onCancelClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mSecretCheckBox = (CheckBox) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(
        View p0) {
        target.onCancelClick(p0);
      }
    });
    view = finder.findById(source, R.id.progress_layout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624724' for field 'mProgressView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mProgressView = view;
    // The delete button is not kept in a field. Only its click listener is attached.
    view = finder.findById(source, R.id.edit_stack_delete_button);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624364' for method 'onDeleteClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(
        View p0) {
        target.onDeleteClick(p0);
      }
    });
  }

  /**
   * Only the three stored fields are cleared. The click listeners stay on the views themselves.
   */
  public static void reset(com.selvito.presenter.stack.edit.EditStackFragment target) {
    ApiLoaderFragment$$ViewInjector.reset(target);
    target.mTitleTextView = null;
    target.mSecretCheckBox = null;
    target.mProgressView = null;
  }
}
