/*
 * Keeps the signed-in user's profile and tokens, and the avatar, nickname and token getters return
 * empty strings unless login is true. isTokenExpire Base64-decodes the second dot-separated part
 * of nothingToken as JSON into TokenMsg. It treats an empty token, or an exp less than an hour
 * ahead, as expired.
 */
package com.taltato.database.entity

import android.graphics.Color
import android.util.Base64
import com.google.gson.Gson

/**
 * 用户表
 */
data class User(
    var userName: String,
    var nickName: String,
    var avatar: String,
    var email: String,
    var gender: Int = -1,
    var loginType: String,
    var password: String,
    var login: Boolean,// 是否登陆
    var defaultAvatarColor: Int = (Color.parseColor("#2A2B7B")),// 默认头像边框颜色
    var nothingToken: String, //Nothing服务token
    var thirdPartToken: String, //登录时谷歌或微信返回的token
    var mimiAnonymousId: String,

    ) {

    /**
     * Example: nickName "alice" while logged in gives "A"; when logged out or with an empty
     * nickName the result is an empty string.
     */
    fun getNickNameFirstUpper(): String {
        return if (login && nickName.isNotEmpty()) {
            val substring = nickName.substring(0, 1)
            substring.uppercase()
        } else {
            ""
        }
    }

    /**
     * getAvatarUrlOrNull is empty when logged out, so this is true only for a logged-in user with
     * a non-empty avatar.
     */
    fun hasAvatar(): Boolean {
        return login && getAvatarUrlOrNull().isNotEmpty()
    }

    fun isTokenExpire(): Boolean {
        try {
            if(nothingToken.isEmpty()){
                return true
            }
            var s = nothingToken.split(".")
            val tokenContent = if (s.isNotEmpty() && s.size > 1) {
                s[1]
            } else ""
            val decode = String(Base64.decode(tokenContent.toByteArray(Charsets.UTF_8), Base64.DEFAULT), Charsets.UTF_8)
            val ms = Gson().fromJson(decode, TokenMsg::class.java)
            // 距离过期不足一小时即视为过期
            if ((ms?.exp?.toLong()?:0L) < System.currentTimeMillis()/1000+60*60){
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached when exp is at least an hour ahead, or when decoding or parsing threw and was
        // caught.
        return false
    }


    // 登录后才返回头像地址，未登录返回空字符串
    fun getAvatarUrlOrNull(): String {
        return if (login) avatar else ""
    }

    fun getNickNameOrNull(): String {
        return if (login) nickName else ""
    }

    fun getTokenOrNull(): String {
        return if (login) nothingToken else ""
    }

    override fun toString(): String {
        return "$userName $login $loginType"
    }


}
