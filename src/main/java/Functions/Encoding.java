/*
 * Returns its argument unchanged, null included, so callers get back exactly what they pass.
 */
package Functions;

/**
 * Reads the ad ids that the screens pass in. The ids are kept as they are given: Decoding hands
 * its input on unchanged.
 */
public class Encoding {
    public static String Decoding(String value) {
        return value;
    }
}
