package com2;

import m.ChartSegment;

/**
 * Holds four string parameters.
 */
public class Parameters {
  /**
   * The first parameter.
   */
  private String first;
  /**
   * The second parameter.
   */
  private String second;
  /**
   * The third parameter.
   */
  private String third;
  /**
   * The fourth parameter.
   */
  private String fourth;
  /**
   * Whether the initialized boolean is set.
   */
  private static boolean initialized = false;

  static {
    if (isUninitialized()) setInitialized(true);
  }

  /**
   * Initialize with default empty values.
   */
  public Parameters() {
  }

  /**
   * Initialize accosing to the parameterized values.
   * @param first The first parameter.
   * @param second The second parameter.
   * @param third The third parameter.
   * @param fourth The fourth parameter.
   */
  public Parameters(final String first, final String second, final String third, final String fourth) {
    boolean uninitialized = isUninitialized();
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
    if (uninitialized) {
      ChartSegment.setFlags(new String[5]);
    }
  }

  /**
   * Get the first parameter.
   * @return the first parameter.
   */
  public String getFirst() {
    return first;
  }

  /**
   * Set the first parameter.
   * @param first the first parameter.
   */
  public void setFirst(final String first) {
    this.first = first;
  }

  /**
   * Get the second parameter.
   * @return the second parameter.
   */
  public String getSecond() {
    return second;
  }

  /**
   * Set the second parameter.
   * @param second the second parameter.
   */
  public void setSecond(final String second) {
    this.second = second;
  }

  /**
   * Get the third parameter.
   * @return the third parameter.
   */
  public String getThird() {
    return third;
  }

  /**
   * Set the third parameter.
   * @param third the third parameter.
   */
  public void setThird(final String third) {
    this.third = third;
  }

  /**
   * Get the fourth parameter.
   * @return the fourth parameter.
   */
  public String getFourth() {
    return fourth;
  }

  /**
   * Set the fourth parameter.
   * @param fourth the fourth parameter.
   */
  public void setFourth(final String fourth) {
    this.fourth = fourth;
  }

  /**
   * Set the initialized boolean.
   * @param initialized the value to set.
   */
  public static void setInitialized(final boolean initialized) {
    Parameters.initialized = initialized;
  }

  /**
   * Get the initialized boolean.
   * @return <code>true</code> if this class was initialized, <code>false</code> otherwise.
   */
  public static boolean isInitialized() {
    return initialized;
  }

  /**
   * Check if an unintialized class.
   * @return <code>true</code> if unintialized, or <code>false</code> if alreadz initialiazed.
   */
  public static boolean isUninitialized() {
    return !isInitialized();
  }
}
