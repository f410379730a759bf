/*
 * User part of an AuthToken, carrying only an internal anonymous id.
 */
package io.mimi.sdk.core.model.auth

data class UserPart(internal val anonymousId: String)
