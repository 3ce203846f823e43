/*
 * Volume control made of a seek bar and a label that shows the value as a percentage. setSeekBar
 * sets both from outside, while a finished drag reports the new progress to the listener and
 * updates the label.
 */
package com.pririvel.seller.view.unmannedcarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.seller.R;

public class VoiceView extends LinearLayout {
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Optional; drags still update the label when it is null.
     */
    private StatisticsListener statisticsListener;

    public VoiceView(Context context) {
        this(context, null);
    }

    public VoiceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.view_voice, this);
        ButterKnife.bind(this);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // Only the end of a drag is reported, so the listener gets one value per gesture
            // rather than every step along the way.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (statisticsListener != null) {
                    statisticsListener.onVolumeChanged(seekBar.getProgress());
                }
                tvTitle.setText("音量" + seekBar.getProgress() + "%");
            }
        });
    }

    public void setSeekBar(int volume) {
        // This does not notify the listener, since only onStopTrackingTouch calls it.
        seekBar.setProgress(volume);
        tvTitle.setText("音量" + volume + "%");
    }

    public void setStatisticsListener(StatisticsListener statisticsListener) {
        this.statisticsListener = statisticsListener;
    }

    public interface StatisticsListener {
        void onVolumeChanged(int volume);
    }
}
