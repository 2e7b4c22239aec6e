/*
 * Integer ids that data binding uses in setVariable and notifyPropertyChanged to name a layout
 * variable; every variable name has one fixed id.
 */
package com.welsalia.common;

/**
 * Binding variable ids of the library's layouts. 0 to 12 follow DataBinderMapperImpl's table; the
 * contact-us variables come after them.
 */
public class BR {
  /**
   * Id 0 is the data binding wildcard: notifying it refreshes every bound property.
   */
  public static final int _all = 0;

  public static final int imgRs = 1;

  public static final int loadMoreState = 2;

  public static final int onClickBack = 3;

  public static final int onClickCancel = 4;

  public static final int onClickClose = 5;

  public static final int onClickConfirm = 6;

  public static final int onClickJump = 7;

  public static final int page = 8;

  public static final int position = 9;

  public static final int title = 10;

  public static final int url = 11;

  public static final int viewModel = 12;

  public static final int email = 13;

  public static final int onClickListener = 14;
}
