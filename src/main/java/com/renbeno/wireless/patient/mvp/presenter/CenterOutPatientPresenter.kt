/*
 * Prepares the out-patient center view: a locally built strip of calendar days, plus three server
 * requests for the schedule, the doctor's basic info and the doctor's statistics. loadCalendar
 * does no I/O and calls loadCalendarSuccess synchronously on the caller's thread. The other
 * methods run on the io scheduler and deliver on the main thread. They sort responses by
 * HttpCode.SUCCESS_CODE into the view's success or failure callbacks and leave transport errors to
 * rxErrorHandler.
 */
package com.renbeno.wireless.patient.mvp.presenter

import com.renbeno.wireless.patient.mvp.contract.CenterOutPatientContract
import com.renbeno.wireless.patient.mvp.model.CenterOutPatientModel
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.DayDateMonthYearModel
import com.renbeno.wireless.patient.mvp.model.entity.DoctorStatisticEntity
import com.renbeno.wireless.patient.mvp.model.entity.OutPatientBasicInfoEntity
import com.renbeno.wireless.patient.mvp.model.entity.OutPatientEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import com.renbeno.wireless.patient.app.constant.HttpCode

class CenterOutPatientPresenter(artUtils: AppComponent, private val mView: CenterOutPatientContract.View) :
        BasePresenter<CenterOutPatientModel>(artUtils.repositoryManager().createRepository(CenterOutPatientModel::class.java)) {

    private val rxErrorHandler = artUtils.rxErrorHandler()

    // Builds the start day plus the following num days, each split into month, weekday, year, month number and day
    fun loadCalendar(num: Int, dateStr: String = "") {
        val modelList = ArrayList<DayDateMonthYearModel>()
        // Formatting a day with this pattern gives five fields joined by "-": month name, short
        // weekday, year, two-digit month and two-digit day. The split below relies on none of the
        // Chinese-locale names containing "-".
        val dateFormat = SimpleDateFormat("MMMM-EEE-yyyy-MM-dd", Locale.CHINESE)
        // An empty dateStr starts from the current moment. Otherwise dateStr must be yyyyMMdd, and
        // a string that cannot be parsed makes parse throw ParseException before the view is
        // called.
        val date = if (dateStr.isEmpty()) Date() else SimpleDateFormat("yyyyMMdd").parse(dateStr)
        val today = DayDateMonthYearModel()
        val tempDate = dateFormat.format(date)
        val tempDateArray = tempDate.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        today.month = tempDateArray[0]
        today.date = tempDateArray[4]
        today.day = tempDateArray[1]
        today.year = tempDateArray[2]
        today.monthNumeric = tempDateArray[3]
        // The first entry is always flagged isToday, even when dateStr names a different day.
        today.isToday = true
        // holeDate joins indexes 2, 3 and 4, so year y, month MM and day dd become "y-MM-dd" with
        // the zero padding kept.
        today.holeDate = tempDateArray[2] + "-" + tempDateArray[3] + "-" + tempDateArray[4]
        modelList.add(today)

        val calendar = Calendar.getInstance()
        val nextCalendar = Calendar.getInstance()
        nextCalendar.time = date
        calendar.time = date
        // Each pass advances one day before formatting, so num = 6 yields seven entries in total,
        // and month or year ends roll over through Calendar. A num of zero or less leaves only the
        // start day.
        for (i in 0 until num) {
            calendar.add(Calendar.DAY_OF_WEEK, 1)
            val ndate = dateFormat.format(calendar.time)
            val nweek = DayDateMonthYearModel()
            val datearray = ndate.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            nweek.month = datearray[0]
            nweek.day = datearray[1]
            nweek.year = datearray[2]
            nweek.monthNumeric = datearray[3]
            nweek.date = datearray[4]
            nweek.isToday = false
            nweek.holeDate = datearray[2] + "-" + datearray[3] + "-" + datearray[4]
            modelList.add(nweek)
        }

        mView.loadCalendarSuccess(modelList)
    }

    fun loadArrangeData(params: HashMap<String, Any>) {
        mModel.loadArrangeList(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<HashMap<String, List<OutPatientEntity>>>>(rxErrorHandler) {
                    override fun onNext(t: BaseResponse<HashMap<String, List<OutPatientEntity>>>) {
                        if (t.code == HttpCode.SUCCESS_CODE) {
                            // As in CenterArrangePresenter, the keyed lists reach the view
                            // unchanged.
                            mView.loadArrangeSuccess(t.data)
                        } else {
                            mView.loadArrangeFailed(t.message)
                        }
                    }
                })
    }

    fun loadOutPatientBasicInfo(doctorUid: Int) {
        // loadOutPatientBasicInfo and loadDoctorStatistic both build their request from doctorUid
        // alone and have no onError override.
        mModel.loadOutPatientBasicInfo(doctorUid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<OutPatientBasicInfoEntity>>(rxErrorHandler) {
                    override fun onNext(t: BaseResponse<OutPatientBasicInfoEntity>) {
                        if (t.code == HttpCode.SUCCESS_CODE) {
                            mView.loadOutPatientBasicInfoSuccess(t.data)
                        } else {
                            mView.loadOutPatientBasicInfoFailed(t.message)
                        }
                    }
                })
    }

    fun loadDoctorStatistic(doctorUid: Int){
        mModel.loadDoctorStatistics(doctorUid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<DoctorStatisticEntity>>(rxErrorHandler) {
                    override fun onNext(t: BaseResponse<DoctorStatisticEntity>) {
                        if (t.code == HttpCode.SUCCESS_CODE) {
                            mView.loadDoctorStatisticSuccess(t.data)
                        } else {
                            mView.loadDoctorStatisticFailed(t.message)
                        }
                    }
                })
    }
}
