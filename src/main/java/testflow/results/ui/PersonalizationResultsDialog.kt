/*
 * Bottom sheet that shows personalization levels on a PersonalizationResultsView and closes
 * through its button or the back action. The levels travel through the fragment arguments: create
 * splits them into three parallel float arrays in a nested bundle, and onViewCreated rebuilds the
 * list before handing it to the view. Every dismissal runs onDismissAction before the superclass
 * handles it.
 */
package testflow.results.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.children
import io.mimi.sdk.core.model.personalization.PersonalizationLevelsItem
import io.mimi.sdk.testflow.R
import io.mimi.sdk.testflow.databinding.MimiFragmentDialogBottomPersonalizationResultsBinding
import io.mimi.sdk.testflow.results.PersonalizationResultsView
import app.dialog.NoOpAction
import app.sheet.SheetDialogFragment
import app.ui.feedback.ViewHelper

internal class PersonalizationResultsDialog : SheetDialogFragment() {

    companion object {
        /**
         * Two items, for example, become three float arrays of length two, stored under one nested
         * bundle so onViewCreated can read them back.
         */
        fun create(personalizationLevels: List<PersonalizationLevelsItem>): PersonalizationResultsDialog {
            return PersonalizationResultsDialog().apply {
                arguments = Bundle().apply {
                    putBundle(
                        "extra_personalization_levels",
                        bundleOf(
                            "extra_personalization_levels_non_personalized" to personalizationLevels.map { it.nonPersonalized }.toFloatArray(),
                            "extra_personalization_levels_personalized" to personalizationLevels.map { it.personalized }.toFloatArray(),
                            "extra_personalization_levels_optimal" to personalizationLevels.map { it.optimal }.toFloatArray()
                        )
                    )
                }
            }
        }
    }

    private val dismissible = true
    /**
     * Set by the caller; onDismiss invokes it before calling the superclass.
     */
    var onDismissAction: () -> Unit = NoOpAction

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The results layout is attached to the container the superclass returns, so it becomes
        // that container's first child.
        inflater.inflate(R.layout.mimi_fragment_dialog_bottom_personalization_results, view as ViewGroup, true)
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        onDismissAction()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup personalization view
        val resultsView = view.findViewById<PersonalizationResultsView>(R.id.ctPersonalizationResultsView)
        val levelsBundle = requireArguments().getBundle("extra_personalization_levels")
        // A missing nested bundle gives an empty list, and each missing array counts as empty.
        val personalizationLevels = if (levelsBundle == null) {
            emptyList()
        } else {
            val nonPersonalized = levelsBundle.getFloatArray("extra_personalization_levels_non_personalized") ?: floatArrayOf()
            val personalized = levelsBundle.getFloatArray("extra_personalization_levels_personalized") ?: floatArrayOf()
            val optimal = levelsBundle.getFloatArray("extra_personalization_levels_optimal") ?: floatArrayOf()
            // Unequal lengths make require throw IllegalArgumentException; index i of each array
            // forms item i, so [1,2], [3,4], [5,6] give items (1,3,5) and (2,4,6).
            require(nonPersonalized.size == personalized.size && nonPersonalized.size == optimal.size) {
                "PersonalizationLevels passed on the levelsBundle have to have the same dimension"
            }
            nonPersonalized.indices.map { PersonalizationLevelsItem(nonPersonalized[it], personalized[it], optimal[it]) }
        }
        resultsView.setPersonalizationLevels(personalizationLevels)

        // Setup close button
        val binding = MimiFragmentDialogBottomPersonalizationResultsBinding.bind((view as ViewGroup).children.first())
        with(ViewHelper) { binding.closeBtn.setClickAction { dismiss() } }
    }

    /**
     * Back-press dismissal follows dismissible, which is always true.
     */
    override fun canDismissOnBack(): Boolean = dismissible
}
