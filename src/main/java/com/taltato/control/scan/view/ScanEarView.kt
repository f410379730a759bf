/*
 * A RelativeLayout that shows one pair of earbud images over a background and animates them from a
 * progress value. The constructors inflate the layout and fix the child sizes in dp. setMoveSize
 * must run before updateAlpha or updateScale, because both divide by moveSize and the scale
 * factors stay zero until it is set. setEarData looks up the device in DeviceCache and loads its
 * left and right images with Glide, or falls back to default drawables. The progress methods clamp
 * their input to moveSize.
 */
package com.taltato.control.scan.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.taltato.control.R
import density.DensityUtils
import app.device3.DeviceCache
import scan.ear.ScanEarData

class ScanEarView : RelativeLayout {
  private lateinit var leftEarImage: ImageView
  private lateinit var rightEarImage: ImageView
  lateinit var earRl: RelativeLayout
  lateinit var earBg: ImageView
  lateinit var earGroup: RelativeLayout
  /**
   * Upper bound of the progress range. Only setMoveSize assigns it, so it stays 0 until that call.
   */
  private var moveSize = 0f
  private var bgScaleFactor = 0f
  private var rlScaleXFactor = 0f
  private var rlScaleYFactor = 0f
  private var bgBaseSize = 0
  private var rlBaseWidth = 0
  private var rlBaseHeight = 0

  @JvmField
  var earData: ScanEarData? = null

  constructor(context: Context) : super(context) {
    val view =
      LayoutInflater.from(context).inflate(R.layout.control_scan_ear_view, this)
    leftEarImage = view.findViewById(R.id.earLeftImage)
    rightEarImage = view.findViewById(R.id.earRightImage)
    earRl = view.findViewById(R.id.ear_rl)
    earBg = view.findViewById(R.id.earBg)
    earGroup = view.findViewById(R.id.ear_group)
    applyFixedSizes()
  }

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    val view =
      LayoutInflater.from(context).inflate(R.layout.control_scan_ear_view, this)
    leftEarImage = view.findViewById(R.id.earLeftImage)
    rightEarImage = view.findViewById(R.id.earRightImage)
    earRl = view.findViewById(R.id.ear_rl)

    earBg = view.findViewById(R.id.earBg)

    earGroup = view.findViewById(R.id.ear_group)
    applyFixedSizes()
  }

  /**
   * Maps clamped progress linearly to alpha: with moveSize 200, a progress of 50 gives 0.25, or
   * 0.75 when isRev is set. Progress above the bound, such as 300, is clamped to 200 and gives 1
   * or 0.
   */
  fun updateAlpha(
      progress: Float,
      isRev: Boolean,
  ) {
    var progress = progress
    if (progress >= this.moveSize) {
      progress = this.moveSize
    }
    if (isRev) {
      alpha = (this.moveSize - progress) / this.moveSize
    } else {
      alpha = progress / this.moveSize
    }
  }

  /**
   * These dp sizes match the base sizes in setMoveSize: 110 for earBg, and 116 by 137 for earRl.
   */
  private fun applyFixedSizes() {
    setViewSize(this.earGroup, 161f, 191f)
    setViewSize(this.leftEarImage, 64f, 100f)
    setViewSize(this.rightEarImage, 64f, 100f)
    setViewSize(this.earRl, 116f, 137f)
    setViewSize(this.earBg, 110f, 110f)
  }

  /**
   * Without isRev, the views shrink from their enlarged size at progress 0 to scale 1 at moveSize;
   * with isRev, they grow from 1. At full offset, earBg scales by 1 + 40dp/110dp, which is about
   * 1.36, so it gains 40dp per side length. earRl gains 45dp in width and 54dp in height.
   */
  fun updateScale(
      progress: Float,
      isRev: Boolean,
  ) {
    val progress = if (progress >= this.moveSize) this.moveSize else progress

    if (!isRev) {
      this.earBg.apply {
        val scale = 1 + bgScaleFactor * (this@ScanEarView.moveSize - progress) / bgBaseSize
        this.scaleX = scale
        this.scaleY = scale
      }
      this.earRl.apply {
        this.scaleX = 1 + rlScaleXFactor * (this@ScanEarView.moveSize - progress) / rlBaseWidth
        this.scaleY = 1 + rlScaleYFactor * (this@ScanEarView.moveSize - progress) / rlBaseHeight
      }
    } else {
      this.earBg.apply {
        val scale = 1 + bgScaleFactor * progress / bgBaseSize
        this.scaleX = scale
        this.scaleY = scale
      }
      this.earRl.apply {
        this.scaleX = 1 + rlScaleXFactor * progress / rlBaseWidth
        this.scaleY = 1 + rlScaleYFactor * progress / rlBaseHeight
      }
    }
  }

  /**
   * Only views whose params are RelativeLayout.LayoutParams are resized; any other view is left
   * unchanged.
   */
  private fun setViewSize(view: View, width: Float, height: Float) {
    val layoutParams = view.layoutParams
    if (layoutParams is RelativeLayout.LayoutParams) {
      layoutParams.width = DensityUtils.dpToPx(width)
      layoutParams.height = DensityUtils.dpToPx(height)
      view.requestLayout()
    }
  }

  /**
   * The data is always stored, but images load only when pairItemModel is non-null. A null address
   * or modelId is passed to DeviceCache as an empty string. Device images skip Glide's disk cache.
   * contentDescription is set only when a device is found.
   */
  @Synchronized
  fun setEarData(data: ScanEarData) {
    earData = data
    val bleDeviceModel = data.pairItemModel
    if (bleDeviceModel != null) {
      val deviceInfo = DeviceCache.createDevice(bleDeviceModel.address ?: "", bleDeviceModel.modelId ?: "")
      if (deviceInfo != null) {
        Glide.with(context).load(deviceInfo.leftImage).diskCacheStrategy(DiskCacheStrategy.NONE).into(leftEarImage)
        Glide.with(context).load(deviceInfo.rightImage).diskCacheStrategy(DiskCacheStrategy.NONE).into(rightEarImage)
        earGroup.contentDescription = deviceInfo.deviceName
      }else{
        run {
          Glide.with(context).load(R.drawable.ear_default_left).into(leftEarImage)
          Glide.with(context).load(R.drawable.ear_default_right).into(rightEarImage)
        }
      }
      earBg.setImageResource(R.drawable.ic_ear_bg_image)
    }
  }

  /**
   * Each factor is a dp growth divided by moveSize, so a full offset of moveSize adds exactly 40,
   * 45 and 54 dp in updateScale.
   */
  fun setMoveSize(moveSize: Float) {
    this.moveSize = moveSize
    this.bgScaleFactor = DensityUtils.dpToPx(40f) / this.moveSize
    this.rlScaleXFactor = DensityUtils.dpToPx(45f) / this.moveSize
    this.rlScaleYFactor = DensityUtils.dpToPx(54f) / this.moveSize
    this.bgBaseSize = DensityUtils.dpToPx(110f)
    this.rlBaseWidth = DensityUtils.dpToPx(116f)
    this.rlBaseHeight = DensityUtils.dpToPx(137f)
  }

  @Synchronized fun getEarData(): ScanEarData? = this.earData

  /**
   * The Triple holds the left image, the right image and the background, in that order; earRl is
   * not included.
   */
  fun getEarView(): Triple<View, View, View> {
    return Triple(leftEarImage, rightEarImage, earBg)
  }
}
