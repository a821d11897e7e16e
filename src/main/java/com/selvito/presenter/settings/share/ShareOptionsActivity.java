/*
 * Screen that hosts the sharing-options fragment under a toolbar with Cancel and Done buttons.
 * onCreate inflates the layout, binds the toolbar, installs it as the support action bar, builds
 * the custom buttons and then adds or recovers the fragment. Done asks the fragment to store the
 * switch state before closing, while Cancel closes without storing. getModules adds
 * SharingOptionsActivityModule, which exposes this activity as Context, Activity and
 * OnActivityFinishListener.
 */
package com.selvito.presenter.settings.share;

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

public class ShareOptionsActivity extends BaseActivity implements OnActivityFinishListener{

    @InjectView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * The same tag is used to add the fragment and to find it again after recreation.
     */
    private static final String SHARING_OPTIONS_FRAGMENT_TAG = "sharing_options_fragment";
    @Inject
    ResourceHelper mResourceHelper;
    private ShareOptionsFragment mShareOptionsFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sharing_options);
        // Must run before setSupportActionBar, because toolbar stays null until ButterKnife binds
        // it.
        ButterKnife.inject(this);
        setSupportActionBar(toolbar);
        loadCustomActionBar();
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Only a fresh start creates the fragment; after recreation the fragment manager restores
        // it, and replacing it would discard the restored instance.
        if (savedInstanceState == null) {
            mShareOptionsFragment = ShareOptionsFragment.getInstance();
            fragmentManager.beginTransaction().replace(R.id.sharing_options_content, mShareOptionsFragment, SHARING_OPTIONS_FRAGMENT_TAG).commit();
        } else {
            // Can be null if no fragment was restored under the tag; the Done handler checks for
            // this.
            mShareOptionsFragment = (ShareOptionsFragment) fragmentManager.findFragmentByTag(SHARING_OPTIONS_FRAGMENT_TAG);
        }
    }

    @Override
    protected boolean isDisplayedAsDialog() {
        // The dialog choice comes from ResourceHelper.isTablet(), so mResourceHelper must already
        // be injected when this is called.
        return mResourceHelper.isTablet();
    }


    public static Intent newIntent(final Context context) {
        return new Intent(context, ShareOptionsActivity.class);
    }

    public void loadCustomActionBar() {
        new ActionBarCustomHelper.Builder(this, getSupportActionBar())
                .addButton(
                        R.drawable.ic_menu_cancel,
                        R.string.custom_actionbar_cancel,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(final View v) {
                                finish();
                            }
                        }
                )
                .addButton(
                        R.drawable.ic_menu_done,
                        R.string.custom_actionbar_done,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(final View v) {
                                // Preferences are saved before the activity finishes, while the
                                // fragment and its switch still exist.
                                if (mShareOptionsFragment != null) {
                                    mShareOptionsFragment.updateSharingOptions();
                                }
                                // Goes through the listener method, which here just calls
                                // finish().
                                ShareOptionsActivity.this.onActivityFinish();
                            }
                        }
                ).build();
    }

    @Override
    protected boolean requireLoggedIn() {
        return true;
    }

    @Override
    protected List<Object> getModules() {
        List<Object> modules = super.getModules();
        // Adds this activity's module to the base list so the graph can inject
        // ShareOptionsActivity and resolve its activity bindings.
        modules.add(new SharingOptionsActivityModule(this));
        return modules;
    }

    @Override
    public void onActivityFinish() {
        finish();
    }
}
