package io.mimi.sdk.testflow.results.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import java.io.Serializable

/**
 * One issue of a test result as the issues sheet shows it: its icon, its text and whether it is an
 * error (otherwise a warning). Serializable, as the sheet gets its issues through its arguments.
 */
data class TestResultIssueUiData(
    @DrawableRes val icon: Int,
    @StringRes val description: Int,
    val isError: Boolean
) : Serializable
