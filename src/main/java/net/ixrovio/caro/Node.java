/*
 * Plain holder pairing an int value with a column and row.
 */
package net.ixrovio.caro;

public class Node {
    public int value, col, row;
}
