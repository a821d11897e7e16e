/*
 * Contract for an activity-bound NFC helper: onCreate registers a listener supplying optional app
 * and web URIs, then onStart and onStop follow.
 */
package com.qualarel.helper.nfc;

import android.net.Uri;

import com.google.common.base.Optional;

import javax.annotation.Nonnull;

public interface NfcHelper {
	interface OnNfcListener {
		@Nonnull Optional<Uri> getNfcAppUri();
		@Nonnull Optional<Uri> getNfcWebUri();
	}

	void onCreate(@Nonnull OnNfcListener listener);
	void onStart();
	void onStop();

}
