/*
 * Shows a dialog with one email field and hands a non-empty entry to a registered
 * OnEmailSetListener. onCreateDialog inflates the layout with the injected inflater, binds the
 * field with ButterKnife and builds an AlertDialog on the injected activity Context. onStart then
 * takes over the positive button, so validation can keep the dialog open. getModules extends the
 * base class's module list with EditEmailDialogFragmentModule, which declares this fragment as an
 * injection target.
 */
package com.selvito.presenter.settings.email;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.common.base.Strings;
import com.selvito.R;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.presenter.base.BaseDialogFragment;

import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class EditEmailDialogFragment extends BaseDialogFragment {

    @ForActivity
    @Inject
    Context mContext;

    @Inject
    LayoutInflater mInflater;

    @InjectView(R.id.edit_email_email_et)
    EditText mEmailEt;

    /**
     * Plain field, so it is not restored when the system recreates the fragment; the caller sets
     * it after getInstance.
     */
    private OnEmailSetListener mOnEmailSetListener;

    public void setOnEmailSetListener(OnEmailSetListener listener) {
        mOnEmailSetListener = listener;
    }

    public static EditEmailDialogFragment getInstance() {
        return new EditEmailDialogFragment();
    }

    @Override
    public Dialog onCreateDialog(@Nonnull Bundle savedInstanceState) {
        // A null parent is passed because the AlertDialog supplies the container once setView is
        // applied.
        View view = mInflater.inflate(R.layout.dialog_edit_email, null);
        // Must run before onStart's click handler reads mEmailEt.
        ButterKnife.inject(this, view);

        return new AlertDialog.Builder(mContext)
                .setView(view)
                // onStart gives the button its listener, so a click does not always close the dialog.
                .setPositiveButton(R.string.dialog_edit_email_pos_btn, null)
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .create();
    }

    @Override
    public void onStart() {
        // getButton returns null until super.onStart has shown the dialog.
        super.onStart();
        ((AlertDialog) getDialog()).getButton(DialogInterface.BUTTON_POSITIVE)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty field shows an error on the field, keeps the dialog open and
                        // does not call the listener.
                        if (Strings.isNullOrEmpty(mEmailEt.getText().toString())) {
                            mEmailEt.setError(getString(R.string.edit_profile_fill_required_fields));
                        } else {
                            // The text is passed as typed, without trimming, so a value made only
                            // of spaces passes the empty check.
                            mOnEmailSetListener.onEmailSet(mEmailEt.getText().toString());
                            dismiss();
                        }
                    }
                });
    }

    @Override
    protected List<Object> getModules() {
        // The new module is appended after the base class's modules.
        List<Object> modules = super.getModules();
        modules.add(new EditEmailDialogFragmentModule());
        return modules;
    }

    public interface OnEmailSetListener {
        void onEmailSet(String newEmail);
    }

}
