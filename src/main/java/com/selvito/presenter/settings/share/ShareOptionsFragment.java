/*
 * Fragment with one switch for whether share text is included automatically. When its view is
 * created, the switch is set from AppPreferences. The switch's state is written back only when
 * updateSharingOptions is called, so toggling it alone stores nothing.
 */
package com.selvito.presenter.settings.share;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import butterknife.InjectView;

import com.selvito.R;
import com.selvito.content.AppPreferences;
import com.selvito.presenter.base.BaseFragment;

import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class ShareOptionsFragment extends BaseFragment {
    @InjectView(R.id.sharing_options_auto_include_switch)
    CompoundButton mAutoIncludeSwitch;
    @Inject
    AppPreferences mAppPreferences;

    public static ShareOptionsFragment getInstance() {
        return new ShareOptionsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.fragment_sharing_options, container, false);
        return root;
    }

    @Override
    public void onViewCreated(@Nonnull View view, Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);
        // Reads mAutoIncludeSwitch and mAppPreferences, so both must already be bound and injected
        // or this throws NullPointerException.
        setupPreferences();
    }

    private void setupPreferences() {
        mAutoIncludeSwitch.setChecked(mAppPreferences.isAutoIncludedShareText());
    }

    @Override
    @Nonnull
    protected List<Object> getModules() {
        List<Object> modules = super.getModules();
        // Extends the base module list so the graph can inject this fragment's fields.
        modules.add(new SharingOptionsFragmentModule());
        return modules;
    }

    public void updateSharingOptions() {
        // The change is staged on the editor and stored only when commit runs.
        mAppPreferences
                .edit()
                .setAutoIncludeShareText(mAutoIncludeSwitch.isChecked())
                .commit();

    }
}
