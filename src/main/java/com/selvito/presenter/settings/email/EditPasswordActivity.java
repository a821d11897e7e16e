/*
 * Hosts EditPasswordFragment under a toolbar with cancel and done buttons. onCreate inflates the
 * layout, binds the toolbar and installs the custom action bar. It then either adds a new fragment
 * under a fixed tag or, after recreation, finds the one the FragmentManager restored under that
 * tag. The done button asks that fragment to send its password request, and cancel or
 * onActivityFinish closes the activity. getModules adds EditPasswordActivityModule, which provides
 * this activity as Context, Activity and OnActivityFinishListener.
 */
package com.selvito.presenter.settings.email;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.qualarel.helper.ActionBarCustomHelper;
import com.selvito.R;
import com.selvito.helper.ResourceHelper;
import com.selvito.presenter.base.BaseActivity;
import com.selvito.presenter.settings.OnActivityFinishListener;

import java.util.List;

import javax.inject.Inject;

public class EditPasswordActivity extends BaseActivity implements OnActivityFinishListener {

    /**
     * Shared by the add and the later lookup, so both must use this exact string.
     */
    private final static String EDIT_PASSWORD_FRAGMENT_TAG = "edit_password_fragment";
    private EditPasswordFragment mEditPasswordFragment;

    @Inject
    ResourceHelper mResourceHelper;

    @InjectView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_password);
        ButterKnife.inject(this);

        // The toolbar must become the support action bar before loadCustomActionBar reads
        // getSupportActionBar.
        setSupportActionBar(toolbar);
        loadCustomActionBar();

        FragmentManager fragmentManager = getSupportFragmentManager();
        // Only a fresh start adds the fragment; on recreation the FragmentManager has already
        // restored it, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            mEditPasswordFragment = EditPasswordFragment.getInstance();
            fragmentManager
                    .beginTransaction()
                    .replace(R.id.edit_password_content, mEditPasswordFragment, EDIT_PASSWORD_FRAGMENT_TAG)
                    .commit();
        } else {
            // Re-links the reference by the same tag; it can be null if nothing was restored under
            // that tag, which the done handler checks.
            mEditPasswordFragment = (EditPasswordFragment) fragmentManager.findFragmentByTag(EDIT_PASSWORD_FRAGMENT_TAG);
        }
    }

    @Override
    protected boolean isDisplayedAsDialog() {
        // Tablets get the dialog-style presentation.
        return mResourceHelper.isTablet();
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, EditPasswordActivity.class);
    }

    public void loadCustomActionBar() {
        new ActionBarCustomHelper.Builder(this, getSupportActionBar())
                .addButton(R.drawable.ic_menu_cancel, R.string.custom_actionbar_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .addButton(R.drawable.ic_menu_done, R.string.custom_actionbar_done, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Guards against a null reference left by the tag lookup in onCreate.
                        if (mEditPasswordFragment != null) {
                            mEditPasswordFragment.makePasswordRequest();
                        }
                    }
                })
                .build();
    }

    @Override
    protected boolean requireLoggedIn() {
        // Marks this screen as needing a signed-in user.
        return true;
    }

    @Override
    protected List<Object> getModules() {
        List<Object> modules = super.getModules();
        modules.add(new EditPasswordActivityModule(this));
        return modules;
    }

    @Override
    public void onActivityFinish() {
        // Lets code that receives this activity as its OnActivityFinishListener close the screen.
        finish();
    }

}
