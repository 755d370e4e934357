package com.lansadex.app

import stubs.server.StubServer
import java.io.File
import java.net.BindException
import java.net.URI

/**
 * The stand-in server on the port that surefire's lib_net.host setting names. The app keeps its Retrofit
 * clients for the whole run, so every test reaches the server on that one port.
 */
object TestServer {
    private var server: StubServer? = null
    private val port get() = URI(System.getProperty("lib_net.host")).port

    fun start(dataDir: File? = null) {
        if (server != null) return
        server = try {
            if (dataDir == null) StubServer.start(port) else StubServer.start(port, dataDir)
        } catch (e: BindException) {
            null
        }
    }

    fun stop() {
        server?.stop()
        server = null
    }
}
