/*
 * Holds activity results back until the host is started, then hands them to a SmartResultCaptor.
 * setup must be called first, then onStart and onStop must alternate. onActivityResult asks
 * capture whether to keep a result and stores it. captureIfStarted then delivers it at once if the
 * host is started, or on the next onStart.
 */
package com.qualarel.helper;

import android.content.Intent;

import com.google.common.base.Optional;

import javax.annotation.Nullable;
import javax.inject.Inject;

import static com.google.common.base.Preconditions.checkState;

public class SmartActivityResultHelper {

	private Optional<Result> mHasResult;
	private SmartResultCaptor mSmartResultCaptor;
	private boolean mStarted = false;

	public static interface SmartResultCaptor {
		boolean capture(int requestCode, int resultCode,
				@Nullable Intent data);

		void onSmartResult(int requestCode,
				int resultCode, @Nullable Intent data);
	}

	@Inject
	public SmartActivityResultHelper() {
	}

	public void setup(SmartResultCaptor smartResultCaptor) {
		mSmartResultCaptor = smartResultCaptor;
		mHasResult = Optional.absent();
		// Because the started flag is reset, setup belongs before onStart; calling setup between
		// onStart and onStop makes the next onStop fail its state check.
		mStarted = false;
	}

	public void onStart() {
		checkState(mSmartResultCaptor != null, "setup not called");
		checkState(!mStarted, "onStop not called");
		mStarted = true;
		captureIfStarted();
	}

	public void onStop() {
		checkState(mSmartResultCaptor != null, "setup not called");
		checkState(mStarted, "onStart not called");
		mStarted = false;
	}

	public boolean onActivityResult(int requestCode, int resultCode,
			@Nullable Intent data) {
		boolean captured;
		if (captured = mSmartResultCaptor.capture(requestCode, resultCode,
				data)) {
			// Only one pending result is kept, so a second capture before delivery replaces the
			// first.
			mHasResult = Optional.of(new Result(requestCode, resultCode, data));
			captureIfStarted();
		}
		return captured;
	}

	private void captureIfStarted() {
		if (mStarted && mHasResult.isPresent()) {
			Result result = mHasResult.get();
			mSmartResultCaptor.onSmartResult(result.mRequestCode, result.mResultCode, result.mData);
			// The result is cleared after delivery so a later onStart does not deliver it again.
			mHasResult = Optional.absent();
		}
	}

	private static class Result {
		private final int mRequestCode;
		private final int mResultCode;
		@Nullable
		private final Intent mData;

		private Result(int requestCode, int resultCode,
				@Nullable Intent data) {
			mRequestCode = requestCode;
			mResultCode = resultCode;
			mData = data;
		}
	}

}
