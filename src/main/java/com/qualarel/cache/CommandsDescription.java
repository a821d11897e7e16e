package com.qualarel.cache;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * In-memory cache of one value per {@link CacheKey}, each stored with the names of the commands
 * that may change it, plus the listeners told about those changes.
 * <p>
 * {@link #invalidate(CommandName, Object)} runs the command registered under the name for every
 * cached value that listed the name: an update replaces the value and calls
 * {@link CacheInvalidationListener#onChanged(Object)} of the key's listeners, an invalidation
 * drops the value and calls {@link CacheInvalidationListener#onInvalidated()}.
 * {@link #putCache(CacheKey, Object, List)} also calls onChanged, so every listener of a key sees
 * freshly loaded data. Listeners are called on the calling thread, after the internal state has
 * been updated.
 */
public class CommandsDescription {

    private final Map<CommandName<?, ?>, Command<?, ?>> mCommands = Maps.newHashMap();
    private final Map<CacheKey<?>, Entry<?>> mCache = Maps.newLinkedHashMap();
    private final Multimap<CacheKey<?>, CacheInvalidationListener<?>> mListeners = LinkedHashMultimap.create();

    private static class Entry<T> {
        @Nonnull
        final T mData;
        @Nonnull
        final ImmutableList<CommandName<T, ?>> mCommands;

        Entry(@Nonnull T data, @Nonnull ImmutableList<CommandName<T, ?>> commands) {
            mData = data;
            mCommands = commands;
        }
    }

    public synchronized <T, K> void addCommand(@Nonnull CommandName<T, K> commandName,
                                               @Nonnull Command<T, K> command) {
        Preconditions.checkNotNull(commandName);
        Preconditions.checkNotNull(command);
        Preconditions.checkArgument(!mCommands.containsKey(commandName), "%s added twice", commandName);
        mCommands.put(commandName, command);
    }

    /**
     * Applies the command to every cached value that reacts to it, and tells their listeners.
     */
    @SuppressWarnings("unchecked")
    public <T, K> void invalidate(@Nonnull CommandName<T, K> commandName, @Nullable K parameter) {
        Preconditions.checkNotNull(commandName);
        final List<Runnable> notifications = Lists.newArrayList();
        synchronized (this) {
            final Command<T, K> command = (Command<T, K>) mCommands.get(commandName);
            for (Map.Entry<CacheKey<?>, Entry<?>> mapEntry : ImmutableList.copyOf(mCache.entrySet())) {
                final Entry<T> entry = (Entry<T>) mapEntry.getValue();
                if (!entry.mCommands.contains(commandName)) {
                    continue;
                }
                Preconditions.checkState(command != null, "No command added for %s", commandName);
                final CacheKey<T> cacheKey = (CacheKey<T>) mapEntry.getKey();
                final Command.UpdateResult<T> result = command.apply(parameter, entry.mData);
                switch (result.getType()) {
                    case UPDATE:
                        final T data = result.getData();
                        assert data != null;
                        mCache.put(cacheKey, new Entry<>(data, entry.mCommands));
                        notifications.add(changed(cacheKey, data));
                        break;
                    case INVALIDATE:
                        mCache.remove(cacheKey);
                        notifications.add(invalidated(cacheKey));
                        break;
                    case UPDATE_NOT_REQUIRED:
                        break;
                }
            }
        }
        for (Runnable notification : notifications) {
            notification.run();
        }
    }

    public synchronized <T> void register(@Nonnull CacheKey<T> cacheKey,
                                          @Nonnull CacheInvalidationListener<T> invalidationListener) {
        mListeners.put(Preconditions.checkNotNull(cacheKey), Preconditions.checkNotNull(invalidationListener));
    }

    public synchronized <T> void unregister(@Nonnull CacheKey<T> cacheKey,
                                            @Nonnull CacheInvalidationListener<T> invalidationListener) {
        mListeners.remove(cacheKey, invalidationListener);
    }

    /**
     * Stores data under the key, replacing what was there, and tells the key's listeners.
     *
     * @param commands names of the commands that may change this value later
     */
    public <T> void putCache(@Nonnull CacheKey<T> cacheKey, @Nonnull T data,
                             @Nonnull List<CommandName<T, ?>> commands) {
        Preconditions.checkNotNull(cacheKey);
        Preconditions.checkNotNull(data);
        final Runnable notification;
        synchronized (this) {
            mCache.put(cacheKey, new Entry<>(data, ImmutableList.copyOf(commands)));
            notification = changed(cacheKey, data);
        }
        notification.run();
    }

    @SuppressWarnings("unchecked")
    @Nonnull
    public synchronized <T> Optional<T> getCacheIfPresent(@Nonnull CacheKey<T> cacheKey) {
        final Entry<T> entry = (Entry<T>) mCache.get(Preconditions.checkNotNull(cacheKey));
        return entry == null ? Optional.<T>absent() : Optional.of(entry.mData);
    }

    /**
     * Drops every cached value; listeners stay registered and are not called.
     */
    public synchronized void clearAll() {
        mCache.clear();
    }

    @SuppressWarnings("unchecked")
    @Nonnull
    private <T> ImmutableList<CacheInvalidationListener<T>> listeners(@Nonnull CacheKey<T> cacheKey) {
        final ImmutableList.Builder<CacheInvalidationListener<T>> builder = ImmutableList.builder();
        for (CacheInvalidationListener<?> listener : mListeners.get(cacheKey)) {
            builder.add((CacheInvalidationListener<T>) listener);
        }
        return builder.build();
    }

    @Nonnull
    private <T> Runnable changed(@Nonnull CacheKey<T> cacheKey, @Nonnull final T data) {
        final ImmutableList<CacheInvalidationListener<T>> listeners = listeners(cacheKey);
        return new Runnable() {
            @Override
            public void run() {
                for (CacheInvalidationListener<T> listener : listeners) {
                    listener.onChanged(data);
                }
            }
        };
    }

    @Nonnull
    private <T> Runnable invalidated(@Nonnull CacheKey<T> cacheKey) {
        final ImmutableList<CacheInvalidationListener<T>> listeners = listeners(cacheKey);
        return new Runnable() {
            @Override
            public void run() {
                for (CacheInvalidationListener<T> listener : listeners) {
                    listener.onInvalidated();
                }
            }
        };
    }
}
