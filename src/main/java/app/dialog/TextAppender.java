package app.dialog;

public final class TextAppender{
    /**
     * Appends str, then c, then str1, and returns the same builder so calls can chain.
     */
    public static StringBuilder append(StringBuilder sb, String str,char c,String str1) {
        sb.append(str);
        sb.append(c);
        sb.append(str1);
        return sb;
    }
}
