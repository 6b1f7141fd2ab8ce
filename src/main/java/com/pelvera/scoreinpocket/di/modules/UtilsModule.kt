/*
 * Provides Context-based helpers as singletons: a Geocoder, a phone number parser from the Android
 * libphonenumber port, and the Play services SMS Retriever client.
 */
package com.pelvera.scoreinpocket.di.modules

import android.content.Context
import android.location.Geocoder

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.auth.api.phone.SmsRetrieverClient

import dagger.Module
import dagger.Provides

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

import javax.inject.Singleton

@Module
class UtilsModule {
    @Provides
    @Singleton
    fun provideGeocoder(context: Context): Geocoder {
        // Geocoder(context) takes the device's default locale as it stands when this singleton is
        // created.
        return Geocoder(context)
    }

    @Provides
    @Singleton
    fun providePhoneNumberUtil(context: Context): PhoneNumberUtil {
        return PhoneNumberUtil.createInstance(context)
    }

    @Provides
    @Singleton
    fun provideSmsRetriever(context: Context): SmsRetrieverClient {
        return SmsRetriever.getClient(context)
    }
}
