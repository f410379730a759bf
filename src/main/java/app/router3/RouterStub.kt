/*
 * The class in this file implements a large set of router and service interfaces, and every member
 * answers at once with a fixed value: false for each Boolean query, an empty string, null, 0 or
 * -1. No state is kept and no argument is read. The only behaviour beyond returning a constant is
 * that initPush runs its callback and getUnknownDevice builds a new listener object. Code that
 * depends on any of these interfaces can receive this single object and always gets the same empty
 * or negative answers.
 */
package app.router3

import android.app.Activity
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment

import com.taltato.base.router.NTRouter
import com.taltato.base.view.BaseActivity

import app.ui2.BaseFragment

import java.io.InputStream
import java.util.HashMap
import java.util.UUID

import kotlinx.coroutines.CoroutineScope

import login.GoogleLoginParams
import login.GoogleLoginStrategy

import base.BaseMessage
import tws.device.TwsDevice

import fenbelio.FenbeLioService
import mimi2.MiMiSdkRouter
import app.home4.HomeNavigator
import earstick.EarStickService
import widget.SqlWidgetRouter
import app.navigation2.DeviceRouter
import app.product.model.PairItem
import debug.TestToolsRouter
import os.OsRouter
import app.route.GlobalRouter
import support.feedback.SupportRouter
import app.router.ConnectionStateListener
import account.AccountRouter
import app.AppRouter

/**
 * One instance satisfies all thirteen interfaces, so a single object can be registered wherever
 * any one of them is looked up.
 */
class RouterStub : NTRouter, FenbeLioService,MiMiSdkRouter,HomeNavigator,EarStickService, SqlWidgetRouter, DeviceRouter, TestToolsRouter, GlobalRouter, SupportRouter, OsRouter, AccountRouter,AppRouter {
    /**
     * A new, empty Fragment is built on every call, so two calls never return the same instance.
     */
    override fun getHomeFragment(): Fragment {
        return Fragment()
    }

    /**
     * The callback is never invoked, so anything the caller places in it does not run.
     */
    override fun showPermissionBeforeConfirm(isTws: Boolean, context: ComponentActivity, permissions: Array<out String>, callback: () -> Unit) {

    }
    override fun loginOut() {

    }

    override fun isSupportANC() = false

    override fun clear() {

    }

    override fun checkUpdate() {

    }

    override fun isLogin() = false

    override fun startExperiencePlan(activity: Activity) {

    }

    override fun startFeedBackActivity(context: ComponentActivity) {

    }

    override fun isGloableVersion(): Boolean {
        return false
    }

    override fun getLoginView(context: Context): View? {
        return null
    }

    override fun jumpToAppStore(context: Context, bundle: Bundle?) {

    }

    /**
     * The device, scope and action are all ignored, and action is never called, so no name string
     * reaches the caller; each call builds a new listener.
     */
    override fun getUnknownDevice(device: BluetoothDevice, coroutineScope: CoroutineScope, action: (String) -> Unit): ConnectionStateListener {
        return UnknownDeviceStub()
    }

    override fun geUserId()=""
    /**
     * Every slot of the result, including both halves of the inner Pair, is an empty string.
     */
    override fun getIotDevice(twsDevice: TwsDevice): Triple<String, String, Pair<String, String>> {
        return Triple("","", Pair("",""))
    }

    override fun addUser(userJson: String): Unit {

    }

    override fun getOldDeviceModelId(modelId: Int): String {
        return ""
    }

    override fun initEnv() {

    }

    override fun initTopics() {

    }

    override fun getProductName(modelId: String, isEarStick: Boolean): String {
        return ""
    }

    override fun getWelcomeClass(): Class<*>? {
        return null
    }

    /**
     * No socket stream is opened, so callers always receive null here.
     */
    override fun createInputStream(bluetoothDevice: BluetoothDevice, socket: BluetoothSocket, uuid: UUID): InputStream? {
        return null
    }

    override fun initUnknownDevice(productId: String, iotProductDevice: Any?) {

    }

    override fun getBuriedBasicNumber(modelId: String): Int {
        return 0
    }

    override fun startBuriedActivity(context: ComponentActivity) {

    }

    override fun startBuriedService(context: Context, message: BaseMessage) {

    }

    override fun recordException(exception: Throwable) {

    }

    override fun showDebugIcon(): Boolean {
        return false
    }

    override fun refreshToken() {

    }

    override fun isAlpha()=false

    override fun isSupportRate(): Boolean {
        return false
    }

    override fun startSupport(context: ComponentActivity) {

    }

    /**
     * The theme is reported as -1, not 0 as the other Int members return.
     */
    override fun getTheme(): Int {
        return -1
    }

    /**
     * The callBack is never invoked, so a caller waiting for an identifier receives nothing.
     */
    override fun refreshMimiAnonymousId(id: String?, callBack: (String) -> Unit) {

    }

    override fun initRouter() {

    }

    override fun logoutMimi() {
    }

    /**
     * Returns 0, which Android treats as no resource.
     */
    override fun getAppIconResId() = 0
    override fun hasSupport() = false
    override fun startSendFeedBack(context: ComponentActivity, name: String, id: String) {

    }

    /**
     * Although the declared type allows null, a fresh empty map is returned, so callers can
     * iterate over it and simply see no entries.
     */
    override fun getBroadcastModelIdMap(): HashMap<String, String>? {
        return HashMap()
    }

    override fun getGoogleStrategy(context: Context, isForeign: GoogleLoginParams?): GoogleLoginStrategy? {
        return null
    }

    /**
     * Returns 0 immediately without suspending.
     */
    override suspend fun updateAccessToken(modelId: String): Int {
        return 0
    }

    override fun startUserAgreement(activity: Activity) {

    }

    override fun updatePersonalSoundData(protocolType: Int, extras: Bundle) {

    }

    override fun storeUserData(context: Context, userJson: String) {
    }

    /**
     * The action is never called, so no stored user data is delivered.
     */
    override fun getStoreUserData(context: Context, action: (String) -> Unit) {

    }

    /**
     * The callback, when given, runs at once on the calling thread. Anything waiting for push
     * setup to finish therefore continues, and a null callback is skipped.
     */
    override fun initPush(topics: HashMap<String, String>, activity: BaseActivity<*>?, receiverClass: Class<*>?, callBack: (() -> Unit)?) {
        callBack?.invoke()
    }

    override fun initMiMiSDK() {

    }

    override fun startTermsOfService(activity: Activity) {

    }

    override fun getStartFragment(): BaseFragment<*>?=null
    override fun startProfileOrLoginActivity(context: ComponentActivity) {

    }

    override fun startSettingOrGooglePlay(componentActivity: ComponentActivity): Boolean {
        return false
    }

    override fun startPrivacyAgreement(activity: Activity) {

    }

    override fun startToDeviceDetail(componentActivity: Context): Boolean {
        return false
    }

    override fun startDebugToolActivity(context: ComponentActivity) {

    }

    override fun startHomeActivity(activity: ComponentActivity) {

    }

    override fun startHomeActivity(activity: ComponentActivity, index: Int) {

    }

    override fun freshSqlWidget(context: Context) {

    }

    /**
     * Every read of this property yields null.
     */
    override val twsDevice: TwsDevice?
        get() = null

    override fun getPairItem(): PairItem? = null

    override fun hasNewPairDevice() = false

    override fun getTwsDevice(sourceAddr: String, sourceName: String): TwsDevice? = null

    override fun checkSqlDevice() = false

    override fun startScanActivity(context: ComponentActivity) {

    }

    override fun startSettingsActivity(context: ComponentActivity) {

    }

    override fun startDrawerActivity(context: ComponentActivity, isFirst: Boolean, extra: Bundle?) {

    }

    override fun startDrawerActivity(context: ComponentActivity, extra: Bundle?) {

    }

    override fun permissionToScanActivity(activity: ComponentActivity, view: View?) {

    }

    override fun systemSwitchActivity(context: ComponentActivity, needGuide: Boolean) {

    }

    override fun isOTAWorking() = false

    /**
     * The class declares no members, so it compiles only while ConnectionStateListener has no
     * abstract members left to implement.
     */
    class UnknownDeviceStub:ConnectionStateListener {}
}
