/*
 * Builds JSON card descriptions for an earbud status home-screen widget and hands them to a shared
 * widget service host for display. buildWidget composes a pager whose first page shows the earbud
 * image and battery levels; a second noise-mode page is added only when the device is connected
 * and has a noise function. buildSimpleWidget covers the states with no device to show, with the
 * pager hidden. Every size is scaled by getWidgetScale, which queries the card service for the
 * widget's current bounds, and both builders finish in saveWidgetCard. Widget ids may carry a
 * 10000 offset, which fromWidgetId removes before any id reaches the service.
 */
package ear.widget2

import android.content.Context
import android.content.Intent
import android.os.BaseBundle
import android.os.RemoteException
import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator
import app.animation.InterpolatorProps
import app.card.CardBuilder
import app.data.AppPreferences
import app.remoteviews.AnimatorSetAction
import app.remoteviews.BundleValue
import app.remoteviews.ConstraintLayoutView
import app.remoteviews.ImageViewAction
import app.remoteviews.IntentItem
import app.remoteviews.LayoutBuilder
import app.remoteviews.ObjectAnimatorAction
import app.remoteviews.PageListenerAction
import app.remoteviews.StartActivityAction
import app.remoteviews.TextViewAction
import app.remoteviews.ViewClickAction
import app.remoteviews.ViewGroupAction
import app.remoteviews.ViewItemBuilder
import app.remoteviews.ViewPagerItem
import app.remoteviews.constants.PageIndicatorIds
import app.remoteviews.constants.InterpolatorIds
import app.schedule.ScheduleInfo
import app.text.DisplayUtils
import com.taltato.smart.widgets.R
import com.taltato.smart.widgets.entity.WidgetUIModel
import org.json.JSONArray
import org.json.JSONObject
import service.binder.ServiceChecker
import service.binder.WidgetServiceHost

/**
 * Has no fields of its own. The only state the methods touch is the shared
 * WidgetServiceHost.instance, AppPreferences, and the model entries buildWidget registers with
 * WidgetStatusManager.
 */
object EarWidgetRenderer {

    /**
     * Divides the widget's smaller side in pixels by 172dp converted to pixels. For example, a 344
     * by 400 px widget at density 2 gives 344 / 344 = 1.0. It returns AppPreferences.widgetRadio
     * when there is no card service, the call throws RemoteException, or the smaller side reads as
     * 0. Each call queries the service again, so a builder that scales many values makes many
     * queries.
     */
    fun getWidgetScale(context: Context, widgetId: Int): Float {
        // The null check and the creation sit inside one lock on the host class, so two threads
        // cannot each create and assign their own instance.
        synchronized(WidgetServiceHost::class.java) {
            if (WidgetServiceHost.instance == null) {
                WidgetServiceHost.instance = WidgetServiceHost(context)
            }
        }
        var bundle: BaseBundle? = null
        val service = WidgetServiceHost.instance!!
        // The card service is queried with the un-offset id: 10007 becomes 7, and 7 stays 7.
        val realWidgetId = fromWidgetId(widgetId)
        val startTime = System.currentTimeMillis()
        // ensureValid must run before the card service is read. When it succeeds but no card
        // service was set, the fallback is installed so the query below can still go ahead. The
        // elapsed time and the result are logged together.
        val checkResult = ServiceChecker.ensureValid(service.context)
        if (checkResult && service.cardService == null) {
            Log.i("NTWidget-", "AbsServiceHost cardService is null, assign to it!!")
            service.cardService = ServiceChecker.fallbackCardService
        }
        val costLog = "Ensure service valid cost time = " + (System.currentTimeMillis() - startTime) +
            ", checkResult = " + checkResult
        Log.i("NTWidget-", costLog)
        val cardService = service.cardService
        // Only RemoteException is caught here. In that case bundle stays null, so width and height
        // below both read as 0.
        try {
            if (cardService != null) {
                bundle = cardService.getCardBundle(realWidgetId)
            }
        } catch (e: RemoteException) {
            Log.v("Manager", "widget service dead?: $e")
        }

        // A missing key also gives 0, because BaseBundle.getInt defaults to 0, so a partial bundle
        // falls back the same way as a missing one.
        val height = bundle?.getInt("height") ?: 0
        val width = bundle?.getInt("width") ?: 0

        // Takes the smaller side: a 300 by 200 px widget uses 200, and a square widget uses its
        // width.
        val scale = if (width <= height) {
            width
        } else {
            height
        }
        // A zero side selects the stored ratio rather than returning a scale of 0, which would
        // collapse every size to zero pixels.
        return if (scale == 0) {
            AppPreferences.widgetRadio
        } else scale.toFloat() / DisplayUtils.dpToPx(context, 172f).toFloat()
    }

    /**
     * Adds the offset only when the id is not already above 10000. So 42 becomes 10042, 10042
     * stays as it is, and exactly 10000 becomes 20000.
     */
    fun toWidgetId(widgetId: Int): Int {
        return if (widgetId > 10000) widgetId else widgetId + 10000
    }

    /**
     * Removes the offset from ids above 10000, so 10042 becomes 42, while 42 and 10000 are
     * returned unchanged. Applying it twice gives the same result as once for any id up to 20000,
     * which is why callers that strip the id before passing it in still reach the same card.
     */
    fun fromWidgetId(widgetId: Int): Int {
        return if (widgetId > 10000) {
            widgetId - 10000
        } else {
            widgetId
        }
    }

    /**
     * Converts dp to pixels, multiplies by the widget scale and truncates toward zero. For
     * example, 16dp at density 2 with scale 0.9 gives 32 × 0.9 = 28.8, which becomes 28. The id
     * goes to getWidgetScale unstripped, and getWidgetScale strips it itself.
     */
    fun getScaledPixels(context: Context, widgetId: Int, dp: Float): Int {
        val scale = getWidgetScale(context, widgetId)
        return (scale * DisplayUtils.dpToPx(context, dp)).toInt()
    }

    /**
     * Works like getScaledPixels but uses the sp conversion and keeps the fractional result.
     * Stripping the id here has no extra effect, because getWidgetScale strips it again.
     */
    fun getScaledFontSize(context: Context, widgetId: Int, sp: Float): Float {
        val scale = getWidgetScale(context, fromWidgetId(widgetId))
        return scale * DisplayUtils.spToPx(context, sp)
    }

    /**
     * Does nothing when context is null. The earbud page builder (builder1) is always the first
     * pager page. The noise page and the page indicator listener are added only for a connected
     * device that has a noise function. The finished card is pushed under the un-offset id.
     */
    fun buildWidget(context: Context?, widgetUIModel: WidgetUIModel, hasAnim: Boolean) {
        context ?: return

        val cardBuilder =
            CardBuilder(
                R.layout.nothing_ear_widget,
                context.packageName
            )

        // The outer container is a square of 172dp times the scale. When the scale comes from the
        // service, this equals the widget's smaller side, since the same 172dp is the divisor in
        // getWidgetScale.
        val container = ViewGroupAction(R.id.container)
        run {
            val size = getScaledPixels(context, fromWidgetId(widgetUIModel.widgetId), 172f)
            container.setLayoutWidth(size)
            container.setLayoutHeight(size)
        }

        val earPage = ViewPagerItem(R.id.ear_page)
        setVisible(earPage, true)

        val builder1 = LayoutBuilder(R.layout.nothing_ear_widget_ear_image_page)
        // Connected layout: hides the disconnected group, shows the connected group and binds the
        // three battery indicators.
        if (widgetUIModel.isConnected()) {
            val disconnectGroup = ConstraintLayoutView(R.id.disconnect_group)
            setVisible(disconnectGroup, false)

            val connectedGroup = ViewGroupAction(R.id.connect_group)
            setVisible(connectedGroup, true)

            val goToHomeClickAction = ViewClickAction(R.id.connect_group)
            val goToHomeIntent = IntentItem("nothing.goto.home.ACTION")
            goToHomeIntent.json.put("flag", Intent.FLAG_ACTIVITY_NEW_TASK)
            // Adds an extra keyed by the current time in milliseconds with an empty value, so the
            // intent's extras differ from one build to the next.
            goToHomeIntent.putExtra(System.currentTimeMillis().toString(), "")
            goToHomeIntent.putExtra("GOTO_HOME_DEVICE_ADDRESS", widgetUIModel.deviceAddress)
            goToHomeIntent.putExtra("GOTO_HOME_DEVICE_MODEL", widgetUIModel.modelId)
            val homeWidgetId = fromWidgetId(widgetUIModel.widgetId)
            // The click opens an activity carrying the device address and model, launched under
            // the un-offset widget id.
            goToHomeClickAction.json.put("on_click", StartActivityAction(homeWidgetId, goToHomeIntent, null))

        // The click action is attached to the earbud page's layout, not to the outer card.
        builder1.addActionItems(goToHomeClickAction)

        val connectEarImage = ImageViewAction(R.id.connect_ear_image)

        // Chooses from the model's triple of image resources. It takes the third when both earbuds
        // are present, the first when only the left reports a battery, and the second in every
        // other case.
        val earImages = widgetUIModel.osEarImage()
        val image = when {
            widgetUIModel.isDoubleEar() -> {
                earImages.third
            }
            widgetUIModel.hasLeftBattery() -> {
                earImages.first
            }
            else -> {
                earImages.second
            }
        }

        // The scale is fetched once here for the three fixed sizes below. At density 3 and scale
        // 1.0, the 96dp image becomes 288px square with an 84px top margin.
        val scale = getWidgetScale(context, fromWidgetId(widgetUIModel.widgetId))

        connectEarImage.setLayoutWidth((DisplayUtils.dpToPx(context, 96f) * scale).toInt())
        connectEarImage.setLayoutHeight((DisplayUtils.dpToPx(context, 96f) * scale).toInt())
        connectEarImage.setMarginTop((DisplayUtils.dpToPx(context, 28f) * scale).toInt())
        setVisible(connectEarImage, true)
        connectEarImage.setImageResourceId(image)

        val batteryGroup = ViewGroupAction(R.id.battery_group)
        val scheme = getScaledPixels(context, widgetUIModel.widgetId, 16f)
        // The bottom margin is written straight into the view's JSON under its key rather than
        // through a setter.
        batteryGroup.json.put("layout_marginBottom", scheme)

        // Each triple holds the label text, the charging icon and the group, in that order. Its
        // constructor takes the ids in the order group, label, image.
        val leftBattery =
            createBatteryTriple(R.id.left_battery_group, R.id.left_battery, R.id.left_battery_charging)

        val rightBattery =
            createBatteryTriple(R.id.right_battery_group, R.id.right_battery, R.id.right_battery_charging)

        val caseBattery =
            createBatteryTriple(R.id.case_battery_group, R.id.case_battery, R.id.case_battery_charging)


        // Each call writes only into its own triple, so the binding order here (left, case, right)
        // has no effect on the layout order below (left, right, case).
        bindBatteryGroup(
            leftBattery,
            context,
            widgetUIModel.batteryLeft,
            widgetUIModel.widgetId,
            widgetUIModel.isLeftCharging,
            widgetUIModel.isLargeBatteryText()
        )
        bindBatteryGroup(
            caseBattery,
            context,
            widgetUIModel.batteryCase,
            widgetUIModel.widgetId,
            widgetUIModel.isCaseCharging,
            widgetUIModel.isLargeBatteryText()
        )
        bindBatteryGroup(
            rightBattery,
            context,
            widgetUIModel.batteryRight,
            widgetUIModel.widgetId,
            widgetUIModel.isRightCharging,
            widgetUIModel.isLargeBatteryText()
        )

        applyBatteryLayout(builder1, leftBattery)
        applyBatteryLayout(builder1, rightBattery)
        applyBatteryLayout(builder1, caseBattery)

        // These views are added after the battery views, so builder1 lists the battery views
        // first.
        builder1.addViews(
            disconnectGroup,
            connectedGroup,
            connectEarImage,
            batteryGroup,
        )
        } else {
            // One layout serves the disconnected, connecting and failed states. Each view's
            // visibility follows a single state predicate from the model.
            val earImages = widgetUIModel.osEarImage()

            var earImageSize = 0
            var loadingSize = 0
            var loadingHeight = 0
            // The starting value of 20 is always overwritten in the run block below.
            var loadingDotWidth = 20
            var disconnectTextSize = 0f

            run {
                earImageSize = getScaledPixels(context, widgetUIModel.widgetId, 140f)
                loadingSize = getScaledPixels(context, widgetUIModel.widgetId, 32f)
                loadingHeight = getScaledPixels(context, widgetUIModel.widgetId, 8f)
                loadingDotWidth = getScaledPixels(context, widgetUIModel.widgetId, 6f)
                disconnectTextSize = getScaledFontSize(context, widgetUIModel.widgetId, 20f)
            }

            val disconnectGroup = ConstraintLayoutView(R.id.disconnect_group)
            setVisible(disconnectGroup, true)

            // Only the plain disconnected state gets a click. Its extras carry action type 2 and
            // the address; the noise group uses type 1 and the switch group uses type 3.
            if (widgetUIModel.isDisconnected()) {
                val disconnectClickAction =
                    ViewClickAction(R.id.disconnect_group)
                val clickExtras = BundleValue()
                clickExtras.putValue("NOTHING_CLICK_ACTION_TYPE", 2)
                clickExtras.putValue("NOTHING_CLICK_WIDGET_ADDRESS", widgetUIModel.deviceAddress)
                disconnectClickAction.setOnClick(clickExtras)
                builder1.addActionItems(disconnectClickAction)
            }

            val connectedGroup = ViewGroupAction(R.id.connect_group)
            setVisible(connectedGroup, false)

            val connectFail = widgetUIModel.isConnectFail()
            val connectFailView = TextViewAction(R.id.failView)
            setVisible(connectFailView, connectFail)
            // The text size is set even when the view is hidden, so the text is already sized if
            // the state changes.
            connectFailView.setTextSize(disconnectTextSize)

            val isConnecting = widgetUIModel.isConnecting()
            // The loading strip is 32dp by 8dp. At scale 1.0 it holds three 6dp dots, the last two
            // each with a 6dp start margin, for 6 + 12 + 12 = 30dp of its width, before
            // truncation.
            val disconnectLoading = ViewGroupAction(R.id.connecting_lottie)
            setVisible(disconnectLoading, isConnecting)
            disconnectLoading.setLayoutWidth(loadingSize)
            disconnectLoading.setLayoutHeight(loadingHeight)

            // Three alpha animators run as one set. createAlphaAnimator staggers them: dot 1
            // starts at 0ms, dot 2 at 200ms and dot 3 at 400ms, each on a 400ms cycle.
            if (widgetUIModel.isConnecting()) {
                val animAction1 = createAlphaAnimator(R.id.loading1, 0)
                val animAction2 = createAlphaAnimator(R.id.loading2, 1)
                val animAction3 = createAlphaAnimator(R.id.loading3, 2)

                val animatorSetAction = AnimatorSetAction()
                // The builder starts from the first animator and adds the other two as nodes.
                // build() is called before the animators are added to the set.
                val builder = animatorSetAction.AnimatorBuilder(animAction1)
                builder.withNode(animAction2)
                builder.withNode(animAction3)
                builder.build()

                animatorSetAction.addAnimators(animAction1, animAction2, animAction3)

                // The set is wrapped in a StartActivityAction and installed as the page's
                // animation info. It exists only while connecting.
                val startAnim = StartActivityAction()
                startAnim.addActions(animatorSetAction)

                builder1.setAnimInfo(startAnim)
            }

            // The first dot has no start margin. The next two get a start margin equal to one dot
            // width, so the dots sit one dot width apart.
            val dot1 = createLoadingDot(loadingDotWidth, loadingHeight, R.id.loading1, false)

            // Add margin start

            val dot2 = createLoadingDot(loadingDotWidth, loadingHeight, R.id.loading2, true)

            val dot3 = createLoadingDot(loadingDotWidth, loadingHeight, R.id.loading3, true)

            // The disconnected state always shows the third image, the same one the connected
            // layout uses for both earbuds.
            val disconnect_ear_image = ImageViewAction(R.id.disconnect_ear_image)
            disconnect_ear_image.setImageResourceId(earImages.third)
            disconnect_ear_image.setLayoutWidth(earImageSize)
            disconnect_ear_image.setLayoutHeight(earImageSize)
            setVisible(disconnect_ear_image, widgetUIModel.isDisconnected())

            // The text gets the same square bounds as the image.
            val disconnect_ear_text = TextViewAction(R.id.disconnect_ear_text)
            disconnect_ear_text.setLayoutWidth(earImageSize)
            disconnect_ear_text.setLayoutHeight(earImageSize)
            setVisible(disconnect_ear_text, widgetUIModel.isDisconnected())

            builder1.addViews(
                disconnectGroup,
                connectedGroup,
                connectFailView,
                disconnectLoading,
                disconnect_ear_image,
                disconnect_ear_text,
                dot1,
                dot2,
                dot3
            )
        }

        // The initial capacity matches the number of pages that will be added: 2 when the noise
        // page follows, otherwise 1.
        val list = ArrayList<LayoutBuilder>(if (widgetUIModel.hasNoiseFunction() && widgetUIModel.isConnected()) 2 else 1)
        list.add(builder1)

        if (widgetUIModel.hasNoiseFunction() && widgetUIModel.isConnected()) {
            val builder2 = LayoutBuilder(R.layout.nothing_ear_widget_set_noise_page)

            // Noise
            val noiseModelResources = widgetUIModel.noiseModelResources(true)
            val lastNoiseModelResources = widgetUIModel.noiseModelResources(true, true)
            var noise_image_size = 0
            var last_noise_marginTop = 0
            var noise_text_font_size = 0f
            var slide_distance = 0f
            var noise_marginTop = 0
            // The slide distance goes through the sp path, not the dp path used for the image size
            // and margins.
            run {
                noise_image_size = getScaledPixels(context, fromWidgetId(widgetUIModel.widgetId), 64F)
                last_noise_marginTop = getScaledPixels(context, fromWidgetId(widgetUIModel.widgetId), 8F)
                noise_text_font_size = getScaledFontSize(context, fromWidgetId(widgetUIModel.widgetId), 14F)
                slide_distance = getScaledFontSize(context, fromWidgetId(widgetUIModel.widgetId), 20F)
                noise_marginTop = getScaledPixels(context, widgetUIModel.widgetId, 28F)
            }
            val noise_image = ImageViewAction(R.id.noise_image)
            noise_image.setImageResourceId(noiseModelResources.first)
            noise_image.setLayoutWidth(noise_image_size)
            noise_image.setLayoutHeight(noise_image_size)

            val noise_text = TextViewAction(R.id.noise_text)
            noise_text.setText(context.getString(noiseModelResources.second))
            noise_text.setTextSize(noise_text_font_size)
            noise_text.setMarginTop(noise_marginTop)

            val noise_image_last = ImageViewAction(R.id.noise_image_last)
            noise_image_last.setImageResourceId(lastNoiseModelResources.first)
            noise_image_last.setLayoutWidth(noise_image_size)
            noise_image_last.setLayoutHeight(noise_image_size)

            val noise_text_last = TextViewAction(R.id.noise_text_last)
            noise_text_last.setText(context.getString(lastNoiseModelResources.second))
            noise_text_last.setTextSize(noise_text_font_size)
            noise_text_last.setMarginTop(last_noise_marginTop)

            // There are three outcomes. With hasAnim, both images pulse from scale 1.0 to 0.9 and
            // back in 250ms. When the mode changed since the last build, the old image and text
            // fade out while the new ones fade in, and both texts slide up. Otherwise the page is
            // static. Every outcome sets isHasNoiseAnimator and registers the model with
            // WidgetStatusManager.
            if (hasAnim) {
                val Id = ObjectAnimatorAction
                // The first arguments in this branch (6, 7, 9, 10) and in the next branch (1 to 5
                // and 8) are distinct across the whole noise page.
                val scaleXAction = ObjectAnimatorAction.factory.createFloatAnimator(
                    6, R.id.noise_image,  "scaleX", 1.0f, 0.9f, 1.0f,
                )

                val scaleYAction = ObjectAnimatorAction.factory.createFloatAnimator(
                    7, R.id.noise_image, "scaleY", 1.0f, 0.9f, 1.0f,
                )


                val scaleXLastAction = ObjectAnimatorAction.factory.createFloatAnimator(
                    9, R.id.noise_image_last, "scaleX", 1.0f, 0.9f, 1.0f,
                )
                val scaleYLastAction = ObjectAnimatorAction.factory.createFloatAnimator(
                    10, R.id.noise_image_last, "scaleY", 1.0f, 0.9f, 1.0f,
                )

                val scaleAnimatorSetAction = AnimatorSetAction()
                val scaleBuilder = scaleAnimatorSetAction.AnimatorBuilder(scaleXAction)
                scaleBuilder.withNode(scaleYAction)
                scaleBuilder.withNode(scaleXLastAction)
                scaleBuilder.withNode(scaleYLastAction)
                scaleBuilder.build()
                // A default InterpolatorProps is applied to the whole set, and the duration is
                // written as a 250ms value under setDuration.
                scaleAnimatorSetAction.setInterpolator(InterpolatorProps())

                scaleAnimatorSetAction.addAnimators(scaleXAction, scaleYAction, scaleXLastAction, scaleYLastAction)

                scaleAnimatorSetAction.json.put("setDuration", 250L)



                val animAction5 = StartActivityAction()
                animAction5.addActions(scaleAnimatorSetAction)

                builder2.setAnimInfo(animAction5)

                // The current text starts already raised by the slide distance, where the
                // cross-fade branch leaves it, so all three outcomes end with the text in the same
                // place.
                noise_text.setTranslationY(-slide_distance)
                widgetUIModel.isHasNoiseAnimator = true
                WidgetStatusManager.addWidget(widgetUIModel)

            } else if ((widgetUIModel.noiseLastModel != -1) && (widgetUIModel.noiseLastModel != widgetUIModel.noiseModel)) {
                val Id = ObjectAnimatorAction

                val textAlphaAction = ObjectAnimatorAction.factory.createFloatAnimator(
                    1, R.id.noise_text,  "alpha", 0f, 1f,
                )

                // The new text moves from 0 to minus the slide distance while fading in. The old
                // text makes the same move while fading out, so both texts travel up together.
                val textTranslationYAction = ObjectAnimatorAction.factory.createFloatAnimator(
                    2, R.id.noise_text, "translationY",0f,-slide_distance,
                )

                val last_textAlphaAction = ObjectAnimatorAction.factory.createFloatAnimator(
                    3, R.id.noise_text_last,  "alpha", 1f, 0f,
                )

                val last_textTranslationYAction = ObjectAnimatorAction.factory.createFloatAnimator(
                    4, R.id.noise_text_last, "translationY",0f,-slide_distance,
                )

                val noiseAlphaAction = ObjectAnimatorAction.factory.createFloatAnimator(
                    5, R.id.noise_image,  "alpha", 0f, 1f,
                )

                val last_noiseAlphaAction = ObjectAnimatorAction.factory.createFloatAnimator(
                    8, R.id.noise_image_last,  "alpha", 1f, 0f,
                )

                val animatorSetAction = AnimatorSetAction()
                val builder = animatorSetAction.AnimatorBuilder(textAlphaAction)
                builder.withNode(textTranslationYAction)
                builder.withNode(last_textAlphaAction)
                builder.withNode(last_textTranslationYAction)
                builder.withNode(noiseAlphaAction)
                builder.withNode(last_noiseAlphaAction)
                builder.build()
                animatorSetAction.setInterpolator(InterpolatorProps())

                animatorSetAction.addAnimators(textAlphaAction, textTranslationYAction, last_textAlphaAction, last_textTranslationYAction, noiseAlphaAction, last_noiseAlphaAction)

                animatorSetAction.json.put("setDuration", 250L)

                val animAction1 = StartActivityAction()
                animAction1.addActions(animatorSetAction)

                builder2.setAnimInfo(animAction1)

                // The current mode is recorded as the last one, so the next build without a change
                // falls through to the static branch instead of replaying the cross-fade.
                widgetUIModel.noiseLastModel = widgetUIModel.noiseModel
                widgetUIModel.isHasNoiseAnimator = true
                WidgetStatusManager.addWidget(widgetUIModel)
            } else {

                // Static case: the text is pre-raised, and the model is recorded as having no
                // noise animator.
                noise_text.setTranslationY(-slide_distance)
                widgetUIModel.isHasNoiseAnimator = false
                WidgetStatusManager.addWidget(widgetUIModel)
            }

            // Tapping the noise group sends action type 1 with the device address.
            val noise_group = ViewClickAction(R.id.noise_group)

            val noiseClickExtras = BundleValue()
            noiseClickExtras.putValue("NOTHING_CLICK_ACTION_TYPE", 1)
            noiseClickExtras.putValue("NOTHING_CLICK_WIDGET_ADDRESS", widgetUIModel.deviceAddress)
            noise_group.setOnClick(noiseClickExtras)

            builder2.addActionItems(noise_group)
            builder2.addViews(
                noise_image,
                noise_text,
                noise_image_last,
                noise_text_last
            )
            list.add(builder2)

            // The page indicator listens to the earbud pager through a single BundleValue
            // parameter. It is registered only when the pager has two pages.
            val pageListenerAction = PageListenerAction(R.id.page_indicator)
            val params = JSONArray()
            params.put(BundleValue(PageIndicatorIds.pageParamType, R.id.ear_page))
            pageListenerAction.json.put("params", params)

            cardBuilder.pageListeners.put(pageListenerAction)
        }

        // Each page builder is serialised with toString into the adapter data in list order: index
        // 0 is the earbud page and index 1 is the noise page.
        earPage.json.put(
            "adapter_data",
            JSONArray(list.map {
                it.toString()
            })
        )

        // When earPage is true, the earbud page at index 0 is selected; otherwise index 1, the
        // noise page, is selected.
        if (widgetUIModel.earPage) {
            earPage.json.put("setCurrentItem", 0)
        } else {
            earPage.json.put("setCurrentItem", 1)
        }

        // A click action on the pager carries an empty BundleValue under the page-change callback
        // key.
        val pageChangedListener = ViewClickAction(R.id.ear_page)
        pageChangedListener.json.put(
            "registerOnPageChangeCallback",
            BundleValue()
        )
        cardBuilder.addAction(pageChangedListener)

        // The no-device group is hidden because a device model is being shown.
        val noDeviceGroup = ViewGroupAction(R.id.no_device_group)
        setVisible(noDeviceGroup, false)

        cardBuilder.addViews(container, earPage, noDeviceGroup)

        // Both lifecycle hooks in the schedule info are set to JSON null, the same as in
        // buildSimpleWidget.
        val scheduleInfo = ScheduleInfo()
        scheduleInfo.json.put("on_view_resumed", JSONObject.NULL)
        scheduleInfo.json.put("on_view_stopped", JSONObject.NULL)
        cardBuilder.cardJsonObject.put("schedule_info", scheduleInfo)

        // The card is stored under the un-offset id, the same id getWidgetScale queried.
        saveWidgetCard(context, fromWidgetId(widgetUIModel.widgetId), cardBuilder)
    }

    /**
     * Does nothing when context is null, and always hides the earbud pager. When openSwitch is
     * true it shows the switch group, whose click carries type 3 and an empty address. Otherwise
     * it shows the no-device group, whose click starts device selection for this widget. The card
     * is stored under the un-offset id.
     */
    fun buildSimpleWidget(context: Context?, widgetId: Int, openSwitch: Boolean) {
        context ?: return

        val cardBuilder =
            CardBuilder(
                R.layout.nothing_ear_widget,
                context.packageName
            )

        val realWidgetId = fromWidgetId(widgetId)
        var imageSize = 0
        var textSize = 0f
        var selectIntentMargin = 0
        run {
            // realWidgetId is already stripped, so stripping it again returns the same id for any
            // input up to 20000.
            imageSize = getScaledPixels(context, fromWidgetId(realWidgetId), 32F)
            textSize = getScaledFontSize(context, fromWidgetId(realWidgetId), 20F)
            selectIntentMargin = getScaledPixels(context, fromWidgetId(realWidgetId), 16F)
        }

        val earPage = ViewPagerItem(R.id.ear_page)
        setVisible(earPage, false)

        if (openSwitch) {
            val noDeviceGroup = ViewGroupAction(R.id.no_device_group)
            setVisible(noDeviceGroup, false)

            val noOpenSwitchGroup = ViewGroupAction(R.id.no_open_switch_group)
            setVisible(noOpenSwitchGroup, true)

            val tv = TextViewAction(R.id.switch_bluetooth)
            tv.setTextSize(textSize)

            val switchClickAction = ViewClickAction(R.id.no_open_switch_group)
            val switchClickExtras = BundleValue()
            switchClickExtras.putValue("NOTHING_CLICK_ACTION_TYPE", 3)
            switchClickExtras.putValue("NOTHING_CLICK_WIDGET_ADDRESS", "")
            switchClickAction.setOnClick(switchClickExtras)

            cardBuilder.addAction(switchClickAction)

            cardBuilder.addViews(
                earPage,
                noDeviceGroup,
                noOpenSwitchGroup,
                tv
            )
        } else {
            val noDeviceGroup = ViewGroupAction(R.id.no_device_group)
            setVisible(noDeviceGroup, true)

            val noOpenSwitchGroup = ViewGroupAction(R.id.no_open_switch_group)
            setVisible(noOpenSwitchGroup, false)

            val imageView = ImageViewAction(R.id.icon_image)
            imageView.setLayoutWidth(imageSize)
            imageView.setLayoutHeight(imageSize)

            val selectDeviceText = TextViewAction(R.id.select_device)
            selectDeviceText.setTextSize(textSize)
            selectDeviceText.setMarginTop(selectIntentMargin)

            val selectClickAction = ViewClickAction(R.id.no_device_group)
            val selectWidgetId = fromWidgetId(realWidgetId)
            // The widget id travels twice: inside the intent bundle's JSON and as the
            // StartActivityAction argument.
            val intent = IntentItem("nothing.select.device.ACTION")
            intent.json.put("flag", Intent.FLAG_ACTIVITY_NEW_TASK)
            // This time-keyed extra with an empty value makes the intent differ between builds, as
            // in buildWidget.
            intent.putExtra(System.currentTimeMillis().toString(), "")
            intent.bundle.json.put("widget_id", selectWidgetId)
            selectClickAction.json.put("on_click", StartActivityAction(selectWidgetId, intent, null))

            cardBuilder.addAction(selectClickAction)

            cardBuilder.addViews(
                earPage,
                noDeviceGroup,
                noOpenSwitchGroup,
                imageView,
                selectDeviceText
            )
        }

        val scheduleInfo = ScheduleInfo()
        scheduleInfo.json.put("on_view_resumed", JSONObject.NULL)
        scheduleInfo.json.put("on_view_stopped", JSONObject.NULL)
        cardBuilder.cardJsonObject.put("schedule_info", scheduleInfo)

        saveWidgetCard(context, realWidgetId, cardBuilder)
    }

    /**
     * The height comes from the loadingSize parameter, which buildWidget fills with the strip
     * height. When marginStart is true, the start margin equals the dot width.
     */
    fun createLoadingDot(dotWidth: Int, loadingSize: Int, id: Int, marginStart: Boolean) : ImageViewAction {
        val loadingDot = ImageViewAction(id)
        loadingDot.setLayoutWidth(dotWidth)
        loadingDot.setLayoutHeight(loadingSize)
        if (marginStart) {
            loadingDot.setMarginStart(dotWidth)
        }
        return loadingDot
    }

    /**
     * Uses the same locked lazy creation as getWidgetScale, so either method may be called first.
     * The whole card JSON is serialised to a string and the id is stripped again, so callers may
     * pass either form for ids up to 20000.
     */
    fun saveWidgetCard(context: Context, realWidgetId: Int, cardBuilder: CardBuilder) {
        synchronized(WidgetServiceHost::class.java) {
            if (WidgetServiceHost.instance == null) {
                WidgetServiceHost.instance = WidgetServiceHost(context)
            }
        }
        val serviceHost = WidgetServiceHost.instance!!
        serviceHost.updateCard(fromWidgetId(realWidgetId), cardBuilder.cardJsonObject.toString())
    }

    /**
     * Uses GONE rather than INVISIBLE, so hidden views take no layout space and their siblings
     * move up.
     */
    fun setVisible(view: ViewItemBuilder, visible: Boolean) {
        if (visible) {
            view.setVisibility(View.VISIBLE)
        } else {
            view.setVisibility(View.GONE)
        }
    }

    /**
     * The arguments arrive as group, label, image, but the triple holds them as label, image,
     * group. Code reading the triple must use first for the text, second for the icon and third
     * for the group.
     */
    fun createBatteryTriple(groupId: Int, labelId: Int, imageId: Int): Triple<TextViewAction, ImageViewAction, ViewGroupAction> {
        val pair = Triple<TextViewAction, ImageViewAction, ViewGroupAction>(
            TextViewAction(labelId),
            ImageViewAction(imageId),
            ViewGroupAction(groupId)
        )
        return pair
    }

    /**
     * A level of 0 means no reading. With large text the whole group is hidden; otherwise the
     * label shows "-" with 4dp margins at 16sp. Either way the charging icon is left untouched.
     * Any other level shows the group and sizes the icon to 16dp, visible only while charging. The
     * label reads as the number with a percent sign, so 85 becomes "85%" and -1 becomes "-1%",
     * with 10dp margins at 20sp for large text, or 4dp at 16sp otherwise.
     */
    fun bindBatteryGroup(
        data: Triple<TextViewAction, ImageViewAction, ViewGroupAction>,
        context: Context,
        batteryLevel: Int,
        widgetId: Int,
        isCharging: Boolean,
        largeText: Boolean
    ) {
        if (batteryLevel == 0) {
            val description = getScaledPixels(context, widgetId, 4f)
            val scaled = getScaledFontSize(context, widgetId, 16f)
            if (largeText) {
                // Setting GONE directly has the same effect as setVisible(data.third, false).
                data.third.setVisibility(View.GONE)
            } else {
                data.first.setText("-")
                data.first.setMarginStart(description)
                data.first.setMarginEnd(description)
                data.first.setTextSize(scaled)
                setVisible(data.third, true)
            }

        } else {

            var charging_size = 0
            var marginHorizontal = 0
            var battery_text_big = 0f
            var marginEnd = 0
            var battery_text_small = 0f
            run {
                charging_size = getScaledPixels(context, fromWidgetId(widgetId), 16F)
                marginHorizontal = getScaledPixels(context, fromWidgetId(widgetId), 10F)
                battery_text_big = getScaledFontSize(context, fromWidgetId(widgetId), 20F)
                marginEnd = getScaledPixels(context, fromWidgetId(widgetId), 4F)
                battery_text_small = getScaledFontSize(context, fromWidgetId(widgetId), 16F)
            }
            setVisible(data.third, true)

            setVisible(data.second, isCharging)
            data.second.setLayoutWidth(charging_size)
            data.second.setLayoutHeight(charging_size)

            data.first.setText("${batteryLevel}%")

            if (largeText) {
                data.first.setMarginStart(marginHorizontal)
                data.first.setMarginEnd(marginHorizontal)
                data.first.setTextSize(battery_text_big)
            } else {
                data.first.setMarginStart(marginEnd)
                data.first.setMarginEnd(marginEnd)
                data.first.setTextSize(battery_text_small)
            }
        }
    }

    /**
     * Adds the label, the icon and the group, in triple order.
     */
    fun applyBatteryLayout(builderData: LayoutBuilder, data: Triple<TextViewAction, ImageViewAction, ViewGroupAction>) {
        builderData.addViews(
            data.first,
            data.second,
            data.third,
        )
    }

    /**
     * Builds an alpha animator that goes 0.3, 1, 0.3 over 400ms and repeats indefinitely; a repeat
     * count of -1 is ValueAnimator.INFINITE. The start delay is the index times 200ms, so index 2
     * waits 400ms, and index 0 writes no delay key at all. The linear interpolator is stored as an
     * id from the InterpolatorIds registry, not as an object.
     */
    fun createAlphaAnimator(viewId: Int, index: Int) : ObjectAnimatorAction {
        val alphaFrames = floatArrayOf(0.3f, 1f, 0.3f)
        val objectAnimatorAction = ObjectAnimatorAction(viewId, viewId, "alpha")
        objectAnimatorAction.json.put("method", "ofFloat")

        val values = JSONArray()
        for (value in alphaFrames) {
            values.put(value)
        }
        objectAnimatorAction.json.put("values", values)
        objectAnimatorAction.json.put("setDuration", 400L)
        objectAnimatorAction.json.put("setRepeatCount", -1)
        if (index != 0) {
            objectAnimatorAction.json.put("setStartDelay", (index * 200L))
        }

        val interpolator = LinearInterpolator()
        val interpolatorId = InterpolatorIds.getInstance().getInterpolatorId(interpolator)
        objectAnimatorAction.json.put("setInterpolator",interpolatorId)

        return objectAnimatorAction

    }
}
