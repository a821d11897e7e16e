package com.selvito.ads;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.google.common.collect.ImmutableList;
import com.selvito.dagger.annotation.ForActivity;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.AndroidSubscriptions;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.subjects.PublishSubject;

import static com.google.common.base.Preconditions.checkNotNull;

/**
 * Loads Facebook Audience Network native ads for the post grids and reports clicks on them.
 */
public class FacebookAdsPresenter {

    /**
     * Audience Network placement of the native ads in the post grids.
     */
    private static final String PLACEMENT_ID = "YOUR_PLACEMENT_ID";
    /**
     * Ads requested per subscription; the grids show one after every tenth entry.
     */
    private static final int ADS_COUNT = 3;

    @Nonnull
    private final Context mContext;
    private final PublishSubject<Object> mAdClickSubject = PublishSubject.create();

    @Inject
    public FacebookAdsPresenter(@ForActivity @Nonnull Context context) {
        mContext = checkNotNull(context);
    }

    /**
     * Each subscription requests {@value #ADS_COUNT} ads and emits the ads loaded so far, in load
     * order, every time one more loads. Ads that fail to load are left out; the stream never
     * ends. Unsubscribing destroys the ads.
     */
    @Nonnull
    public Observable<ImmutableList<NativeAd>> adObservable() {
        return Observable.create(new Observable.OnSubscribe<ImmutableList<NativeAd>>() {
            @Override
            public void call(final Subscriber<? super ImmutableList<NativeAd>> subscriber) {
                final List<NativeAd> requested = new ArrayList<>();
                final List<NativeAd> loaded = new ArrayList<>();
                for (int i = 0; i < ADS_COUNT; i++) {
                    final NativeAd nativeAd = new NativeAd(mContext, PLACEMENT_ID);
                    nativeAd.setAdListener(new AdListener() {
                        @Override
                        public void onError(Ad ad, AdError error) {
                            // No fill or a network error: the grid goes without this ad.
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            if (!subscriber.isUnsubscribed() && !loaded.contains(nativeAd)) {
                                loaded.add(nativeAd);
                                subscriber.onNext(ImmutableList.copyOf(loaded));
                            }
                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                            mAdClickSubject.onNext(ad);
                        }
                    });
                    requested.add(nativeAd);
                }
                subscriber.add(AndroidSubscriptions.unsubscribeInUiThread(new Action0() {
                    @Override
                    public void call() {
                        for (NativeAd nativeAd : requested) {
                            nativeAd.destroy();
                        }
                    }
                }));
                for (NativeAd nativeAd : requested) {
                    nativeAd.loadAd();
                }
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Emits the clicked ad whenever the user clicks one of the ads loaded here.
     */
    @Nonnull
    public Observable<Object> adClickObservable() {
        return mAdClickSubject.asObservable();
    }
}
