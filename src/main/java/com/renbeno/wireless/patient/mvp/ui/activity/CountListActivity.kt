/*
 * Shows a demo list of fifteen titled countdowns, each counting down to its own deadline and
 * updating its row every second. initView builds the entries and hands them to the inner adapter.
 * Each time a row is bound, the adapter cancels any timer left on that row's time view, starts a
 * new CountDownTimer for the remaining time, and stores it keyed by the view's hash code.
 * onDestroy cancels every stored timer so none keeps firing after the screen is gone.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.SparseArray
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.kk.taurus.playerbase.utils.TimeUtil
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.entity.CountEntity
import kotlinx.android.synthetic.main.activity_count_list.*

class CountListActivity : BaseActivity() {

    private lateinit var mCountAdapter: CountAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_count_list
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initView(savedInstanceState: Bundle?) {
        iv_toolbar_back.setOnClickListener { finish() }
        tv_toolbar_title.text = "测试倒计时"
        (recycler_view_count.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        recycler_view_count.layoutManager = LinearLayoutManager(this)
        mCountAdapter = CountAdapter()
        recycler_view_count.adapter = mCountAdapter
        val list: MutableList<CountEntity> = mutableListOf()
        for (i in 0..14) {
            // Deadlines start 20 seconds out and step by 10: i = 0 gives now + 20000 ms, and i =
            // 14 gives now + 160000 ms.
            list.add(CountEntity("倒计时标题${(i + 1)}", System.currentTimeMillis() + (i + 2) * 10000L))
        }
        mCountAdapter.setNewData(list)
    }

    override fun onDestroy() {
        super.onDestroy()
        mCountAdapter.cancelAllTimers()
    }

    companion object {
        fun actionCount(activity: Activity) {
            activity.startActivity(Intent(activity, CountListActivity::class.java))
        }
    }

    inner class CountAdapter : BaseQuickAdapter<CountEntity, BaseViewHolder>(R.layout.item_count) {

        /**
         * Maps a time view's hash code to the timer last started for it; entries are overwritten
         * on rebind but never removed.
         */
        private var countDownCounters = SparseArray<CountDownTimer>()

        override fun convert(helper: BaseViewHolder, item: CountEntity) {
            helper.setText(R.id.tv_count_title, item.title)
            val tag = helper.adapterPosition
            helper.setTag(R.id.tv_count_time, tag)
            // A recycled view still carries the timer from its previous row, so cancelling it
            // first keeps two timers from writing into the same TextView.
            var countTimer: CountDownTimer? = countDownCounters.get(helper.getView<TextView>(R.id.tv_count_time).hashCode())
            countTimer?.cancel()
            // Remaining milliseconds: a deadline 30000 ms away gives a 30-second countdown that
            // ticks about once a second.
            val time = item.time - System.currentTimeMillis()
            if (time > 0L) {
                countTimer = object : CountDownTimer(time, 1000L) {
                    override fun onTick(millisUntilFinished: Long) {
                        helper.setText(R.id.tv_count_time, TimeUtil.getTimeSmartFormat(millisUntilFinished))
                    }

                    override fun onFinish() {
                        helper.setText(R.id.tv_count_time, "倒计时结束")
                    }
                }.start()
                countDownCounters.put(helper.getView<TextView>(R.id.tv_count_time).hashCode(), countTimer)
            } else {
                helper.setText(R.id.tv_count_time, "倒计时结束")
            }


        }

        fun cancelAllTimers() {
            if (countDownCounters.size() == 0) {
                return
            }
            val size = countDownCounters.size()
            // Cancels each stored timer but leaves the entries in the map.
            for (i: Int in 0 until size) {
                val key = countDownCounters.keyAt(i)
                val cdt = countDownCounters.get(key)
                cdt?.cancel()
            }
        }

    }
}
