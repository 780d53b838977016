package com2;

import java.util.Arrays;
import java.util.List;

/**
 * The keys of the columns a file table shows unless it is given others.
 */
public interface FileColumns {

    List<String> DEFAULT_COLUMNS = Arrays.asList("name", "size", "modified");
}
