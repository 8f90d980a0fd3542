/*
 * Gson-mapped record that App stores; iap keeps its IAP entries in insertion order.
 */
package net.ixrovio.caro;

import java.util.LinkedHashMap;

public class Data {
    public String notify, userId, rewardId, interId;
    public LinkedHashMap<String, IAP> iap;
}
