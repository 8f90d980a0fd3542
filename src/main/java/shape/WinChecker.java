package shape;

import java.util.ArrayList;

/**
 * Finds lines of one player's stones on a square board of the given size, whose border rows and
 * columns (0 and size - 1) never hold stones.
 */
public final class WinChecker {
    public final int size;
    /** Row and column steps of the four line directions: across, down, and both diagonals. */
    public static final int[][] DIRECTIONS = {{0, 1}, {1, 0}, {1, 1}, {1, -1}};

    public WinChecker(int size) {
        this.size = size;
    }

    /**
     * The cells of the longest line through (row, col) for player, counting (row, col) as the
     * player's stone whatever it holds now. Five or more cells is a win.
     */
    public final ArrayList<int[]> findLine(int[][] board, int row, int col, int player) {
        ArrayList<int[]> longest = new ArrayList<>();
        for (int[] direction : DIRECTIONS) {
            ArrayList<int[]> line = new ArrayList<>();
            line.add(new int[]{row, col});
            for (int sign = -1; sign <= 1; sign += 2) {
                int r = row + sign * direction[0];
                int c = col + sign * direction[1];
                while (r > 0 && c > 0 && r < size - 1 && c < size - 1 && board[r][c] == player) {
                    line.add(new int[]{r, c});
                    r += sign * direction[0];
                    c += sign * direction[1];
                }
            }
            if (line.size() > longest.size()) {
                longest = line;
            }
        }
        return longest;
    }
}
