/*
 * Declares GcmIntentService as an injection target on top of ApplicationModule's graph, with no
 * providers of its own.
 */
package com.selvito.gcm;

import com.selvito.dagger.ApplicationModule;

import dagger.Module;

@Module(
        addsTo = ApplicationModule.class,
        injects = {
                GcmIntentService.class,
        }
)
public class GcmIntentServiceModule {
}
