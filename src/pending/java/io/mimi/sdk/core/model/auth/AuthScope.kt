package io.mimi.sdk.core.model.auth

import json.peek.Json

enum class AuthScope(val scope: String) {
    @Json(name = "email") EMAIL("email")
}
