package board;

import app.caro.main.SoundManager;

import game.GameController;

import net.ixrovio.caro.BoardView;
import net.ixrovio.caro.game.GameFragment;

/**
 * The move handler of the game board. kind 4 serves GameFragment: it writes the mover's stone,
 * ends the round on a win or a full board, and otherwise hands the turn to the other side.
 */
public final class BoardListener implements GameController {
    public final int kind;
    public final GameFragment fragment;

    public BoardListener(GameFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onMove(int row, int col, int win) {
        GameFragment fragment = this.fragment;
        BoardView board = fragment.boardView;
        if (fragment.binding == null || board == null || board.board[row][col] != 0) {
            return;
        }
        // The stone takes the board's current player, the side that findLine scored win for.
        int symbol = board.player;
        board.board[row][col] = symbol;
        board.moves.add(new Integer[]{row, col});
        // The new stone is drawn animated first; DrawableTint clears animating when it ends.
        board.lastMove = new Integer[]{row, col};
        board.animating = true;
        board.invalidate();
        SoundManager sound = SoundManager.getInstance();
        sound.playSound(sound.clickSoundId);

        // 15 x 15 cells: the 225th stone fills the board.
        if (win > 0 || board.moves.size() >= 225) {
            board.setClickAble(false);
            fragment.onRoundEnd(win > 0 ? win : 0);
            return;
        }
        fragment.currentPlayer = symbol == 1 ? 2 : 1;
        board.setPlayer(fragment.currentPlayer);
        fragment.binding.lnPlayerHuman.setAlpha(fragment.currentPlayer == fragment.humanSymbol ? 1.0f : 0.5f);
        fragment.binding.lnPlayerRobot.setAlpha(fragment.currentPlayer == fragment.botSymbol ? 1.0f : 0.5f);
        fragment.isBotTurn = fragment.currentPlayer == fragment.botSymbol;
        if (fragment.isBotTurn) {
            // Taps wait until the bot has answered.
            board.setClickAble(false);
            fragment.scheduleNextMove(false);
        }
    }
}
