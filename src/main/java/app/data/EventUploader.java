/*
 * Batches user events in memory and sends them together, and separately posts one-off vehicle data
 * requests. addEvent stamps each event with the stored user id and the local time and appends it
 * to the shared static list. uploadPendingEvents turns every queued event into a string message,
 * empties the list and sends the batch under labels carrying the current eventType. Both network
 * calls run on the io scheduler and only log or print their outcome.
 */
package app.data;

import android.util.Log;

import com.mivabex.md.util.LogNUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import net.mivabex.opmsdk.models.MDEvent;
import net.mivabex.opmsdk.models.UploadJson;
import net.mivabex.opmsdk.models.VDRequest;

import vehicle.api.VehicleApiHolder;

public final class EventUploader {

    /**
     * Shared by all callers without locking; events stay here until the next upload.
     */
    public static final ArrayList<MDEvent> pendingEvents = new ArrayList<>();

    /**
     * Read when an upload is built, so a change affects the next batch sent.
     */
    public static String eventType = "1";

    public static void uploadPendingEvents() {
        if (pendingEvents.isEmpty()) {
            return;
        }
        UploadJson uploadJson = new UploadJson();
        UploadJson.Labels labels = new UploadJson.Labels();
        labels.setFrom( 100 );
        labels.setType( eventType );
        labels.setVersion( "0.0.0" );
        ArrayList<String> messages = new ArrayList<>();
        for (MDEvent pendingEvent : pendingEvents) {
            Log.i( "MDEventUtils", "uploadPush: " + pendingEvent );
            if (pendingEvent != null) {
                // Null entries are logged but left out of the messages.
                messages.add( pendingEvent.toString() );
            }
        }
        uploadJson.setLabels( labels );
        uploadJson.setMessages( messages );
        // Cleared before the request is made, so a failed upload does not requeue these events.
        pendingEvents.clear();
        VehicleApiHolder.getInstance().service.pushData( uploadJson )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(Throwable::printStackTrace)
                .subscribe(responseObject -> {

                    }, Throwable::printStackTrace);
    }

    public static void requestVehicleData(String vin, int type) {
        VDRequest vdRequest = new VDRequest();
        vdRequest.vin = vin;
        vdRequest.type = type;
        // The result stays on the io scheduler, and the response is only logged.
        VehicleApiHolder.getInstance().service.saveMissionEvent(vdRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnError(t -> LogNUtils.i("MDEventUtils", "doOnError: " + t))
                .subscribe((baseResponse) -> {
                    LogNUtils.i("MDEventUtils", "baseResponse: " + baseResponse);
                }, Throwable::printStackTrace);
    }

    public static void addEvent(String vin, MDEvent.EventType event) {
        Log.i( "MDEventUtils", "addNewEvent: " + event );
        MDEvent mdEvent = new MDEvent();
        mdEvent.event = event;
        mdEvent.vin = vin;
        mdEvent.userId = PreferencesUtils.getInstance().getUserId();
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss.SSS",
                Locale.getDefault() );
        String time = format.format( date );
        mdEvent.time = time;
        pendingEvents.add( mdEvent );
    }

}
