/*
 * Hosts the friends search screen. newIntent builds the launch intent, and onCreate inflates the
 * layout and puts a FriendsSearchFragment in its container. getModules adds a
 * FriendsSearchActivityModule so that this activity can be injected as a ForActivity Context, an
 * AppCompatActivity and an Activity.
 */
package com.selvito.presenter.friends;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.selvito.R;
import com.selvito.presenter.base.BaseActivity;

import java.util.List;

public class FriendsSearchActivity extends BaseActivity {

    public static Intent newIntent(final Context context) {
        return new Intent(context, FriendsSearchActivity.class);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firiends_search);

        // This runs only on first creation. After recreation the FragmentManager restores the
        // existing fragment, and replacing it again would throw away that restored instance.
        if (savedInstanceState == null) {
            final FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.beginTransaction().replace(R.id.friends_search_container, FriendsSearchFragment.newInstance()).commit();
        }

    }

    /**
     * Answers true to the base class's login requirement check for this screen.
     */
    protected boolean requireLoggedIn() {
        return true;
    }

    protected List<Object> getModules() {
        // The returned list is the base class's list with this screen's module appended, so the
        // base modules stay in place.
        List<Object> modules = super.getModules();
        modules.add(new FriendsSearchActivityModule(this));
        return modules;
    }

}
