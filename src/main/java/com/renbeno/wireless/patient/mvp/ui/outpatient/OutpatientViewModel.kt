/*
 * Exposes outpatient server calls to the UI as LiveData, each driven by a private MutableLiveData
 * trigger. A public method posts a request value into its trigger, and switchMap turns each new
 * value into a fresh call through lifecycleService on the lazily built CommonService. Observers of
 * a public LiveData therefore see only the result of the latest request, because switchMap stops
 * forwarding the previous source once a new value arrives. Every result comes wrapped in Result,
 * except order outpatients, which yields a paged Listing built by OrderOutpatientsFunction.
 */
package com.renbeno.wireless.patient.mvp.ui.outpatient

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.renbeno.core.extensions.post
import com.renbeno.core.libs.paging.Listing
import com.renbeno.service.api.Result
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.doctor.DoctorOutpatient
import com.renbeno.wireless.patient.mvp.model.doctor.Hospital
import com.renbeno.wireless.patient.mvp.model.outpatient.Outpatient
import me.jessyan.art.utils.ArtUtils

class OutpatientViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Lazy, so the app component is looked up and the Retrofit service is created only when the
     * first request actually runs.
     */
    internal val apiService: CommonService by lazy {
        ArtUtils.obtainAppComponentFromContext(getApplication())
                .repositoryManager()
                .createRetrofitService(CommonService::class.java)
    }

    // region Create Outpatient
    private val _createOutpatient = MutableLiveData<CreateOutpatient>()
    /**
     * Each posted CreateOutpatient is unpacked field by field, in this exact order, into
     * suspendCreateOutPatient, so changing the service signature means keeping these arguments
     * aligned.
     */
    val createOutpatient: LiveData<Result<Any>> = Transformations.switchMap(_createOutpatient) { outpatient ->
        apiService.lifecycleService<Any> {
            suspendCreateOutPatient(
                    outpatient.title,
                    outpatient.assignType,
                    outpatient.consultationType,
                    outpatient.strFromDateTime,
                    outpatient.strToDateTime,
                    outpatient.totalAmount,
                    outpatient.price,
                    outpatient.actualPrice,
                    outpatient.hospitalId,
                    outpatient.repeatType,
                    outpatient.status,
                    outpatient.available
            )
        }
    }

    fun createOutpatient(outpatient: CreateOutpatient) {
        _createOutpatient.post(outpatient)
    }
    // endregion

    // region Search Hospital
    private val _searchHospital = MutableLiveData<String>()
    /**
     * Each posted search text starts a new lookup; because of switchMap, a slow response to an
     * older text can no longer reach observers after a newer text is posted.
     */
    val searchHospital: LiveData<Result<List<Hospital>>> = Transformations.switchMap(_searchHospital) { searchText ->
        apiService.lifecycleService {
            searchHospitalByName(searchText)
        }
    }

    fun searchHospital(searchText: String) {
        _searchHospital.post(searchText)
    }
    // endregion

    // region Order Outpatients
    private val _orderOutpatients = MutableLiveData<String>()
    /**
     * Unlike the other sections, the mapping is delegated to OrderOutpatientsFunction, which
     * receives this view model; each new type string produces a new Listing for observers.
     */
    val orderOutpatients: LiveData<Listing<Outpatient>> = Transformations.switchMap(_orderOutpatients,
            OrderOutpatientsFunction(this))

    fun orderOutpatients(type: String) {
        _orderOutpatients.post(type)
    }
    // endregion

    // region Doctor's Outpatients
    private val _doctorOutpatients = MutableLiveData<DoctorOutpatientsQuery>()
    val doctorOutpatients: LiveData<Result<HashMap<String, List<DoctorOutpatient>>>> = Transformations.switchMap(_doctorOutpatients) { query ->
        apiService.lifecycleService<HashMap<String, List<DoctorOutpatient>>> {
            getDoctorOutpatients(
                    query.doctorUid,
                    query.strStartDate,
                    query.strEndDate,
                    query.status)
        }
    }

    fun doctorOutpatients(doctorUid: Long, strStartDate : String, strEndDate : String, status: String) {
        _doctorOutpatients.post(DoctorOutpatientsQuery(doctorUid, strStartDate, strEndDate, status))
    }

    /**
     * Shortcut that fixes the status filter to "visible"; results arrive on doctorOutpatients.
     */
    fun visibleDoctorOutpatients(doctorUid: Long, strStartDate:String, strEndDate: String) {
        doctorOutpatients(doctorUid, strStartDate, strEndDate, "visible")
    }

    /**
     * Same as the visible variant but with status "available", sharing the same trigger, so
     * whichever was posted last wins.
     */
    fun availableDoctorOutpatients(doctorUid: Long, strStartDate:String, strEndDate: String) {
        doctorOutpatients(doctorUid, strStartDate, strEndDate, "available")
    }

    private val _doctorOutpatientsByDate = MutableLiveData<DoctorOutpatientsQuery>()
    val doctorOutpatientsByDate: LiveData<Result<HashMap<String, List<DoctorOutpatient>>>> = Transformations.switchMap(_doctorOutpatientsByDate) { query ->
        apiService.lifecycleService<HashMap<String, List<DoctorOutpatient>>> {
            // Only the start date and status are sent; the end date held in the query is not
            // passed to this call.
            getDoctorOutpatientsByDate(
                    query.doctorUid,
                    query.strStartDate,
                    query.status)
        }
    }

    /**
     * The single date fills both start and end of the shared query type, and status defaults to
     * "visible" when omitted.
     */
    fun doctorOutpatientsByDate(doctorUid: Long, date : String, status: String = "visible") {
        _doctorOutpatientsByDate.post(DoctorOutpatientsQuery(doctorUid, date, date, status))
    }

    data class DoctorOutpatientsQuery(val doctorUid: Long,
                                              val strStartDate : String,
                                              val strEndDate : String,
                                              val status: String)
    // endregion

    // region Reset All Out Patient
    private val _resetAllOutPatient = MutableLiveData<Unit>()
    /**
     * The trigger carries no data; each resetAllOutPatient call posts Unit, which starts a new
     * reset request.
     */
    val resetAllOutPatient: LiveData<Result<Any>> = Transformations.switchMap(_resetAllOutPatient) {
        apiService.lifecycleService<Any> {
            suspendResetAllOutPatient()
        }
    }

    fun resetAllOutPatient() {
        _resetAllOutPatient.post(Unit)
    }
    // endregion

    // region Operate Outpatient(s)
    private val _deleteOutpatient = MutableLiveData<Long>()
    val deleteOutpatient: LiveData<Result<Any>> = Transformations.switchMap(_deleteOutpatient) { id ->
        apiService.lifecycleService<Any> {
            deleteOutpatient(id)
        }
    }

    fun deleteOutpatient(id: Long) {
        _deleteOutpatient.post(id)
    }

    /**
     * The pair holds the outpatient id and a status code; open and close share this trigger and
     * its result LiveData.
     */
    private val _operateOutpatient = MutableLiveData<Pair<Long, Int>>()
    val operateOutpatient: LiveData<Result<Any>> = Transformations.switchMap(_operateOutpatient) { (id, status) ->
        apiService.lifecycleService<Any> {
            operateOutpatient(id, status)
        }
    }

    fun openOutpatient(id: Long) {
        // Status 1 is sent for opening.
        _operateOutpatient.post(id to 1)
    }

    fun closeOutpatient(id: Long) {
        // Status 0 is sent for closing.
        _operateOutpatient.post(id to 0)
    }
    // endregion
}
