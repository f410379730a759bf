package listener;

/**
 * Receives the log fetch's progress for the feedback screen and the user's cancel.
 */
public interface FeedbackActionListener {
    void onCancel();

    void updateProgress(int index, String percentText);
}
