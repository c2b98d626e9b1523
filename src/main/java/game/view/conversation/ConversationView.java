package game.view.conversation;

import android.graphics.Canvas;

import app.bubble.SpeechBubble;
import app.creature.CreatureCore;
import game.view.GameView;

/**
 * Shows the balloon of the creature that speaks ("text [key]") and waits for a tap; GameView
 * lets the speaker go on once the balloon has been up 600 ms. The balloon goes away when the
 * speaker has moved on without a new text.
 */
public class ConversationView {

    public final GameView gameView;
    public boolean waitingForTap;
    /** When the shown text came up (SpeechBubble.lastUpdate). */
    public long openedAt;
    /** The speaker; a tap advances his acts. */
    public CreatureCore owner;

    public ConversationView(GameView gameView) {
        this.gameView = gameView;
        this.waitingForTap = false;
        this.openedAt = 0;
        this.owner = null;
    }

    public void draw(Canvas canvas) {
        SpeechBubble balloon = gameView.getBattlefieldView().balloon;
        if (balloon == null || !balloon.visible) {
            return;
        }
        if (balloon.lastUpdate != openedAt) {
            // A new text came up.
            openedAt = balloon.lastUpdate;
            owner = balloon.iconAnim;
            waitingForTap = true;
        } else if (!waitingForTap) {
            // Tapped away and the speaker went on with no new text.
            balloon.visible = false;
            return;
        }
        balloon.draw(canvas);
    }
}
