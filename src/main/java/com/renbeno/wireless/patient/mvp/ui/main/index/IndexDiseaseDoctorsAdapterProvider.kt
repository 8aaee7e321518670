/*
 * Creates the doctor list adapter and wires its four callbacks to the activity: follow and like go
 * to the view model, share goes to the activity.
 */
package com.renbeno.wireless.patient.mvp.ui.main.index

internal class IndexDiseaseDoctorsAdapterProvider(private val activity: IndexSearchNewResultActivity) :
    () -> IndexDiseaseDoctorsAdapter {
    override fun invoke(): IndexDiseaseDoctorsAdapter {
        return IndexDiseaseDoctorsAdapter({
            activity.viewModel.followDoctor(
                it
            )
        }, {
            activity.shareIndexDiseaseDoctors(it)
        }, {
            activity.viewModel.likeIndexDiseaseDoctors(it)
        }, {
            // After opening the group dialog, the doctor's marker is found through doctorMarkers
            // and selected; doctors without coordinates have no marker and skip this.
            activity.adapterDoctors.showGroupDoctorsDialog(it)
            activity.doctorMarkers[it.userId]?.let { markerId ->
                activity.markers[markerId]?.let { marker ->
                    activity.selectedMarker(marker)
                }
            }
        })
    }
}
