package app.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import io.mimi.sdk.testflow.R

/**
 * The inactivity prompt of an ear's test, shown over the test content: the soft prompt asks the
 * user to keep responding and offers the pause menu; the hard prompt (the engine stopped) offers
 * restarting the ear and, when allowed, skipping it.
 */
internal class PauseController(
    private val widgetContainer: ViewGroup,
    private val pauseClickCallback: () -> Unit,
    private val restartCallback: () -> Unit,
    private val skipCallback: () -> Unit
) {
    private var shown: Pair<ButtonStyle, View>? = null

    /** Replaces the prompt shown, of either kind. */
    fun showInactivityPrompt(style: ButtonStyle, canSkip: Boolean) {
        shown?.let { hideInactivityPrompt(it.first) }
        val view = LayoutInflater.from(widgetContainer.context)
            .inflate(R.layout.mimi_widget_inactivity_prompt, widgetContainer, false)
        val hard = style == ButtonStyle.HARD
        view.findViewById<TextView>(R.id.inactivityTitle).setText(
            if (hard) R.string.mimi_flow_test_inactivity_hard else R.string.mimi_flow_test_inactivity_soft
        )
        view.findViewById<Button>(R.id.inactivityPause).apply {
            visibility = if (hard) View.GONE else View.VISIBLE
            setOnClickListener { pauseClickCallback() }
        }
        view.findViewById<Button>(R.id.inactivityRestart).apply {
            visibility = if (hard) View.VISIBLE else View.GONE
            setOnClickListener { restartCallback() }
        }
        view.findViewById<Button>(R.id.inactivitySkip).apply {
            visibility = if (hard && canSkip) View.VISIBLE else View.GONE
            setOnClickListener { skipCallback() }
        }
        widgetContainer.addView(view)
        shown = Pair(style, view)
    }

    /** Removes the prompt of this kind; a prompt of the other kind stays. */
    fun hideInactivityPrompt(style: ButtonStyle) {
        val current = shown ?: return
        if (current.first == style) {
            widgetContainer.removeView(current.second)
            shown = null
        }
    }
}
