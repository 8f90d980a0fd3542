package game;

/**
 * Receives a move on the board. win is the mover's symbol when the move completes five or more in a
 * row, otherwise -1.
 */
public interface GameController {
    void onMove(int row, int col, int win);
}
