/*
 * Fixed ids that binding classes and DataBinderMapperImpl use to name layout variables;
 * InnerBrLookup in the mapper turns the same numbers back into these names.
 */
package com.welsalia.word;

/**
 * Binding variable ids of the app, in the alphabetical order data binding gives them across the
 * merged modules. The checked-in bindings use these values as literals (bean 1,
 * onItemClickListener 18, page 19, viewModel 24, vm 25), so they must not move. Ids 11 to
 * 17 and 23 belong to variables of layouts this project does not have.
 */
public class BR {
  /**
   * Id 0 is the library's token for all properties at once, not a variable of any layout.
   */
  public static final int _all = 0;

  public static final int bean = 1;

  public static final int email = 2;

  public static final int imgRs = 3;

  public static final int loadMoreState = 4;

  public static final int onClickBack = 5;

  public static final int onClickCancel = 6;

  public static final int onClickClose = 7;

  public static final int onClickConfirm = 8;

  public static final int onClickJump = 9;

  public static final int onClickListener = 10;

  /**
   * Because of the gap before 18, convertBrIdToString returns null for 11 to 17.
   */
  public static final int onItemClickListener = 18;

  public static final int page = 19;

  public static final int position = 20;

  public static final int title = 21;

  public static final int url = 22;

  public static final int viewModel = 24;

  public static final int vm = 25;
}
