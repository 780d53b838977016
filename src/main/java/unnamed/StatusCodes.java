package unnamed;

import m.ChartSegment;

public class StatusCodes {
    public static void setItems(ChartSegment items[]) {
        StatusCodes.items = items;
    }

    public static ChartSegment[] getItems() {
        return items;
    }

    public static int STATUS_FAILED = -1;
    public static int STATUS_OK = 1;
    public static int STATUS_ERROR = -3;
    public static int STATUS_CANCELLED = -2;
    public static int STATUS_TIMEOUT = -4;
    private static ChartSegment[] items = new ChartSegment[0x5];
}
