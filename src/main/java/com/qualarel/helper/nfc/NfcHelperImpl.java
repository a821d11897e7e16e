/*
 * Supplies an Android Beam NDEF message for an activity. onCreate stores the listener and, only
 * when the device has an NFC adapter, builds the message callback. onStart registers that callback
 * with the adapter for the activity, and onStop clears it. Each push asks the listener for its
 * URIs at that moment, so the record list reflects the current state. With no adapter, every step
 * after onCreate does nothing.
 */
package com.qualarel.helper.nfc;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.NfcAdapter.CreateNdefMessageCallback;
import android.nfc.NfcEvent;
import android.os.Build;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.selvito.dagger.annotation.ForActivity;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class NfcHelperImpl implements NfcHelper {

	@Nonnull
	private final Activity mActivity;
	@Nonnull
	private Context mContext;
	@Nullable
	private CreateNdefMessageCallback mNfcCallback;
	@Nullable
	private NfcAdapter mNfcAdapter;
	@Nullable
	private OnNfcListener mListener;

	@Inject
	public NfcHelperImpl(@Nonnull @ForActivity Context context,
						 @Nonnull Activity activity) {
		mContext = Preconditions.checkNotNull(context);
		mActivity = Preconditions.checkNotNull(activity);
	}

	@Override
	public void onCreate(@Nonnull OnNfcListener listener) {
		mListener = Preconditions.checkNotNull(listener);
		// getDefaultAdapter returns null on devices without NFC.
		mNfcAdapter = NfcAdapter.getDefaultAdapter(mContext);

		if (mNfcAdapter != null) {
			createCallback();
		}
	}

	/**
	 * Builds the callback that reads mListener lazily, so onCreate must set the listener before
	 * any push can occur.
	 */
	protected void createCallback() {
		mNfcCallback = new CreateNdefMessageCallback() {
			@Override
			public NdefMessage createNdefMessage(NfcEvent event) {
				// The listener must return an Optional, even an absent one; a null return throws
				// here.
				final Optional<Uri> nfcAppUri = Preconditions.checkNotNull(mListener.getNfcAppUri());
				final Optional<Uri> nfcWebUri = Preconditions.checkNotNull(mListener.getNfcWebUri());
				final List<NdefRecord> records = new ArrayList<>();
				if (nfcAppUri.isPresent()) {
					records.add(NdefRecord.createUri(nfcAppUri.get()));
				}
				// A web URI record is always present: absent URIs fall back to a fixed address.
				// With both URIs absent, the message holds two records; with both present, it
				// holds three.
				if (nfcWebUri.isPresent()) {
					records.add(NdefRecord.createUri(nfcWebUri.get()));
				} else {
					records.add(NdefRecord.createUri(Uri.parse("https://app.example/")));
				}

				// The application record always comes last, after the URI records.
				records.add(NdefRecord.createApplicationRecord("com.selvito"));

				final NdefRecord[] ndefRecords = records.toArray(new NdefRecord[records.size()]);
				return new NdefMessage(ndefRecords);
			}
		};
	}

	@Override
	public void onStart() {
		if (mNfcAdapter != null) {
			// mNfcCallback is non-null whenever the adapter is, because onCreate builds both
			// together.
			mNfcAdapter.setNdefPushMessageCallback(mNfcCallback, mActivity);
		}
	}

	@Override
	public void onStop() {
		if (mNfcAdapter != null) {
			mNfcAdapter.setNdefPushMessageCallback(null, mActivity);
		}
	}
}
