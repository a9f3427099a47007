/*
 * Integer ids for data-binding variable names, matching InnerBrLookup in DataBinderMapperImpl.
 */
package com.ralrono.sports;

public class BR {
  public static final int _all = 0;

  public static final int bean = 1;

  public static final int click = 2;

  public static final int viewModel = 3;

  public static final int vm = 4;
}
