/*
 * Holds one command-line option's path, title and option text, and sorts the option by its leading
 * character into a mode with debug and log flags. The constructor reads a marker from FlowMarker
 * before sorting and may set a new marker afterwards. Getters expose the state, and the mode,
 * option and ready values can be replaced later without recomputing the others.
 */
package unnamed;

import m.ChartSegment;

public class CliOption {
  /**
   * The constructor assigns one of these to mode; a mode of 0 means no known prefix matched.
   */
  public static int MODE_FLAG = 1;
  public static int MODE_DEBUG = 2;
  public static int MODE_LOG = 3;
  public static int MODE_SILENT = 4;
  public static int MODE_CACHE = 5;
  public static int MODE_BATCH = 5;
  int mode;
  boolean debugEnabled;
  String fallback;
  boolean ready;
  String option;
  String title;
  String path;
  boolean logEnabled;

  CliOption(String path, String title, String option) {
    this(path, title, option, (String)null);
  }

  /**
   * Path and option must be non-null, since methods are called on both. Each prefix is a different
   * single character, so at most one check matches, e.g. "log" sets MODE_LOG, logEnabled and the
   * fallback. For any other option the fallback stays null.
   */
  CliOption(String path, String title, String option, String fallback) {
    String marker = FlowMarker.get();
    this.mode = 0;
    this.debugEnabled = false;
    this.logEnabled = false;
    this.ready = false;
    this.path = path;
    this.title = title;
    this.option = option;
    int slash = path.lastIndexOf("/");
    if(slash > -1) {
      // result is not used
      path.substring(slash);
    }

    // while the marker is null the first matching prefix ends the checks,
    // otherwise the later checks run as well
    checks: {
      try {
        if(option.startsWith("d")) {
          this.mode = MODE_DEBUG;
          this.debugEnabled = true;
          if(marker == null) {
            break checks;
          }
        }
      } catch (ChartSegment e) {
        throw passThrough(e);
      }

      try {
        if(option.startsWith("l")) {
          this.mode = MODE_LOG;
          this.logEnabled = true;
          this.fallback = fallback;
          if(marker == null) {
            break checks;
          }
        }
      } catch (ChartSegment e) {
        throw passThrough(e);
      }

      try {
        if(option.startsWith("-")) {
          this.mode = MODE_FLAG;
          if(marker == null) {
            break checks;
          }
        }
      } catch (ChartSegment e) {
        throw passThrough(e);
      }

      try {
        if(option.startsWith("s")) {
          this.mode = MODE_SILENT;
          if(marker == null) {
            break checks;
          }
        }
      } catch (ChartSegment e) {
        throw passThrough(e);
      }

      try {
        if(option.startsWith("c")) {
          this.mode = MODE_CACHE;
          if(marker == null) {
            break checks;
          }
        }
      } catch (ChartSegment e) {
        throw passThrough(e);
      }

      try {
        if(option.startsWith("b")) {
          this.mode = MODE_BATCH;
        }
      } catch (ChartSegment e) {
        throw passThrough(e);
      }
    }

    // Runs after the sorting whichever branch matched, including when none did.
    try {
      if(ChartSegment.active() != null) {
        FlowMarker.set("QCwlW");
      }
    } catch (ChartSegment e) {
      throw passThrough(e);
    }
  }

  public String getTitle() {
    return this.title;
  }

  public String getPath() {
    return this.path;
  }

  public String getOption() {
    return this.option;
  }

  /**
   * Only replaces the text; mode, debugEnabled and logEnabled keep the values derived in the
   * constructor.
   */
  public void setOption(String option) {
    this.option = option;
  }

  public boolean isDebugEnabled() {
    return this.debugEnabled;
  }

  public int getMode() {
    return this.mode;
  }

  public void setMode(int mode) {
    this.mode = mode;
  }

  public String getFallback() {
    return this.fallback;
  }

  public boolean isReady() {
    return this.ready;
  }

  public void setReady(boolean ready) {
    this.ready = ready;
  }

  /**
   * Returns the exception unchanged so each catch block can write throw passThrough(e).
   */
  private static ChartSegment passThrough(ChartSegment e) {
    return e;
  }
}
