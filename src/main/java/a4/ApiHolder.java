package a4;

import net.ixrovio.caro.Node;

/**
 * BoardSearch's score grid over a 1-based board with a border. Taken cells hold -1 and so never
 * come out of pollBest; BoardSearch gives polled cells -1 (or 0) itself.
 */
public final class ApiHolder {
    public int[][] scores;

    /** Clears every score; a cell taken in grid (null: none) is kept out with -1. */
    public final void reset(int[][] grid) {
        for (int r = 0; r < scores.length; r++) {
            for (int c = 0; c < scores[r].length; c++) {
                boolean playable = r > 0 && c > 0 && r < scores.length - 1 && c < scores[r].length - 1;
                scores[r][c] = playable && (grid == null || grid[r][c] == 0) ? 0 : -1;
            }
        }
    }

    /**
     * The best-scored cell that is not kept out, as a Node with its score; of equal scores the one
     * nearest the centre. Null when every cell is kept out. The score stays as it is.
     */
    public final Node pollBest() {
        int center = scores.length / 2;
        Node best = null;
        int bestDistance = 0;
        for (int r = 1; r < scores.length - 1; r++) {
            for (int c = 1; c < scores[r].length - 1; c++) {
                int distance = Math.abs(r - center) + Math.abs(c - center);
                if (scores[r][c] >= 0 && (best == null || scores[r][c] > best.value
                        || (scores[r][c] == best.value && distance < bestDistance))) {
                    if (best == null) {
                        best = new Node();
                    }
                    best.value = scores[r][c];
                    best.row = r;
                    best.col = c;
                    bestDistance = distance;
                }
            }
        }
        return best;
    }
}
