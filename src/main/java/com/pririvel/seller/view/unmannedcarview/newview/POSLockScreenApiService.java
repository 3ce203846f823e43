/*
 * Runs a foreground service that polls for car notices every minute and turns each notice into a
 * notification. onCreate puts the service in the foreground, creates a main-looper Handler, and
 * posts a runnable. Each run fetches notices when a user is logged in and then reschedules itself.
 * Results are turned into a title and text chosen by the notice's scene and passed to
 * LockScreenNotificationHelper. onDestroy stops the polling chain and cancels the helper's
 * notification.
 */
package com.pririvel.seller.view.unmannedcarview.newview;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.collection.ArrayMap;
import androidx.core.app.NotificationCompat;

import com.pririvel.seller.R;
import com.pririvel.seller.model.CarNoticeModel;
import com.pririvel.seller.service.TakeGoodsCarNewMiners2;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayList;

public class POSLockScreenApiService extends Service {
    private LockScreenNotificationHelper notificationHelper;
    private Handler handler;
    private Runnable refreshRunnable;
    /**
     * 1 × 60 × 1000 = 60000 ms between the end of one run and the start of the next.
     */
    private long intervalMillis = 1 * 60 * 1000; // 60秒间隔

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private Notification createForegroundNotification() {
        String channelId = "lock_screen_channel";
        String channelName = "锁屏服务";

        // Notification channels exist only from Android O onward. On older versions the channel id
        // passed to the builder has no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    channelId, channelName, NotificationManager.IMPORTANCE_LOW);
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(channel);
        }

        return new NotificationCompat.Builder(this, channelId)
                .setContentTitle("后台服务运行中")
                .setContentText( "获取车辆任务进度")
                .setSmallIcon(R.mipmap.icon_app)
                .build();
    }

    public void loadCarNotices() {
        // The parameter map is empty, so every poll sends the same request with no filters.
        ArrayMap<String, Object> paramMap = new ArrayMap<>();
        ZData.getFactory(TakeGoodsCarNewMiners2.class).listCarNotices(paramMap, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(final DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }

            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                // The response is handled on the main thread, which is the same thread the polling
                // Handler runs on.
                TaskUtil.postMain(new Runnable() {

                    @Override
                    public void run() {
                        TakeGoodsCarNewMiners2.CarNoticeListEntity carNoticeListEntity = (TakeGoodsCarNewMiners2.CarNoticeListEntity) dataMiner.getData();
                        ArrayList<CarNoticeModel> carNoticeList = carNoticeListEntity.getResponseData();
                        if(ListUtil.isListNotEmpty(carNoticeList)) {
                            for(CarNoticeModel carNotice : carNoticeList) {
                                if(carNotice!=null) {
                                    String title = "";
                                    String context = "";
                                    String distance = "";
                                    // Ranges below 1 are shown in whole metres, truncated by the
                                    // int cast. For example, 0.4567 becomes 456 "米". Ranges of 1
                                    // or more are printed as-is with "公里", for example 1.2 becomes
                                    // "1.2公里".
                                    if (carNotice.getRemainderRange() < 1) {
                                        distance = (int) (carNotice.getRemainderRange() * 1000) + "米  ";
                                    } else {
                                        distance = carNotice.getRemainderRange() + "公里  ";
                                    }

//                                    |1正在呼叫|2前往取货| 3退货 | 4使用|5到达
                                    switch (carNotice.getScene()) {
                                        case 1:
                                            title = "叫车:  剩余" + distance + carNotice.getRemainderTime() + "分钟";
                                            context = carNotice.getCarId() + "  正在向您赶来";
                                            break;
                                        case 2:
                                            title = "送货:  剩余" + distance + carNotice.getRemainderTime() + "分钟";
                                            context = carNotice.getCarId() + "  正在赶往  " + carNotice.getPlace();
                                            break;
                                        case 3:
                                            title = "退货:  剩余" + distance + carNotice.getRemainderTime() + "分钟";
                                            context = carNotice.getCarId() + "  退货用户  " + carNotice.getRefundUser();

                                            break;
                                        case 4:
                                            title = "车辆到达:  已停留" + carNotice.getStayTime() + "分钟";
                                            context = carNotice.getCarId() + "  请尽快使用";
                                            break;
                                        case 5:
                                            title = "送货已到达";
                                            context = carNotice.getCarId() + "请联系用户尽快取货";
                                            break;
                                    }
                                    // The id comes from the car id's hashCode, so the same car
                                    // gets the same id on every poll.
                                    notificationHelper.showNotification(carNotice.getCarId().hashCode(),title,
                                            context);
                                }
                            }
                        }
                    }
                });

            }

        }).setShowLoading(false).setShowErrorToast(false).execute();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Foreground status is set first, before the handler and helper exist, so the service
        // carries its ongoing notification from the start.
        startForeground(1000001, createForegroundNotification());
        handler = new Handler(Looper.getMainLooper());
        notificationHelper=new LockScreenNotificationHelper(getApplicationContext());
        // 启动后台通知逻辑
        refreshRunnable = new Runnable() {
            @Override
            public void run() {
                // 已登录时执行请求逻辑
                if(LoginManager.getLoginUser()!=null) {
                    loadCarNotices();
                }
                // 设置下一次执行
                handler.postDelayed(this, intervalMillis);
            }
        };
        // post rather than postDelayed makes the first fetch happen immediately instead of after
        // one interval.
        handler.post(refreshRunnable);
    }



    @Override
    public void onDestroy() {
        // Removing the pending runnable breaks the self-rescheduling chain. No further polls are
        // queued after this.
        handler.removeCallbacks(refreshRunnable);
        if(notificationHelper!=null)
            notificationHelper.cancelNotification();
        super.onDestroy();
    }
}
