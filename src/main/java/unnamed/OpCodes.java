package unnamed;

/**
 * Type codes of the small binary packets.
 */
public class OpCodes {

    public static short code265 = 265;
    public static short code338 = 338;
    public static short code339 = 339;
    public static short code365 = 365;
    public static short code366 = 366;
}
