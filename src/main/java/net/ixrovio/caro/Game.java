/*
 * Plain holder of boxed game values; every field may be null.
 */
package net.ixrovio.caro;

public class Game {
     public Integer row, col, win, point, minDelay, maxDelay, value, bonus, life, medal;
     public String tip, notify;
}
