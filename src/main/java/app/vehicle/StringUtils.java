package app.vehicle;

public final class StringUtils {

    /** A builder that starts with the text. */
    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }
}
