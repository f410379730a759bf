/*
 * Keeps a card layout's root CardView and its SoundLevelBarsView as final fields, so code can
 * reach the bars view without searching the hierarchy.
 */
package app.binding2;

import android.view.View;

import androidx.cardview.widget.CardView;

import io.mimi.sdk.testflow.results.personalization.SoundLevelBarsView;

import androidx.viewbinding.ViewBinding;

public final class CardSoundBarsBinding implements ViewBinding {
    public final SoundLevelBarsView bars;
    public final CardView root;

    public CardSoundBarsBinding(CardView cardView, SoundLevelBarsView soundLevelBarsView) {
        this.root = cardView;
        this.bars = soundLevelBarsView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
