/*
 * Shows search results for a keyword as doctor markers on a map, with a bottom-sheet list over it.
 * onCreate wires view-model observers, and a chosen city (from the view model or from
 * CityListActivity) goes through setCurrentCity, which requests the doctor list and a map centre.
 * Each marker is built by createMarker: Glide loads the avatar on an IO thread,
 * AsyncLayoutInflater inflates the marker layout, and the view is drawn to a bitmap and added to
 * the map. The markers, doctorMarkers and selectedMarkerId fields are shared by addDoctorsMarkers
 * and selectedMarker. The top-level extensions at the end turn Tencent map callbacks into suspend
 * functions.
 */
package com.renbeno.wireless.patient.mvp.ui.main.index

import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.observe
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.MapView
import com.tencent.tencentmap.mapsdk.maps.TencentMapOptions
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import com.renbeno.core.extensions.OneShotGlobalLayoutListener
import com.renbeno.core.extensions.getDp
import com.renbeno.core.extensions.getStatusBarHeight
import com.renbeno.core.extensions.isEmpty
import com.renbeno.core.extensions.viewModels
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.api.service.request.IMMessageDoctorRequestBody
import com.renbeno.wireless.patient.mvp.model.main.City
import com.renbeno.wireless.patient.mvp.model.main.IndexDiseaseDoctors
import com.renbeno.wireless.patient.mvp.ui.chat.MessageType
import com.renbeno.wireless.patient.mvp.ui.main.CityListActivity
import com.renbeno.wireless.patient.mvp.ui.main.Doctor
import com.renbeno.wireless.patient.mvp.ui.share.imMessage
import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation
import kotlinx.android.synthetic.main.activity_index_search_new_result.*
import kotlinx.android.synthetic.main.layout_map_marker_doctor.view.*
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import timber.log.Timber
import kotlin.coroutines.resume
import android.location.Location
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * MainScope makes launch in addDoctorsMarkers and selectedMarker start on the main thread, and
 * cancel() in onDestroy ends those jobs. setupMapView uses lifecycleScope instead.
 */
class IndexSearchNewResultActivity : BaseActivity(), CoroutineScope by MainScope() {
    internal val viewModel: IndexViewModel by viewModels()

    private val type by lazy { intent.getIntExtra("type", 0) }
    /**
     * The !! means a launch intent without "id" throws the first time id is read, which happens
     * when buttonSpeed is clicked.
     */
    private val id by lazy { intent.getStringExtra("id")!! }
    private val keyword by lazy { intent.getStringExtra("keyword") ?: "" }

    private var currentCity: City? = null

    /**
     * Each coordinate falls back to 0.0 when the extra is missing. This value is only used for the
     * first camera position in setupMapView.
     */
    private val currentCityLocation by lazy {
        LatLng(intent.getDoubleExtra("latitude", 0.0), intent.getDoubleExtra("longitude", 0.0))
    }

    /**
     * Stays null until the first successful fix in mTencentLocationListener, so buttonMapCurrent
     * does nothing before then.
     */
    internal var myCurrentLocation: LatLng? = null

    internal val adapter by lazy(IndexDiseaseDoctorsAdapterProvider(this))

    private val sheetBehavior by lazy { BottomSheetBehavior.from(sheet) }
    private val sheetCallback by lazy {
        object : BottomSheetBehavior.BottomSheetCallback() {
            /**
             * INVISIBLE rather than GONE keeps buttonSpeed's layout space, so nothing shifts when
             * the sheet expands or hides.
             */
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    if (buttonSpeed.isInvisible) {
                        buttonSpeed.isInvisible = false
                    }
                } else if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    if (buttonSpeed.isVisible) {
                        buttonSpeed.isInvisible = true
                    }
                }
            }

            /**
             * slideOffset runs from -1 (hidden) through 0 (collapsed) to 1 (expanded). Above 0 the
             * title fades out and the sheet goes to half alpha. Between -0.8 and 0 both fade back
             * in. Below -0.8, near hidden, buttonSpeed is hidden. The opposite pair is cancelled
             * first so two animators never drive the same alpha at once.
             */
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                if (slideOffset > -0.8) {
                    if (slideOffset > 0) {
                        if (toolbarTitleShowAnimator.isRunning) toolbarTitleShowAnimator.cancel()
                        if (backgroundTitleShowAnimator.isRunning) backgroundTitleShowAnimator.cancel()
                        // Only the title animator and the title alpha are checked. The background
                        // animator is started alongside it, so the two pairs stay in step.
                        if (!(toolbarTitleHideAnimator.isRunning || textTitle.alpha == 0f)) {
                            toolbarTitleHideAnimator.start()
                            backgroundTitleHideAnimator.start()
                        }
                    } else {
                        if (toolbarTitleHideAnimator.isRunning) toolbarTitleHideAnimator.cancel()
                        if (backgroundTitleHideAnimator.isRunning) backgroundTitleHideAnimator.cancel()
                        if (!(toolbarTitleShowAnimator.isRunning || textTitle.alpha == 1f)) {
                            toolbarTitleShowAnimator.start()
                            backgroundTitleShowAnimator.start()
                        }
                    }
                } else {
                    if (buttonSpeed.isVisible) {
                        buttonSpeed.isInvisible = true
                    }
                }
            }
        }
    }

    /**
     * Each show/hide pair animates the same property of one view, so at most one of the pair
     * should run; onSlide enforces this.
     */
    internal val toolbarTitleHideAnimator: ObjectAnimator
            by lazy { ObjectAnimator.ofFloat(textTitle, "alpha", 1f, 0f) }
    internal val toolbarTitleShowAnimator: ObjectAnimator
            by lazy { ObjectAnimator.ofFloat(textTitle, "alpha", 0f, 1f) }
    internal val backgroundTitleHideAnimator: ObjectAnimator
            by lazy { ObjectAnimator.ofFloat(sheet, "alpha", 1f, 0.5f) }
    internal val backgroundTitleShowAnimator: ObjectAnimator
            by lazy { ObjectAnimator.ofFloat(sheet, "alpha", 0.5f, 1f) }

    //医生
    internal val adapterDoctors: DialogDoctorsAdapter by lazy { DialogDoctorsAdapter() }

    /**
     * Built in code and added to mapViewHolder in setupMapView. Its lifecycle calls are forwarded
     * from onStart through onDestroy.
     */
    internal val mapView by lazy { MapView(this, TencentMapOptions()) }

    private val locationManager by lazy { TencentLocationManager.getInstance(this) }
    /**
     * The locate-me button zooms one level closer than this, to 11.
     */
    private val ZOOM_DEFAULT = 10f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        textTitle.text = keyword
        textTitle.setOnClickListener { onBackPressed() }
        textTitle.updatePadding(top = getStatusBarHeight(this@IndexSearchNewResultActivity))

        list.adapter = adapter

        viewModel.indexDoctors.observe(this, IndexSearchNewResultObserver(this))

        //关注
        viewModel.followDoctor.observe(this) {
            // Reloads the list with the same keyword and city so the follow state is refreshed.
            viewModel.indexDoctors(keyword, currentCity?.agencyCode.toString())
        }

        //点赞
        viewModel.likeIndexDiseaseDoctors.observe(this, IndexSearchNewResultDiseaseObserver(this))

        //手动修改地区
        buttonLocation.setOnClickListener {
            CityListActivity.start(this, City.Level.Provinces)
        }

        //取中心点
        viewModel.centerLocation.observe(this, IndexSearchNewResultMapCenterObserver(this))

        //当前城市
        viewModel.currentCity.observe(this) {
            // Stored before setCurrentCity so that follow, share and the speed button read the new
            // city.
            currentCity = it
            setCurrentCity(it)
        }

        //获取医生职称
        viewModel.updateDoctorsJobInfo.observe(this) {
            adapterDoctors.doctors(it)
        }

        //开启急速推荐
        viewModel.userSpecialNeed.observe(this, IndexSearchNewResultFinishObserver(this))

        //sheet
        sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        // Removed again in onDestroy.
        sheetBehavior.addBottomSheetCallback(sheetCallback)
        listDoctors.adapter = adapterDoctors

        lifecycleScope.launch {
            setupMapView()
        }

        // The answer arrives through the currentCity observer above, which then loads the doctors
        // for that city.
        viewModel.currentCity(City.Level.Provinces)

        //急速推荐
        buttonSpeed.setOnClickListener {
            viewModel.userSpecialNeed(id, currentCity?.name.toString())
        }
    }

    /**
     * The measured height is only valid after a layout pass, so the peek height is set from a
     * one-shot layout listener. This makes the collapsed sheet show exactly the list's height.
     */
    internal fun setupSheetHeight() {
        OneShotGlobalLayoutListener.add(list, Runnable {
            //only called once when the layout is ready
            sheetBehavior.peekHeight = list.measuredHeight
            sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        })
    }

    /**
     * Both callers use the default true, so the map centre is also requested. A null city only
     * resets the button label and does not reload anything.
     */
    private fun setCurrentCity(city: City?, updateCurrentCityLocation: Boolean = true) {
        LogUtils.d("Current city: $city")
        if (city != null) {
            sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            buttonLocation.text = city.name
            viewModel.indexDoctors(keyword, city.agencyCode.toString())
            if (updateCurrentCityLocation) viewModel.centerLocation(city.agencyCode.toString())
        } else {
            buttonLocation.text = "选择城市"
        }
    }

    //region Map
    internal val selectedPrefix = "s:"
    /**
     * An empty string means no doctor is selected; the lookups in selectedMarker then find
     * nothing.
     */
    internal var selectedMarkerId = ""
    /**
     * Keys are the doctor's userId as a string for the normal marker and selectedPrefix plus
     * userId for its highlighted copy. Example: "42" and "s:42".
     */
    internal val markers = HashMap<String, Marker>()
    internal val doctorMarkers = HashMap<Long, String>()

    /**
     * Removes every previous marker from the map and clears all selection state before building
     * new ones. Doctors are processed one after another, each marker on an IO thread.
     */
    private fun addDoctorsMarkers(doctors: List<Doctor>) = launch {
        asyncLayoutInflater = AsyncLayoutInflater(this@IndexSearchNewResultActivity)
        markers.values.forEach { it.remove() }
        markers.clear()
        doctorMarkers.clear()
        selectedMarkerId = ""
        doctors.forEach { doctor ->
            // avatar loading blocks, so markers are built off the main thread
            val marker = try {
                withContext(Dispatchers.IO) { createMarker(doctor) }
            } catch (e: CancellationException) {
                ensureActive()
                null
            } ?: return@forEach
            val markerId = doctor.userId.toString()
            markers[markerId] = marker
            doctorMarkers[doctor.userId] = markerId
        }
    }

    /**
     * The first colour is for normal markers and the second for the selected one. Both are used
     * for the avatar border and the title text.
     */
    internal val colors = Pair(Color.parseColor("#e08630"), Color.parseColor("#0a70f6"))
    /**
     * Assigned in addDoctorsMarkers. Calling createMarker before that throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var asyncLayoutInflater: AsyncLayoutInflater

    /**
     * The callers run this on Dispatchers.IO because the Glide get() inside blocks. The inflate
     * callback comes back on the main thread, where the view is drawn and the marker added, and
     * the coroutine resumes with it. The doctor's lat and lng must be non-null.
     */
    internal suspend fun createMarker(doctor: Doctor, selected: Boolean = false): Marker =
        suspendCancellableCoroutine { continuation ->
            val avatar = loadAvatarBitmap(
                doctor.avatar.toString(), 200,
                if (selected) colors.second else colors.first, getDp(2)
            )
            // Cancelling here is how the callers learn that no marker was made.
            if (avatar == null) {
                continuation.cancel()
                return@suspendCancellableCoroutine
            }
            asyncLayoutInflater.inflate(
                R.layout.layout_map_marker_doctor,
                null
            ) { view, _, _ ->
                view.run {
                    if (avatar != null) markerImageAvatar.setImageBitmap(avatar)
                    markerImageStatus.setImageResource(if (selected) R.drawable.ac_map_mark_clicked else R.drawable.ac_map_mark)
                    markerTextTitle.text = doctor.name
                    markerTextTitle.setTextColor(if (selected) colors.second else colors.first)
                }

                // If drawing fails, the MarkerOptions get no icon and the map's default icon is
                // used.
                val generatedMarkerBitmap = loadMarkerViewBitmap(view)
                val marker = mapView.map.addMarker(
                    MarkerOptions(LatLng(doctor.lat!!, doctor.lng!!)).apply {
                        generatedMarkerBitmap?.let { icon(BitmapDescriptorFactory.fromBitmap(it)) }
                    }
                )
                // The click listener and selectedMarker read the doctor back from this tag.
                // Markers without a Doctor tag, such as the my-location marker, are ignored there.
                marker.tag = doctor
                continuation.resume(marker)
            }
        }

    /**
     * Adds the map view, asks for one location fix delivered on the calling thread's looper,
     * configures gestures, the click handling and the start camera, then wires the locate-me
     * button.
     */
    internal suspend fun setupMapView() {
        mapViewHolder.addView(
            mapView,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )

        locationManager.requestSingleFreshLocation(
            null,
            mTencentLocationListener,
            Looper.myLooper()
        )

        val map = mapView.map
        map.uiSettings.isTiltGesturesEnabled = false
        map.uiSettings.isRotateGesturesEnabled = false
        map.isMyLocationEnabled = false
        map.setMapStyle(1)

        // Opens the doctor dialog for a doctor marker and highlights it. Returning true marks the
        // click as handled.
        map.setOnMarkerClickListener {
            (it.tag as? Doctor)?.let { doctor ->
                adapterDoctors.showDoctorsDialog(doctor)
            }
            selectedMarker(it)
            true
        }

        map.moveCamera(CameraUpdateFactory.newLatLngZoom(currentCityLocation, ZOOM_DEFAULT))

        Timber.d("Map loaded")

        buttonMapCurrent.setOnClickListener {
            myCurrentLocation?.let {
                // Animates to zoom 11 over 1000 ms.
                mapView.map.animateCamera(CameraUpdateFactory.newLatLngZoom(it, ZOOM_DEFAULT + 1), 1000, null)
            }
        }
    }

    /**
     * Each successful fix adds a new my-location marker. The zIndex of 100 draws it above the
     * doctor markers, and any exception from addMarker is swallowed.
     */
    var mTencentLocationListener: TencentLocationListener = object : TencentLocationListener {
        override fun onLocationChanged(location: TencentLocation?, error: Int, reason: String?) {
            if (error == TencentLocation.ERROR_OK && location != null) {
                myCurrentLocation = LatLng(location.latitude, location.longitude)
                Timber.d("myCurrentLocation: $myCurrentLocation")

                myCurrentLocation?.let {
                    try {
                        mapView.map.addMarker(
                            MarkerOptions(it).apply {
                                icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_my_location))
                            }
                        ).apply { zIndex = 100f }
                    } catch (ignored: Exception) {
                    }
                }
            }
        }

        override fun onStatusUpdate(name: String?, status: Int, desc: String?) {}
    }
    //endregion

    internal fun selectedMarker(marker: Marker) = launch {
        // A click on either a normal or a highlighted marker yields the same doctor, and
        // reselecting the current doctor does nothing. Example, A then B: "s:A" is removed from
        // the map, "A" is shown again, "B" is hidden, and a new "s:B" is added. On the first
        // selection the "" keys match nothing.
        val doctor = marker.tag as? Doctor ?: return@launch
        val markerId = doctor.userId.toString()
        if (markerId == selectedMarkerId) return@launch
        // restore the previously selected doctor marker
        markers.remove(selectedPrefix + selectedMarkerId)?.remove()
        markers[selectedMarkerId]?.animateVisible()
        selectedMarkerId = markerId
        markers[markerId]?.animateGone()
        // A failed build is handled as in addDoctorsMarkers.
        val selected = try {
            withContext(Dispatchers.IO) { createMarker(doctor, true) }
        } catch (e: CancellationException) {
            ensureActive()
            null
        } ?: return@launch
        markers[selectedPrefix + markerId] = selected
    }

    /**
     * Despite the names, these two helpers switch visibility at once, with no animation.
     */
    internal fun Marker.animateVisible() {
        isVisible = true
    }

    internal fun Marker.animateGone() {
        isVisible = false
    }

    /**
     * UNSPECIFIED measure specs let the view take its own wrap size, and it is laid out at the
     * origin. The drawing cache is copied so the bitmap outlives the cache. The apply block
     * disables the cache on both success and failure.
     */
    internal fun loadMarkerViewBitmap(view: View): Bitmap? = try {
        view.isDrawingCacheEnabled = true
        val measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(measureSpec, measureSpec)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        view.drawingCache.copy(Bitmap.Config.ARGB_8888, false)
    } catch (ignored: Throwable) {
        null
    }.apply {
        view.isDrawingCacheEnabled = false
    }

    /**
     * Glide's submit().get() blocks and must not run on the main thread. It returns a size×size
     * circle crop with a border, or null for an empty URL or any load failure.
     */
    private fun loadAvatarBitmap(
        url: String?,
        size: Int,
        circleBorderColor: Int,
        circleBorderSize: Int,
    ): Bitmap? {
        if (url == null || url.isEmpty()) return null
        return try {
            Glide.with(this)
                .asBitmap()
                .load(url)
                .apply(RequestOptions.bitmapTransform(CropCircleWithBorderTransformation(circleBorderSize, circleBorderColor)))
                .submit(size, size)
                .get()
        } catch (e: Exception) {
            null
        }
    }

    //分享榜单
    internal fun shareIndexDiseaseDoctors(diseaseDoctors: IndexDiseaseDoctors) {
        imMessage(
            this@IndexSearchNewResultActivity,
            "分享榜单",
            content = "分享了医生实力榜单",
            type = MessageType.DoctorsBoard,
            data = mapOf(
                "doctors" to diseaseDoctors.doctors.map {
                    IMMessageDoctorRequestBody.Doctor(
                        it.userId,
                        it.avatar.path,
                        if (it.name.isNullOrEmpty()) it.nickname else it.name,
                        it.hospital,
                        it.rankStatus ?: 0
                    )
                },
                "provinceName" to currentCity?.name,
                "provinceId" to currentCity?.agencyCode,
                "diseaseId" to diseaseDoctors.diseaseId,
                "diseaseName" to diseaseDoctors.diseaseName,
                "specialtyName" to diseaseDoctors.specialtyName,
                "likeCount" to diseaseDoctors.likeCount,
            )
        )
    }

    /**
     * Only a city returned by CityListActivity changes anything. It takes the same path as the
     * view model's currentCity.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        CityListActivity.obtainCityData(requestCode, data)?.let {
            currentCity = it
            setCurrentCity(it)
        }
    }

    override fun onStart() {
        super.onStart()
        mapView.onStart()
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
        // Playback in the doctors dialog resumes only while the dialog is visible; onPause always
        // pauses it.
        if (dialogContainer.isVisible) adapterDoctors.play()
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
        adapterDoctors.pause()
    }

    override fun onStop() {
        super.onStop()
        mapView.onStop()
    }

    /**
     * The location listener and map are released first. cancel() then stops any marker coroutines
     * still waiting on IO or inflation.
     */
    override fun onDestroy() {
        locationManager.removeUpdates(mTencentLocationListener)
        mapView.onDestroy()
        sheetBehavior.removeBottomSheetCallback(sheetCallback)
        super.onDestroy()
        cancel()
    }

    override fun onBackPressed() {
        // Back first closes the doctors dialog if one is open, and only leaves the screen when
        // nothing was dismissed.
        if (!adapterDoctors.dismissDoctorsDialog()) {
            super.onBackPressed()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_index_search_new_result
    override fun useTranslucent() = true
}

/**
 * Suspends until the map reports it has loaded. The callback unregisters itself after resuming,
 * and cancellation also removes it so nothing leaks.
 */
suspend fun TencentMap.awaitMapLoaded() {
    suspendCancellableCoroutine<Unit> { cont ->

        val listener = object : TencentMap.OnMapLoadedCallback {
            override fun onMapLoaded() {

                Timber.d("myLocation: $myLocation")
                cont.resume(Unit)
                this@awaitMapLoaded.removeOnMapLoadedCallback(this)
            }
        }

        cont.invokeOnCancellation {
            this@awaitMapLoaded.removeOnMapLoadedCallback(listener)
        }

        this@awaitMapLoaded.addOnMapLoadedCallback(listener)
    }
}

/**
 * Null locations are ignored and the wait continues. The first non-null location clears the
 * listener and resumes with its coordinates. Clearing it sets the map's only my-location listener
 * to null, so any other listener is replaced as well.
 */
suspend fun TencentMap.awaitMyLocationChanged(): LatLng {
    return suspendCancellableCoroutine { cont ->
        val listener = object : TencentMap.OnMyLocationChangeListener {
            override fun onMyLocationChange(location: Location?) {
                if (location != null) {
                    this@awaitMyLocationChanged.setOnMyLocationChangeListener(null)
                    cont.resume(LatLng(location.latitude, location.longitude))
                }
            }
        }

        cont.invokeOnCancellation {
            this@awaitMyLocationChanged.setOnMyLocationChangeListener(null)
        }

        this@awaitMyLocationChanged.setOnMyLocationChangeListener(listener)
    }
}

/**
 * Resumes when the animation finishes. If the map cancels the animation, the continuation is
 * cancelled and the caller gets a CancellationException.
 */
suspend fun TencentMap.animateCamera(cameraUpdate: CameraUpdate, durationMs: Long = 250) {
    suspendCancellableCoroutine<Unit> { cont ->

        val callback = object : TencentMap.CancelableCallback {
            override fun onFinish() {
                cont.resume(Unit)
            }

            override fun onCancel() {
                cont.cancel()
            }
        }

        this@animateCamera.animateCamera(cameraUpdate, durationMs, callback)
    }
}

/**
 * Zooms out by zoomBy, pans to the target, then zooms back in, waiting for each step. With the
 * default of 0 the zoom steps change nothing.
 */
suspend fun TencentMap.animateCamera(target: LatLng, zoomBy: Float = 0f, durationMs: Long = 250) {
    val position = this@animateCamera.cameraPosition
    Timber.d("animateCamera, position: ${position.target}, target: $target")

    // Already at the target when both coordinates match to 5 decimal places
    if (BigDecimal(position.target.latitude).setScale(5, RoundingMode.HALF_UP) == BigDecimal(target.latitude).setScale(
            5,
            RoundingMode.HALF_UP
        ) &&
        BigDecimal(position.target.longitude).setScale(5, RoundingMode.HALF_UP) == BigDecimal(target.longitude).setScale(
            5,
            RoundingMode.HALF_UP
        )
    ) {
        return
    }

    val zoomOut = CameraUpdateFactory.zoomBy(-zoomBy)
    this@animateCamera.animateCamera(zoomOut, durationMs)

    val moveToUserLocation = CameraUpdateFactory.newLatLng(target)
    this@animateCamera.animateCamera(moveToUserLocation, durationMs)

    val zoomIn = CameraUpdateFactory.zoomBy(zoomBy)
    this@animateCamera.animateCamera(zoomIn, durationMs)
}
