/*
 * Overrides how the line chart draws highlighted points. For each Highlight, it finds the matching
 * entry in its dataset and converts the entry's values to pixels, scaling y by the animation
 * phase. It then records that position on the Highlight, draws the dataset's highlight lines, and
 * draws a two-circle marker on top. Highlights whose dataset is missing, has highlighting off, or
 * lies outside the visible x range are skipped.
 */
package com.pririvel.seller.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * 自定义渲染器：负责在图表上绘制自定义的选中指示器
 */
public class CustomHighlightRenderer extends LineChartRenderer {

    private Paint highlightPaint; // 画笔：用于绘制选中指示圆

    /**
     * 构造函数：初始化渲染器
     * @param provider  LineDataProvider，提供折线数据
     * @param animator  ChartAnimator，图表动画
     * @param handler   ViewPortHandler，视口处理器
     */
    public CustomHighlightRenderer(LineDataProvider provider,
                                   ChartAnimator animator,
                                   ViewPortHandler handler) {
        super(provider, animator, handler);
        highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG); // 创建抗锯齿画笔
        highlightPaint.setStyle(Paint.Style.FILL); // 设置画笔为填充样式
    }

    /**
     * 核心方法：绘制图表的选中指示器
     * @param canvas      画布对象
     * @param indices     选中的Highlight数组（选中点信息：数据集索引、X/Y坐标等）
     */
    @Override
    public void drawHighlighted(Canvas canvas, Highlight[] indices) {
        LineData lineData = mChart.getLineData(); // 获取图表关联的折线数据

        // 遍历所有选中的点
        for (Highlight high : indices) {
            // 获取当前选中点对应的数据集
            ILineDataSet set = lineData.getDataSetByIndex(high.getDataSetIndex());

            // 校验数据集：不为空且允许高亮，否则跳过当前选中点
            if (set == null || !set.isHighlightEnabled())
                continue;

            // 根据选中点的X/Y值，获取图表上的实体数据点（包含原始X/Y值）
            Entry entry = set.getEntryForXValue(
                    high.getX(), // 选中点的X值
                    high.getY()  // 选中点的Y值
            );

            // 再次校验：实体点是否在X轴可见范围内
            if (!isInBoundsX(entry, set))
                continue;

            // 获取折线数据集的坐标转换对象（将数据值转换为屏幕像素坐标）
            Transformer trans = mChart.getTransformer(set.getAxisDependency());

            // 将实体点的数据值转换为屏幕像素坐标
            MPPointD pix = trans.getPixelForValues(
                    entry.getX(), // 数据集X值
                    entry.getY() * mAnimator.getPhaseY() // 数据集Y值 × 动画相位（用于图表加载动画）
            );

            // Stores the pixel position on the Highlight so that chart code reading its draw
            // coordinates uses the point drawn here.
            high.setDraw((float) pix.x, (float) pix.y);

            // 绘制数据集的十字线
            drawHighlightLines(
                    canvas,
                    (float) pix.x,
                    (float) pix.y,
                    set
            );

            // 绘制自定义的选中指示圆
            drawHighlightCircle(
                    canvas,
                    (float) pix.x,
                    (float) pix.y
            );
        }
    }

    /**
     * 绘制选中指示圆的私有方法
     * @param canvas 画布对象
     * @param x      选中点的屏幕像素X坐标
     * @param y      选中点的屏幕像素Y坐标
     */
    private void drawHighlightCircle(Canvas canvas, float x, float y) {
        // 设置画笔颜色为外圆颜色
        highlightPaint.setColor(Color.parseColor("#6DABE7"));

        // 绘制外圆（x,y为圆心）
        canvas.drawCircle(
                x, y,
                14f,
                highlightPaint
        );

        // Draws an inner circle of radius 5 on the same centre over the radius-14 outer circle,
        // leaving a 9 px outer band; both radii are raw pixels.
        highlightPaint.setColor(Color.parseColor("#ffffff"));
        canvas.drawCircle(
                x, y,
                5f,
                highlightPaint
        );

        // Sets the style back to FILL, so the next call starts from the style the constructor set.
        highlightPaint.setStyle(Paint.Style.FILL);
    }
}
