/*
 * Integer ids for the binding variables bean, data and vm, counted from _all at zero.
 */
package com.xx.thy.home;

public class BR {
  public static final int _all = 0;

  public static final int bean = 1;

  public static final int data = 2;

  public static final int vm = 3;
}
