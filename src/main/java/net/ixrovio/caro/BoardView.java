/*
 * Draws a 15x15 Caro grid backed by a 17x17 array whose drawn cells are indices 1 to 15. A tap is
 * mapped to a cell and reported to a BoardListener with the result of findLine. Pieces are never
 * stored into board here, so the owner fills board, lastMove and animating and then invalidates.
 * One-finger drags move the view and fixPosition clamps it. Two-finger pinches change scale, which
 * onMeasure clamps to 1..2 and uses to size the cells, after which onLayout may clamp the position
 * again.
 */
package net.ixrovio.caro;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import board.BoardListener;
import app.caro.main.DrawableRes;
import app.caro.main.DrawableTint;


import shape.WinChecker;

import java.util.ArrayList;

public class BoardView extends View {

    /**
     * Pixel side of one cell, set in onMeasure; it is zero until the first measure pass.
     */
    public int cellSize = 0;
    /**
     * Row and column of the highlighted last move, as 1-based board indices.
     */
    public Integer[] lastMove;
    /**
     * Cell values: 0 empty, 1 drawn as X, 2 drawn as O; the size 17 lets 1-based indices up to 15
     * fit with a spare border.
     */
    public final int[][] board = new int[17][17];
    public final Paint paint = new Paint(); // Bút vẽ

    /**
     * Passed to findLine and reported as the winner; setPlayer and setStartGame set it.
     */
    public int player = 1;

    public boolean clickable = false;


    public final Drawable symbolX;
    public final Drawable symbolO;
    /**
     * When true, onDraw plays the animated symbol on lastMove instead of the static selected one.
     */
    public boolean animating;
    public final ArrayList moves = new ArrayList();

//    Movement
    public long lastTouchTime;
    /**
     * Raw screen point of the last ACTION_DOWN, used to tell a tap from a drag.
     */
    public float downRawX, downRawY;
    /**
     * View position minus the raw touch point at ACTION_DOWN; adding it to a later raw point keeps
     * the same spot under the finger while dragging.
     */
    public float dragOffsetX, dragOffsetY;

    /**
     * 0 none, 1 drag, 2 pinch zoom.
     */
    public int touchMode = 0;
    public final PointF downPoint = new PointF();
    public final PointF zoomCenter = new PointF();
    /**
     * Finger spacing when the pinch began; every later move is compared with it.
     */
    public float startDistance = 1f;

    public BoardListener listener;
    public final WinChecker rules = new WinChecker(17);

//    View

    public boolean pendingFix;
    /**
     * Zoom factor, kept in [1, 2] only by onMeasure; touch handling can push it outside that range
     * until the next measure.
     */
    public float scale = 1;
    /**
     * Smallest measured width-based size seen, plus one; fixPosition treats it as the unzoomed
     * size.
     */
    public int defaultWidth = 0;
    public int defaultHeight = 0;
    /**
     * -1 means unset; the first onDraw takes getX, and fixPosition recomputes it.
     */
    public float originX = -1;
    public float originY = -1;

    public int[][] getBoard() {
        return board;
    }

    public BoardView(Context context, AttributeSet attrs) {
        super(context, attrs, 0); // Khởi tạo View

        for (int i = 0; i < 17; i++) {
            for (int j = 0; j < 17; j++) {
                board[i][j] = 0;
            }
        }

        // Bounds are set to one cell in onMeasure; until then these drawables have no size.
        symbolX = ContextCompat.getDrawable(
                getContext(),
                DrawableRes.ic_symbol_x
        );
        symbolO = ContextCompat.getDrawable(
                getContext(),
                DrawableRes.ic_symbol_o
        );
        paint.setColor(Color.DKGRAY); // Màu xám đậm cho lưới
    }

    /**
     * The board is not written here. The listener gets win equal to player when findLine finds 5
     * or more in a row, otherwise -1.
     */
    public final void placeMove(int row, int col) {
        // An occupied cell is ignored without calling the listener.
        if (board[row][col] != 0) {
            return;
        }
        // Cancels any drag or pinch in progress.
        touchMode = 0;
        int win = rules.findLine(board, row, col, player).size() >= 5 ? player : -1;
        if (listener != null) listener.onMove(row, col, win);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Clamped here because touch handling changes scale freely and then calls requestLayout.
        if (scale < 1) scale = 1;
        if (scale > 2) scale = 2;

        // Note the naming: size comes from the height and size1 from the width.
        int size = (int) Math.floor(scale * getMeasuredHeight());
        int size1 = (int) Math.floor(scale * getMeasuredWidth());

        // Tìm giá trị gần nhất chia hết cho 15 (nhỏ hoặc bằng size)
        int finalSize = size1 - (size1 % 15);
        int finalSize1 = size - (size % 15);
        // Example at scale 1 with width 1080 and height 1500: finalSize 1080, finalSize1 1500, so
        // the square side is 1080 and cellSize is 72.
        int finalSize2 = Math.min(finalSize1, finalSize);
        // Tính toán kích thước ô cờ
        cellSize = finalSize2 / 15;

        // One extra pixel so the last grid line at 15 * cellSize falls inside the view.
        finalSize2 = finalSize2 + 1;

        // Keeps only the smallest size seen, so zooming in never raises these values.
        if (defaultWidth == 0 || finalSize < defaultWidth) {
            defaultWidth = finalSize + 1;
        }
        if (defaultHeight == 0 || finalSize1 < defaultHeight) {
            defaultHeight = finalSize1 + 1;
        }
        Log.v("onMeasure", finalSize2 + " | defaultWidth" + defaultWidth + " | defaultHeight" + defaultHeight);

        symbolX.setBounds(0, 0, cellSize, cellSize);
        symbolO.setBounds(0, 0, cellSize, cellSize);
        // Forces a square view whatever the parent's spec.
        setMeasuredDimension(finalSize2, finalSize2);
    }
    @Override
    public void onDraw(Canvas canvas) {
        if (paint == null) {
            Log.v("paint", "null");
        }
        Log.v("onDraw", "onDraw " + getWidth());
        // Draws 16 lines each way from 0 to 15 * cellSize, framing 15 x 15 cells.
        int boardSize = cellSize * 15;
        for (int i = 0; i <= 15; i++) {
            float x = i * cellSize;
            canvas.drawLine(x, 0, x, boardSize, paint);
            canvas.drawLine(0, x, boardSize, x, paint);
        }


        // Only the first draw records the view position; later values come from fixPosition.
        originX = originX == -1 ? getX() : originX;
        originY = originY == -1 ? getY() : originY;
        Log.v("onDraw", originX + " " + originY);


        // While lastMove is null only the grid is drawn, even if board holds pieces.
        if (lastMove != null) {
            for (int i = 1; i < 16; i++) {
                for (int j = 1; j < 16; j++) {
                    if (board[i][j] != 0) {
                        if (lastMove[0] != i || lastMove[1] != j) {
                            // Board index (i, j) maps to the cell at column j - 1 and row i - 1,
                            // because index 1 is the first drawn cell.
                            canvas.translate((j - 1) * cellSize, (i - 1) * cellSize);
                            if (board[i][j] == 1 && symbolX != null) symbolX.draw(canvas);
                            if (board[i][j] == 2 && symbolO != null) symbolO.draw(canvas);
                            // Undoing the translate lets the next piece start again from the
                            // canvas origin.
                            canvas.translate(-(j - 1) * cellSize, -(i - 1) * cellSize);
                        }
                    }
                }
            }
            // Any value other than 1 here picks the O drawable.
            int symbol = board[lastMove[0]][lastMove[1]];
            if (animating) {
                int id;
                id = symbol == 1 ? DrawableRes.avd_anim_x : DrawableRes.avd_anim_o;
                // While animating is true, each draw creates and starts a new animated drawable
                // and registers a DrawableTint built with this view as its callback.
                AnimatedVectorDrawableCompat drawable = AnimatedVectorDrawableCompat.create(getContext(), id);
                if (drawable != null) {
                    drawable.setBounds(0, 0, cellSize, cellSize);
                    drawable.start();
                    // No translate back follows, since this is the last drawing step.
                    canvas.translate((lastMove[1] - 1) * cellSize, (lastMove[0] - 1) * cellSize);
                    drawable.registerAnimationCallback(new DrawableTint(this, 0));
                    drawable.draw(canvas);
                }
            } else {
                int id;
                id = symbol == 1 ? DrawableRes.ic_symbol_x_select : DrawableRes.ic_symbol_o_select;
                VectorDrawableCompat drawable = VectorDrawableCompat.create(getResources(), id, null);
                if (drawable != null) {
                    drawable.setBounds(0, 0, cellSize, cellSize);
                    canvas.translate((lastMove[1] - 1) * cellSize, (lastMove[0] - 1) * cellSize);
                    drawable.draw(canvas);
                }
            }
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // After a pinch that shrank the view, the position is clamped again once the new layout
        // left edge differs from the current X.
        if (pendingFix && left != getX()) {
            fixPosition();
        }
        Log.v("onLayout", changed + " " + left + " " + top + " " + right + " " + bottom);
        Log.v("onLayout", changed + " " + getX() + " " + getY() + " " + defaultWidth + " " + defaultHeight);
        // Cleared on every layout, so a pending clamp that was not applied is dropped.
        pendingFix = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Xử lý sự kiện chạm
        int action = event.getAction() & MotionEvent.ACTION_MASK;

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                lastTouchTime = System.currentTimeMillis();
                dragOffsetX = getX() - event.getRawX();
                dragOffsetY = getY() - event.getRawY();
                Log.v("ACTION_DOWN", event.getX() + " " + event.getY());

                // View-local coordinates, used later to map a tap to a cell; the raw coordinates
                // above measure movement.
                downPoint.set(event.getX(), event.getY());
                Log.d("BoardView", "mode=DRAG");
                touchMode = 1;

                break;
            case MotionEvent.ACTION_UP:
                long time = System.currentTimeMillis() - lastTouchTime;
                float dx = downRawX - event.getRawX();
                float dy = downRawY - event.getRawY();
                float distance = (float) Math.sqrt(dx * dx + dy * dy) / getResources().getDisplayMetrics().density;
                // A tap is a release within 300 ms and under 20 dp from the down point; for
                // example, 150 px of movement at density 3 is 50 dp, so no move is made.
                if (time < 300 && distance < 20) {
                    touchMode = 0;
                    if (clickable) {
                        touchMode = 0;
                        // Uses the down position, not the release position; for example, downPoint
                        // (150, 40) with cellSize 72 gives col 3 and row 1.
                        int col = (int) Math.floor(downPoint.x / cellSize) + 1; // col là cột liên quan đến x
                        int row = (int) Math.floor(downPoint.y / cellSize) + 1;  // row là hàng liên quan đến y
                        // Same occupancy check and win test as placeMove; the listener decides
                        // what gets stored.
                        if (board[row][col] == 0) {
                            int win = rules.findLine(board, row, col, player).size() >= 5 ? player : -1;
                            if (listener != null) listener.onMove(row, col, win);
                        }
                    }
                    Log.v("ACTION_UP", "performClick " + time + " " + distance);
                }
                touchMode = 0;
                Log.d("BoardView", "ACTION_POINTER_UP: mode=NONE");
                break;
            case MotionEvent.ACTION_POINTER_UP:
                touchMode = 0;
                Log.d("BoardView", "ACTION_POINTER_UP: mode=NONE");
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                startDistance = spanDistance(event);
                Log.d("BoardView", "oldDist=" + startDistance);
                // A pinch starts only if the first two pointers are more than 10 px apart;
                // otherwise touchMode is left as it was and a drag continues.
                if (startDistance > 10f) {
                    zoomCenter.set(
                            (event.getX(0) + event.getX(1)) / 2,
                            (event.getY(0) + event.getY(1)) / 2
                    );
                    touchMode = 2;
                    Log.d("BoardView", "mode=ZOOM");
                }
                break;

            case MotionEvent.ACTION_MOVE:
                Log.d("BoardView", "ACTION_MOVE: " + touchMode);
                if (touchMode == 1) {
                    float newX = event.getRawX() + dragOffsetX;
                    float newY = event.getRawY() + dragOffsetY;
                    setY(newY);
                    setX(newX);
                    // Clamped right away so the board can't be dragged outside its allowed range.
                    fixPosition();

                    Log.v("newXY", newX + " " + newY + " " + originX + " " + getScaleX());

                } else if (touchMode == 2) {
                    float newDist = spanDistance(event);
                    Log.d("BoardView", "newDist=" + newDist);
                    if (newDist > 10f) {
                        // Both branches add scaleFactor - 1, measured against the pinch's starting
                        // spacing rather than the previous event; for example, scale 1 with start
                        // 100 px and two moves at 120 px gives 1.2 and then 1.4.
                        float scaleFactor = newDist / startDistance;
                        scale = (scaleFactor > 1f)
                                ? scale + scaleFactor - 1f
                                : scale - 1f + scaleFactor;
                        // Moves the view left and up by the scale value in pixels.
                        float distanceX = getX() - scale;
                        float distanceY = getY() - scale;
                        if (scaleFactor <= 1f) {
                            // Shrinking can leave the view outside its bounds, so onLayout clamps
                            // it after the new size applies.
                            pendingFix = true;
                        }
                        setX(distanceX);
                        setY(distanceY);
                        // requestLayout makes onMeasure apply the new scale.
                        requestLayout();
                        invalidate();
                        Log.d("BoardView", "scale= " + scale);
                    }
                }
                break;
        }
        // Every event is consumed so this view keeps receiving the whole gesture.
        return true;
    }

    /**
     * Needs at least two pointers; returns the pixel distance between pointer 0 and pointer 1.
     */
    public static float spanDistance(MotionEvent ev) {
        float dx = ev.getX(0) - ev.getX(1);
        float dy = ev.getY(0) - ev.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    public void fixPosition() {
        float x = getX(), y = getY();
        Log.v("fixPosition0", x + " " + y + " startX " + originX + " startY " + originY + " " + defaultWidth + " " + getWidth() + " " + defaultHeight + " " + getHeight());

        // A view at least as wide as its unzoomed size gets origin 0; a narrower one gets half the
        // difference, which centres it in the unzoomed width.
        if (getWidth() >= defaultWidth - 1) {
            originX = 0;
        } else {
            originX = Math.abs((getWidth() - defaultWidth) / 2f);
        }
        if (getHeight() >= defaultHeight - 1) {
            originY = 0;
        } else {
            originY = Math.abs((getHeight() - defaultHeight) / 2f);
        }

        // Example, zoomed: defaultWidth 1081 and width 1621 give originX 0, so x is held in [-540,
        // 0].
        if (x < originX + defaultWidth - getWidth()) {
            x = originX + defaultWidth - getWidth();
        }
        if (y < originY + defaultHeight - getHeight()) {
            y = originY + defaultHeight - getHeight();
        }
        // This check runs last and wins when the lower bound exceeds originX; for example, width
        // 901 and defaultWidth 1081 give originX 90 and a lower bound of 270, so x ends at 90.
        if (x > originX) {
            x = originX;
        }
        if (y > originY) {
            y = originY;
        }
        Log.v("fixPosition1", x + " " + y);

        setX(x);
        setY(y);
    }

    public void setClickAble(boolean set) {
        clickable = set;
        Log.v("setClickAble", player + "" + set);
    }

    public void setPlayer(int n) {
        player = n;
        // Setting the player also enables taps.
        clickable = true;
        Log.v("setPlayer", player + "");
    }

    public void setMyListener(BoardListener listener) {
        this.listener = listener;
    }

    /**
     * Clears cells, moves and lastMove but leaves clickable and scale unchanged; invalidate
     * redraws the empty grid.
     */
    public void setStartGame(int player) {
        this.player = player;
        for (int i = 0; i < 17; i++) {
            for (int j = 0; j < 17; j++) {
                board[i][j] = 0;
            }
        }
        moves.clear();
        lastMove = null;
        invalidate();
    }


}
