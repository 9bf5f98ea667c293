/*
 * Integer ids for the bindable properties that layouts and bindings refer to; InnerBrLookup in
 * DataBinderMapperImpl maps the same ids back to these names, so both must change together.
 */
package alvotia.com;

public class BR {
  public static final int _all = 0;

  public static final int attemptedMockTestCount = 2;

  public static final int attemptedQuestionCount = 3;

  public static final int isBoardClassInvisible = 13;

  public static final int isExtraInfoRequired = 14;

  public static final int obj = 19;

  public static final int totalMockTestCount = 24;

  public static final int totalQuestionCount = 25;

  public static final int totalVideosCount = 27;

  public static final int totalWatchTime = 28;

  public static final int watchTime = 29;

  public static final int watchedVideosCount = 30;
}
