/*
 * Implements the NFC helper contract with empty methods, so the listener is ignored.
 */
package com.qualarel.helper.nfc;

import javax.annotation.Nonnull;

public class NfcHelperFake implements NfcHelper {
	@Override
	public void onCreate(@Nonnull OnNfcListener listener) {

	}

	@Override
	public void onStart() {

	}

	@Override
	public void onStop() {

	}
}
