/*
 * Holds the fields of a user request or response as mutable nullable properties, all null by
 * default except rsa_version, which starts at 1. Instances move between Android components as a
 * Parcelable. writeToParcel writes the string, boolean and int fields in a fixed sequence, and the
 * Parcel constructor, reached through CREATOR.createFromParcel, reads them back in that same
 * sequence, so the two lists must change together. The JsonClass annotation asks Moshi for a
 * generated adapter, and wrapToUser copies a subset of the fields into a database User.
 */
package com.taltato.user.core.api.entity

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import com.taltato.database.entity.User
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UserApiEntity() : Parcelable {

    var username: String? = null

    var first_name: String? = null

    var last_name: String? = null

    var email: String? = null

    var signup_store: String? = null

    var profile: ProfileEntity? = null

    var verification_code: String? = null

    var password: String? = null

    var source: String? = null

    var return_to: String? = null

    var store: String? = null

    var need_multipass: String? = null

    var authorization: String? = null

    var third_token: String? = null

    var token: String? = null

    var multipass: String? = null

    var is_check: Boolean? = null

    var need_details: Boolean? = null

    var aes_key: String? = null

    var aes_iv: String? = null

    /**
     * A non-null Int defaulting to 1. The JSON adapter keeps this default when rsa_version is
     * absent, and a JSON null for it stops decoding.
     */
    var rsa_version:Int = 1

    /**
     * A null token is rendered by the string template as the text null, so the result is then
     * "Bearer null" rather than an empty value.
     */
    fun getBearerToken(): String {
        return "Bearer $token"
    }

    /**
     * Only the fields up to is_check appear in the text; need_details, aes_key, aes_iv and
     * rsa_version are left out.
     */
    override fun toString(): String {
        return "UserApi(username=$username, first_name=$first_name, last_name=$last_name, email=$email, signup_store=$signup_store, profile=$profile, verification_code=$verification_code, password=$password, source=$source, return_to=$return_to, store=$store, need_multipass=$need_multipass, authorization=$authorization, third_token=$third_token, token=$token, multipass=$multipass, is_check=$is_check)"
    }

    /**
     * Builds a User from positional arguments and replaces a null username, avatar, email,
     * password or token with an empty string. username fills both of the first two arguments, and
     * the remaining arguments are fixed literals rather than values taken from this object.
     */
    fun wrapToUser() = User(
        username ?: "",
        username ?: "",
        profile?.avatar ?: "",
        email ?: "",
        0,
        "google",
        password ?: "",
        true,
        Color.RED,
        token ?: "",
        "",
        ""
    )

    /**
     * Parcel stores no field names, so values must be read in the exact order writeToParcel wrote
     * them; if one read is moved or changes type, every later value shifts.
     */
    constructor(parcel: Parcel) : this() {
        username = parcel.readString()
        first_name = parcel.readString()
        last_name = parcel.readString()
        email = parcel.readString()
        signup_store = parcel.readString()
        verification_code = parcel.readString()
        password = parcel.readString()
        source = parcel.readString()
        return_to = parcel.readString()
        store = parcel.readString()
        need_multipass = parcel.readString()
        authorization = parcel.readString()
        third_token = parcel.readString()
        token = parcel.readString()
        multipass = parcel.readString()
        // readValue returns a boxed object or null, so the safe cast turns a written null back
        // into null instead of throwing.
        is_check = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        need_details = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        aes_key = parcel.readString()
        aes_iv = parcel.readString()
        rsa_version = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(username)
        parcel.writeString(first_name)
        parcel.writeString(last_name)
        parcel.writeString(email)
        parcel.writeString(signup_store)
        parcel.writeString(verification_code)
        parcel.writeString(password)
        parcel.writeString(source)
        parcel.writeString(return_to)
        parcel.writeString(store)
        parcel.writeString(need_multipass)
        parcel.writeString(authorization)
        parcel.writeString(third_token)
        parcel.writeString(token)
        parcel.writeString(multipass)
        // writeValue is used instead of a primitive write so that a null Boolean survives the
        // round trip.
        parcel.writeValue(is_check)
        parcel.writeValue(need_details)
        // Written in the same form the parcel constructor reads them back
        parcel.writeString(aes_key)
        parcel.writeString(aes_iv)
        parcel.writeInt(rsa_version)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this object by the name CREATOR when it rebuilds instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<UserApiEntity> {
        override fun createFromParcel(parcel: Parcel): UserApiEntity {
            return UserApiEntity(parcel)
        }

        /**
         * Every slot starts as null, which matches the nullable element type.
         */
        override fun newArray(size: Int): Array<UserApiEntity?> {
            return arrayOfNulls(size)
        }
    }
}
