/*
 * Drives an advanced equalizer screen: it edits the bands of one EQ profile, draws the resulting
 * curve, and imports, shares and creates profiles. The view model holds the band list, the
 * selected band and the profile list. The fragment pushes edits from the frequency and Q views and
 * the gain bars into those bands, then calls updateFrequencyResponse for live changes or
 * updateChange for committed ones. LiveData observers registered in onBind feed entity, chart and
 * profile changes back through updateBands and selectBand. Sharing packs the selected profile into
 * a gzip-compressed, Base64-encoded byte payload, and importing adds a profile from a file or a QR
 * scan.
 */
package equalizer.advanced

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.util.Base64
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.get
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.BindingAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import app.bigdata.EventLogger
import app.databinding.BaseSylanoAdvanceFragmentBinding
import app.sylano.dialog.SylanoGuideDialog
import app.text.floatToBytes
import app.ui2.BaseFragment
import app.ui2.ViewConfig
import band.BandViewModel
import com.journeyapps.barcodescanner.ScanActivity
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions
import com.taltato.base.wiget.FrequencyView
import com.taltato.base.wiget.radar.EQGainDragBar
import com.taltato.core.entity.EQEntity
import com.taltato.core.entity.EQValueEntity
import com.taltato.database.manager.SmartVoiceDatabase
import com.taltato.ear.base.R
import com.taltato.telrolio.equalizer.dialog.ImportProfileDialog
import com.taltato.telrolio.equalizer.dialog.ShareDialog
import com.taltato.event.log.database.entity.EventParams
import com.taltato.log.util.AppGlobals
import app.dialog.ConfirmDialogParams
import dialogs.InputDialogFragment
import dialogs.InputDialogState
import eq.packet.EqPacketBuilder
import equalizer.viewmodel.AdvanceEqViewModel
import equalizer.viewmodel.EqualizerStateViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.util.zip.GZIPOutputStream

class AdvancedEqualizerFragment : BaseFragment<BaseSylanoAdvanceFragmentBinding>(), EQGainDragBar.ActionCallback {
    /**
     * Dialog references are kept so that onThemeChanged and onStop can close them, and so that a
     * second tap on share or import closes the open popup instead of opening another.
     */
    var qFactorDialog: InputDialogFragment? = null
    var frequencyDialog: InputDialogFragment? = null
    var shareDialog: ShareDialog? = null
    var importDialog: ImportProfileDialog? = null
    /**
     * Set to true just before the import popup is shown, and cleared when the popup reports a
     * choice or when the fragment resumes.
     */
    var importPending = false
    var guideDialog: SylanoGuideDialog? = null
    var guideShown = false
    var eqSyncPending = false
    var resetPending = false
    /**
     * Assigned in configureContent and used by every other method, so nothing may touch it before
     * that call.
     */
    lateinit var viewModel: AdvanceEqViewModel

    /**
     * Dialog texts are filled once in configureContent and reused each time the matching confirm
     * dialog opens; only the message of importSuccessText changes, once per import.
     */
    val advancedFullText = ConfirmDialogParams()
    val eqErrorText = ConfirmDialogParams()
    private val importSuccessText = ConfirmDialogParams()
    val syncText = ConfirmDialogParams()

    override fun onThemeChanged() {
        frequencyDialog?.dismissSafely()
        qFactorDialog?.dismissSafely()
    }

    /**
     * Builds the view model and the dialog texts before the layout is bound, so the bindings
     * registered below already point at an initialised view model.
     */
    override fun configureContent(config: ViewConfig) {
        // 1. Initialize ViewModel
        viewModel = ViewModelProvider(this).get(AdvanceEqViewModel::class.java)

        // 2. Setup Dialog Texts
        advancedFullText.title.set(getString(R.string.eq_advanced_full_title))
        advancedFullText.message.set(getString(R.string.eq_advanced_full_body))
        advancedFullText.positiveText.set(getString(R.string.okay))

        eqErrorText.title.set(getString(R.string.eq_advanced_eqerror_title))
        eqErrorText.message.set(getString(R.string.eq_advanced_eqerror_body))
        eqErrorText.positiveText.set(getString(R.string.okay))

        syncText.title.set(getString(R.string.eq_advanced_sync_title))
        syncText.message.set(getString(R.string.eq_advanced_sync_body))
        syncText.positiveText.set(getString(R.string.autofill_save_yes))
        syncText.negativeText.set(getString(R.string.abandon))

        importSuccessText.title.set(getString(R.string.eq_import_success_title))
        importSuccessText.positiveText.set(getString(R.string.okay))

        // 3. Configure Base Layout
        config.layoutRes = R.layout.base_sylano_advance_fragment
        // The view model and the fragment are both handed to the layout as binding variables, so
        // the layout can call methods on either one.
        config.addBinding(7, viewModel)
        config.addBinding(4, this)
    }

    /**
     * Connects two FrequencyView controls to the selected band. Dragging writes the value into the
     * band and redraws the curve at once. Releasing opens a numeric input dialog, and a text
     * change commits through updateChange. Each handler does nothing to the band when no band is
     * selected.
     */
    override fun onRestoreState(savedInstanceState: Bundle?) {
        // Frequency view
        getBinding().frequencyView.setChangeCallback(object : FrequencyView.FrequencyCallback {
            override fun onValueChanged(value: Float?) {
                if (value != null) {
                    viewModel.selectedBand?.let {
                        // Truncate to a whole frequency
                        val intVal = value.toInt()
                        val floatVal = intVal.toFloat()
                        it.frequency = floatVal
                    }
                    viewModel.updateFrequencyResponse()
                }
            }

            // The input dialog is rebuilt on every release. Its validator defers to the view's
            // isValidInput, so onConfirm only parses text that the view has accepted.
            override fun onTouchUp(text: String, minValue: Float, maxValue: Float) {
                frequencyDialog = InputDialogFragment.newInstance()
                frequencyDialog?.let {
                    it.state.type = 5
                    it.setTitle(getString(R.string.eq_frequency))
                    it.setInitialText(text)
                    it.setCancelText(getString(R.string.cancel))
                    it.setConfirmText(getString(R.string.eq_apply))
                    it.onConfirm = { inputState ->
                        getBinding().frequencyView.setInputFrequencyValue(inputState.text.get()?.toFloat() ?: 0f)
                        viewModel.selectedBand?.frequency = inputState.text.get()?.toFloat() ?: 0f
                        viewModel.updateFrequencyResponse()
                    }
                    // 2 = InputType.TYPE_CLASS_NUMBER
                    it.state.inputType.set(2)
                    // The allowed range in the message is the view's own minimum and maximum,
                    // shown as whole numbers.
                    val message = getString(R.string.eq_value_body, minValue.toInt().toString(), maxValue.toInt().toString())
                    it.setMessage(message)
                    it.validator = { input ->
                        getBinding().frequencyView.isValidInput(input)
                    }
                    // Show dialog
                    it.showDialog(childFragmentManager, "frequency_dialog")
                }
            }

            // Fires when the control is touched while no band is selected, and shows a tip instead
            // of editing.
            override fun onDisabledTouchUp() {
                viewModel.showSelectBandTip()
            }

            override fun onTextChanged(text: String) {
                if (text != null) {
                    viewModel.selectedBand?.frequency = text.toInt().toFloat()
                }
                // Runs even when no band is selected, because the null-safe assignment above
                // simply skips in that case.
                viewModel.updateChange()
            }
        })

        // Q-factor view (0.1 - 10)
        getBinding().secondFrequencyView.setChangeCallback(object : FrequencyView.FrequencyCallback {
            override fun onValueChanged(value: Float?) {
                if (value != null) {
                    viewModel.selectedBand?.quality = value
                    viewModel.updateFrequencyResponse()
                }
            }

            // Works like the frequency release handler, but the text may carry decimals and the
            // message gives a fixed range from 0.1 to 10.
            override fun onTouchUp(text: String, minValue: Float, maxValue: Float) {
                var displayText = text
                // Cleanup string: remove ".0" to show "1" instead of "1.0"
                if (displayText.contains(".0")) {
                    displayText = displayText.replace(".0", "")
                }

                qFactorDialog = InputDialogFragment.newInstance()
                qFactorDialog?.let {
                    it.state.type = 3
                    it.state.title.set(getString(R.string.eq_qfacter))
                    it.setInitialText(displayText)
                    it.state.cancelText.set(getString(R.string.cancel))
                    it.state.confirmText.set(getString(R.string.anc_apply))
                    it.onConfirm = { inputState ->
                        getBinding().secondFrequencyView.setInputFrequencyValue(inputState.text.get()?.toFloat() ?: 0f)
                        viewModel.selectedBand?.quality = inputState.text.get()?.toFloat() ?: 0f
                        viewModel.updateFrequencyResponse()
                    }
                    // TYPE_CLASS_NUMBER | TYPE_NUMBER_FLAG_SIGNED | TYPE_NUMBER_FLAG_DECIMAL
                    it.state.inputType.set(12290)
                    // The dialog type and mode values are passed straight to InputDialogFragment,
                    // which decides what they mean.
                    it.state.mode = 1
                    it.state.message.set(getString(R.string.eq_value_body, "0.1", "10"))
                    it.validator = { input ->
                        // Q-Factor Validator
                        getBinding().secondFrequencyView.isValidInput(input)
                    }
                    it.showDialog(childFragmentManager, "q_dialog")
                }
            }

            override fun onDisabledTouchUp() {
                viewModel.showSelectBandTip()
            }

            override fun onTextChanged(text: String) {
                if (text != null) {
                    viewModel.selectedBand?.quality = text.toFloat()
                }
                viewModel.updateChange()
            }
        })

        // Setup Profile List
        if (context != null) {
            // 1 = LinearLayoutManager.VERTICAL
            getBinding().recyclerView.layoutManager = LinearLayoutManager(context, 1, false)
        }

        // Item animator: 500 ms add duration, no remove animation
        val animator = DefaultItemAnimator()
        // New profile rows fade in over 500 ms, while removed rows vanish at once.
        animator.addDuration = 500L
        animator.removeDuration = 0L
        getBinding().recyclerView.itemAnimator = animator

        // Adapter for Profiles
        getBinding().recyclerView.adapter = BindingAdapter(BindingAdapter.Builder<EqualizerStateViewModel>().apply {
            // Each profile row uses the shared BindingAdapter with this fragment as extra state.
            // Because the list is observable, changes to viewModel.profileList update the rows
            // without any manual notify call.
            layoutRes = R.layout.base_sylano_profile_item
            extraState = this@AdvancedEqualizerFragment
            setObservableItems(viewModel.profileList)
        })
    }

    /**
     * Each LiveData is observed with the fragment as lifecycle owner, so its handler only runs
     * while the fragment is at least started, and stops when it is destroyed.
     */
    override fun onBind(binding: BaseSylanoAdvanceFragmentBinding) {
        viewModel.chartDataLive.observe(this, Observer(WaveformUpdater(this)))
        viewModel.entityLive.observe(this, Observer(EqEntitySelectHandler(this)))
        viewModel.dirtyLive.observe(this, Observer(ShowOnTrueHandler(this)))
        viewModel.profileLive.observe(this, Observer(ProfileChangedHandler(this)))
        viewModel.selectedIndexLive.observe(this, Observer(ProfileSelectionHandler(this)))
    }

    /**
     * For state 0 the fragment shows the first-run guide and requests the device's EQ entity with
     * flags value 3. For state 3 it clears the band selection and redraws the curve. Any
     * exception, such as one from the packet send, is printed and swallowed, so a failed request
     * never crashes the screen.
     */
    override fun onStateChanged(state: Int) {
        try {
            when (state) {
                0 -> {
                    showGuideIfNeeded()
                    viewModel.currentDevice()?.let {
                        EqPacketBuilder.buildEntityPacketFromFlags(it, 3).send(true, null)
                    }
                }
                3 -> {
                    selectBand(null, true)
                    viewModel.updateFrequencyResponse()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Copies an entity's bands into viewModel.bandList. When the list is empty the bands are
     * appended; otherwise the band at each index is overwritten in place, and a new BandViewModel
     * is made only where none exists. With clearSelection true and selectedIndex 2, only band 2
     * ends up selected. With false and -1, the existing selection flags stay as they were.
     */
    fun updateBands(entity: EQEntity?, clearSelection: Boolean = false, selectedIndex: Int = -1) {
        val vm = viewModel
        // Read once before the loop, so an empty list is filled by appending even though add
        // changes its size during the loop.
        val empty = vm.bandList.isEmpty()
        entity?.eqList?.forEachIndexed { index, value ->
            // Reuse the existing band at this position when there is one
            val band = if (empty) BandViewModel() else vm.bandList.getOrNull(index) ?: BandViewModel()
            band.index = index
            band.setGainValue(value.gain)
            band.filterType = value.filterType
            band.quality = value.quality
            band.frequency = value.frequency
            band.minFrequency = value.minFrequency
            band.maxFrequency = value.maxFrequency
            if (clearSelection) {
                band.selected.set(false)
            }
            if (selectedIndex == index) {
                band.selected.set(true)
            }
            if (empty) {
                vm.bandList.add(band)
            } else {
                vm.bandList[index] = band
            }
        }
        // Posting defers the bars (built on first use, else redrawn) and the curve until after this
        // pass returns, once all bands hold their new values.
        getBinding().buttonBar.post {
            androidx.activity.EarBasePostedAction(this, 25).run()
            viewModel.updateFrequencyResponse()
        }
    }

    /**
     * Plays a 200 ms animation. Expanding rotates the arrow from 0 to 180 degrees, fades the
     * profile list in and slides the scroll view down by its own height; collapsing reverses all
     * three. The height is read when the method is called, so a view that has not been laid out
     * yet has height 0 and does not move.
     */
    fun animateExpand(expand: Boolean) {
        val targetY = getBinding().scrollView.height.toFloat()
        val animSet = AnimatorSet()

        if (expand) {
            getBinding().rightIcon.rotation
            val iconRot = ObjectAnimator.ofFloat(getBinding().rightIcon, "rotation", 0f, 180f)
            val listFade = ObjectAnimator.ofFloat(getBinding().recyclerView, "alpha", 0f, 1f)
            val shiftDown = ObjectAnimator.ofFloat(getBinding().scrollView, "translationY", 0f, targetY)
            animSet.play(listFade).with(shiftDown).with(iconRot)
        } else {
            val iconRot = ObjectAnimator.ofFloat(getBinding().rightIcon, "rotation", 180f, 0f)
            val listFade = ObjectAnimator.ofFloat(getBinding().recyclerView, "alpha", 1f, 0f)
            val shiftUp = ObjectAnimator.ofFloat(getBinding().scrollView, "translationY", targetY, 0f)
            animSet.play(listFade).with(shiftUp).with(iconRot)
        }
        animSet.duration = 200
        animSet.start()
    }

    /**
     * The guide shows at most once for each device record: the flag is set and saved to the
     * database before the dialog opens, so a later call skips it even if the dialog never
     * finishes. The database update runs on the calling thread.
     */
    fun showGuideIfNeeded() {
        val device = viewModel.device
        if (device != null && !device.guideShow) {
            // Mark as shown
            device.guideShow = true
            val app = AppGlobals.get()!!
            SmartVoiceDatabase.getInstance(app).deviceDao().update(device)

            guideDialog = SylanoGuideDialog()
            // When the guide is dismissed, RepostEqEntityAction runs for this fragment.
            guideDialog?.onDismissAction = RepostEqEntityAction(this)
            guideDialog?.show(childFragmentManager, "guide_dialog")
        }
    }

    /**
     * The profile count is capped at 20. Once it is reached, the full dialog appears instead of
     * the import popup.
     */
    fun showImportDialog() {
        // Limit check (20)
        if (viewModel.profileList.size >= 20) {
            showConfirmDialog(advancedFullText, {})
            return
        }

        // Toggle check
        if (importDialog != null && importDialog!!.isPopupShowing) {
            importDialog?.tearDown()
            return
        }

        // The callback's scan flag picks the source. Scanning opens the QR scanner only when item
        // is not null. Otherwise importProfile runs on the IO dispatcher in lifecycleScope, so it
        // is cancelled if the fragment is destroyed.
        importDialog = ImportProfileDialog { item, scan ->
            importPending = false
            if (scan) {
                if (item != null) {
                    val scanner = ScanOptions()
                    scanner.setCaptureActivity(ScanActivity::class.java)
                    // Extras for the capture activity: orientation locked, no beep, and a scan
                    // type of 2 read by ScanActivity.
                    scanner.addExtra("SCAN_ORIENTATION_LOCKED", true)
                    scanner.addExtra("BEEP_ENABLED", false)
                    scanner.addExtra("SCAN_TYPE", 2)
                    importLauncher.launch(scanner)
                }
            } else {
                lifecycleScope.launch(Dispatchers.IO) {
                    importProfile(this@AdvancedEqualizerFragment, item)
                }
            }
        }

        val activity = activity
        if (activity != null) {
            importPending = true
            importDialog?.show(activity)
        }
    }

    /**
     * A null result means the import failed: the event is logged and the error dialog is shown.
     * Otherwise the profile is added and selected with needFlush set, and the helper calls exactly
     * one of the two callbacks, depending on whether the 20-profile limit was hit.
     */
    fun handleImportResult(result: Pair<String, EQEntity>?) {
        if (result == null) {
            EventLogger.logEvent(EventParams("advanced_ed_import", "1", "int"))
            showConfirmDialog(eqErrorText, {}, null)
            return
        }

        val titleString = result.first

        viewModel.addProfileAndSelect(
            profileName = titleString,
            eqEntity = result.second,
            needFlush = true,
            onLimitReached = {
                startImport(result)
                showConfirmDialog(advancedFullText, {})
            },
            onAdded = {
                // Collapse the profile list if it is expanded
                val vm = viewModel
                if (vm.hasPendingSend) {
                    // The flag is cleared before collapsing, so a second successful import does
                    // not play the collapse animation again.
                    vm.hasPendingSend = false
                    animateExpand(false)
                }

                importSuccessText.message.set(getString(R.string.eq_import_success_body, titleString))
                importSuccessText.keywords.clear()
                importSuccessText.keywords.add(titleString)

                showConfirmDialog(importSuccessText, {})

                startImport(result)
            }
        )
    }

    /**
     * Logs the import event and runs importEqBuriedPoint on a standalone IO scope. That coroutine
     * is not tied to the fragment's lifecycle and keeps running after the fragment is gone.
     */
    private fun startImport(pair: Pair<String, EQEntity>) {
        EventLogger.logEvent(EventParams("advanced_ed_import", "1", "int"))
        CoroutineScope(Dispatchers.IO).launch {
            importEqBuriedPoint(pair)
        }
    }

    /**
     * Builds the share popup from the selected profile. The share string, name and chart points
     * are set before the popup opens. The band list is filled afterwards, on the main thread, once
     * a background pass has read the bands, so the popup can briefly show an empty eqValueList.
     */
    fun shareEq() {
        if (shareDialog != null && shareDialog!!.isPopupShowing) {
            shareDialog?.tearDown()
            return
        }

        val dialog = ShareDialog()
        shareDialog = dialog

        // With no selected profile the name is empty and no bands are written, so the payload is
        // 96 zero bytes between the header and the footer.
        val selection = viewModel.profileSelection.get()

        // 1. Get Name (or empty string)
        val titleStr = selection?.titleText?.get() ?: ""
        // Encoded with the platform default charset, which is UTF-8 on Android, so the name length
        // in the footer counts bytes, not characters.
        val titleBytes = titleStr.toByteArray()

        val entity = selection?.selectedPreset?.second

        // Size is 2 header bytes, a fixed 96-byte band block, 2 footer bytes and the UTF-8 name;
        // for the name "Rock" that is 2 + 96 + 2 + 4 = 104 bytes. Bands that write past the 96
        // bytes make ByteBuffer.put throw BufferOverflowException, or, with a long enough name,
        // are overwritten by the footer.
        val buffer = ByteBuffer.allocate(2 + 96 + 2 + titleBytes.size)

        // 2. Layout: [0, 96] [EQ data] [1, name length] [name bytes]
        buffer.put(0.toByte())
        buffer.put(96.toByte()) // Length of EQ block

        // 3. Write gain, frequency and quality of every band
        entity?.eqList?.forEach { band ->
            buffer.put(floatToBytes(band.gain))
            buffer.put(floatToBytes(band.frequency))
            buffer.put(floatToBytes(band.quality))
        }

        // 4. Footer, after the whole band block however many bands were written
        buffer.position(2 + 96)
        buffer.put(1.toByte())
        buffer.put(titleBytes.size.toByte()) // Length of name

        // 5. Write Name
        buffer.put(titleBytes)

        // 6. Finalize Array
        buffer.rewind()
        val rawData = buffer.array()

        // 7. Compress with GZIP and encode as Base64
        var compressedContent = ""
        if (rawData != null && rawData.isNotEmpty()) {
            try {
                val baos = ByteArrayOutputStream()
                val gos = GZIPOutputStream(baos)
                gos.write(rawData)
                // The stream is closed before reading the output because close writes the gzip
                // trailer; without it the compressed bytes would be cut short.
                gos.close()

                // NO_WRAP leaves out line breaks, so the share string is one continuous line. If
                // compression throws, the content stays empty and the popup still opens.
                val base64 = Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP)
                if (base64 != null) {
                    compressedContent = base64
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // 8. Populate Dialog
        dialog.shareContent = compressedContent
        dialog.shareFullName = titleStr

        // Copy chart data to the dialog
        val chartData = viewModel.chartDataLive.value

        // If there is no chart data yet, both chart lists in the dialog are cleared and left empty
        // instead of keeping points from an earlier share.
        val leftList = chartData?.leftPoints ?: ArrayList()
        val rightList = chartData?.rightPoints ?: ArrayList()

        dialog.cureDataList.clear()
        dialog.pointDataList.clear()

        dialog.cureDataList.addAll(leftList)
        dialog.pointDataList.addAll(rightList)

        val activity = activity
        if (activity != null) {
            dialog.show(activity)
        }

        // 9. Collect the current band values for the dialog
        CoroutineScope(Dispatchers.IO).launch {
            // Reads every band in viewModel.bandList, not the bands of the selected preset, so
            // edits that have not been saved are included. A null gain becomes 0.
            val eqList = ArrayList<EQValueEntity>()

            // Convert active bands to EQValueEntity
            for (band in viewModel.bandList) {
                // Determine gain, default 0
                val gainVal = band.gain.get() ?: 0f
                eqList.add(EQValueEntity(1, gainVal, band.frequency, band.quality))
            }

            // Update UI on Main
            withContext(Dispatchers.Main) {
                dialog.eqValueList.clear()
                dialog.eqValueList.addAll(eqList)
            }
        }
    }

    /**
     * Opens the new-profile name dialog. It cannot be dismissed, it accepts names of at most 16
     * characters, and it passes the caller's three callbacks straight through.
     */
    fun showAddDialog(
        onCreate: (InputDialogState) -> Unit,
        onCancel: (InputDialogState) -> Unit,
        onDismiss: (InputDialogState) -> Unit
    ) {
        val args = Bundle()
        val dialog = InputDialogFragment().apply { arguments = args }
        dialog.state.title.set(getString(R.string.eq_advanced_new))
        dialog.setInitialText("")
        dialog.state.cancelText.set(getString(R.string.cancel))
        dialog.state.confirmText.set(getString(R.string.create))

        dialog.onConfirm = onCreate
        dialog.onCancel = onCancel
        dialog.onDismiss = onDismiss

        dialog.state.inputType.set(1)
        dialog.state.dismissible = false

        dialog.nameInput = true
        dialog.state.message.set(getString(R.string.eq_rename_error, "16"))
        dialog.setValidator { it.length <= 16 } // Max 16 chars

        dialog.showDialog(childFragmentManager, "add_dialog")
    }

    /**
     * With a null band, every band is deselected and its gain bar redrawn. With a band, both
     * controls are moved to that band's values and only the bar whose position equals band.index
     * is marked selected. Either way, save and reset are enabled only while a band is selected.
     * Bar views are looked up by position in buttonBar, so its children must be in the same order
     * as bandList.
     */
    fun selectBand(band: BandViewModel?, animate: Boolean) {
        if (band == null) {
            // Deselect All
            viewModel.selectedBand = null
            viewModel.bandList.forEachIndexed { index, item ->
                if (item != null) {
                    item.selected.set(false)
                    // Update specific child view in gain bar
                    getBinding().buttonBar[index].findViewById<EQGainDragBar>(R.id.eq_gain).invalidate()
                }
            }
        } else {
            viewModel.selectedBand = band

            // Update Frequency View Range
            getBinding().frequencyView.apply {
                minFrequency = band.minFrequency
                maxFrequency = band.maxFrequency
                // The range is replaced before setFrequency, so the new value is placed on the new
                // scale. Clearing previousX drops any drag position left over from the previous
                // band.
                previousX = 0f
                // Recalc scale logic
                scale = (viewWidth - 2 * horizontalPadding) / (maxFrequency - minFrequency)

                setFrequency(band.frequency, animate)
            }

            getBinding().secondFrequencyView.setFrequency(band.quality, animate)

            // Update Bar Selection States
            viewModel.bandList.forEachIndexed { index, item ->
                if (item != null) {
                    val isSelected = band.index == index
                    item.selected.set(isSelected)
                    getBinding().buttonBar[index].findViewById<EQGainDragBar>(R.id.eq_gain).invalidate()
                }
            }
        }

        // Enable/Disable Save/Reset btn
        val hasSelection = viewModel.selectedBand != null
        viewModel.canSaveField.set(hasSelection)
        viewModel.canResetField.set(hasSelection)
    }

    override fun onGainChanged() {
        viewModel.updateFrequencyResponse()
    }

    /**
     * Redraws the focused bar and deselects any other bar that was selected. If the focused band
     * is itself marked selected, selectBand syncs the two controls and the button states to it.
     * The curve is always recomputed.
     */
    override fun onFocusChanged(band: BandViewModel?) {
        // Handle focus change: update visual selection state
        var isAlreadySelected = false

        viewModel.bandList.forEachIndexed { index, item ->
            // If this item is the one being focused
            if (item == band) {
                if (item != null) {
                    getBinding().buttonBar[index].findViewById<EQGainDragBar>(R.id.eq_gain).invalidate()
                }
            } else {
                // If item was selected previously, deselect it
                val wasSelected = item?.selected?.get() == true
                if (wasSelected) {
                    item?.selected?.set(false)
                    getBinding().buttonBar[index].findViewById<EQGainDragBar>(R.id.eq_gain).invalidate()
                }
            }
        }

        if (band != null) {
            isAlreadySelected = band.selected.get() == true
        }

        // Select the focused band if it is marked as selected
        if (isAlreadySelected) {
            selectBand(band, true)
        }

        viewModel.updateFrequencyResponse()
    }

    /**
     * Called once a gain drag is finished; changes during the drag only go through onGainChanged.
     */
    override fun onGainCommitted() {
        viewModel.updateChange()
    }

    override fun onDragStart() {}

    /**
     * Returning from the scanner or a file picker resumes the fragment, which clears the
     * pending-import flag even if the popup callback never ran.
     */
    override fun onResume() {
        super.onResume()
        importPending = false
    }

    /**
     * Open input dialogs and the share popup are closed when the fragment stops, so none of them
     * outlives the visible screen.
     */
    override fun onStop() {
        super.onStop()
        frequencyDialog?.dismissDialog()
        qFactorDialog?.dismissDialog()
        shareDialog?.tearDown()
    }

    fun resetBands(){
        selectBand(null, true)
    }

    companion object {
        const val INITIAL_MODE = 0
    }

    /**
     * Registered in a property initializer, so it is set up while the fragment is being
     * constructed, which the Activity Result API requires to happen before the fragment is
     * started. Scan results go to CameraPermissionCallback.
     */
    val importLauncher: ActivityResultLauncher<ScanOptions?> = registerForActivityResult(
        ScanContract(),
        CameraPermissionCallback(this)
    )

}
