/*
 * Hosts the stream search screen: a toolbar whose custom action-bar view holds a search text
 * field, and a StreamSearchFragment that receives the queries. onCreate adds the fragment, or
 * finds it again after a restore, then wires the text field. Typing and the keyboard's search
 * action both forward the text to the fragment's onSearchChanged. The Up button returns to the
 * parent activity, and getModules adds this screen's Dagger module to the base activity's list.
 */
package com.selvito.presenter.stream.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.NavUtils;
import android.support.v4.app.TaskStackBuilder;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.selvito.R;
import com.selvito.presenter.base.BaseActivity;

import java.util.List;

public class StreamSearchActivity extends BaseActivity {

    /**
     * Tag under which the fragment is added, so that after recreation the same instance can be
     * found again instead of a new one being created.
     */
    private static final String TAG_SEARCH_FRAGMENT = "search_fragment";

    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    private StreamSearchFragment mStreamSearchFragment;

    public static Intent newIntent(Context context) {
        return new Intent(context, StreamSearchActivity.class);
    }

    @Override
    protected boolean requireLoggedIn() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_stream_search);

        ButterKnife.inject(this);
        FragmentManager fragmentManager = getSupportFragmentManager();

        // Only on first creation is a new fragment added; on recreation the fragment manager
        // restores the old one itself, and replacing it would discard that restored fragment.
        if (savedInstanceState == null) {
            mStreamSearchFragment = StreamSearchFragment.newInstance();
            fragmentManager.beginTransaction().replace(R.id.stream_search_content, mStreamSearchFragment, TAG_SEARCH_FRAGMENT).commit();
        }
        else {
            mStreamSearchFragment = (StreamSearchFragment) fragmentManager.findFragmentByTag(TAG_SEARCH_FRAGMENT);
        }





        // Action bar
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // The search field lives in this custom view, so the view must be set before the field is
        // looked up below.
        actionBar.setCustomView(R.layout.search_view_stream);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);


        // Searching
        final EditText editText = (EditText) actionBar.getCustomView().findViewById(R.id.stream_search_search_view);
        editText.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                // getTrimmedLength ignores leading and trailing whitespace: "ab " counts as 2 and
                // is ignored, while " abc" counts as 3 and is sent. Deleting text below 3
                // characters sends nothing, so the fragment keeps its last query.
                int trimmedLength = TextUtils.getTrimmedLength(editText.getText());

                if (trimmedLength < 3) {
                    return;
                }

                mStreamSearchFragment.onSearchChanged(s);
            }
        });

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // The keyboard's search key sends the text whatever its length, so a short query
                // can still be searched on purpose; other actions return false and keep their
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    StreamSearchActivity.this.mStreamSearchFragment.onSearchChanged(v.getEditableText());
                    handled = true;
                }
                return handled;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case R.id.home:
            case android.R.id.home:
                // Respond to the action bar's Up/Home button
                Intent upIntent = NavUtils.getParentActivityIntent(this);

                // When Up would leave the app's task, a new task is started with the parent stack;
                // in both cases this activity then finishes.
                if (NavUtils.shouldUpRecreateTask(this, upIntent)) {
                    TaskStackBuilder.create(this)
                            .addNextIntentWithParentStack(upIntent)
                            .startActivities();
                }
                finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }

    @Override
    protected List<Object> getModules() {
        // Extends the list from BaseActivity so the base modules stay in it and
        // StreamSearchActivityModule is added to them.
        List<Object> modules = super.getModules();
        modules.add(new StreamSearchActivityModule(this));
        return modules;
    }

    /**
     * Empty TextWatcher implementation, so the listener above overrides only afterTextChanged.
     */
    public static class TextWatcherAdapter implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
