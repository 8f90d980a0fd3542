package support;

import net.ixrovio.caro.App;
import net.ixrovio.caro.BoardView;
import net.ixrovio.caro.Node;
import net.ixrovio.caro.game.GameFragment;

/**
 * The bot's move, run by GameFragment.scheduleNextMove after its delay. The move is searched at
 * the level chosen in the menu and played through BoardView.placeMove.
 */
public final class NextMoveTask implements Runnable {
    public final GameFragment fragment;
    public final boolean delayed;

    public NextMoveTask(GameFragment fragment, boolean delayed) {
        this.fragment = fragment;
        this.delayed = delayed;
    }

    @Override
    public final void run() {
        GameFragment fragment = this.fragment;
        BoardView board = fragment.boardView;
        // The view may be gone, or the round over or restarted, by the time the delay has passed.
        if (fragment.binding == null || board == null || fragment.lastWinner != null
                || fragment.currentPlayer != fragment.botSymbol) {
            return;
        }
        int level = App.prefs.getInt("level", 0);
        Node move = fragment.gameState.findBestMove(board.getBoard(), fragment.botSymbol, level);
        board.setPlayer(fragment.botSymbol);
        board.setClickAble(false);
        board.placeMove(move.row, move.col);
    }
}
