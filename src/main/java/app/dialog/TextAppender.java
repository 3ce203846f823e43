package app.dialog;

public final class TextAppender{
    /**
     * Appends first, then c, then second, and returns the same builder so calls can chain.
     */
    public static StringBuilder append(StringBuilder sb, String first,char c,String second) {
        sb.append(first);
        sb.append(c);
        sb.append(second);
        return sb;
    }
}
