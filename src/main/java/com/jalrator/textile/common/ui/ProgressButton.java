package com.jalrator.textile.common.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The update dialog's confirm button: while the new version downloads it fills from the left with
 * the progress; once the file is there it is finished and offers to install.
 */
public class ProgressButton extends AppCompatTextView {
    private final Paint progressPaint = new Paint();
    private int progress;
    private boolean finish;

    public ProgressButton(Context context) {
        super(context);
        progressPaint.setColor(0x332C69FF);
    }

    public boolean isFinish() {
        return finish;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
        progress = 0;
        invalidate();
    }

    /**
     * @param downloaded whether the version's file is downloaded
     */
    public void setUpdateStatus(boolean downloaded) {
        setFinish(downloaded);
        if (downloaded) {
            setText("立即安装");
        }
    }

    public void setProgress(int progress) {
        this.progress = progress;
        if (!finish) {
            setText("正在下载 " + progress + "%");
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!finish && progress > 0) {
            canvas.drawRect(0, 0, getWidth() * Math.min(progress, 100) / 100f, getHeight(), progressPaint);
        }
        super.onDraw(canvas);
    }
}
