/*
 * Converts UserApiEntity to and from JSON with Moshi, one field at a time and without reflection.
 * fromJson matches each incoming name against a fixed Options table and decodes the value with one
 * of four delegate adapters, which Moshi supplies when the adapter is built. It also records which
 * keys appeared, and after the object closes it creates a default UserApiEntity and overwrites
 * only those properties. toJson goes the other way and emits all 21 keys in the same alphabetical
 * order, passing null values to the writer as well.
 */
package com.taltato.user.core.api.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Objects

class UserApiEntityJsonAdapter(moshi: Moshi) : JsonAdapter<UserApiEntity>() {
    /**
     * Positions in this list are the indexes that selectName returns, so the branches in fromJson
     * depend on this exact order. A name that is not in the list yields -1.
     */
    private val options: Options = Options.of("aes_iv", "aes_key", "authorization", "email",
        "first_name", "is_check", "last_name", "multipass", "need_details", "need_multipass",
        "password", "profile", "return_to", "rsa_version", "signup_store", "source", "store",
        "third_token", "token", "username", "verification_code")

    /**
     * One String adapter is shared by every string field; the property name passed last is only
     * used to label errors.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet<Annotation>(), "aes_iv")

    /**
     * javaObjectType requests the boxed Boolean, whose Moshi adapter accepts JSON null and returns
     * null instead of failing.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet<Annotation>(), "is_check")

    private val nullableProfileEntityAdapter: JsonAdapter<ProfileEntity?> = moshi.adapter(ProfileEntity::class.java,
        emptySet<Annotation>(), "profile")

    /**
     * Integer.TYPE selects Moshi's primitive int adapter, which does not accept a JSON null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Integer.TYPE, kotlin.collections.emptySet<Annotation>(),
        "rsa_version")

    override fun toString(): String = "GeneratedJsonAdapter(UserApiEntity)"

    /**
     * beginObject throws unless the reader is positioned at a JSON object. Each local value has a
     * paired Set flag because null is a valid decoded value, so the value alone cannot tell a
     * missing key apart from a key that is present with null.
     */
    override fun fromJson(reader: JsonReader): UserApiEntity {
        reader.beginObject()
        var aes_iv: String? = null
        var aes_ivSet = false
        var aes_key: String? = null
        var aes_keySet = false
        var authorization: String? = null
        var authorizationSet = false
        var email: String? = null
        var emailSet = false
        var first_name: String? = null
        var first_nameSet = false
        var is_check: Boolean? = null
        var is_checkSet = false
        var last_name: String? = null
        var last_nameSet = false
        var multipass: String? = null
        var multipassSet = false
        var need_details: Boolean? = null
        var need_detailsSet = false
        var need_multipass: String? = null
        var need_multipassSet = false
        var password: String? = null
        var passwordSet = false
        var profile: ProfileEntity? = null
        var profileSet = false
        var return_to: String? = null
        var return_toSet = false
        // This local has no Set flag because rsa_version is never stored as null while decoding,
        // so a null here already means the key was absent.
        var rsa_version: Int? = null
        var signup_store: String? = null
        var signup_storeSet = false
        var source: String? = null
        var sourceSet = false
        var store: String? = null
        var storeSet = false
        var third_token: String? = null
        var third_tokenSet = false
        var token: String? = null
        var tokenSet = false
        var username: String? = null
        var usernameSet = false
        var verification_code: String? = null
        var verification_codeSet = false
        // Keys may arrive in any order. If a key repeats, the later value wins, because each
        // branch simply overwrites its local and sets the flag again.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    aes_iv = this.nullableStringAdapter.fromJson(reader)
                    aes_ivSet = true
                }
                1 -> {
                    aes_key = this.nullableStringAdapter.fromJson(reader)
                    aes_keySet = true
                }
                2 -> {
                    authorization = this.nullableStringAdapter.fromJson(reader)
                    authorizationSet = true
                }
                3 -> {
                    email = this.nullableStringAdapter.fromJson(reader)
                    emailSet = true
                }
                4 -> {
                    first_name = this.nullableStringAdapter.fromJson(reader)
                    first_nameSet = true
                }
                5 -> {
                    is_check = this.nullableBooleanAdapter.fromJson(reader)
                    is_checkSet = true
                }
                6 -> {
                    last_name = this.nullableStringAdapter.fromJson(reader)
                    last_nameSet = true
                }
                7 -> {
                    multipass = this.nullableStringAdapter.fromJson(reader)
                    multipassSet = true
                }
                8 -> {
                    need_details = this.nullableBooleanAdapter.fromJson(reader)
                    need_detailsSet = true
                }
                9 -> {
                    need_multipass = this.nullableStringAdapter.fromJson(reader)
                    need_multipassSet = true
                }
                10 -> {
                    password = this.nullableStringAdapter.fromJson(reader)
                    passwordSet = true
                }
                11 -> {
                    profile = this.nullableProfileEntityAdapter.fromJson(reader)
                    profileSet = true
                }
                12 -> {
                    return_to = this.nullableStringAdapter.fromJson(reader)
                    return_toSet = true
                }
                13 -> {
                    // A JSON null for rsa_version ends decoding with an exception rather than
                    // being stored, which keeps the property non-null.
                    rsa_version = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rsa_version", "rsa_version", reader)
                }
                14 -> {
                    signup_store = this.nullableStringAdapter.fromJson(reader)
                    signup_storeSet = true
                }
                15 -> {
                    source = this.nullableStringAdapter.fromJson(reader)
                    sourceSet = true
                }
                16 -> {
                    store = this.nullableStringAdapter.fromJson(reader)
                    storeSet = true
                }
                17 -> {
                    third_token = this.nullableStringAdapter.fromJson(reader)
                    third_tokenSet = true
                }
                18 -> {
                    token = this.nullableStringAdapter.fromJson(reader)
                    tokenSet = true
                }
                19 -> {
                    username = this.nullableStringAdapter.fromJson(reader)
                    usernameSet = true
                }
                20 -> {
                    verification_code = this.nullableStringAdapter.fromJson(reader)
                    verification_codeSet = true
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The instance is created only after the whole object has been read, so properties missing
        // from the JSON keep the defaults from the UserApiEntity initializers. For example,
        // {"email":"a"} sets only email, and every other property stays null except rsa_version,
        // which stays 1.
        val result = UserApiEntity()
        if (aes_ivSet) result.aes_iv = aes_iv
        if (aes_keySet) result.aes_key = aes_key
        if (authorizationSet) result.authorization = authorization
        if (emailSet) result.email = email
        if (first_nameSet) result.first_name = first_name
        if (is_checkSet) result.is_check = is_check
        if (last_nameSet) result.last_name = last_name
        if (multipassSet) result.multipass = multipass
        if (need_detailsSet) result.need_details = need_details
        if (need_multipassSet) result.need_multipass = need_multipass
        if (passwordSet) result.password = password
        if (profileSet) result.profile = profile
        if (return_toSet) result.return_to = return_to
        // Falls back to the value from the initializer, so input without rsa_version yields 1,
        // while {"rsa_version":3} yields 3.
        result.rsa_version = rsa_version ?: result.rsa_version
        if (signup_storeSet) result.signup_store = signup_store
        if (sourceSet) result.source = source
        if (storeSet) result.store = store
        if (third_tokenSet) result.third_token = third_token
        if (tokenSet) result.token = token
        if (usernameSet) result.username = username
        if (verification_codeSet) result.verification_code = verification_code
        return result
    }

    override fun toJson(writer: JsonWriter, value_: UserApiEntity?) {
        // A null value_ throws a NullPointerException here, before anything is written, so the
        // writer is left untouched.
        val localWriter = Objects.requireNonNull<UserApiEntity>(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("aes_iv")
        this.nullableStringAdapter.toJson(writer, localWriter.aes_iv)
        writer.name("aes_key")
        this.nullableStringAdapter.toJson(writer, localWriter.aes_key)
        writer.name("authorization")
        this.nullableStringAdapter.toJson(writer, localWriter.authorization)
        writer.name("email")
        this.nullableStringAdapter.toJson(writer, localWriter.email)
        writer.name("first_name")
        this.nullableStringAdapter.toJson(writer, localWriter.first_name)
        writer.name("is_check")
        this.nullableBooleanAdapter.toJson(writer, localWriter.is_check)
        writer.name("last_name")
        this.nullableStringAdapter.toJson(writer, localWriter.last_name)
        writer.name("multipass")
        this.nullableStringAdapter.toJson(writer, localWriter.multipass)
        writer.name("need_details")
        this.nullableBooleanAdapter.toJson(writer, localWriter.need_details)
        writer.name("need_multipass")
        this.nullableStringAdapter.toJson(writer, localWriter.need_multipass)
        writer.name("password")
        this.nullableStringAdapter.toJson(writer, localWriter.password)
        writer.name("profile")
        // profile is written as a nested value through the adapter that Moshi supplied for
        // ProfileEntity, so its shape is decided there and not in this class.
        this.nullableProfileEntityAdapter.toJson(writer, localWriter.profile)
        writer.name("return_to")
        this.nullableStringAdapter.toJson(writer, localWriter.return_to)
        writer.name("rsa_version")
        // rsa_version is always written as a number, because the property can never be null.
        this.intAdapter.toJson(writer, localWriter.rsa_version)
        writer.name("signup_store")
        this.nullableStringAdapter.toJson(writer, localWriter.signup_store)
        writer.name("source")
        this.nullableStringAdapter.toJson(writer, localWriter.source)
        writer.name("store")
        this.nullableStringAdapter.toJson(writer, localWriter.store)
        writer.name("third_token")
        this.nullableStringAdapter.toJson(writer, localWriter.third_token)
        writer.name("token")
        this.nullableStringAdapter.toJson(writer, localWriter.token)
        writer.name("username")
        this.nullableStringAdapter.toJson(writer, localWriter.username)
        writer.name("verification_code")
        this.nullableStringAdapter.toJson(writer, localWriter.verification_code)
        // Closes the object opened by beginObject above, leaving the writer at the same nesting
        // depth it had before toJson began.
        writer.endObject()
    }
}
