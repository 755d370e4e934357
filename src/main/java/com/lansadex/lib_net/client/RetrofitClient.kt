/*
 * Hands out Retrofit builders with Gson conversion, their base URL first passed through redirect
 * so one system property can reroute every client.
 */
package com.lansadex.lib_net.client

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.net.URI

object RetrofitClient {
    /** JVM system property, e.g. "http://127.0.0.1:18080": replaces scheme, host and port of every base URL. */
    private const val HOST_PROPERTY = "lib_net.host"

    fun build(baseUrl: String): Retrofit.Builder = Retrofit.Builder()
        .baseUrl(redirect(baseUrl))
        .addConverterFactory(GsonConverterFactory.create())

    private fun redirect(baseUrl: String): String {
        // Unset or blank leaves the URL untouched.
        val host = System.getProperty(HOST_PROPERTY)?.takeIf { it.isNotBlank() } ?: return baseUrl
        val to = URI(host)
        val from = URI(baseUrl)
        return URI(to.scheme, from.userInfo, to.host, to.port, from.path, from.query, from.fragment).toString()
    }
}
