package com.taltato.telrolio.equalizer.dialog

import adapter.InflatingAdapter
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.provider.MediaStore
import android.widget.PopupWindow
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.data.AppPreferences
import app.databinding.ShareDialogBindingBase
import app.device3.DeviceCache
import app.sylano.dialog.ShareEqBuriedPoint
import app.sylano.dialog.SharePageChangeListener
import app.sylano.dialog.ShareStyleBinder
import app.text.DisplayUtils
import app.user.UserManager
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.taltato.base.popupwindow.ForBottomPopupWindow
import com.taltato.core.entity.EQValueEntity
import com.taltato.ear.base.R
import com.taltato.telrolio.equalizer.entity.ShareStyleItem
import com.taltato.telrolio.equalizer.entity.ShareType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Shares an advanced equalizer profile as an image: a pager with one card per ShareType style,
 * each showing the response curve, the profile's name, the user and device names and a QR code
 * of shareContent (the Base64 of the gzipped profile that EqQrDecoder reads back). shareImage
 * sends the card on screen to the system share sheet.
 */
class ShareDialog : ForBottomPopupWindow<ViewDataBinding>(R.layout.eq_share_dialog) {

    var shareContent = ""
    var shareFullName = ""
    val cureDataList = ArrayList<Pair<Float, Float>>()
    val pointDataList = ArrayList<Pair<Float, Float>>()
    val eqValueList = ArrayList<EQValueEntity>()
    var currentPosition = 0
    var userLabel = ""
    var deviceNameLabel = ""

    private val styleItems = ArrayList<ShareStyleItem>()

    override fun onBind(activity: Activity, window: PopupWindow, bind: ViewDataBinding) {
        super.onBind(activity, window, bind)
        val shareBinding = bind as ShareDialogBindingBase
        shareBinding.setShareDialog(this)

        val userManager = UserManager.getInstance()
        userLabel = if (userManager.isLoggedIn()) userManager.getCurrentUser().nickName else ""
        deviceNameLabel = DeviceCache.getDeviceByMac(AppPreferences.selectDeviceMac)?.deviceName ?: ""
        val codeSize = DisplayUtils.dpToPxRounded(activity, 120f)
        val codeBitmap = if (shareContent.isEmpty()) null
            else BarcodeEncoder().encodeBitmap(shareContent, BarcodeFormat.QR_CODE, codeSize, codeSize)

        styleItems.clear()
        for (type in ShareType.entries) {
            type.fullName = shareFullName
            styleItems.add(ShareStyleItem().apply {
                addCureData(cureDataList)
                addPointData(pointDataList)
                setShareUser(userLabel, userLabel.isNotEmpty())
                setShareDeviceName(deviceNameLabel)
                setShowStyle(type)
                codeBitmap?.let { setBitmap(it) }
            })
        }
        shareBinding.sharePager.adapter = InflatingAdapter(R.layout.share_style_item, styleItems, ShareStyleBinder(this))
        shareBinding.sharePager.registerOnPageChangeCallback(SharePageChangeListener(this, shareBinding))
        shareBinding.sharePager.setCurrentItem(currentPosition, false)
    }

    /**
     * Draws the card on screen into a bitmap, stores it in the media store and offers it to the
     * share sheet; the shared profile is logged.
     */
    fun shareImage() {
        val activity = activityRef?.get() ?: return
        val shareBinding = binding as? ShareDialogBindingBase ?: return
        val pages = shareBinding.sharePager.getChildAt(0) as? RecyclerView ?: return
        val card = pages.findViewHolderForAdapterPosition(currentPosition)?.itemView ?: return
        if (card.width == 0 || card.height == 0) return
        val bitmap = Bitmap.createBitmap(card.width, card.height, Bitmap.Config.ARGB_8888)
        card.draw(Canvas(bitmap))
        val uri = MediaStore.Images.Media.insertImage(activity.contentResolver, bitmap, shareFullName, null)
            ?: return
        val intent = Intent(Intent.ACTION_SEND)
            .setType("image/png")
            .putExtra(Intent.EXTRA_STREAM, Uri.parse(uri))
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(intent, null))
        CoroutineScope(Dispatchers.IO).launch {
            ShareEqBuriedPoint(this@ShareDialog)()
        }
    }

    companion object {
        /**
         * Dot font for the languages it covers (Typeface.DEFAULT for the others), in capitals when
         * upperCase is set.
         */
        @JvmStatic
        fun applyFontForLanguage(view: TextView, upperCase: Boolean?) {
            view.typeface = DisplayUtils.getNdot57Typeface(view.context, upperCase == true, true)
        }
    }
}
