/*
 * Declares an empty class with no fields or methods at all.
 */
package com.fenbetia.vc;

public class DataBindingInfo {}
