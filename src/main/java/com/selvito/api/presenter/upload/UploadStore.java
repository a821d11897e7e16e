/*
 * Keeps uploads in memory in a list whose index is the upload id, and tells registered observers
 * about each add, update and delete. Deleted entries stay as absent slots, so ids never shift and
 * are never reused. Observers are called on the caller's thread after the list has changed.
 */
package com.selvito.api.presenter.upload;

import com.google.common.base.Optional;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import static com.google.common.base.Preconditions.checkNotNull;

public class UploadStore {

    @Nonnull
    public final List<Optional<Upload>> mList = new ArrayList<>();
    /**
     * Being a set, an observer added twice is registered once, and the order in which observers
     * are notified is not defined.
     */
    @Nonnull public final Set<UploadObserver> mUploadObservers = new HashSet<>();

    @Inject
    public UploadStore() {
    }

    @Nonnull
    public Upload getUpload(int id) {
        Optional<Upload> uploadOptional = mList.get(id);
        // A deleted slot throws the same exception type as an out-of-range id, so callers can
        // handle both cases with one catch.
        if (!uploadOptional.isPresent()) {
            throw new IndexOutOfBoundsException("Item was deleted");
        }
        return uploadOptional.get();
    }

    public int addUpload(@Nonnull Upload upload) {
        checkNotNull(upload);
        // The id is the size before adding; for example, the third upload gets id 2.
        int id = mList.size();
        mList.add(Optional.of(upload));
        for (UploadObserver uploadObserver : mUploadObservers) {
            uploadObserver.onAdded(id, upload);
        }
        return id;
    }

    public void deleteUpload(int id) {
        // Looking the upload up first means deleting an unknown or already deleted id throws
        // before any observer is told.
        Upload upload = getUpload(id);
        mList.set(id, Optional.<Upload>absent());
        for (UploadObserver uploadObserver : mUploadObservers) {
            uploadObserver.onDeleted(id, upload);
        }
    }

    public void updateUpload(int id, @Nonnull Upload upload) {
        checkNotNull(upload);
        // Updating a deleted id throws, so an update can never bring back a deleted upload.
        Upload oldUpload = getUpload(id);
        mList.set(id, Optional.of(upload));
        for (UploadObserver uploadObserver : mUploadObservers) {
            uploadObserver.onChanged(id, oldUpload, upload);
        }
    }

    public void addObserver(@Nonnull UploadObserver uploadObserver) {
        checkNotNull(uploadObserver);
        mUploadObservers.add(uploadObserver);
    }

    public void removeObserver(@Nonnull UploadObserver uploadObserver) {
        checkNotNull(uploadObserver);
        mUploadObservers.remove(uploadObserver);
    }

    public interface UploadObserver {
        void onAdded(int id, @Nonnull Upload upload);
        void onChanged(int id, @Nonnull Upload oldValue, @Nonnull Upload newValue);
        void onDeleted(int id, @Nonnull Upload deletedItem);
    }
}
