package app.feedback.listeners

object Constants {
    /** Intent extra key of the feedback ticket id. */
    const val MSG_JIRA_ID = "MSG_JIRA_ID"
}
