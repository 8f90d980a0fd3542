/*
 * Chooses a computer move on a 17-by-17 grid, of which rows and columns 1 to 15 are scanned and 0
 * marks an empty cell. scoreBoard adds pattern scores for empty cells into board.scores, and
 * pollBest on board then supplies ranked cells. findBestMove sets the search limits and runs
 * searchMoves, which tries candidate moves and scored replies, checks each reply for five in a row
 * and recurses. If that sets won, the first-ply move in path[1] is returned; otherwise the
 * position is rescored and the top cell, or at random a later cell of no lower value, is returned.
 * Search and scoring share the instance fields depth, won, lost, path, candidates, replies and the
 * loop counters, so calls must not overlap.
 */
package app.caro.main;

import java.util.Random;

import a4.ApiHolder;
import net.ixrovio.caro.Node;

public final class BoardSearch {
    /**
     * Static, so the value findBestMove writes applies to every instance; searchMoves makes no
     * further calls once depth reaches it.
     */
    public static int maxDepth = 12;
    /**
     * Cells polled per ply for both candidates and replies; the arrays get one extra slot because
     * searchMoves reads only slots 1 to candidateCount.
     */
    public static int candidateCount = 10;
    /**
     * Stone value compared with grid cells; 0 is never a player since the search undoes stones by
     * writing 0.
     */
    public int self;
    public final ApiHolder board;
    /**
     * Opponent replies for the current move, refilled by every searchMoves call, recursive ones
     * included.
     */
    public Node[] replies;
    public boolean won;
    /**
     * Cleared only by findBestMove and when won is also set, so once set it survives the rest of
     * the search.
     */
    public boolean lost;
    public int opponent;
    /**
     * Indexed by a window's stone count; scoreBoard only indexes windows that still have an empty
     * cell, so the count is at most 4.
     */
    public final int[] ownScores = {0, 1, 9, 85, 769};
    /**
     * Used instead of ownScores when side does not match the tested colour; each entry exceeds the
     * ownScores entry at the same index.
     */
    public final int[] oppScores = {0, 2, 28, 256, 2308};
    public int player;
    /**
     * Slot k is written by the k-th searchMoves call since depth was reset, so slot 0 stays
     * unused.
     */
    public Node[] path;
    public int depth;
    public Node[] candidates;
    /**
     * row, col, step, ownCount and oppCount are scoreBoard's loop state; every scoreBoard call
     * overwrites them.
     */
    public int row;
    /**
     * Counts window cells equal to opponent, while oppCount counts cells equal to self; the
     * scoring below relies on this pairing.
     */
    public int ownCount;
    public int col;
    public int oppCount;
    public int step;

    /**
     * Gives the board holder a 17-by-17 score grid and sizes the arrays from the static limits
     * current now; findBestMove reallocates them for each search.
     */
    public BoardSearch() {
        ApiHolder apiHolder = new ApiHolder();
        apiHolder.scores = new int[17][17];
        apiHolder.reset(null);
        this.board = apiHolder;
        this.depth = 0;
        this.path = new Node[maxDepth + 1];
        this.candidates = new Node[candidateCount + 1];
        this.replies = new Node[candidateCount + 1];
    }

    /**
     * Copies every row to the width of row 0, so the grid must be rectangular and non-empty; the
     * search then places and removes stones without touching the caller's array.
     */
    public static int[][] copyBoard(int[][] grid) {
        int[][] copy = new int[grid.length][grid[0].length];
        for (int i = 0; i < grid.length; i++) {
            System.arraycopy(grid[i], 0, copy[i], 0, grid[0].length);
        }
        return copy;
    }

    // Adds line scores for every empty cell of each five-cell window: rows, columns and both diagonals.
    public final void scoreBoard(int[][] grid, int side) {
        // Horizontal windows: col stops at 11 so the last cell, col + 4, is 15.
        for (this.row = 1; this.row <= 15; this.row++) {
            for (this.col = 1; this.col <= 11; this.col++) {
                this.ownCount = 0;
                this.oppCount = 0;
                for (this.step = 0; this.step < 5; this.step++) {
                    int r = this.row;
                    if (grid[r][this.col + this.step] == this.opponent) {
                        this.ownCount++;
                    }
                    if (grid[r][this.col + this.step] == this.self) {
                        this.oppCount++;
                    }
                }
                int own = this.ownCount;
                int opp = this.oppCount;
                // Only one-colour windows score: a zero product means one count is zero, and
                // unequal counts exclude the all-empty window. Example: three cells equal to
                // opponent and two empties, with side == self, add ownScores[3] = 85 to each empty
                // cell, or oppScores[3] = 256 otherwise.
                if (own * opp == 0 && own != opp) {
                    for (this.step = 0; this.step < 5; this.step++) {
                        int r = this.row;
                        int c = this.col + this.step;
                        if (grid[r][c] == 0) {
                            int oppNow = this.oppCount;
                            if (oppNow == 0) {
                                if (side == this.self) {
                                    this.board.scores[r][c] += this.ownScores[own];
                                } else {
                                    this.board.scores[r][c] += this.oppScores[own];
                                }
                            }
                            int ownNow = this.ownCount;
                            if (ownNow == 0) {
                                if (side == this.opponent) {
                                    this.board.scores[r][c] += this.ownScores[oppNow];
                                } else {
                                    this.board.scores[r][c] += this.oppScores[oppNow];
                                }
                            }
                            // With four in the window, the cell's whole running total doubles when
                            // a neighbour along this line is empty; c - 1 and c + 1 stay within 0
                            // to 16. Example: a cell holding 9 from earlier windows that gains 769
                            // here becomes 1556.
                            if (ownNow == 4 || oppNow == 4) {
                                if (grid[r][c - 1] == 0 || grid[r][c + 1] == 0) {
                                    this.board.scores[r][c] *= 2;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Vertical windows, the same rules with row stopping at 11.
        for (this.col = 1; this.col <= 15; this.col++) {
            for (this.row = 1; this.row <= 11; this.row++) {
                this.ownCount = 0;
                this.oppCount = 0;
                for (this.step = 0; this.step < 5; this.step++) {
                    int r = this.row + this.step;
                    if (grid[r][this.col] == this.opponent) {
                        this.ownCount++;
                    }
                    if (grid[r][this.col] == this.self) {
                        this.oppCount++;
                    }
                }
                int own = this.ownCount;
                int opp = this.oppCount;
                if (own * opp == 0 && opp != own) {
                    for (this.step = 0; this.step < 5; this.step++) {
                        int r = this.row + this.step;
                        int c = this.col;
                        if (grid[r][c] == 0) {
                            int oppNow = this.oppCount;
                            if (oppNow == 0) {
                                if (side == this.self) {
                                    this.board.scores[r][c] += this.ownScores[own];
                                } else {
                                    this.board.scores[r][c] += this.oppScores[own];
                                }
                            }
                            int ownNow = this.ownCount;
                            if (ownNow == 0) {
                                if (side == this.opponent) {
                                    this.board.scores[r][c] += this.ownScores[oppNow];
                                } else {
                                    this.board.scores[r][c] += this.oppScores[oppNow];
                                }
                            }
                            if (ownNow == 4 || oppNow == 4) {
                                if (grid[r - 1][c] == 0 || grid[r + 1][c] == 0) {
                                    this.board.scores[r][c] *= 2;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Down-right diagonals from (row, col) to (row + 4, col + 4).
        for (this.row = 1; this.row <= 11; this.row++) {
            for (this.col = 1; this.col <= 11; this.col++) {
                this.ownCount = 0;
                this.oppCount = 0;
                for (this.step = 0; this.step < 5; this.step++) {
                    int r = this.row + this.step;
                    if (grid[r][this.col + this.step] == this.opponent) {
                        this.ownCount++;
                    }
                    if (grid[r][this.col + this.step] == this.self) {
                        this.oppCount++;
                    }
                }
                int own = this.ownCount;
                int opp = this.oppCount;
                if (own * opp == 0 && opp != own) {
                    for (this.step = 0; this.step < 5; this.step++) {
                        int r = this.row + this.step;
                        int c = this.col + this.step;
                        if (grid[r][c] == 0) {
                            int oppNow = this.oppCount;
                            if (oppNow == 0) {
                                if (side == this.self) {
                                    this.board.scores[r][c] += this.ownScores[own];
                                } else {
                                    this.board.scores[r][c] += this.oppScores[own];
                                }
                            }
                            int ownNow = this.ownCount;
                            if (ownNow == 0) {
                                if (side == this.opponent) {
                                    this.board.scores[r][c] += this.ownScores[oppNow];
                                } else {
                                    this.board.scores[r][c] += this.oppScores[oppNow];
                                }
                            }
                            if (ownNow == 4 || oppNow == 4) {
                                if (grid[r - 1][c - 1] == 0 || grid[r + 1][c + 1] == 0) {
                                    this.board.scores[r][c] *= 2;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Up-right diagonals: row starts at 5 so row - 4 is never below 1.
        for (this.row = 5; this.row <= 15; this.row++) {
            for (this.col = 1; this.col <= 11; this.col++) {
                this.oppCount = 0;
                this.ownCount = 0;
                for (this.step = 0; this.step < 5; this.step++) {
                    int r = this.row - this.step;
                    if (grid[r][this.col + this.step] == this.opponent) {
                        this.ownCount++;
                    }
                    if (grid[r][this.col + this.step] == this.self) {
                        this.oppCount++;
                    }
                }
                int own = this.ownCount;
                int opp = this.oppCount;
                if (own * opp == 0 && own != opp) {
                    for (this.step = 0; this.step < 5; this.step++) {
                        int r = this.row - this.step;
                        int c = this.col + this.step;
                        if (grid[r][c] == 0) {
                            int oppNow = this.oppCount;
                            if (oppNow == 0) {
                                if (side == this.self) {
                                    this.board.scores[r][c] += this.ownScores[own];
                                } else {
                                    this.board.scores[r][c] += this.oppScores[own];
                                }
                            }
                            int ownNow = this.ownCount;
                            if (ownNow == 0) {
                                if (side == this.opponent) {
                                    this.board.scores[r][c] += this.ownScores[oppNow];
                                } else {
                                    this.board.scores[r][c] += this.oppScores[oppNow];
                                }
                            }
                            if (ownNow == 4 || oppNow == 4) {
                                if (grid[r + 1][c - 1] == 0 || grid[r - 1][c + 1] == 0) {
                                    this.board.scores[r][c] *= 2;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Tries up to candidateCount moves for self and, after each, up to candidateCount opponent
     * replies scored for the opponent; a reply completing five of its colour sets won or lost and
     * ends the call, otherwise the search recurses on the board with both stones placed. depth
     * rises by one per call and is not lowered on return, so it counts all calls since
     * findBestMove reset it and caps the total, not only the nesting.
     */
    public final void searchMoves(int[][] grid) {
        if (this.depth >= maxDepth) {
            return;
        }
        // The callee copies again, so nothing it places reaches this call's board.
        int[][] copyBoard = copyBoard(grid);
        this.depth++;
        // This call's own slot in path: findBestMove's call has 1, so path[1] holds its move.
        int ply = this.depth;
        // Cleared on entry, so after a recursive call returns, won holds only what that call
        // found.
        this.won = false;
        // Cleared first, so that a recursive call ranks its candidates on its own board alone.
        this.board.reset(copyBoard);
        scoreBoard(copyBoard, this.self);
        // A null poll leaves a null slot that ends the list below; each polled cell's score is set
        // to -1 before the next poll.
        for (int i = 1; i <= candidateCount; i++) {
            Node node = this.candidates[i] = this.board.pollBest();
            if (node != null) {
                this.board.scores[node.row][node.col] = -1;
            }
        }
        int moveIndex = 0;
        // Stops at candidateCount or the first null; a recursive call refills candidates, so later
        // iterations read the entries it left.
        while (moveIndex < candidateCount && this.candidates[moveIndex + 1] != null) {
            moveIndex++;
            Node move = this.candidates[moveIndex];
            // path[ply] holds this call's move; findBestMove returns path[1] on a win.
            this.path[ply] = move;
            // Placed before scoring, so replies are ranked on the board as it stands after this
            // move.
            copyBoard[move.row][move.col] = this.self;
            this.board.reset(copyBoard);
            scoreBoard(copyBoard, this.opponent);
            // Polled reply cells get score 0, where candidates got -1.
            for (int i = 1; i <= candidateCount; i++) {
                Node reply = this.replies[i] = this.board.pollBest();
                if (reply != null) {
                    this.board.scores[reply.row][reply.col] = 0;
                }
            }
            int replyIndex = 1;
            while (replyIndex <= candidateCount && this.replies[replyIndex] != null) {
                Node reply = this.replies[replyIndex];
                int replyRow = reply.row;
                int replyCol = reply.col;
                // stone is the colour just placed; only lines through this reply are scanned.
                int stone = copyBoard[replyRow][replyCol] = this.opponent;
                int direction = 0;
                int probe = 0;
                int r = replyRow;
                int c = replyCol;
                // Walk each of the four directions forward (probe 0-3) and back (probe 4-7), counting stones.
                scan:
                while (direction < 4) {
                    // count restarts for each direction at the placed stone, and sums both halves
                    // of one line.
                    int count = 1;
                    while (probe < 8) {
                        if (direction == 0) {
                            c += probe < 4 ? 1 : -1;
                        }
                        if (direction == 1) {
                            r += probe < 4 ? 1 : -1;
                        }
                        if (direction == 2) {
                            c += probe < 4 ? 1 : -1;
                            r += probe < 4 ? 1 : -1;
                        }
                        if (direction == 3) {
                            c += probe < 4 ? 1 : -1;
                            r += probe < 4 ? -1 : 1;
                        }
                        boolean blocked;
                        // Cells outside 1 to 15 count as blocked, so the walk never reads row or
                        // column 0 or 16.
                        if (c >= 1 && c <= 15 && r >= 1 && r <= 15) {
                            if (copyBoard[r][c] == stone) {
                                count++;
                                blocked = false;
                            } else {
                                blocked = true;
                            }
                            // Example, direction 0, reply at row 8 col 8 with its colour at cols
                            // 9, 10, 7 and 6: forward reaches count 3, col 11 blocks, the position
                            // resets and probe jumps to 4; backward col 7 gives 4 and col 6 gives
                            // 5.
                            if (count >= 5) {
                                // Which flag is set depends on the colour found: this.opponent's
                                // five is a loss.
                                if (stone == this.self) {
                                    this.won = true;
                                }
                                if (stone == this.opponent) {
                                    this.lost = true;
                                }
                                break scan;
                            }
                        } else {
                            blocked = true;
                        }
                        if (!blocked) {
                            probe++;
                            continue;
                        }
                        // Blocked: go back to the reply cell; the first block switches to the
                        // backward half, the second ends this direction.
                        r = replyRow;
                        c = replyCol;
                        if (probe < 4) {
                            probe = 4;
                            continue;
                        }
                        break;
                    }
                    direction++;
                    probe = 0;
                }
                if (this.lost || this.won) {
                    copyBoard[reply.row][reply.col] = 0;
                    copyBoard[move.row][move.col] = 0;
                    if (this.won) {
                        this.lost = false;
                    }
                    return;
                }
                searchMoves(copyBoard);
                copyBoard[reply.row][reply.col] = 0;
                // A win found below ends this call too, before another move replaces path[ply].
                if (this.won) {
                    return;
                }
                replyIndex++;
            }
            // Removes self's move so the next candidate starts from this call's board.
            copyBoard[move.row][move.col] = 0;
        }
    }

    /**
     * Sets the search size from level: level 2 gives candidateCount 3, maxDepth 5 and six path
     * slots; a null level throws on unboxing. Returns path[1] when the search sets won, the top
     * cell of a fresh self scoring when it set lost, and otherwise that cell or, after 0 to 3 more
     * polls, the last polled node whose value is at least the current best's.
     */
    public final Node findBestMove(int[][] grid, int currentPlayer, Integer level) {
        candidateCount = level + 1;
        maxDepth = level + 3;
        this.path = new Node[level + 4];
        int size = candidateCount + 1;
        this.candidates = new Node[size];
        this.replies = new Node[size];
        int[][] copyBoard = copyBoard(grid);
        this.player = currentPlayer;
        // Number of extra polls for the tie-break at the end, 0 to 3.
        int nextInt = new Random().nextInt(4);
        this.board.reset(copyBoard);
        this.won = false;
        this.lost = false;
        // Replaces the array made above with one of the same length, each slot holding a Node so
        // path has no null entries.
        this.path = new Node[maxDepth + 1];
        for (int i = 0; i <= maxDepth; i++) {
            this.path[i] = new Node();
        }
        for (int i = 0; i < candidateCount; i++) {
            this.candidates[i] = new Node();
        }
        this.depth = 0;
        searchMoves(copyBoard(copyBoard));
        if (this.won) {
            return this.path[1];
        }
        // Rescores the original position for self, apart from anything the search left in
        // board.scores.
        this.board.reset(copyBoard(grid));
        scoreBoard(copyBoard(grid), this.self);
        Node best = this.board.pollBest();
        // pollBest must return a node here, or best.row throws NullPointerException.
        this.board.scores[best.row][best.col] = -1;
        if (this.lost) {
            return best;
        }
        for (int i = 0; i < nextInt; i++) {
            Node node = this.board.pollBest();
            // The >= lets an equal value replace best. Example: best 100, nextInt 2, polls of 100
            // then 90 leave the first 100 node.
            if (node != null && node.value >= best.value) {
                this.board.scores[node.row][node.col] = -1;
                best = node;
            }
        }
        return best;
    }
}
