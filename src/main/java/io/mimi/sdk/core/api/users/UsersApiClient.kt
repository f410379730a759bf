/*
 * Wraps each users API call in the same pattern: send a request body, turn an unsuccessful
 * response into an exception from createApiResponseErrorException, and return the response body as
 * a MimiUser. The six user methods fail when the body is null, while the consent revocation
 * accepts a null body and returns nothing. Every error leaves as a MimiCoreException. One that
 * already has that type passes through unchanged, and any other exception is wrapped in Generic
 * with its message and cause, so callers catch a single type.
 */
package io.mimi.sdk.core.api.users

import io.mimi.sdk.core.MimiCoreException
import io.mimi.sdk.core.api.createApiResponseErrorException
import io.mimi.sdk.core.model.MimiUser

internal class UsersApiClient(private val usersApi: UsersApi) {

  suspend fun createAnonymousUser(): MimiUser {
    try {
      val response = usersApi.createUser(CreateUserRequestBody(anonymous = true))
      if (!response.isSuccessful) {
        // This throw is inside the try, so the catch below sees it and rethrows it unchanged when
        // it is a MimiCoreException.
        throw createApiResponseErrorException(response)
      }
      // An empty body is only accepted when no result is expected
      return response.body()
        ?: if (MimiUser::class == Unit::class) {
          Unit as MimiUser
        } else {
          throw MimiCoreException.Generic("Empty response body.")
        }
    } catch (ex: Exception) {
      // For example, an exception with message "timeout" becomes Generic("Error during network
      // call: timeout.") and keeps the original as its cause.
      throw if (ex is MimiCoreException) {
        ex
      } else {
        MimiCoreException.Generic("Error during network call: ${ex.message}.", ex)
      }
    }
  }

  suspend fun getUserProfile(): MimiUser {
    try {
      val response = usersApi.getUserProfile()
      if (!response.isSuccessful) {
        throw createApiResponseErrorException(response)
      }
      return response.body()
        ?: if (MimiUser::class == Unit::class) {
          Unit as MimiUser
        } else {
          throw MimiCoreException.Generic("Empty response body.")
        }
    } catch (ex: Exception) {
      throw if (ex is MimiCoreException) {
        ex
      } else {
        MimiCoreException.Generic("Error during network call: ${ex.message}.", ex)
      }
    }
  }

  suspend fun registerAnonymousUser(
    name: String?,
    email: String,
    password: String
  ): MimiUser {
    try {
      // The name may be null and is passed through as is. The two trailing true arguments are
      // fixed, so callers cannot change them.
      val response = usersApi
        .elevateUser(
          SignUpRequestBody(
            name,
            email,
            password,
            true,
            true
          )
        )
      if (!response.isSuccessful) {
        throw createApiResponseErrorException(response)
      }
      return response.body()
        ?: if (MimiUser::class == Unit::class) {
          Unit as MimiUser
        } else {
          throw MimiCoreException.Generic("Empty response body.")
        }
    } catch (ex: Exception) {
      throw if (ex is MimiCoreException) {
        ex
      } else {
        MimiCoreException.Generic("Error during network call: ${ex.message}.", ex)
      }
    }
  }

  suspend fun mergeAnonymousUser(email: String, password: String): MimiUser {
    try {
      // Sends only the email and password. The result is whatever user the server returns after
      // the merge.
      val response = usersApi.mergeUser(EmailPasswordRequestBody(email = email, password = password))
      if (!response.isSuccessful) {
        throw createApiResponseErrorException(response)
      }
      return response.body()
        ?: if (MimiUser::class == Unit::class) {
          Unit as MimiUser
        } else {
          throw MimiCoreException.Generic("Empty response body.")
        }
    } catch (ex: Exception) {
      throw if (ex is MimiCoreException) {
        ex
      } else {
        MimiCoreException.Generic("Error during network call: ${ex.message}.", ex)
      }
    }
  }

  suspend fun submitYearOfBirth(year: Int): MimiUser {
    try {
      // Only yearOfBirth is set, so any other fields keep the request body's defaults.
      val response = usersApi.updateUser(UpdateUserRequestBody(yearOfBirth = year))
      if (!response.isSuccessful) {
        throw createApiResponseErrorException(response)
      }
      return response.body()
        ?: if (MimiUser::class == Unit::class) {
          Unit as MimiUser
        } else {
          throw MimiCoreException.Generic("Empty response body.")
        }
    } catch (ex: Exception) {
      throw if (ex is MimiCoreException) {
        ex
      } else {
        MimiCoreException.Generic("Error during network call: ${ex.message}.", ex)
      }
    }
  }

  suspend fun submitNickname(nickname: String): MimiUser {
    try {
      // Sends only the nickname, in the same way submitYearOfBirth sends only the year.
      val response = usersApi.updateUser(UpdateUserRequestBody(nickname = nickname))
      if (!response.isSuccessful) {
        throw createApiResponseErrorException(response)
      }
      return response.body()
        ?: if (MimiUser::class == Unit::class) {
          Unit as MimiUser
        } else {
          throw MimiCoreException.Generic("Empty response body.")
        }
    } catch (ex: Exception) {
      throw if (ex is MimiCoreException) {
        ex
      } else {
        MimiCoreException.Generic("Error during network call: ${ex.message}.", ex)
      }
    }
  }

  suspend fun revokeHearingAssessmentConsent() {
    try {
      val response = usersApi.revokeHearingAssessmentConsent()
      if (!response.isSuccessful) {
        throw createApiResponseErrorException(response)
      }
      // The second condition compares Unit with itself and is always false, so a null body never
      // throws here. A successful status alone completes the call.
      if (response.body() == null && Unit::class != Unit::class) {
        throw MimiCoreException.Generic("Empty response body.")
      }
    } catch (ex: Exception) {
      throw if (ex is MimiCoreException) {
        ex
      } else {
        MimiCoreException.Generic("Error during network call: ${ex.message}.", ex)
      }
    }
  }
}
