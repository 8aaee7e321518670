/*
 * Lets the user pick service workdays and a time slot, either from preset radio options or as
 * custom values chosen in picker dialogs, and returns them to the calling screen. onCreate wires
 * the click listeners and sets the title from the KEY_TYPE extra. onClick routes taps, and a
 * custom pick is stored as the label of its custom radio button. checkResult later reads the
 * checked options, rejects custom ones left unfilled, and finishes with a comma-joined result.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.jaeger.library.StatusBarUtil
import com.renbeno.wireless.doctor.R
import com.renbeno.wireless.patient.mvp.ui.dialog.TimePickerFragment
import com.renbeno.wireless.patient.mvp.ui.dialog.WorkDayFragment
import com.renbeno.wireless.patient.mvp.ui.outpatient.OutPatientSetActivity
import com.renbeno.wireless.patient.utils.showCenterToast
import kotlinx.android.synthetic.main.activity_vip_service.*

//Vip的服务时间
class VipServiceActivity : AppCompatActivity(), View.OnClickListener {

    companion object{
        /**
         * Caller sets this extra to TYPE_NORMAL or TYPE_VIP to choose the title; if it is missing,
         * TYPE_NORMAL is used.
         */
        const val KEY_TYPE = "key_type"
        const val TYPE_NORMAL = 1
        const val TYPE_VIP = 2
        const val KEY_CONTENT = "key_content"
        const val REQUEST_KEY_NORMAL = 1732
        const val REQUEST_KEY_SUPER = 1733
        /**
         * Result code passed to setResult, used here in place of RESULT_OK.
         */
        const val RESULT_KEY = 1731
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.iv_toolbar_back ->{
                finish()
            }
            R.id.btn_save_time ->{
                checkResult()
            }
            R.id.rb_workday_define ->{
                // The dialog callback overwrites the custom button's label, which checkResult then
                // reads as the chosen value.
                WorkDayFragment().show(supportFragmentManager){
                    rb_workday_define.text = it
                }
            }
            R.id.rb_time_offset_define ->{
                TimePickerFragment().show(supportFragmentManager){
                    rb_time_offset_define.text = it
                }
            }
        }
    }

    private fun checkResult() {
        //检测结果
        val workDay = when(rg_workday.checkedRadioButtonId){
            R.id.rb_workday_mon_fri ->{
                rb_workday_mon_fri.text.toString()
            }
            R.id.rb_workday_every_day ->{
                rb_workday_every_day.text.toString()
            }
            R.id.rb_workday_only_sun ->{
                rb_workday_only_sun.text.toString()
            }
            else ->{
                // Reached both when the custom button is checked and when nothing in the group is
                // checked.
                rb_workday_define.text?.trim().toString()
            }
        }
        //时间段
        val time = when(rg_time_offset.checkedRadioButtonId){
            R.id.rb_time_offset_one ->{
                rb_time_offset_one.text.toString()
            }
            R.id.rb_time_offset_two ->{
                rb_time_offset_two.text.toString()
            }
            R.id.rb_time_offset_three ->{
                rb_time_offset_three.text.toString()
            }
            else ->{
                rb_time_offset_define.text?.trim().toString()
            }
        }
        // The custom label still equal to its default text means no picker value was chosen, so
        // nothing is returned.
        if(workDay == "自定义"){
            showCenterToast("请填写自定义工作日")
            return
        }else if(time == "自定义"){
            showCenterToast("请填写自定义服务时间段")
            return
        }

        val intent = Intent(this,OutPatientSetActivity::class.java)
        // Workday and time are joined as "workDay,time", for example "Mon-Fri,08:00-12:00".
        intent.putExtra(KEY_CONTENT,"$workDay,$time")
        setResult(RESULT_KEY,intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setLightMode(this)
        setContentView(com.renbeno.wireless.patient.R.layout.activity_vip_service)
        initView()
        initData()
    }

    private fun initData() {
        val type = intent?.getIntExtra(KEY_TYPE,TYPE_NORMAL)
        // Any type other than the two constants leaves the layout's default title.
        when(type){
            TYPE_NORMAL ->{
                tv_vip_service_tile.text = "普通会员服务时间"
            }
            TYPE_VIP ->{
                tv_vip_service_tile.text = "超级会员服务时间"
            }
        }
    }

    private fun initView() {
        btn_save_time.setOnClickListener(this)
        iv_toolbar_back.setOnClickListener(this)
        rb_workday_define.setOnClickListener(this)
        rb_time_offset_define.setOnClickListener(this)
    }
}
