/*
 * Lets the user pick or capture a photo, shows it behind a square overlay, then crops the area
 * under the overlay and returns the saved file name to the activity. onViewCreated wires button
 * clicks and presenter streams, mostly through lifecycle-bound subscriptions: camera and library
 * requests launch an intent, whose result in onActivityResult is pushed into the presenter's photo
 * URI observer. That stream feeds image loading, while the presenter's empty-photo stream switches
 * between the two button containers and drives the overlay. Saving runs
 * getBitmapFromScaleImageView, writes the crop to a file, then sets the activity result and
 * finishes the activity.
 */
package com.selvito.presenter.login.avatar.photo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.InjectView;

import com.qualarel.rx.android.LifecycleMainObservable;
import com.qualarel.rx.android.MoreViewObservables;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.selvito.R;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.dagger.annotation.RequestManagerProvider;
import com.selvito.helper.ImageUtil;
import com.selvito.helper.ImageVideoCaptureHelper;
import com.selvito.helper.SnackbarHelper;
import com.selvito.presenter.base.BaseFragment;
import com.selvito.presenter.login.TakePhotoPresenter;
import com.selvito.presenter.newstream.NavUpClickListener;
import com.selvito.presenter.settings.ProgressHelper;
import com.selvito.view.OverlapFrameLayout;
import com.selvito.view.newscal.NewGlideDrawableScaleImageViewTarget;
import com.selvito.view.newscal.NewScaleImageView;

import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.view.ViewActions;
import rx.android.view.ViewObservable;
import rx.functions.Action1;
import rx.functions.Func1;

public class TakePhotoFragment extends BaseFragment {

    /**
     * Request code matched in onActivityResult; both camera and library requests use it because
     * they launch the same intent.
     */
    private static final int REQUEST_CAPTURE_IMAGE = 1;

    /**
     * Activity-scoped context, used for clearing the image cache and saving the cropped bitmap.
     */
    @Inject
    @ForActivity
    Context context;

    @InjectView(R.id.photo_image_view)
    NewScaleImageView scaleImageView;

    @InjectView(R.id.fragment_take_photo_toolbar)
    Toolbar toolbar;

    @InjectView(R.id.fragment_take_photo_buttons_container)
    LinearLayout fragmentTakePhotoButtonsContainer;

    @InjectView(R.id.fragment_take_photo_action_container)
    LinearLayout fragmentTakePhotoActionContainer;

    @InjectView(R.id.fragment_take_photo_button)
    Button takePhotoButton;

    @InjectView(R.id.fragment_take_photo_cancel)
    Button cancelButton;

    @InjectView(R.id.fragment_take_photo_retake)
    Button retakePhotoButton;

    @InjectView(R.id.fragment_take_photo_done)
    Button doneButton;

    @InjectView(R.id.fragment_take_photo_overlap_view)
    OverlapFrameLayout overlapFrameLayout;

    @Inject
    LifecycleMainObservable lifecycleMainObservable;

    @Inject
    NavUpClickListener navUpClickListener;

    @Inject
    TakePhotoPresenter takePhotoPresenter;

    @Inject
    ProgressHelper progressHelper;

    @Inject
    ImageVideoCaptureHelper imageVideoCaptureHelper;

    /**
     * Built in onViewCreated once scaleImageView is bound, so it is null before the view exists.
     */
    private NewGlideDrawableScaleImageViewTarget scaleImageViewTarget;

    @Inject
    RequestManagerProvider requestManagerProvider;

    /**
     * Result extra key under which the saved file name goes back to the calling activity.
     */
    public static final String ARG_FILE_NAME = "arg_file_name";

    @Nonnull
    public static TakePhotoFragment newInstance() {
        return new TakePhotoFragment();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // checkNotNull turns an unexpected null inflation into an immediate NullPointerException,
        // which matters because the method is marked @Nullable.
        return Preconditions.checkNotNull(inflater.inflate(R.layout.fragment_take_photo, container, false));
    }

    @Override
    public void onViewCreated(@Nonnull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created after super.onViewCreated, which is where the @InjectView fields are expected to
        // be bound, since scaleImageView must not be null here.
        scaleImageViewTarget = new NewGlideDrawableScaleImageViewTarget(scaleImageView);

        // Both the toolbar's navigation icon and the cancel button run the same up-navigation
        // action.
        MoreViewObservables.navigationClick(toolbar).subscribe(navUpClickListener.upAction());
        ViewObservable.clicks(cancelButton).compose(lifecycleMainObservable.bindLifecycle()).subscribe(navUpClickListener.upAction());

        // Take-photo clicks go to the presenter, which later fires takePhotoFromCameraObservable
        // handled below.
        ViewObservable.clicks(takePhotoButton).compose(lifecycleMainObservable.bindLifecycle()).subscribe(takePhotoPresenter.takePhotoFromCameraAction());
        // Done triggers the crop-and-save pipeline in saveBitmapFragment.
        ViewObservable.clicks(doneButton).compose(lifecycleMainObservable.bindLifecycle()).subscribe(new Action1<Object>() {
            @Override
            public void call(final Object o) {
                saveBitmapFragment();
            }
        });
        ViewObservable.clicks(retakePhotoButton).compose(lifecycleMainObservable.bindLifecycle()).subscribe(takePhotoPresenter.retakePhotoAction());

        // Camera and library requests both open the same select-or-capture intent. The helper
        // returns it absent after telling the user that storage is not mounted.
        takePhotoPresenter.takePhotoFromCameraObservable().compose(lifecycleMainObservable.bindLifecycle()).subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                // An absent result means no intent can be launched, so nothing is started.
                Optional<Intent> selectOrCaptureImageIntent = imageVideoCaptureHelper.createSelectOrCaptureImageIntent();
                if (selectOrCaptureImageIntent.isPresent()) {
                    startActivityForResult(selectOrCaptureImageIntent.get(), REQUEST_CAPTURE_IMAGE);
                }
            }
        });

        takePhotoPresenter.takePhotoFromLibraryObservable().compose(lifecycleMainObservable.bindLifecycle()).subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                Optional<Intent> selectOrCaptureImageIntent = imageVideoCaptureHelper.createSelectOrCaptureImageIntent();
                if (selectOrCaptureImageIntent.isPresent()) {
                    startActivityForResult(selectOrCaptureImageIntent.get(), REQUEST_CAPTURE_IMAGE);
                }
            }
        });

        // Each emitted URI string, including null, is loaded into the scale image view through
        // LoadImageAction.
        takePhotoPresenter.photoUriObservable().compose(lifecycleMainObservable.<String>bindLifecycle()).subscribe(new LoadImageAction());

        // The same Boolean controls three views: true shows the take-photo buttons and goes to the
        // overlay, and the negated value shows the retake/done container, so only one set of
        // buttons is visible at a time.
        takePhotoPresenter.emptyPhotoUriObservable().compose(lifecycleMainObservable.<Boolean>bindLifecycle()).subscribe(ViewActions.setVisibility(fragmentTakePhotoButtonsContainer));
        takePhotoPresenter.emptyPhotoUriObservable().compose(lifecycleMainObservable.<Boolean>bindLifecycle()).subscribe(overlapFrameLayout);
        takePhotoPresenter.emptyPhotoUriObservable().map(new NegationFunc()).compose(lifecycleMainObservable.<Boolean>bindLifecycle()).subscribe(ViewActions.setVisibility(fragmentTakePhotoActionContainer));

        // Clears the image cache each time the view is created, so images from an earlier session
        // are not reused here.
        ImageUtil.clearCache(context);
    }

    private void saveBitmapFragment() {
        // Observable.create runs its body at subscription, so the progress indicator is shown and
        // the crop happens on the subscribing thread before saving starts.
        Observable.create(new Observable.OnSubscribe<Bitmap>() {
            @Override
            public void call(Subscriber<? super Bitmap> subscriber) {
                progressHelper.showIfCan();
                subscriber.onNext(getBitmapFromScaleImageView());
                subscriber.onCompleted();
            }
        }).flatMap(new Func1<Bitmap, Observable<String>>() {
            @Override
            public Observable<String> call(Bitmap bitmap) {
                // File names are the prefix plus the current time in milliseconds, e.g. avatar1000
                // at t=1000, so repeated saves normally get distinct names.
                return ImageUtil.saveBitmapObservable(context, "avatar" + System.currentTimeMillis(), bitmap);
            }
        }).compose(lifecycleMainObservable.<String>bindLifecycle()).subscribe(new Observer<String>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Pushing null into the photo URI stream sends null to LoadImageAction, which
                // loads a null source into the image view.
                takePhotoPresenter.photoUriObserver().onNext(null);
                progressHelper.hideIfCan();
                SnackbarHelper.showError(getView(), getString(R.string.fragment_take_photo_unknown_error));
            }

            @Override
            public void onNext(@Nonnull String s) {
                progressHelper.hideIfCan();
                FragmentActivity activity = getActivity();
                // RESULT_OK with the saved file name under ARG_FILE_NAME is what the caller
                // receives before this activity finishes.
                activity.setResult(FragmentActivity.RESULT_OK, new Intent().putExtra(ARG_FILE_NAME, s));
                activity.finish();
            }
        });

    }

    // Crops the source bitmap to the square area under the overlay hole.
    private Bitmap getBitmapFromScaleImageView() {
        // The source drawable is converted at its own resolution, so the scaling below maps view
        // coordinates onto bitmap pixels.
        Bitmap bitmap = ImageUtil.drawableToBitmap(scaleImageView.getSrcDrawable());
        final Rect rect = overlapFrameLayout.getHoleRect();

        final RectF imageBounds = new RectF();
        // imageBounds receives where the image is drawn inside the view, in view coordinates.
        scaleImageView.getImageRect(imageBounds);
        // Only a positive top offset adjusts the hole; rect.bottom is shifted using the already
        // updated rect.top.
        if (imageBounds.top > 0) {
            rect.top += rect.top - imageBounds.top;
            rect.bottom += rect.top - imageBounds.top;
        }

        float factorY;
        float factorX;

        int bmHeight = bitmap.getHeight();
        int bmWidth = bitmap.getWidth();
        float deviceHeight = imageBounds.height();
        float deviceWidth = imageBounds.width();

        // Offsets become fractions of the displayed image size. Example: hole left 100, image left
        // 50, displayed width 500 gives factorX = 50 / 500 = 0.1.
        if (rect.left > imageBounds.left) {
            factorX = (rect.left - imageBounds.left) / deviceWidth;
        } else {
            factorX = rect.left / deviceWidth;
        }

        if (rect.top > imageBounds.top) {
            factorY = (rect.top - imageBounds.top) / deviceHeight;
        } else {
            factorY = rect.top / deviceHeight;
        }

        // The crop is square, sized from the hole's width. Example: hole width 300, bitmap width
        // 1000, displayed width 500 gives 300 * 1000 / 500 = 600 pixels per side.
        int newImageWidth = (int) (rect.width() * bmWidth / deviceWidth);
        // Continuing the example, factorX 0.1 on a 1000-pixel-wide bitmap gives x = 100.
        int x = (int) (bmWidth * factorX);
        int y = (int) (bmHeight * factorY);

        // Only the horizontal span is compared with the bitmap width; when it does not fit, the
        // whole uncropped bitmap is returned.
        if (x + newImageWidth <= bitmap.getWidth()) {
            bitmap = Bitmap.createBitmap(bitmap, x, y, newImageWidth, newImageWidth);
        }
        return bitmap;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {

            // A result URI from the helper is fed to the presenter as a string, which drives image
            // loading; an absent URI leaves the current image unchanged.
            case REQUEST_CAPTURE_IMAGE:
                Optional<Uri> uri = imageVideoCaptureHelper.onResult(resultCode, data);
                if (uri.isPresent()) {
                    takePhotoPresenter.photoUriObserver().onNext(uri.get().toString());
                }
                break;

            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Forwarded so the capture helper can restore state it saved in onSaveInstanceState when
        // the fragment is recreated.
        imageVideoCaptureHelper.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        imageVideoCaptureHelper.onSaveInstanceState(outState);
    }

    @Override
    @Nonnull
    protected List<Object> getModules() {
        final List<Object> modules = super.getModules();
        // Adds this fragment's module to the base modules, supplying the Fragment and lifecycle
        // provider bindings it needs.
        modules.add(new TakePhotoFragmentModule(this));
        return modules;
    }

    /**
     * Inner class so it can reach requestManagerProvider and scaleImageViewTarget, which must
     * already be set when a URI arrives.
     */
    private class LoadImageAction implements Action1<String> {

        @Override
        public void call(String uriString) {
            // A null string is passed through as a null load source instead of being parsed.
            requestManagerProvider.get()
                    .load(uriString == null ? null : Uri.parse(uriString))
                    .into(scaleImageViewTarget);
        }
    }

    /**
     * Inverts the empty-photo flag so the action container is shown exactly when the button
     * container is hidden.
     */
    private static class NegationFunc implements Func1<Boolean, Boolean> {
        @Override
        public Boolean call(Boolean aBoolean) {
            // Unboxing makes a null input throw a NullPointerException.
            return !aBoolean;
        }
    }
}
