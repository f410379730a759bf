package app.base.repo

internal object EndpointConfig {
    var endpoints: HashMap<String, String> = HashMap()

    /**
     * Defaults are loaded on first access, so getDefaultHost and HostRewriteInterceptor always
     * find the keys filled.
     */
    init {
        loadEndpoints(false)
    }

    fun loadEndpoints(custom: Boolean) {

        // Custom endpoints apply only when both isGooglePlayAlpha and custom are true; otherwise
        // every key is overwritten with the defaults.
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
        endpoints["DEBUG"] = "true"

    }

    fun useDefaultEndpoints() {
        endpoints["DEFAULT"] = "https://asset.vendor.example/api/"
        endpoints["HOST_OTA"] = "https://iota.vendor.example/api/v2/"
        endpoints["HOST_DATA_COLLECTION"] = "https://dc-api.vendor.example/device/"
        endpoints["HOST_ZENDESK_URL"] = "https://dc-api.vendor.example/"
        endpoints["HOST_SUPPORT_URL"] = "https://dc-api.vendor.example/feedback/"
        endpoints["HOST_ZENDESK_LIKE_URL"] = "https://dc-api.vendor.example/"
        endpoints["HOST_MIMI_URL"] = "https://dc-api.vendor.example/mimi/"
        endpoints["HOST_CMF_URL"] = "https://dc-api.vendor.example/cmf/"
        endpoints["DEBUG"] = "false"
    }

    fun getEndpoint(endpointKey: String): String {
        val endpoint = endpoints[endpointKey]

        return endpoint ?: ""
    }

    fun isGooglePlayAlpha(): Boolean {
        // Both operands are fixed literals, so this returns false; custom endpoints and body
        // logging stay off.
        return "GooglePlay".equals("Alpha", ignoreCase = true)
    }
}
