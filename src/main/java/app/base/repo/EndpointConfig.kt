/*
 * Holds the key-to-URL map the network layer uses to pick a host for each request. The map is
 * filled with defaults when the object is first used, and loadEndpoints can refill it later.
 * Readers look keys up directly or through getEndpoint.
 */
package app.base.repo

internal object EndpointConfig {
    var endpoints: HashMap<String, String> = HashMap()

    init {
        loadEndpoints(false)
    }

    fun loadEndpoints(custom: Boolean) {

        // Custom endpoints need both the build check and the caller's flag; otherwise the defaults
        // are written over the map.
        val useCustom = isGooglePlayAlpha() && custom

        if (!useCustom) {
            useDefaultEndpoints()
            return
        }


        endpoints["DEFAULT"] = ""
        endpoints["HOST_OTA"] = ""
        endpoints["HOST_DATA_COLLECTION"] = ""
        endpoints["HOST_ZENDESK_URL"] = ""
        endpoints["HOST_SUPPORT_URL"] = ""
        endpoints["HOST_ZENDESK_LIKE_URL"] = ""
        endpoints["HOST_MIMI_URL"] = ""
        endpoints["HOST_CMF_URL"] = ""
        endpoints["HOST_UPLOAD"] = ""
        endpoints["DEBUG"] = "true"

    }

    fun useDefaultEndpoints() {
        // The server is a setting (system property "app.server.url"); by default it is the
        // stand-in server on this machine. Each vendor host becomes a path under it.
        val server = System.getProperty("app.server.url", "http://localhost:8080/")
        // Each path is appended straight to the server value, so that value must end in a slash.
        // For example, server "S/" gives "S/asset/api/".
        endpoints["DEFAULT"] = "${server}asset/api/"
        endpoints["HOST_OTA"] = "${server}iota/api/v2/"
        endpoints["HOST_DATA_COLLECTION"] = "${server}dc-api/device/"
        endpoints["HOST_ZENDESK_URL"] = "${server}dc-api/"
        endpoints["HOST_SUPPORT_URL"] = "${server}dc-api/feedback/"
        endpoints["HOST_ZENDESK_LIKE_URL"] = "${server}dc-api/"
        endpoints["HOST_MIMI_URL"] = "${server}dc-api/mimi/"
        endpoints["HOST_CMF_URL"] = "${server}dc-api/cmf/"
        endpoints["HOST_UPLOAD"] = "${server}upload/"
        endpoints["DEBUG"] = "false"
    }

    /**
     * Unknown keys give an empty string, not null.
     */
    fun getEndpoint(endpointKey: String): String {
        val endpoint = endpoints[endpointKey]

        return endpoint ?: ""
    }

    fun isGooglePlayAlpha(): Boolean {
        // Compares two fixed literals ignoring case, so the result never changes at run time.
        return "GooglePlay".equals("Alpha", ignoreCase = true)
    }
}
