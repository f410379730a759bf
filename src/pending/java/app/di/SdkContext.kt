/*
 * Supplies factories that turn a Fitting into a remote or local fitting source, taking stores, API
 * clients and the personalization cache from the SdkHolder.
 */
package app.di

import clock.ClockSource
import data.GroupLocalSource
import data.GroupRemoteSource
import data.GroupSource
import data.PersonalizationRemoteSource
import data.UserLocalSource
import data.UserSource
import app.processing2.Fitting
import json.JsonParser
import app.session.GroupPersonalizationLoaderImpl
import mapping.ResultWrapper
import sdk.SdkHolder
import session.LocalFittingSource
import session.RemoteFittingSource

/**
 * Every call of the remote factory's lambda builds a new GroupPersonalizationLoaderImpl with its
 * own user, group, personalization and clock sources, so fittings share no loader.
 */
class SdkContext(val dependencies: SdkHolder) {

    // Factories that turn a fitting into its remote and local sources.
    fun remoteFittingFactory(): (Fitting) -> RemoteFittingSource = { fitting ->
        val holder = dependencies
        RemoteFittingSource(
            fitting,
            GroupPersonalizationLoaderImpl(
                UserSource(UserLocalSource(holder.stores.userStore())),
                GroupSource(GroupLocalSource(holder.stores.groupDataStore())),
                GroupRemoteSource(holder.apiClients.groupApiClient(), ResultWrapper(JsonParser())),
                PersonalizationRemoteSource(holder.apiClients.personalizationApiClient()),
                ClockSource(),
            ),
        )
    }

    /**
     * The local source pairs the fitting with the holder's personalization cache, fetched each
     * time the lambda runs.
     */
    fun localFittingFactory(): (Fitting) -> LocalFittingSource = { fitting ->
        LocalFittingSource(fitting, dependencies.personalizationCache())
    }
}
