/*
 * Screen for creating a post in a stream or editing an existing upload. newIntentForNew or
 * newIntentForEdit store a stream id or upload id in the arguments. onViewCreated reads them,
 * builds a listener through which UploadPhotoPresenter reads the form and drives the views, and
 * registers it with any state saved earlier. Clicks go to the presenter, the change-image button
 * opens a picker whose result becomes the chosen media URL, and onSaveInstanceState stores both
 * presenter and capture-helper state. The registration from onViewCreated is undone in
 * onDestroyView.
 */
package com.selvito.presenter.stream.post.upload;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.qualarel.helper.FadeAnimationHelper;
import com.qualarel.rx.android.LifecycleMainObservable;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.selvito.R;
import com.selvito.api.presenter.upload.Upload;
import com.selvito.api.presenter.upload.UploadPhotoPresenter;
import com.selvito.content.task.base.MessageHelper;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.dagger.annotation.RequestManagerProvider;
import com.selvito.helper.ImageVideoCaptureHelper;
import com.selvito.helper.presenter.Toaster;
import com.selvito.presenter.base.BaseFragment;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;

import rx.android.view.ViewActions;

/**
 * Fields marked Inject or InjectView are written directly by the companion adapter and view
 * injector, so they must stay non-private.
 */
public class UploadPostFragment extends BaseFragment {

	/**
	 * Implemented elsewhere; called when the presenter finishes and when the toolbar navigation is
	 * tapped.
	 */
	public interface Listener {
		void finishActivity();
	}

	private static final String ARG_STREAM_ID = "stream_id";
	/**
	 * The two request codes tell image and video picker results apart in onActivityResult, which
	 * also picks the file extension from them.
	 */
	private static final int REQUEST_CAPTURE_IMAGE = 1;
	private static final int REQUEST_CAPTURE_VIDEO = 2;
	/**
	 * Bundle key under which the presenter's serializable state is saved and read back.
	 */
	private static final String STATE_STATE = "state";
	private static final String ARG_UPLOAD_ID = "upload_id";

	@Nonnull
	public static UploadPostFragment newIntentForNew(@Nonnull String streamId) {
		final UploadPostFragment fragment = new UploadPostFragment();
		final Bundle args = new Bundle();
		// checkNotNull throws NullPointerException for a null stream id before any arguments are
		// stored.
		args.putString(ARG_STREAM_ID, Preconditions.checkNotNull(streamId));
		fragment.setArguments(args);
		return fragment;
	}

	@Nonnull
	public static UploadPostFragment newIntentForEdit(int uploadId) {
		final UploadPostFragment fragment = new UploadPostFragment();
		final Bundle args = new Bundle();
		// An id of -1 equals the default read in onViewCreated, so it would count as no upload id
		// there.
		args.putInt(ARG_UPLOAD_ID, uploadId);
		fragment.setArguments(args);
		return fragment;
	}


	@ForActivity
	@Inject Context mContext;

	@InjectView(R.id.upload_post_toolbar) Toolbar mToolbar;
	@InjectView(R.id.upload_post_cancel_button) View mCancelButton;
	@InjectView(R.id.upload_post_title) EditText mTitle;
	@InjectView(R.id.upload_photo_photo) ImageView mPhoto;
	@InjectView(R.id.upload_photo_change_image) View mChangeImageButton;
	@InjectView(R.id.upload_post_done) View mDoneButton;
	@InjectView(R.id.upload_post_progress_overlay) View mProgressOverlay;
	@InjectView(R.id.upload_post_progress) ProgressBar mProgressBar;
	@InjectView(R.id.upload_post_finished) View mFinished;
	@InjectView(R.id.upload_post_error_text_view) TextView mErrorTextView;
	@InjectView(R.id.comments_switch) SwitchCompat commentsSwitch;
	@InjectView(R.id.option_post_to_official) CheckBox optionPostToOfficialCheckbox;

	@Inject	RequestManagerProvider mRequestManagerProvider;
	@Inject	FadeAnimationHelper mFadeAnimationHelper;
	@Inject	UploadPhotoPresenter mPresenter;
	@Inject	Listener mListener;
    @Inject ImageVideoCaptureHelper mImageVideoCaptureHelper;
	@Inject	LifecycleMainObservable mLifecycleMainObservable;
	@Inject	Toaster mToaster;
	@Inject	MessageHelper mMessageHelper;

	/**
	 * Currently chosen media; set both by the presenter through setImageUrl and by
	 * onActivityResult, and read back by the presenter through getUrl.
	 */
	private Upload.UrlWithExtension mUrl;

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		// attachToRoot is false because the fragment framework adds the returned view to the
		// container itself.
		return inflater.inflate(R.layout.fragment_upload_post, container, false);
	}

	@Override
	public void onViewCreated(@Nonnull View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		final String streamId = getArguments().getString(ARG_STREAM_ID);
		// -1 marks a missing upload id, since getInt cannot return null.
		final int uploadId = getArguments().getInt(ARG_UPLOAD_ID, -1);
		// Null on first creation; after recreation it holds what onSaveInstanceState stored.
		UploadPhotoPresenter.State state = savedInstanceState == null ? null
				: (UploadPhotoPresenter.State) savedInstanceState
				.getSerializable(STATE_STATE);

		// The presenter calls these methods to push data into the views and to read the form back.
		final UploadPhotoPresenter.Listener listener = new UploadPhotoPresenter.Listener() {
			@Override
			public void setText(@Nullable String text) {
				mTitle.setText(text);
			}

			@Override
			public void setImageUrl(@Nullable Upload.UrlWithExtension url) {
				mUrl = url;
				loadUrlToPhoto();
			}

			@Override
			public void enableEdit(boolean enabled) {
				// Editing is switched in both ways: the done and change-image buttons hide, and
				// the done button and title are also disabled.
				mFadeAnimationHelper.setVisibility(mDoneButton, enabled ? View.VISIBLE : View.GONE);
				mDoneButton.setEnabled(enabled);
				mFadeAnimationHelper.setVisibility(mChangeImageButton, enabled ? View.VISIBLE : View.GONE);
				mTitle.setEnabled(enabled);
			}

			@Override
			public void showProgressBar(boolean show, int progress) {
				mFadeAnimationHelper.setVisibility(mProgressOverlay, show ? View.VISIBLE : View.GONE);
				// Progress is on a 0–100 scale, so a value of 40 fills 40 percent of the bar; the
				// bar is only updated while shown.
				if (show) {
					mProgressBar.setProgress(progress);
					mProgressBar.setMax(100);
				}
			}

			@Override
			public void showError(@Nullable Throwable error) {
				// A null error hides the text view; a non-null error shows it with the message
				// MessageHelper derives from the error.
				mFadeAnimationHelper.setVisibility(mErrorTextView, error == null ? View.GONE : View.VISIBLE);
				if (error != null) {
					mErrorTextView.setText(mMessageHelper.getMessage(error));
				}
			}

			@Override
			public void showFinished(boolean show) {
				mFadeAnimationHelper.setVisibility(mFinished, show ? View.VISIBLE : View.GONE);
			}

			@Nullable
			@Override
			public String getTitle() {
				// String.valueOf turns the title's Editable into a plain String.
				return String.valueOf(mTitle.getText());
			}

			@Override
			public boolean isCommentEnable() {
				return commentsSwitch.isChecked();
			}

			@Override
			public boolean isUploadToOfficial() {
				return optionPostToOfficialCheckbox.isChecked();
			}

			@Nullable
			@Override
			public Upload.UrlWithExtension getUrl() {
				return mUrl;
			}

			@Override
			public void showNoUrlDialog() {
				mToaster.showToast(R.string.upload_post_choose_photo, 0);
			}

			@Override
			public void showNoTitleDialog() {
				mToaster.showToast(R.string.upload_post_add_text, 0);
			}

			@Override
			public void showCancelButton(boolean show) {
				mFadeAnimationHelper.setVisibility(mCancelButton, show ? View.VISIBLE : View.GONE);
			}

			@Override
			public void finish() {
				mListener.finishActivity();
			}
		};

		// A stream id takes precedence, so arguments holding both start a new post; holding
		// neither is rejected.
		if (streamId != null) {
			mPresenter.registerForNewPost(streamId, state, listener);
		} else if (uploadId != -1) {
			mPresenter.registerForEdit(uploadId, state, listener);
		} else {
			throw new IllegalStateException("No streamId and not uploadId provided");
		}

		// Shows or hides the post-to-official checkbox as the presenter reports whether the stream
		// is managed; bindLifecycle ties the subscription to the fragment lifecycle.
		mPresenter
				.isStreamManagedObservable()
				.compose(mLifecycleMainObservable.bindLifecycle())
				.subscribe(ViewActions.setVisibility(optionPostToOfficialCheckbox));

		// Toolbar navigation closes the screen through the listener directly, without calling the
		// presenter's deleteOrCancel.
		mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mListener.finishActivity();
			}
		});
	}

	/**
	 * Reloads the photo from mUrl; the null check avoids calling url() when no media is chosen,
	 * and the placeholder and error drawables cover loading and failure.
	 */
	private void loadUrlToPhoto() {
		mRequestManagerProvider
				.get()
				.load(mUrl == null ? null : mUrl.url())
				.error(R.drawable.img_error_not_found)
				.placeholder(R.drawable.img_placeholder)
				.into(mPhoto);
	}

	@OnClick(R.id.upload_post_cancel_button)
	void onCancelButtonClick(View view) {
		mPresenter.deleteOrCancel();
	}

	@OnClick(R.id.upload_photo_change_image)
	void onChangeImageButtonClick(View view) {
		// Item order matters: index 0 is image and index 1 is video, matching the which checks
		// below.
		final CharSequence items[] = new CharSequence[]{
				getText(R.string.upload_post_chooser_image),
				getText(R.string.upload_post_chooser_video)
		};
		new AlertDialog.Builder(mContext)
				.setItems(items, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Optional<Intent> intent = getIntent(which);
						// If the helper gives no intent for the choice, nothing is started.
						if (intent.isPresent()) {
							if (which == 0) {
								startActivityForResult(intent.get(), REQUEST_CAPTURE_IMAGE);
							} else {
								startActivityForResult(intent.get(), REQUEST_CAPTURE_VIDEO);
							}
						}

					}

					private Optional<Intent> getIntent(int which) {
						if (which == 0) {
							return mImageVideoCaptureHelper.createSelectOrCaptureImageIntent();
						} else {
							return mImageVideoCaptureHelper.createSelectOrCaptureVideoIntent();
						}
					}
				})
				.show();
    }

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Optional<Uri> uri;
		switch (requestCode) {
			case REQUEST_CAPTURE_IMAGE:
			case REQUEST_CAPTURE_VIDEO:
				// Both request codes share the helper; an absent URI leaves mUrl and the photo
				// unchanged.
				uri = mImageVideoCaptureHelper.onResult(resultCode, data);
				if (uri.isPresent()) {
					final String url = uri.get().toString();
					// The extension comes from the request code, not the file: any result for
					// REQUEST_CAPTURE_VIDEO gets "mov" and any image result gets "jpeg".
					final String ext = requestCode == REQUEST_CAPTURE_IMAGE ? "jpeg" : "mov";
					mUrl = Upload.UrlWithExtension.create(url, ext);
					loadUrlToPhoto();
				}
				break;
			default:
				// Unknown request codes go to the superclass so other results are still handled.
				super.onActivityResult(requestCode, resultCode, data);
				break;
		}
	}

	@OnClick(R.id.upload_post_done)
	void onDoneButtonClick(View view) {
		mPresenter.send();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The capture helper restores its own state from the same Bundle, which is null on first
		// creation.
		mImageVideoCaptureHelper.onCreate(savedInstanceState);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stored under STATE_STATE so onViewCreated can pass it back to the presenter on
		// recreation.
		outState.putSerializable(STATE_STATE, mPresenter.saveInstanceState());
		mImageVideoCaptureHelper.onSaveInstanceState(outState);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Balances the register call in onViewCreated so the presenter stops calling a listener
		// whose views are gone.
		mPresenter.unregister();
	}

	@Nonnull
	@Override
	protected List<Object> getModules() {
		List<Object> modules = super.getModules();
		// Adds a module built from this fragment to the list from BaseFragment, extending the
		// modules used for this screen.
		modules.add(new UploadPostFragmentModule(this));
		return modules;
	}

}
