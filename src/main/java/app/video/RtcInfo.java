/*
 * Plain holder of a name, url, token and type; the strings start empty.
 */
package app.video;

public final class RtcInfo {
    public String name = "";
    public String url = "";
    public String token = "";
    public int type;
}
