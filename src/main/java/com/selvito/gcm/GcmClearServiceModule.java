/*
 * Lets a graph extending ApplicationModule's graph inject GcmClearService; it declares no provider
 * methods.
 */
package com.selvito.gcm;

import com.selvito.dagger.ApplicationModule;

import dagger.Module;

@Module(
        addsTo = ApplicationModule.class,
        injects = {
                GcmClearService.class,
        }
)
public class GcmClearServiceModule {}
