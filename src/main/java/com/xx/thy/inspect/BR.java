/*
 * Bindable property ids; InnerBrLookup in DataBinderMapperImpl maps each back to its name.
 */
package com.xx.thy.inspect;

public class BR {
  public static final int _all = 0;

  public static final int bean = 1;

  public static final int data = 2;

  public static final int vm = 3;
}
