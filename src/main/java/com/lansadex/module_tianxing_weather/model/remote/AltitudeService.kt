/*
 * Declares a suspend Retrofit GET to v1/lookup that sends locations as a query and parses
 * AltitudeEntity.
 */
package com.lansadex.module_tianxing_weather.model.remote

import com.lansadex.module_tianxing_weather.model.data.AltitudeEntity

import retrofit2.http.GET
import retrofit2.http.Query

interface AltitudeService {

    @GET("v1/lookup")
    suspend fun getAltitude(
        @Query("locations") locations: String
    ): AltitudeEntity

}
