/*
 * Shows a reconnect prompt built from a ReconnectBuilder, with a ten-second count down that show
 * starts. Confirm calls the listener's connectDriver, while cancel and the end of the count down
 * both call showLoadingDialog. Every path dismisses first, and dismiss stops the timer, so a
 * button press keeps the timeout from firing later.
 */
package app.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.widget.TextView;

import net.mivabex.opmsdk.R;

/**
 * Tells the driver that the link to the vehicle broke (mode 0) or failed (other modes) and offers to reconnect or
 * to leave; with no answer it leaves when the count down ends.
 */
public class ReconnectDialog extends Dialog {

    public interface ReconnectListener {
        void connectDriver();

        void showLoadingDialog();
    }

    private static final int EXIT_SECONDS = 10;

    private ReconnectListener listener;
    private final CountDownTimer countDown;

    public ReconnectDialog(ReconnectBuilder builder) {
        super(builder.activity, builder.theme);
        setContentView(builder.layoutRes);
        // The back key and outside touches can't close it, so the only exits are the two buttons
        // and the timer.
        setCancelable(false);
        ((TextView) findViewById(R.id.dll_title)).setText(builder.message);
        ((TextView) findViewById(R.id.dll_content)).setText(builder.mode == 0 ? "与车辆的连接已断开" : "连接车辆失败");
        TextView countDownText = findViewById(R.id.dll_count_down);
        countDown = new CountDownTimer(EXIT_SECONDS * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds the time left up to whole seconds: with 4,300 ms left it shows 5, with
                // 300 ms left it shows 1.
                countDownText.setText(getContext().getString(R.string.exit_count_down, (int) (millisUntilFinished / 1000) + 1));
            }

            @Override
            public void onFinish() {
                // dismiss also cancels this timer, which does nothing here because the timer has
                // already finished.
                dismiss();
                if (listener != null) {
                    listener.showLoadingDialog();
                }
            }
        };
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.connectDriver();
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.showLoadingDialog();
            }
        });
    }

    /**
     * May be set after build; the buttons and the timer read the field when they fire, and with
     * none set they only dismiss.
     */
    public void setListener(ReconnectListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        super.show();
        countDown.start();
    }

    @Override
    public void dismiss() {
        countDown.cancel();
        super.dismiss();
    }

    public static class ReconnectBuilder {
        final Activity activity;
        int theme;
        int layoutRes;
        String message;
        int mode;

        public ReconnectBuilder(Activity activity) {
            this.activity = activity;
        }

        /** The callers pass the dialog's style here. */
        public ReconnectBuilder setHeight(int theme) {
            this.theme = theme;
            return this;
        }

        public ReconnectBuilder setLayoutRes(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public ReconnectBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public ReconnectBuilder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        public ReconnectDialog build() {
            return new ReconnectDialog(this);
        }
    }
}
