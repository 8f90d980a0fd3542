/*
 * Robolectric tests of a caro round against the bot. open builds MainActivity, stores level 2,
 * enters the game and caches the GameFragment, its BoardView and the two symbols for human and
 * bot. Tests write stones straight into board.board and board.moves with put, then play through
 * real touch events or buttons. They advance the main looper's clock so the bot's delayed move,
 * the end message and the result dialog run. A dialog is taken as the last child of the fragment's
 * content or root view.
 */
package net.ixrovio.caro;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;
import app.caro.main.AdManager;
import app.caro.main.DrawableRes;
import app.caro.main.IdRes;
import app.caro.main.RawRes;
import app.caro.main.SoundManager;
import app.caro.main.StringRes;
import java.util.concurrent.TimeUnit;
import net.ixrovio.caro.game.GameFragment;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    MainActivity activity;
    ActivityController<MainActivity> controller;
    GameFragment game;
    BoardView board;
    /**
     * h and b are the human and bot symbols, copied once in open. Symbol 1 is X, as the icon check
     * shows.
     */
    int h, b;

    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    @Before
    public void open() {
        // Clearing these singletons makes each activity create its own; the sound checks read
        // SoundManager.instance.soundPool afterwards.
        AdManager.instance = null;
        SoundManager.instance = null;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        // Stored before the game opens. The robot label expects level_bot formatted with 3, one
        // more than this stored value.
        App.prefs.edit().putInt("level", 2).commit();
        activity.navigateTo(IdRes.action_global_game);
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(IdRes.nav_host_fragment_activity_main);
        game = (GameFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        board = game.boardView;
        h = game.humanSymbol;
        b = game.botSymbol;
    }

    void advance(long ms) { ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS); }

    /** The start delay passes (and the bot's opening move, when it holds X); the board is then cleared. */
    void humanTurn() {
        // 500 ms covers the start delay. When the bot holds X it moves first, so another 1000 ms
        // runs its move. setStartGame(h) then leaves the human to move on a cleared board.
        advance(500);
        if (game.currentPlayer != h) advance(1000);
        board.setStartGame(h);
    }

    void put(int who, int row, int... cols) {
        // Writes stones without any turn or win checks. Appending to moves keeps the move count
        // including them, as assertions on moves.size() rely on.
        for (int c : cols) { board.board[row][c] = who; board.moves.add(new Integer[]{row, c}); }
    }

    void touch(int row, int col, float dx) {
        // Rows and columns are 1-based and each is aimed at its cell's centre; for example, col 8
        // with a cellSize of 40 gives x = 300. dx shifts only the UP event, so a dx of 100 makes a
        // drag.
        float x = (col - 0.5f) * board.cellSize, y = (row - 0.5f) * board.cellSize;
        long t = SystemClock.uptimeMillis();
        board.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x + dx, y, 0));
    }

    void tap(int row, int col) { touch(row, col, 0); }

    View dialog(ViewGroup parent) { return parent.getChildAt(parent.getChildCount() - 1); }

    void click(View dialog, int id) { dialog.findViewById(id).performClick(); }

    String text(int id) { return ((TextView) activity.findViewById(id)).getText().toString(); }

    @Test
    public void theScreenShowsPlayersLevelCoinsAndTheStart() {
        assertEquals(App.loadOrCreateName(), text(IdRes.tv_player_human));
        assertEquals(game.getString(StringRes.level_bot, 3), text(IdRes.tv_player_robot));
        assertEquals("5", text(IdRes.tv_tip));
        assertEquals(h == 1 ? DrawableRes.ic_symbol_x : DrawableRes.ic_symbol_o,
                shadowOf(game.binding.imgHuman.getDrawable()).getCreatedFromResId());
        // Full alpha marks the side to move. X opens, so the bright panel is whichever side holds
        // X.
        assertEquals(h == 1 ? 1f : 0.5f, game.binding.lnPlayerHuman.getAlpha(), 0f);
        assertEquals(h == 1 ? 0.5f : 1f, game.binding.lnPlayerRobot.getAlpha(), 0f);
        advance(500);
        assertTrue(shadowOf(SoundManager.instance.soundPool).wasResourcePlayed(RawRes.start));
        assertEquals(game.getString(StringRes.start), text(IdRes.tv_notify));
    }

    @Test
    public void humanFiveWinsAndIsCountedAlsoAfterTheViewIsRecreated() {
        humanTurn();
        // The human holds (4,10), (5,9), (7,7) and (8,6), a diagonal with a gap at (6,8). The tap
        // fills the gap and makes five. The bot's row-2 stones, spaced two apart, make no threat.
        put(h, 4, 10); put(h, 5, 9); put(h, 7, 7); put(h, 8, 6);
        put(b, 2, 2, 4, 6, 8);
        tap(6, 8);
        // The last move is drawn animated, then highlighted once the animation has ended.
        assertTrue(board.animating);
        // Draws into an offscreen bitmap while the last move is still animating.
        board.draw(new Canvas(Bitmap.createBitmap(board.getWidth(), board.getHeight(), Bitmap.Config.ARGB_8888)));
        assertEquals(Integer.valueOf(h), game.lastWinner);
        assertEquals("1", text(IdRes.win_count_human));
        assertEquals("0", text(IdRes.win_count_robot));
        assertEquals(game.getString(h == 1 ? StringRes.x_won : StringRes.o_won), text(IdRes.tv_notify));
        // After 1300 ms the animation has ended and the result dialog sits on top of the content
        // view.
        advance(1300);
        assertFalse(board.animating);
        View result = dialog(game.binding.content);
        assertEquals(game.getString(StringRes.you_win), ((TextView) result.findViewById(IdRes.tv_result)).getText());
        click(result, IdRes.btn_continue);
        assertNull(result.getParent());

        // A recreated view draws new symbols and shows each side's wins under it.
        FragmentManager fragments = game.getParentFragmentManager();
        // Detaching and attaching with commitNow rebuilds the fragment's view synchronously. The
        // labels must still show winCounts indexed by each side's symbol.
        fragments.beginTransaction().detach(game).commitNow();
        fragments.beginTransaction().attach(game).commitNow();
        assertEquals(String.valueOf(game.winCounts[game.humanSymbol]), text(IdRes.win_count_human));
        assertEquals(String.valueOf(game.winCounts[game.botSymbol]), text(IdRes.win_count_robot));
    }

    @Test
    public void botCompletesItsOwnFourBeforeBlocking() {
        humanTurn();
        // The bot has four in row 5, open at columns 3 and 8. The human's tap makes a four in row
        // 10. The bot must take its own five instead of blocking; the finish sound plays and the
        // win sound does not.
        put(b, 5, 4, 5, 6, 7);
        put(h, 10, 4, 5, 6); put(h, 12, 9);
        tap(10, 7);
        advance(1000);
        assertTrue(board.board[5][3] == b || board.board[5][8] == b);
        assertEquals(Integer.valueOf(b), game.lastWinner);
        assertEquals("1", text(IdRes.win_count_robot));
        assertTrue(shadowOf(SoundManager.instance.soundPool).wasResourcePlayed(RawRes.finish));
        assertFalse(shadowOf(SoundManager.instance.soundPool).wasResourcePlayed(RawRes.win));
        advance(1300);
        View result = dialog(game.binding.content);
        assertEquals(game.getString(StringRes.you_lose), ((TextView) result.findViewById(IdRes.tv_result)).getText());
        // Tapping fn_container closes the result dialog just as continue does.
        click(result, IdRes.fn_container);
        assertNull(result.getParent());
    }

    @Test
    public void botBlocksTheHumansOpenFour() {
        humanTurn();
        // The tap turns the human's three into an open four, columns 5 to 8. The bot must take
        // column 4 or 9, and no one has won yet.
        put(h, 8, 5, 6, 7);
        put(b, 3, 3); put(b, 12, 12); put(b, 3, 12);
        tap(8, 8);
        advance(1000);
        assertTrue(board.board[8][4] == b || board.board[8][9] == b);
        assertNull(game.lastWinner);
    }

    @Test
    public void botBlocksAFourClosedAtOneEndOnceItsSearchSeesTheHumansFive() {
        humanTurn();
        // Lowered to level 1 after the round has started, so the bot's search uses it for this
        // move.
        App.prefs.edit().putInt("level", 1).commit();
        // The human's column-4 stones at rows 5 to 7, plus the tapped (8,4), make a four whose top
        // is closed by the bot's (4,4). That leaves (9,4) as the only block. The bot takes it,
        // gameState.lost is set, and no winner exists yet.
        put(h, 4, 10); put(h, 5, 4); put(h, 6, 4); put(h, 7, 4, 11);
        put(b, 4, 4, 12); put(b, 7, 12); put(b, 8, 8); put(b, 12, 9);
        tap(8, 4);
        advance(1000);
        assertEquals(b, board.board[9][4]);
        assertTrue(game.gameState.lost);
        assertNull(game.lastWinner);
    }

    @Test
    public void searchScoresEachPlyOnItsOwnBoard() {
        // At level 0 the search follows one line. After its (9,7) the human's reply (8,9) leaves
        // X_XX in row 8, which the next bot move blocks at (8,8), so the line holds no five.
        humanTurn();
        put(h, 6, 11); put(h, 8, 7, 10); put(h, 10, 7);
        put(b, 9, 6); put(b, 10, 5, 10);
        game.gameState.findBestMove(board.getBoard(), b, 0);
        // lost stays false, so no five was scored along the line the search followed.
        assertFalse(game.gameState.lost);
    }

    @Test
    public void aFullBoardIsADrawWhenTheBotFillsTheLastCell() {
        humanTurn();
        for (int r = 1; r <= 15; r++)
            for (int c = 1; c <= 15; c++)
                if (r * 15 + c < 239) put((c / 2 + r) % 2 == 0 ? h : b, r, c);
        tap(15, 14);
        advance(1000);
        assertEquals(b, board.board[15][15]);
        // lastWinner 0 marks a draw, and the robot's win count stays 0.
        assertEquals(Integer.valueOf(0), game.lastWinner);
        advance(1300);
        View result = dialog(game.binding.content);
        assertEquals(game.getString(StringRes.draw), ((TextView) result.findViewById(IdRes.tv_result)).getText());
        assertEquals("0", text(IdRes.win_count_robot));
    }

    @Test
    public void restartAlternatesTheOpeningSymbolAndOnlyTheHumanTaps() {
        humanTurn();
        // Each restart alternates the opener: first symbol 2, then 1, whichever side the human
        // holds. A tap at (1,1) places a stone only when the human opened. After 1500 ms the moves
        // count 2 (human then bot) or 1 (bot only).
        for (int opener : new int[]{2, 1}) {
            game.binding.btnNew.performClick();
            click(dialog(game.binding.content), IdRes.btn_resign);
            assertEquals(opener, game.currentPlayer);
            assertEquals(opener, board.player);
            assertTrue(board.moves.isEmpty());
            tap(1, 1);
            assertEquals(opener == h ? h : 0, board.board[1][1]);
            advance(1500);
            assertEquals(opener == h ? 2 : 1, board.moves.size());
        }
    }

    @Test
    public void resignReturnsToTheMenu() {
        game.binding.btnExit.performClick();
        // Resign from the exit dialog leaves the game and lands on the menu.
        click(dialog(game.binding.content), IdRes.btn_resign);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(IdRes.navigation_menu, activity.navController.getCurrentDestination().getId());
    }

    @Test
    public void tipSpendsACoinAndPlaysTheHumansBestMove() {
        humanTurn();
        // With exactly one coin and a four in row 8, columns 4 to 7, the tip plays the human's
        // winning end. It spends the coin, shows 0 and disables the tip button.
        App.setCoin(1L);
        put(h, 8, 4, 5, 6, 7);
        put(b, 2, 2, 4, 6, 8);
        game.binding.btnTip.performClick();
        click(dialog(game.binding.root), IdRes.btn_watch);
        assertTrue(board.board[8][3] == h || board.board[8][8] == h);
        assertEquals(Integer.valueOf(h), game.lastWinner);
        assertEquals(0L, App.getCoin());
        assertEquals("0", text(IdRes.tv_tip));
        assertFalse(game.binding.btnTip.isEnabled());
    }

    @Test
    public void zoomCyclesOneOneAndAHalfTwo() {
        int cell = board.cellSize;
        // Each click steps 1 → 1.5 → 2 → 1. 20 ms lets the change apply. cellSize follows the base
        // size times the scale, within 1 for truncation.
        for (float scale : new float[]{1.5f, 2f, 1f}) {
            game.binding.btnZoom.performClick();
            advance(20);
            assertEquals(scale, board.scale, 0f);
            assertEquals((int) (cell * scale), board.cellSize, 1);
        }
    }

    @Test
    public void takenCellsDragsAndTapsOutOfTurnPlaceNothing() {
        humanTurn();
        // The bot's stone makes the tap on (8,8) do nothing, and a 100 px drag places nothing.
        // (9,9) is accepted, then (10,10) is ignored because it is the bot's turn. After 1000 ms
        // the bot has moved and the human may tap again.
        put(b, 8, 8);
        tap(8, 8);
        touch(9, 9, 100);
        assertEquals(1, board.moves.size());
        tap(9, 9);
        tap(10, 10);
        assertEquals(2, board.moves.size());
        assertEquals(0.5f, game.binding.lnPlayerHuman.getAlpha(), 0f);
        assertEquals(1f, game.binding.lnPlayerRobot.getAlpha(), 0f);
        advance(1000);
        assertEquals(3, board.moves.size());
        assertEquals(h, game.currentPlayer);
        assertTrue(board.clickable);
    }
}
