/*
 * Shows a dialog that renders a BeltaTroController's readings and reports confirm clicks to a
 * ViewListener. Three observers map the controller's LiveData onto the setup content: loudness
 * goes to the gauge, the instant rating sets the title and subtitle, and the averaged rating picks
 * the image. The constructor fills the text and image from initialRating, and destroy detaches all
 * three observers from the controller.
 */
package app.beltatro

import android.content.Context
import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.dialog.BeltaTroDialogBinding
import app.setup.MimiContentSetupBeltaTroBinding
import io.mimi.hte.AmbientLoudnessRating

internal class BeltaTroView(
    private val context: Context,
    val lifecycleOwner: LifecycleOwner,
    val controller: BeltaTroController,
    private val initialRating: AmbientLoudnessRating,
    val listener: ViewListener
) {

    interface ViewListener {
        fun onConfirm()
        fun onCancel()
    }

    val binding = BeltaTroDialogBinding.inflate(LayoutInflater.from(context))

    /**
     * All three observers write through this included setup layout's content.
     */
    private val setupBinding =
        binding.beltaTroInc

    val loudnessObserver = Observer<Float> {
        setupBinding.setupContent.withContent { ambientGaugeView.setValue(it) }
    }

    val ratingObserver = Observer<AmbientLoudnessRating> {
        setupBinding.setupContent.withContent {
            setTitle(it.printablePresentation(context))
            setSubtitle(it.printableDetails(context))
        }
    }

    val averageObserver = Observer<AmbientLoudnessRating> {
        setupBinding.setupContent.withContent { image = imageForRating(it) }
    }

    init {
        binding.actionButton.setOnClickListener {
            listener.onConfirm()
        }
        // Seeding the title, subtitle and image from initialRating fills the dialog before any
        // LiveData value arrives, while the gauge waits for its first loudness value.
        ratingObserver.onChanged(initialRating)
        averageObserver.onChanged(initialRating)
    }

    /**
     * Observers are removed by instance, so these must be the same objects that were registered on
     * the controller's LiveData.
     */
    fun destroy() {
        controller.loudnessLive.removeObserver(loudnessObserver)
        controller.instantRating.removeObserver(ratingObserver)
        controller.averageRating.removeObserver(averageObserver)
    }
}
