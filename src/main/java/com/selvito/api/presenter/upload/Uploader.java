/*
 * Uploads a local file to an S3 bucket and then publishes it as a post on a stream, tracking each
 * upload's state in an UploadStore. uploadAsync records the upload at progress 0 and hands the
 * work to the SyncExecutor. That work loads the file as HttpContent, asks the stream API where to
 * upload, streams the content to S3 through a progress observer, and sends the post with the
 * object's full URL. Progress, success and error each become a new Upload state, written to the
 * store through the Scheduler. The nested interfaces and their implementations supply file
 * content, object names and the stream API calls.
 */
package com.selvito.api.presenter.upload;

import com.qualarel.cache.Scheduler;
import com.qualarel.cache.SyncExecutor;
import com.google.api.client.http.HttpContent;
import com.selvito.amazon.AmazonApi;
import com.selvito.amazon.S3NameProvider;
import com.selvito.api.SelvitoApi;
import com.selvito.api.content.ProgressHttpContent;
import com.selvito.api.model.ResponseStream;
import com.selvito.helper.analytics.Analytics;

import java.io.IOException;
import java.util.UUID;
import java.util.concurrent.Callable;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;

import static com.google.common.base.Preconditions.checkNotNull;

public class Uploader {

    @Nonnull
    private final SyncExecutor mSyncExecutor;
    @Nonnull
    private final AmazonApi mAmazonApi;
    @Nonnull
    private final Scheduler mScheduler;
    @Nonnull
    private final UploadStore mUploadStore;
    @Nonnull
    private final FileContentProvider mFileContentProvider;
    @Nonnull
    private final RandomNameGenerator mRandomNameGenerator;
    @Nonnull
    private final SendPostApi mSendPostApi;
    @Nonnull
    private final S3NameProvider mS3NameProvider;
    @Nonnull
    private final Analytics mAnalytics;

    /**
     * Guava's checkNotNull throws NullPointerException for a null argument, so an Uploader never
     * holds a null collaborator.
     */
    @Inject
    public Uploader(@Nonnull SyncExecutor syncExecutor,
                    @Nonnull AmazonApi amazonApi,
                    @Nonnull Scheduler scheduler,
                    @Nonnull UploadStore uploadStore,
                    @Nonnull FileContentProvider fileContentProvider,
                    @Nonnull RandomNameGenerator randomNameGenerator,
                    @Nonnull SendPostApi sendPostApi,
                    @Nonnull S3NameProvider s3NameProvider,
                    @Nonnull Analytics analytics) {
        mSyncExecutor = checkNotNull(syncExecutor);
        mAmazonApi = checkNotNull(amazonApi);
        mScheduler = checkNotNull(scheduler);
        mUploadStore = checkNotNull(uploadStore);
        mFileContentProvider = checkNotNull(fileContentProvider);
        mRandomNameGenerator = checkNotNull(randomNameGenerator);
        mSendPostApi = checkNotNull(sendPostApi);
        mS3NameProvider = checkNotNull(s3NameProvider);
        mAnalytics = checkNotNull(analytics);
    }

    /**
     * Returns the store id at once. The outcome of the work shows up only as later updates to the
     * store under that id.
     */
    public int uploadAsync(@Nonnull final Upload upload) {
        // Adding the upload before any work starts gives the id that every later progress, success
        // or error update refers to.
        final int uploadId = mUploadStore.addUpload(upload
                .withState(Upload.State.createProgress(0)));

        mSyncExecutor.executeAndReturn(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                // Any exception thrown in call, such as CouldNotGetFileException here or the
                // missing-upload exception from getUpload, stops the remaining steps, so nothing
                // is uploaded or posted.
                final HttpContent httpContent = getHttpContentOrThrowException(upload);
                // getUpload runs before the S3 upload, so a stream without upload information
                // fails before any bytes are sent.
                final ResponseStream.StreamTypeOld.UploadType uploadType = mSendPostApi.getUpload(upload.streamId());
                ProgressHttpContent progressHttpContent = new ProgressHttpContent(httpContent);

                progressHttpContent.setObserver(new ProgressHttpContent.ProgressObserver() {
                    // Last reported fraction. Starting at -1 means the first callback, even at 0,
                    // differs by at least 0.01 and is always reported.
                    float mProgress = -1f;

                    @Override
                    public void onProgress(@Nonnegative long bytesRead,
                                           @Nonnegative long totalBytesLength) {
                        // A negative total means the length is unknown, so no fraction can be
                        // computed and the callback is ignored.
                        if (totalBytesLength < 0) {
                            return;
                        }
                        final float newProgress = ((float) bytesRead) / totalBytesLength;
                        // Limits store updates to steps of at least one percent. With a total of
                        // 1000 bytes and 0 already reported, a callback at 5 bytes (0.005) is
                        // skipped and one at 10 bytes (0.01) is reported.
                        if (Math.abs(newProgress - mProgress) < 0.01f) {
                            return;
                        }
                        mProgress = newProgress;
                        notifyProgress(newProgress, uploadId, upload);
                    }

                    @Override
                    public void onSuccess(@Nonnegative long bytesRead) {
                        // Reports full progress and the analytics event once the bytes are sent.
                        // The Uploaded state is set only later, after sendPost, through run below.
                        notifyProgress(1f, uploadId, upload);
                        reportToAnalytics(upload);
                    }

                    @Override
                    public void onError(IOException e) {

                    }
                });

                final String objectNameSuffix = mRandomNameGenerator.getRandomObjectNameSuffix();
                // For example, a path of "a/" and an extension of "jpeg" give "a/" plus a random
                // UUID plus ".jpeg". The path is concatenated directly, so any separator must come
                // from uploadType.path().
                final String objectName = uploadType.path() + objectNameSuffix + "." + upload.url().extension();
                mAmazonApi.uploadFile(uploadType.bucket(), objectName, progressHttpContent);

                // The post points at the S3 object through the full URL built from the same bucket
                // and object name used for the upload.
                mSendPostApi.sendPost(upload.streamId(), upload.title(),
                        mS3NameProvider.getFullUrl(uploadType.bucket(), objectName), upload.isCommentEnable(), upload.isOfficial());

                // run ignores its data, so this value only signals that both the upload and the
                // post completed.
                return new Object();
            }
        }, new SyncExecutor.Method<Object>() {
            @Override
            public void except(@Nonnull Exception exception) {
                notifyError(exception, uploadId, upload);
            }

            @Override
            public void run(Object data) {
                notifySuccess(uploadId, upload);
            }
        });

        return uploadId;
    }

    private void reportToAnalytics(@Nonnull Upload upload) {
        // Official uploads are not reported. Only the exact extension "jpeg" counts as a photo;
        // every other extension, including "jpg" or "png", is reported as a video.
        if (!upload.isOfficial()) {
            final String fileExtension = upload.url().extension();
            final String streamId = upload.streamId();
            // These checks throw NullPointerException inside the success callback if either value
            // is null.
            checkNotNull(fileExtension);
            checkNotNull(streamId);
            if ("jpeg".equals(fileExtension)) {
                mAnalytics.actionUploadFanPhotoAction("stream", streamId);
            } else {
                mAnalytics.actionUploadFanVideoAction("stream", streamId);
            }
        }
    }

    private HttpContent getHttpContentOrThrowException(Upload upload) throws CouldNotGetFileException {
        try {
            return mFileContentProvider.getHttpContent(upload.url().url());
        } catch (IOException e) {
            throw new CouldNotGetFileException(e);
        }
    }

    private void notifySuccess(final int uploadId, final Upload upload) {
        // Store updates are wrapped in Runnables and handed to mScheduler rather than applied
        // directly inside the upload code. All three notify methods change the store the same way.
        mScheduler.schedule(new Runnable() {
            @Override
            public void run() {
                mUploadStore.updateUpload(uploadId,
                        upload.withState(Upload.State.createUploaded()));
            }
        });
    }

    private void notifyError(final Exception e, final int uploadId,
                             final Upload upload) {
        mScheduler.schedule(new Runnable() {
            @Override
            public void run() {
                mUploadStore.updateUpload(uploadId,
                        upload.withState(Upload.State.createError(e)));
            }
        });
    }

    private void notifyProgress(final float newProgress, final int uploadId,
                                final Upload upload) {
        mScheduler.schedule(new Runnable() {
            @Override
            public void run() {
                mUploadStore.updateUpload(uploadId,
                        upload.withState(Upload.State.createProgress(newProgress)));
            }
        });
    }

    /**
     * This is a non-static inner class, so each instance keeps a reference to the Uploader that
     * created it.
     */
    public class CouldNotGetFileException extends IOException {
        public CouldNotGetFileException(Throwable cause) {
            super("Could not get file", cause);
        }
    }


    public interface SendPostApi {

        void sendPost(@Nonnull String streamId, @Nonnull String title,
                      @Nonnull String url, boolean isCommentEnable, boolean isOfficial) throws IOException;

        @Nonnull
        ResponseStream.StreamTypeOld.UploadType getUpload(String streamId) throws IOException;

        /**
         * Thrown by SendPostApiImpl.getUpload when the stream response has no upload information.
         * Because it extends IOException, callers handle it like any other I/O failure.
         */
        class UserIsNotManagerOfThisStreamException extends IOException {

            public UserIsNotManagerOfThisStreamException(@Nullable String detailMessage) {
                super(detailMessage);
            }
        }
    }

    public interface RandomNameGenerator {

        @Nonnull
        public String getRandomObjectNameSuffix();

    }

    public interface FileContentProvider {

        @Nonnull
        HttpContent getHttpContent(@Nonnull String fileUrl) throws IOException;
    }

    public static class SendPostApiImpl implements SendPostApi {

        @Nonnull
        private final SelvitoApi mSelvitoApi;

        @Inject
        public SendPostApiImpl(@Nonnull SelvitoApi selvitoApi) {
            mSelvitoApi = checkNotNull(selvitoApi);
        }

        @Override
        public void sendPost(@Nonnull String streamId, @Nonnull String title,
                             @Nonnull String url, boolean isCommentEnable, boolean isOfficial) throws IOException {

            // execute sends the request and its response is discarded, so only a thrown
            // IOException signals failure.
            mSelvitoApi.streams().postsPost(streamId, title, url, isCommentEnable, isOfficial)
                    .execute();
        }

        @Nonnull
        @Override
        public ResponseStream.StreamTypeOld.UploadType getUpload(@Nonnull String streamId) throws IOException {
            final ResponseStream.StreamTypeOld.UploadType upload = mSelvitoApi.streams().get(streamId)
                    .execute().stream().upload();
            // A stream response without an upload block is treated as the user not managing the
            // stream, so the caller gets an exception instead of a null.
            if (upload == null) {
                throw new UserIsNotManagerOfThisStreamException(
                        "Stream does not have upload in response");
            }
            return upload;
        }
    }

    public static class RandomNameGeneratorImpl implements RandomNameGenerator {

        @Inject
        public RandomNameGeneratorImpl() {
        }

        @Nonnull
        @Override
        public String getRandomObjectNameSuffix() {
            // A random UUID string is 36 characters long, which makes object names for uploads to
            // the same path unlikely to collide.
            return UUID.randomUUID().toString();
        }
    }

}
