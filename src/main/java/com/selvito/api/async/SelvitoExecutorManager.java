package com.selvito.api.async;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.qualarel.cache.CacheInvalidationListener;
import com.qualarel.cache.CacheKey;
import com.qualarel.cache.CommandName;
import com.qualarel.cache.ListenerCallback;
import com.qualarel.cache.ObservableExecutor;
import com.qualarel.cache.SyncExecutor;

import java.util.List;
import java.util.concurrent.Callable;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Loads data of type T (page by page when the subclass supports paging) and keeps it in
 * {@link SelvitoDescription} under {@link #getCacheKey()}, where commands listed by
 * {@link #getCommandsNames()} keep it up to date.
 * <p>
 * {@link #register(ListenerCallback)} delivers the cached value at once, or starts a load when
 * there is none. Every later value stored under the key (a load of this or another manager, or a
 * command update) reaches the listener, and an invalidated value is loaded again. Failures of this
 * manager's loads go to {@link ListenerCallback#onError(Throwable)}. Work runs on the
 * {@link SyncExecutor}; results arrive through its scheduler, the thread all methods are called
 * on.
 */
public abstract class SelvitoExecutorManager<T> implements ObservableExecutor<T> {

    @Nonnull
    private final SyncExecutor mSyncExecutor;
    @Nonnull
    private final SelvitoDescription mSelvitoDescription;

    @Nullable
    private ListenerCallback<T> mListener;
    @Nullable
    private CacheKey<T> mRegisteredKey;

    /**
     * Bumped by every load of the first page, so results of older loads are dropped.
     */
    private int mGeneration;
    private boolean mLoading;
    private boolean mLoadingFirstPage;

    private final CacheInvalidationListener<T> mInvalidationListener = new CacheInvalidationListener<T>() {
        @Override
        public void onInvalidated() {
            if (mListener != null) {
                loadFirstPage();
            }
        }

        @Override
        public void onChanged(@Nonnull T data) {
            if (mListener != null) {
                mListener.onNewData(data);
            }
        }
    };

    protected SelvitoExecutorManager(@Nonnull SyncExecutor syncExecutor,
                                     @Nonnull SelvitoDescription selvitoDescription) {
        mSyncExecutor = Preconditions.checkNotNull(syncExecutor);
        mSelvitoDescription = Preconditions.checkNotNull(selvitoDescription);
    }

    /**
     * Loads the first page. Runs on a worker thread.
     */
    @Nonnull
    protected abstract T execute() throws Exception;

    /**
     * Loads the page for the token. Runs on a worker thread. Needed only when
     * {@link #hasMore(Object)} can be true.
     */
    @Nonnull
    protected T execute(String nextToken) throws Exception {
        throw new UnsupportedOperationException("Paging not supported by " + getClass().getName());
    }

    protected boolean hasMore(@Nonnull T cache) {
        return false;
    }

    @Nullable
    protected String getNextToken(@Nonnull T cache) {
        return null;
    }

    /**
     * Joins a further page onto the data loaded so far.
     */
    @Nonnull
    protected T mergeData(@Nonnull T previous, @Nonnull T moreData) {
        throw new UnsupportedOperationException("Paging not supported by " + getClass().getName());
    }

    @Nonnull
    protected abstract CacheKey<T> getCacheKey();

    /**
     * Names of the commands that change the cached value.
     */
    @Nonnull
    protected List<CommandName<T, ?>> getCommandsNames() {
        return ImmutableList.of();
    }

    /**
     * Called with the data about to be cached after each successful load.
     */
    protected void afterExecute(@Nonnull T data) {
    }

    @Override
    public void register(@Nonnull ListenerCallback<T> listener) {
        Preconditions.checkNotNull(listener);
        unregisterIfRegistered();
        mListener = listener;
        mRegisteredKey = getCacheKey();
        mSelvitoDescription.register(mRegisteredKey, mInvalidationListener);

        final Optional<T> cache = getCacheIfPresent();
        if (cache.isPresent()) {
            listener.onNewData(cache.get());
        } else if (!mLoadingFirstPage) {
            loadFirstPage();
        }
    }

    @Override
    public void unregister() {
        Preconditions.checkState(mListener != null, "Not registered");
        assert mRegisteredKey != null;
        mSelvitoDescription.unregister(mRegisteredKey, mInvalidationListener);
        mListener = null;
        mRegisteredKey = null;
    }

    @Override
    public void unregisterIfRegistered() {
        if (mListener != null) {
            unregister();
        }
    }

    /**
     * Loads the first page again, replacing what is cached. Does nothing while a first page is
     * already loading.
     */
    public void refresh() {
        if (!mLoadingFirstPage) {
            loadFirstPage();
        }
    }

    /**
     * Loads the next page and merges it into the cached data, when the cached data has more
     * pages and nothing is loading.
     */
    public void loadMoreIfCan() {
        if (mLoading) {
            return;
        }
        final Optional<T> cache = getCacheIfPresent();
        if (!cache.isPresent() || !hasMore(cache.get())) {
            return;
        }
        final String nextToken = getNextToken(cache.get());
        final int generation = mGeneration;
        final CacheKey<T> cacheKey = getCacheKey();
        final List<CommandName<T, ?>> commandsNames = getCommandsNames();
        mLoading = true;
        mSyncExecutor.executeAndReturn(new Callable<T>() {
            @Override
            public T call() throws Exception {
                return execute(nextToken);
            }
        }, new SyncExecutor.Method<T>() {
            @Override
            public void run(T page) {
                if (generation != mGeneration) {
                    return;
                }
                mLoading = false;
                final Optional<T> previous = mSelvitoDescription.getCacheIfPresent(cacheKey);
                if (!previous.isPresent()) {
                    // dropped meanwhile; a page alone would be wrong
                    return;
                }
                store(cacheKey, mergeData(previous.get(), page), commandsNames);
            }

            @Override
            public void except(@Nonnull Exception e) {
                if (generation != mGeneration) {
                    return;
                }
                mLoading = false;
                if (mListener != null) {
                    mListener.onError(e);
                }
            }
        });
    }

    /**
     * @return the value cached under {@link #getCacheKey()}
     */
    @Nonnull
    public Optional<T> getCacheIfPresent() {
        return mSelvitoDescription.getCacheIfPresent(getCacheKey());
    }

    private void loadFirstPage() {
        final int generation = ++mGeneration;
        final CacheKey<T> cacheKey = getCacheKey();
        final List<CommandName<T, ?>> commandsNames = getCommandsNames();
        mLoading = true;
        mLoadingFirstPage = true;
        mSyncExecutor.executeAndReturn(new Callable<T>() {
            @Override
            public T call() throws Exception {
                return execute();
            }
        }, new SyncExecutor.Method<T>() {
            @Override
            public void run(T data) {
                if (generation != mGeneration) {
                    return;
                }
                mLoading = false;
                mLoadingFirstPage = false;
                store(cacheKey, data, commandsNames);
            }

            @Override
            public void except(@Nonnull Exception e) {
                if (generation != mGeneration) {
                    return;
                }
                mLoading = false;
                mLoadingFirstPage = false;
                if (mListener != null) {
                    mListener.onError(e);
                }
            }
        });
    }

    /**
     * Caches the data; the cache hands it to every registered listener of the key, this
     * manager's included.
     */
    private void store(@Nonnull CacheKey<T> cacheKey, @Nonnull T data,
                       @Nonnull List<CommandName<T, ?>> commandsNames) {
        afterExecute(data);
        mSelvitoDescription.putCache(cacheKey, data, commandsNames);
    }
}
