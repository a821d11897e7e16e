package com.selvito.presenter.expired;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;

import com.selvito.R;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.presenter.base.BaseDialogFragment;

import java.util.List;

import javax.inject.Inject;

/**
 * Tells the user that this version of the app is too old for the server and offers to open the
 * app's store page. "Later" only closes the dialog.
 */
public class ExpiredDialogFragment extends BaseDialogFragment {

    @Inject
    @ForActivity
    Context mContext;

    public static DialogFragment newInstance() {
        return new ExpiredDialogFragment();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(mContext)
                .setTitle(R.string.expired_title)
                .setMessage(R.string.expired_message)
                .setPositiveButton(R.string.expired_update, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openStore();
                    }
                })
                .setNegativeButton(R.string.expired_later, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
    }

    /**
     * The store app when there is one, the store web page otherwise.
     */
    private void openStore() {
        final String packageName = mContext.getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    @Override
    protected List<Object> getModules() {
        final List<Object> modules = super.getModules();
        modules.add(new ExpiredDialogModule());
        return modules;
    }
}
