/*
 * Names the integer region levels 0 to 3, from Countries down to Districts.
 */
package com.renbeno.wireless.patient.data

enum class RegionLevel(val level: Int) {
    Countries(0),
    Provinces(1),
    Cities(2),
    Districts(3)
}
