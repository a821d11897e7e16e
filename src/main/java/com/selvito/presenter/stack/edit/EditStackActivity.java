/*
 * Hosts the stack editing screen: a toolbar with cancel and done buttons above one
 * EditStackFragment that does the loading and saving. The activity supplies the fragment's
 * dependencies through EditStackActivityModule, passes Done clicks down to the fragment, and gets
 * success, cancel and delete outcomes back through EditStackActivityManagable. Each outcome sets a
 * result code and finishes the activity.
 */
package com.selvito.presenter.stack.edit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.qualarel.helper.ActionBarCustomHelper;
import com.google.common.base.Preconditions;
import com.selvito.R;
import com.selvito.presenter.base.BaseActivity;

import java.util.List;

import junit.framework.Assert;

public class EditStackActivity extends BaseActivity implements EditStackActivityManagable {

    /**
     * Android's RESULT_OK is -1 and RESULT_CANCELED is 0, so 1 lets a caller tell a deletion apart
     * from both.
     */
    public static final int RESULT_DELETED = 1;

    private static final String EXTRA_STACK_GUID = "stack_guid";
    private static final String TAG_EDIT_STACK_FRAGMENT = "edit_stack_fragment";
    @InjectView(R.id.toolbar) Toolbar toolbar;

    protected EditStackFragment mEditStackFragment;

    /**
     * A null guid fails here, in the caller, before the activity starts. onCreate only asserts the
     * guid again on a fresh start.
     */
    public static Intent newIntent(Context context, String stackGuid) {
        Preconditions.checkNotNull(stackGuid);
        return new Intent(context, EditStackActivity.class)
                .putExtra(EXTRA_STACK_GUID, stackGuid);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_activity_stack);
        // Must run after setContentView so the toolbar view exists to be bound.
        ButterKnife.inject(this);

        setSupportActionBar(toolbar);
        // The Up arrow is turned off because the custom cancel and done buttons take its place.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        new ActionBarCustomHelper.Builder(this, getSupportActionBar())
                .addButton(R.drawable.ic_menu_cancel, R.string.custom_actionbar_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setResult(RESULT_CANCELED);
                        finish();
                    }
                })
                .addButton(R.drawable.ic_menu_done, R.string.custom_actionbar_done, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onDoneClicked();
                    }
                })
                .build();

        // The fragment is only created and added on a fresh start. After recreation the fragment
        // manager has already restored it, so it is looked up by tag, and adding it again would
        // stack a second copy.
        if (savedInstanceState == null) {
            final String stackGuid = getIntent().getStringExtra(EXTRA_STACK_GUID);
            Assert.assertNotNull(stackGuid);

            mEditStackFragment = EditStackFragment.newInstance(stackGuid);

            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.edit_stack_content, mEditStackFragment, TAG_EDIT_STACK_FRAGMENT)
                    .commit();
        } else {
            mEditStackFragment = (EditStackFragment) getSupportFragmentManager().findFragmentByTag(TAG_EDIT_STACK_FRAGMENT);
        }
    }

    /**
     * Delegates to the fragment, which decides whether to cancel, show a validation error or save.
     */
    protected void onDoneClicked() {
        mEditStackFragment.onDoneClicked();
    }

    @Override
    protected boolean requireLoggedIn() {
        return true;
    }

    @Override
    protected List<Object> getModules() {
        // Adds this screen's module to the inherited list so injected EditStackActivityManagable
        // and activity-scoped Context resolve to this activity.
        final List<Object> modules = super.getModules();
        modules.add(new EditStackActivityModule(this));
        return modules;
    }

    @Override
    public void onSuccess() {
        // Called by the fragment after a successful save.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onCancel() {
        // Called by the fragment when Done is pressed before the stack data has loaded.
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onDeleted() {
        // Called by the fragment after the server confirms the deletion.
        setResult(RESULT_DELETED);
        finish();
    }
}
