/*
 * Shows two charts for a shop's data board: a ring-style pie chart with a list legend, and a line
 * chart. Both are fed from DataBoardViewModel, for either income (dataType 0) or orders (1). A
 * pull-to-refresh layout drives loading: its refresh listener asks the view model for both series,
 * and the observers in dataObserver redraw each chart when its LiveData emits. Each chart keeps
 * its own date option and custom start and end dates. Selecting a tab changes that chart's option
 * and reloads it, while the last tab opens a shared date-range picker that writes its dates only
 * on confirm. The first load waits until the view is initialised and visible, and runs once.
 */
package com.zalritro.qxzsh.ui.fragment.databoard.view

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.contrarywind.view.WheelView
import com.flyco.tablayout.listener.OnTabSelectListener
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.utils.ColorTemplate
import com.github.mikephil.charting.utils.ViewPortHandler
import com.zalritro.mvvmlib.base.LifecycleFragment
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.bean.ChartDataBean
import com.zalritro.qxzsh.common.CommonAdapter
import com.zalritro.qxzsh.expand
import com.zalritro.qxzsh.getUserId
import com.zalritro.qxzsh.isNullOrEmpty
import com.zalritro.qxzsh.singleClick
import com.zalritro.qxzsh.ui.fragment.databoard.viewmodel.DataBoardViewModel
import com.zalritro.qxzsh.widget.LineMarkerView
import com.zalritro.qxzsh.widget.PieMarkerView
import com.zalritro.qxzsh.widget.popup.TipAttachPopup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.AttachPopupView
import kotlinx.android.synthetic.main.fragment_data_chart.*
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Extends LifecycleFragment, which supplies mViewModel, showLoading and hideLoading, and the
 * initView, initData and dataObserver hooks overridden here.
 */
class DataChartFragment : LifecycleFragment<DataBoardViewModel>(){

    /**
     * 圆环图例
     */
    private var legendAdapter: CommonAdapter<ChartDataBean> =
        object : CommonAdapter<ChartDataBean>(R.layout.item_pie_legend, arrayListOf()) {
            // Binds one legend row. The swatch uses item.color, which setPieData assigns before
            // handing the list over, so each row matches its slice. parties is read at bind time,
            // not while fields are initialised, so its later declaration does not matter.
            override fun convert(helper: BaseViewHolder, item: ChartDataBean) {
                helper.setBackgroundColor(R.id.colorView, item.color)
                helper.setText(R.id.nameTv, item.flowTypeName)
                helper.setText(R.id.valueTv, item.income)
                //租金收入才显示说明
                helper.setVisible(R.id.iv, item.flowTypeName == parties[0])
                // Registers the info icon as a child click target; the listener set in initView
                // shows the rent-income tip popup for it.
                helper.addOnClickListener(R.id.iv)
            }
        }

    /**
     * 收入的类型(0:当天,1:本周,2:本月,3:指定日期)
     */
    private var pieTabTitles = arrayListOf<String>("当天", "本周", "本月", "自定义")
    /**
     * The line chart has no single-day tab, so its indices are shifted by one against
     * pieTabTitles: index 0 here maps to the same seven-day option as index 1 of the pie tabs.
     */
    private var lineTabTitles = arrayListOf<String>("本周", "本月", "自定义")
    /**
     * Only parties[0] is compared, in the legend adapter, to decide which row gets the info icon.
     */
    private val parties = arrayOf("租金收入", "押金收入", "平台返佣")

    /**
     * Period keys sent to the view model: order_day, order_7day, order_month, or custom once a
     * picked range is confirmed. Defaults are set in initView.
     */
    private var pieDateOption: String? = null
    private var lineDateOption: String? = null

    /**
     * Custom range bounds as yyyy-MM-dd text. They are written only when the picker's confirm
     * button passes validation, and are sent with every request whatever option is current.
     */
    private var pieStartDate: String? = null
    private var lineStartDate: String? = null
    private var pieEndDate: String? = null
    private var lineEndDate: String? = null
    /**
     * Shop filter passed with each request; null until setShopId or setDealerId is called.
     */
    private var dealerId: String? = null
    /**
     * Set in initData; together with isLoad it gates the one-time lazy load in isCanLoadData.
     */
    var isInit: Boolean = false//是否初始化
    /**
     * Becomes true after the first lazy load and stays true. After that, shop or type changes
     * refresh immediately instead of waiting.
     */
    var isLoad: Boolean = false//是否已加载
    /**
     * Palette shared by the pie slices and legend swatches. It is filled in initPieChart and grown
     * by setPieData when a list has more entries than colours.
     */
    private val colors = ArrayList<Int>()
    private var xAxis: XAxis? = null
    /**
     * Entries of the last line series. setLineData rebuilds it on every call and also reads it
     * there to map x indices to date labels.
     */
    private var yVals1: ArrayList<Entry>? = null
    /**
     * Created in initPieChart and initLineChart and null until then, so setChartDataType skips the
     * marker calls if it runs before initView.
     */
    private var pieMarkerView: PieMarkerView? = null
    private var lineMarkerView: LineMarkerView? = null


    /**
     * 数据类型 0：收入 1：订单
     */
    private var dataType = 0


    /**
     * Before the first lazy load the id is only stored, and that load picks it up. Afterwards
     * autoRefresh reruns the refresh listener, reloading both charts for the new shop.
     */
    fun setShopId(id: String) {
        dealerId = id
        if (isLoad) {
            srl.autoRefresh()
        }
    }

    fun getDataType(): Int {
        return dataType
    }

    /**
     * Changes only the stored type. setChartDataType, by contrast, also updates the markers and
     * titles and reloads.
     */
    fun setDataType(dataType: Int) {
        this.dataType = dataType
    }

    /**
     * 切换类型
     * @param type 0：收入 1：订单
     */
    fun setChartDataType(type: Int) {
        // The type is stored before the refresh so the requests started by autoRefresh carry the
        // new value.
        dataType = type
        pieMarkerView?.setTipByType(dataType)
        lineMarkerView?.setTipByType(dataType)
        if (isLoad) {
            srl.autoRefresh()
        }
        // Types other than 0 and 1 leave both titles as they were.
        when (type) {
            0 -> {
                pieChartTitleTv.text = "收入饼状图走势"
                lineChartTitleTv.text = "收入折线图走势"
            }
            1 -> {
                pieChartTitleTv.text = "订单饼状图走势"
                lineChartTitleTv.text = "订单折线图走势"
            }
        }
    }

    companion object {
        /**
         * Puts the given string under the key type in the fragment arguments.
         */
        fun newInstance(type: String): DataChartFragment {
            val bundle = Bundle()
            val fragment = DataChartFragment()
            bundle.putString("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun getLayoutId(): Int = R.layout.fragment_data_chart


    /**
     * Sets up both tab bars, chart styling, the refresh listener and the click handlers. Nothing
     * is fetched here; loading starts from isCanLoadData or a tab change.
     */
    override fun initView() {
        super.initView()
        srl.setEnableLoadMore(false)
        mCommonTl.setTabStr(pieTabTitles)
        mCommonTl1.setTabStr(lineTabTitles)
        // Defaults match tab 0 of each bar: the current day for the pie chart and seven days for
        // the line chart.
        pieDateOption = "order_day"
        lineDateOption = "order_7day"
        initPieChart()
        initLineChart()
        // The refresh listener calls the view model directly, without showLoading, and always
        // reloads both charts with their current options and dates.
        srl.setOnRefreshListener {
            mViewModel.getPieData(pieDateOption, pieStartDate, pieEndDate, getUserId(), dealerId, dataType)
            mViewModel.getLineData(lineDateOption, lineStartDate, lineEndDate, getUserId(), dealerId, dataType)
        }
        mCommonTl.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Positions 0 to 2 select a preset period. Any other position opens the picker for
                // the pie chart (flag 0) and returns without fetching, because the request is sent
                // only when the picked range is confirmed.
                when (position) {
                    0 -> pieDateOption = "order_day"
                    1 -> pieDateOption = "order_7day"
                    2 -> pieDateOption = "order_month"
                    else -> {
                        //自定义时间
                        showTimePicker(0)
                        return
                    }
                }
                // Only the pie chart is reloaded; stored custom dates are still sent along with
                // the preset option.
                getPieData()
            }

            override fun onTabReselect(position: Int) {
            }
        })

        mCommonTl1.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Same pattern for the line chart with one fewer preset; position 2 and above
                // opens the picker with flag 1.
                when (position) {
                    0 -> lineDateOption = "order_7day"
                    1 -> lineDateOption = "order_month"
                    else -> {
                        //自定义时间
                        showTimePicker(1)
                        return
                    }
                }
                getLineData()
            }

            override fun onTabReselect(position: Int) {
            }
        })

        // Handles the info icon registered in the legend adapter: a popup anchored on the tapped
        // icon explains what rent income covers.
        legendAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.iv -> {
                    // activity!! throws if the fragment is not attached to an activity.
                    val popup = TipAttachPopup(activity!!)
                    val attachPopupView = XPopup.Builder(context)
                            .atView(view)  // 依附于所点击的View，内部会自动判断在上方或者下方显示
                            .hasShadowBg(true)
                            .asCustom(popup) as AttachPopupView
                    popup.setContent("租金收入包含：车辆租金、车损赔偿、前置费用")
                    attachPopupView.show()
                }
            }
        }
    }

    /**
     * Shows the loading state, then requests only the pie data with the current option, dates,
     * user, shop and type; the result arrives through the pieData observer.
     */
    fun getPieData() {
        showLoading()
        mViewModel.getPieData(pieDateOption, pieStartDate, pieEndDate, getUserId(), dealerId, dataType)
    }

    /**
     * Line-chart counterpart of getPieData; the result arrives through the lineData observer.
     */
    fun getLineData() {
        showLoading()
        mViewModel.getLineData(lineDateOption, lineStartDate, lineEndDate, getUserId(), dealerId, dataType)

    }

    /**
     * Plain accessors for the fields below. Setting them changes what the next request or redraw
     * uses but triggers no reload by itself.
     */
    fun getPieMarkerView(): PieMarkerView? {
        return pieMarkerView
    }

    fun setPieMarkerView(pieMarkerView: PieMarkerView?) {
        this.pieMarkerView = pieMarkerView
    }

    fun getLineMarkerView(): LineMarkerView? {
        return lineMarkerView
    }

    fun setLineMarkerView(lineMarkerView: LineMarkerView?) {
        this.lineMarkerView = lineMarkerView
    }

    fun getLegendAdapter(): CommonAdapter<ChartDataBean> {
        return legendAdapter
    }

    fun setLegendAdapter(legendAdapter: CommonAdapter<ChartDataBean>) {
        this.legendAdapter = legendAdapter
    }

    fun getPieTabTitles(): ArrayList<String> {
        return pieTabTitles
    }

    fun setPieTabTitles(pieTabTitles: ArrayList<String>) {
        this.pieTabTitles = pieTabTitles
    }

    fun getLineTabTitles(): ArrayList<String> {
        return lineTabTitles
    }

    fun setLineTabTitles(lineTabTitles: ArrayList<String>) {
        this.lineTabTitles = lineTabTitles
    }

    fun getPieDateOption(): String? {
        return pieDateOption
    }

    fun setPieDateOption(pieDateOption: String?) {
        this.pieDateOption = pieDateOption
    }

    fun getLineDateOption(): String? {
        return lineDateOption
    }

    fun setLineDateOption(lineDateOption: String?) {
        this.lineDateOption = lineDateOption
    }

    fun getPieStartDate(): String? {
        return pieStartDate
    }

    fun setPieStartDate(pieStartDate: String?) {
        this.pieStartDate = pieStartDate
    }

    fun getLineStartDate(): String? {
        return lineStartDate
    }

    fun setLineStartDate(lineStartDate: String?) {
        this.lineStartDate = lineStartDate
    }

    fun getPieEndDate(): String? {
        return pieEndDate
    }

    fun setPieEndDate(pieEndDate: String?) {
        this.pieEndDate = pieEndDate
    }

    fun getLineEndDate(): String? {
        return lineEndDate
    }

    fun setLineEndDate(lineEndDate: String?) {
        this.lineEndDate = lineEndDate
    }

    fun getDealerId(): String? {
        return dealerId
    }

    fun setDealerId(dealerId: String?) {
        this.dealerId = dealerId
    }

    /**
     * Returns the live list, not a copy, so setPieData can grow it in place.
     */
    fun getColors(): ArrayList<Int> {
        return colors
    }

    /**
     * Called from initView. Configures a ring chart whose hole covers 70 percent of the radius,
     * hides the built-in legend in favour of the legendRlv list, and attaches the slice marker.
     */
    private fun initPieChart() {
        pieChart.description.isEnabled = false//描述
        pieChart.setRotationEnabled(true)
        pieChart.isDrawHoleEnabled = true
        pieChart.holeRadius = 70f
        // Extra padding around the ring, in the order left, top, right, bottom.
        pieChart.setExtraOffsets(30f, 10f, 30f, 10f)
        //不显示图例
        pieChart.legend.isEnabled = false
        //展示图例
        legendRlv.adapter = legendAdapter
        // The marker gets chartView so it can position itself against the chart's bounds.
        pieMarkerView = PieMarkerView(activity, R.layout.pie_mark_view).apply {
            chartView = pieChart
        }
        pieChart.marker = pieMarkerView
        pieChart.setNoDataText("暂无数据")
        pieChart.setDrawEntryLabels(false)
        //颜色资源
        colors.add(Color.parseColor("#5470C6"));
        colors.add(Color.parseColor("#91CC75"));
        colors.add(Color.parseColor("#FAC758"));
        colors.add(Color.parseColor("#EE6666"));
        colors.add(Color.parseColor("#72C0DE"));
        colors.add(Color.parseColor("#3BA272"));
        colors.add(Color.parseColor("#FC8451"));
        colors.add(Color.parseColor("#00BFA8"));
        colors.add(Color.parseColor("#0078FF"));
        colors.add(Color.parseColor("#00C9D8"));
        colors.add(Color.parseColor("#5ac8fa"));
        colors.add(Color.parseColor("#4cd964"));
        colors.add(Color.parseColor("#ffcc00"));
        colors.add(Color.parseColor("#ff9500"));
        colors.add(Color.parseColor("#ec407a"));
        colors.add(Color.parseColor("#007aff"));
        colors.add(Color.parseColor("#4caf50"));
        colors.add(Color.parseColor("#e19c05"));
        colors.add(Color.parseColor("#ff5722"));
        colors.add(Color.parseColor("#ff2d55"));
    }

    /**
     * Returns false as soon as one income is non-empty and above zero. An empty list, or one with
     * only empty, zero or negative values, returns true, which setPieData treats as no data.
     * Example: incomes "0", "", "12.5" give false at the third item.
     */
    private fun isAllZero(pieList: List<ChartDataBean>): Boolean {
        for (bean in pieList) {
            if (!bean.income.isNullOrEmpty() && bean.income.toFloat() > 0) {
                //有一项不为0，即不为空
                return false
            }
        }
        return true
    }

    private fun setPieData(pieList: List<ChartDataBean>) {
        // No data, or nothing above zero, clears the chart so the no-data text shows. It also
        // empties the legend list, so rows from the previous period do not remain.
        if (pieList.isNullOrEmpty() || isAllZero(pieList)) {
            pieChart.setNoDataText("暂无数据")
            pieChart.clear()
            pieChart.invalidate()
            legendAdapter.setNewData(arrayListOf())
            return
        }
        val entries = ArrayList<PieEntry>()
        //填充颜色

        //颜色不够就加起来为了让不是灰色或者相同颜色
        if (getColors().size < pieList.size) {
            // Doubles the palette by appending a copy of itself. Example: 20 colours and 30
            // entries gives 40, which is enough. With 45 entries, 40 is still short, so the loop
            // below appends one fixed colour 45 times, leaving 85.
            getColors().addAll(getColors())
            //还是不够，后面补上默认色
            if (getColors().size < pieList.size) {
                // Appends one colour per entry, not just the shortfall, which always covers every
                // index.
                for (index in pieList.indices) {
                    getColors().add(Color.parseColor("#0078FF"))
                }
            }
        }

        for ((index, m) in pieList.withIndex()) {
            // An empty income becomes 0; a zero slice stays in the data and keeps its legend row
            // and colour.
            val parseFloat = if (m.income?.isEmpty() == true) 0f else m.income?.toFloat()
            entries.add(
                PieEntry(
                    parseFloat!!,
                    m.flowTypeName, m
                )
            )
            // The legend row takes the colour at the same index as its slice, because the data set
            // gets the whole palette and the list is at least as long as the entries.
            m.color = getColors()[index]//给图例填充颜色
        }
        val dataSet = PieDataSet(entries, "")
        dataSet.selectionShift = 5f//突出性
        // Colours are picked by entry index against this list; since the list is never shorter
        // than the entries here, slice i gets colour i.
        dataSet.colors = getColors()//填充颜色
        dataSet.sliceSpace = 0f//每块中隔大小
        dataSet.setDrawValues(false)//设置是否传递value值
        val pieData = PieData(dataSet)
        pieChart.data = pieData
        // Clears any previous highlight so the marker does not stay on a slice index from the old
        // data.
        pieChart.highlightValues(null)
        pieChart.invalidate()
        pieChart.animateXY(800, 800)
        // The same bean objects, now carrying their colours, feed the legend list.
        legendAdapter.setNewData(pieList)
    }

    /**
     * Called from initView. Dragging and scaling are off, while touch and highlighting stay on so
     * a tap on a point shows the line marker. The built-in legend is disabled.
     */
    private fun initLineChart() {
        lineChart.setDrawBorders(false)//是否在折线图上添加边框
        lineChart.setBorderColor(Color.parseColor("#999999"))// 边框颜色
        lineChart.setBorderWidth(1f)
        lineChart.setTouchEnabled(true)//是否可以与表格进行触摸交互操作
        lineChart.dragDecelerationFrictionCoef = 0.9f
        lineChart.isDragEnabled = false
        lineChart.setScaleEnabled(false)
        lineChart.isDoubleTapToZoomEnabled = true
        lineChart.setDrawGridBackground(false)
        lineChart.isHighlightPerDragEnabled = true
        lineChart.animateXY(1500, 1500)
        lineChart.setPinchZoom(true)
        lineChart.setBackgroundColor(Color.WHITE)
        val description = Description()
        description.text = ""
        lineChart.description = description
        lineChart.setNoDataText("暂无数据")

        lineMarkerView = LineMarkerView(activity, R.layout.line_mark_view).apply {
            chartView = lineChart
        }
        lineChart.marker = lineMarkerView

        var legend = lineChart.legend
        //设置显示类型，LINE CIRCLE SQUARE EMPTY 等等 多种方式，查看LegendForm 即可
        legend.form = Legend.LegendForm.SQUARE
        legend.textSize = 11f
        legend.textColor = Color.parseColor("#999999")
        //最重要的应该是这个对齐
        legend.verticalAlignment = Legend.LegendVerticalAlignment.TOP
        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
        legend.orientation = Legend.LegendOrientation.HORIZONTAL
        legend.isEnabled = false
        //是否绘制在图表里面
        legend.setDrawInside(false)
    }

    /**
     * Rebuilds the whole line chart from one list: x is the item's position, y its income, and the
     * x-axis labels are its transaction dates. Axis settings are reapplied on every call, so a
     * change in list size also changes the label count.
     */
    private fun setLineData(lineBeans: List<ChartDataBean>) {
        xAxis = lineChart.xAxis
        xAxis?.textSize = 8f
        xAxis?.position = com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM
        xAxis?.spaceMin = 0.5f
        xAxis?.textColor = Color.BLUE
        xAxis?.setDrawGridLines(true)
        xAxis?.setDrawLabels(true)
        // setDrawLabels(true) above undoes an earlier hide before this decides. More than 5 points
        // forces 5 evenly spread labels, 2 to 5 points force 2, and 0 or 1 point hides the labels.
        xAxis?.let { xAxis ->
            if (lineBeans.size > 5)
                xAxis.setLabelCount(5, true)
            else {
                if (lineBeans.size <= 1) xAxis.setDrawLabels(false)
                xAxis.setLabelCount(2, true)

            }
        }


        yVals1 = ArrayList()

        for (i in lineBeans.indices) {
            // Each entry carries its bean as data, alongside x as the list index and y as the
            // income.
            yVals1?.add(Entry(i.toFloat(), lineBeans[i].income?.toFloat()!!, lineBeans[i]))
        }
        val set1: LineDataSet
        // The data-set label is not drawn, as the legend is disabled in initLineChart.
        set1 = LineDataSet(yVals1, "月均")
        set1.cubicIntensity = 1f//折线的弯曲幅度
        set1.axisDependency = YAxis.AxisDependency.LEFT

        // Only for orders (dataType 1) are values formatted as whole numbers, by truncation: 3.0
        // becomes 3 and 2.9 becomes 2. Income keeps the default formatter.
        if (dataType == 1)
            set1.valueFormatter = object : IValueFormatter {
                override fun getFormattedValue(
                    value: Float,
                    entry: Entry?,
                    dataSetIndex: Int,
                    viewPortHandler: ViewPortHandler?
                ): String {
                    //订单数显示为整数
                    return value.toInt().toString()
                }
            }


        set1.color = Color.parseColor("#00B15F")
        set1.setCircleColor(Color.parseColor("#00B15F"))
        set1.lineWidth = 1f
        set1.circleRadius = 3f
        set1.setDrawFilled(false)
        set1.setDrawValues(false)
        set1.fillAlpha = 255
        set1.fillColor = ColorTemplate.rgb("00B15F")
        set1.highLightColor = Color.parseColor("#f0f0f0")
        set1.isHighlightEnabled = true

        //显示空心圆点
        set1.setDrawCircleHole(true)
        // With the hole in the same colour as the circle, each point draws as a filled dot.
        set1.circleHoleColor = Color.parseColor("#00B15F")

        // create a dataset and give it a type
        val dataSets = ArrayList<ILineDataSet>()
        dataSets.add(set1) // add the data sets

        // create a data object with the data sets
        val data = LineData(dataSets as List<ILineDataSet>?)
        data.setValueTextColor(Color.parseColor("#00B15F"))
        data.setValueTextSize(9f)

        // set data
        lineChart.data = data
        (lineChart.data as LineData?)?.setHighlightEnabled(true)


        /**
         * lable标签格式化
         */
        val map = HashMap<Int, Any>()
        val datas = lineBeans.map { it.transactionDate }
        for (i in yVals1?.indices!!) {
            // datas[i]!! requires every item to have a transactionDate.
            map[yVals1?.get(i)!!.x.toInt()] = datas[i]!!
        }
        // Axis values are truncated to an Int before lookup, so a forced label between two points
        // shows the date of the lower index; an index with no entry gives null.
        xAxis?.setValueFormatter { value, _ ->
            return@setValueFormatter map[value.toInt()] as String?
        }
        // The left axis carries the scale and starts at 0; granularity keeps label steps at least
        // one unit apart.
        var yAxisgp = lineChart.axisLeft
        yAxisgp.textColor = ColorTemplate.getHoloBlue()
        yAxisgp.axisMinimum = 0f//保证值是从0 开始
        yAxisgp.setDrawGridLines(false)
        yAxisgp.isGranularityEnabled = true

        // The right axis is kept but not visible: transparent line, white text on the white
        // background, and no grid. Its 0 to 900 range does not affect the line, which depends on
        // the left axis.
        yAxisgp = lineChart.axisRight

        /**
         * y轴最大值
         */
        yAxisgp.axisMaximum = 900f//可根据所需自定义y座标动态值
        /**
         * y最小值
         */
        yAxisgp.axisMinimum = 0f
        //不绘制网格横线
        yAxisgp.setDrawGridLines(false)

        //不启用粒度
        yAxisgp.isGranularityEnabled = false
        //轴线颜色设置为透明
        yAxisgp.axisLineColor = Color.TRANSPARENT
        //y轴显示字体颜色设置为白色
        yAxisgp.textColor = Color.WHITE
        //绘制零参考线
        yAxisgp.setDrawZeroLine(true)

        // The animation replays on every new data set.
        lineChart.animateXY(1500, 1500)
        lineChart.invalidate()
    }

    /**
     * Each emission replaces the matching chart after casting data to MutableList<ChartDataBean>.
     * The observers are bound to the fragment's lifecycle, so updates arrive only while it is
     * active.
     */
    override fun dataObserver() {
        with(mViewModel) {
            pieData.observe(this@DataChartFragment, Observer {
                setPieData(it.data as MutableList<ChartDataBean>)
            })

            lineData.observe(this@DataChartFragment, Observer {
                setLineData(it.data as MutableList<ChartDataBean>)
            })
        }

    }

    /**
     * Also ends the pull-to-refresh animation, whether the load came from autoRefresh or from a
     * tab change that called showLoading.
     */
    override fun hideLoading() {
        super.hideLoading()
        srl.finishRefresh()
        srl.finishLoadMore()
    }

    /**
     * Marks the view ready and tries the first load; if the page is not yet visible,
     * setUserVisibleHint retries later.
     */
    override fun initData() {
        super.initData()
        isInit = true
        isCanLoadData()
    }

    /**
     * 视图是否已经对用户可见，系统的方法
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // The system can call this before the view exists; isCanLoadData returns early until
        // initData has set isInit.
        super.setUserVisibleHint(isVisibleToUser)
        isCanLoadData()
    }

    /**
     * 是否可以加载数据
     * 可以加载数据的条件：
     * 1.视图已经初始化
     * 2.视图对用户可见
     */

    private fun isCanLoadData() {
        if (!isInit) {
            return
        }
        // Loads only once: after isLoad is set, visibility changes no longer trigger requests.
        if (userVisibleHint && !isLoad) {
            lazyLoad()
            isLoad = true
        }
    }

    fun lazyLoad() {
        // autoRefresh shows the refresh header and fires the refresh listener, loading both
        // charts.
        srl.autoRefresh()
    }

    /**
     * The picker is rebuilt from timeBuilder on every showTimePicker. timeBuilder is created once,
     * so its listeners read the fields below when they run.
     */
    private var pvTime: TimePickerView? = null
    private var timeBuilder: TimePickerBuilder? = null

    fun getPvTime(): TimePickerView? {
        return pvTime
    }

    fun setPvTime(pvTime: TimePickerView?) {
        this.pvTime = pvTime
    }

    fun getTimeBuilder(): TimePickerBuilder? {
        return timeBuilder
    }

    fun setTimeBuilder(timeBuilder: TimePickerBuilder?) {
        this.timeBuilder = timeBuilder
    }

    /**
     * @description 时间转换
     */
    internal fun getTime(date: Date): String { //可根据需要自行截取数据显示
        // Formats as yyyy-MM-dd, the same pattern df and isBefore parse, so the text can be
        // compared and parsed back; returns error if formatting throws.
        try {
            @SuppressLint("SimpleDateFormat") val outFormat = SimpleDateFormat("yyyy-MM-dd")
            return outFormat.format(date)
        } catch (e: Exception) {
            e.printStackTrace()
            return "error"
        }

    }

    /**
     * 日期选择器
     */

    private var curStart = true
    /**
     * curStart is true while the wheel edits the start date and false for the end date;
     * showTimePicker resets it to true and each tap on either date text flips it.
     */
    fun getCurStart(): Boolean {
        return curStart
    }

    fun setCurStart(curStart: Boolean) {
        this.curStart = curStart
    }

    /**
     * Date texts in the picker layout, reassigned whenever the custom layout is bound; each holds
     * a yyyy-MM-dd date or its placeholder, 开始时间 or 结束时间.
     */
    private var startTv: TextView? = null
    private var endTv: TextView? = null
    /**
     * 0 means the picker serves the pie chart and 1 the line chart; the confirm button reads it to
     * decide which dates and option to write.
     */
    private var showTimePickerType = 0

    fun getStartTv(): TextView? {
        return startTv
    }

    fun setStartTv(startTv: TextView?) {
        this.startTv = startTv
    }

    fun getEndTv(): TextView? {
        return endTv
    }

    fun setEndTv(endTv: TextView?) {
        this.endTv = endTv
    }

    fun getMaxDate(): String? {
        return maxDate
    }

    fun setMaxDate(maxDate: String?) {
        this.maxDate = maxDate
    }

    fun getMinDate(): String? {
        return minDate
    }

    fun setMinDate(minDate: String?) {
        this.minDate = minDate
    }

    /**
     * Earliest allowed start and latest allowed end, recomputed by getMin and getMax from the
     * other bound whenever they are needed.
     */
    private var maxDate: String? = null
    private var minDate: String? = null
    fun getShowTimePickerType(): Int {
        return showTimePickerType
    }

    fun setShowTimePickerType(showTimePickerType: Int) {
        this.showTimePickerType = showTimePickerType
    }

    /**
     * flag 0 targets the pie chart and 1 the line chart. Editing starts on the start date, the
     * soft keyboard is hidden, the builder is created on first use, and a new picker is built and
     * shown on every call.
     */
    internal fun showTimePicker(flag: Int) {
        showTimePickerType = flag

        val selectedDate: Calendar = Calendar.getInstance()//系统当前时间

        curStart = true
        KeyboardUtils.hideSoftInput(activity!!)//隐藏输入法
        //时间选择器
        val startDate = Calendar.getInstance()
        // Earliest selectable date; the range set on the builder runs from it to the current time,
        // so no future date can be picked.
        startDate.set(2013, 0, 23)
        //终止日期
        val endDate = Calendar.getInstance()
        endDate.set(2019, 11, 28)
        //时间选择器 ，自定义布局
        if (timeBuilder == null) {
            // The select callback is empty: values flow through setTimeSelectChangeListener as the
            // wheel moves, and the confirm button in the custom layout commits them.
            timeBuilder = TimePickerBuilder(activity) { date, v ->   }
                .setTimeSelectChangeListener { date ->
                    //当前用户时间
                    if (curStart) {//开始时间选择
                        // Start mode resets the end text to its placeholder whenever the start
                        // moves. getMin therefore cannot parse the end and returns an empty
                        // string, and the selected date goes straight into startTv.
                        endTv?.text = "结束时间"
                        minDate = getMin(endTv?.text.toString())
                        if (minDate!!.isEmpty()) {//为空
                            startTv?.text = getTime(date)
                            return@setTimeSelectChangeListener
                        }
                        // A start before minDate moves both the text and the wheel to minDate;
                        // otherwise the selected date is kept.
                        if (isBefore(getTime(date), minDate!!)) {
                            // 会覆盖原有的时间,启动新时间
                            val selectedDate1 = Calendar.getInstance()
                            selectedDate1.time = df.parse(minDate)
                            startTv?.text = minDate
                            pvTime?.setDate(selectedDate1)//重新设置时间
                        } else {//合理
                            startTv?.text = getTime(date)
                        }

                    } else {
                        // End mode: maxDate is three months after the start, or today if that is
                        // earlier. An unparsable start gives an empty maxDate, and the selected
                        // date is then taken as is.
                        maxDate = getMax(startTv?.text.toString())
                        if (maxDate!!.isEmpty()) {//为空
                            endTv?.text = getTime(date)
                            return@setTimeSelectChangeListener
                        }
                        // A date on or after maxDate, or before the start, snaps the text and
                        // wheel to maxDate. Example: with the start on the 10th and today well
                        // beyond, picking a day four months later snaps back to the 10th three
                        // months on.
                        if (!isBefore(getTime(date), maxDate!!) || isBefore(getTime(date), startTv?.text.toString())) {
                            //超出允许范围,启动新时间
                            val selectedDate1 = Calendar.getInstance()
                            selectedDate1.time = df.parse(maxDate)
                            endTv?.text = maxDate
                            pvTime?.setDate(selectedDate1)//重新设置时间
                        } else {//合理
                            endTv?.text = getTime(date)
                        }
                    }
                }
                .setLayoutRes(R.layout.pickerview_custom_time) { v ->/*自定义布局 pickerview_custom_time*/
                    //拦截根布局点击
                    v.singleClick { }
                    val iv_submit = v.findViewById<TextView>(R.id.tv_finish)
                    iv_submit.visibility = View.VISIBLE
                    // Reset area: clears both texts to their placeholders and closes the picker.
                    // It does nothing while the start is filled and the end text is empty, and it
                    // never touches the stored chart dates.
                    v.findViewById<View>(R.id.rl).singleClick {
                        if (startTv?.text.toString().isNotEmpty() && endTv?.text.toString().isEmpty())
                            return@singleClick
                        LogUtils.d("重置时间", "showTimePicker: " + startTv?.text.toString() + "    " + endTv?.text.toString())
                        // 重置时间
                        startTv?.text = "开始时间"
                        endTv?.text = "结束时间"
                        pvTime?.dismiss()
                    }
                    v.findViewById<View>(R.id.toolbar_dialog).singleClick {
                        // Confirm: both texts must hold a real date, not empty text or the
                        // placeholder. Only then are the dates written to the chart chosen by
                        // showTimePickerType, its option set to custom and its data reloaded.
                        if (startTv?.text.toString().isEmpty() || startTv?.text.toString() == "开始时间") {
                            ToastUtils.showShort("请选择开始时间")
                            return@singleClick
                        }
                        if (endTv?.text.toString().isEmpty() || endTv?.text.toString() == "结束时间") {
                            ToastUtils.showShort("请选择结束时间")
                            return@singleClick
                        }
                        //点了确定才真正赋值
                        if (showTimePickerType == 0) {
                            pieStartDate = startTv?.text.toString()
                            pieEndDate = endTv?.text.toString()
                        } else {
                            lineStartDate = startTv?.text.toString()
                            lineEndDate = endTv?.text.toString()
                        }
                        pvTime?.dismiss()
                        when (showTimePickerType){
                            0->{
                                pieDateOption = "custom"
                                getPieData()
                            }
                            1->{
                                lineDateOption = "custom"
                                getLineData()
                            }
                        }
                    }
                    // The date views are looked up in this layout, then prefilled with the target
                    // chart's last confirmed dates, so reopening the picker shows the previous
                    // range.
                    startTv = v.findViewById<TextView>(R.id.startTv)
                    endTv = v.findViewById<TextView>(R.id.endTv)
                    startTv?.expand(20, 20)
                    endTv?.expand(20, 20)
                    Log.d("showTimePicker", "showTimePicker: -----   " + showTimePickerType)
                    if (showTimePickerType == 0) {
                        //赋值
                        if (!pieStartDate.isNullOrEmpty())
                            startTv?.text = pieStartDate
                        if (!pieEndDate.isNullOrEmpty())
                            endTv?.text = pieEndDate
                    } else {
                        if (!lineStartDate.isNullOrEmpty())
                            startTv?.text = lineStartDate
                        if (!lineEndDate.isNullOrEmpty())
                            endTv?.text = lineEndDate
                    }
                    // A start tap flips curStart rather than setting it, so tapping the start
                    // twice switches editing to the end date; the selected states show which one
                    // is active.
                    startTv?.singleClick {//开始时间
                        curStart = !curStart
                        startTv?.isSelected = curStart
                        endTv?.isSelected = !curStart
                        if (startTv?.text.toString().isNotEmpty() && endTv?.text.toString().isEmpty())
                            return@singleClick
                        // 会覆盖原有的时间,启动新时间
                        minDate = getMin(endTv?.text.toString())
                        if (isBefore(startTv?.text.toString(), minDate!!)) {
                            val selectedDate1 = Calendar.getInstance()
                            startTv?.postDelayed({
                                startTv?.text = minDate!!
                                selectedDate1.time = df.parse(startTv?.text.toString())
                                pvTime?.setDate(selectedDate1)//重新设置时间
                            }, 50)
                        }
                        // curDay is refreshed so getMax caps against the current moment.
                        curDay = Calendar.getInstance().time
                        pvTime?.returnData()
                    }
                    endTv?.singleClick {//结束时间
                        curStart = !curStart
                        startTv?.isSelected = curStart
                        endTv?.isSelected = !curStart
                        // Without a start date nothing is clamped.
                        if (startTv?.text.toString().isEmpty()) {
                            return@singleClick
                        }
                        // 会覆盖原有的时间,启动新时间
                        maxDate = getMax(startTv?.text.toString())
                        // maxDate falls before the start only when the start lies after today,
                        // because getMax otherwise returns a later date. In that case the end
                        // becomes today after the same 50 ms delay.
                        if (isBefore(maxDate!!, startTv?.text.toString())) {
                            val selectedDate1 = Calendar.getInstance()
                            endTv?.postDelayed({
                                endTv?.text = maxDate!!
                                selectedDate1.time = df.parse(endTv?.text.toString())
                                pvTime?.setDate(selectedDate1)//重新设置时间
                            }, 50)
                        }
                        curDay = Calendar.getInstance().time
                        pvTime?.returnData()

                    }

                }
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setLabel("年", "月", "日", "", "", "")
                .setContentTextSize(18)
                .setLineSpacingMultiplier(3F)
                .setItemVisibleCount(5)
                .setDate(selectedDate)
                .setDividerColor(resources.getColor(R.color.main_color))
                .setDividerType(WheelView.DividerType.FILL)
                .setRangDate(startDate, selectedDate)
                .isDialog(false)
                .isCyclic(false)
                .setOutSideColor(Color.parseColor("#6F000000"))//外面颜色
                .setOutSideCancelable(true)

        }
        // The type is reapplied to the builder before each build: year, month and day wheels only.
        timeBuilder?.setType(booleanArrayOf(true, true, true, false, false, false))
        // A fresh picker is built every time, rebinding the custom layout and its date views.
        pvTime = timeBuilder?.build()
        // The back key does not close the picker; outside taps, the reset area and confirm do.
        pvTime?.setKeyBackCancelable(false)
        pvTime?.show(false)
        pvTime?.setOnDismissListener { }
    }

    fun getCurDay(): Date {
        return curDay
    }

    fun setCurDay(curDay: Date?) {
        this.curDay = curDay
    }

    fun getDf(): SimpleDateFormat {
        return df
    }

    fun setDf(df: SimpleDateFormat) {
        this.df = df
    }

    /**
     * Upper bound for getMax. It is set at construction and refreshed on start and end taps, so it
     * reflects the time of the last tap.
     */
    private var curDay = Calendar.getInstance().time

    /**
     * Parses and formats yyyy-MM-dd for the picker's range logic.
     */
    private var df = SimpleDateFormat("yyyy-MM-dd")

    /**
     * Adds three to Calendar field 2, which is MONTH. Returns that date if it falls before curDay,
     * otherwise curDay itself, and an empty string when the start cannot be parsed, such as the
     * placeholder. Example: a start on the 1st yields the 1st three months later, unless that is
     * not yet in the past.
     */
    private fun getMax(startDate: String): String {
        //同期
        try {
            val format = df.parse(startDate)
            val calendar = Calendar.getInstance()
            calendar.time = format
            calendar.add(2, 3)
            Log.d("showTimePicker", "showTimePicker: " + getTime(calendar.time) + "   " + getTime(curDay))
            if (isBefore(getTime(calendar.time), getTime(curDay)))
                return getTime(calendar.time)
        } catch (e: Exception) {
            return ""
        }
        return getTime(curDay)
    }

    /**
     * Subtracts three months from the end date with no lower cap; the placeholder or any other
     * unparsable text gives an empty string.
     */
    private fun getMin(endDate: String): String {
        //同期
        try {
            val format = df.parse(endDate)
            val calendar = Calendar.getInstance()
            calendar.time = format
            calendar.add(2, -3)
            Log.d("showTimePicker", "showTimePicker: " + getTime(calendar.time) + "   " + getTime(curDay))
            return getTime(calendar.time)
        } catch (e: Exception) {
            return ""
        }
    }

    /**
     * Strict comparison of two yyyy-MM-dd texts: equal dates give false, and so does any text that
     * fails to parse, placeholders included.
     */
    internal fun isBefore(date: String, date2: String): Boolean {
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        var date1: Date
        try {
            // date1 为要判断的时期
            date1 = sdf.parse(date)
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }

        try {
            // date2 为比较的时间
            return date1.before(sdf.parse(date2))
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }

    }


}
