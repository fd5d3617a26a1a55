/*
 * Holds data-binding field IDs; only _all, valued 0, is declared.
 */
package com.fenbetia.vc;

public class BR {
    public static final int _all = 0;
}
