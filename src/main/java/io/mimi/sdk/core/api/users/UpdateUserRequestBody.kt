/*
 * Optional sex, year of birth and nickname for updating the current user.
 */
package io.mimi.sdk.core.api.users

data class UpdateUserRequestBody(
    val sex: String? = null,
    val yearOfBirth: Int? = null,
    val nickname: String? = null,
)
