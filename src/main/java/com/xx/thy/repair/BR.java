/*
 * Integer ids for bindable names, matching the mapper's name lookup table.
 */
package com.xx.thy.repair;

public class BR {
  public static final int _all = 0;

  public static final int bean = 1;

  public static final int data = 2;

  public static final int vm = 3;
}
