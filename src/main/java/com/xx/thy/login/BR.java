/*
 * Integer ids of bindable names, used by this module's bindings and mapper.
 */
package com.xx.thy.login;

public class BR {
  public static final int _all = 0;

  public static final int bean = 1;

  public static final int data = 2;

  public static final int vm = 3;
}
