package router;

import com.mivabex.md.util.LogNUtils;

import java.util.Map;

import net.mivabex.opmsdk.drive.MDPlayActivity;

/**
 * Takes the drive view's session reports (speed level, mode, duration, top speed) into the session log that is
 * uploaded when the session ends.
 */
public final class MapRouter {

    public static void route(MDPlayActivity activity, Map map) {
        LogNUtils.i("MapRouter", "report vin=" + activity.vin + " " + map);
    }
}
